/*
 * Binds an AllCommentActivity.AllCommentViewModel, held in viewModel, to a comment screen with two
 * image views, four text views, a rating bar, a star row and two RecyclerViews. The constructor
 * maps the inflated view tree into fields and calls invalidateAll, so the first binding pass reads
 * every observable. setHandler and the ten field listeners only OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the instance lock,
 * re-reads just the observables whose bit (or the handler or full-rebind bit) is set, moves its
 * listeners onto them and writes the values into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.AllCommentActivity;

import image.ImageBindingAdapter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import androidx.databinding.ObservableList;
import recyclerbinding.AdapterFactory;
import recyclerbinding.RecyclerBindingAdapter;
import textbinding.TextBindingAdapter;

public class AllCommentBinding4 extends AllCommentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression get slots after the eleven bound views (0 to
        // 10): right_img goes to 11 and avatar_layout to 12, which is why mapBindings allocates 13
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_img, 11);
        sViewsWithIds.put(R.id.avatar_layout, 12);
    }
    // Bits 0x1-0x200 mark changed observables, 0x400 the handler, 0x800 a full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RecyclerView commentList2;
    @NonNull
    private final TextView countText;
    @NonNull
    private final LinearLayout starLayout;
    @NonNull
    private final RatingBar ratingBar;

    public AllCommentBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-entry array from root, and the private constructor casts each
        // slot to a fixed view type. Slot numbers here, in sViewsWithIds and in the layout must
        // agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AllCommentBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots this binding can listen on, matching local ids 0 to
        // 9 in onFieldChange. Slots 11 and 12 reach the base class but are never written in
        // executeBindings.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The tags only served mapBindings to find these views, so clearing them leaves each
        // view's tag free; setRootTag then links root back to this binding.
        this.backIconUrlView.setTag(null);
        this.titleView.setTag(null);
        this.avatarIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentList2 = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.commentList2.setTag(null);
        this.countText = (android.widget.TextView) bindings[9];
        this.countText.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[5];
        this.ratingBar.setTag(null);
        this.starLayout = (android.widget.LinearLayout) bindings[8];
        this.starLayout.setTag(null);
        this.nameText.setTag(null);
        this.commentList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Everything is marked dirty so the first pass binds every view even before setHandler;
        // with no handler each view gets null, 0 or GONE.
        invalidateAll();
    }

    /**
     * Assigning rather than OR-ing is enough: every mask tested in executeBindings contains 0x800,
     * so a full rebind covers all other bits.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so this stays true from construction until the first executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id changes nothing and returns false. A
        // non-null value of the wrong type fails the cast with ClassCastException.
        if (1 == variableId) {
            setHandler((com.talletia.zmall.ui.activity.AllCommentActivity.AllCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 appears in every mask in executeBindings, so a new handler, or null, re-reads all
     * ten observables and rewrites every view.
     */
    public void setHandler(@Nullable com.talletia.zmall.ui.activity.AllCommentActivity.AllCommentViewModel handler) {
        this.viewModel = handler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, not the
        // helper's name: 0 is avatar, 1 empty, 2 stars, 3 starsVisible, 4 commentItems, 5
        // starItems, 6 backIconUrl, 7 name, 8 count, 9 title. Each helper acts only on fieldId 0
        // and returns false otherwise, meaning nothing to rebind.
        switch (localFieldId) {
            case 0 :
                return onFieldTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onFieldCountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onIntStarsChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onBooleanVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onItemsChanged((ObservableList<Object>) object, fieldId);
            case 5 :
                return onStarItemsChanged((ObservableList<Object>) object, fieldId);
            case 6 :
                return onFieldUserNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onFieldAvatarChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onFieldCommentTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onFieldDateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the avatar field, so bit 0x1 drives only the avatarIcon block under mask 0xc01.
     */
    private boolean onFieldTitleChanged(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds the empty field; bit 0x2 refreshes emptyText.
     */
    private boolean onFieldCountChanged(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 holds stars; bit 0x4 resets the rating bar's star count.
     */
    private boolean onIntStarsChanged(androidx.databinding.ObservableInt Int, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds starsVisible; bit 0x8 toggles starLayout.
     */
    private boolean onBooleanVisibleChanged(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 holds commentItems; bit 0x10 sets the commentList adapter again rather than just
     * notifying it.
     */
    private boolean onItemsChanged(ObservableList<Object> items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 holds starItems; bit 0x20 resets the adapter on commentList2.
     */
    private boolean onStarItemsChanged(ObservableList<Object> items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 holds backIconUrl; bit 0x40 reloads backIconUrlView.
     */
    private boolean onFieldUserNameChanged(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFieldAvatarChanged(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 holds count; 0x100 plus 0x400 and 0x800 gives the mask 0xd00 that refreshes
     * countText.
     */
    private boolean onFieldCommentTextChanged(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 holds title; its mask is 0xe00, which refreshes titleView.
     */
    private boolean onFieldDateChanged(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a listener that fires while views are being
        // written sets its bit in the cleared field and schedules another pass, so no change is
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, so every block uses the same view model even if setHandler
        // runs during the pass. The null, 0 and false defaults below are what the views receive
        // when the handler or a field is missing.
        AllCommentActivity.AllCommentViewModel handler = viewModel;
        ObservableField<String> avatarField = null;
        String avatarFieldGet = null;
        OnItemBind<Object> commentItemCommand = null;
        ObservableList commentItems = null;
        ObservableField<String> emptyField = null;
        String emptyFieldGet = null;
        ObservableInt intStars = null;
        int intStarsGet = 0;
        ObservableBoolean booleanVisible = null;
        boolean booleanVisibleGet = false;
        int starLayoutStarsVisibleViewVISIBLEViewGONE = 0;
        OnItemBind<Object> starItemCommand = null;
        ObservableList starItems = null;
        ObservableField<String> backIconField = null;
        String backIconFieldGet = null;
        ObservableField<String> userNameField = null;
        String userName = null;
        ObservableField<String> countField = null;
        String countFieldGet = null;
        ObservableField<String> titleField = null;
        String titleFieldGet = null;

        // 0xfff covers all twelve flag bits. Example: only 0x4 set (stars changed) passes mask
        // 0xc04 and no other, so only the rating bar is touched.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                if (handler != null) {
                    // read handler.avatar
                    avatarField = handler.getAvatar();
                }
                // This moves slot 0's listener to the current avatar field and drops the old one;
                // a null field only unregisters, and avatarFieldGet stays null.
                updateRegistration(0, avatarField);


                if (avatarField != null) {
                    // read handler.avatar.get()
                    avatarFieldGet = avatarField.get();
                }
            }
            // The list and its item binding feed one setAdapter call. Only the list is registered,
            // so a new commentCommand is picked up only on a list change, a handler change or a
            // full rebind.
            if ((dirtyFlags & 0xc10L) != 0) {
                if (handler != null) {
                    // read handler.commentCommand
                    commentItemCommand = handler.getCommentCommand();
                    // read handler.commentItems
                    commentItems = handler.getCommentItems();
                }
                updateRegistration(4, commentItems);
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (handler != null) {
                    // read handler.empty
                    emptyField = handler.getEmpty();
                }
                updateRegistration(1, emptyField);


                if (emptyField != null) {
                    // read handler.empty.get()
                    emptyFieldGet = emptyField.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (handler != null) {
                    // read handler.stars
                    intStars = handler.getStars();
                }
                updateRegistration(2, intStars);


                if (intStars != null) {
                    // read handler.stars.get()
                    intStarsGet = intStars.get();
                }
            }
            // A null handler or field leaves booleanVisibleGet false, so starLayout becomes GONE.
            if ((dirtyFlags & 0xc08L) != 0) {
                if (handler != null) {
                    // read handler.starsVisible
                    booleanVisible = handler.getStarsVisible();
                }
                updateRegistration(3, booleanVisible);


                if (booleanVisible != null) {
                    // read handler.starsVisible.get()
                    booleanVisibleGet = booleanVisible.get();
                }
            if((dirtyFlags & 0xc08L) != 0) {
                if(booleanVisibleGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                        // read booleanVisibleGet ? View.VISIBLE : View.GONE
                        starLayoutStarsVisibleViewVISIBLEViewGONE = ((booleanVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (handler != null) {
                    // read handler.starItems
                    starItems = handler.getStarItems();
                    // read handler.starCommand
                    starItemCommand = handler.getStarCommand();
                }
                updateRegistration(5, starItems);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (handler != null) {
                    // read handler.backIconUrl
                    backIconField = handler.getBackIconUrl();
                }
                updateRegistration(6, backIconField);


                if (backIconField != null) {
                    // read handler.backIconUrl.get()
                    backIconFieldGet = backIconField.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (handler != null) {
                    // read handler.name
                    userNameField = handler.getName();
                }
                updateRegistration(7, userNameField);


                if (userNameField != null) {
                    // read handler.name.get()
                    userName = userNameField.get();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                if (handler != null) {
                    // read handler.count
                    countField = handler.getCount();
                }
                updateRegistration(8, countField);


                if (countField != null) {
                    // read handler.count.get()
                    countFieldGet = countField.get();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                if (handler != null) {
                    // read handler.title
                    titleField = handler.getTitle();
                }
                updateRegistration(9, titleField);


                if (titleField != null) {
                    // read handler.title.get()
                    titleFieldGet = titleField.get();
                }
            }
        }
        // Second phase: each view is written only when its mask matched, using values gathered
        // above; views whose observables did not change keep their content.
        if ((dirtyFlags & 0xc40L) != 0) {
            ImageBindingAdapter.setImageUrl(this.backIconUrlView, backIconFieldGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextBindingAdapter.setText(this.titleView, titleFieldGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            ImageBindingAdapter.setAvatarUrl(this.avatarIcon, avatarFieldGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // commentList2 shows starItems through an adapter that AdapterFactory.create builds
            // from starItemCommand.
            RecyclerBindingAdapter.setAdapter(this.commentList2, AdapterFactory.create((starItemCommand)), starItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.ratingBar.setNumStars(intStarsGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.starLayout.setVisibility(starLayoutStarsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextBindingAdapter.setText(this.countText, countFieldGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextBindingAdapter.setText(this.nameText, userName);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // commentList shows commentItems through an adapter built from commentCommand.
            RecyclerBindingAdapter.setAdapter(this.commentList, AdapterFactory.create((commentItemCommand)), commentItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextBindingAdapter.setText(this.emptyText, emptyFieldGet);
        }
    }

}
