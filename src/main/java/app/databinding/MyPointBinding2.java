/*
 * Concrete binding for a MyPointActivity.PointItem layout: it observes five values of the item, an
 * ObservableInt text color and four ObservableField<String> texts, and writes them into four
 * TextViews. Each observable is registered at a slot 0 to 4; a change reaches onFieldChange, which
 * sets that slot's dirty bit, while setViewModel and markAllDirty set bits that cover every slot.
 * executeBindings then takes and clears the bits, re-reads only the observables whose mask
 * matches, re-registers their listeners and updates the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.MyPointActivity;

public class MyPointBinding2 extends MyPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root view of the layout, held privately because only the four text views are exposed through
     * the base class.
     */
    @NonNull
    private final RelativeLayout mRootLayout;

    // One dirty bit per observed field (0x1..0x10), 0x20 for the view model, 0x40 for a full rebind
    private long mDirtyFlags = -1;

    public MyPointBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five array slots: the root at 0 and the four text views at 1 to 4; sViewsWithIds is null
        // because every view is found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MyPointBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the count of observed fields, one per slot 0 to 4 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 5 ,
                (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]
                , (TextView) bindings[1]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Tags that mapBindings read are cleared once each view is held in a field.
        this.mRootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    /**
     * 0x40 is part of every mask in executeBindings, so the next pass re-reads all five
     * observables and rewrites every view.
     */
    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. For example, a change to the
        // observable registered at slot 2, which comes from getPointsText, lands in
        // onChangeViewModelDesc and sets bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDesc((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        // fieldId 0 means the whole observable value changed; any other property id returns false
        // and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesc(ObservableField<String> ViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id returns false so the caller knows this
        // binding does not accept it.
        if (1 == variableId) {
            setViewModel((MyPointActivity.PointItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MyPointActivity.PointItem ViewModel) {
        // The field is assigned before the dirty bit so the next executeBindings reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask, so a new model re-reads all five observables and moves their
            // listeners off the old model's fields.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners of this binding that bindable property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a field change arriving during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyPointActivity.PointItem viewModel = this.viewModel;
        // Defaults used when the model or an observable is null: color 0 and null text.
        int ViewModelTextColorGet = 0;
        String ViewModelNameGet = null;
        String ViewModelDescGet = null;
        String ViewModelSubtitleGet = null;
        String ViewModelTitleGet = null;

        // 0x7f is the union of all seven bits; when none is set, no observable is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 covers the full rebind, a new model, or a slot 0 change. For example,
            // dirtyFlags 0x1 passes only this test, so only the text color is re-read.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableInt ViewModelTextColor = null;
                if (viewModel != null) {
                    ViewModelTextColor = viewModel.getTextColor();
                }
                // Registers a listener on this observable at slot 0, replacing any earlier one;
                // null just removes the old listener.
                updateRegistration(0, ViewModelTextColor);
                if (ViewModelTextColor != null) {
                    ViewModelTextColorGet = ViewModelTextColor.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> ViewModelName = null;
                if (viewModel != null) {
                    // Slot 1 is fed from getDescription, and its value goes to thirdText below.
                    ViewModelName = viewModel.getDescription();
                }
                updateRegistration(1, ViewModelName);
                if (ViewModelName != null) {
                    ViewModelNameGet = ViewModelName.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> ViewModelDesc = null;
                if (viewModel != null) {
                    // Slot 2 reads getPointsText; its value becomes firstText's text.
                    ViewModelDesc = viewModel.getPointsText();
                }
                updateRegistration(2, ViewModelDesc);
                if (ViewModelDesc != null) {
                    ViewModelDescGet = ViewModelDesc.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> ViewModelSubtitle = null;
                if (viewModel != null) {
                    // Slot 3 reads getDateText, which ends up in fourthText.
                    ViewModelSubtitle = viewModel.getDateText();
                }
                updateRegistration(3, ViewModelSubtitle);
                if (ViewModelSubtitle != null) {
                    ViewModelSubtitleGet = ViewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> ViewModelTitle = null;
                if (viewModel != null) {
                    // Slot 4 reads getPointId, which ends up in secondText.
                    ViewModelTitle = viewModel.getPointId();
                }
                updateRegistration(4, ViewModelTitle);
                if (ViewModelTitle != null) {
                    ViewModelTitleGet = ViewModelTitle.get();
                }
            }
        }
        // View writes use the same masks as the reads, so a view is touched only when its source
        // was re-read; firstText receives both the slot 0 color and the slot 2 text.
        if ((dirtyFlags & 0x61L) != 0) {
                this.firstText.setTextColor(ViewModelTextColorGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, ViewModelDescGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, ViewModelNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, ViewModelSubtitleGet);
        }
    }
}
