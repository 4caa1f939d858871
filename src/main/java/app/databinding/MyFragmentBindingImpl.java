/*
 * Binds a header view model to the top of a screen with 53 views. Four click commands go to four
 * views, a logged-in boolean shows or hides one text, and a merged item list fills a secondary
 * RecyclerView. Slot 0 watches the boolean with bit 0x1, and slot 1 watches the list with bit 0x2.
 * A new model sets 0x4 and a full refresh sets 0x8. executeBindings reads only what the set bits
 * need. It then passes the results to the click adapter, setVisibility and a
 * BindingRecyclerViewAdapters.setAdapter call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.fragment.home.MyFragment;
import com.talletia.zmall.ui.wight.MyRecyclerView;

public class MyFragmentBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fixes each listed view id to a slot from 7 to 52 in the bindings array, so mapBindings
        // can place those views by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talletia.zmall.R.id.scrollView, 7);
        sViewsWithIds.put(R.id.topView, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(R.id.initialization, 11);
        sViewsWithIds.put(R.id.jdhjHome, 12);
        sViewsWithIds.put(R.id.jdImageList, 13);
        sViewsWithIds.put(R.id.layoutPersonInfo, 14);
        sViewsWithIds.put(R.id.background, 15);
        sViewsWithIds.put(R.id.layoutCoupon, 16);
        sViewsWithIds.put(R.id.layout0, 17);
        sViewsWithIds.put(R.id.imageGreen, 18);
        sViewsWithIds.put(R.id.textTitle1, 19);
        sViewsWithIds.put(R.id.card2, 20);
        sViewsWithIds.put(R.id.head2, 21);
        sViewsWithIds.put(R.id.title2, 22);
        sViewsWithIds.put(R.id.line2, 23);
        sViewsWithIds.put(R.id.image2, 24);
        sViewsWithIds.put(R.id.text2, 25);
        sViewsWithIds.put(R.id.rightCenter, 26);
        sViewsWithIds.put(R.id.imageArrow1, 27);
        sViewsWithIds.put(R.id.one, 28);
        sViewsWithIds.put(R.id.text_one, 29);
        sViewsWithIds.put(R.id.two, 30);
        sViewsWithIds.put(R.id.text_two, 31);
        sViewsWithIds.put(R.id.three, 32);
        sViewsWithIds.put(R.id.text_three, 33);
        sViewsWithIds.put(R.id.four, 34);
        sViewsWithIds.put(R.id.text_four, 35);
        sViewsWithIds.put(R.id.card1, 36);
        sViewsWithIds.put(R.id.head1, 37);
        sViewsWithIds.put(R.id.imageMember, 38);
        sViewsWithIds.put(R.id.member_item, 39);
        sViewsWithIds.put(R.id.member_item_text, 40);
        sViewsWithIds.put(R.id.member1_item1, 41);
        sViewsWithIds.put(R.id.member1_item2, 42);
        sViewsWithIds.put(R.id.member1_item3, 43);
        sViewsWithIds.put(R.id.layoutMemberItem, 44);
        sViewsWithIds.put(R.id.layoutLottery, 45);
        sViewsWithIds.put(R.id.missionCenterIcon, 46);
        sViewsWithIds.put(R.id.newUserCenterLayout, 47);
        sViewsWithIds.put(R.id.newUserImage, 48);
        sViewsWithIds.put(R.id.pointMallIcon, 49);
        sViewsWithIds.put(R.id.promotionImage, 50);
        sViewsWithIds.put(R.id.promotionImageLayout, 51);
        sViewsWithIds.put(R.id.textZbi, 52);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.ImageView imageView;

    public MyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is the array size: slots 0 to 6 from the layout plus the 46 id-mapped slots 7 to 52
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private MyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for the logged-in boolean and 1 for the item
        // list.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[26]
            , (ImageView) bindings[11]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[40]
            , (CardView) bindings[39]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[20]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[24]
            , (RelativeLayout) bindings[23]
            , (LinearLayout) bindings[41]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[43]
            , (TextView) bindings[12]
            , (CardView) bindings[35]
            , (ImageView) bindings[36]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[22]
            , (RelativeLayout) bindings[21]
            , (ImageView) bindings[38]
            , (CardView) bindings[37]
            , (MyRecyclerView) bindings[44]
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[13]
            , (NestedScrollView) bindings[7]
            , (ImageView) bindings[5]
            , (View) bindings[8]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (ImageView) bindings[34]
            , (ImageView) bindings[28]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[33]
            , (ImageView) bindings[32]
            , (LinearLayout) bindings[31]
            , (ImageView) bindings[30]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[45]
            , (ImageView) bindings[46]
            , (CardView) bindings[47]
            , (ImageView) bindings[48]
            , (ImageView) bindings[49]
            , (ImageView) bindings[50]
            , (CardView) bindings[51]
            , (TextView) bindings[52]
            );
        // Tags are cleared on every view that executeBindings writes to, and on the root
        // container.
        this.imageSplash.setTag(null);
        this.imageArrow1.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.textTitle1.setTag(null);
        this.recyclerSecondary.setTag(null);
        this.layoutCoupon.setTag(null);
        setRootTag(root);
        // The first pass binds everything, so textTitle1 starts hidden when no model has been set,
        // because the boolean then defaults to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside all three write masks, 0xd, 0xc and 0xe, so a full refresh
                // rebinds visibility, clicks and the list.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout takes only variable id 2. Other ids return false, and a value of the wrong
        // type fails the cast.
        if (2 == variableId) {
            setCategory((MyFragment.HeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable MyFragment.HeaderViewModel category) {
        this.category = category;
        synchronized(this) {
            // Bit 0x4 marks a new model. Every write mask includes it, so the boolean, all four
            // commands and the list are read again from the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match updateRegistration in executeBindings. Slot 0 routes an
                // ObservableBoolean change to bit 0x1, and slot 1 routes a list change to bit 0x2.
                return onVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onItemsChanged((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change to the boolean sets only bit 0x1. That bit is in mask 0xd
                        // alone, so only textTitle1's visibility is recomputed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemsChanged(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object> object, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and the clear happen under one lock, so a callback that fires during this
            // pass sets bits that stay for the next pass.
            mDirtyFlags = 0;
        }
        int visibilityCategoryVisibilityInt = 0;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList categoryItems = null;
        command.BindingCommand<kotlin.Unit> categoryCommand1 = null;
        command.BindingCommand<kotlin.Unit> categoryCommand2 = null;
        command.BindingCommand<kotlin.Unit> categoryCommand3 = null;
        command.BindingCommand<kotlin.Unit> categoryCommand4 = null;
        MyFragment.HeaderViewModel category = this.category;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> categoryItemsFactory = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is the boolean bit 0x1, the model bit 0x4 and the refresh bit 0x8. A list-only
            // change (0x2) leaves the visibility untouched.
            long visibilityDirtyFlags = dirtyFlags & 0xdL;
            if (visibilityDirtyFlags != 0) {
                ObservableBoolean categoryVisibility = null;
                if (category != null) {
                    // read category.visibility
                    categoryVisibility = category.getLoggedIn();
                }
                updateRegistration(0, categoryVisibility);
                // With no model or no field, the value stays false, which gives View.GONE below.
                boolean categoryVisibilityGet = false;
                if (categoryVisibility != null) {
                    // read category.visibility.get()
                    categoryVisibilityGet = categoryVisibility.get();
                }
                if (visibilityDirtyFlags != 0) {
                    if(categoryVisibilityGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read category.visibility.get() ? View.VISIBLE : View.GONE
                visibilityCategoryVisibilityInt = ((categoryVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The four commands are plain getters, not observables, so they are read only for a
            // new model or a full refresh (0xc).
            if ((dirtyFlags & 0xcL) != 0 && category != null) {
                // read category.command1
                categoryCommand1 = category.getSettingsCommand();
                // read category.command3
                categoryCommand3 = category.getLoginCommand();
                // read category.command4
                categoryCommand4 = category.getCallCommand();
                // read category.command2
                categoryCommand2 = category.getMessageCommand();
            }
            // 0xe is the list bit, the model bit and the refresh bit; the item binding is read
            // again with the list because setAdapter needs both.
            if ((dirtyFlags & 0xeL) != 0) {
                if (category != null) {
                    // read category.itemsFactory
                    categoryItemsFactory = category.getItemBinding();
                    // read category.items
                    categoryItems = category.getItemList();
                }
                // The list is registered in slot 1 even when it is null, which replaces the list
                // that slot watched before.
                updateRegistration(1, categoryItems);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.textTitle1.setVisibility(visibilityCategoryVisibilityInt);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Settings goes to imageArrow1, call to imageView, login to layoutCoupon and message
            // to imageSplash; each pairing comes from the getter read above.
            click.ClickBindingAdapter.bindClick(this.imageArrow1, categoryCommand1);
            click.ClickBindingAdapter.bindClick(this.imageView, categoryCommand4);
            click.ClickBindingAdapter.bindClick(this.layoutCoupon, categoryCommand3);
            click.ClickBindingAdapter.bindClick(this.imageSplash, categoryCommand2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // toItemBinding wraps the OnItemBindClass into an item binding before the list and
            // that binding are handed to recyclerSecondary.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerSecondary, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(categoryItemsFactory), categoryItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category.visibility
        flag 1 (0x2L): category.items
        flag 2 (0x4L): category
        flag 3 (0x8L): null
        flag 4 (0x10L): category.visibility.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): category.visibility.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
