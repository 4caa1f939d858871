// Stands in for androidx.databinding's runtime ListChangeRegistry (not served by the registry); used by bindingcollectionadapter2.
package androidx.databinding;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ListChangeRegistry extends CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, int[]> {
    private static final int ALL = 0, CHANGED = 1, INSERTED = 2, MOVED = 3, REMOVED = 4;

    public ListChangeRegistry() {
        super(new NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, int[]>() {
            @Override
            public void onNotifyCallback(ObservableList.OnListChangedCallback callback, ObservableList sender, int arg, int[] r) {
                switch (arg) {
                    case CHANGED: callback.onItemRangeChanged(sender, r[0], r[1]); break;
                    case INSERTED: callback.onItemRangeInserted(sender, r[0], r[1]); break;
                    case MOVED: callback.onItemRangeMoved(sender, r[0], r[2], r[1]); break;
                    case REMOVED: callback.onItemRangeRemoved(sender, r[0], r[1]); break;
                    default: callback.onChanged(sender);
                }
            }
        });
    }

    public void notifyChanged(ObservableList list) { notifyCallbacks(list, ALL, null); }

    public void notifyChanged(ObservableList list, int start, int count) { notifyCallbacks(list, CHANGED, new int[]{start, count, 0}); }

    public void notifyInserted(ObservableList list, int start, int count) { notifyCallbacks(list, INSERTED, new int[]{start, count, 0}); }

    public void notifyMoved(ObservableList list, int from, int to, int count) { notifyCallbacks(list, MOVED, new int[]{from, count, to}); }

    public void notifyRemoved(ObservableList list, int start, int count) { notifyCallbacks(list, REMOVED, new int[]{start, count, 0}); }
}
