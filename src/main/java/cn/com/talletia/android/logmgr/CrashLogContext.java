/*
 * Builds a hierarchical logging tag: each child made by lctx joins its parent's tag and its own
 * with a dot. A child's debug setting falls back to the nearest ancestor that has one set.
 * Messages go straight to Log under the combined tag.
 */
package cn.com.talletia.android.logmgr;

import cn.com.talletia.android.common.log.Log;

public class CrashLogContext {
	private static final String SEPARATOR = ".";
	
	private final CrashLogContext parent;
	private final String tag;
	/**
	 * Null means unset and inherited from the parent; only the root constructor and
	 * setDebugEnabled assign it.
	 */
	private Boolean debugEnabled;
	
	CrashLogContext(String tag, boolean debugEnabled) {
		super();
		this.parent = null;
		this.tag = tag;
		this.debugEnabled = Boolean.valueOf(debugEnabled);
	}
	
	private CrashLogContext(CrashLogContext parent, String tag) {
		super();
		this.parent = parent;
		// For example, a root tagged "app" gives lctx("net") the tag "app.net", and that child's
		// lctx("http") gives "app.net.http".
		this.tag = (parent != null ? (parent.tag + SEPARATOR) : "") + tag;
	}

	public CrashLogContext lctx(String tag) {
		return new CrashLogContext(this, tag);
	}
	
	public CrashLogContext lctx(String tag, boolean defaultDebugEnabled) {
		CrashLogContext result = new CrashLogContext(this, tag);
		result.setDebugEnabled(defaultDebugEnabled);
		return result;
	}
	
	public void d(String msg) {
		Log.d(tag, msg);
	}
	
	public void d(String msg, Throwable ex) {
		Log.d(tag, msg, ex);
	}
	
	public void i(String msg) {
        Log.i(tag, msg);
    }
	
	public void i(String msg, Throwable ex) {
        Log.i(tag, msg, ex);
    }
	
	public void w(String msg) {
        Log.w(tag, msg);
    }
	
	public void w(String msg, Throwable ex) {
        Log.w(tag, msg, ex);
    }
	
	public void e(String msg) {
        Log.e(tag, msg);
    }
	
	public void e(String msg, Throwable ex) {
        Log.e(tag, msg, ex);
    }
	
	public boolean isDebugEnabled() {
		boolean result;
		if (debugEnabled != null) {
			result = debugEnabled.booleanValue();
		} else {
			// A context with no setting of its own and no parent reports false.
			result = parent != null ? parent.isDebugEnabled() : false;
		}
		return result;
	}

	public void setDebugEnabled(boolean debugEnabled) {
		this.debugEnabled = Boolean.valueOf(debugEnabled);
	}

	@Override
	public String toString() {
		return tag;
	}
	
	
}
