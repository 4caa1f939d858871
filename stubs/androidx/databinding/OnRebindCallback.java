// Stands in for androidx.databinding's runtime OnRebindCallback (not served by the registry).
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public boolean onPreBind(T binding) { return true; }

    public void onCanceled(T binding) {}

    public void onBound(T binding) {}
}
