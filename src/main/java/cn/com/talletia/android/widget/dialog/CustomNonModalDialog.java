/*
 * Builds a dialog on CustomDialog that lets touches outside its window reach the screen behind it
 * and closes itself when such a touch is reported. The constructor replaces the base dialog's
 * cancel and soft-input settings, then adds the non-modal window flags, so onTouchEvent gets
 * outside touches.
 */
package cn.com.talletia.android.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import cn.com.talletia.android.resource.util.ResourceUtil;

import java.lang.ref.WeakReference;

/**
 * this is a dialog class
 * <ul>
 * <li> custom title
 * <li> custom message and details message
 * <li> custom confirm
 * <li> close dialog
 * </ul>
 */
public class CustomNonModalDialog extends CustomDialog{

    private static final String TAG = CustomNonModalDialog.class.getSimpleName();

    public CustomNonModalDialog(Activity paramContext) {
        this(paramContext, new ResourceUtil(paramContext).getStyleResourceId("ThemeDialog"));
    }

    @Override
    public View getContentView() {
        return contentView;
    }
    
    public CustomNonModalDialog(Activity paramContext, int paramInt) {
        super(paramContext, paramInt);
        currentContentRef  = new WeakReference<Context>(paramContext);
        // Unlike the base dialog, Back can cancel this one; outside taps are left to onTouchEvent
        // rather than the framework.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setNonModal();
    }

    @Override
    public void setDimAmount(float dimAmount) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.dimAmount = dimAmount;
    }
    
    public void setNonModal() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // FLAG_NOT_TOUCH_MODAL passes outside touches to windows behind; FLAG_WATCH_OUTSIDE_TOUCH
        // also delivers them here as ACTION_OUTSIDE.
        lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        lp.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int actionCode = event.getAction();
        switch (actionCode) {
        case MotionEvent.ACTION_OUTSIDE:
            dismiss();
            break;
        }
        // Returning false reports every touch as unhandled, including outside ones.
        return false;
    }
}
