/*
 * Binds an AboutActivity.AboutState to two text views: the state's version text goes to titleView
 * and its wechat text to subtitleView. Setting the view model, or a change in either observable
 * field, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and refreshes only the views whose bits are set. Bit 1 is the wechat field, 2 the
 * version field, 4 the view model and 8 a full rebind.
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

import com.talletia.zmall.ui.activity.AboutActivity;

import textbinding.TextBindingAdapter;

public class AboutBinding2 extends AboutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by synchronized(this) everywhere it is read or written, since field changes and
     * view-model changes may arrive outside the rebind pass.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;

    public AboutBinding2(
            @Nullable
            DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a four-slot array from the inflated view: slots 0 to 2 are the tagged
        // views and slot 3 is the view found through the id in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    
    public void resetDirtyFlags() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the full-rebind bit 8, which lies in both
            // masks executeBindings tests, so the next pass rewrites both text views.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    private AboutBinding2(
            DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the number of observable slots, 0 and 1, later used with updateRegistration.
        super(bindingComponent, view, 2, ((View) (bindings[3])));
        // Every bit is set until resetDirtyFlags at the end of the constructor replaces it.
        mDirtyFlags = -1L;
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[2];
        subtitleView.setTag(null);
        setRootTag(view);
        resetDirtyFlags();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String wechatText;
        String versionText;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while the lock is held means a change that arrives during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0L;
        }
        ObservableField<String> versionField = null;
        AboutActivity.AboutState aboutState = viewModel;
        long changedFlags = 15L & dirtyFlags;
        wechatText = null;
        versionText = null;
        if (changedFlags != 0L) {
            // 13 is 1|4|8, so the wechat text is re-read when its field, the view model or a full
            // rebind is marked; with only bit 2 set, 13 & 2 is 0 and the subtitle is left alone.
            if ((13L & dirtyFlags) != 0L) {
                ObservableField<String> wechatField;
                if (aboutState != null) {
                    wechatField = aboutState.getWechatText();
                } else {
                    wechatField = null;
                }
                // Ties slot 0 to this field so its changes come back as onFieldChange(0, ...);
                // passing null drops the previous registration when the view model is null.
                updateRegistration(0, wechatField);
                if (wechatField != null) {
                    wechatText = wechatField.get();
                }
            }
            if ((14L & dirtyFlags) != 0L) {
                if (aboutState != null) {
                    versionField = aboutState.getVersionText();
                }
                updateRegistration(1, versionField);
                if (versionField != null) {
                    versionText = versionField.get();
                }
            }
        }
        if ((14L & dirtyFlags) != 0L) {
            // A null view model or field leaves the text null, and that null is still passed to
            // the adapter.
            TextBindingAdapter.setText(titleView, versionText);
        }
        if ((13L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(subtitleView, wechatText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the wechat field, so this marks bit 1 and only subtitleView is
                // refreshed.
                return onChangeSubtitle((ObservableField) object, fieldId);

            case 1:
                // Slot 1 holds the version field, so this marks bit 2 and only titleView is
                // refreshed.
                return onChangeTitle((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> field, int fieldId) {
        // Observable fields report a value change with field id 0; any other id returns false and
        // marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSubtitle(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Any variable id other than 2 is not handled and returns false.
        if (2 == variableId) {
            setViewModel((AboutActivity.AboutState) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable AboutActivity.AboutState aboutState) {
        viewModel = aboutState;
        synchronized (this) {
            // Bit 4 lies in both masks, so the new state's two fields are re-read and
            // re-registered on the next pass.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts one view id at array slot 3, so mapBindings stores that view at bindings[3], the
        // view handed to the base constructor.
        sViewsWithIds.put(2131296406, 3);
    }
}
