/*
 * Helpers for checking whether code runs on the main thread, posting work to the main looper, and
 * moving work off the main thread.
 */
package cn.com.talletia.android.http.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {

	public static boolean isMainLooper(){
		return Looper.myLooper() == Looper.getMainLooper();
	}

	/**
	 * Prefers the context's main looper and otherwise uses the process main looper; if neither is
	 * available it reports and throws IllegalArgumentException instead of returning null.
	 */
	public static Handler getHandlerInMainLooper(Context p_context, final Runnable runnable) {
		Handler handler = null;
		if (p_context != null){
			handler = new Handler(p_context.getMainLooper());
		} else if (Looper.getMainLooper() != null){
			handler = new Handler(Looper.getMainLooper());
		} else {
			Exceptions.illegalArgument("Context cannot be NULL", p_context);
		}
		return handler;
	}
	
	/**
	 * Reuses the given handler and creates a main-looper one only when it is null, returning it so
	 * the caller can pass it back in on later calls.
	 */
	public static Handler runInMainLooper(Context p_context, Handler handler, final Runnable runnable){
		if(handler == null){
			handler = getHandlerInMainLooper(p_context, runnable);
		}
		if (handler != null){
			handler.post(runnable);
		}
		return handler;
	}

	/**
	 * Unlike the handler-taking overload, a missing main looper here drops the runnable without
	 * throwing.
	 */
	public static void runInMainLooper(Context p_context, final Runnable runnable) {
		if (p_context != null){
			new Handler(p_context.getMainLooper()).post(runnable);
		} else if (Looper.getMainLooper() != null){
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}

	/**
	 * Starts a new thread only when called on the main thread; on any other thread the runnable
	 * runs synchronously before this method returns.
	 */
	public static void runInAsync(Runnable runnable){
		if(isMainLooper()){
			new Thread(runnable).start();
		} else {
			runnable.run();
		}
	}
}
