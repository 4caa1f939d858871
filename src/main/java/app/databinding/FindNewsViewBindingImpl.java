/*
 * Binds an article view model's three observable strings to three text views, rebinding only the
 * views whose source changed. setViewModel and the onChangeFieldAt methods set bits in dirtyFlags
 * under a lock and then schedule a rebind. executeBindings later copies and clears those bits,
 * re-reads the matching ObservableField values, re-registers listeners on them and writes the
 * text. The constructor ends with invalidateAll so that the first pass binds every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import textbinding.TextBindingAdapter;
import com.talletia.zmall.ui.activity.FindNewsViewActivity;

public class FindNewsViewBindingImpl extends FindNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296406, 4);
        sViewsWithIds.put(2131296583, 5);
        sViewsWithIds.put(2131297863, 6);
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView tvContent;
    // onDirty flags
    private long dirtyFlags = -1L;

    public FindNewsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots in all. Slot 0 is the root LinearLayout, slots 1 to 3 are the tagged text
        // views, and slots 4 to 6 come from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private FindNewsViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the number of local observable slots. It matches the three updateRegistration
        // calls in executeBindings.
        super(bindingComponent, view, 3
                , (android.view.View) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (com.talletia.zmall.webview.BaseWebView) bindings[6]
                );
        // mapBindings has already read these tags, so they are cleared. setRootTag then records
        // this binding on the root view.
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvContent.setTag(null);
        setRootTag(view);
        // Overwrites the initial -1 with bit 16 alone. This is enough for the first pass, because
        // every mask in executeBindings contains bit 16.
        invalidateAll();
    }

    /**
     * Bit 16 stands for a full rebind. Each per-field mask in executeBindings includes it, so all
     * three fields are re-read.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed. The bit can
            // come from a field, a new view model or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Other ids return false. For id 2, a non-matching object
        // fails the cast with ClassCastException.
        if (2 == variableId) {
            setViewModel((com.talletia.zmall.ui.activity.FindNewsViewActivity.ArticleFields) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.FindNewsViewActivity.ArticleFields ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 8 marks the view model itself as replaced. Every per-field mask includes it, so
            // all three fields are fetched again from the new object.
            dirtyFlags |= 8;
        }
        // Notifies listeners of variable id 2, the same id that setVariable routes here, before
        // the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * @return true if the field data has been changed any of them and need a re-bind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observableObj, int fieldId) {
        // The local id is the slot given to updateRegistration: 0 is the title field, 1 the time
        // field and 2 the source field. Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldAt0((ObservableField<String>) observableObj, fieldId);
            case 1 :
                return onChangeFieldAt1((ObservableField<String>) observableObj, fieldId);
            case 2 :
                return onChangeFieldAt2((ObservableField<String>) observableObj, fieldId);
        }
        return false;
    }
    // field-id: 0
    private boolean onChangeFieldAt0(ObservableField<String> field, int fieldId) {
        // Only field id 0 sets bit 1. Returning true makes the library schedule a rebind, while
        // false leaves the bindings as they are.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    // field-id: 1
    private boolean onChangeFieldAt1(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    // field-id: 2
    private boolean onChangeFieldAt2(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    /**
     * Each mask combines one field bit with 8 (view model) and 16 (invalidateAll): 0x19 is title,
     * 0x1A is time and 0x1C is source. Example: if only the time field changes, localFlag is 2.
     * Then only 2 & 0x1A is nonzero, so only timeText is rewritten.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void executeBindings() {
        long localFlag = 0L;
        String articleTitle = null;
        ObservableField<String> vmTitle = null;
        String articleTime = null;
        ObservableField<String> vmTime = null;
        String articleSource = null;
        ObservableField<String> vmSource = null;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets a fresh bit. That bit triggers another pass instead of being lost.
        synchronized(this) {
            localFlag = dirtyFlags;
            dirtyFlags = 0L;
        }
        FindNewsViewActivity.ArticleFields vm = viewModel;
        if ((0x1FL & localFlag) != 0L) {
            if ((localFlag & 0x19L) != 0L) {
                if (vm != null) {
                    vmTitle = vm.getTitle();
                }
                // Runs even when vmTitle is null, so the listener on a previous view model's field
                // is released. In that case articleTitle stays null.
                updateRegistration(0, vmTitle);
                if (vmTitle != null) {
                    articleTitle = vmTitle.get();
                }
            }
            if ((localFlag & 0x1AL) != 0L) {
                if (vm != null) {
                    vmTime = vm.getTime();
                }
                updateRegistration(1, vmTime);
                if (vmTime != null) {
                    articleTime = vmTime.get();
                }
            }
            if ((localFlag & 0x1CL) != 0L) {
                if (vm != null) {
                    vmSource = vm.getSource();
                }
                updateRegistration(2, vmSource);
                if (vmSource != null) {
                    articleSource = vmSource.get();
                }
            }
        }
        // batch finished
        if ((localFlag & 0x1CL) != 0L) {
            // All values are read before any view is written. tvContent receives the source
            // string, and the writes reuse the same masks as the reads.
            TextBindingAdapter.setText(this.tvContent, articleSource);
        }
        if ((localFlag & 0x1AL) != 0L) {
            TextBindingAdapter.setText(this.timeText, articleTime);
        }
        if ((localFlag & 0x19L) != 0L) {
            TextBindingAdapter.setText(this.titleText, articleTitle);
        }
    }
}
