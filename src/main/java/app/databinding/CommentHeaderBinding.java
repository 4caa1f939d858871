/*
 * Binds one comment item to a single ImageView: the item's click command becomes the view's click
 * handler, and its content text and like count are passed together to
 * ImageBindingAdapter.loadImage. Setting the item, or a change in either observable, sets a bit in
 * a shared dirty mask and leads to a rebind. executeBindings takes and clears the mask, then
 * pushes only the values whose bits are set. The observables are registered again on each pass, so
 * the listeners follow whichever item is current.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.AllCommentActivity;

import image.ImageBindingAdapter;
import click.ClickBindingAdapter;
import command.BindingCommand;

public class CommentHeaderBinding extends AllCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public CommentHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * Field id 0 is what an observable reports when its whole value changes. Other ids leave the
     * mask untouched and return false, so no rebind follows. Returning true makes the base class
     * schedule a rebind.
     */
    private boolean onTitleChanged(ObservableField<String> CommentContentContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        return true;
            }
        }
        return false;
    }
    /**
     * Same rule as onTitleChanged, but this marks the like-count bit 0x2.
     */
    private boolean onCountChanged(ObservableInt CommentLikeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        return true;
            }
        }
        return false;
    }

            @Override
            protected void executeBindings() {
                long dirtyFlags;
                // The mask is read and cleared in one locked step. A change that arrives during
                // this pass therefore sets a fresh bit for the next pass instead of being wiped.
                synchronized(this) {
                    dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0L;
                }
            AllCommentActivity.CommentItem viewModel = mViewModel;
                int viewModelLikeCountGet = 0;
                String viewModelContentGet = null;
                BindingCommand viewModelAvatarClickCommand = null;
                // 0xf covers every bit, so any pending change reads the item. For example, a
                // like-count change gives 0x2. That passes this test but fails the 0xc test, so
                // only the image is reloaded.
                long imageFlags = dirtyFlags & 0xfL;

            if (imageFlags != 0L) {
                    // read viewModel.avatarClickCommand
                    viewModelAvatarClickCommand = (dirtyFlags & 0xcL) != 0L && viewModel != null
                            ? viewModel.getAvatarClickCommand() : null;
                    ObservableField<String> viewModelContent;
                    ObservableInt viewModelLikeCount;
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                        // read viewModel.likeCount
                        viewModelLikeCount = viewModel.getLikeCount();
                    } else {
                        viewModelLikeCount = null;
                        viewModelContent = null;
                    }
                    // Both observables are registered again on each pass, so after setComment
                    // swaps items the listeners move to the new item's fields. A null item passes
                    // null for both slots.
                    updateRegistration(0, viewModelContent);
                    updateRegistration(1, viewModelLikeCount);
                    if (viewModelContent != null) {
                        viewModelContentGet = viewModelContent.get();
                    }
                    if (viewModelLikeCount != null) {
                        viewModelLikeCountGet = viewModelLikeCount.get();
                    }
            } else {
                    viewModelContentGet = null;
            }
            // 0xc means the item was replaced or everything was invalidated. Only then is the
            // click handler bound again, because an observable change cannot alter the command.
            if ((dirtyFlags & 0xcL) != 0L) {
                ClickBindingAdapter.bindClick(this.avatarView, viewModelAvatarClickCommand);
            }
            if (imageFlags != 0L) {
                ImageBindingAdapter.loadImage(this.avatarView, viewModelContentGet, viewModelLikeCountGet);
            }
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
                switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField) object, fieldId);
            case 1 :
                return onCountChanged((ObservableInt) object, fieldId);
                }
                return false;
            }

            @Override
            public boolean setVariable(int variableId, @Nullable Object variable)  {
                boolean variableSet = true;
                if (1 == variableId) {
                    setComment((AllCommentActivity.CommentItem) variable);
                }
                else {
                    variableSet = false;
                }
                return variableSet;
            }

            /**
             * This assigns the invalidate bit instead of OR-ing it in. That bit alone is enough,
             * because both masks in executeBindings include 0x8.
             */
            public void invalidateAll() {
                synchronized(this) {
                    mDirtyFlags = 0x8L;
                }
                requestRebind();
            }

            /**
             * Stores the item, marks bit 0x4, notifies property id 1 (the id setVariable accepts),
             * then schedules a rebind. mViewModel is only read later, when executeBindings runs.
             */
            public void setComment(@Nullable AllCommentActivity.CommentItem comment) {
                this.mViewModel = comment;
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(1);
                super.requestRebind();
            }

    /* flag mapping
        flag 0 (0x1L): comment.content
        flag 1 (0x2L): comment.likeCount
        flag 2 (0x4L): comment
        flag 3 (0x8L): null
    flag mapping end*/

    private CommentHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[0]);
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
