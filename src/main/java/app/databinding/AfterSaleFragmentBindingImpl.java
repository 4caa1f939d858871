/*
 * Binds an after-sale header object to a root RelativeLayout, a title TextView, an empty-state
 * TextView and a RecyclerView, and redraws only the views whose inputs changed. Setters and
 * observable callbacks OR bits into mDirtyFlags under a lock and ask for a rebind. executeBindings
 * then copies and clears the flags, reads the header's fields and passes them to the text, click
 * and recycler adapters. Each observable it reads is registered with updateRegistration under a
 * slot number, and onFieldChange maps that slot back to its flag, so a later value change triggers
 * a partial rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.fragment.AfterSaleFragment;

public class AfterSaleFragmentBindingImpl extends FragmentAfterSaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives R.id.view slot 4 of the five-slot bindings array, so mapBindings places that view
        // by its id rather than by a binding tag.
        sViewsWithIds.put(R.id.view, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout container;

    public AfterSaleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sets the size of the array that mapBindings fills; the private constructor
        // casts slots 0 to 4 out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AfterSaleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding can register, matching the local field
        // ids 0, 1 and 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        // mapBindings located these views through their tags; once the views are held in fields,
        // the tags are cleared.
        this.container.setTag(null);
        this.textEmpty.setTag(null);
        this.recyclerList.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first executeBindings fills all views even if no
        // header is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It falls inside every mask tested in
                // executeBindings (0x18, 0x1a, 0x1c, 0x19), so all four views are rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is locked because observable callbacks and setters write the same field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (1 == variableId) {
            setViewModel((AfterSaleFragment.AfterSaleHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AfterSaleFragment.AfterSaleHeader viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 marks the header object as replaced. Every mask in executeBindings includes
            // it, so the command, the list and both texts are read again from the new object.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the first argument of updateRegistration in executeBindings:
                // 0 is titleText, 1 is statusText and 2 is the item list. An unknown slot returns
                // false and schedules no rebind.
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onItemsChanged((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            // Only a change reported with field id 0 marks the title dirty; returning true tells
            // the binding to schedule a rebind, while other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemsChanged(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and causes another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatusTextGet = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelTypeMap = null;
        command.BindingCommand viewModelCommand = null;
        AfterSaleFragment.AfterSaleHeader viewModel = this.viewModel;
        java.lang.String viewModelTitleTextGet = null;

        // 0x1f is the union of all five flags; when it is clear, no field of the header is read.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Example: if only statusText changed, the flags are 0x2, and 0x2 & 0x18 is 0. The
                // command is not read again, and bindClick below is skipped as well.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.command
                    viewModelCommand = viewModel.getCommand();
                }
                // The list and its type map are read together because the recycler adapter below
                // needs both. 0x1c covers a list change, a new header or a full refresh.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.typeMap
                        viewModelTypeMap = viewModel.getTypeMap();
                        // read viewModel.items
                        viewModelItems = viewModel.getItemList();
                    }
                    // The list is registered even when it is null, which replaces whatever list
                    // slot 2 watched before.
                    updateRegistration(2, viewModelItems);
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    // The listener is registered on the field object, not on its string, so a
                    // later titleText.set(...) reaches onLabelChanged through slot 0.
                    updateRegistration(0, viewModelTitleText);
                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelStatusText = null;
                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getStatusText();
                    }
                    updateRegistration(1, viewModelStatusText);
                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        viewModelStatusTextGet = viewModelStatusText.get();
                    }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // This runs only for a new header or a full refresh, because the command is read from
            // the header object and not from any observable.
            click.ClickBindingAdapter.bindClick(this.container, viewModelCommand);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            textbinding.TextBindingAdapter.bindText(this.textEmpty, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A new adapter is built from the type map whenever the list, the header or a full
            // refresh is dirty.
            recyclerbinding.RecyclerBindingAdapter.bindItems(this.recyclerList, recyclerbinding.AdapterFactory.create(viewModelTypeMap), viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            textbinding.TextBindingAdapter.bindText(this.textTitle, viewModelTitleTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.statusText
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
