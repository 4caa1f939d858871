/*
 * Base for background jobs that routes every outcome through three hooks. First, onPreExecute
 * opens a modal progress dialog if isShowDialogFlag is set. Next, doInBackground runs the
 * subclass's doInBackgroundInner and turns any Throwable into an error result instead of letting
 * it escape the worker thread. Finally, onPostExecute sends a null or failed result to
 * onPostExecuteFailure and anything else to onPostExecuteSuccess. progressDialog is the shared
 * state between these steps. It is opened before the work, and it is closed after either outcome
 * and also on cancellation.
 */
package cn.com.talletia.android.common.asynctask;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.StringUtil;

/**
 * BaseAsyncTask
 *
 * @param <Params>
 *           第一个泛型Params是指任务启动时传递进去的参数，一般是一个或者多个字符串，若不需要传递参数则用Void来进行占位
 * @param <Progress>
 *           第二个泛型Progress是指任务被阻断后，需要把进度在UI上体现出来，显示的进度类型
 * @param <Result>
 *           第三个泛型Result是指任务结束后，需要返回的结果类型,如果没有要返回的结果Object 或者 Void
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends
        AsyncTask<Params, Progress, BaseAsyncTaskResult<Result>> {

   private static final String TAG = BaseAsyncTask.class.getSimpleName();

   // 遮罩弹出框
   protected Dialog progressDialog = null;
   
   /**
    * Fixed at construction. openDialog and closeDialog both check it, so a task built with false
    * never shows or dismisses anything through them.
    */
   protected boolean isShowDialogFlag;

   /**
    * Used both to build the dialog and to resolve resource ids by name, so it must be able to host
    * a window.
    */
   private Context context;

   /**
    * BaseAsyncTask构造函数(是否有弹出框)
    * 
    * @param isShowDialogFlag
    *           是否有弹出框
    */
   public BaseAsyncTask(Context context, boolean isShowDialogFlag) {
      this.isShowDialogFlag = isShowDialogFlag;
      this.context = context;
   }
   
   /**
    * BaseAsyncTask构造函数 (无弹出框)
    */
   public BaseAsyncTask(Context context) {
      // Defaults to no dialog.
      this(context, false);
   }

   @Override
   protected BaseAsyncTaskResult<Result> doInBackground(Params... params) {
      
      // Catching Throwable, not just Exception, means even Errors reach onPostExecute as a result
      // instead of crashing the background thread.
      try {
         return doInBackgroundInner(params);
      } catch (Throwable e) {
         Log.e(TAG, "doInBackgroundInner error ", e);
         return new BaseAsyncTaskResult<Result>(e);
      }
   }



   @Override
   protected void onPostExecute(BaseAsyncTaskResult<Result> result) {
      
      try {
         // The null case is handled first so that getError() is only called on a real result.
         if (result == null || result.hasError()) {
            
            if (result == null) {
               Log.w(TAG, "BaseAsyncTaskResult is null");
            } else {
               Log.w(TAG, "BaseAsyncTaskResult has error", result.getError());
            }
            // No argument is passed, so subclasses cannot see the cause; it is only logged above.
            onPostExecuteFailure();
         } else {
            
            // Reached only when the result is non-null and hasError() is false.
            onPostExecuteSuccess(result);
         }
         
      } finally {
         // 返回（成功失败都有finally）
         onPostExecuteFinish();
      }
   }

   /**
    * Runs from the finally block, so the dialog closes even if a success or failure hook throws.
    */
   private void onPostExecuteFinish() {
      closeDialog();
   }

   /**
    * Runs on the UI thread and receives the whole wrapper, not just the payload.
    */
   protected abstract void onPostExecuteSuccess(BaseAsyncTaskResult<Result> result);

   /**
    * 失败回调
    */
   protected void onPostExecuteFailure() {
      // The default only logs; override it to react to errors.
      Log.w(TAG, "onPostExecuteFailure..");
   }

   

   /**
    * May throw anything. A thrown Throwable becomes the error result built in doInBackground.
    */
   protected abstract BaseAsyncTaskResult<Result> doInBackgroundInner(Params... params) throws Throwable;



   @Override
   protected void onPreExecute() {
      super.onPreExecute();
      // Runs on the UI thread before the work starts; it has no effect when isShowDialogFlag is
      // false.
      openDialog("提示", "正在处理,请稍等...");
      
   }



   /**
    * Only delegates; subclasses override it to show progress.
    */
   @Override
   protected void onProgressUpdate(Progress... values) {
      super.onProgressUpdate(values);
   }

   @Override
   protected void onCancelled() {
      super.onCancelled();
      // Cancelled tasks never reach onPostExecute, so the dialog must be closed here as well.
      closeDialog();
   }

   public void openDialog(String title, String content) {
      // 是否显示请求框
      if (isShowDialogFlag) {
         try {
            // Closing first keeps a second call from stranding an earlier dialog with no reference
            // to it.
            closeDialog();
            showProgressDialog(title, content, false);
            
         } catch (Exception e) {
            // Failures such as a context whose window is gone are logged, not rethrown, so the
            // task still runs.
            Log.w(TAG, "openDialog error", e);
         }
      }
   }

   /**
    * Public and does not check isShowDialogFlag itself. closeDialog only dismisses when that flag
    * is true.
    */
   public void showProgressDialog(String title, String content,
           final boolean isShowCancel) {
      // Looks the theme up by name at run time. A name that is not found gives 0 from
      // getIdentifier.
      int resThemeId = parseResIdByResNameAndResType(
              "Transparent", "style");  
      progressDialog = new ProgressDialog(context, resThemeId);
      int resId = parseResIdByResNameAndResType(
              "dialog_loading_image", "layout");
      ((ProgressDialog) progressDialog).setIndeterminate(true);
      
      ((ProgressDialog) progressDialog).setCancelable(isShowCancel);
      ((ProgressDialog) progressDialog).setOnCancelListener(
              new DialogInterface.OnCancelListener() {

                 @Override
                 public void onCancel(DialogInterface dialog) {

                    // Reached only when isShowCancel is true; openDialog always passes false.
                    cancelRequest();
                 }
              });
      ((ProgressDialog) progressDialog).show();
      ((ProgressDialog) progressDialog).setContentView(resId);
   }

   /**
    * Only logs; override it to stop the work when the user cancels the dialog.
    */
   public void cancelRequest() {

      Log.v(TAG, "cancel...");
   }

   /**
    * Does nothing if the dialog is absent or not showing. In that case progressDialog keeps its
    * old value.
    */
   public void closeDialog() {
      // 是否显示请求框
      if (isShowDialogFlag) {
         // 弹出框正在显示，关闭掉
         if (progressDialog != null && progressDialog.isShowing()) {
            try {
               progressDialog.dismiss();

            } catch (Exception e) {
               Log.w(TAG, "closeDialog dismiss error", e);
            } finally {
               // Cleared even when dismiss throws, so a later close never retries a broken dialog.
               progressDialog = null;
            }
         }
      }

   }

   /**
    * 按资源名和资源类型查找资源id，资源名为空时返回-1
    * 
    * @param resName
    * @param resTypeName
    * @return
    */
   private int parseResIdByResNameAndResType(String resName,
           String resTypeName) {
      int resID = -1;
      // An empty name skips the lookup and yields -1.
      if (!StringUtil.isEmpty(resName)) {
         resID = this.context.getResources().getIdentifier(
                 resName, resTypeName, this.context.getPackageName());
      }
      // -1 means the name was empty, and 0 means it was not found.
      return resID;
   }

}
