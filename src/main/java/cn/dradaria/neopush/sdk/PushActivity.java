/*
 * Relays a RECEIVE_MESSAGE intent to the app's own PushMessageReceiver subclass without sending a
 * broadcast, then closes itself. It rebuilds the intent scoped to this package and asks the
 * PackageManager which receivers accept it. It takes the first one declared in this package,
 * creates it by reflection and calls its onReceive directly with the application context.
 */
package cn.dradaria.neopush.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import cn.dradaria.neopush.commons.NeoLog;

import java.util.List;

public class PushActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NeoLog.i("luzhi","PushActivity oncreate");
        Intent intent = getIntent();

        try {
            NeoLog.i("PushMessageHandler onHandleIntent=" + getPackageName());

            // 有Intent过来
            if (null != intent) {
                String action = intent.getAction();
                if ("cn.dradaria.neopush.RECEIVE_MESSAGE".equals(action)) {
                    // 接收到消息了，拉起用户定义的广播
                    Intent intent1 = new Intent("cn.dradaria.neopush.RECEIVE_MESSAGE");
                    intent1.setPackage(getPackageName());
                    intent1.putExtras(intent);

                    // 找到用户定义的消息接收器
                    List<ResolveInfo> receiverList = getPackageManager().queryBroadcastReceivers(intent1, PackageManager.GET_INTENT_FILTERS);

                    ActivityInfo info = null;
                    if (null != receiverList) {
                        for (ResolveInfo ri : receiverList) {
                            ActivityInfo ai = ri.activityInfo;
                            // 只找本包名下的
                            if (null != ai && ai.packageName.equals(getPackageName())) {
                                NeoLog.i("PushMessageHandler hasActivityInfo");
                                info = ai;
                                break;
                            }
                        }
                    }

                    if (null != info) {
                        // The resolved class needs a public no-argument constructor. A class that
                        // is not a PushMessageReceiver throws ClassCastException, which the catch
                        // below only logs.
                        PushMessageReceiver receiver = (PushMessageReceiver) Class.forName(info.name).newInstance();
                        receiver.onReceive(getApplicationContext(), intent1);
                    }

                }
            }
        } catch (Exception e) {
            NeoLog.i("PushMessageHandler onHandleIntent=" + e.getMessage());
        }
        // Runs whether or not delivery succeeded, so the activity never stays open.
        finish();
    }
}
