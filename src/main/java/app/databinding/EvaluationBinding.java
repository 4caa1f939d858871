/*
 * Binds an evaluation view model to a RelativeLayout root and one ImageView. The view model's
 * getName() and getScore() observables are registered as field slots 0 and 1. A change in either
 * one, a new view model from setEvaluationViewModel, or invalidateAll each sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots the bits, re-reads only what
 * they call for, attaches the click command to the root and reloads the image from the title text
 * and the count.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.MyEvaluationActivity;

public class EvaluationBinding extends MyEvaluationActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final ImageView imageView;
    // One bit per observed field and variable; the highest bit forces a full rebind.
    private long mDirtyFlags = -1L;

    public EvaluationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EvaluationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 field slots: 0 for the title ObservableField and 1 for the count
        // ObservableInt. This count must match the cases in onFieldChange and the
        // updateRegistration calls.
        super(bindingComponent, root, 2
        );
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // mapBindings was asked for 2 slots: 0 is the root and 1 is this ImageView.
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    /**
     * fieldId 0 is the whole-value notification an ObservableField sends when it is set. It sets
     * bit 0x1, and returning true lets the base class request a rebind; any other id is ignored.
     */
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the title handler, but for slot 1, and sets bit 0x2.
     */
    private boolean onCountChanged(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration, so case 0 must stay the
        // title and case 1 the count.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are 0x1 title changed, 0x2 count changed, 0x4 view model replaced and 0x8 full
        // rebind. Reading and clearing them under the lock means a change that arrives mid-pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCount = 0;
        java.lang.String viewModelTitleGetValue = null;
        MyEvaluationActivity.MyEvaluationViewModel viewModel = evaluationItem;
        command.BindingCommand viewModelClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableInt viewModelCount1 = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc covers only a replaced view model or a full rebind, so a title or count change
            // alone keeps the current click listener.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.click
                        viewModelClick = viewModel.getClickCommand();
                    }
            }

                // Title and count are re-read on any dirty bit; they come from getName() and
                // getScore() respectively.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getName();
                    // read viewModel.count
                    viewModelCount1 = viewModel.getScore();
                }
                // updateRegistration moves each slot's listener to the observable just read, or
                // drops it when that observable is null. Later changes then route through
                // onFieldChange.
                updateRegistration(0, viewModelTitle);
                updateRegistration(1, viewModelCount1);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGetValue = viewModelTitle.get();
                }
                // With a null view model or a null count, viewModelCount stays 0 and the title
                // value stays null for the image call.
                if (viewModelCount1 != null) {
                    // read viewModel.count.get()
                    viewModelCount = viewModelCount1.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            click.ClickBindingAdapter.setOnClick(this.layoutRoot, viewModelClick);
        }
        // For example, setting the count raises 0x2. Since 0x2 & 0xf is non-zero, the image
        // reloads with the current title and the new count; since 0x2 & 0xc is zero, the click
        // listener is not reset.
        if ((dirtyFlags & 0xfL) != 0) {

            image.ImageBindingAdapter.loadImageWithCount(this.imageView, viewModelTitleGetValue, viewModelCount);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls inside every mask in executeBindings, so the next pass reads and writes
            // everything.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the view model's variable id; other ids return false.
        if (1 == variableId) {
            setEvaluationViewModel((MyEvaluationActivity.MyEvaluationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvaluationViewModel(@Nullable MyEvaluationActivity.MyEvaluationViewModel EvaluationViewModel) {
        // evaluationItem is the superclass field that executeBindings reads.
        this.evaluationItem = EvaluationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners on this binding that variable 1 changed. The pass that follows
        // re-reads the click command, title and count because bit 0x4 is set.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
