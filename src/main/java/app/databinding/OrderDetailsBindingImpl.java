/*
 * Concrete binding for an order item row that copies an OrderDetailsActivity.OrderItemViewModel's
 * observable fields into text, image, visibility, click and RecyclerView adapter settings. A long
 * dirty mask records pending work: setViewModel, onFieldChange and invalidateAll set bits and
 * request a rebind, and hasPendingBindings reports any nonzero mask. executeBindings clears the
 * mask and then rebinds every view, whichever bit was set. Each observable it reads is registered
 * under a local id from 0 to 13, so a later change to that field re-enters this cycle.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BackgroundBindingAdapter;
import textbinding.TextBindingAdapter;
import click.ClickBindingAdapter;
import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.OrderDetailsActivity;
import image.ImageBindingAdapter;
import recyclerbinding.AdapterFactory;
import recyclerbinding.RecyclerBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class OrderDetailsBindingImpl extends OrderDetailsBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Places the views with these layout ids in slots 16 and 17 of the bindings array, which the
     * constructor passes to the superclass.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * The -1 start only matters until invalidateAll overwrites it at the end of construction.
     */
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
        // mapBindings collects the layout's views into an 18-slot array, and the private
        // constructor then reads each slot by a fixed index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, includes, viewsWithIds));
    }

    private OrderDetailsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // 17 is the number of local observable slots the superclass allocates; this class
        // registers ids 0 to 13.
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
        // setRootTag links the root view back to this binding, and invalidateAll schedules the
        // first full bind.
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
            // 262144 is 1L << 18, above the field bits 0 to 13 and the view-model bit 17, and
            // marks a full refresh.
            this.dirtyFlags = 262144L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared before the model is read, so a change reported during binding
            // sets a new bit and leads to another pass.
            this.dirtyFlags = 0L;
        }
        OrderDetailsActivity.OrderItemViewModel viewModel = this.viewModel;
        // With no model the method stops here, and the views keep their last values.
        if (viewModel == null) {
            return;
        }
        // Each call attaches a listener to one observable under the given local id, and that id
        // reaches onFieldChange on change; for example, a new title arrives as id 3.
        this.updateRegistration(0, viewModel.getShowArrow());
        this.updateRegistration(1, viewModel.getShowExtras());
        this.updateRegistration(2, viewModel.getPicPath());
        this.updateRegistration(3, viewModel.getTitle());
        this.updateRegistration(4, viewModel.getPrice());
        this.updateRegistration(5, viewModel.getSpec());
        this.updateRegistration(6, viewModel.getNum());
        this.updateRegistration(7, viewModel.getHasExtras());
        this.updateRegistration(8, viewModel.getHasGifts());
        this.updateRegistration(9, viewModel.getHasServices());
        this.updateRegistration(10, viewModel.getAftersaleStatus());
        this.updateRegistration(11, viewModel.getShowAftersale());
        this.updateRegistration(12, viewModel.getRefuseTipText());
        this.updateRegistration(13, viewModel.getSellerRefused());
        ImageBindingAdapter.loadImage(this.statusImage, viewModel.getPicPath().get());
        TextBindingAdapter.setText(this.nameText, viewModel.getTitle().get());
        TextBindingAdapter.setText(this.priceText, viewModel.getPrice().get());
        TextBindingAdapter.setText(this.detailText, viewModel.getSpec().get());
        TextBindingAdapter.setText(this.actionText, viewModel.getNum().get());
        ClickBindingAdapter.setOnClick(this.rlAddress, viewModel.getGoodsCommand());
        this.imageView.setVisibility(viewModel.getHasExtras().get() ? View.VISIBLE : View.GONE);
        // The arrow flag chooses between two drawable resources for this view's background.
        BackgroundBindingAdapter.setBackground(this.imageView, AppCompatResources.getDrawable(this.imageView.getContext(), viewModel.getShowArrow().get() ? 2131230817 : 2131230815));
        ClickBindingAdapter.setOnClick(this.imageView, viewModel.getToggleCommand());
        this.rlRemark.setVisibility(viewModel.getShowExtras().get() ? View.VISIBLE : View.GONE);
        this.llDelivery.setVisibility(viewModel.getHasGifts().get() ? View.VISIBLE : View.GONE);
        // Gift and service lists each get an adapter built from the model's item binding, with the
        // four trailing arguments passed as null.
        RecyclerBindingAdapter.setAdapter(this.itemsRecycler, AdapterFactory.from(viewModel.getGiftItemBinding()), viewModel.getGiftItems(), null, null, null, null);
        this.rlPayment.setVisibility(viewModel.getHasServices().get() ? View.VISIBLE : View.GONE);
        RecyclerBindingAdapter.setAdapter(this.listRecycler, AdapterFactory.from(viewModel.getServiceItemBinding()), viewModel.getServiceItems(), null, null, null, null);
        TextBindingAdapter.setText(this.tvDate, viewModel.getAftersaleStatus().get());
        this.tvDate.setVisibility(viewModel.getShowAftersale().get() ? View.VISIBLE : View.GONE);
        ClickBindingAdapter.setOnClick(this.tvDate, viewModel.getAftersaleCommand());
        TextBindingAdapter.setText(this.tvTime, viewModel.getRefuseTipText().get());
        this.tvTime.setVisibility(viewModel.getSellerRefused().get() ? View.VISIBLE : View.GONE);
        ClickBindingAdapter.setOnClick(this.tvTime, viewModel.getComplaintCommand());
        // The seller-refused flag shows or hides tvTime and tvTotal together, while each view gets
        // its own click command.
        this.tvTotal.setVisibility(viewModel.getSellerRefused().get() ? View.VISIBLE : View.GONE);
        ClickBindingAdapter.setOnClick(this.tvTotal, viewModel.getAftersaleDetailCommand());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Sets bit localFieldId without checking fieldId; for example, id 4 (price) sets 0x10.
            // Returning true tells the superclass to request a rebind.
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted, and any other id returns false.
        if (1 == variableId) {
            this.setViewModel((OrderDetailsActivity.OrderItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderDetailsActivity.OrderItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 17 records the model swap, notifyPropertyChanged(1) tells listeners about the
            // bindable viewModel property, and requestRebind schedules executeBindings.
            this.dirtyFlags |= 0x20000L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

}
