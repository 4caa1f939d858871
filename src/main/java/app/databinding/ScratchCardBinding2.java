/*
 * Binds a scratch-card actions object to a layout with a scratch view, a start button, a prize
 * image, tip and result texts and a card layout. Three observable fields (prize name, remaining
 * text, subtitle) own bits 0x1, 0x2 and 0x4 of a shared dirty mask, 0x8 marks a new actions object
 * and 0x10 a full invalidation. Field listeners set their bit and request a rebind.
 * executeBindings then takes and clears the mask, reads the changed values, moves its listeners to
 * the current fields and pushes the values into views. The four click commands are rebound only
 * when the actions object changes or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.ScratchCardActivity;

public class ScratchCardBinding2 extends ScratchCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps eight view ids to slots 7 to 14. Those views are passed to the base class, and nothing
     * here sets them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296406, 7);
        sViewsWithIds.put(2131297471, 8);
        sViewsWithIds.put(2131297474, 9);
        sViewsWithIds.put(2131297472, 10);
        sViewsWithIds.put(2131296881, 11);
        sViewsWithIds.put(2131297663, 12);
        sViewsWithIds.put(2131296874, 13);
        sViewsWithIds.put(2131297664, 14);
    }

    /**
     * Dirty bits guarded by the lock on this binding. The initial -1 becomes 0x10 once the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mRoot;


    public ScratchCardBinding2(@Nullable DataBindingComponent bi, @NonNull View root) {
        // Requests fifteen slots: 0 the root RelativeLayout, 1 to 6 the tagged views whose tags
        // are cleared below, and 7 to 14 the views found by id.
        this(bi, root, mapBindings(bi, root, 15, sIncludes, sViewsWithIds));
    }

    private ScratchCardBinding2(DataBindingComponent bi, View root, Object[] objs) {
        // 3 is the number of observable slots, 0 to 2, that onFieldChange handles.
        super(bi, root, 3
                , (android.view.View) objs[7]
                , (android.widget.ImageView) objs[13]
                , (android.widget.ImageView) objs[11]
                , (android.widget.ImageView) objs[6]
                , (android.widget.TextView) objs[5]
                , (androidx.appcompat.widget.AppCompatButton) objs[3]
                , (android.widget.RelativeLayout) objs[2]
                , (android.widget.ImageView) objs[8]
                , (android.widget.RelativeLayout) objs[10]
                , (com.talletia.zmall.ui.wight.ScratchCardView) objs[1]
                , (android.widget.RelativeLayout) objs[9]
                , (android.widget.TextView) objs[4]
                , (android.widget.RelativeLayout) objs[12]
                , (android.widget.TextView) objs[14]
                );
        this.prizeView.setTag(null);
        this.mRoot = (RelativeLayout) objs[0];
        // Tags are cleared only on the root and the six tagged views. The views in slots 7 to 14
        // keep theirs.
        this.mRoot.setTag(null);

        this.tipView.setTag(null);
        this.startButton.setTag(null);
        this.cardLayout.setTag(null);
        this.scratchView.setTag(null);
        this.resultView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone passes every mask in executeBindings, so all fields and commands are read
            // again.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, cast to ScratchCardActions. A null value clears the actions, and
        // any other id returns false.
        if (2 == variableId) {
            setViewModel((com.talletia.zmall.ui.activity.ScratchCardActivity.ScratchCardActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.ScratchCardActivity.ScratchCardActions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask below, so new actions refresh all three texts and all four
            // click commands.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match executeBindings: 0 prize name, 1 remaining text, 2 subtitle. Any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScratchText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelText((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScratchText(ObservableField<java.lang.String> ViewModelScratchText, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the field dirty. Other ids return false and
        // request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<java.lang.CharSequence> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps any change made during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        command.BindingCommand<kotlin.Unit> viewModelStartCommand = null;
        java.lang.CharSequence viewModelTextGet = null;
        command.BindingCommand<kotlin.Unit> viewModelPrizeCommand = null;
        command.BindingCommand<kotlin.Unit> viewModelCardCommand = null;
        java.lang.String viewModelDescriptionGet = null;
        ScratchCardActivity.ScratchCardActions viewModel = mViewModel;
        java.lang.String viewModelScratchTextGet = null;
        command.BindingCommand<kotlin.Unit> viewModelTipCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelScratchText = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelText = null;
        // 0x1f covers all five bits. With none set, no field is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Selected by 0x1, 0x8 or 0x10. For example, a prize-name change gives mask 0x1, which
            // passes 0x19 but fails 0x1a, 0x1c and 0x18, so only the scratch view's text is
            // updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelScratchText = viewModel.getPrizeNameField();
                    }
                    // Moves listener slot 0 to the current prize-name field. With null actions the
                    // slot is cleared and the text becomes null.
                    updateRegistration(0, viewModelScratchText);


                    if (viewModelScratchText != null) {
                        viewModelScratchTextGet = viewModelScratchText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelText = viewModel.getRemainingTextField();
                    }
                    // Slot 1 follows the remaining-text field, which holds a CharSequence rather
                    // than a String.
                    updateRegistration(1, viewModelText);


                    if (viewModelText != null) {
                        viewModelTextGet = viewModelText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelDescription = viewModel.getSubtitleField();
                    }
                    updateRegistration(2, viewModelDescription);


                    if (viewModelDescription != null) {
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            // The commands are not observed, so only new actions (0x8) or a full invalidation
            // (0x10) reads them again.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        viewModelStartCommand = viewModel.getOpenAction();
                        viewModelCardCommand = viewModel.getEmptyAction();
                        viewModelPrizeCommand = viewModel.getPrizeAction();
                        viewModelTipCommand = viewModel.getDialogAction();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Each view gets a null command when the actions object is null.
            click.ClickBindingAdapter.bindClick(this.prizeView, viewModelPrizeCommand);
            click.ClickBindingAdapter.bindClick(this.tipView, viewModelTipCommand);
            click.ClickBindingAdapter.bindClick(this.startButton, viewModelStartCommand);
            click.ClickBindingAdapter.bindClick(this.cardLayout, viewModelCardCommand);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The start button takes both a click command and this subtitle text. The text uses
            // its own mask 0x1c, so a subtitle change does not rebind the click.
            textbinding.TextBindingAdapter.bindText(this.startButton, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Set directly through the scratch view's own setter rather than an adapter. A missing
            // field passes null.
            this.scratchView.setScratchText(viewModelScratchTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Shows the remaining text in resultView, passing null when the actions or the field
            // are missing.
            textbinding.TextBindingAdapter.bindText(this.resultView, viewModelTextGet);
        }
    }
}
