/*
 * Binds a layout holding a WheelFortuneView and a LotteryRecyclerView. mapBindings walks the root
 * and fills a fourteen-slot array using the id table, and the private constructor casts each slot
 * to its view type for the superclass. markDirtyAndRebind then schedules the first pass. The only
 * variable, id 2, is a click handler that setItem stores in the inherited item field;
 * executeBindings reads no expressions and just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.LotteryRecyclerView;
import com.talletia.zmall.ui.activity.LuckRotatePanActivity;
import com.talletia.zmall.ui.wight.wheelfortune.WheelFortuneView;

public class LuckRotatePanBinding3 extends LuckRotatePanBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 come from this table; slot 0 holds the root, which reaches the superclass
        // as the RelativeLayout in the tenth argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296406, 1);
        sViewsWithIds.put(2131296444, 2);
        sViewsWithIds.put(2131297014, 3);
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(2131297012, 5);
        sViewsWithIds.put(2131297865, 6);
        sViewsWithIds.put(2131297011, 7);
        sViewsWithIds.put(2131297425, 8);
        sViewsWithIds.put(2131296479, 9);
        sViewsWithIds.put(2131296744, 10);
        sViewsWithIds.put(2131297663, 11);
        sViewsWithIds.put(2131296874, 12);
        sViewsWithIds.put(2131297664, 13);
    }

    /**
     * Every bit starts set; the constructor replaces the value with 2 before the first pass, and
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public LuckRotatePanBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
        if (2 == variableId) {
            setItem((LuckRotatePanActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable LuckRotatePanActivity.ClickHandler Item) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, which matches
        // executeBindings binding nothing from it.
        this.item = Item;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private LuckRotatePanBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (AppCompatButton) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[4]
            , (LotteryRecyclerView) bindings[7]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[13]
            , (WheelFortuneView) bindings[6]
            );
        // Clears the tag on the inherited headerLayout view, then setRootTag ties this binding to
        // the root so it can be looked up from that view.
        this.headerLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }
}
