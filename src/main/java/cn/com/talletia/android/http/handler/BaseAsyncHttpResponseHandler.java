/*
 * Extends AsyncHttpResponseHandler so each handler carries its request's url, params and crypto
 * request model, can show a loading dialog, and turns response text into a typed model T. A raw
 * success body is first decrypted through HttpCryptoManager.checkAndDecJson and passed to the
 * parent, while onSuccess(String) parses into T and routes it to onSuccessTrans or onFailureTrans.
 * onFailure maps transport exceptions to result codes and resource messages. Both failure paths
 * fill in defaults and end in overridable hooks that by default only log in onPopUpErrorDialog.
 * Resource lookups and dialog handling need a native context set on the handler.
 */
package cn.com.talletia.android.http.handler;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import cn.com.talletia.android.common.util.JsonUtil;
import cn.com.talletia.android.http.HttpCryptoManager;
import cn.com.talletia.android.http.constants.ResultCodeConstants;
import cn.com.talletia.android.http.model.BaseHeader;
import cn.com.talletia.android.http.model.BaseHttpResponse;
import cn.com.talletia.android.http.model.IBaseCryptoHttpRequest;
import cn.com.talletia.android.http.okhttp.AsyncHttpResponseHandler;
import cn.com.talletia.android.http.pack.IRequestProgress;
import cn.com.talletia.android.http.util.Exceptions;
import cn.com.talletia.android.http.util.LogTag;
import cn.com.talletia.android.resource.util.ResourceUtil;

import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.ksoap2.transport.HttpResponseException;

/**
 * <pre>
 *     1.添加属性
 *     2.透传params,url等
 *     3.添加Throwable message 更详细的错误处理
 *     4.json解析异常处理
 *     5.根据错误码不同提示不同信息
 * 
 *     只依赖于AsyncHttpResponseHandler模块修改，且不修改父类
 * </pre>
 */
public class BaseAsyncHttpResponseHandler<T extends BaseHttpResponse> extends AsyncHttpResponseHandler implements
		IRequestProgress {
	/** 默认设置 是否显示loadding框 */
	private static final boolean DEFAULT_DIALOG_SHOW = false;
	/** 默认设置ui是否可以取消 */
	private static final boolean DEFAULT_DIALOG_CANCELABLE = true;
	/** 显示loadding框 */
	protected ProgressDialog progressDialog = null;
	/** 是否显示 */
	protected boolean isShowDialogFlag = false;
	/** 是否可以取消 */
	protected boolean isCancelable = true;
	/** 此次请求 access path */
	protected String url;
	/** 请求参数 */
	protected BaseRequestParams params;
	/** 请求model */
	protected IBaseCryptoHttpRequest baseHttpRequest;

	/**
	 * Date format handed to JsonUtil.fromJson only on the Class-based parsing path; when
	 * getDataTypeToken returns a token this pattern is not used.
	 */
	protected String defaultDatePattern;

	/**
	 * <pre>
	 * 构造函数
	 * </pre>
	 */
	public BaseAsyncHttpResponseHandler() {
		// A null looper, no dialog and cancelable true; what a null looper means is left to the
		// parent constructor.
		this(null, DEFAULT_DIALOG_SHOW, DEFAULT_DIALOG_CANCELABLE);
	}

	/**
	 * <pre>
	 * 构造函数
	 * </pre>
	 * 
	 * @param looper
	 * @param showDialog
	 * @param isCancelable
	 */
	public BaseAsyncHttpResponseHandler(Looper looper, boolean showDialog, boolean isCancelable) {
		// The looper goes to the parent; the two flags are only stored here and read later by the
		// progressStart overloads.
		super(looper);
		this.isShowDialogFlag = showDialog;
		this.isCancelable = isCancelable;
	}

	/**
	 * <pre>
	 * 构造函数
	 * </pre>
	 * 
	 * @param looper
	 */
	public BaseAsyncHttpResponseHandler(Looper looper) {
		// Goes through the two-argument constructor, which adds the default cancelable value of
		// true.
		this(looper, DEFAULT_DIALOG_SHOW);
	}

	/**
	 * <pre>
	 * 构造函数
	 * </pre>
	 * 
	 * @param showDialog
	 */
	public BaseAsyncHttpResponseHandler(boolean showDialog) {
		this(null, showDialog);
	}

	/**
	 * <pre>
	 * 构造函数
	 * </pre>
	 * 
	 * @param looper
	 * @param showDialog
	 */
	public BaseAsyncHttpResponseHandler(Looper looper, boolean showDialog) {
		this(looper, showDialog, DEFAULT_DIALOG_CANCELABLE);
	}

	@Override
	public void onStart() {
		super.onStart();
		LogTag.d("ResponseHandler", getRequestTag() + " onStart.. url= " + url);
		// Shows the loading dialog only when isShowDialogFlag is true, cancelable according to
		// isCancelable.
		progressStart();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		LogTag.d("ResponseHandler", getRequestTag() + " onFinish.. url= " + url);
		// Runs after the parent's finish handling so the dialog closes once the request is over.
		progressStop();
	}

	@Override
	public void onCancel() {
		super.onCancel();
		LogTag.d("ResponseHandler", getRequestTag() + " onCancel..  url= " + url);
		// Cancelling also closes any dialog; progressStop tolerates a dialog that was never shown.
		progressStop();
	}

	@Override
	public void onSuccessProgress(boolean isUpload, long transferredBytes, long totalSize) {
		// Only forwards to the parent; the int overload onSuccessProgress(int) further down is the
		// one that moves the dialog's bar.
		super.onSuccessProgress(isUpload, transferredBytes, totalSize);
	}

	/**
	 * 透传头信息
	 * 
	 * @param headers
	 *            请求头
	 * @param responseString
	 *            请求信息
	 */
	@Override
	public void onSuccess(int statusCode, BaseHeader[] headers, String responseString) {

		// Decryption happens before the body goes on, so later parsing sees the output of
		// checkAndDecJson rather than the raw response string.
		String jsonString = decJsonAndPost(headers, responseString);

		// Hands the decoded string to the parent's two-argument onSuccess; the headers are used
		// only by the decryption step.
		onSuccess(statusCode, jsonString);
	}

	/**
	 * 检查并解密应答json
	 * 
	 * @param headers
	 *            应答头
	 * @param responseString
	 *            应答内容
	 * @return 解密后的json
	 */
	public String decJsonAndPost(BaseHeader[] headers, String responseString) {
		// Reads the native context, crypto request model and url stored on this handler, so
		// whatever setBaseHttpRequest and setUrl stored before the response arrives is what it
		// receives; unset values go as null.
		return HttpCryptoManager.checkAndDecJson(getNativeContext(), getBaseHttpRequest(), headers, getUrl(),
				responseString);
	}

	/**
	 * <pre>
	 * 收到应答
	 * </pre>
	 * 
	 * @param strResult
	 */
	@Override
	public void onSuccess(String strResult) {
		super.onSuccess(strResult);
		LogTag.d("ResponseHandler", getRequestTag() + " onSuccess..  url= " + url);
		// Parent handling runs before parsing, so it happens even when the body then fails to
		// parse.
		dataTypeChange(strResult);

	}

	/**
	 * <pre>
	 * 应答转换
	 * </pre>
	 * 
	 * @param strResult
	 */
	@SuppressWarnings("unchecked")
	private void dataTypeChange(String strResult) {
		// Stays null if parsing throws, so the catch block reports a failure with no model.
		T responseModelVO = null;

		try {
			// A subclass that overrides getDataTypeToken, for example to parse a generic response
			// type, takes priority over the reflective path below.
			TypeToken<T> typeToken = getDataTypeToken();
			if (null != typeToken) {
				responseModelVO = JsonUtil.fromJson(strResult, typeToken);
			} else {
				// Reads T from the direct superclass's type arguments, which works when the
				// runtime class is an anonymous or named subclass that fixes T, such as new
				// BaseAsyncHttpResponseHandler<SomeResp>(){}; if the superclass is not
				// parameterized or the argument is not a Class, the cast throws and the catch
				// turns that into onFailureTrans(null).
				responseModelVO = JsonUtil.fromJson(strResult, (Class<T>) ((ParameterizedType) getClass()
						.getGenericSuperclass()).getActualTypeArguments()[0], defaultDatePattern);
			}

			// A null model and a model whose getSuccessful() is false both go to onFailureTrans.
			if (null != responseModelVO && responseModelVO.getSuccessful()) {
				onSuccessTrans(responseModelVO);
			} else {
				onFailureTrans(responseModelVO);
			}

		} catch (Exception e) {
			// Exceptions from onSuccessTrans or onFailureTrans are caught here too, so a subclass
			// error after a good parse ends in onFailureTrans with the already parsed model.
			LogTag.handleException(getRequestTag() + " dataTypeChange error" + strResult, e);
			onFailureTrans(responseModelVO);
		}
	}

	/**
	 * <pre>
	 * 应答失败回调
	 * </pre>
	 * 
	 * @param error
	 * @param content
	 */
	@Override
	public void onFailure(Throwable error, String content) {

		LogTag.d("ResponseHandler", getRequestTag() + " onFailure..  http url= " + url);
		LogTag.handleException(getRequestTag() + " error content =  " + content, error);
		// Starts from NETWORK_0002C, which survives only for SocketTimeoutException and
		// IllegalStateException; every other branch below overwrites it.
		String retStrCode = ResultCodeConstants.NETWORK_0002C;

		String strMsg = null;
		if (null != error) {
			Context context = getNativeContext();
			if (null == context) {
				Exceptions.illegalArgument("must call setNativeContext(Context)", "ResponseHandler");
				// This return skips super.onFailure and the error hooks, so without a context the
				// parent never hears of the failure.
				return;
			}
			ResourceUtil resourceUtil = null;
			if (null != context) {
				resourceUtil = new ResourceUtil(context.getApplicationContext());
			} else {
				retStrCode = null;
			}

			if (error instanceof HttpResponseException) {
				int httpCode = ((HttpResponseException) error).getStatusCode();
				LogTag.w("ResponseHandler", getRequestTag() + " http status code = " + httpCode);
				// The HTTP status becomes the code as text, e.g. a 500 reply gives "500"; strMsg
				// stays null, so popUpHttpErrorDialog falls back to the error_server_common_msg
				// text.
				retStrCode = String.valueOf(httpCode);
			} else if (error instanceof ConnectException) {
				retStrCode = ResultCodeConstants.NETWORK_0001C;
				strMsg = resourceUtil.getResourceString("common_communication_connect_exception");

			} else if (error instanceof SocketTimeoutException) {
				// Keeps the starting code NETWORK_0002C and only sets a timeout message.
				strMsg = resourceUtil.getResourceString("common_communication_timeout");
			} else if (error instanceof UnknownHostException) {
				retStrCode = ResultCodeConstants.NETWORK_0003C;
				strMsg = resourceUtil.getResourceString("common_communication_fail");
			} else if (error instanceof UnsupportedEncodingException) {
				retStrCode = ResultCodeConstants.NETWORK_0004C;
				strMsg = resourceUtil.getResourceString("common_communication_encoding_exception");
			} else if (error instanceof IllegalStateException) {
				// Reuses the connect-exception text but, unlike ConnectException, keeps code
				// NETWORK_0002C.
				strMsg = resourceUtil.getResourceString("common_communication_connect_exception");
			} else {
				// Any other exception type ends with a null code, which popUpHttpErrorDialog
				// replaces with CODE_COMMON_FAIL, "1".
				retStrCode = null;
			}
		} else {
			// A null error also ends with code "1" and the generic message, and reaches
			// super.onFailure without the context check above.
			retStrCode = null;
		}

		// The parent is told before the error hooks run; popUpHttpErrorDialog fills in defaults
		// for a null code or message.
		super.onFailure(error, content);
		popUpHttpErrorDialog(retStrCode, strMsg);

	}

	/**
	 * 本类提供给子类用 <pre>
	 * 请求得到应答后，透传级
	 * </pre>
	 * 
	 * @param responseModelVO
	 *            参数描述
	 */
	public void onSuccessTrans(T responseModelVO) {
		// Default only logs; subclasses override it to receive a model whose getSuccessful()
		// returned true.
		LogTag.d("ResponseHandler", getRequestTag() + " onSuccessTrans..  ");
	}

	/**
	 * 
	 * 子类提供 <pre>
	 * 请求失败相应回调接口 应答已成功,但数据转换失败或者判断单据状态码为非成功
	 * </pre>
	 * 
	 * @param responseModelVO
	 */
	public void onFailureTrans(T responseModelVO) {
		LogTag.d("ResponseHandler", getRequestTag() + " onFailureTrans..  responseModelVO = " + responseModelVO);
		String strCode = null;
		String strMsg = null;
		// With a null model both code and message stay null, so popUpTransErrorDialog substitutes
		// "1" and the error_server_common_msg text.
		if (null != responseModelVO) {
			strCode = responseModelVO.getResultCode();
			strMsg = responseModelVO.getResultDesc();
		}
		LogTag.d("ResponseHandler", getRequestTag() + " onFailureTrans..  strCode = " + strCode);
		LogTag.d("ResponseHandler", getRequestTag() + " onFailureTrans..  strMsg = " + strMsg);
		popUpTransErrorDialog(strCode, strMsg);
	}

	/**
	 * <pre>
	 * 弹出错误对话框
	 * </pre>
	 * 
	 * @param strCode
	 *            错误码
	 * @param strMsg
	 *            错误信息
	 */
	private void popUpHttpErrorDialog(String strCode, String strMsg) {
		Context context = getNativeContext();
		if (null == context) {
			Exceptions.illegalArgument("must call setNativeContext(Context)", "ResponseHandler");
			return;
		}
		ResourceUtil resourceUtil = new ResourceUtil(context.getApplicationContext());

		String title = resourceUtil.getResourceString("common_dialog_title_error");

		// Example: a null code becomes "1", while a code of "404" passes through unchanged.
		String code = (null == strCode ? ResultCodeConstants.CODE_COMMON_FAIL : strCode);

		String msg = resourceUtil.getResourceString("error_server_common_msg");
		// The resource string is always looked up, then used only when no message was supplied.
		msg = (null == strMsg ? msg : strMsg);

		// Routed through an overridable pre-hook so subclasses can treat transport errors apart
		// from server-reported ones.
		onPopUpHttpErrorDialogPre(title, code, msg);

	}

	/***
	 * 
	 * 功能描述：弹出错误对话框
	 * 
	 * @param strCode
	 *            错误码
	 * @param strMsg
	 *            错误信息
	 */
	private void popUpTransErrorDialog(String strCode, String strMsg) {
		Context context = getNativeContext();
		if (null == context) {
			Exceptions.illegalArgument("must call setNativeContext(Context)", "ResponseHandler");
			return;
		}
		ResourceUtil resourceUtil = new ResourceUtil(context.getApplicationContext());

		String title = resourceUtil.getResourceString("common_dialog_title_error");

		String code = (null == strCode ? ResultCodeConstants.CODE_COMMON_FAIL : strCode);

		String msg = resourceUtil.getResourceString("error_server_common_msg");
		msg = (null == strMsg ? msg : strMsg);

		// Differs from popUpHttpErrorDialog only in this final hook, letting subclasses tell a
		// server-reported failure from a transport failure.
		onPopUpTransErrorDialogPre(title, code, msg);
	}

	/**
	 * <pre>
	 * 弹出事务错误对话框前回调
	 * </pre>
	 * 
	 * @param title
	 *            错误标题
	 * @param strCode
	 *            错误码
	 * @param strMsg
	 *            错误信息
	 */
	public void onPopUpTransErrorDialogPre(String title, String strCode, String strMsg) {
		// By default both pre-hooks funnel into onPopUpErrorDialog, so overriding that one method
		// covers both failure kinds.
		onPopUpErrorDialog(title, strCode, strMsg);
	}

	/**
	 * <pre>
	 * 弹出http错误对话框前回调
	 * </pre>
	 * 
	 * @param title
	 *            错误标题
	 * @param strCode
	 *            错误码
	 * @param strMsg
	 *            错误信息
	 */
	public void onPopUpHttpErrorDialogPre(String title, String strCode, String strMsg) {
		onPopUpErrorDialog(title, strCode, strMsg);
	}

	/**
	 * <pre>
	 * 错误对话框回调  
	 *    应用需要根据业务返回码而调用重新登录流程??
	 * </pre>
	 * 
	 * @param title
	 *            错误标题
	 * @param strCode
	 *            错误码
	 * @param strMsg
	 *            错误信息
	 */
	public void onPopUpErrorDialog(String title, String strCode, String strMsg) {
		// Only logs; no dialog appears unless a subclass overrides this or one of the pre-hooks.
		LogTag.i("ResponseHandler", getRequestTag() + " onPopUpErrorDialog: strCode: " + strCode + ",  strMsg: " + strMsg);
	}

	/**
	 * <pre>
	 * getter
	 * </pre>
	 * 
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * <p>Title: setter</p>
	 * @param url the url to set
	 */
	
	public void setUrl(String url) {
		// Used in log lines and as an argument to checkAndDecJson, so it should be set before the
		// response arrives.
		this.url = url;
	}

	/**
	 * <pre>
	 * getter
	 * </pre>
	 * 
	 * @return the params
	 */
	public BaseRequestParams getParams() {
		return params;
	}

	/**
	 * <p>
	 * Title: setter
	 * </p>
	 * 
	 * @param params
	 *            the params to set
	 */

	public void setParams(BaseRequestParams params) {
		this.params = params;
	}

	/**
	 * <pre>
	 * getter
	 * </pre>
	 * 
	 * @return the defaultDatePattern
	 */
	public String getDefaultDatePattern() {
		return defaultDatePattern;
	}

	/**
	 * <pre>
	 * setter
	 * </pre>
	 * 
	 * @param defaultDatePattern
	 *            the defaultDatePattern to set
	 */
	public void setDefaultDatePattern(String defaultDatePattern) {
		// Takes effect only on the Class-based parsing path in dataTypeChange, not when a
		// TypeToken is supplied.
		this.defaultDatePattern = defaultDatePattern;
	}

	/**
	 * <pre>
	 * getter
	 * </pre>
	 * 
	 * @return the isShowDialogFlag
	 */
	public boolean isShowDialogFlag() {
		return isShowDialogFlag;
	}

	/**
	 * <pre>
	 * setter
	 * </pre>
	 * 
	 * @param isShowDialogFlag
	 *            the isShowDialogFlag to set
	 */
	public void setShowDialogFlag(boolean isShowDialogFlag) {
		// Read by progressStart(boolean) each time it runs; changing it after onStart does not
		// affect a dialog already shown.
		this.isShowDialogFlag = isShowDialogFlag;
	}

	/**
	 * 是否可取消设置
	 * 
	 * @param isCancelable
	 *            要传入true,fasle
	 */
	public void setCancelable(boolean isCancelable) {
		// Default cancel flag for progressStart() and progressStart(title, message); the other
		// overloads take their own flag.
		this.isCancelable = isCancelable;
	}

	/**
	 * <pre>
	 * getter
	 * </pre>
	 * 
	 * @return the baseHttpRequest
	 */
	public IBaseCryptoHttpRequest getBaseHttpRequest() {
		return baseHttpRequest;
	}

	/**
	 * <pre>
	 * setter
	 * </pre>
	 * 
	 * @param baseHttpRequest
	 *            the baseHttpRequest to set
	 */
	public void setBaseHttpRequest(IBaseCryptoHttpRequest baseHttpRequest) {
		// Passed to checkAndDecJson when a response is decrypted.
		this.baseHttpRequest = baseHttpRequest;
	}

	/**
	 * <pre>
	 * 开始进度条
	 * </pre>
	 * 
	 */
	public void progressStart() {
		progressStart(isCancelable);
	}

	/**
	 * <pre>
	 * 开始进度条
	 * </pre>
	 * 
	 * @param isCancelAble
	 *            是否可取消
	 */
	public void progressStart(boolean isCancelAble) {
		// Every dialog shown through this overload depends on isShowDialogFlag; the explicit title
		// and message overloads skip this check.
		if (isShowDialogFlag) {
			LogTag.i("ResponseHandler", getRequestTag() + " progressStart()  isShowDialogFlag: " + isShowDialogFlag
					+ " ,isCancelable: " + isCancelAble);

			Context context = getNativeContext();
			if (null == context) {
				Exceptions.illegalArgument("must call setNativeContext(Context)", "ResponseHandler");
				return;
			}
			ResourceUtil resourceUtil = new ResourceUtil(context.getApplicationContext());

			// Title and message come from the common_dialog_title_info and common_connecting
			// string resources.
			progressStart(resourceUtil.getResourceString("common_dialog_title_info"),
					resourceUtil.getResourceString("common_connecting"), isCancelAble);
		}
	}

	/**
	 * <pre>
	 * 开始进度条
	 * </pre>
	 * 
	 * @param title
	 *            title
	 * @param message
	 *            message
	 */
	public void progressStart(String title, String message) {

		// Shows the dialog even when isShowDialogFlag is false, since the three-argument overload
		// does not check it.
		progressStart(title, message, isCancelable);
	}

	/**
	 * <pre>
	 * 是否显示loadding框
	 * </pre>
	 * 
	 * @param showDialog
	 *            是否显示loadding框
	 * @param cancelable
	 *            是否可以点击取消
	 */

	public void progressStart(boolean showDialog, boolean cancelable) {
		// The argument only gates the call; isShowDialogFlag is checked again inside, so both must
		// be true for a dialog to appear.
		if (showDialog) {
			progressStart(cancelable);
		}
	}

	/**
	 * <pre>
	 * 显示loadding框
	 * 在主线程中执行
	 * </pre>
	 * 
	 * @param title
	 *            loadding框的标题
	 * @param message
	 *            loadding框内容
	 * @param isCancelAble
	 *            是否可以取消
	 */
	@Override
	public final void progressStart(final String title, final String message, final boolean isCancelAble) {
		// 先关闭已有的进度框
		progressStop();
		// Building and showing happen in the runnable given to runInMainLooper, because Android
		// views must be touched on the main thread.
		runInMainLooper(new Runnable() {

			@Override
			public void run() {

				// The context is read when the runnable runs, not when progressStart was called.
				Context context = getNativeContext();
				if (null == context) {
					Exceptions.illegalArgument("must call setNativeContext(Context)", "ResponseHandler");
					return;
				}
				// A failed build or show, for example with a context whose window is gone, is only
				// logged; progressDialog may then hold a dialog that was built but not shown.
				try {

					progressDialog = buildProgressDialog(context, title, message, isCancelAble);
					progressDialog.show();
				} catch (Exception e) {
					LogTag.handleException(getRequestTag() + " progressStart error", e);
				}

			}
		});

	}

	/**
	 * <pre>
	 * 建立progress dialog
	 * </pre>
	 * 
	 * @param context
	 *            context
	 * @param title
	 *            title
	 * @param message
	 *            message
	 * @param cancelable
	 *            cancelable
	 * @return ProgressDialog
	 */
	public ProgressDialog buildProgressDialog(Context context, String title, String message, boolean cancelable) {
		// The "Transparent" style and "dialog_loading_image" layout are resolved by name at
		// runtime from the app's resources.
		ResourceUtil resourceUtil = new ResourceUtil(context);

		int styleProgressDialog = resourceUtil.getResourceIdResNameAndResType("Transparent", "style");
		ProgressDialog dialog = new ProgressDialog(context, styleProgressDialog);
		int loaddingLayout = resourceUtil.getResourceIdResNameAndResType("dialog_loading_image", "layout");
		dialog.setIndeterminate(true);
		dialog.setCancelable(cancelable);
		// A user cancel of the dialog calls cancelRequest, tying the dialog's lifetime to the
		// request.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancelRequest();
			}
		});
		dialog.setContentView(loaddingLayout);
		return dialog;
	}

	/**
	 * 
	 * <pre>
	 * 更新progress
	 *     需配置主线程调用
	 * </pre>
	 * 
	 * @param transferred
	 *            0-100
	 */
	protected void onSuccessProgress(int transferred) {

		LogTag.d("ResponseHandler", " onSuccessProgress..   progress= " + transferred);
		try {
			// Only moves forward: a value at or below the current progress is ignored, so an
			// update of 40 after 60 leaves the bar at 60.
			if (null != progressDialog && transferred > progressDialog.getProgress()) {
				progressDialog.setProgress(transferred);
			}
		} catch (Exception e) {
			LogTag.handleException("onSuccessProgress setProgress error", e);
		}

	}

	/**
	 * 
	 * <pre>
	 * 停止进度条
	 * </pre>
	 */
	@Override
	public final void progressStop() {
		// Like progressStart, the dialog work is handed to runInMainLooper instead of running on
		// the caller's thread.
		runInMainLooper(new Runnable() {
			@Override
			public void run() {
				if (null == getNativeContext()) {
					Exceptions.illegalArgument("must call setNativeContext(Context)", "ResponseHandler");
					// Returns without dismissing when no context is set, so a shown dialog stays
					// up in that case.
					return;
				}

				if (null != progressDialog && progressDialog.isShowing()) {
					try {
						progressDialog.dismiss();
					} catch (Exception e) {
						LogTag.handleException(" dismiss error", e);
					} finally {
						// Cleared in finally so a dismiss that throws still drops the reference; a
						// dialog that exists but is not showing stays in the field.
						progressDialog = null;
					}
				}
			}
		});

	}

	/**
	 * <pre>
	 * getter
	 * </pre>
	 * 
	 * @return TypeToken<T>
	 */
	public TypeToken<T> getDataTypeToken() {
		// Returns null so dataTypeChange falls back to the superclass type argument; override to
		// supply a Gson TypeToken for generic response types.
		return null;
	}

	/**
	 * 计算更新的进度
	 * 
	 * @param current
	 *            完成数量
	 * @param total
	 *            总数
	 * @return 更新的进度 0-100
	 */

	protected int getProgress(long current, long total) {
		float progressF = 0f;

		// Example: current 250 of total 1000 gives 25; the cast truncates, so 999 of 1000 gives
		// 99. With total 0 the float division yields NaN or Infinity, which the int cast turns
		// into 0 or Integer.MAX_VALUE.
		progressF = current * 1f / total * 100f;

		return (int) progressF;
	}

}
