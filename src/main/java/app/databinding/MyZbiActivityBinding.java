/*
 * Binds a layout of four TextViews inside a root RelativeLayout to an ItemModel. setViewModel
 * stores the model and sets bit 0x20. executeBindings registers the model's five observables, one
 * ObservableInt and four string fields, under local IDs 0 to 4, and onFieldChange turns later sets
 * into bits 0x1 to 0x10. Each pass snapshots and clears the flags, rereads the values whose field
 * bit, model bit or invalidate bit is set, and writes them out: color and subtitle to tvFirst,
 * content to tvSecond, title to tvThird and hint to tvFourth.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talletia.zmall.ui.activity.MyZbiActivity;

public class MyZbiActivityBinding extends MyZbiBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null table means no view is looked up by ID. The root and all four TextViews are found
        // by their tags, which gives the 5 slots passed to mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public MyZbiActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyZbiActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to super reserves local observer IDs 0 to 4, one for each observable read
        // in executeBindings.
        super(bindingComponent, root, 5
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.rootLayout.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.tvThird.setTag(null);
        this.tvFourth.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is flag 6, and every read mask includes it. For example, 0x64 & 0x40 is
            // non-zero, so a full invalidation rereads and rewrites all five values.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textColor
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.hint
        flag 4 (0x10L): viewModel.content
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing the flags under the lock keeps any change that arrives
            // during the view writes as a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.textColor
        androidx.databinding.ObservableInt viewModelTextColor = null;
        // viewModel.title
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        // viewModel.subtitle
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        // viewModel.hint
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        // viewModel.content
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        // viewModel.title != null ? viewModel.title.get() : null
        java.lang.String viewModelTitleGet = null;
        // viewModel
        MyZbiActivity.ItemModel viewModel = model;
        // viewModel.subtitle != null ? viewModel.subtitle.get() : null
        java.lang.String viewModelSubtitleGet = null;
        // viewModel.textColor != null ? viewModel.textColor.get() : 0
        int viewModelTextColorGet = 0;
        // viewModel.hint != null ? viewModel.hint.get() : null
        java.lang.String viewModelHintGet = null;
        // viewModel.content != null ? viewModel.content.get() : null
        java.lang.String viewModelContentGet = null;

        // 0x7f spans all seven flags, so when none is set, neither the reads nor the view writes
        // run.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.getTextColor();
                    }
                    // Registering slot 0 on the color field makes a later set on it mark bit 0x1
                    // through onFieldChange. A null model registers null, which drops the previous
                    // listener.
                    updateRegistration(0, viewModelTextColor);


                    // With no model or no color field the value stays 0, and the write below
                    // passes 0 to setTextColor, which is a fully transparent color.
                    if (viewModelTextColor != null) {
                        // read viewModel.textColor.get()
                        viewModelTextColorGet = viewModelTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
                    updateRegistration(3, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.hint.get()
                        viewModelHintGet = viewModelHint.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    updateRegistration(4, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // tvFirst can be written twice in one pass, its color here and its text from subtitle
            // below. Each write depends on its own bit, so a subtitle change (0x4) leaves the
            // color untouched.
            this.tvFirst.setTextColor(viewModelTextColorGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.tvFirst, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.tvSecond, viewModelContentGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tvThird, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.tvFourth, viewModelHintGet);
        }
    }

    private boolean onChangeViewModelTextColor(ObservableInt viewModelTextColor, int fieldId) {
        // fieldId 0 is what ObservableInt and ObservableField report when set. Returning true asks
        // the framework to schedule a rebind, and bit 0x1 limits that pass to the color read under
        // mask 0x61.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(ObservableField<String> viewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<String> viewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the registration slots used in executeBindings: 0 color, 1 title, 2
        // subtitle, 3 hint, 4 content. Any other local ID returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 1 is recognised. Any other ID returns false without touching the model.
        if (1 == variableId) {
            setViewModel((MyZbiActivity.ItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyZbiActivity.ItemModel ViewModel) {
        // model is read once at the start of executeBindings, so the new model reaches the views
        // on the next pass.
        this.model = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in all five read masks (0x61, 0x62, 0x64, 0x68, 0x70), so a new model
            // refreshes all four views and moves every registration to its fields.
            mDirtyFlags |= 0x20L;
        }
        // Observers of the binding learn that property 1 changed, and requestRebind then schedules
        // the pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
