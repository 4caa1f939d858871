/*
 * Binds one cart shop group to a row: a selectable icon, a title text and a nested RecyclerView of
 * detail entries. The three observables the item exposes each raise one bit in mDirtyFlags when
 * they change: 0x1 for the selected flag, 0x2 for the title and 0x4 for the merged detail list.
 * Setting the item raises 0x8, and invalidateAll sets 0x10. executeBindings takes and clears the
 * bits under the lock. It re-reads only the values whose bits are set, then writes each view gated
 * by the same mask it used for the read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.fragment.home.CartFragment;

import adapters.BackgroundBindingAdapter;
import textbinding.TextBindingAdapter;
import click.ClickBindingAdapter;
import command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import androidx.appcompat.content.res.AppCompatResources;

public class CartItemBinding6 extends CartFragmentBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 4 holds the minus view, which is found by id alone because it has no binding
     * expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.minus, 4);
    }

    public CartItemBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are 0 root, 1 icon, 2 checkout text, 3 recycler and 4 the minus layout
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CartItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is how many observables this binding can watch, matching local field ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // mapBindings located the bound views through their tags, so once the views are held in
        // fields those tags are reset to null.
        this.mRoot.setTag(null);
        this.mIconView = (android.widget.ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.recyclerView.setTag(null);
        this.checkoutText.setTag(null);
        setRootTag(root);
        // Starting with only 0x10 forces the first executeBindings to run every block, because
        // every mask used there includes 0x10.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving just the full-rebind bit 0x10, which is part of
            // every mask.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id leaves the binding unchanged and
        // returns false.
        if (1 == variableId) {
            setItem((com.talletia.zmall.ui.fragment.home.CartFragment.ShopGroup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.talletia.zmall.ui.fragment.home.CartFragment.ShopGroup Item) {
        // The item is kept in the inherited viewModel field, and bit 0x8 makes every value read
        // from it be read again.
        this.viewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of property 1 before scheduling the pass that applies the new item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the
        // selected flag, 1 the title field and 2 the merged detail list. Returning true asks the
        // base class for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitle((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeDetailLoader((MergeObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelected(androidx.databinding.ObservableBoolean Selected, int fieldId) {
        // Only field id 0 marks the bit; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailLoader(MergeObservableList<Object> DetailLoader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change arriving during the rest of the
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        java.lang.String titleString = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        boolean viewModelSelectedGet1 = false;
        OnItemBindClass<Object> viewModelDetailLoader = null;
        BindingCommand viewModelSelectCommand = null;
        CartFragment.ShopGroup viewModel = this.viewModel;
        android.graphics.drawable.Drawable mIconViewViewModelSelectedGetAndroidRDrawableCheckOnIconDrawableMIconViewViewModelSelectedGetAndroidRDrawableUncheckedIconDrawable = null;
        MergeObservableList viewModelDetailLoader2 = null;

        // 0x1f is the union of all five input bits; if none of them is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: setItem alone gives 0x8, and 0x8 & 0x18 is nonzero, so the command is read
            // again; a title change alone (0x2) skips this block.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read item.selectCommand
                    viewModelSelectCommand = viewModel.getSelectCommand();
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read item.selected
                    viewModelSelected = viewModel.getChecked();
                }
                // Registering slot 0 with the current flag replaces any earlier one, so an old
                // item's flag no longer triggers rebinds; a null flag just unregisters.
                updateRegistration(0, viewModelSelected);


                // With a null item or flag, viewModelSelectedGet1 stays false and the second
                // drawable is chosen.
                if (viewModelSelected != null) {
                    // read item.selected.get()
                    viewModelSelectedGet1 = viewModelSelected.get();
                }
                // record which of the two icon states was chosen
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelSelectedGet1) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // The selected value picks between two drawables, true the first and false the
                // second, each loaded with the icon's own context.
                mIconViewViewModelSelectedGetAndroidRDrawableCheckOnIconDrawableMIconViewViewModelSelectedGetAndroidRDrawableUncheckedIconDrawable = AppCompatResources.getDrawable(mIconView.getContext(), viewModelSelectedGet1 ? 2131230978 : 2131230977);
            }
            // Example: a detail-list change (0x4) gives 0x4 & 0x1c nonzero, so the item binding
            // and list are both read again and the adapter below is set again.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read item.itemBinding
                    viewModelDetailLoader = viewModel.getItemBinding();
                    // read item.listBinding
                    viewModelDetailLoader2 = viewModel.getListBinding();
                }
                // Only the merged list is watched; the item binding is read but never observed.
                updateRegistration(2, viewModelDetailLoader2);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read item.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read item.title.get()
                    titleString = viewModelTitle.get();
                }
            }
        }
        // Views are written only after all reads, each under the mask used for its read, so a view
        // is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x18L) != 0) {

            ClickBindingAdapter.bindClick(this.mIconView, viewModelSelectCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BackgroundBindingAdapter.setBackground(this.mIconView, mIconViewViewModelSelectedGetAndroidRDrawableCheckOnIconDrawableMIconViewViewModelSelectedGetAndroidRDrawableUncheckedIconDrawable);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // toItemBinding wraps the per-class OnItemBindClass, and the four trailing nulls
            // supply no custom adapter or other extras.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelDetailLoader), viewModelDetailLoader2, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null item or title passes null text to the adapter.
            TextBindingAdapter.setText(this.checkoutText, titleString);
        }
    }
    /**
     * The initializer sets every bit, but the constructor's invalidateAll replaces that with 0x10
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mRoot;
    @NonNull
    private final android.widget.ImageView mIconView;
}
