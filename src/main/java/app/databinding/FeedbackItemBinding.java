/*
 * Binds one feedback list row to a FeedbackListActivity.FeedbackItemViewModel: the content, time
 * and status texts, the status text color and a click command on the row. Four observed fields use
 * bits 0x1 to 0x8 of mDirtyFlags, 0x10 marks a newly set view model and 0x20 a full invalidation.
 * Observable callbacks only set bits; executeBindings takes and clears the mask, re-reads the
 * fields whose bits are set and writes the matching views.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;

import com.talletia.zmall.ui.activity.FeedbackListActivity;

import textbinding.TextBindingAdapter;
import click.ClickBindingAdapter;
import command.BindingCommand;

/**
 * Mask layout: 0x1 content, 0x2 active flag, 0x4 time, 0x8 status, 0x10 new view model, 0x20 full
 * invalidation; 0x3f covers them all.
 */
public class FeedbackItemBinding extends FeedbackItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are located by id rather than by binding tag, which is why their tags are
        // not cleared in the constructor; mapBindings gets 6 slots for indexes 0 to 5.
        sViewsWithIds.put(com.talletia.zmall.R.id.line, 4);
        sViewsWithIds.put(R.id.right_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView valueText;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    // bit flags marking which variables and bindings changed since the last rebind
    private long mDirtyFlags = -1L;


    public FeedbackItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FeedbackItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves the registration slots 0 to 3 used for the content, active, time and
        // status observables.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Clearing the binding tags used to locate the views leaves them free for other code.
        this.contentText.setTag(null);
        this.rootLayout =  (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText =  (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.valueText =  (android.widget.TextView) bindings[3];
        this.valueText.setTag(null);
        setRootTag(root);
        // Queues a first full bind so the row is filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every block mask, so the next pass re-reads every field and
                // re-applies every view.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false and the object is ignored.
        if (1 == variableId) {
            setViewModel((FeedbackListActivity.FeedbackItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FeedbackListActivity.FeedbackItemViewModel ViewModel) {
        // Bit 0x10 is also in every block mask, so a new item causes a full re-read and moves all
        // four listeners to the new item's observables.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots must match the updateRegistration ids in executeBindings: 0 content, 1 active, 2
        // time, 3 status.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSpanned1((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeVmBoolean2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmText4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmText8((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * As in each handler here, only property id 0 marks the bit and returns true so a rebind is
     * scheduled; other ids are ignored.
     */
    private boolean onChangeVmSpanned1(androidx.databinding.ObservableField<android.text.Spanned> VmSpanned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBoolean2(androidx.databinding.ObservableBoolean VmBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmText4(androidx.databinding.ObservableField<java.lang.String> VmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmText8(androidx.databinding.ObservableField<java.lang.String> VmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one lock so a change during the pass sets new bits and causes
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Spanned> contentField = null;
        boolean active = false;
        String time = null;
        BindingCommand clickCommand = null;
        int statusColor = 0;
        ObservableBoolean activeField = null;
        ObservableField<String> timeField = null;
        ObservableField<String> statusField = null;
        Spanned content = null;
        String status = null;
        // Read once so the whole pass uses a single item; when it is null every value keeps its
        // default (null text, false, color 0).
        FeedbackListActivity.FeedbackItemViewModel item = viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Each block mask is the field bit plus 0x30. Example: a status change sets 0x8, 0x8 &
            // 0x38 is nonzero, so only the status read and the valueText text update run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read viewModel.content
                        contentField = item.getContent();
                    }
                    // Moves the slot-0 listener to the current content field, or drops it when the
                    // item or field is null.
                    updateRegistration(0, contentField);


                    if (contentField != null) {
                        // read viewModel.content.get()
                        content = contentField.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (item != null) {
                        // read viewModel.active
                        activeField = item.getActive();
                    }
                    updateRegistration(1, activeField);


                    if (activeField != null) {
                        // read viewModel.active.get()
                        active = activeField.get();
                    }
                // The branch bits 0x40 and 0x80 go only into the local copy and lie above 0x3f, so
                // they never reach mDirtyFlags.
                if((dirtyFlags & 0x32L) != 0) {
                    if(active) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // pick the status text color from viewModel.active.get()
                    statusColor = ViewDataBinding.getColorFromResource(this.valueText, ((active) ? (2131099962) : (2131099686)));
            }
            // The time value is shown in titleText.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (item != null) {
                        // read viewModel.time
                        timeField = item.getTime();
                    }
                    updateRegistration(2, timeField);


                    if (timeField != null) {
                        // read viewModel.time.get()
                        time = timeField.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (item != null) {
                        // read viewModel.status
                        statusField = item.getStatus();
                    }
                    updateRegistration(3, statusField);


                    if (statusField != null) {
                        // read viewModel.status.get()
                        status = statusField.get();
                    }
            }
            // The click command is not observed, so it is read only after setViewModel or
            // invalidateAll; a command replaced later on the same item is not seen until then.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (item != null) {
                        // read viewModel.clickCommand
                        clickCommand = item.getClickCommand();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextBindingAdapter.setText(this.contentText, content);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With no item, the row's click binding receives a null command.
            ClickBindingAdapter.onClickCommand(this.rootLayout, clickCommand);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextBindingAdapter.setText(this.titleText, time);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextBindingAdapter.setText(this.valueText, status);
        }
        // valueText gets its text from status but its color from the active flag, under different
        // masks, so an active change recolors the text without rewriting it. The color comes from
        // one of two color resources chosen by the active flag.
        if ((dirtyFlags & 0x32L) != 0) {

            this.valueText.setTextColor(statusColor);
        }
    }
}
