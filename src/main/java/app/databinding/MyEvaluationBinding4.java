/*
 * Binds an evaluation view model to text views, layouts, an image and two recycler views. Each of
 * thirteen observable properties has a local field id from 0 to 12 and one dirty bit from 0x1 to
 * 0x1000; setViewModel sets 0x2000 and invalidateAll sets 0x4000. onFieldChange turns a property
 * change into its bit. executeBindings snapshots and clears the bits under the lock, rereads only
 * the properties whose bits are set, moves listeners with updateRegistration, and then writes only
 * the views those bits affect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.MyEvaluationActivity;

public class MyEvaluationBinding4 extends MyEvaluationBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layoutContainer is the only view with an id but no expression, and it takes slot 14.
        // Slots 1 to 13 belong to views that have bindings, and slot 0 is the root.
        sViewsWithIds.put(R.id.layoutContainer, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final TextView mSubtitle;
    @NonNull
    private final RecyclerView mRecyclerView;
    @NonNull
    private final TextView mTitle;
    // status bit flags
    private long mDirtyFlags = -1L;
    public MyEvaluationBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots are the root at 0, thirteen bound views at 1 to 13, and layoutContainer at
        // 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MyEvaluationBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 must match the field ids 0 to 12 used by onFieldChange and updateRegistration.
        // The cast order must match the superclass constructor's parameters.
        super(bindingComponent, root, 13
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        // Each bound view's tag is cleared after mapBindings has used it to find the view.
        this.titleText.setTag(null);
        this.containerLayout.setTag(null);
        this.countText.setTag(null);
        this.footerLayout.setTag(null);
        this.iconImage.setTag(null);
        // The root and the views in slots 11 to 13 are held in private fields here rather than in
        // the superclass.
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mSubtitle = (TextView) bindings[11];
        this.mSubtitle.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[12];
        this.mRecyclerView.setTag(null);
        this.mTitle = (TextView) bindings[13];
        this.mTitle.setTag(null);
        this.priceText.setTag(null);
        this.stockText.setTag(null);
        this.recyclerView.setTag(null);
        this.labelText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is flag 14. Every read and write mask in executeBindings includes it, so
                // a full invalidation recomputes and rewrites every view.
                mDirtyFlags = 0x4000L;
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
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((MyEvaluationActivity.EvaluationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyEvaluationActivity.EvaluationViewModel ViewModel) {
        // The assignment happens before the flag is set, so the rebind it schedules reads the new
        // model. Every mask includes 0x2000, so a new model, or null, rereads every property.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // notifyPropertyChanged(1) reports the change to observers of this binding. requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for the object that changed. Each id
        // goes to the handler for that property, and an unknown id returns false so no rebind is
        // asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHeader((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmList((androidx.databinding.ObservableList<Object>) object, fieldId);
            case 3 :
                return onChangeVmSubtitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmEnabled((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmPrice((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeVmFooter((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeVmBadge((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeVmVisible((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmItems((androidx.databinding.ObservableList<Object>) object, fieldId);
            case 11 :
                return onChangeVmTip((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeVmLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHeader(ObservableField<String> VmHeader, int fieldId) {
        // Only fieldId 0, which an ObservableField reports for a set, marks the header bit 0x1 and
        // returns true to ask for a rebind. Any other fieldId is ignored. The handlers below
        // follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(ObservableField<String> VmName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList(androidx.databinding.ObservableList<Object> VmList, int fieldId) {
        // Bit 0x4 causes the adapter for mRecyclerView to be rebuilt on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubtitle(ObservableField<String> VmSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(ObservableField<String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnabled(ObservableBoolean VmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPrice(ObservableField<String> VmPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFooter(ObservableField<String> VmFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBadge(ObservableField<String> VmBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisible(ObservableBoolean VmVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItems(androidx.databinding.ObservableList<Object> VmItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTip(ObservableField<String> VmTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(ObservableBoolean VmLoading, int fieldId) {
        // Bit 0x1000 drives only the text color of titleText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // pass sets fresh bits and brings another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. If it is null, every value keeps its default of
        // null, false or 0. The views then get null text and GONE visibility, and titleText gets
        // the second color.
        MyEvaluationActivity.EvaluationViewModel vm = viewModel;
        java.lang.String vmHeaderGet = null;
        java.lang.String vmNameGet = null;
        androidx.databinding.ObservableList vmListBinding = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> vmListCommand = null;
        java.lang.String vmSubtitleGet = null;
        java.lang.String vmTitleGet = null;
        boolean vmEnabledGet = false;
        int vmEnabledVisibility = 0;
        java.lang.String vmPriceGet = null;
        command.BindingCommand<kotlin.Unit> vmFooterClickCommand = null;
        command.BindingCommand<kotlin.Unit> vmTitleClickCommand = null;
        java.lang.String vmFooterGet = null;
        java.lang.String vmBadgeGet = null;
        boolean vmVisibleGet = false;
        int vmVisibleVisibility = 0;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> vmItemsCommand = null;
        androidx.databinding.ObservableList vmItemsBinding = null;
        java.lang.String vmTipGet = null;
        boolean vmLoadingGet = false;
        int vmLoadingTextColor = 0;
        ObservableField<String> vmHeader = null;
        ObservableField<String> vmName = null;
        ObservableField<String> vmSubtitle = null;
        ObservableField<String> vmTitle = null;
        ObservableBoolean vmEnabled = null;
        ObservableField<String> vmPrice = null;
        ObservableField<String> vmFooter = null;
        ObservableField<String> vmBadge = null;
        ObservableBoolean vmVisible = null;
        ObservableField<String> vmTip = null;
        ObservableBoolean vmLoading = null;

        // 0x7fff covers bits 0 to 14. Bits 15 to 20 are set only inside this block, on the local
        // copy.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6400 is the items bit 0x400 plus 0x2000 and 0x4000. A change to the items list
            // sets only 0x400, which enters this branch and the recyclerView write further down.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (vm != null) {
                        // read vm.itemsCommand
                        vmItemsCommand = vm.getItemsCommand();
                        // read vm.itemsBinding
                        vmItemsBinding = vm.getItemsBinding();
                    }
                    // updateRegistration moves the id-10 listener to the list just read. A list
                    // that has been replaced stops reaching onFieldChange, and passing null
                    // removes the old listener.
                    updateRegistration(10, vmItemsBinding);
            }
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (vm != null) {
                        // read vm.header
                        vmHeader = vm.getHeader();
                    }
                    updateRegistration(0, vmHeader);


                    // When the field is null, vmHeaderGet stays null and stockText is given null
                    // text.
                    if (vmHeader != null) {
                        // read vm.header.get()
                        vmHeaderGet = vmHeader.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
                    updateRegistration(1, vmName);


                    if (vmName != null) {
                        // read vm.name.get()
                        vmNameGet = vmName.get();
                    }
            }
            // The list and its command are read together because the adapter built for
            // mRecyclerView needs both.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (vm != null) {
                        // read vm.list
                        vmListBinding = vm.getListBinding();
                        // read vm.listCommand
                        vmListCommand = vm.getListCommand();
                    }
                    updateRegistration(2, vmListBinding);
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (vm != null) {
                        // read vm.subtitle
                        vmSubtitle = vm.getSubtitle();
                    }
                    updateRegistration(3, vmSubtitle);


                    if (vmSubtitle != null) {
                        // read vm.subtitle.get()
                        vmSubtitleGet = vmSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    updateRegistration(4, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (vm != null) {
                        // read vm.enabled
                        vmEnabled = vm.isEnabled();
                    }
                    updateRegistration(5, vmEnabled);


                    if (vmEnabled != null) {
                        // read vm.enabled.get()
                        vmEnabledGet = vmEnabled.get();
                    }
                // This repeats the outer mask and records the chosen branch in the local copy:
                // 0x10000 when enabled is true, 0x8000 when it is false.
                if((dirtyFlags & 0x6020L) != 0) {
                    if(vmEnabledGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read vm.enabled.get() ? View.VISIBLE : View.GONE
                    vmEnabledVisibility = ((vmEnabledGet) ? (0) : (8));
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (vm != null) {
                        // read vm.price
                        vmPrice = vm.getPrice();
                    }
                    updateRegistration(6, vmPrice);


                    if (vmPrice != null) {
                        // read vm.price.get()
                        vmPriceGet = vmPrice.get();
                    }
            }
            // The click commands are read through plain getters and are not observed. Only a new
            // model (0x2000) or a full invalidation (0x4000) rereads them.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (vm != null) {
                        // read vm.footerClickCommand
                        vmFooterClickCommand = vm.getFooterClickCommand();
                        // read vm.titleClickCommand
                        vmTitleClickCommand = vm.getTitleClickCommand();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (vm != null) {
                        // read vm.footer
                        vmFooter = vm.getFooter();
                    }
                    updateRegistration(7, vmFooter);


                    if (vmFooter != null) {
                        // read vm.footer.get()
                        vmFooterGet = vmFooter.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (vm != null) {
                        // read vm.badge
                        vmBadge = vm.getBadge();
                    }
                    updateRegistration(8, vmBadge);


                    if (vmBadge != null) {
                        // read vm.badge.get()
                        vmBadgeGet = vmBadge.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (vm != null) {
                        // read vm.visible
                        vmVisible = vm.isVisible();
                    }
                    updateRegistration(9, vmVisible);


                    if (vmVisible != null) {
                        // read vm.visible.get()
                        vmVisibleGet = vmVisible.get();
                    }
                if((dirtyFlags & 0x6200L) != 0) {
                    if(vmVisibleGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read vm.visible.get() ? View.VISIBLE : View.GONE
                    vmVisibleVisibility = ((vmVisibleGet) ? (0) : (8));
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (vm != null) {
                        // read vm.tip
                        vmTip = vm.getTip();
                    }
                    updateRegistration(11, vmTip);


                    if (vmTip != null) {
                        // read vm.tip.get()
                        vmTipGet = vmTip.get();
                    }
            }
            // 0x7000 is the loading bit 0x1000 plus 0x2000 and 0x4000.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.isLoading();
                    }
                    updateRegistration(12, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.get()
                        vmLoadingGet = vmLoading.get();
                    }
                if((dirtyFlags & 0x7000L) != 0) {
                    if(vmLoadingGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read vm.loading.get() ? first text color : second text color
                    vmLoadingTextColor = ((vmLoadingGet) ? (getColorFromResource(titleText, 2131099905)) : (getColorFromResource(titleText, 2131099985)));
            }
        }
        // Each write uses the same mask as its read. Views whose inputs did not change are left
        // alone rather than reset to the default values.
        if ((dirtyFlags & 0x7000L) != 0) {

            this.titleText.setTextColor(vmLoadingTextColor);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // Both click commands are rebound together; with a null model, both get null.
            click.ClickBindingAdapter.bindClick(this.titleText, vmTitleClickCommand);
            click.ClickBindingAdapter.bindClick(this.footerLayout, vmFooterClickCommand);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.containerLayout.setVisibility(vmVisibleVisibility);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // countText takes its text from price (0x6040) and its visibility from enabled
            // (0x6020), and each updates on its own.
            textbinding.TextBindingAdapter.setText(this.countText, vmPriceGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            this.countText.setVisibility(vmEnabledVisibility);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // The image is loaded from the string value of vm.name.
            image.ImageBindingAdapter.loadImage(this.iconImage, vmNameGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // mSubtitle shows the value of vm.title, so the title bit 0x10 updates it. mTitle
            // below shows vm.subtitle.
            textbinding.TextBindingAdapter.setText(this.mSubtitle, vmTitleGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // A new adapter is created from vmListCommand on every pass where 0x4, 0x2000 or
            // 0x4000 is set. The trailing nulls pass no extra arguments.
            recyclerbinding.RecyclerBindingAdapter.setAdapter(this.mRecyclerView, recyclerbinding.AdapterFactory.create(vmListCommand), vmListBinding, null, null, null, null);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            textbinding.TextBindingAdapter.setText(this.mTitle, vmSubtitleGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // priceText shows vm.tip and stockText below shows vm.header, each updated by its own
            // bit.
            textbinding.TextBindingAdapter.setText(this.priceText, vmTipGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            textbinding.TextBindingAdapter.setText(this.stockText, vmHeaderGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // The same adapter setup applies to recyclerView, using the items list and its command
            // under bit 0x400.
            recyclerbinding.RecyclerBindingAdapter.setAdapter(this.recyclerView, recyclerbinding.AdapterFactory.create(vmItemsCommand), vmItemsBinding, null, null, null, null);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // labelText shows vm.footer (0x80), and actionText below shows vm.badge (0x100).
            textbinding.TextBindingAdapter.setText(this.labelText, vmFooterGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            textbinding.TextBindingAdapter.setText(this.actionText, vmBadgeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.header
        flag 1 (0x2L): vm.name
        flag 2 (0x4L): vm.list
        flag 3 (0x8L): vm.subtitle
        flag 4 (0x10L): vm.title
        flag 5 (0x20L): vm.enabled
        flag 6 (0x40L): vm.price
        flag 7 (0x80L): vm.footer
        flag 8 (0x100L): vm.badge
        flag 9 (0x200L): vm.visible
        flag 10 (0x400L): vm.items
        flag 11 (0x800L): vm.tip
        flag 12 (0x1000L): vm.loading
        flag 13 (0x2000L): vm
        flag 14 (0x4000L): null
        flag 15 (0x8000L): vm.enabled.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): vm.enabled.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): vm.visible.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): vm.visible.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): vm.loading.get() ? first text color : second text color
        flag 20 (0x100000L): vm.loading.get() ? first text color : second text color
    flag mapping end*/
}
