/*
 * Binds an expandable custom-reason row to the item held in presenter. An observable boolean shows
 * or hides contentLayout and imageIcon, one string field labels the row, another fills the
 * editable reasonInput, and a command handles clicks on detailLayout. Edits flow back:
 * inputListener, attached as reasonInput's text watcher during the first full bind, copies the
 * typed text into the same field that fills reasonInput. The observed slots 0 to 2 own bits 0x1,
 * 0x2 and 0x4 of mDirtyFlags, the item variable owns 0x8, and a full refresh owns 0x10.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OrderCancelBinding4 extends ActivityOrderCancelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // one bit per observed field and variable that still has to be bound
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout reasonLayout;
    @NonNull
    private final RelativeLayout detailLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final EditText reasonInput;

    public OrderCancelBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views and no id-to-slot table, so every view comes from a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderCancelBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots; the superclass holds only imageIcon, and the
        // other views are fields here.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            );
        this.reasonLayout = (android.widget.LinearLayout) bindings[0];
        this.reasonLayout.setTag(null);
        this.detailLayout = (android.widget.RelativeLayout) bindings[1];
        this.detailLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.reasonInput = (android.widget.EditText) bindings[5];
        this.reasonInput.setTag(null);
        this.imageIcon.setTag(null);
        setRootTag(root);
        // Java runs field initializers after the super constructor returns and before the rest of
        // this body, so inputListener already exists when this call marks the watcher block dirty.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Besides covering every other mask, 0x10 is the only bit that attaches the text
                // watcher, so only this call leads to setTextWatcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is getExpanded (0x1), slot 1 is getSelectedReason (0x2), and slot 2 is
        // getCustomReason (0x4). Only fieldId 0, a whole-object change, sets a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleFlag(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReason(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHint(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives mid-pass, including
        // one from inputListener, causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibleFlagIsExpandedViewVISIBLEViewGONE = 0;
        // Reads presenter once, so this pass uses a single item throughout.
        com.talletia.zmall.ui.activity.OrderCancelActivity.OtherReasonItem presenter = this.presenter;
        int visibleFlagIsExpandedImageViewVISIBLEImageViewINVISIBLE = 0;
        command.BindingCommand presenterSubmitAction = null;
        androidx.databinding.ObservableBoolean visibleFlag = null;
        boolean isExpanded = false;
        androidx.databinding.ObservableField<java.lang.String> reason = null;
        java.lang.String reasonGet = null;
        androidx.databinding.ObservableField<java.lang.String> hint = null;
        java.lang.String hintGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    // submitAction is a plain getter with no slot, so only a new item (0x8) or a
                    // full refresh (0x10) re-reads it.
                    if (presenter != null) {
                        // read presenter.submitAction
                        presenterSubmitAction = presenter.getSubmitAction();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (presenter != null) {
                        // read presenter.expanded
                        visibleFlag = presenter.getExpanded();
                    }
                    updateRegistration(0, visibleFlag);


                    // With no item or no flag, isExpanded stays false. Then contentLayout becomes
                    // GONE and imageIcon INVISIBLE; true makes both VISIBLE.
                    if (visibleFlag != null) {
                        // read presenter.expanded.get()
                        isExpanded = visibleFlag.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(isExpanded) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                        // read isExpanded ? View.VISIBLE : View.GONE
                        visibleFlagIsExpandedViewVISIBLEViewGONE = (isExpanded) ? View.VISIBLE : View.GONE;
                        // read isExpanded ? View.VISIBLE : View.INVISIBLE
                        visibleFlagIsExpandedImageViewVISIBLEImageViewINVISIBLE = (isExpanded) ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (presenter != null) {
                        // read presenter.selectedReason
                        reason = presenter.getSelectedReason();
                    }
                    updateRegistration(1, reason);


                    if (reason != null) {
                        // read presenter.selectedReason.get()
                        reasonGet = reason.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (presenter != null) {
                        // read presenter.customReason
                        hint = presenter.getCustomReason();
                    }
                    // Re-registering moves slot 2 to the current item's field, or releases it when
                    // that field is null.
                    updateRegistration(2, hint);


                    if (hint != null) {
                        // read presenter.customReason.get()
                        hintGet = hint.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            click.ClickBindingAdapter.onClickCommand(this.detailLayout, presenterSubmitAction);
        }
        // The text read via getCustomReason labels the row through titleText.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, hintGet);
        }
        // The two views use different hidden states: contentLayout collapses with GONE, while
        // imageIcon uses INVISIBLE and keeps its space in the layout.
        if ((dirtyFlags & 0x19L) != 0) {

            this.contentLayout.setVisibility(visibleFlagIsExpandedViewVISIBLEViewGONE);
            this.imageIcon.setVisibility(visibleFlagIsExpandedImageViewVISIBLEImageViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Fills reasonInput from getSelectedReason. When inputListener writes the typed text
            // back, slot 1 sets 0x2 and this line runs again; the adapter's setText returns early
            // when the content is unchanged, so the echo does not rewrite the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonInput, reasonGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Gated by 0x10, which setViewModel never sets, so the watcher is attached once and
            // stays across item changes; the listener looks up presenter on each edit, so it
            // writes to whichever item is current.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reasonInput, null, null, null, inputListener);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 1 is accepted; any other id returns false, and a wrong type fails
            // the cast.
            if (1 == variableId) {
                setViewModel((com.talletia.zmall.ui.activity.OrderCancelActivity.OtherReasonItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.OrderCancelActivity.OtherReasonItem Presenter) {
        // Setting bit 0x8 makes the next pass re-read the command and all three fields from the
        // new item; notifyPropertyChanged(1) announces the change before that pass runs.
        presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // writes text typed into reasonInput back to presenter.selectedReason
    private androidx.databinding.InverseBindingListener inputListener = new androidx.databinding.InverseBindingListener() {

        // Called on each edit of reasonInput. It reads the current text and, when an item and its
        // getSelectedReason field both exist, stores the text there; otherwise the edit is not
        // stored. For example, typing "abc" calls set("abc"), which marks bit 0x2 through slot 1.
        @Override
        public void onChange() {
            // current text of reasonInput
            java.lang.String reason1 = null;
            // pageSw.selectedReason
            androidx.databinding.ObservableField<java.lang.String> reason = null;
            // pageSw != null
            boolean pageSwJavaLangObjectNull = false;
            com.talletia.zmall.ui.activity.OrderCancelActivity.OtherReasonItem pageSw = presenter;
                // change view value to model
                reason1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reasonInput);



                pageSwJavaLangObjectNull = (pageSw) != (null);
                if (pageSwJavaLangObjectNull) {



                    // The field is fetched at edit time instead of cached, so after setViewModel
                    // switches items, edits go to the new item's field.
                    reason = pageSw.getSelectedReason();

                    if (reason != null) {
                        // pageSw.selectedReason.set(reason1)
                        reason.set(reason1);
                    }
                }
        }
    };
}
