/*
 * Fills a detail screen from one view model: title, author line, body text, share and like counts,
 * cover image, avatar, a video player and a comment list. Each of the fifteen observed values owns
 * one bit in mDirtyFlags, 0x1 through 0x4000, matching its local field id 0 to 14. The view model
 * owns 0x8000 and invalidateAll owns 0x10000. The onFieldN handlers raise a bit when a registered
 * value reports a change. executeBindings then re-fetches and re-registers only the values whose
 * mask is hit, and pushes them into the views through the binding adapters.
 */
package app.databinding;

import android.text.Spanned;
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
import androidx.recyclerview.widget.RecyclerView;

import textbinding.TextBindingAdapter;
import click.ClickBindingAdapter;
import recyclerbinding.AdapterFactory;
import recyclerbinding.RecyclerBindingAdapter;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import command.BindingCommand;
import image.ImageBindingAdapter;
import video.VideoBindingAdapter;

import cn.jzvd.JzvdStd;

import com.talletia.zmall.ui.activity.FindBbsDetailActivity;

public class FindBbsDetailBinding8 extends FindBbsDetailBinding7 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296965, 12);
        sViewsWithIds.put(2131296840, 13);
        sViewsWithIds.put(2131296340, 14);
    }
    // each bit marks one observed field or the view model as changed
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final ImageView avatarView;
    @NonNull
    private final TextView contentText;

    public FindBbsDetailBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15, the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FindBbsDetailBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 passed to the parent is the count of local observable ids, 0 to 14. These are the
        // ids used with updateRegistration in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 15
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[12]
            , (RecyclerView) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (JzvdStd) bindings[1]
            );
        // These subclass fields are the targets executeBindings uses for the avatar image and the
        // body text.
        this.avatarView = (ImageView) bindings[14];
        this.contentText = (TextView) bindings[15];
        this.contentText.setTag(null);
        this.titleView.setTag(null);
        this.likeCount.setTag(null);
        this.authorView.setTag(null);
        this.coverView.setTag(null);
        this.videoPlayer.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[0];
        this.mboundView11.setTag(null);
        this.commentList.setTag(null);
        this.likeIcon.setTag(null);
        this.shareCount.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x10000, which is part of every mask. The first pass therefore
        // registers all fifteen observed values and writes every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs. Because 0x10000 alone satisfies every mask below,
                // the bits it overwrites would add nothing.
                mDirtyFlags = 0x10000L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (1 == variableId) {
            setViewModel((FindBbsDetailActivity.FindBbsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FindBbsDetailActivity.FindBbsDetailViewModel ViewModel) {
        // 0x8000 is in every mask, so a new view model re-reads every value. Each
        // updateRegistration then moves its listener from the old view model's field to the new
        // one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and each case
        // casts to the type registered under that id. When a field is added, the id, the cast and
        // the bit must be changed together.
        switch (localFieldId) {
            case 0 :
                return onField0Changed((ObservableField<String>) object, fieldId);
            case 1 :
                return onField1Changed((ObservableField<String>) object, fieldId);
            case 2 :
                return onField2Changed((ObservableField<String>) object, fieldId);
            case 3 :
                return onField3Changed((ObservableField<String>) object, fieldId);
            case 4 :
                return onField4Changed((ObservableField<String>) object, fieldId);
            case 5 :
                return onField5Changed((ObservableField<String>) object, fieldId);
            case 6 :
                return onField6Changed((ObservableField<Spanned>) object, fieldId);
            case 7 :
                return onField7Changed((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onField8Changed((ObservableField<String>) object, fieldId);
            case 9 :
                return onField9Changed((ObservableField<String>) object, fieldId);
            case 10 :
                return onField10Changed((ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onField11Changed((MergeObservableList<Object>) object, fieldId);
            case 12 :
                return onField12Changed((ObservableField<Boolean>) object, fieldId);
            case 13 :
                return onField13Changed((ObservableField<Boolean>) object, fieldId);
            case 14 :
                return onField14Changed((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change an ObservableField reports when set() is called. For
     * that id, bit 0x1 is raised and true is returned, which makes the binding queue a rebind; any
     * other id is ignored and returns false.
     */
    private boolean onField0Changed(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onField1Changed(ObservableField<String> viewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onField2Changed(ObservableField<String> viewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onField3Changed(ObservableField<String> viewModelVideoCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onField4Changed(ObservableField<String> viewModelShareCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onField5Changed(ObservableField<String> viewModelVideoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The body text is a Spanned rather than a String; its change raises 0x40, which feeds only
     * the contentText write.
     */
    private boolean onField6Changed(ObservableField<Spanned> viewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Boolean visibility fields (ids 7, 10, 12, 13 and 14) follow the same rule. Their bits
     * are combined with 0x18000 to form the masks that guard each setVisibility call.
     */
    private boolean onField7Changed(ObservableField<Boolean> viewModelCountVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onField8Changed(ObservableField<String> viewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onField9Changed(ObservableField<String> viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onField10Changed(ObservableField<Boolean> viewModelImageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported for the merged item list raises 0x800. The next pass then builds a fresh
     * adapter and hands it the list.
     */
    private boolean onField11Changed(MergeObservableList<Object> viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onField12Changed(ObservableField<Boolean> viewModelListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField13Changed(ObservableField<Boolean> viewModelHeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField14Changed(ObservableField<Boolean> viewModelVideoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock. A field change during the pass sets a new bit and
            // schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        // Reading the view model once into a local keeps every branch of this pass working on the
        // same object.
        FindBbsDetailActivity.FindBbsDetailViewModel viewModel = mViewModel;
        String viewModelTitleGet = null;
        String viewModelInfoGet = null;
        OnItemBindClass<Object> viewModelItemBinding = null;
        MergeObservableList<Object> viewModelItems = null;
        String viewModelImageUrlGet = null;
        String viewModelVideoCoverGet = null;
        String viewModelShareCountGet = null;
        String viewModelVideoUrlGet = null;
        Spanned viewModelContentGet = null;
        BindingCommand viewModelLikeCommand = null;
        // Visibility locals start at 0, which equals View.VISIBLE, but each one is written to a
        // view only when its own mask was hit, and in that case it has just been recomputed.
        int viewModelCountVisibility = 0;
        String viewModelAvatarUrlGet = null;
        String viewModelCountGet = null;
        int viewModelImageVisibility = 0;
        int viewModelListVisibility = 0;
        int viewModelHeaderVisibility = 0;
        int viewModelVideoVisibility = 0;

        // 0x1ffff is the union of all seventeen bits. Every write below is guarded by a mask
        // inside this set, so a pass with no bits set reads and writes nothing.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Example: setting the title raises 0x1. Since 0x1 & 0x18001 is nonzero, this branch
            // and the title write run. Since 0x1 & 0x18002 is 0, the author line is not touched.
            if ((dirtyFlags & 0x18001L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // The registration is updated even when the field is null, so a listener left on a
                // previous view model's field is dropped and cannot trigger further passes.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                ObservableField<String> viewModelInfo = null;
                if (viewModel != null) {
                    viewModelInfo = viewModel.getInfo();
                }
                updateRegistration(1, viewModelInfo);
                if (viewModelInfo != null) {
                    viewModelInfoGet = viewModelInfo.get();
                }
            }
            // The item-type binding is not observed. It is re-read only when the list bit 0x800,
            // the view model or a full invalidation fires.
            if ((dirtyFlags & 0x18800L) != 0) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.getItemTypes();
                    viewModelItems = viewModel.getMergedItems();
                }
                updateRegistration(11, viewModelItems);
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                ObservableField<String> viewModelImageUrl = null;
                if (viewModel != null) {
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                updateRegistration(2, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                ObservableField<String> viewModelVideoCover = null;
                if (viewModel != null) {
                    viewModelVideoCover = viewModel.getVideoCover();
                }
                updateRegistration(3, viewModelVideoCover);
                if (viewModelVideoCover != null) {
                    viewModelVideoCoverGet = viewModelVideoCover.get();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                ObservableField<String> viewModelShareCount = null;
                if (viewModel != null) {
                    viewModelShareCount = viewModel.getShareCount();
                }
                updateRegistration(4, viewModelShareCount);
                if (viewModelShareCount != null) {
                    viewModelShareCountGet = viewModelShareCount.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableField<String> viewModelVideoUrl = null;
                if (viewModel != null) {
                    viewModelVideoUrl = viewModel.getVideoUrl();
                }
                updateRegistration(5, viewModelVideoUrl);
                if (viewModelVideoUrl != null) {
                    viewModelVideoUrlGet = viewModelVideoUrl.get();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                ObservableField<Spanned> viewModelContent = null;
                if (viewModel != null) {
                    viewModelContent = viewModel.getContent();
                }
                updateRegistration(6, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                }
            }
            // The like command is not observable, so it has no bit of its own. It changes only
            // with a new view model or after invalidateAll.
            if ((dirtyFlags & 0x18000L) != 0 && viewModel != null) {
                viewModelLikeCommand = viewModel.getLikeCommand();
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                ObservableField<Boolean> viewModelCountVisible = null;
                if (viewModel != null) {
                    viewModelCountVisible = viewModel.getCountVisible();
                }
                updateRegistration(7, viewModelCountVisible);
                // safeUnbox turns a null Boolean into false. A missing view model, a missing field
                // or an unset value therefore hides the like count with GONE.
                boolean viewModelCountVisibleGet = ViewDataBinding.safeUnbox(viewModelCountVisible != null ? viewModelCountVisible.get() : null);
                if ((dirtyFlags & 0x18080L) != 0) {
                    dirtyFlags |= viewModelCountVisibleGet ? 0x4000000L : 0x2000000L;
                }
                viewModelCountVisibility = viewModelCountVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                ObservableField<String> viewModelAvatarUrl = null;
                if (viewModel != null) {
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                }
                updateRegistration(8, viewModelAvatarUrl);
                if (viewModelAvatarUrl != null) {
                    viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                ObservableField<String> viewModelCount = null;
                if (viewModel != null) {
                    viewModelCount = viewModel.getCount();
                }
                updateRegistration(9, viewModelCount);
                if (viewModelCount != null) {
                    viewModelCountGet = viewModelCount.get();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                ObservableField<Boolean> viewModelImageVisible = null;
                if (viewModel != null) {
                    viewModelImageVisible = viewModel.getImageVisible();
                }
                updateRegistration(10, viewModelImageVisible);
                boolean viewModelImageVisibleGet = ViewDataBinding.safeUnbox(viewModelImageVisible != null ? viewModelImageVisible.get() : null);
                if ((dirtyFlags & 0x18400L) != 0) {
                    dirtyFlags |= viewModelImageVisibleGet ? 0x1000000L : 0x800000L;
                }
                viewModelImageVisibility = viewModelImageVisibleGet ? View.VISIBLE : View.GONE;
            }
            // 0x19000 is 0x10000 | 0x8000 | 0x1000: the list-visibility bit plus the two global
            // bits. 0x1a000 and 0x1c000 follow the same rule for the header and video bits.
            if ((dirtyFlags & 0x19000L) != 0) {
                ObservableField<Boolean> viewModelListVisible = null;
                if (viewModel != null) {
                    viewModelListVisible = viewModel.getListVisible();
                }
                updateRegistration(12, viewModelListVisible);
                boolean viewModelListVisibleGet = ViewDataBinding.safeUnbox(viewModelListVisible != null ? viewModelListVisible.get() : null);
                if ((dirtyFlags & 0x19000L) != 0) {
                    dirtyFlags |= viewModelListVisibleGet ? 0x100000L : 0x80000L;
                }
                viewModelListVisibility = viewModelListVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                ObservableField<Boolean> viewModelHeaderVisible = null;
                if (viewModel != null) {
                    viewModelHeaderVisible = viewModel.getHeaderVisible();
                }
                updateRegistration(13, viewModelHeaderVisible);
                boolean viewModelHeaderVisibleGet = ViewDataBinding.safeUnbox(viewModelHeaderVisible != null ? viewModelHeaderVisible.get() : null);
                if ((dirtyFlags & 0x1a000L) != 0) {
                    dirtyFlags |= viewModelHeaderVisibleGet ? 0x400000L : 0x200000L;
                }
                viewModelHeaderVisibility = viewModelHeaderVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                ObservableField<Boolean> viewModelVideoVisible = null;
                if (viewModel != null) {
                    viewModelVideoVisible = viewModel.getVideoVisible();
                }
                updateRegistration(14, viewModelVideoVisible);
                boolean viewModelVideoVisibleGet = ViewDataBinding.safeUnbox(viewModelVideoVisible != null ? viewModelVideoVisible.get() : null);
                if ((dirtyFlags & 0x1c000L) != 0) {
                    dirtyFlags |= viewModelVideoVisibleGet ? 0x40000L : 0x20000L;
                }
                viewModelVideoVisibility = viewModelVideoVisibleGet ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            // contentLayout follows the header-visible field, bit 0x2000.
            this.contentLayout.setVisibility(viewModelHeaderVisibility);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            TextBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            TextBindingAdapter.setText(this.contentText, viewModelContentGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            // The like count's text and visibility come from separate fields under separate masks.
            // Changing one of them does not rewrite the other.
            TextBindingAdapter.setText(this.likeCount, viewModelCountGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            this.likeCount.setVisibility(viewModelCountVisibility);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // A null URL is still passed to loadAvatar when the field, its value or the view model
            // is absent.
            ImageBindingAdapter.loadAvatar(this.avatarView, viewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            this.commentList.setVisibility(viewModelListVisibility);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            // A new adapter is created from the item-type binding each time this mask is hit,
            // including every change to the item list.
            RecyclerBindingAdapter.setAdapter(this.commentList, AdapterFactory.create(viewModelItemBinding), viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            // The like command is attached to likeIcon; with no view model, the command passed is
            // null.
            ClickBindingAdapter.onClickCommand(this.likeIcon, viewModelLikeCommand);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            ImageBindingAdapter.loadImage(this.coverView, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            this.coverView.setVisibility(viewModelImageVisibility);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            TextBindingAdapter.setText(this.shareCount, viewModelShareCountGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            TextBindingAdapter.setText(this.authorView, viewModelInfoGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            // The video URL (bit 0x20) and thumbnail (bit 0x8) are written separately, so changing
            // only the cover does not reset the URL.
            VideoBindingAdapter.setVideoUrl(this.videoPlayer, viewModelVideoUrlGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            VideoBindingAdapter.setVideoThumb(this.videoPlayer, viewModelVideoCoverGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            // Video visibility depends on bit 0x4000 (mask 0x1c000) and uses GONE when false, like
            // the other visibility fields here.
            this.videoPlayer.setVisibility(viewModelVideoVisibility);
        }
    }
}
