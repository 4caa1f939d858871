/*
 * Reacts to the user leaving a customer-service consultation: it closes the current Unicorn
 * session with a closing notice, then finishes the screen when the context is an Activity.
 */
package com.talletia.zmall;

import android.app.Activity;
import android.content.Context;

import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.EventService;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder;

/**
 * 离开客服咨询事件
 */
public class LeaveActivityEvent implements UnicornEventBase<String> {

    @Override
    public void onEvent(String data, Context context, EventCallback<String> callback) {
        // The data and callback arguments are unused, and the callback is never invoked.
        EventService.closeSession(UnicornMessageBuilder.getSessionId(), "[您退出了咨询]");

        // 结束咨询后，关闭页面
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
