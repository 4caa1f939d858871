/*
 * Binds a payment-result layout to a PaySuccessActivity.PaySuccessViewState. Three observable
 * strings feed the scratch card text, the reward text and the close button's text. Four commands
 * from the state become click handlers. Change callbacks and setViewModel only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits and updates only the
 * views whose masks they hit. invalidateAll in the constructor sets the bit that every mask
 * contains, so the first pass binds all views.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.PaySuccessActivity;
import com.talletia.zmall.ui.wight.ScratchCardView;

public class PaySuccessBinding2 extends PaySuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Dirty bits are 1 prize title, 2 marketing text, 4 amount text, 8 view model and 16 full
     * invalidate. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 7 to 13 are located by view id. The lower slots of the 14 that the array holds
        // come from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
        sViewsWithIds.put(R.id.bottom_layout_bg_view, 9);
        sViewsWithIds.put(R.id.result_layout, 10);
        sViewsWithIds.put(R.id.share_layout, 11);
        sViewsWithIds.put(R.id.share_layout_content, 12);
        sViewsWithIds.put(R.id.reward_text_tip, 13);
    }

    public PaySuccessBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private PaySuccessBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 3 is the number of registration slots used in executeBindings: 0 prize title, 1
        // marketing text, 2 amount text.
        super(bindingComponent, view, 3, (RelativeLayout) objArr[8], (View) objArr[7], (AppCompatButton) objArr[3], (AppCompatButton) objArr[2], (ImageView) objArr[13], (LinearLayout) objArr[9], (AppCompatButton) objArr[6], (RelativeLayout) objArr[5], (ScratchCardView) objArr[4], (RelativeLayout) objArr[12], (TextView) objArr[10], (TextView) objArr[1], (LinearLayout) objArr[11]);
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.resultLayout.setTag(null);
        this.scratchCard.setTag(null);
        this.rewardText.setTag(null);
        setRootTag(view);
        // Makes the first executeBindings pass fill the texts and click handlers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 drops older bits, and nothing is lost because every mask in
            // executeBindings includes 16.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Handles registration slot 1, the marketing text, which sets bit 2. Only property id 0
     * counts; other ids return false and request no rebind.
     */
    private boolean onChangeNextText(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles registration slot 2, the amount text, which sets bit 4 under the same id rule.
     */
    private boolean onChangeSecondText(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles registration slot 0, the prize title, which sets bit 1 under the same id rule.
     */
    private boolean onChangeScratchText(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeScratchText((ObservableField) obj, i2);
        }
        if (i == 1) {
            return onChangeNextText((ObservableField) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeSecondText((ObservableField) obj, i2);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 2 is accepted. The value must be a PaySuccessViewState or null.
        if (2 != i) {
            return false;
        }
        setViewModel((PaySuccessActivity.PaySuccessViewState) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable PaySuccessActivity.PaySuccessViewState paySuccessViewState) {
        // Bit 8 is in every mask, so a new or null model re-reads all three strings, re-registers
        // their listeners and re-attaches all four commands.
        this.viewModel = paySuccessViewState;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        // Snapshots and clears the flags under the lock, so a change during binding is picked up
        // by the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaySuccessActivity.PaySuccessViewState paySuccessViewState = this.viewModel;
        String str4 = null;
        command.BindingCommand<kotlin.Unit> bindingCommand4;
        command.BindingCommand<kotlin.Unit> bindingCommand2;
        String str2;
        String str;
        command.BindingCommand<kotlin.Unit> bindingCommand3;
        command.BindingCommand<kotlin.Unit> bindingCommand;
        if ((31 & j) != 0) {
            // Commands are read only when the model or everything changed (mask 24 = 16|8). A
            // change to a single text leaves the click handlers as they were.
            if ((j & 24) != 0 && paySuccessViewState != null) {
                bindingCommand4 = paySuccessViewState.getHomeCommand();
                bindingCommand2 = paySuccessViewState.getScratchCommand();
                bindingCommand3 = paySuccessViewState.getCloseCommand();
                bindingCommand = paySuccessViewState.getOrderRecordCommand();
            } else {
                bindingCommand4 = null;
                bindingCommand2 = null;
                bindingCommand3 = null;
                bindingCommand = null;
            }
            // Mask 25 is 16|8|1. Example: the prize title changes, so j = 1. Only the scratch card
            // text is recomputed, since 1 & 24, 1 & 26 and 1 & 28 are all zero.
            if ((j & 25) != 0) {
                ObservableField<String> observableField;
                if (paySuccessViewState != null) {
                    observableField = paySuccessViewState.getPrizeTitle();
                } else {
                    observableField = null;
                }
                // Registering slot 0 on the current model's field routes later title changes to
                // onChangeScratchText. A null model leaves the slot empty and the text null.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    str2 = observableField.get();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            if ((j & 26) != 0) {
                ObservableField<String> observableField;
                if (paySuccessViewState != null) {
                    observableField = paySuccessViewState.getMarketingText();
                } else {
                    observableField = null;
                }
                // Slot 1 tracks the marketing text under mask 26 (16|8|2), and that text is shown
                // in rewardText.
                updateRegistration(1, observableField);
                if (observableField != null) {
                    str = observableField.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // Mask 28 is 16|8|4. str4 keeps its null start value when the model or field is
            // missing.
            if ((j & 28) != 0) {
                ObservableField<String> observableField;
                if (paySuccessViewState != null) {
                    observableField = paySuccessViewState.getAmountText();
                } else {
                    observableField = null;
                }
                updateRegistration(2, observableField);
                if (observableField != null) {
                    str4 = observableField.get();
                }
            }
        } else {
            bindingCommand3 = null;
            bindingCommand4 = null;
            bindingCommand2 = null;
            bindingCommand = null;
            str4 = null;
            str2 = null;
            str = null;
        }
        // The pairing is positional. The back button gets the scratch command, the share button
        // the home command, the close button the close command and the result layout the
        // order-record command.
        if ((j & 24) != 0) {
            click.ClickBindingAdapter.onClickCommand(this.backButton, bindingCommand2);
            click.ClickBindingAdapter.onClickCommand(this.shareButton, bindingCommand4);
            click.ClickBindingAdapter.onClickCommand(this.closeButton, bindingCommand3);
            click.ClickBindingAdapter.onClickCommand(this.resultLayout, bindingCommand);
        }
        if ((28 & j) != 0) {
            // The amount text goes to closeButton, the same view that carries the close command.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeButton, str4);
        }
        if ((25 & j) != 0) {
            this.scratchCard.setScratchText(str2);
        }
        if ((j & 26) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, str);
        }
    }
}
