/*
 * Binds one order-details row from an OrderDetailsActivity.ServiceItemViewModel: five observable
 * strings fill four text views and an image, and a click command is attached to the root layout.
 * Observable changes and setViewModel only set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings takes and clears the bits and writes only the views whose bits
 * were set. Bits 0x1 to 0x10 are the five observable slots, 0x20 a new view model and 0x40 a full
 * invalidation, and each block's mask is its own bit plus 0x60.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import command.BindingCommand;
import click.ClickBindingAdapter;
import image.ImageBindingAdapter;

import com.talletia.zmall.BR;
import com.talletia.zmall.ui.activity.OrderDetailsActivity;

/**
 * Extends ItemOrderDetailsBinding, which holds the five view references and the viewModel field
 * read by executeBindings.
 */
public class OrderDetailsActivityBinding extends ItemOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views, so mapBindings finds every view through its
        // binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mBoundView0;

    /**
     * Holds every bit set only until the constructor's invalidateAll sets it to 0x40.
     */
    private long mDirtyFlags = -1L;
    public OrderDetailsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root RelativeLayout, indices 1 to 5 the views with binding
        // expressions.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderDetailsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.mBoundView0 = (RelativeLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.priceText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x40 lies inside every mask in executeBindings, so it forces every view to be
            // rewritten on the next pass.
            mDirtyFlags = 0x40L;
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
        // Slots follow the updateRegistration calls in executeBindings: 0 getTitle, 1 getNum, 2
        // getSpec, 3 getPicPath, 4 getPrice; whatever a handler is called, the bit it sets reruns
        // that slot's block. True asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onDateChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onTimeChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onAddressChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all notifications, as sent by ObservableField.set, mark the slot dirty; other
     * property ids return false.
     */
    private boolean onTitleChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDateChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes arriving during the pass raise bits for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailsActivity.ServiceItemViewModel viewModel = this.viewModel;
        // Starts as null because the price block below has no else branch; when 0x70 is clear it
        // stays null, and priceText is not written in that case anyway.
        String viewModelTime = null;
        BindingCommand viewModelOnPay;
        String viewModelTitle;
        String viewModelAddress;
        String viewModelDate;
        String viewModelSubtitle;

        if ((dirtyFlags & 0x7fL) != 0) {
            // read viewModel.onPay
            viewModelOnPay = (dirtyFlags & 0x60L) != 0 && viewModel != null ? viewModel.getCommand() : null;
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    // read viewModel.title
                    field = viewModel.getTitle();
                } else {
                    field = null;
                }
                updateRegistration(0, field);
                if (field != null) {
                    viewModelTitle = field.get();
                } else {
                    viewModelTitle = null;
                }
            } else {
                viewModelTitle = null;
            }
            // getNum's value ends up in hintText.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    // read viewModel.address
                    field = viewModel.getNum();
                } else {
                    field = null;
                }
                updateRegistration(1, field);
                if (field != null) {
                    viewModelAddress = field.get();
                } else {
                    viewModelAddress = null;
                }
            } else {
                viewModelAddress = null;
            }
            // getSpec feeds subtitleText, and the getPicPath block below feeds iconImage through
            // loadImage.
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    // read viewModel.date
                    field = viewModel.getSpec();
                } else {
                    field = null;
                }
                updateRegistration(2, field);
                if (field != null) {
                    viewModelDate = field.get();
                } else {
                    viewModelDate = null;
                }
            } else {
                viewModelDate = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    field = viewModel.getPicPath();
                } else {
                    field = null;
                }
                updateRegistration(3, field);
                if (field != null) {
                    viewModelSubtitle = field.get();
                } else {
                    viewModelSubtitle = null;
                }
            } else {
                viewModelSubtitle = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    // read viewModel.time
                    field = viewModel.getPrice();
                } else {
                    field = null;
                }
                updateRegistration(4, field);
                if (field != null) {
                    viewModelTime = field.get();
                }
            }
        } else {
            // No tracked bit is set, so every apply step below also finds its mask clear and these
            // nulls reach no view.
            viewModelTime = null;
            viewModelOnPay = null;
            viewModelTitle = null;
            viewModelAddress = null;
            viewModelDate = null;
            viewModelSubtitle = null;
        }
        // Each view is written only when its field's bit, 0x20 or 0x40 is set; a null view model
        // or null field writes null.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDate);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ImageBindingAdapter.loadImage(this.iconImage, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The command is attached to the root layout, so the whole row is the click target.
            ClickBindingAdapter.bindClick(this.mBoundView0, viewModelOnPay);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelTime);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelAddress);
        }
    }
    // set viewModel in the binding
    public void setViewModel(@Nullable OrderDetailsActivity.ServiceItemViewModel ViewModel) {
        // Stores the reference; 0x20 makes the next pass reread every field and re-register all
        // five slots on the new view model's observables, while notifyPropertyChanged(1) reports
        // variable 1 to listeners on this binding.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is handled, cast to ServiceItemViewModel; any other id returns false
        // and leaves the binding unchanged.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((OrderDetailsActivity.ServiceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
