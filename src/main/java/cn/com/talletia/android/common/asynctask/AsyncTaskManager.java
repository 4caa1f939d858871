/*
 * Static helpers that start a BaseAsyncTask and hand back the same task, so callers can keep a
 * reference to it, for example to cancel it.
 */
package cn.com.talletia.android.common.asynctask;

/**
 * 请求管理
 */
public class AsyncTaskManager {
   
   
   /**
    * Stands in as the single argument when a caller supplies none, so doInBackgroundInner receives
    * an array of length 1 holding 0, not an empty array.
    */
   private static final Integer NONE_PARAMS = 0;
   
   public static BaseAsyncTask execute(BaseAsyncTask task) {
      
      // AsyncTask.execute returns the task itself, so this cast cannot fail.
      return (BaseAsyncTask)task.execute(NONE_PARAMS);
   }
   
   public static BaseAsyncTask execute(BaseAsyncTask task, Object... params) {
      
      return (BaseAsyncTask)task.execute(params);
   }
   
}
