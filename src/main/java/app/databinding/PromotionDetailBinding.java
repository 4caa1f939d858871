/*
 * Binds a promotion view model to a layout that holds an image and a RecyclerView. The model's
 * observable title string is loaded into the image. Its merge list, together with an item-type
 * mapping, feeds the recycler adapter. Four dirty bits split the work: 1 when the title changed, 2
 * when the list changed, 4 for a new model from setPresenter and 8 for a full pass from markDirty.
 * Observer slot 0 watches the title field and slot 1 watches the list, so a change to either
 * reruns only its own half of executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.R;

import image.ImageBindingAdapter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import recyclerbinding.AdapterFactory;
import recyclerbinding.RecyclerBindingAdapter;

import com.talletia.zmall.ui.activity.PromotionDetailActivity;

public class PromotionDetailBinding extends PromotionDetailBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @NonNull
    private final RelativeLayout container;
    private long dirtyFlags;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 8 are found by these ids. Slot 1 (the image) and slot 2 (the RecyclerView)
        // are found by binding tags, and slot 0 is the root.
        viewsWithIds.put(2131296406, 3);
        viewsWithIds.put(2131297344, 4);
        viewsWithIds.put(R.id.info, 5);
        viewsWithIds.put(com.talletia.zmall.R.id.title, 6);
        viewsWithIds.put(2131296651, 7);
        viewsWithIds.put(R.id.time, 8);
    }

    public PromotionDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private PromotionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields reserve the observer slots for the title and the list.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (View) bindings[3], (TextView) bindings[7], (RelativeLayout) bindings[5], (RelativeLayout) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[8], (TextView) bindings[6]);
        this.dirtyFlags = -1;
        // Clears the tags that mapBindings used on the tag-found views, now that the references
        // are held.
        this.image.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public void setPresenter(@Nullable PromotionDetailActivity.PromotionViewModel presenter2) {
        this.presenter = presenter2;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean z;
        if (2 == variableId) {
            setPresenter((PromotionDetailActivity.PromotionViewModel) value);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeData((MergeObservableList<Object>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        // A whole-object change (field id 0) marks bit 1; other field ids are declined.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeData(MergeObservableList<Object> items, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        String str;
        OnItemBind<Object> itemBinding;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PromotionDetailActivity.PromotionViewModel promotionViewModel = this.presenter;
        MergeObservableList<Object> adapter = null;
        // 15 is the union of all four bits, so when nothing is dirty neither half runs.
        if ((dirtyFlags2 & 15) != 0) {
            // 13 is bits 1, 4 and 8. The title half therefore reruns on a title change, a new
            // model or a full pass, but not on a list change alone: with flags 2, 2 & 13 is 0.
            if ((dirtyFlags2 & 13) != 0) {
                ObservableField<String> title;
                if (promotionViewModel != null) {
                    title = promotionViewModel.getTitle();
                } else {
                    title = null;
                }
                // Registering here lets later title changes reach onChangeTitle, and a null field
                // clears slot 0.
                updateRegistration(0, title);
                if (title != null) {
                    str = title.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // 14 is bits 2, 4 and 8, the list counterpart of the title mask.
            if ((dirtyFlags2 & 14) != 0) {
                if (promotionViewModel != null) {
                    itemBinding = promotionViewModel.getItemTypeMapping();
                    adapter = promotionViewModel.getAdapter();
                } else {
                    itemBinding = null;
                }
                updateRegistration(1, adapter);
            } else {
                itemBinding = null;
                adapter = null;
            }
        } else {
            itemBinding = null;
            adapter = null;
            str = null;
        }
        if ((dirtyFlags2 & 13) != 0) {
            // The title string, which may be null, is the value handed to the image loader.
            ImageBindingAdapter.loadImage(this.image, str);
        }
        if ((dirtyFlags2 & 14) != 0) {
            // Example: after only the list changes (flags 2), this adapter reset runs while the
            // image load above is skipped.
            RecyclerBindingAdapter.setAdapter(this.recyclerView, AdapterFactory.create(itemBinding), adapter, null, null, null, null);
        }
    }
}
