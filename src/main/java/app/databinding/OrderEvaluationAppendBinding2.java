/*
 * Binds a view state to a layout with a submit button, an image, two text views and three further
 * views found by id. Four observables (loaded, first, second and third info) own bits 0x1 to 0x8
 * of a shared dirty mask, 0x10 marks a new view state and 0x20 a full invalidation. Listeners and
 * setViewModel set bits and request a rebind, and executeBindings then takes and clears the mask,
 * reads the affected values, moves its listeners and updates the matching views. The whole root
 * layout stays hidden until the loaded flag is true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.OrderEvaluationAppendActivity;

public class OrderEvaluationAppendBinding2 extends OrderEvaluationAppendBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 5, 6 and 7. The constructor passes these views to the base
     * class as its first, third and sixth view arguments, and nothing here updates them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296406, 5);
        sViewsWithIds.put(2131296651, 6);
        sViewsWithIds.put(2131297237, 7);
    }

    /**
     * Dirty bits guarded by the lock on this binding. The initial -1 is replaced by 0x20 in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mRoot;


    public OrderEvaluationAppendBinding2(@Nullable DataBindingComponent bi, @NonNull View root) {
        // Requests eight slots: 0 the root RelativeLayout, 1 to 4 the tagged views updated in
        // executeBindings, and 5 to 7 the views found by id.
        this(bi, root, mapBindings(bi, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderEvaluationAppendBinding2(DataBindingComponent bi, View root, Object[] objs) {
        // 4 is the number of observable slots, 0 to 3, used by updateRegistration and
        // onFieldChange.
        super(bi, root, 4
                , (android.view.View) objs[5]
                , (androidx.appcompat.widget.AppCompatButton) objs[4]
                , (android.widget.EditText) objs[6]
                , (android.widget.ImageView) objs[1]
                , (android.widget.TextView) objs[3]
                , (com.talletia.zmall.ui.wight.GridViewForScrollView) objs[7]
                , (android.widget.TextView) objs[2]
                );
        // Only the views found through binding tags have their tags cleared. The views in slots 5
        // to 7 keep theirs.
        this.submitButton.setTag(null);
        this.imageView.setTag(null);
        this.mRoot = (RelativeLayout) objs[0];
        this.mRoot.setTag(null);

        this.countView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 alone passes every mask in executeBindings, so the next pass rebuilds all
            // values.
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
        // Accepts only id 2, cast to the activity's ViewState type. A null value clears the view
        // state, and any other id returns false.
        if (2 == variableId) {
            setViewModel((com.talletia.zmall.ui.activity.OrderEvaluationAppendActivity.ViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.OrderEvaluationAppendActivity.ViewState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask below, so a new view state re-reads all fields and rebinds the
            // click action.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow executeBindings: 0 the loaded flag, 1 first info, 2 second info, 3 third
        // info. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHint((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        // Only fieldId 0, a change to the whole value, sets a bit. Other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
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
            // Snapshot and clear in one locked step, so a change during this pass sets new bits
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibility = 0;
        command.BindingCommand<kotlin.Unit> viewModelSubmitCommand = null;
        boolean vmVisibleGet = false;
        java.lang.String viewModelTitleGet = null;
        OrderEvaluationAppendActivity.ViewState viewModel = mViewModel;
        java.lang.String viewModelButtonTextGet = null;
        java.lang.String viewModelHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        // 0x3f covers all six bits. When it is zero, nothing is read and every view step below
        // fails its own test as well.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs when the loaded flag changes (0x1), the view state changes (0x10) or everything
            // is invalidated (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelVisible = viewModel.getLoaded();
                    }
                    updateRegistration(0, viewModelVisible);


                    if (viewModelVisible != null) {
                        vmVisibleGet = viewModelVisible.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(vmVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // true gives VISIBLE. false, which includes a null view state or field, gives
                    // GONE. For example, loaded going from false to true gives mask 0x1, which
                    // passes 0x31 but fails 0x32, 0x34 and 0x38, so only the root visibility
                    // changes.
                    viewModelVisibility = ((vmVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.getFirstInfo();
                    }
                    // Moves listener slot 1 to the current first-info field. A null view state
                    // clears the slot.
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelHint = viewModel.getSecondInfo();
                    }
                    updateRegistration(2, viewModelHint);


                    if (viewModelHint != null) {
                        viewModelHintGet = viewModelHint.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        viewModelButtonText = viewModel.getThirdInfo();
                    }
                    updateRegistration(3, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
            }
            // The publish action is not observed, so only 0x10 or 0x20 reads it again.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        viewModelSubmitCommand = viewModel.getPublishAction();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null view state, a null action is bound to the submit button.
            click.ClickBindingAdapter.bindClick(this.submitButton, viewModelSubmitCommand);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The first info string is handed to the image adapter for imageView, and it is null
            // when missing.
            image.ImageBindingAdapter.bindImage(this.imageView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Applies the visibility to the whole root layout, so every child is hidden along with
            // it.
            this.mRoot.setVisibility(viewModelVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The second info is shown in countView.
            textbinding.TextBindingAdapter.bindText(this.countView, viewModelHintGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The third info is shown in hintView.
            textbinding.TextBindingAdapter.bindText(this.hintView, viewModelButtonTextGet);
        }
    }
}
