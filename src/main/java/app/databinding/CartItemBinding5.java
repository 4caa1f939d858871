/*
 * Keeps one cart row in step with a CartFragment.PromotionGroup: the label's click, the root's
 * visibility and the nested list's adapter. setCartItem stores the item and sets bit 0x4. The
 * item's ObservableBoolean and merged list report changes through onFieldChange, which sets their
 * own bits. executeBindings later takes those bits, re-reads only what they cover, re-registers
 * the item's current observables and updates the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.R;

import com.talletia.zmall.ui.fragment.home.CartFragment;

public class CartItemBinding5 extends CartFragmentBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by these ids fill binding slots 3 to 5; slots 0 to 2 are the tagged root,
        // label and list.
        sViewsWithIds.put(2131297533, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(2131297535, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView label;

    /**
     * Bits: 0x1 visibility flag changed, 0x2 merged list changed, 0x4 item replaced, 0x8 full
     * invalidation. The starting -1 is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    public CartItemBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CartItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable listener slots the base class keeps; executeBindings
        // fills slots 0 and 1 through updateRegistration.
        super(bindingComponent, root, 2
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces a first full pass. With no item set yet, visibility reads false, so that pass
        // hides the root and binds a null command and a null list.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning is enough here because 0x8 alone matches every mask that
                // executeBindings checks (0xc, 0xd, 0xe).
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVisibility(ObservableBoolean Visibility, int fieldId) {
        // Only fieldId 0, the id ObservableBoolean reports when its value is set, marks 0x1. Any
        // other id returns false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImage(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object> Image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 holds the item's visibility flag
        // and 1 holds its merged list.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibility((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeImage((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a change that arrives while views are being
        // set marks fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int cartItemVisibilityViewVISIBLEViewGONE = 0;
        boolean cartItemVisibilityGet = false;
        ObservableBoolean cartItemVisibility = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> cartItemItemBinder = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList cartItemImage = null;
        CartFragment.PromotionGroup cartItem = this.cartItem;
        command.BindingCommand cartItemRemoveCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The remove command is not observable, so only an item replacement or a full
            // invalidation (0x4 or 0x8) re-reads it.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (cartItem != null) {
                        // read cartItem.removeCommand
                        cartItemRemoveCommand = cartItem.getRemoveCommand();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (cartItem != null) {
                        // read cartItem.itemBinder
                        cartItemItemBinder = cartItem.getItemBinding();
                        // read cartItem.image
                        cartItemImage = cartItem.getListBinding();
                    }
                    // Moves listener slot 1 onto the list the item now returns, so edits to it set
                    // 0x2. With a null item the slot gets null.
                    updateRegistration(1, cartItemImage);
            }
            // Worked example: a visibility change alone sets 0x1. 0x1 & 0xc and 0x1 & 0xe are 0,
            // so only this block and the root's setVisibility run.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (cartItem != null) {
                        // read cartItem.visibility
                        cartItemVisibility = cartItem.getVisible();
                    }
                    updateRegistration(0, cartItemVisibility);


                    if (cartItemVisibility != null) {
                        // read cartItem.visibility.get()
                        cartItemVisibilityGet = cartItemVisibility.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(cartItemVisibilityGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read cartItem.visibility.get() ? View.VISIBLE : View.GONE
                    cartItemVisibilityViewVISIBLEViewGONE = ((cartItemVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            click.ClickBindingAdapter.bindClick(this.label, cartItemRemoveCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.rootLayout.setVisibility(cartItemVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(cartItemItemBinder), cartItemImage, null, null, null, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false. A value of another
        // type fails the cast.
        if (1 == variableId) {
            setCartItem((CartFragment.PromotionGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartItem(@Nullable CartFragment.PromotionGroup cartItem) {
        this.cartItem = cartItem;
        synchronized(this) {
            // 0x4 alone matches all three masks, so replacing the item refreshes the click, the
            // visibility and the list together.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
