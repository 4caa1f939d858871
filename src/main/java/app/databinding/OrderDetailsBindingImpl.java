package app.databinding;

import android.graphics.drawable.Drawable;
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

import adapters.BackgroundBindingAdapter;
import textbinding.TextBindingAdapter;
import binder.ItemBinder;
import click.ClickBindingAdapter;
import collection.BindableList;
import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.OrderDetailsActivity;
import command.BindingCommand;
import image.ImageBindingAdapter;
import kotlin.Unit;
import recyclerbinding.AdapterFactory;
import recyclerbinding.RecyclerBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class OrderDetailsBindingImpl extends OrderDetailsBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout llContainer;
    @NonNull
    private final RelativeLayout rlAddress;
    @NonNull
    private final LinearLayout llDelivery;
    @NonNull
    private final RelativeLayout rlPayment;
    @NonNull
    private final RelativeLayout rlRemark;
    @NonNull
    private final TextView tvDate;
    @NonNull
    private final TextView tvTime;
    @NonNull
    private final TextView tvTotal;

    static {
        viewsWithIds.put(R.id.imageView, 16);
        viewsWithIds.put(R.id.remarkText, 17);
    }

    public OrderDetailsBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, includes, viewsWithIds));
    }

    private OrderDetailsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 17, (ImageView) bindings[10], (RecyclerView) bindings[13], (TextView) bindings[16], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (RecyclerView) bindings[15], (TextView) bindings[17], (TextView) bindings[3]);
        this.imageView.setTag(null);
        this.itemsRecycler.setTag(null);
        this.statusImage.setTag(null);
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.rlAddress = (RelativeLayout) bindings[1];
        this.rlAddress.setTag(null);
        this.llDelivery = (LinearLayout) bindings[11];
        this.llDelivery.setTag(null);
        this.rlPayment = (RelativeLayout) bindings[12];
        this.rlPayment.setTag(null);
        this.rlRemark = (RelativeLayout) bindings[14];
        this.rlRemark.setTag(null);
        this.tvDate = (TextView) bindings[7];
        this.tvDate.setTag(null);
        this.tvTime = (TextView) bindings[8];
        this.tvTime.setTag(null);
        this.tvTotal = (TextView) bindings[9];
        this.tvTotal.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.detailText.setTag(null);
        this.listRecycler.setTag(null);
        this.actionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 262144L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int imageViewVisibility = 0;
        int viewModelPaymentVisibleGetValue = 0;
        int viewModelCancelVisibleGetValue = 0;
        int viewModelDateVisibleGetValue = 0;
        ObservableField<String> viewModelDateGet = null;
        String viewModelDateValue = null;
        BindingCommand<Unit> viewModelOnDateClickCommand = null;
        int viewModelTimeVisibleGetValue = 0;
        BindingCommand<Unit> viewModelOnTotalClickCommand = null;
        BindableList viewModelListItemBinding = null;
        ItemBinder<Object> observableList = null;
        BindingCommand<Unit> viewModelOnTimeClickCommand = null;
        BindableList viewModelItemsItemBinding = null;
        ItemBinder<Object> itemsSource = null;
        int viewModelItemsVisibleGetValue = 0;
        ObservableField<String> viewModelNameGet = null;
        String viewModelAddressValue = null;
        String viewModelTimeValue = null;
        String viewModelTotalValue = null;
        String viewModelPriceValue = null;
        ObservableField<String> viewModelStatusGet = null;
        String viewModelDetailValue = null;
        String viewModelRemarkValue = null;
        BindingCommand<Unit> viewModelOnAddressClickCommand = null;
        Drawable viewModelOrderTypeGetValue = null;
        ObservableBoolean viewModelItemsGet = null;
        ObservableBoolean viewModelRemarkGet = null;
        ObservableBoolean viewModelTimeVisibleGet = null;
        BindingCommand<Unit> viewModelOnImageClickCommand = null;
        int viewModelAddressVisibleGetValue = 0;
        OrderDetailsActivity.OrderDetailsViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelAddressGet = null;
        if ((flags & 0x7ffffL) != 0) {

            if ((flags & 0x60001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.remarkVisible
                    viewModelAddressGet = viewModel.getRemarkVisible();
                }
                this.updateRegistration(0, viewModelAddressGet);
                boolean viewModelAddressGetViewModelAddressVisibleGet = false;
                if (viewModelAddressGet != null) {
                    // read viewModel.remarkVisible.get()
                    viewModelAddressGetViewModelAddressVisibleGet = viewModelAddressGet.get();
                }
                if ((flags & 0x60001L) != 0) {
                    if (viewModelAddressGetViewModelAddressVisibleGet) {
                        flags |= 0x400000L;
                    } else {
                        flags |= 0x200000L;
                    }
                }

                viewModelAddressVisibleGetValue = !viewModelAddressGetViewModelAddressVisibleGet ? View.GONE : View.VISIBLE;
            }
            if ((flags & 0x60002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listItems
                    viewModelListItemBinding = viewModel.getListItems();
                    // read viewModel.listItemBinder
                    observableList = viewModel.getListItemBinder();
                }
                this.updateRegistration(1, viewModelListItemBinding);
            }
            if ((flags & 0x60004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.dateText
                    viewModelDateGet = viewModel.getDateText();
                }
                this.updateRegistration(2, viewModelDateGet);

                if (viewModelDateGet != null) {
                    // read viewModel.dateText.get()
                    viewModelDateValue = viewModelDateGet.get();
                }
            }
            if ((flags & 0x60000L) != 0) {

                if (viewModel != null) {
                    viewModelOnDateClickCommand = viewModel.getDateClick();
                    viewModelOnTotalClickCommand = viewModel.getTotalClick();
                    viewModelOnAddressClickCommand = viewModel.getAddressClick();
                    viewModelOnImageClickCommand = viewModel.getImageClick();
                    viewModelOnTimeClickCommand = viewModel.getTimeClick();
                }
            }
            if ((flags & 0x60008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deliveryVisible
                    viewModelItemsGet = viewModel.getDeliveryVisible();
                }
                this.updateRegistration(3, viewModelItemsGet);
                boolean viewModelHasDeliveryViewModelItemsVisibleGet = false;
                if (viewModelItemsGet != null) {
                    // read viewModel.deliveryVisible.get()
                    viewModelHasDeliveryViewModelItemsVisibleGet = viewModelItemsGet.get();
                }
                if ((flags & 0x60008L) != 0) {
                    if (viewModelHasDeliveryViewModelItemsVisibleGet) {
                        flags |= 0x10000000L;
                    } else {
                        flags |= 0x08000000L;
                    }
                }

                viewModelItemsVisibleGetValue = !viewModelHasDeliveryViewModelItemsVisibleGet ? View.GONE : View.VISIBLE;
            }
            if ((flags & 0x60010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusImageUrl
                    viewModelStatusGet = viewModel.getStatusImageUrl();
                }
                this.updateRegistration(4, viewModelStatusGet);

                if (viewModelStatusGet != null) {
                    // read viewModel.statusImageUrl.get()
                    viewModelDetailValue = viewModelStatusGet.get();
                }
            }
            if ((flags & 0x60020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageVisible
                    viewModelAddressGet = viewModel.getImageVisible();
                }
                this.updateRegistration(5, viewModelAddressGet);
                boolean viewModelHasOrderTypeViewModelAddressVisibleGet = false;
                if (viewModelAddressGet != null) {
                    // read viewModel.imageVisible.get()
                    viewModelHasOrderTypeViewModelAddressVisibleGet = viewModelAddressGet.get();
                }
                if ((flags & 0x60020L) != 0) {
                    if (viewModelHasOrderTypeViewModelAddressVisibleGet) {
                        flags |= 0x100000000L;
                    } else {
                        flags |= 0x80000000L;
                    }
                }

                imageViewVisibility = !viewModelHasOrderTypeViewModelAddressVisibleGet ? View.GONE : View.VISIBLE;
            }
            if ((flags & 0x60040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItemsItemBinding = viewModel.getItems();
                    // read viewModel.itemBinder
                    itemsSource = viewModel.getItemBinder();
                }
                this.updateRegistration(6, viewModelItemsItemBinding);
            
            }
            if ((flags & 0x60080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageSelected
                    viewModelAddressGet = viewModel.getImageSelected();
                }
                this.updateRegistration(7, viewModelAddressGet);
                boolean viewModelIsOrderTypeViewModelAddressVisibleGet = false;
                if (viewModelAddressGet != null) {
                    // read viewModel.imageSelected.get()
                    viewModelIsOrderTypeViewModelAddressVisibleGet = viewModelAddressGet.get();
                }
                if ((flags & 0x60080L) != 0) {
                    if (viewModelIsOrderTypeViewModelAddressVisibleGet) {
                        flags |= 0x4000000L;
                    } else {
                        flags |= 0x2000000L;
                    }
                }

                // background drawable chosen by viewModel.imageSelected.get()
                viewModelOrderTypeGetValue = AppCompatResources.getDrawable(viewModelIsOrderTypeViewModelAddressVisibleGet ? this.imageView.getContext() : this.imageView.getContext(), viewModelIsOrderTypeViewModelAddressVisibleGet ? 2131230817 : 2131230815);
            }
            if ((flags & 0x60100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.paymentVisible
                    viewModelRemarkGet = viewModel.getPaymentVisible();
                }
                this.updateRegistration(8, viewModelRemarkGet);
                boolean viewModelHasPaymentViewModelRemarkVisibleGet = false;
                if (viewModelRemarkGet != null) {
                    // read viewModel.paymentVisible.get()
                    viewModelHasPaymentViewModelRemarkVisibleGet = viewModelRemarkGet.get();
                }
                if ((flags & 0x60100L) != 0) {
                    if (viewModelHasPaymentViewModelRemarkVisibleGet) {
                        flags |= 0x40000000L;
                    } else {
                        flags |= 0x20000000L;
                    }
                }

                viewModelPaymentVisibleGetValue = !viewModelHasPaymentViewModelRemarkVisibleGet ? View.GONE : View.VISIBLE;
            }
            if ((flags & 0x60200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dateVisible
                    viewModelRemarkGet = viewModel.getDateVisible();
                }
                this.updateRegistration(9, viewModelRemarkGet);
                boolean viewModelHasDateViewModelRemarkVisibleGet = false;
                if (viewModelRemarkGet != null) {
                    // read viewModel.dateVisible.get()
                    viewModelHasDateViewModelRemarkVisibleGet = viewModelRemarkGet.get();
                }
                if ((flags & 0x60200L) != 0) {
                    if (viewModelHasDateViewModelRemarkVisibleGet) {
                        flags |= 0x100000L;
                    } else {
                        flags |= 0x80000L;
                    }
                }

                viewModelDateVisibleGetValue = !viewModelHasDateViewModelRemarkVisibleGet ? View.GONE : View.VISIBLE;
            }
            if ((flags & 0x60400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameText
                    viewModelNameGet = viewModel.getNameText();
                }
                this.updateRegistration(10, viewModelNameGet);

                if (viewModelNameGet != null) {
                    // read viewModel.nameText.get()
                    viewModelTotalValue = viewModelNameGet.get();
                }
            }
            if ((flags & 0x60800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.priceText
                    viewModelNameGet = viewModel.getPriceText();
                }
                this.updateRegistration(11, viewModelNameGet);

                if (viewModelNameGet != null) {
                    // read viewModel.priceText.get()
                    viewModelPriceValue = viewModelNameGet.get();
                }
            }
            if ((flags & 0x61000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeVisible
                    viewModelTimeVisibleGet = viewModel.getTimeVisible();
                }
                this.updateRegistration(12, viewModelTimeVisibleGet);
                boolean viewModelHasTimeViewModelNameVisibleGet = false;
                if (viewModelTimeVisibleGet != null) {
                    // read viewModel.timeVisible.get()
                    viewModelHasTimeViewModelNameVisibleGet = viewModelTimeVisibleGet.get();
                }
                if ((flags & 0x61000L) != 0) {
                    if (viewModelHasTimeViewModelNameVisibleGet) {
                        flags |= 0x400000000L;
                    } else {
                        flags |= 0x200000000L;
                    }
                }

                viewModelCancelVisibleGetValue = !viewModelHasTimeViewModelNameVisibleGet ? View.GONE : View.VISIBLE;
            }
            if ((flags & 0x62000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalVisible
                    viewModelTimeVisibleGet = viewModel.getTotalVisible();
                }
                this.updateRegistration(13, viewModelTimeVisibleGet);
                boolean viewModelHasTotalViewModelNameVisibleGet = false;
                if (viewModelTimeVisibleGet != null) {
                    // read viewModel.totalVisible.get()
                    viewModelHasTotalViewModelNameVisibleGet = viewModelTimeVisibleGet.get();
                }
                if ((flags & 0x62000L) != 0) {
                    if (viewModelHasTotalViewModelNameVisibleGet) {
                        flags |= 0x1000000L;
                    } else {
                        flags |= 0x800000L;
                    }
                }

                viewModelTimeVisibleGetValue = !viewModelHasTotalViewModelNameVisibleGet ? View.GONE : View.VISIBLE;
            }
            if ((flags & 0x64000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeText
                    viewModelNameGet = viewModel.getTimeText();
                }
                this.updateRegistration(14, viewModelNameGet);

                if (viewModelNameGet != null) {
                    // read viewModel.timeText.get()
                    viewModelTimeValue = viewModelNameGet.get();
                }
            }
            if ((flags & 0x68000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.actionText
                    viewModelNameGet = viewModel.getActionText();
                }
                this.updateRegistration(15, viewModelNameGet);

                if (viewModelNameGet != null) {
                    // read viewModel.actionText.get()
                    viewModelAddressValue = viewModelNameGet.get();
                }
            }
            if ((flags & 0x70000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.detailText
                    viewModelNameGet = viewModel.getDetailText();
                }
                this.updateRegistration(16, viewModelNameGet);

                if (viewModelNameGet != null) {
                    // read viewModel.detailText.get()
                    viewModelRemarkValue = viewModelNameGet.get();
                }
            }
        }
        if ((flags & 0x60000L) != 0) {

            ClickBindingAdapter.setOnClick(this.imageView, viewModelOnImageClickCommand);
            ClickBindingAdapter.setOnClick(this.rlAddress, viewModelOnAddressClickCommand);
            ClickBindingAdapter.setOnClick(this.tvDate, viewModelOnDateClickCommand);
            ClickBindingAdapter.setOnClick(this.tvTime, viewModelOnTimeClickCommand);
            ClickBindingAdapter.setOnClick(this.tvTotal, viewModelOnTotalClickCommand);
        }
        if ((flags & 0x60080L) != 0) {

            BackgroundBindingAdapter.setBackground(this.imageView, viewModelOrderTypeGetValue);
        }
        if ((flags & 0x60020L) != 0) {

            this.imageView.setVisibility(imageViewVisibility);
        }
        if ((flags & 0x60040L) != 0) {

            RecyclerBindingAdapter.setAdapter(this.itemsRecycler, AdapterFactory.from(itemsSource), viewModelItemsItemBinding, null, null, null, null);
        }
        if ((flags & 0x60010L) != 0) {

            ImageBindingAdapter.loadImage(this.statusImage, viewModelDetailValue);
        }
        if ((flags & 0x60008L) != 0) {

            this.llDelivery.setVisibility(viewModelItemsVisibleGetValue);
        }
        if ((flags & 0x60100L) != 0) {

            this.rlPayment.setVisibility(viewModelPaymentVisibleGetValue);
        }
        if ((flags & 0x60001L) != 0) {

            this.rlRemark.setVisibility(viewModelAddressVisibleGetValue);
        }
        if ((flags & 0x60004L) != 0) {

            TextBindingAdapter.setText(this.tvDate, viewModelDateValue);
        }
        if ((flags & 0x60200L) != 0) {

            this.tvDate.setVisibility(viewModelDateVisibleGetValue);
        }
        if ((flags & 0x64000L) != 0) {

            TextBindingAdapter.setText(this.tvTime, viewModelTimeValue);
        }
        if ((flags & 0x61000L) != 0) {

            this.tvTime.setVisibility(viewModelCancelVisibleGetValue);
        }
        if ((flags & 0x62000L) != 0) {

            this.tvTotal.setVisibility(viewModelTimeVisibleGetValue);
        }
        if ((flags & 0x60400L) != 0) {

            TextBindingAdapter.setText(this.nameText, viewModelTotalValue);
        }
        if ((flags & 0x60800L) != 0) {

            TextBindingAdapter.setText(this.priceText, viewModelPriceValue);
        }
        if ((flags & 0x70000L) != 0) {

            TextBindingAdapter.setText(this.detailText, viewModelRemarkValue);
        }
        if ((flags & 0x60002L) != 0) {

            RecyclerBindingAdapter.setAdapter(this.listRecycler, AdapterFactory.from(observableList), viewModelListItemBinding, null, null, null, null);
        }
        if ((flags & 0x68000L) != 0) {

            TextBindingAdapter.setText(this.actionText, viewModelAddressValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeField0((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeField1((BindableList<Object>) object, fieldId);
            case 2:
                return this.onChangeField2((ObservableField<String>) object, fieldId);
            case 3:
                return this.onChangeField3((ObservableBoolean) object, fieldId);
            case 4:
                return this.onChangeField4((ObservableField<String>) object, fieldId);
            case 5:
                return this.onChangeField5((ObservableBoolean) object, fieldId);
            case 6:
                return this.onChangeField6((BindableList<Object>) object, fieldId);
            case 7:
                return this.onChangeField7((ObservableBoolean) object, fieldId);
            case 8:
                return this.onChangeField8((ObservableBoolean) object, fieldId);
            case 9:
                return this.onChangeField9((ObservableBoolean) object, fieldId);
            case 10:
                return this.onChangeField10((ObservableField<String>) object, fieldId);
            case 11:
                return this.onChangeField11((ObservableField<String>) object, fieldId);
            case 12:
                return this.onChangeField12((ObservableBoolean) object, fieldId);
            case 13:
                return this.onChangeField13((ObservableBoolean) object, fieldId);
            case 14:
                return this.onChangeField14((ObservableField<String>) object, fieldId);
            case 15:
                return this.onChangeField15((ObservableField<String>) object, fieldId);
            case 16:
                return this.onChangeField16((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeField0(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField1(BindableList<Object> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField2(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField3(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField4(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField5(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField6(BindableList<Object> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField7(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField8(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField9(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField10(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField11(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField12(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField13(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField14(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField15(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField16(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setViewModel((OrderDetailsActivity.OrderDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderDetailsActivity.OrderDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20000L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

}
