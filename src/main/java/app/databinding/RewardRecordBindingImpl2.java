/*
 * Concrete binding for a layout that shows a RewardRecordActivity.RecordItem. It maps twelve views
 * from the inflated layout, keeps six of them itself, and copies eight ObservableField<String>
 * values into seven text views and one image. setViewModel, invalidateAll and the per-field change
 * callbacks each set bits in mDirtyFlags, and requestRebind schedules executeBindings.
 * executeBindings then clears the mask and refreshes only the views whose bits were set. Through
 * updateRegistration the binding stays subscribed to the current item's eight fields, so a later
 * set() on any of them leads to onFieldChange and another pass.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import textbinding.TextBindingAdapter;
import com.talletia.zmall.ui.activity.RewardRecordActivity;
import image.ImageBindingAdapter;

public class RewardRecordBindingImpl2 extends RewardRecordBinding2 {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 11 of the array filled by mapBindings, for views that are
     * located but not bound to data.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView amountView;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final TextView titleView;
    /**
     * Bits 0 to 7 (values 1 to 128) mark changes to the observed fields with local ids 0 to 7; bit
     * 8 (256) marks a new view model and bit 9 (512) a full invalidation, so 1023 covers every
     * bit. Each field's mask is its own bit plus 768, for example 770 = 2 + 256 + 512.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297171, 9);
        sViewsWithIds.put(2131296840, 10);
        sViewsWithIds.put(2131297260, 11);
    }

    /**
     * The count of 12 sizes the array that mapBindings fills with the views found in the
     * hierarchy, one per slot from 0 to 11.
     */
    public RewardRecordBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private RewardRecordBindingImpl2(
            DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 8 is the number of local observable fields and matches the eight registrations in
        // executeBindings; the remaining arguments are views handed to the superclass.
        super(
                bindingComponent,
                view,
                8,
                (LinearLayout) objects[10],
                (ImageView) objects[3],
                (TextView) objects[6],
                (TextView) objects[9],
                (TextView) objects[11],
                (TextView) objects[4]);
        // Overwritten straight away by invalidateAll below, which leaves only bit 9 set.
        mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        iconImage.setTag(null);
        rootLayout = (RelativeLayout) objects[0];
        rootLayout.setTag(null);
        titleView = (TextView) objects[1];
        titleView.setTag(null);
        priceView = (TextView) objects[2];
        priceView.setTag(null);
        timeView = (TextView) objects[5];
        timeView.setTag(null);
        statusView = (TextView) objects[7];
        statusView.setTag(null);
        amountView = (TextView) objects[8];
        amountView.setTag(null);
        titleText.setTag(null);
        amountText.setTag(null);
        setRootTag(view);
        // Requests the first full pass, so every view is filled once the layout is attached.
        invalidateAll();
    }

    /**
     * Handles change callbacks for local field 0. fieldId 0 is what an ObservableField reports
     * when its value is set; in that case bit 0 is marked and true tells the base class a rebind
     * is needed. The methods for bits 1 to 7 follow the same pattern with their own bit.
     */
    private boolean onChangeFieldBit0(
            ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFieldBit1(
            ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFieldBit2(
            ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFieldBit3(
            ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFieldBit4(
            ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFieldBit5(
            ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFieldBit6(
            ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 7 (128) is the highest field bit, because 256 and 512 are reserved for the model and
     * full invalidation.
     */
    private boolean onChangeFieldBit7(
            ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String shopName;
        String time;
        String icon;
        String points;
        String title;
        String multiplier;
        String subtitle;
        String note;
        RewardRecordActivity.RecordItem field;
        // The flags are read and cleared under the lock, so a change that arrives during this pass
        // sets a new bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Values stay null when the model or one of its fields is null, and the views then receive
        // null.
        shopName = null;
        time = null;
        icon = null;
        points = null;
        title = null;
        multiplier = null;
        subtitle = null;
        note = null;
        field = mViewModel;
        // 1023 tests for any pending bit; when it is zero, nothing is read or registered.
        if ((dirtyFlags & 1023L) != 0) {
            // Mask 769 = 1 + 768. If only the time field changed, the flags are 2 and 2 & 769 = 0,
            // so this block is skipped; the matching view update below uses the same mask and is
            // skipped as well.
            if ((dirtyFlags & 769L) != 0) {
                ObservableField<String> shopNameField = null;
                if (field != null) {
                    shopNameField = field.getShopName();
                }
                // Subscribes local field 0 to the current item's field and replaces any earlier
                // registration under that id. Passing null, when the model or its field is null,
                // drops the subscription.
                updateRegistration(0, shopNameField);
                if (shopNameField != null) {
                    shopName = shopNameField.get();
                }
            }
            if ((dirtyFlags & 770L) != 0) {
                ObservableField<String> timeField = null;
                if (field != null) {
                    timeField = field.getTime();
                }
                updateRegistration(1, timeField);
                if (timeField != null) {
                    time = timeField.get();
                }
            }
            if ((dirtyFlags & 772L) != 0) {
                ObservableField<String> nameField = null;
                if (field != null) {
                    nameField = field.getName();
                }
                updateRegistration(2, nameField);
                if (nameField != null) {
                    // The item's name value is the one handed to the image loader further down.
                    icon = nameField.get();
                }
            }
            if ((dirtyFlags & 776L) != 0) {
                ObservableField<String> pointsField = null;
                if (field != null) {
                    pointsField = field.getPoints();
                }
                updateRegistration(3, pointsField);
                if (pointsField != null) {
                    points = pointsField.get();
                }
            }
            if ((dirtyFlags & 784L) != 0) {
                ObservableField<String> titleField = null;
                if (field != null) {
                    titleField = field.getTitle();
                }
                updateRegistration(4, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
            if ((dirtyFlags & 800L) != 0) {
                ObservableField<String> multiplierField = null;
                if (field != null) {
                    multiplierField = field.getMultiplier();
                }
                updateRegistration(5, multiplierField);
                if (multiplierField != null) {
                    multiplier = multiplierField.get();
                }
            }
            if ((dirtyFlags & 832L) != 0) {
                ObservableField<String> subtitleField = null;
                if (field != null) {
                    subtitleField = field.getSubtitle();
                }
                updateRegistration(6, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                }
            }
            if ((dirtyFlags & 896L) != 0) {
                ObservableField<String> noteField = null;
                if (field != null) {
                    noteField = field.getNote();
                }
                updateRegistration(7, noteField);
                if (noteField != null) {
                    note = noteField.get();
                }
            }
        }
        // Views are written only after all values have been read, and each uses the same mask as
        // its read step, so no view is set from a value that was skipped above. The mapping is
        // name to iconImage, title to titleView, subtitle to priceView, points to timeView, time
        // to statusView, note to amountView, multiplier to titleText and shopName to amountText.
        if ((dirtyFlags & 772L) != 0) {
            ImageBindingAdapter.loadImage(iconImage, icon);
        }
        if ((dirtyFlags & 784L) != 0) {
            TextBindingAdapter.setText(titleView, title);
        }
        if ((dirtyFlags & 832L) != 0) {
            TextBindingAdapter.setText(priceView, subtitle);
        }
        if ((dirtyFlags & 776L) != 0) {
            TextBindingAdapter.setText(timeView, points);
        }
        if ((dirtyFlags & 770L) != 0) {
            TextBindingAdapter.setText(statusView, time);
        }
        if ((dirtyFlags & 896L) != 0) {
            TextBindingAdapter.setText(amountView, note);
        }
        if ((dirtyFlags & 800L) != 0) {
            TextBindingAdapter.setText(titleText, multiplier);
        }
        if ((dirtyFlags & 769L) != 0) {
            TextBindingAdapter.setText(amountText, shopName);
        }
    }

    /**
     * True whenever any dirty bit is still set, including right after construction and before the
     * first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The base class calls this with the local id used in updateRegistration, and each id is sent
     * to its own bit setter. Ids outside 0 to 7 report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only ObservableField<String> instances are registered under these ids, so the
                // unchecked cast matches what was registered.
                return onChangeFieldBit0((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeFieldBit1((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeFieldBit2((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeFieldBit3((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeFieldBit4((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeFieldBit5((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeFieldBit6((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeFieldBit7((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Variable id 1 is the view model; passing an object that is not a RecordItem throws
     * ClassCastException. False for any other id signals that the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean hasChanged = true;
        if (1 == variableId) {
            setViewModel((RewardRecordActivity.RecordItem) object);
        } else {
            hasChanged = false;
        }
        return hasChanged;
    }

    /**
     * Replaces any pending bits with bit 9, which every mask in executeBindings includes, so the
     * next pass re-reads all fields and refreshes all views.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    /**
     * Setting bit 8 forces every field to be re-registered and redrawn, because the new item's
     * fields differ from those of the old one.
     */
    public void setViewModel(@Nullable RewardRecordActivity.RecordItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        // Notifies listeners of bindable property 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
