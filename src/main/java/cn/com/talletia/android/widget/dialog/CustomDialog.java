package cn.com.talletia.android.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.StringUtil;
import cn.com.talletia.android.eventbus.ZteEventBus;
import cn.com.talletia.android.resource.inflater.BaseLayoutInflater;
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
public class CustomDialog extends Dialog{
    /**
     * Held weakly so the dialog does not keep its Activity reachable. getCurrentContent returns
     * null once that Activity has been collected.
     */
    protected WeakReference<Context> currentContentRef;
    protected View contentView;
    protected ResourceUtil resourceUtil;
    
    private static final String TAG = CustomDialog.class.getSimpleName();
    
    public static final int TAG_CLOSE = 0;
    public static final int TAG_SUBMIT = 1;
    public static final int TAG_EXIT_APP = 2;
    public static final int TAG_CONFIRM = 3;
    public static final int TAG_RETRY = 4;
    public static final int TAG_CANCLE = 5;
    public static final int TAG_BACK = 6;

    public CustomDialog(Activity paramContext) {
        this(paramContext, new ResourceUtil(paramContext).getStyleResourceId("ThemeDialog"));
    }

    public CustomDialog(Activity paramContext, int paramInt) {
    	super(paramContext, paramInt);
    	currentContentRef  = new WeakReference<Context>(paramContext);
    	// Resource lookups use the application context. The dialog itself is still built on the
    	// Activity passed to super.
    	resourceUtil = new ResourceUtil(paramContext.getApplicationContext());
        // Modal by default: neither the back key nor an outside touch closes it. Only a button
        // handler or an explicit dismiss() does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    	// ADJUST_PAN shifts the window instead of resizing it when a keyboard appears.
    	// STATE_ALWAYS_HIDDEN keeps the keyboard closed when the dialog takes focus.
    	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
    }
    /**
     * get content view;
     * @return
     */
    public View getContentView() {
        return contentView;
    }
    
    /**
     * dialog only has confirm button  
     * @param title
     * @param errorCode    you can input null or "" to ignore error code.
     * @param detailMessage
     * @param confirmText
     * @param onClickListener
     * @return
     */
    public View initInfoDialogView(String title, String errorCode, String detailMessage, 
            String  confirmText, android.view.View.OnClickListener onClickListener) {
        // init content view
        initContentView(resourceUtil.getLayoutResourceId("dialog_message"));
        // init title
        initTitle(title, resourceUtil.getIDResourceId("tv_title"));
        // init message content
        initMessageContent(errorCode, detailMessage, resourceUtil.getIDResourceId("tv_msg"));
        // init confirm button
        initConfirmButton(confirmText, resourceUtil.getIDResourceId("btn_confirm"), onClickListener);
        
        // Each call inflates a new dialog_message layout and replaces the previous content.
        // initContentView has to come first, because every init helper searches contentView.
        return contentView ;
    }
    /**
     * dialog has two button confirm and cancel. 
     * @param title
     * @param errorCode    you can input null or "" to ignore error code.
     * @param detailMessage   
     * @param confirmText     the text on confirm button.
     * @param cancelText     the text on cancel button.
     * @param onClickListener   listener for the two buttons 
     * @return
     */
    public View initConfirmCancelDialog(String title, String errorCode, String detailMessage, 
            String  confirmText, String cancelText,  android.view.View.OnClickListener onClickListener) {
        // Fixes the tags to TAG_CONFIRM and TAG_CANCLE, which are the only two values
        // CommonOnClickListener acts on.
        return initConfirmCancelDialog(title, errorCode, detailMessage, confirmText, CustomDialog.TAG_CONFIRM,
                cancelText, CustomDialog.TAG_CANCLE, onClickListener);
    }

    /**
     * dialog has two button confirm and cancel. 
     * @param title
     * @param errorCode    you can input null or "" to ignore error code.
     * @param detailMessage
     * @param confirmText     the text on confirm button.
     * @param confirmTag     the tag of confirm button.
     * @param cancelText    the text on cancel button.
     * @param cancelTag     the tag of cancel button.
     * @param onClickListener  listener for the two buttons 
     */
    public View initConfirmCancelDialog(String title, String errorCode,
            String detailMessage, String confirmText, int confirmTag, String cancelText,
            int cancelTag, android.view.View.OnClickListener onClickListener) {
        // init content view
        initContentView(resourceUtil.getLayoutResourceId("dialog_confirm_cancel_message"));
        // init title
        initTitle(title, resourceUtil.getIDResourceId("tv_title"));
        //init message content
        initMessageContent(errorCode, detailMessage, resourceUtil.getIDResourceId("tv_msg"));
        //init button
        initConfirmButton(confirmText, confirmTag, resourceUtil.getIDResourceId("btn_confirm"), onClickListener);
        // Both buttons share one listener, which tells them apart by their Integer tag rather than
        // by view id.
        initCancelButton(cancelText, cancelTag, resourceUtil.getIDResourceId("btn_cancel"), onClickListener);
        
        return contentView;
    }
    
    
    /**
     * init the content view. this is an interface for developer which want to build own content view. 
     * @param layoutRid   a layout id which you want to load.
     * @return
     */
    public View initContentView(int layoutRid){
        // Inflated with no parent, so the root has no parent layout params applied. Every call
        // replaces contentView and the dialog content.
        contentView = BaseLayoutInflater.from(getContext()).inflate(layoutRid, null);
        setContentView(contentView);
        return contentView ;
    }
    
    
    /**
     * init the confirm button, and Click event, String of button text.
     * @param text  the text to show on confirm button
     * @param buttonId the button id.  note: must using the button with in the contentView. see initContentView() for detail
     * @param onClickListener 
     * 
     */
    private void initConfirmButton(String text,  int buttonId,
            android.view.View.OnClickListener onClickListener) {
        // The single-button variant always tags its button TAG_CONFIRM.
        initConfirmButton(text, TAG_CONFIRM, buttonId, onClickListener);
    }
    
    /**
     * init the confirm button, and Click event, String of button text.
     * @param text  the text to show on confirm button
     * @param buttonId the button id. note: must using the button with in the contentView. see initContentView() for detail
     * @param onClickListener 
     * @param tag
     * 
     */
    public void initConfirmButton(String text, int tag, int buttonId,
            android.view.View.OnClickListener onClickListener) {
        
        // Precondition: initContentView has run and its layout holds a Button with buttonId. If
        // not, this throws NullPointerException or ClassCastException.
        Button confirmBtn = (Button) contentView.findViewById(buttonId);
        confirmBtn.setOnClickListener(onClickListener);
        confirmBtn.setText(text);
        // Stored as a boxed Integer because CommonOnClickListener casts the tag back to Integer.
        confirmBtn.setTag(Integer.valueOf(tag));        
        return ;
    }

    /**
     * init the cancel button, and Click event, String of button text.
     * @param text 
     * @param tag
     * @param buttonId  the button id. note: must using the button with in the contentView. see initContentView() for detail
     * @param onClickListener
     */
    public void initCancelButton(String text, int tag, int buttonId,
            android.view.View.OnClickListener onClickListener) {
        
        // Same precondition as the confirm button: contentView must be set and must contain a
        // Button with this id.
        Button confirmBtn = (Button) contentView.findViewById(buttonId);
        confirmBtn.setOnClickListener(onClickListener);
        confirmBtn.setText(text);
        confirmBtn.setTag(Integer.valueOf(tag));        
        return ;
        
    }
    
    /**
     * init title. 
     * @param title
     * @param titleTViewId the id of title view resource.  note: must using the TextView with in the contentView. see initContentView() for detail
     */
    public void initTitle(String title, int titleTViewId){
        // Throws NullPointerException if contentView is unset or was cleared by onStop.
        TextView titleTView = (TextView) contentView.findViewById(titleTViewId); 
        titleTView.setText(title);
    }

    /**
     *  init message content, including errorcode and detail message.
     * @param errorcode the error code. pass null or "" for not display errorcode
     * @param detailMessage error description   
     * @param messageTViewId the id of title view resource.  note: must using the TextView with in the contentView. see initContentView() for detail
     */
    private void initMessageContent(String errorcode, String detailMessage, int messageTViewId) {
        TextView messageView = (TextView) contentView.findViewById(messageTViewId);
        messageView.setText(formatMessageContent( errorcode,  detailMessage));
    }
    
    /**
     * 格式化消息内容
     * @param errorcode 错误码
     * @param detailMessage 消息内容 
     * @return
     */
    protected String formatMessageContent(String errorcode, String detailMessage) {
        // With no error code, the message is shown unchanged.
        if (StringUtil.isEmpty(errorcode)) { 
            return detailMessage;
        }
        
        String errorLabel = resourceUtil.getResourceString("common_dialog_content_error_code_label");
        
        // Example: detail "Busy", code "1001", label L gives "Busy\n(L1001)". No separator is
        // added after the label, so any spacing must be part of the resource string.
        return new StringBuilder().append(detailMessage).append("\n")
                .append("(").append(errorLabel).append(errorcode).append(")").toString();
    }
    
     @Override
    public void setContentView(View view){
        super.setContentView(view);
    }

    /**
     * 这里把组件都先置空了，以方便GC回收。
     */
	@Override
	protected void onStop() {
		super.onStop();
		// After the dialog stops, getContentView returns null. The init helpers then fail until
		// initContentView runs again.
		contentView = null;
	}
    
	/**
	 * 捕获异常，防止崩溃
	 */
	public void dismiss(){
	    Log.d(TAG, "custom dialog dismiss!");
	    // Unregisters before dismissing. If unregister throws, super.dismiss is skipped, and the
	    // exception is only logged, never passed to the caller.
	    try {
            ZteEventBus.unregister(this);
	        super.dismiss();
	    } catch (Exception e) {
            Log.w(TAG, "custom dialog dismiss error", e);
	    }
	}
	
	public void show(){
	    // Registers before showing. If register throws, the dialog is not shown, and the failure
	    // is only logged.
	    try {
            ZteEventBus.register(this);
            super.show();
	    } catch (Exception e) {
            Log.w(TAG , "custom dialog show error", e);
        }
	}
	
    
    /**
     * May return null once the Activity has been garbage-collected.
     */
    public Context getCurrentContent(){
        return currentContentRef.get();
    }

    /**
     * 发送事件
     * @param event
     */
    public void postEvent(Object event){
    	ZteEventBus.postEvent(event);
    }
    
    /**
     * 接收事件
     * @param event
     */
    public void onEvent(Object event) {
    	// Only logs. Subclasses override this to react to events.
    	Log.v(TAG, "onEvent:" + event);
    }
    
    public void setGravityAndXY(int ga, int x, int y) {
    	WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.gravity = ga;
		lp.x = x;
    	lp.y = y;
    }
    
    public void setDimAmount(float dimAmount) {
    	WindowManager.LayoutParams lp = this.getWindow().getAttributes();
    	lp.dimAmount = dimAmount;
    }

    /**
     * 默认宽高设置
     */
    public void setDefaultWidthHeight() {
        // Landscape uses 50% × 67% of the screen, portrait 75% × 33%.
        setWidthHeight(0.5f, 0.67f, 0.75f, 0.33f);
    }
    
    /**
     * 根据横竖屏设置分别进行对话框的宽高设置
     * @param hRatioX 横屏下与屏幕宽度的比例值
     * @param hRatioY 横屏下与屏幕高度的比例值
     * @param vRatioX 竖屏下与屏幕宽度的比例值 
     * @param vRatioY 竖屏下与屏幕高度的比例值 
     */
    public void setWidthHeight(float hRatioX, float hRatioY, 
            float vRatioX, float vRatioY ) {
        final WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Throws NullPointerException if the Activity behind the weak reference is gone.
        final DisplayMetrics dm = getCurrentContent().getResources().getDisplayMetrics();

        // Orientation is taken from the pixel sizes, not from the configuration. A square screen
        // counts as landscape.
        if (dm.widthPixels < dm.heightPixels) {// 竖屏
            // The cast truncates. Example: 1080×1920 with 0.75 and 0.33 gives 810×633, since 633.6
            // is cut down.
            lp.width = (int) (dm.widthPixels * vRatioX);
            lp.height = (int) (dm.heightPixels * vRatioY);
        } else {// 横屏
            lp.width = (int) (dm.widthPixels * hRatioX);
            lp.height = (int) (dm.heightPixels * hRatioY);
        }
        // Pushes the changed params back to the window, so a dialog that is already showing is
        // resized.
        this.getWindow().setAttributes(lp);
    }
}
