/*
 * Binds a forum detail header to a FindBbsDetailActivity.BbsHeader: one observable string is shown
 * in a title view and an observable comment list feeds a RecyclerView. The string occupies
 * observable slot 0 and the list occupies slot 1, and they set bits 0x1 and 0x2 when they change.
 * setItemModel sets 0x4, and markAllDirty, which invalidateAll also reaches, sets 0x8.
 * executeBindings clears the bits, re-reads only what the masks select, and then pushes the text,
 * and the list with its item binder.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import textbinding.TextBindingAdapter;
import androidx.databinding.ObservableArrayList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import recyclerbinding.AdapterFactory;
import recyclerbinding.RecyclerBindingAdapter;

import com.talletia.zmall.ui.activity.FindBbsDetailActivity;

public class FindBbsDetailBinding4 extends FindBbsDetailBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296567, 3);
        sViewsWithIds.put(2131297579, 4);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;

    private long mDirtyFlags = -1L;

    public FindBbsDetailBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: 0 is the root, 1 the title view, 2 the recycler, and 3 and 4 the
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FindBbsDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, one for the string and one for the comment list.
        super(bindingComponent, root, 2,
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[2],
                (TextView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerComments.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // 0x8 lies in both masks, 0xd and 0xe, so it rebinds both the title and the list.
            this.mDirtyFlags = 0x8L;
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
            if (this.mDirtyFlags != 0)
                return true;
            else
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCommentsList((ObservableArrayList<Object>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleField(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommentsList(ObservableArrayList<Object> object, int fieldId) {
        // A change to the list registered in slot 1 sets 0x2, so the next pass calls setItems
        // again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setItemModel(@Nullable FindBbsDetailActivity.BbsHeader item) {
        viewModel = item;
        synchronized (this) {
            // 0x4 is in both masks, so a new header moves both registrations onto its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemModel((FindBbsDetailActivity.BbsHeader) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<FindBbsDetailActivity.BbsCommentItem> viewModelCommentsList = null;
        java.lang.String viewModelTitleGet = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        FindBbsDetailActivity.BbsHeader viewModel = this.viewModel;
        OnItemBindClass<java.lang.Object> viewModelCommentsBinder = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1, so a list change alone (0x2) leaves the title source and
            // titleView untouched.
            if (((dirtyFlags & 0xdL) != 0)) {

                    // The string that titleView shows comes from getCommentCount().
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getCommentCount();
                    }
                updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if (((dirtyFlags & 0xeL) != 0)) {



                    // Only the list is registered. The binder is read alongside it but is not
                    // observed, so a new binder is picked up only with a new header or a full
                    // invalidation.
                    if (viewModel != null) {
                        // read viewModel.commentsBinder
                        viewModelCommentsBinder = viewModel.getCommentsBinder();
                        // read viewModel.commentsList
                        viewModelCommentsList = viewModel.getComments();
                    }
                updateRegistration(1, viewModelCommentsList);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            TextBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter is created from the binder on every pass that touches the list; with no
            // header, the binder and the list are both null when passed.
            RecyclerBindingAdapter.setItems(this.recyclerComments, AdapterFactory.create(viewModelCommentsBinder), viewModelCommentsList, null, null, null, null);
        }
    }
}
