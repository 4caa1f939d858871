/*
 * Binds a settings screen to a SettingsActivity.ViewModel. Eleven views get the model's click
 * commands, two views follow the logged-in flag, a badge follows the update flag and a text view
 * shows the version name. setModel stores the model and sets bit 0x8. The model's three
 * observables (loggedIn, versionName, hasUpdate) report through onFieldChange into their own bits.
 * executeBindings takes and clears the bits, re-reads only what their masks cover, re-registers
 * those observables in slots 0 to 2 and then updates the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.SettingsActivity;

public class SettingsBinding extends SettingsActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Three ids fill slots 15 to 17; slots 0 to 14 are found by their tags.
        sViewsWithIds.put(2131296406, 15);
        sViewsWithIds.put(2131296537, 16);
        sViewsWithIds.put(2131297635, 17);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Each mboundViewN field holds the view from binding slot N, as the constructor assigns them.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final RelativeLayout mboundView11;
    @NonNull
    private final RelativeLayout mboundView12;
    @NonNull
    private final View mboundView13;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    private final RelativeLayout mboundView8;
    @NonNull
    private final RelativeLayout mboundView9;

    /**
     * Bits: 0x1 loggedIn (slot 0), 0x2 versionName (slot 1), 0x4 hasUpdate (slot 2), 0x8 model
     * replaced, 0x10 full invalidation.
     */
    private long dirtyFlags = -1;
    public SettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the fifteen tagged views plus the three id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three listener slots, matching the three updateRegistration calls in executeBindings.
        // The Switch in slot 17 gets no binding in this class.
        super(bindingComponent, root, 3
            , (View) bindings[15]
            , (AppCompatButton) bindings[14]
            , (View) bindings[3]
            , (TextView) bindings[16]
            , (Switch) bindings[17]
            );
        // Lookup tags are cleared on each tagged view once a field holds it.
        this.logout.setTag(null);
        this.updateBadge.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches all four section masks (0x18, 0x19, 0x1a, 0x1c), so this one value
                // runs the full pass.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether it came from the setter, an observable or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 holds hasUpdate, so this bit 0x4 drives the update badge through mask 0x1c.
     */
    private boolean onChangeSwitchState(ObservableBoolean SwitchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 holds loggedIn; bit 0x1 drives the visibility of logout and mboundView12 through mask
     * 0x19.
     */
    private boolean onChangeVisibility(ObservableBoolean Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds versionName; bit 0x2 drives the version text through mask 0x1a.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match updateRegistration: 0 loggedIn, 1 versionName, 2 hasUpdate. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibility((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSwitchState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing in one locked step lets callbacks that fire during the pass queue
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelHasUpdateViewVISIBLEViewGONE = 0;
        command.BindingCommand<kotlin.Unit> viewModelChildPrivacyCommand = null;
        int viewModelLoggedInViewVISIBLEViewGONE = 0;
        command.BindingCommand<kotlin.Unit> viewModelFeedbackCommand = null;
        boolean viewModelLoggedInGet = false;
        command.BindingCommand<kotlin.Unit> viewModelDataPolicyCommand = null;
        boolean viewModelHasUpdateGet = false;
        command.BindingCommand<kotlin.Unit> viewModelUserAgreementCommand = null;
        SettingsActivity.ViewModel viewModel = model;
        command.BindingCommand<kotlin.Unit> viewModelCancelAccountCommand = null;
        java.lang.String viewModelVersionNameGet = null;
        command.BindingCommand<kotlin.Unit> viewModelHiddenTapCommand = null;
        ObservableBoolean viewModelHasUpdate = null;
        command.BindingCommand<kotlin.Unit> viewModelHelpCenterCommand = null;
        ObservableField<String> viewModelVersionName = null;
        command.BindingCommand<kotlin.Unit> viewModelExitCommand = null;
        ObservableBoolean viewModelLoggedIn = null;
        command.BindingCommand<kotlin.Unit> viewModelPrivacyStatementCommand = null;
        command.BindingCommand<kotlin.Unit> viewModelPrivacyPolicyCommand = null;
        command.BindingCommand<kotlin.Unit> viewModelUpdateDialogCommand = null;

        // 0x1f covers all five input bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The eleven commands are plain values, so only a new model or a full invalidation
            // (0x18) re-reads them. With no model, all of them stay null.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getDataPolicyCommand
                        viewModelDataPolicyCommand = viewModel.getDataPolicyCommand();
                        // read viewModel::getHiddenTapCommand
                        viewModelHiddenTapCommand = viewModel.getHiddenTapCommand();
                        // read viewModel::getPrivacyPolicyCommand
                        viewModelPrivacyPolicyCommand = viewModel.getPrivacyPolicyCommand();
                        // read viewModel::getUpdateDialogCommand
                        viewModelUpdateDialogCommand = viewModel.getUpdateDialogCommand();
                        // read viewModel::getHelpCenterCommand
                        viewModelHelpCenterCommand = viewModel.getHelpCenterCommand();
                        // read viewModel::getFeedbackCommand
                        viewModelFeedbackCommand = viewModel.getFeedbackCommand();
                        // read viewModel::getUserAgreementCommand
                        viewModelUserAgreementCommand = viewModel.getUserAgreementCommand();
                        // read viewModel::getChildPrivacyCommand
                        viewModelChildPrivacyCommand = viewModel.getChildPrivacyCommand();
                        // read viewModel::getExitCommand
                        viewModelExitCommand = viewModel.getExitCommand();
                        // read viewModel::getCancelAccountCommand
                        viewModelCancelAccountCommand = viewModel.getCancelAccountCommand();
                        // read viewModel::getPrivacyStatementCommand
                        viewModelPrivacyStatementCommand = viewModel.getPrivacyStatementCommand();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loggedIn
                        viewModelLoggedIn = viewModel.getLoggedIn();
                    }
                    // Re-points slot 0 at the current model's flag, so a flag from an earlier
                    // model no longer sets 0x1.
                    updateRegistration(0, viewModelLoggedIn);


                    // A null model or null flag leaves loggedIn false, which hides logout and
                    // mboundView12 below.
                    if (viewModelLoggedIn != null) {
                        // read viewModel.loggedIn.get()
                        viewModelLoggedInGet = viewModelLoggedIn.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelLoggedInGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.loggedIn.get() ? View.VISIBLE : View.GONE
                    viewModelLoggedInViewVISIBLEViewGONE = ((viewModelLoggedInGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.versionName
                        viewModelVersionName = viewModel.getVersionName();
                    }
                    // Re-points slot 1 at the current model's version field; a null model or null
                    // field leaves the text null.
                    updateRegistration(1, viewModelVersionName);


                    if (viewModelVersionName != null) {
                        // read viewModel.versionName.get()
                        viewModelVersionNameGet = viewModelVersionName.get();
                    }
            }
            // Worked example: hasUpdate becoming true calls onFieldChange(2, …), which sets 0x4.
            // 0x4 & 0x1c is non-zero, while 0x4 & 0x18, 0x19 and 0x1a are 0, so only this block
            // runs and the badge becomes VISIBLE.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasUpdate
                        viewModelHasUpdate = viewModel.getHasUpdate();
                    }
                    // Re-points slot 2 at the current model's hasUpdate flag.
                    updateRegistration(2, viewModelHasUpdate);


                    if (viewModelHasUpdate != null) {
                        // read viewModel.hasUpdate.get()
                        viewModelHasUpdateGet = viewModelHasUpdate.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelHasUpdateGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.hasUpdate.get() ? View.VISIBLE : View.GONE
                    viewModelHasUpdateViewVISIBLEViewGONE = ((viewModelHasUpdateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs only on 0x8 or 0x10, so observable changes never rebind the clicks. Eleven views
        // each receive one command.
        if ((dirtyFlags & 0x18L) != 0) {

            click.ClickBindingAdapter.bindClick(logout, viewModelExitCommand);
            click.ClickBindingAdapter.bindClick(mboundView10, viewModelPrivacyStatementCommand);
            click.ClickBindingAdapter.bindClick(mboundView11, viewModelDataPolicyCommand);
            click.ClickBindingAdapter.bindClick(mboundView12, viewModelCancelAccountCommand);
            click.ClickBindingAdapter.bindClick(mboundView13, viewModelHiddenTapCommand);
            click.ClickBindingAdapter.bindClick(mboundView2, viewModelUpdateDialogCommand);
            click.ClickBindingAdapter.bindClick(mboundView5, viewModelHelpCenterCommand);
            click.ClickBindingAdapter.bindClick(mboundView6, viewModelFeedbackCommand);
            click.ClickBindingAdapter.bindClick(mboundView7, viewModelUserAgreementCommand);
            click.ClickBindingAdapter.bindClick(mboundView8, viewModelPrivacyPolicyCommand);
            click.ClickBindingAdapter.bindClick(mboundView9, viewModelChildPrivacyCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The logout button and mboundView12, which carries the cancel-account command, share
            // the logged-in visibility, so both become GONE when logged out.
            this.logout.setVisibility(viewModelLoggedInViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelLoggedInViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The badge is VISIBLE only when hasUpdate reads true. A false flag, or a null model,
            // gives GONE.
            this.updateBadge.setVisibility(viewModelHasUpdateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null model or null field passes null text to bindText.
            textbinding.TextBindingAdapter.bindText(this.mboundView4, viewModelVersionNameGet);
        }
    }

    @Override
    public void setModel(@Nullable SettingsActivity.ViewModel model) {
        this.model = model;
        synchronized(this) {
            // 0x8 matches every section mask, so a new model refreshes the clicks, the
            // visibilities and the text together.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        // The rebind is only requested here, not run, so several setter calls in a row can share
        // one pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the model; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (2 == variableId) {
            setModel((SettingsActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
