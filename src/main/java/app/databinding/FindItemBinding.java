/*
 * Binds one feed item layout to a FindFragment.BbsItemViewModel. The bound parts are texts, the
 * avatar and single-image URLs, a video player's URL and thumbnail, an image RecyclerView fed by a
 * merged observable list, three click commands, and the visibility of five sections. Each of ten
 * observables is registered under a local field id 0–9 that owns bit 0x1–0x200 of mDirtyFlags. Bit
 * 0x400 marks a replaced view model and 0x800 a full invalidate. Field callbacks and setViewModel
 * set bits and request a rebind. executeBindings then reads only the groups whose bits are set and
 * pushes values to the views under the same masks.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import click.ClickBindingAdapter;
import command.BindingCommand;
import image.ImageBindingAdapter;
import video.VideoBindingAdapter;
import com.talletia.zmall.ui.fragment.home.FindFragment;
import com.talletia.zmall.ui.wight.ExpandableTextView;

public class FindItemBinding extends FindFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296965, 15);
        sViewsWithIds.put(2131296840, 16);
        sViewsWithIds.put(2131296834, 17);
        sViewsWithIds.put(2131296340, 18);
        sViewsWithIds.put(2131297525, 19);
    }

    @NonNull
    private final RelativeLayout mRootView;
    /**
     * Every view update mask below includes 0xc00, so either a view model replacement (0x400) or a
     * full invalidate (0x800) refreshes all views.
     */
    private long mDirtyFlags = -1L;

    public FindItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover indices 0 through 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FindItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of local field ids; it must match cases 0–9 in onFieldChange and the
        // ids passed to updateRegistration.
        super(bindingComponent, root, 10,
                (ImageView) bindings[18],
                (LinearLayout) bindings[12],
                (TextView) bindings[13],
                (LinearLayout) bindings[4],
                (ExpandableTextView) bindings[5],
                (ImageView) bindings[17],
                (LinearLayout) bindings[10],
                (TextView) bindings[11],
                (ImageView) bindings[1],
                (RelativeLayout) bindings[16],
                (RelativeLayout) bindings[15],
                (LinearLayout) bindings[6],
                (RecyclerView) bindings[7],
                (ImageView) bindings[19],
                (LinearLayout) bindings[14],
                (ImageView) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (JzvdStd) bindings[8]
        );
        layoutAttachment.setTag(null);
        textAttachment.setTag(null);
        layoutContent.setTag(null);
        textContent.setTag(null);
        layoutLink.setTag(null);
        textLink.setTag(null);
        imageAvatar.setTag(null);
        mRootView = (RelativeLayout) bindings[0];
        mRootView.setTag(null);
        layoutMedia.setTag(null);
        recyclerImages.setTag(null);
        layoutComment.setTag(null);
        imageSingle.setTag(null);
        textSubtitle.setTag(null);
        textTitle.setTag(null);
        videoPlayer.setTag(null);
        setRootTag(root);
        // The first pass runs with only 0x800 set, which passes every 0xc00 test, so all views are
        // bound even before a view model arrives, using null and false values.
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

    public void markAllDirty() {
        synchronized (this) {
            // 2048 is 0x800, the full-invalidate bit.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean conv = true;
        // Only variable id 1 is handled; other ids return false and leave the bindings untouched.
        if (1 == variableId) {
            setViewModel((FindFragment.BbsItemViewModel) value);
        } else {
            conv = false;
        }
        return conv;
    }

    public void setViewModel(@Nullable FindFragment.BbsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x400 is inside every mask executeBindings tests. The next pass therefore
            // re-reads everything and registers the new view model's observables under ids 0–9.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so each cast must
        // agree with what was registered under that id. An unknown id returns false, and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onField0Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onField1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onField2Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onField3Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onField4Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onField5Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onField6Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onField7Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onField8Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onField9Changed((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object>) object, fieldId);
        }
        return false;
    }
    private boolean onField0Changed(ObservableField<String> field0, int fieldId) {
        // Only fieldId 0, which an ObservableField reports for a whole-value change, sets the bit.
        // Returning true lets the library request a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onField1Changed(ObservableField<String> field1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onField2Changed(ObservableField<String> field2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onField3Changed(ObservableField<String> field3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onField4Changed(ObservableField<String> field4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onField5Changed(ObservableField<String> field5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onField6Changed(ObservableField<String> field6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onField7Changed(ObservableField<String> field7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onField8Changed(ObservableField<String> field8, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onField9Changed(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object> field9, int fieldId) {
        // Bit 0x200 reruns only the block masked by 0xe00, which re-reads the list and item
        // binding and resets the adapter on recyclerImages.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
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
            // Branch bits that are or-ed in later go only into this local copy and never reach
            // mDirtyFlags.
            mDirtyFlags = 0;
        }
        FindFragment.BbsItemViewModel viewModel = this.mViewModel;
        String viewModelAvatarUrlGet = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> viewModelItemBinding = null;
        String viewModelAttachmentTextGet;
        String viewModelLinkTextGet;
        boolean viewModelIsImageList;
        int viewModelIsSingleImageVisibility;
        BindingCommand<kotlin.Unit> viewModelCommentCommand;
        BindingCommand<kotlin.Unit> viewModelImageCommand;
        int viewModelIsLinkVisibility;
        boolean viewModelIsVideo;
        String viewModelVideoThumbGet;
        int viewModelIsAttachmentVisibility;
        String viewModelTitleGet;
        BindingCommand<kotlin.Unit> viewModelContentCommand;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList viewModelItems;
        String viewModelContentGet;
        String viewModelVideoUrlGet;
        int viewModelIsImageListVisibility;
        String viewModelSubtitleGet;
        int viewModelIsVideoVisibility;
        boolean viewModelIsSingleImage;
        String viewModelImageUrlGet;

        // 0xfff covers every bit that can be set from outside. When none is set, the else branch
        // assigns nulls and zeros, but none of them is applied, because each view update below is
        // guarded by a mask that also fails.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Example: after only the title observable changes, dirtyFlags is 0x2. The 0xc02 test
            // passes, so getTitle is re-read. The 0xc01 test fails, so the attachment text becomes
            // null here, but textAttachment is left alone because its update below uses the same
            // 0xc01 test.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<String> viewModelAttachmentText;
                if (viewModel != null) {
                    // read viewModel.attachmentText
                    viewModelAttachmentText = viewModel.getSource();
                } else {
                    viewModelAttachmentText = null;
                }
                // Registering under id 0 routes later changes to onField0Changed and bit 0x1.
                // Passing null, when there is no view model, drops the id-0 listener. The value
                // from getSource is what textAttachment shows.
                updateRegistration(0, viewModelAttachmentText);
                if (viewModelAttachmentText != null) {
                    viewModelAttachmentTextGet = viewModelAttachmentText.get();
                } else {
                    viewModelAttachmentTextGet = null;
                }
            } else {
                viewModelAttachmentTextGet = null;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            // The item binding and the list are read together because setAdapter needs both. Only
            // the list is registered (id 9), so a different item binding is picked up only after
            // replacement or invalidate.
            if ((dirtyFlags & 0xe00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getImageBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getImageItemsBinding();
                } else {
                    viewModelItems = null;
                    viewModelItemBinding = null;
                }
                updateRegistration(9, viewModelItems);
            } else {
                viewModelItems = null;
                viewModelItemBinding = null;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<String> viewModelImageUrl;
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                } else {
                    viewModelImageUrl = null;
                }
                updateRegistration(2, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    viewModelImageUrlGet = viewModelImageUrl.get();
                } else {
                    viewModelImageUrlGet = null;
                }
            } else {
                viewModelImageUrlGet = null;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<String> viewModelVideoThumb;
                if (viewModel != null) {
                    // read viewModel.videoThumb
                    viewModelVideoThumb = viewModel.getThumbUrl();
                } else {
                    viewModelVideoThumb = null;
                }
                updateRegistration(3, viewModelVideoThumb);
                if (viewModelVideoThumb != null) {
                    viewModelVideoThumbGet = viewModelVideoThumb.get();
                } else {
                    viewModelVideoThumbGet = null;
                }
            } else {
                viewModelVideoThumbGet = null;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<String> viewModelSubtitle;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                } else {
                    viewModelSubtitle = null;
                }
                updateRegistration(4, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                } else {
                    viewModelSubtitleGet = null;
                }
            } else {
                viewModelSubtitleGet = null;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<String> viewModelVideoUrl;
                if (viewModel != null) {
                    // read viewModel.videoUrl
                    viewModelVideoUrl = viewModel.getVideoUrl();
                } else {
                    viewModelVideoUrl = null;
                }
                updateRegistration(5, viewModelVideoUrl);
                if (viewModelVideoUrl != null) {
                    viewModelVideoUrlGet = viewModelVideoUrl.get();
                } else {
                    viewModelVideoUrlGet = null;
                }
            } else {
                viewModelVideoUrlGet = null;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<String> viewModelLinkText;
                if (viewModel != null) {
                    // read viewModel.linkText
                    viewModelLinkText = viewModel.getUserName();
                } else {
                    viewModelLinkText = null;
                }
                // The value from getUserName is what textLink shows, tracked under id 6 and bit
                // 0x40.
                updateRegistration(6, viewModelLinkText);
                if (viewModelLinkText != null) {
                    viewModelLinkTextGet = viewModelLinkText.get();
                } else {
                    viewModelLinkTextGet = null;
                }
            } else {
                viewModelLinkTextGet = null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<String> viewModelContent;
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                } else {
                    viewModelContent = null;
                }
                updateRegistration(7, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                } else {
                    viewModelContentGet = null;
                }
            } else {
                viewModelContentGet = null;
            }
            // The commands and the flags behind the visibilities come from plain getters that are
            // never registered. They are refreshed only when bit 0x400 or 0x800 is set.
            long viewModelFlags = dirtyFlags & 0xc00L;
            if (viewModelFlags != 0) {
                boolean viewModelIsLink;
                boolean viewModelIsAttachment;
                if (viewModel != null) {
                    // getDetailAction becomes the click on layoutComment, getShareAction the click
                    // on imageSingle, and getClickAction the click on layoutContent.
                    viewModelCommentCommand = viewModel.getDetailAction();
                    viewModelImageCommand = viewModel.getShareAction();
                    viewModelContentCommand = viewModel.getClickAction();
                    // getHasImages drives imageSingle, getHasShareLink drives layoutLink,
                    // getHasAttachments drives recyclerImages, getHasImageLink drives
                    // layoutAttachment, and isVideo drives videoPlayer.
                    viewModelIsSingleImage = viewModel.getHasImages();
                    viewModelIsLink = viewModel.getHasShareLink();
                    viewModelIsImageList = viewModel.getHasAttachments();
                    viewModelIsAttachment = viewModel.getHasImageLink();
                    viewModelIsVideo = viewModel.isVideo();
                } else {
                    viewModelCommentCommand = null;
                    viewModelImageCommand = null;
                    viewModelContentCommand = null;
                    viewModelIsSingleImage = false;
                    viewModelIsLink = false;
                    viewModelIsImageList = false;
                    viewModelIsAttachment = false;
                    viewModelIsVideo = false;
                }
                // These bits above 0xfff record which way each flag went. They live only in the
                // local copy and do not affect any of the masks tested later, all of which stay
                // within 0xfff.
                if (viewModelFlags != 0) {
                    if (viewModelIsSingleImage) {
                            dirtyFlags |= 33554432L;
                    }
                    else {
                            dirtyFlags |= 16777216L;
                    }
                }
                if ((dirtyFlags & 0xc00L) != 0) {
                    if (viewModelIsLink) {
                            dirtyFlags |= 8192L;
                    }
                    else {
                            dirtyFlags |= 4096L;
                    }
                }
                if ((dirtyFlags & 0xc00L) != 0) {
                    if (viewModelIsImageList) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 524288L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 262144L;
                    }
                }
                if ((dirtyFlags & 0xc00L) != 0) {
                    if (viewModelIsAttachment) {
                            dirtyFlags |= 2097152L;
                    }
                    else {
                            dirtyFlags |= 1048576L;
                    }
                }
                if ((dirtyFlags & 0xc00L) != 0) {
                    if (viewModelIsVideo) {
                            dirtyFlags |= 32768L;
                    }
                    else {
                            dirtyFlags |= 16384L;
                    }
                }

                viewModelIsSingleImageVisibility = viewModelIsSingleImage ? View.VISIBLE : View.GONE;
                viewModelIsLinkVisibility = viewModelIsLink ? View.VISIBLE : View.GONE;
                viewModelIsImageListVisibility = viewModelIsImageList ? View.VISIBLE : View.GONE;
                viewModelIsAttachmentVisibility = viewModelIsAttachment ? View.VISIBLE : View.GONE;
                viewModelIsVideoVisibility = viewModelIsVideo ? View.VISIBLE : View.GONE;
            } else {
                viewModelCommentCommand = null;
                viewModelImageCommand = null;
                viewModelContentCommand = null;
                // These 0 placeholders equal View.VISIBLE but are never applied, because the
                // setVisibility calls run only under the 0xc00 test that failed here.
                viewModelIsSingleImageVisibility = 0;
                viewModelIsSingleImage = false;
                viewModelIsLinkVisibility = 0;
                viewModelIsImageList = false;
                viewModelIsAttachmentVisibility = 0;
                viewModelIsVideo = false;
                viewModelIsImageListVisibility = 0;
                viewModelIsVideoVisibility = 0;
            }
            // The avatar has its own mask, 0xd00, so a change to its observable (0x100) updates
            // only imageAvatar. When the mask fails, viewModelAvatarUrlGet stays null and is not
            // applied.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<String> viewModelAvatarUrl;
                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.getUserAvatar();
                } else {
                    viewModelAvatarUrl = null;
                }
                updateRegistration(8, viewModelAvatarUrl);
                if (viewModelAvatarUrl != null) {
                    viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                }
            }
        } else {
            viewModelCommentCommand = null;
            viewModelImageCommand = null;
            viewModelAttachmentTextGet = null;
            viewModelContentCommand = null;
            viewModelLinkTextGet = null;
            viewModelAvatarUrlGet = null;
            viewModelContentGet = null;
            viewModelImageUrlGet = null;
            viewModelVideoUrlGet = null;
            viewModelItems = null;
            viewModelVideoThumbGet = null;
            viewModelTitleGet = null;
            viewModelSubtitleGet = null;
            viewModelIsLinkVisibility = 0;
            viewModelIsVideoVisibility = 0;
            viewModelIsImageListVisibility = 0;
            viewModelIsAttachmentVisibility = 0;
            viewModelIsSingleImageVisibility = 0;
            viewModelIsVideo = false;
            viewModelIsSingleImage = false;
            viewModelIsImageList = false;
        }

        // the media container is shown for a single image, an image list or a video
        long imageListOrVideoFlags = dirtyFlags & 0xc00L;
        boolean viewModelIsImageListOrVideo;
        // Example: getHasImages false, getHasAttachments true and isVideo false give true here.
        // Then layoutMedia and recyclerImages become VISIBLE, while imageSingle and videoPlayer
        // become GONE.
        if (imageListOrVideoFlags != 0) {
            viewModelIsImageListOrVideo = viewModelIsImageList || viewModelIsVideo;
            if (imageListOrVideoFlags != 0) {
                if (viewModelIsImageListOrVideo) {
                        dirtyFlags |= 134217728L;
                }
                else {
                        dirtyFlags |= 67108864L;
                }
            }
        } else {
            viewModelIsImageListOrVideo = false;
        }
        long mediaFlags = dirtyFlags & 0xc00L;
        int viewModelHasMediaVisibility;
        if (mediaFlags != 0) {
            boolean viewModelHasMedia = viewModelIsSingleImage || viewModelIsImageListOrVideo;
            if (mediaFlags != 0) {
                if (viewModelHasMedia) {
                        dirtyFlags |= 8388608L;
                }
                else {
                        dirtyFlags |= 4194304L;
                }
            }
            viewModelHasMediaVisibility = viewModelHasMedia ? View.VISIBLE : View.GONE;
        } else {
            viewModelHasMediaVisibility = 0;
        }

        // All visibility and click updates share the 0xc00 test, the same condition under which
        // their values were computed above.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.layoutAttachment.setVisibility(viewModelIsAttachmentVisibility);
            ClickBindingAdapter.onViewClickListener(this.layoutContent, viewModelContentCommand);
            this.layoutLink.setVisibility(viewModelIsLinkVisibility);
            this.layoutMedia.setVisibility(viewModelHasMediaVisibility);
            this.recyclerImages.setVisibility(viewModelIsImageListVisibility);
            ClickBindingAdapter.onViewClickListener(this.layoutComment, viewModelCommentCommand);
            ClickBindingAdapter.onViewClickListener(this.imageSingle, viewModelImageCommand);
            this.imageSingle.setVisibility(viewModelIsSingleImageVisibility);
            this.videoPlayer.setVisibility(viewModelIsVideoVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAttachment, viewModelAttachmentTextGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.textContent.setEpContent(viewModelContentGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLink, viewModelLinkTextGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            ImageBindingAdapter.avatarUrl(this.imageAvatar, viewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // Runs when the list reports a change (0x200) as well as on replacement or invalidate,
            // using the item binding and list read in the 0xe00 block.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerImages, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            ImageBindingAdapter.imageUrl(this.imageSingle, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // Thumbnail and URL are applied under separate bits, so a thumbnail change alone does
            // not reset the video URL.
            VideoBindingAdapter.setVideoThumb(this.videoPlayer, viewModelVideoThumbGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            VideoBindingAdapter.setVideoUrl(this.videoPlayer, viewModelVideoUrlGet);
        }
    }

}
