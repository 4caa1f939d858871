/*
 * Binds one trade-message row to a MessageTradeFragment.TradeMessageItem. The title, time and
 * subtitle strings go to three text views, the icon resource and the extra string are loaded
 * together into iconImage, and the item's click command goes to actionLayout. Setting the item or
 * invalidating sets a dirty bit and requests a rebind, and a later change in one of the five
 * observables reaches onFieldChange and sets only its bit. executeBindings takes and clears the
 * bits, rereads and re-registers only the affected observables, and writes the matching views.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.fragment.MessageTradeFragment;

public class MessageTradeBinding2 extends MessageTradeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layout_icon is found by ID into slot 6 and carries no binding expression.
        sViewsWithIds.put(R.id.layout_icon, 6);
    }

    // Bits 0x1..0x10 mark changed observable fields, 0x20 the view model, 0x40 a full invalidation
    private long mDirtyFlags = -1L;

    /**
     * Slot 2. It receives the item's click command when the item is replaced or everything is
     * invalidated.
     */
    @NonNull
    private final RelativeLayout actionLayout;

    /**
     * Slot 0, the root view. Its tag is cleared like the others, but no value is bound to it.
     */
    @NonNull
    private final RelativeLayout containerLayout;

    // 构造函数
    public MessageTradeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0–5 come from binding tags and 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MessageTradeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable fields, matching onFieldChange cases 0–4.
        super(bindingComponent, root, 5
            
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.statusText.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.actionLayout = (RelativeLayout) bindings[2];
        this.actionLayout.setTag(null);
        this.iconImage.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-bits initial value with 0x40 alone, which still makes the first pass
        // read every field.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id returns false and the value is ignored.
        if (1 == variableId) {
            setViewModel((MessageTradeFragment.TradeMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in every group mask, so replacing the item rereads every value from it. A null
     * item leaves the texts null and passes null and 0 to the image adapter.
     */
    public void setViewModel(@Nullable MessageTradeFragment.TradeMessageItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * The slots follow the updateRegistration calls: 0 time, 1 title, 2 iconRes, 3 extra, 4
     * subtitle. A wrong case would apply the wrong cast.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onTimeChanged((ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onIconResChanged((ObservableInt) object, fieldId);
        case 3 :
            return onExtraChanged((ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onSubtitleChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change sent by set(). Bit 0x1 then selects the time group,
     * which writes priceText.
     */
    private boolean onTimeChanged(ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the title group, which writes titleText.
     */
    private boolean onTitleChanged(ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * iconRes uses bit 0x4 and extra uses bit 0x8, and both fall into the shared 0x6c group.
     */
    private boolean onIconResChanged(ObservableInt localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onExtraChanged(ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects the subtitle group, which writes statusText.
     */
    private boolean onSubtitleChanged(ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock, so a change made during the pass sets a new
     * bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIconResGet = 0;
        java.lang.String viewModelExtraGet = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelTitleGet = null;
        com.talletia.zmall.ui.fragment.MessageTradeFragment.TradeMessageItem viewModel = this.mViewModel;
        java.lang.String viewModelTimeGet = null;
        command.BindingCommand viewModelClickCommand = null;

        // 0x7f is the union of all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {
                // The click command is not observable, so it is reread only on bit 0x20 or 0x40.
                if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.clickCommand
                            viewModelClickCommand = viewModel.getClickCommand();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        ObservableField<java.lang.String> viewModelTime = null;
                        if (viewModel != null) {
                            // read viewModel.time
                            viewModelTime = viewModel.getTime();
                        }
                        updateRegistration(0, viewModelTime);
                        if (viewModelTime != null) {
                            // read viewModel.time.get()
                            viewModelTimeGet = viewModelTime.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        ObservableField<java.lang.String> viewModelTitle = null;
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(1, viewModelTitle);
                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // 0x6c combines iconRes (0x4) and extra (0x8) because one loadImage call needs
                // both. Example: only extra changed, so dirtyFlags is 0x8, and 0x8 & 0x6c is
                // nonzero, so iconRes is reread too and the image is reloaded with the current
                // resource id. A null iconRes leaves 0.
                if ((dirtyFlags & 0x6cL) != 0) {
                        ObservableInt viewModelIconRes = null;
                        ObservableField<java.lang.String> viewModelExtra = null;
                        if (viewModel != null) {
                            // read viewModel.iconRes
                            viewModelIconRes = viewModel.getIconRes();
                            // read viewModel.extra
                            viewModelExtra = viewModel.getExtra();
                        }
                        updateRegistration(2, viewModelIconRes);
                        updateRegistration(3, viewModelExtra);
                        if (viewModelIconRes != null) {
                            // read viewModel.iconRes.get()
                            viewModelIconResGet = viewModelIconRes.get();
                        }
                        // read viewModel.extra.get()
                        viewModelExtraGet = viewModelExtra != null ? viewModelExtra.get() : null;
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        ObservableField<java.lang.String> viewModelSubtitle = null;
                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.getSubtitle();
                        }
                        updateRegistration(4, viewModelSubtitle);
                        if (viewModelSubtitle != null) {
                            // read viewModel.subtitle.get()
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        }
                }
        }

        // statusText shows the subtitle.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            click.ClickBindingAdapter.onClickCommand(this.actionLayout, viewModelClickCommand);
        }
        // Called with both values whenever either one, the item or the invalidation bit changes.
        if ((dirtyFlags & 0x6cL) != 0) {
            image.ImageBindingAdapter.loadImage(this.iconImage, viewModelExtraGet, viewModelIconResGet);
        }
        // priceText shows the item's time.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
}
