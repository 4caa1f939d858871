package base;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter whose rows come in several kinds: each item tells its kind, each kind has its layout
 * (addItemType), and the subclass fills a row's holder in convert.
 */
public abstract class MultiItemAdapter<T extends MultiItemAdapter.MultiItem, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /** An item that tells which kind of row shows it. */
    public interface MultiItem {
        int getItemType();
    }

    protected Context context;
    private final List<T> data;
    private final SparseIntArray layouts = new SparseIntArray();

    public MultiItemAdapter(List<T> data) {
        this.data = data;
    }

    protected void addItemType(int type, @LayoutRes int layout) {
        layouts.put(type, layout);
    }

    protected abstract void convert(VH holder, T item);

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return (VH) new BaseViewHolder(context, LayoutInflater.from(context).inflate(layouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
