/*
 * Declares the views for an offline store list: a RecyclerView and an empty-state text view. It
 * also holds an OfflineStoresActivity.OfflineStoreState that getStore returns. setStore is
 * abstract and is implemented by a concrete binding subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.OfflineStoresActivity;

public abstract class OfflineStoresBinding extends ViewDataBinding {

    @Bindable
    protected OfflineStoresActivity.OfflineStoreState mStore;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView storeList;

    protected OfflineStoresBinding(final Object o, final View view, final int n, final View view2, final RecyclerView storeList, final TextView emptyText) {
        super(o, view, n);
        this.storeList = storeList;
        this.emptyText = emptyText;
    }

    @Nullable
    public OfflineStoresActivity.OfflineStoreState getStore() {
        return this.mStore;
    }

    public abstract void setStore(@Nullable final OfflineStoresActivity.OfflineStoreState mStore);
}
