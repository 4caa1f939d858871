/*
 * Binds one PromotionDetailActivity.PromotionItemViewModel to an item layout: a click command on
 * the root, an image URL, a title, a DeleteLineTextView text with its own visibility flag, and a
 * second text. Five observables are registered as local fields 0–4, and a change to one sets a bit
 * from 1 to 16 in mDirtyFlags; setViewModel sets 32 and invalidateAll sets 64. executeBindings
 * snapshots the bits and writes only to views whose masks overlap them, each mask being 96 plus
 * one field bit.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import click.ClickBindingAdapter;
import com.talletia.zmall.ui.activity.PromotionDetailActivity;
import com.talletia.zmall.ui.wight.DeleteLineTextView;
import command.BindingCommand;
import image.ImageBindingAdapter;

public class PromotionItemBinding extends PromotionDetailBinding2 {

    /**
     * Bits 1–16 mirror local fields 0–4, 32 marks a new view model and 64 a full invalidate.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView textTitle;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no id-only views are mapped, so all five slots come from tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public PromotionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PromotionItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Five local fields, one per observable id 0–4; slots 4 and 3 go to the superclass and
        // slots 0–2 are kept here.
        super(bindingComponent, root, 5, (DeleteLineTextView)objects[4], (TextView)objects[3]);
        // All bits set, then replaced by 64 in invalidateAll below.
        this.mDirtyFlags = -1L;
        this.layoutRoot = (RelativeLayout)objects[0];
        this.layoutRoot.setTag(null);
        this.imageView = (ImageView)objects[1];
        this.imageView.setTag(null);
        this.textTitle = (TextView)objects[2];
        this.textTitle.setTag(null);
        this.textDeleteLine.setTag(null);
        this.textSecond.setTag(null);
        // Links the binding to the root, then schedules the first full pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Fetches only the values whose bits are set, registers listeners for them, then writes to the
     * matching views.
     */
    @Override
    protected void executeBindings() {
        long flags;
        // Clearing inside the lock means a change during this pass marks bits for the next one.
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PromotionDetailActivity.PromotionItemViewModel promotionItemViewModel = this.viewModel;
        int i = 0;
        String str = null;
        String imageUrl = null;
        String subTextValue = null;
        String title = null;
        BindingCommand<kotlin.Unit> bindingCommand = null;
        // 127 covers bits 0–6, so any pending change enters.
        if ((flags & 127L) != 0) {
            // 96 is 64 + 32: the command is not observable, so it is refreshed only on a full
            // invalidate or a new view model.
            if ((flags & 96L) != 0 && promotionItemViewModel != null) {
                bindingCommand = promotionItemViewModel.getItemClickCommand();
            }

            // 97 = 96 + 1: the delete-line text (field 0) changed, or a full or view-model refresh
            // is due.
            if ((flags & 97L) != 0) {
                ObservableField<String> mainText = null;
                if (promotionItemViewModel != null) {
                    mainText = promotionItemViewModel.getDeleteLineText();
                }

                // A null observable drops any earlier registration for field 0.
                this.updateRegistration(0, mainText);
                if (mainText != null) {
                    str = mainText.get();
                }
            }

            // 98 = 96 + 2: the visibility flag. A null view model or field reads as false.
            if ((flags & 98L) != 0) {
                ObservableBoolean observableBooleanHighlight = null;
                if (promotionItemViewModel != null) {
                    observableBooleanHighlight = promotionItemViewModel.getDeleteLineVisible();
                }

                this.updateRegistration(1, observableBooleanHighlight);
                boolean z2 = observableBooleanHighlight != null ? observableBooleanHighlight.get() : false;
                if ((flags & 98L) != 0) {
                    if (z2) {
                        flags |= 256L;
                    } else {
                        flags |= 128L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE; a false flag gives 8 and hides
                // textDeleteLine.
                i = z2 ? 0 : 8;
            }

            // 100 = 96 + 4 for the title; below, 104 adds the image URL bit (8) and 112 the second
            // text bit (16).
            if ((flags & 100L) != 0) {
                ObservableField<String> titleText = null;
                if (promotionItemViewModel != null) {
                    titleText = promotionItemViewModel.getTitle();
                }

                this.updateRegistration(2, titleText);
                if (titleText != null) {
                    title = titleText.get();
                }
            }

            if ((flags & 104L) != 0) {
                ObservableField<String> imageField = promotionItemViewModel != null ? promotionItemViewModel.getImageUrl() : null;
                this.updateRegistration(3, imageField);
                if (imageField != null) {
                    imageUrl = imageField.get();
                }
            }

            if ((flags & 112L) != 0) {
                ObservableField<String> subText = promotionItemViewModel != null ? promotionItemViewModel.getSubText() : null;
                this.updateRegistration(4, subText);
                if (subText != null) {
                    subTextValue = subText.get();
                }
            }
        }

        // Each view is written only under the mask used to fetch its value, so a change to the
        // title alone (flags 4) updates textTitle and nothing else.
        if ((flags & 96L) != 0) {
            ClickBindingAdapter.bindClickCommand(this.layoutRoot, bindingCommand);
        }

        if ((flags & 104L) != 0) {
            ImageBindingAdapter.loadImage(this.imageView, imageUrl);
        }

        if ((flags & 100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, title);
        }

        // textDeleteLine takes its text under mask 97 and its visibility under mask 98, so a flag
        // change does not rewrite the text.
        if ((flags & 97L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDeleteLine, str);
        }

        if ((flags & 98L) != 0) {
            this.textDeleteLine.setVisibility(i);
        }

        if ((flags & 112L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, subTextValue);
        }

    }


    /**
     * True while any bit is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    /**
     * Assigns 64, which every mask includes, so the next pass refreshes all views and re-registers
     * all five observables.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    /**
     * Maps a notifying observable's local id to its bit setter; true lets the base class schedule
     * a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmFieldZero((ObservableField) object, fieldId);
            case 1:
                return onChangeVmFlagOne((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVmFieldTwo((ObservableField) object, fieldId);
            case 3:
                return onChangeVmFieldThree((ObservableField) object, fieldId);
            case 4:
                return onChangeVmFieldFour((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, the whole-object change sent by set(), marks bit 1; other ids are ignored.
     * The four setters below follow the same rule with bits 2, 4, 8 and 16.
     */
    private boolean onChangeVmFieldZero(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }
    private boolean onChangeVmFlagOne(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;

                return true;
            }
        } else {
            return false;
        }
    }
    private boolean onChangeVmFieldTwo(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }
    private boolean onChangeVmFieldThree(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }



    private boolean onChangeVmFieldFour(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }


    /**
     * Variable id 1 is the view model; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean z = true;
        if (1 == variableId) {
            setViewModel((PromotionDetailActivity.PromotionItemViewModel) value);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Sets bit 32, which is in every mask, so the next pass re-reads all values and re-registers
     * on the new item's observables; then notifies property 1 and requests a rebind.
     */
    public void setViewModel(@Nullable PromotionDetailActivity.PromotionItemViewModel item) {
        this.viewModel = item;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


}
