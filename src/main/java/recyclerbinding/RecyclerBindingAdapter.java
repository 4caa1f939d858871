package recyclerbinding;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/** Binds a list to a RecyclerView through bindingcollectionadapter2 (one method per name the bindings use). */
public class RecyclerBindingAdapter {
    public static <T> void setAdapter(RecyclerView view, ItemBinding<? super T> itemBinding, List<T> items, BindingRecyclerViewAdapter<T> adapter,
                                      BindingRecyclerViewAdapter.ItemIds<? super T> itemIds,
                                      BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory, AsyncDifferConfig<T> diffConfig) {
        BindingRecyclerViewAdapters.setAdapter(view, itemBinding, items, adapter, itemIds, viewHolderFactory, diffConfig);
    }

    public static <T> void bindItems(RecyclerView view, ItemBinding<? super T> itemBinding, List<T> items, BindingRecyclerViewAdapter<T> adapter,
                                     BindingRecyclerViewAdapter.ItemIds<? super T> itemIds,
                                     BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory, AsyncDifferConfig<T> diffConfig) {
        setAdapter(view, itemBinding, items, adapter, itemIds, viewHolderFactory, diffConfig);
    }

    public static <T> void bind(RecyclerView view, ItemBinding<? super T> itemBinding, List<T> items, BindingRecyclerViewAdapter<T> adapter,
                                BindingRecyclerViewAdapter.ItemIds<? super T> itemIds,
                                BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory, AsyncDifferConfig<T> diffConfig) {
        setAdapter(view, itemBinding, items, adapter, itemIds, viewHolderFactory, diffConfig);
    }

    public static <T> void setItems(RecyclerView view, ItemBinding<? super T> itemBinding, List<T> items, BindingRecyclerViewAdapter<T> adapter,
                                    BindingRecyclerViewAdapter.ItemIds<? super T> itemIds,
                                    BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory, AsyncDifferConfig<T> diffConfig) {
        setAdapter(view, itemBinding, items, adapter, itemIds, viewHolderFactory, diffConfig);
    }

    public static <T> void bindAdapter(RecyclerView view, ItemBinding<? super T> itemBinding, List<T> items, BindingRecyclerViewAdapter<T> adapter,
                                       BindingRecyclerViewAdapter.ItemIds<? super T> itemIds,
                                       BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory, AsyncDifferConfig<T> diffConfig) {
        setAdapter(view, itemBinding, items, adapter, itemIds, viewHolderFactory, diffConfig);
    }
}
