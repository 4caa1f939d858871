package cn.com.talletia.android.widget.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.resource.inflater.BaseLayoutInflater;
import cn.com.talletia.android.resource.util.ResourceUtil;
import cn.com.talletia.android.widget.dialog.date.CustomDatePickerDialog;

/**
 * Dialog manager <br>
 * 
 * <ul>
 * <li> Toast. short and long show. 
 * <li> Dialog. custom dialog
 * <li> Custom Dialog
 * <li> Non-modal Dialog
 * </ul>
 */
public class DialogManager {
	
	private static final String TAG = DialogManager.class.getSimpleName();

	/**
	 * 通用Toast组件
	 */
	private static Toast commonToast = null;
	/**
	 * 通用对话框
	 */
	private static CustomDialog commonDialog = null;
	
	/**
	 * 整个APP的通用点击按钮动作事件监听类的实例<br/>
	 */
	private static CommonOnClickListener commonOnClickListener = new CommonOnClickListener();
    /**
     * 横屏下 宽占父控件比例值
     */
    private static float hRatioX=0.5f;
    /**
     * 横屏下，高占父控件比例值
     */
    private static float hRatioY=0.67f;
    /**
     * 竖屏下，宽占父控件比例值
     */
    private static float vRatioX=0.85f;
    /**
     * 竖屏下，高占父控件比例值
     */
    private static float vRatioY=0.4f;
	
	/**
	 * 创建限定主题风格的普通自定义对话框实例。
	 * @param paramContext
	 * @return 
	 *         
	 */
	public static CustomDialog createCustomDialog(Activity paramContext) {
		// These factories return fresh instances that are not stored in commonDialog.
		// CommonOnClickListener therefore never dismisses them.
		return new CustomDialog(paramContext);
	}
	
	/**
	 * 创建限定主题风格的普通自定义对话框实例。
	 * @param paramContext
	 * @param paramInt
	 * @return
	 */
	public static CustomDialog createCustomDialog(Activity paramContext, int paramInt) {
		return new CustomDialog(paramContext, paramInt);
	}
	
	/**
	 * 
	 * @param paramContext
	 * @return
	 */
	public static CustomNonModalDialog createCustomNonModalDialog(Activity paramContext) {
	    return new CustomNonModalDialog(paramContext);
	}
	
	/**
	 * 
	 * @param paramContext
	 * @param paramInt
	 * @return [返回参数说明]
	 */
	public static CustomNonModalDialog createCustomNonModalDialog(Activity paramContext, int paramInt) {
	    return new CustomNonModalDialog(paramContext, paramInt);
	}
	
	
    /**
     * 创建依据阳历的Custom Date Picker 对话框;
     *
     * @param context
     * @param theme
     * @param callBack
     * @param year
     * @param monthOfYear
     * @param dayOfMonth
     * @return
     */
	public static CustomDatePickerDialog createCustomDatePickerDialog(Activity context, int theme, DatePickerDialog.OnDateSetListener callBack, int year, int monthOfYear,
			int dayOfMonth) {
		return new CustomDatePickerDialog(context, theme, callBack, year, monthOfYear, dayOfMonth);
	}
	
    /**
     * 创建依据阳历的Custom Date Picker 对话框; 使用构造函数中的默认Theme
     * 
     * @param context
     * @param callBack
     * @param year
     * @param monthOfYear
     * @param dayOfMonth
     * @return
     */
	public static CustomDatePickerDialog createCustomDatePickerDialog(Activity context, DatePickerDialog.OnDateSetListener callBack, int year, int monthOfYear,
			int dayOfMonth) {
		return new CustomDatePickerDialog(context, callBack, year, monthOfYear, dayOfMonth);
	}
	
	/**
	 * 显示长Toast
	 * @param context
	 * @param resId
	 */
	public static void showLongToast(Context context, int resId) {
		showToast(context, resId, Toast.LENGTH_LONG);
	}
	
	/**
	 * 显示长Toast
	 * @param context
	 * @param message
	 */
	public static void showLongToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_LONG);
	}
	
	/**
	 * 显示短toast
	 * @param context
	 * @param resId
	 */
	public static void showShortToast(Context context, int resId) {
		showShortToast(context, resId, true);
	}
	
	/**
	 * 显示短toast
	 * @param context
	 * @param resId
	 * @param show
	 */
	public static void showShortToast(Context context, int resId, boolean show) {
		showToast(context, resId, Toast.LENGTH_SHORT);
	}
	
	/**
	 * 显示短toast
	 * @param context
	 * @param message
	 */
	public static void showShortToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
	}
	
	/**
	 * 显示通用toast,长toast
	 * @param context
	 * @param message
	 */
	public static void showToast(Context context, String message) {
		showToast(context, message, Toast.LENGTH_LONG);
	}
	
	/**
	 * 显示通用toast,长toast
	 * @param context
	 * @param resId
	 */
	public static void showToast(Context context, int resId) {
		showToast(context, resId, Toast.LENGTH_LONG);
	}
	
	/**
	 * 显示通用toast
	 * @param context
	 * @param resId 字符资源ID
	 * @param duration 显示时长
	 */
	public static void showToast(Context context, int resId, int duration) {
		// An unknown resId throws Resources.NotFoundException before any toast is made.
		showToast(context, getResourceString(context, resId), duration);
	}
	
	/**
	 * 显示通用toast
	 * @param context
	 * @param message 字符串
	 * @param duration 显示时长
	 */
	public static void showToast(Context context, String message, int duration) {
		Toast.makeText(context, message, duration).show();
	}
	
	/**
	 * 显示自定义toast
	 * @param context
	 * @param message
	 * @param duration
	 */
	public static void showCustomToast(Context context, String message, int duration) {
		// One Toast is shared by the whole app and created with the first caller's context. Later
		// calls only swap its duration and view.
		if (commonToast == null) {
			commonToast = new Toast(context);
		}
		commonToast.setDuration(duration);
        ResourceUtil resUtil = new ResourceUtil(context);
        // A new layout is inflated on every call, so the text of an earlier toast is never reused.
        View view = BaseLayoutInflater.from(context).inflate(resUtil.getLayoutResourceId("common_toast_layout"), null);
		TextView tv = (TextView)view.findViewById(resUtil.getIDResourceId("tv_common_toast_text"));
		commonToast.setView(view);
		tv.setText(message);
		commonToast.show();
	}
	
    /**
     * 只有确认按钮的info信息对话框显示
     * @param activity 当前Activity
     * @param msgResId 显示信息资源ID
     */
    public static void showInfoDialog(final Activity activity, int msgResId) {
        showInfoDialog(activity, getResourceString(activity, msgResId));
    }
    
    /**
     * 只有确认按钮的info信息对话框显示
     * @param activity 当前Activity
     * @param msg 显示信息
     */
    public static void showInfoDialog(final Activity activity, final String msg) {
        ResourceUtil resUtil = new ResourceUtil(activity);
        String infoTitle = resUtil.getResourceString("common_dialog_title_info");
        
        // A null error code means only the message is shown, with no code suffix.
        showInfoDialog(activity, infoTitle, null, msg, commonOnClickListener);
    }

    /**
     * 只有确认按钮的info信息对话框显示
     * @param activity 当前Activity
     * @param infoTitleResId 消息标题资源ID
     * @param errorCode 当前显示的错误码
     * @param msgResId 显示信息资源ID
     */
    public static void showInfoDialog(final Activity activity, int infoTitleResId, final String errorCode, int msgResId) {
        showInfoDialog(activity, getResourceString(activity, infoTitleResId),
                errorCode, getResourceString(activity, msgResId), commonOnClickListener);
    }
    
    /**
     * 只有确认按钮的info信息对话框显示
     * @param activity 当前Activity
     * @param errorCode 当前显示的错误码
     * @param msg 显示信息 
     */
    public static void showInfoDialog(final Activity activity, final String errorCode, final String msg) {
        ResourceUtil resUtil = new ResourceUtil(activity);
        String infoTitle = resUtil.getResourceString("common_dialog_title_info");
        
        showInfoDialog(activity, infoTitle, errorCode, msg, commonOnClickListener);
    }

    /**
     * 只有确认按钮的info信息对话框显示
     * @param activity 当前Activity
     * @param infoTitleResId 消息标题资源ID
     * @param errorCode 当前显示的错误码
     * @param msg 显示信息
     */
    public static void showInfoDialog(final Activity activity, int infoTitleResId, final String errorCode, final String msg) {
        showInfoDialog(activity, getResourceString(activity, infoTitleResId),
                 errorCode, msg, commonOnClickListener);
    }
    
    /**
     * 只有确认按钮的info信息对话框显示
     * @param activity 当前Activity
     * @param infoTitle 消息标题
     * @param errorCode 当前显示的错误码
     * @param msg 显示信息
     */
    public static void showInfoDialog(final Activity activity, final String infoTitle,
            final String errorCode, final String msg) {
        showInfoDialog(activity, infoTitle, errorCode, msg, commonOnClickListener);
    }
    
    
    /**
     * 只有确认按钮的info信息对话框显示
     * @param activity 当前Activity
     * @param errorCode 当前显示的错误码
     * @param msg 显示信息
     * @param commonOnClickListener 设置监听
     */
    public static void showInfoDialog(final Activity activity, final String errorCode,
            final String msg, OnClickListener commonOnClickListener) {
        ResourceUtil resUtil = new ResourceUtil(activity);
        String infoTitle = resUtil.getResourceString("common_dialog_title_info");
        
        showInfoDialog(activity, infoTitle, errorCode, msg, commonOnClickListener);
    }    

    /**
     * 只有确认按钮的info信息对话框显示
     * @param activity 当前Activity
     * @param infoTitle 消息标题
     * @param errorCode 当前显示的错误码
     * @param msg 显示信息
     * @param commonOnClickListener 设置监听
     */
    public static void showInfoDialog(final Activity activity, final String infoTitle,
            final String errorCode, final String msg, OnClickListener commonOnClickListener) {
        // Must run before initInfoDialogView. It closes any shared dialog that is showing and
        // makes sure commonDialog belongs to this activity.
        initCommonDialog(activity);
        ResourceUtil resUtil = new ResourceUtil(activity);
        String sure = resUtil.getResourceString("common_confirm");
        
        // Rebuilds the content every time, since onStop clears the previous content view.
        commonDialog.initInfoDialogView(infoTitle, errorCode, msg, sure, commonOnClickListener);
        initCommonDialogWidthHeight();
        commonDialog.show();
    }
    
    /**
     * 带有确认和取消按钮的对话框显示
     * @param activity 当前Activity
     * @param msg 错误码
     * @param msgResId 显示信息资源ID
     */
    public static void showConfirmCancelDialog(final Activity activity, String msg, int msgResId) {
        showConfirmCancelDialog(activity, msg, getResourceString(activity, msgResId));        
    }
    
    /**
     * 带有确认和取消按钮的对话框显示
     * @param activity 当前Activity
     * @param errorCode 错误码
     * @param msg 显示信息
     */
    public static void showConfirmCancelDialog(final Activity activity, final String errorCode, 
            final String msg) {
        showConfirmCancelDialog(activity, errorCode, msg, commonOnClickListener);
    }
    
    /**
     * 带有确认和取消按钮的对话框显示
     * @param activity 当前Activity
     * @param infoTitle 消息标题
     * @param errorCode 错误码
     * @param msg 显示信息
     */
    public static void showConfirmCancelDialog(final Activity activity, final String infoTitle, 
            final String errorCode, final String msg) {
        showConfirmCancelDialog(activity, infoTitle, errorCode, msg, commonOnClickListener);
    }
    
    /**
     * 带有确认和取消按钮的对话框显示
     * @param activity 当前Activity
     * @param errorCode 错误码
     * @param msg 显示信息
     * @param onClickListener 设置监听
     */
    public static void showConfirmCancelDialog(final Activity activity, final String errorCode,
            final String msg, final OnClickListener onClickListener){
    	ResourceUtil resUtil = new ResourceUtil(activity);
        String title = resUtil.getResourceString("common_dialog_title_info");
        
        showConfirmCancelDialog(activity, title, errorCode, msg, onClickListener);
    }
    
    /**
     * 带有确认和取消按钮的对话框显示
     * @param activity 当前Activity
     * @param msgResId 显示信息资源ID
     * @param onClickListener 设置监听
     */
    public static void showConfirmCancelDialog(final Activity activity,
    		int msgResId, final OnClickListener onClickListener){
    	ResourceUtil resUtil = new ResourceUtil(activity);
        String title = resUtil.getResourceString("common_dialog_title_info");
    	// Passes a null error code, so only the message text appears.
    	showConfirmCancelDialog(activity, title, null, getResourceString(activity, msgResId), onClickListener);
    }
    
    /**
     * 带有确认和取消按钮的对话框显示
     * @param activity 当前Activity
     * @param msg 显示信息
     * @param onClickListener 设置监听
     */
    public static void showConfirmCancelDialog(final Activity activity,
    		String msg, final OnClickListener onClickListener){
    	ResourceUtil resUtil = new ResourceUtil(activity);
        String title = resUtil.getResourceString("common_dialog_title_info");
    	showConfirmCancelDialog(activity, title, null, msg, onClickListener);
    }
    
    /**
     * 带有确认和取消按钮的对话框显示
     * @param activity 当前Activity
     * @param infoTitle 消息标题
     * @param errorCode 错误码
     * @param msg 显示信息
     * @param onClickListener 设置监听
     */
    public static void showConfirmCancelDialog(final Activity activity, final String infoTitle,
            final String errorCode, final String msg, final OnClickListener onClickListener) {
        
        // Defaults to TAG_CONFIRM and TAG_CANCLE, the tags CommonOnClickListener recognises.
        showConfirmCancelDialog(activity, infoTitle, errorCode, msg, 
                CustomDialog.TAG_CONFIRM, CustomDialog.TAG_CANCLE, onClickListener);
    }
    
    
    /**
     * 带有确认和取消按钮的对话框显示
     * @param activity 当前Activity
     * @param msgResId 显示信息资源ID
     * @param confirmResId 确认按钮名称资源ID
     * @param cancelResId 取消按钮名称资源ID
     * @param onClickListener 设置监听
     */
    public static void showConfirmCancelDialog(final Activity activity, int msgResId, int confirmResId, int cancelResId,
            final OnClickListener onClickListener) {
        String msg = getResourceString(activity, msgResId);
        showConfirmCancelDialog(activity, msg, confirmResId, cancelResId, onClickListener);
    }
    
    /**
     * 带有确认和取消按钮的对话框显示
     * @param activity 当前Activity
     * @param msg 显示信息
     * @param confirmResId 确认按钮名称资源ID
     * @param cancelResId 取消按钮名称资源ID
     * @param onClickListener 设置监听
     */
    public static void showConfirmCancelDialog(final Activity activity, String msg, int confirmResId, int cancelResId,
            final OnClickListener onClickListener) {
        
        ResourceUtil resUtil = new ResourceUtil(activity);
        String infoTitle = resUtil.getResourceString("common_dialog_title_info");
        
        String confirmText = getResourceString(activity, confirmResId);
        String cancelText = getResourceString(activity, cancelResId);

        showConfirmCancelDialog(activity, infoTitle, null, msg,
                confirmText, cancelText,
                CustomDialog.TAG_CONFIRM, CustomDialog.TAG_CANCLE, onClickListener);

    }
    
    /**
     * 带有确认和取消按钮的对话框显示
     * @param activity 当前Activity
     * @param errorCode 错误码
     * @param msg 显示信息
     * @param confirmTag 确认TAG
     * @param cancelTag 取消TAG
     */
    public static void showConfirmCancelDialog(final Activity activity, final String errorCode, String msg,
            final int confirmTag, final int cancelTag) {
        
        ResourceUtil resUtil = new ResourceUtil(activity);
        String infoTitle = resUtil.getResourceString("common_dialog_title_info");
        
        showConfirmCancelDialog(activity, infoTitle, errorCode, msg, confirmTag, cancelTag,  commonOnClickListener);
    }
    
    /**
     * 带有确认和取消按钮的对话框显示
     * @param activity 当前Activity
     * @param infoTitle 消息标题
     * @param errorCode 错误码
     * @param msg 显示信息
     * @param confirmTag 确认TAG
     * @param cancelTag 取消TAG
     */
    public static void showConfirmCancelDialog(final Activity activity, final String infoTitle,
            final String errorCode, final String msg, final int confirmTag, final int cancelTag) {
        showConfirmCancelDialog(activity, infoTitle, errorCode, msg, confirmTag, cancelTag, commonOnClickListener);
    }
    
    /**
     * 带有确认和取消按钮的对话框显示
     * @param activity 当前Activity
     * @param errorCode 错误码
     * @param msg 显示信息
     * @param confirmTag 确认TAG
     * @param cancelTag 取消TAG
     * @param onClickListener 设置监听
     */
    public static void showConfirmCancelDialog(final Activity activity,
            final String errorCode, final String msg, int confirmTag, int cancelTag, 
            final OnClickListener onClickListener){
        ResourceUtil resUtil = new ResourceUtil(activity);
        String title = resUtil.getResourceString("common_dialog_title_info");
        showConfirmCancelDialog(activity, title, errorCode, msg, confirmTag, cancelTag, onClickListener);
    }
    
    /**
     * 带有确认和取消按钮的对话框显示
     * @param activity 当前Activity
     * @param infoTitle 消息标题
     * @param errorCode 错误码
     * @param msg 显示信息
     * @param confirmTag 确认TAG
     * @param cancelTag 取消TAG
     * @param onClickListener 设置监听
     */
    public static void showConfirmCancelDialog(final Activity activity, final String infoTitle,
            final String errorCode, final String msg, int confirmTag, int cancelTag,
            final OnClickListener onClickListener) {
        
        ResourceUtil resUtil = new ResourceUtil(activity);
        String confirmText = resUtil.getResourceString("common_dialog_title_info");
        
        // Button labels come from common_confirm and common_cancel whatever the title is.
        confirmText = resUtil.getResourceString("common_confirm");
        String cancelText = resUtil.getResourceString("common_cancel");

        showConfirmCancelDialog(activity, infoTitle, errorCode, msg,
                confirmText, cancelText,
                confirmTag, cancelTag, onClickListener);
    }

    /**
     * 带有确认和取消按钮的对话框显示
     * @param activity 当前Activity
     * @param infoTitle 消息标题
     * @param errorCode 错误码
     * @param msg 显示信息
     * @param confirmText 确认按钮名称
     * @param cancelText 取消按钮名称
     * @param confirmTag 确认TAG
     * @param cancelTag 取消TAG
     * @param onClickListener 设置监听
     */
    public static void showConfirmCancelDialog(final Activity activity,
			final String infoTitle, final String errorCode,
			final String msg, final String confirmText,
			final String cancelText, final int confirmTag, final int cancelTag,
			final OnClickListener onClickListener) {
		// Same ordering as the info dialog: the shared instance is settled before its content is
		// built.
		initCommonDialog(activity);
        commonDialog.initConfirmCancelDialog(infoTitle, errorCode, msg, confirmText, confirmTag, cancelText,
                cancelTag, onClickListener);
        initCommonDialogWidthHeight();
        commonDialog.show();
    }
    
    /**
     * 初始化通用窗口，判断Dialog是否存在，不存在则创建，存在则判断是当前对话框窗口是否等于创建窗口，
     * 相等则返回该对话框否则重新生成一个
     * @param activity 当前Activity
     * @return
     */
    private static CustomDialog initCommonDialog(final Activity activity) {
        // A shared dialog that is showing is closed first, even when it is about to be reused.
        // This manager therefore shows at most one shared dialog at a time.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        // Reuse depends on being the very same Activity instance. Once the old Activity has been
        // collected, getCurrentContent returns null, so a new dialog is built.
        if (commonDialog != null && commonDialog.getCurrentContent() == activity) {
            return commonDialog;
        }
        // The previous instance is dropped here, already dismissed if it was showing.
        commonDialog = new CustomDialog(activity);
        return commonDialog;
    }
	
	/**
	 * 获取字符资源
	 * @param context
	 * @param resId
	 * @return
	 */
	public static String getResourceString(Context context, int resId) {
	    return context.getResources().getString(resId);
	}
	
	/**
	 * 获取整形资源
	 * @param context
	 * @param resId
	 * @return
	 */
	public static int getResourceInteger(Context context, int resId) {
	    return context.getResources().getInteger(resId);
	}
	
	/**
	 * 获取颜色资源，或ARGB颜色值，如：(0x4F4F4F)
	 * @param context
	 * @param resId
	 * @return Integer
	 */
	public static int getResourceColor(Context context, int resId) {
	    return Integer.valueOf(context.getResources().getColor(resId));
	}
	
	/**
	 *  
	 * 获取字符串数组资源
	 * @param context
	 * @param resId
	 * @return
	 */
	public static String[] getResourceStringArray(Context context, int resId) {
	    return context.getResources().getStringArray(resId);
	}
	
	/**
	 * 获取int数组资源
	 * @param context
	 * @param resId
	 * @return
	 */
	public static int[] getResourceIntArray(Context context, int resId) {
	    return context.getResources().getIntArray(resId);
	}

    /**
     * 横屏下 宽占父控件比例值
     * @return  float
     */
    public static float gethRatioX() {
        return hRatioX;
    }

    /**
     * 横屏下 宽占父控件比例值
     * @param  float
     */
    public static void sethRatioX(float hRatioX) {
        DialogManager.hRatioX = hRatioX;
    }

    /**
     * 横屏下 高占父控件比例值
     * @return float
     */
    public static float gethRatioY() {
        return hRatioY;
    }

    /**
     * 横屏下 高占父控件比例值
     * @param float
     */
    public static void sethRatioY(float hRatioY) {
        DialogManager.hRatioY = hRatioY;
    }

    /**
     * 竖屏下 宽占父控件比例值
     * @return float
     */
    public static float getvRatioX() {
        return vRatioX;
    }

    /**
     * 竖屏下 宽占父控件比例值
     * @param float
     */
    public static void setvRatioX(float vRatioX) {
        DialogManager.vRatioX = vRatioX;
    }

    /**
     * 竖屏下 高占父控件比例值
     * @return float
     */
    public static float getvRatioY() {
        return vRatioY;
    }

    /**
     * 竖屏下 高占父控件比例值
     * @param float 
     */
    public static void setvRatioY(float vRatioY) {
        DialogManager.vRatioY = vRatioY;
    }

    private static void initCommonDialogWidthHeight(){
    }
    /**
     * 整个APP的通用点击按钮动作事件监听类<br>
     */
    public static class CommonOnClickListener implements OnClickListener{
        @Override
        public void onClick(View view) {
            // Acts on the shared commonDialog, not on the dialog that owns the clicked view.
            // Clicks that arrive before any shared dialog exists are ignored.
            if(commonDialog == null){
                Log.w(TAG, " commonDialog is null!");
                return;
            }
            
            // The clicked view must carry an Integer tag. A missing tag throws
            // NullPointerException on unboxing, and any other type throws ClassCastException.
            int id = (Integer)view.getTag();
            switch (id) {
            //确认按钮
            case CustomDialog.TAG_CONFIRM:
                // Dismissing before the callback matters. An onConfirm that opens a new shared
                // dialog on the same activity reuses this instance, and dismissing afterwards
                // would close the new one.
                if(commonDialog.isShowing()){
                    commonDialog.dismiss();
                }
                // The shared commonOnClickListener has empty hooks, so dialogs using it simply
                // close. Subclass and override to act on the click.
                onConfirm(view);
                break;
            //取消按钮
            case CustomDialog.TAG_CANCLE:
                // Dismissed before onCancel for the same reason as the confirm branch.
                if(commonDialog.isShowing()){
                    commonDialog.dismiss();
                }
                onCancel(view);
                break;
            // Any other tag, such as TAG_CLOSE or TAG_RETRY, leaves the dialog open and calls no
            // hook.
            default:
                break;
            }
        }
        /**
         * 点击确认按钮时，在CustomDialog已经将弹窗了隐藏后，再调用该方法，重载该方法即可
         * @param view
         */
        protected void onConfirm(View view){}
        /**
         * 点击取消按钮时，在CustomDialog已经将弹窗了隐藏后，再调用该方法，重载该方法即可
         * @param view
         */
        protected void onCancel(View view){}
    };
}
