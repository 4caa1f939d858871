/*
 * Binds one article item to a card: the date and node-name texts go to two text views kept only in
 * this class, the title to the inherited label, the summary to the image view as a URL, and the
 * click command to an inner container. Four observable string fields own slots 0 to 3 and bits 0x1
 * to 0x8; the item reference owns 0x10 and 0x20 marks everything. setFindModel or a field change
 * sets bits and requests a rebind; executeBindings snapshots and clears the mask, reads only the
 * dirty fields, re-registers them and writes the matching views. invalidateAll is routed through
 * markAllDirty as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import click.ClickBindingAdapter;
import command.BindingCommand;
import image.ImageBindingAdapter;

import com.talletia.zmall.ui.activity.FindActivity;

public class FindBinding2 extends ActivityFindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root card at index 0 and three other mapped views are not passed to the base class, so
     * this binding holds them itself.
     */
    @NonNull
    private final CardView mCardView;

    @NonNull
    private final RelativeLayout mContentContainer;

    @NonNull
    private final TextView mTitleView;

    @NonNull
    private final TextView mSubtitleView;

    /**
     * All bits are set until the constructor's markAllDirty call replaces them with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FindBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 views are mapped, read back from indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FindBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots match ids 0 to 3; only the image view (index 2) and label (index 3)
        // go to the base class.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );

        // initialize view
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        // Index 1 is the container that receives the click command.
        this.mContentContainer = (RelativeLayout) bindings[1];
        this.mContentContainer.setTag(null);
        this.mTitleView = (TextView) bindings[4];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (TextView) bindings[5];
        this.mSubtitleView.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);

        // set root tag
        setRootTag(root);
        // invalidate self
        markAllDirty();
    }

    /**
     * Reads the dirty parts of the item and pushes them to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so a field change during the pass stays set for
        // the next one.
        synchronized (this) {
            // load current value
            dirtyFlags = mDirtyFlags;
            // reset the flags
            mDirtyFlags = 0L;
        }
        // One read of the item keeps the whole pass on the same object.
        FindActivity.ArticleItem localViewModel = viewModel;
        // Only this value starts as null because the node-name branch assigns it only for a
        // non-null field.
        String viewModelStatusGet = null;
        BindingCommand viewModelClickCommand;
        String viewModelDateGet;
        String viewModelTitleGet;
        String valueViewModelSummaryGet;

        // 0x3f covers the four field bits, the item bit 0x10 and the all bit 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x30 means the item changed or everything is dirty; the command is a plain getter
            // with no listener.
            viewModelClickCommand = (dirtyFlags & 0x30L) != 0 && localViewModel != null ? localViewModel.getClickCommand() : null;
            // Example: a title change leaves the mask at 0x2, so only the 0x32 branch reads a
            // value and only label is written; the 0x31, 0x34, 0x38 and 0x30 guards all fail.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> viewModelDate = ((localViewModel != null) ? localViewModel.getDate() : null);
                // Slot 0 follows getDate; its changes return through onFieldChange as id 0 and set
                // bit 0x1.
                updateRegistration(0, viewModelDate);
                if (viewModelDate != null) {
                    viewModelDateGet = viewModelDate.get();
                } else {
                    viewModelDateGet = null;
                }
            } else {
                viewModelDateGet = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelTitle = ((localViewModel != null) ? localViewModel.getTitle() : null);
                // Slot 1 follows getTitle; its changes set bit 0x2.
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelSummary = ((localViewModel != null) ? localViewModel.getSummary() : null);
                // Slot 2 follows getSummary, whose text becomes the image URL; its changes set bit
                // 0x4.
                updateRegistration(2, viewModelSummary);
                if (viewModelSummary != null) {
                    valueViewModelSummaryGet = viewModelSummary.get();
                } else {
                    valueViewModelSummaryGet = null;
                }
            } else {
                valueViewModelSummaryGet = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> viewModelStatus = ((localViewModel != null) ? localViewModel.getNodeName() : null);
                // Slot 3 follows getNodeName; its changes set bit 0x8.
                updateRegistration(3, viewModelStatus);
                if (viewModelStatus != null) {
                    viewModelStatusGet = viewModelStatus.get();
                }
            }
        } else {
            // Nothing is dirty, so none of these nulls reaches a view.
            viewModelStatusGet = null;
            viewModelClickCommand = null;
            viewModelDateGet = null;
            valueViewModelSummaryGet = null;
            viewModelTitleGet = null;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null item passes a null command to the click adapter.
            ClickBindingAdapter.setClickCommand(this.mContentContainer, viewModelClickCommand);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // mTitleView shows the date text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, viewModelDateGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // mSubtitleView shows the node-name text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleView, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ImageBindingAdapter.setImageUrl(this.image, valueViewModelSummaryGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelTitleGet);
        }
    }

    /**
     * Returns whether there are changes that have not yet been bound to the views.
     *
     * @return {@code true} if there are pending bindings, {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every binding dirty and requests a rebind.
     */
    public void markAllDirty() {
        synchronized (this) {
            // Every mask contains 0x20, so this one bit rebinds all views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // A full invalidation sets the same single bit as markAllDirty and requests a rebind.
        markAllDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids map 0 to date, 1 to title, 2 to summary and 3 to node name; unknown ids return
        // false.
        switch (localFieldId) {

            case 0: return onChangeViewModelTitle(
                    (ObservableField) object, fieldId);
            case 1: return onChangeViewModelDescription(
                    (ObservableField) object, fieldId);
            case 2: return onChangeViewModelPrice(
                    (ObservableField) object, fieldId);
            case 3: return onChangeViewModelStatus(
                    (ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted; other ids return false.
        boolean variableSet = true;
        // 1 is the id of the item variable
        if (1 == variableId) {
            // Another type throws ClassCastException; null clears every bound value on the next
            // pass.
            setFindModel((FindActivity.ArticleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks the date dirty.
     */
    private boolean onChangeViewModelTitle(
            ObservableField<String> viewModelTitle$Field, int fieldId) {

        // Only fieldId 0 marks the bit; other ids request no rebind.
        switch (fieldId) {

            // id 0 stands for a change of the whole observable
            case 0:
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }

    /**
     * Marks the title dirty.
     */
    private boolean onChangeViewModelDescription(
            ObservableField<String> viewModelDescription$Field, int fieldId) {

        switch (fieldId) {

            case 0:
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }

    /**
     * Marks the summary dirty.
     */
    private boolean onChangeViewModelPrice(
            ObservableField<String> viewModelPrice$Field, int fieldId) {

        switch (fieldId) {

            case 0:
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }

    /**
     * Marks the status dirty.
     */
    private boolean onChangeViewModelStatus(
            ObservableField<String> viewModelStatus$Field, int fieldId) {

        switch (fieldId) {

            case 0:
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }

    /**
     * Sets the item used by the binding expressions and schedules a rebind.
     */
    public void setFindModel(@Nullable FindActivity.ArticleItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is part of every mask, so a new item re-reads and re-registers all four fields.
            mDirtyFlags |= 0x10L;
        }
        // Announces variable id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
