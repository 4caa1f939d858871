/*
 * Shows or hides the home tab's root layout according to an observable scroll flag on the tab
 * item. setViewModel, markDirty and the flag's change callback each set one bit of dirtyFlags and
 * request a rebind. executeBindings snapshots the bits, re-registers the item's flag observable,
 * reads it and applies the visibility. The other mapped views are handed to the superclass and are
 * not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talletia.zmall.R;
import com.talletia.zmall.ui.fragment.home.HomeFragment;

public class HomeTabBinding extends HomeFragmentBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Filled in the static block with ids for slots 2 to 11; slots 0 and 1 are left to the
     * layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * All bits are set until the constructor's markDirty leaves only bit 2.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.tab_layout, 2);
        viewsWithIds.put(R.id.home_tab_search_iv, 3);
        viewsWithIds.put(R.id.img_msg, 4);
        viewsWithIds.put(R.id.rl_bottom, 5);
        viewsWithIds.put(R.id.home_tab_menu_iv, 6);
        viewsWithIds.put(R.id.rl_top, 7);
        viewsWithIds.put(R.id.tv_address, 8);
        viewsWithIds.put(R.id.llayoutDesc, 9);
        viewsWithIds.put(R.id.divider, 10);
        viewsWithIds.put(R.id.vp_content, 11);
    }

    public HomeTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven views cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    /**
     * Only a whole-object change (fieldId 0) counts; it sets bit 0 so the flag is re-read.
     */
    private boolean onBooleanChange(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableBoolean canScroll = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeFragment.HomeTabItem tabItem = this.mViewModel;
        // 0 is View.VISIBLE; it stays 0 unless the flag reads false.
        int rootLayoutJavaLangObjectNull = 0;
        // Mask 7 covers bit 0 (flag changed), bit 1 (new tab item) and bit 2 (full rebind).
        // Example: setViewModel leaves 2, and 2 & 7 is nonzero, so the block runs.
        if ((dirtyFlags & 7) != 0) {
            // a missing flag counts as false, which hides the root layout
            boolean canScoll = false;
            if (tabItem != null) {
                canScroll = tabItem.getCanScroll();
            }
            // Registering slot 0 even with null moves the listener off the previous item's flag.
            updateRegistration(0, canScroll);
            if (canScroll != null) {
                canScoll = canScroll.get();
            }
            if ((dirtyFlags & 7) != 0) {
                if (canScoll) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Example: a false flag gives 8 (View.GONE) and removes the root from layout; a true
            // flag keeps 0.
            if (!canScoll) {
                rootLayoutJavaLangObjectNull = 8;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.rootLayout.setVisibility(rootLayoutJavaLangObjectNull);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot is rejected.
        if (localFieldId != 0) {
            return false;
        }
        return onBooleanChange((ObservableBoolean) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the tab item; other ids return false.
        if (2 == variableId) {
            setViewModel((HomeFragment.HomeTabItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeFragment.HomeTabItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 is inside mask 7, so the next pass re-reads the new item's flag.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 2 alone is enough, since mask 7 includes it.
     */
    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    private HomeTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observed-field slots, matching the single slot used by
        // updateRegistration.
        super(bindingComponent, root, 1, (LinearLayout) bindings[6], (ImageView) bindings[4], (RelativeLayout) bindings[3], (ImageView) bindings[8], (RelativeLayout) bindings[7], (RelativeLayout) bindings[1], (View) bindings[2], (LinearLayout) bindings[5], (TabLayout) bindings[10], (View) bindings[9], (ViewPager) bindings[11]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutContent.setTag(null);
        setRootTag(root);
        // The rebind is requested only after the root and layoutContent tags are cleared and the
        // root tag is set.
        markDirty();
    }

}
