// Stands in for androidx.databinding's runtime ViewDataBinding (not served by the registry): only the members called.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    static final WeakHashMap<View, ViewDataBinding> ROOTS = new WeakHashMap<>();
    private static final Handler UI = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final Object[] mTargets;
    private final Object[] mListeners;
    private final List<OnRebindCallback> mRebindCallbacks = new ArrayList<>();
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind, mExecuting;
    private final Runnable mRebind = () -> { mPendingRebind = false; executePendingBindings(); };

    /** Layout includes; never set in this app. */
    public static class IncludedLayouts {}

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mTargets = new Object[localFieldCount];
        mListeners = new Object[localFieldCount];
    }

    public View getRoot() { return mRoot; }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public void invalidateAll() { requestRebind(); }

    public boolean setVariable(int variableId, Object value) { return false; }

    public void setLifecycleOwner(LifecycleOwner owner) { mLifecycleOwner = owner; }

    public LifecycleOwner getLifecycleOwner() { return mLifecycleOwner; }

    public void addOnRebindCallback(OnRebindCallback callback) { mRebindCallbacks.add(callback); }

    protected void requestRebind() {
        if (mPendingRebind) return;
        mPendingRebind = true;
        UI.post(mRebind);
    }

    public void executePendingBindings() {
        if (mExecuting) { requestRebind(); return; }
        if (!hasPendingBindings()) return;
        for (OnRebindCallback c : mRebindCallbacks) {
            if (!c.onPreBind(this)) { // halted: the callbacks hear it (a list adapter rebinds the row itself)
                for (OnRebindCallback h : mRebindCallbacks) h.onCanceled(this);
                return;
            }
        }
        mExecuting = true;
        executeBindings();
        mExecuting = false;
        for (OnRebindCallback c : mRebindCallbacks) c.onBound(this);
    }

    protected void setRootTag(View view) { ROOTS.put(view, this); }

    private void handleFieldChange(int localFieldId, Object sender, int fieldId) {
        if (onFieldChange(localFieldId, sender, fieldId)) requestRebind();
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return register(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return register(localFieldId, observable);
    }

    @SuppressWarnings("unchecked")
    private boolean register(int id, Object target) {
        if (mTargets[id] == target) return false;
        Object old = mTargets[id];
        if (old instanceof Observable) ((Observable) old).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) mListeners[id]);
        if (old instanceof ObservableList) ((ObservableList) old).removeOnListChangedCallback((ObservableList.OnListChangedCallback) mListeners[id]);
        mTargets[id] = target;
        mListeners[id] = null;
        if (target instanceof Observable) {
            Observable.OnPropertyChangedCallback cb = new Observable.OnPropertyChangedCallback() {
                @Override public void onPropertyChanged(Observable sender, int fieldId) { handleFieldChange(id, sender, fieldId); }
            };
            ((Observable) target).addOnPropertyChangedCallback(cb);
            mListeners[id] = cb;
        } else if (target instanceof ObservableList) {
            ObservableList.OnListChangedCallback cb = new ObservableList.OnListChangedCallback<ObservableList>() {
                @Override public void onChanged(ObservableList s) { handleFieldChange(id, s, 0); }
                @Override public void onItemRangeChanged(ObservableList s, int a, int b) { onChanged(s); }
                @Override public void onItemRangeInserted(ObservableList s, int a, int b) { onChanged(s); }
                @Override public void onItemRangeMoved(ObservableList s, int a, int b, int c) { onChanged(s); }
                @Override public void onItemRangeRemoved(ObservableList s, int a, int b) { onChanged(s); }
            };
            ((ObservableList) target).addOnListChangedCallback(cb);
            mListeners[id] = cb;
        }
        return true;
    }

    /** Finds the views of a bound layout: the root by its "layout/..." tag, others by "binding_N" tag or by id. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && ROOTS.containsKey(view)) return;
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring(8));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                 boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static int getBuildSdkInt() { return Build.VERSION.SDK_INT; }

    protected static boolean safeUnbox(Boolean boxed) { return boxed != null && boxed; }

    protected static int safeUnbox(Integer boxed) { return boxed == null ? 0 : boxed; }
}
