/*
 * Binds one prize row: twelve observable fields and a click command from a
 * MyLotteryActivity.PrizeItem drive the row's text views, image, backgrounds and visibilities.
 * Changes arrive through onFieldChange or setViewModel, which only set bits in mDirtyFlags under
 * the object lock and ask for a rebind. executeBindings later takes and clears those bits and
 * rewrites only the views whose bits were set. Bits 0x1 to 0x800 are the twelve observable slots,
 * 0x1000 is a new view model, 0x2000 is a full invalidation, and higher bits record which branch
 * of a conditional was taken. The constructor's invalidateAll call is what makes the first pass
 * set every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import command.BindingCommand;
import click.ClickBindingAdapter;
import image.ImageBindingAdapter;

import com.talletia.zmall.BR;
import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.MyLotteryActivity;

/**
 * Extends ActivityMyLotteryBinding, which holds the view references and the mViewModel field read
 * here; this subclass adds the dirty-bit tracking and the binding pass.
 */
public class MyLotteryActivityBinding extends ActivityMyLotteryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id, and the value is their
        // slot in the bindings array, so sms, webview and code_container land at indices 10, 11
        // and 12.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.sms, 10);
        sViewsWithIds.put(R.id.webview, 11);
        sViewsWithIds.put(R.id.code_container, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mBoundView0;

    /**
     * Holds every bit set only until the constructor's invalidateAll replaces it with 0x2000;
     * every read and write happens inside a block synchronized on this object, shared by the
     * change callbacks and executeBindings.
     */
    private long mDirtyFlags = -1L;
    public MyLotteryActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout under root and fills a 13-slot array, placing tagged views
        // by their tag index and the three id-only views by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MyLotteryActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed here is the number of observable slots this binding can register, matching
        // cases 0 to 11 in onFieldChange; each cast relies on the layout putting that view type at
        // that index, with index 0 being the root RelativeLayout.
        super(bindingComponent, root, 12
            , (LinearLayout) bindings[12]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[9]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, so the tags do
        // not stay on the views after binding.
        this.actionText.setTag(null);
        this.detailLayout.setTag(null);
        this.statusLabelText.setTag(null);
        this.prizeImage.setTag(null);
        this.mBoundView0 = (RelativeLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.codeText.setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        // setRootTag links root back to this binding, and invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than or-ed: 0x2000 lies inside every check mask in executeBindings
            // (each includes 0x3000), so this one bit makes the next pass recompute and apply
            // every view.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; executeBindings resets the field to zero when it
            // takes the snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // getSubtitle, 1 getRemark, 2 getCustomRemark, 3 getIcon, 4 getCustomFree, 5
        // getStatusLabel, 6 getName, 7 getCode, 8 getCustom, 9 getHasExtra, 10 getCodeHint, 11
        // getTypeName. Returning true makes the base class request a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onShowEmptyChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onIconChanged((ObservableField<Drawable>) object, fieldId);
            case 4 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onPriceChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onDetailChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onCountChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onEmptyVisibleChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onRunningChanged((ObservableBoolean) object, fieldId);
            case 10 :
                return onHintChanged((ObservableField<String>) object, fieldId);
            case 11 :
                return onStatusChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-value notifications (BR._all, which ObservableField.set sends) mark the slot
     * dirty; a notification for a specific property id returns false and changes nothing. Bit 0x1
     * reruns the getSubtitle block feeding subtitleText.
     */
    private boolean onTitleChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the getRemark block whose value is loaded into prizeImage.
     */
    private boolean onSubtitleChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the getCustomRemark block that shows or hides prizeImage.
     */
    private boolean onShowEmptyChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the getIcon block that sets statusText's background.
     */
    private boolean onIconChanged(ObservableField<Drawable> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls in both the 0x3010 and 0x3210 masks, so a getCustomFree change updates
     * actionText's visibility and the detail row.
     */
    private boolean onLoadingChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rewrites statusLabelText's text from getStatusLabel.
     */
    private boolean onPriceChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 rewrites nameText from getName.
     */
    private boolean onDetailChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 rewrites codeText from getCode.
     */
    private boolean onCountChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 recomputes statusLabelText's visibility from getCustom.
     */
    private boolean onEmptyVisibleChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 restyles actionText and, being inside 0x3210, also rereads customFree and
     * recomputes the detail row.
     */
    private boolean onRunningChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 rewrites hintText from getCodeHint.
     */
    private boolean onHintChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 rewrites statusText's text from getTypeName.
     */
    private boolean onStatusChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen in one locked step, so a change arriving while views are being
        // written raises fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null view model is allowed: every getter call is skipped, values fall back to null,
        // false or 0, and each slot whose block runs is registered with null, which drops its
        // earlier listener.
        MyLotteryActivity.PrizeItem viewModel = mViewModel;
        int viewModelCustomRemarkVisibility;
        String viewModelStatusLabel;
        String viewModelCode;
        BindingCommand viewModelOnClick;
        boolean viewModelHasExtraValue;
        String viewModelStatus;
        Drawable viewModelIcon;
        int viewModelCustomFreeVisibility;
        int viewModelCustomVisibility;
        String viewModelName;
        boolean viewModelCustomFreeValue;
        Drawable viewModelHasExtraBackground;
        String viewModelHint;
        String viewModelRemark;
        int viewModelHasExtraTextColor;
        String viewModelHasExtraText;
        ObservableBoolean viewModelHasExtra;
        String viewModelSubtitle;

        // Bits above 0x2000 record which branch of each conditional expression was taken.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Every block mask is its own slot bit plus 0x3000, so a new view model or a full
            // invalidation rereads every field; updateRegistration listens on the current
            // observable and drops any listener left on the one it replaces.
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    field = viewModel.getSubtitle();
                } else {
                    field = null;
                }
                updateRegistration(0, field);
                if (field != null) {
                    viewModelSubtitle = field.get();
                } else {
                    viewModelSubtitle = null;
                }
            } else {
                viewModelSubtitle = null;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    // read viewModel.remark
                    field = viewModel.getRemark();
                } else {
                    field = null;
                }
                updateRegistration(1, field);
                if (field != null) {
                    viewModelRemark = field.get();
                } else {
                    viewModelRemark = null;
                }
            } else {
                viewModelRemark = null;
            }
            // Example: getCustomRemark false or absent gives GONE, true gives VISIBLE; the result
            // reaches prizeImage only under the same 0x3004 mask.
            long customRemarkFlags = dirtyFlags & 0x3004L;
            if (customRemarkFlags != 0) {
                ObservableBoolean observable;
                if (viewModel != null) {
                    // read viewModel.customRemark
                    observable = viewModel.getCustomRemark();
                } else {
                    observable = null;
                }
                updateRegistration(2, observable);
                boolean value;
                if (observable != null) {
                    value = observable.get();
                } else {
                    value = false;
                }
                if (customRemarkFlags != 0) {
                    dirtyFlags |= value ? 0x2000000L : 0x1000000L;
                }
                if (!value) {
                    viewModelCustomRemarkVisibility = View.GONE;
                } else {
                    viewModelCustomRemarkVisibility = View.VISIBLE;
                }
            } else {
                // This 0 is never applied, because prizeImage's visibility is only set when 0x3004
                // matched and this branch means it did not.
                viewModelCustomRemarkVisibility = 0;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableField<Drawable> field;
                if (viewModel != null) {
                    // read viewModel.icon
                    field = viewModel.getIcon();
                } else {
                    field = null;
                }
                updateRegistration(3, field);
                if (field != null) {
                    viewModelIcon = field.get();
                } else {
                    viewModelIcon = null;
                }
            } else {
                viewModelIcon = null;
            }
            // The mask also holds hasExtra's bit 0x200, so customFree is reread whenever hasExtra
            // changes; the detail row further down needs both values in the same pass.
            long customFreeFlags = dirtyFlags & 0x3210L;
            if (customFreeFlags != 0) {
                ObservableBoolean observable;
                if (viewModel != null) {
                    // read viewModel.customFree
                    observable = viewModel.getCustomFree();
                } else {
                    observable = null;
                }
                updateRegistration(4, observable);
                if (observable != null) {
                    viewModelCustomFreeValue = observable.get();
                } else {
                    viewModelCustomFreeValue = false;
                }
                // 0x20000 marks customFree as true; the detail section after this block tests it
                // to decide whether hasExtra must be consulted, and the hasExtra block below also
                // reads it, so this block must run first.
                if (customFreeFlags != 0) {
                    if (viewModelCustomFreeValue) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                    dirtyFlags |= viewModelCustomFreeValue ? 0x20000000L : 0x10000000L;
                }
                // GONE only when customFree is false and its own bit or 0x3000 is set; when only
                // hasExtra's bit led here the computed VISIBLE is never applied, since
                // actionText's visibility waits for 0x3010.
                if ((dirtyFlags & 0x3010L) != 0 && !viewModelCustomFreeValue) {
                    viewModelCustomFreeVisibility = View.GONE;
                } else {
                    viewModelCustomFreeVisibility = View.VISIBLE;
                }
            } else {
                viewModelCustomFreeValue = false;
                viewModelCustomFreeVisibility = 0;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    // read viewModel.statusLabel
                    field = viewModel.getStatusLabel();
                } else {
                    field = null;
                }
                updateRegistration(5, field);
                if (field != null) {
                    viewModelStatusLabel = field.get();
                } else {
                    viewModelStatusLabel = null;
                }
            } else {
                viewModelStatusLabel = null;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    // read viewModel.name
                    field = viewModel.getName();
                } else {
                    field = null;
                }
                updateRegistration(6, field);
                if (field != null) {
                    viewModelName = field.get();
                } else {
                    viewModelName = null;
                }
            } else {
                viewModelName = null;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    // read viewModel.code
                    field = viewModel.getCode();
                } else {
                    field = null;
                }
                updateRegistration(7, field);
                if (field != null) {
                    viewModelCode = field.get();
                } else {
                    viewModelCode = null;
                }
            } else {
                viewModelCode = null;
            }
            long customFlags = dirtyFlags & 0x3100L;
            if (customFlags != 0) {
                ObservableBoolean observable;
                if (viewModel != null) {
                    // read viewModel.custom
                    observable = viewModel.getCustom();
                } else {
                    observable = null;
                }
                updateRegistration(8, observable);
                boolean value;
                if (observable != null) {
                    value = observable.get();
                } else {
                    value = false;
                }
                if (customFlags != 0) {
                    dirtyFlags |= value ? 0x8000000L : 0x4000000L;
                }
                // Inverted against customRemark: getCustom true hides statusLabelText, false or
                // null shows it.
                if (value) {
                    viewModelCustomVisibility = View.GONE;
                } else {
                    viewModelCustomVisibility = View.VISIBLE;
                }
            } else {
                viewModelCustomVisibility = 0;
            }
            // read viewModel.onClick
            viewModelOnClick = (dirtyFlags & 0x3000L) != 0 && viewModel != null ? viewModel.getOnClick() : null;
            // hasExtra drives three actionText properties at once, each picking one of two
            // drawable, string or color resources resolved through actionText's own context and
            // resources.
            long hasExtraFlags = dirtyFlags & 0x3200L;
            if (hasExtraFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.hasExtra
                    viewModelHasExtra = viewModel.getHasExtra();
                } else {
                    viewModelHasExtra = null;
                }
                updateRegistration(9, viewModelHasExtra);
                if (viewModelHasExtra != null) {
                    viewModelHasExtraValue = viewModelHasExtra.get();
                } else {
                    viewModelHasExtraValue = false;
                }
                if (hasExtraFlags != 0) {
                    if (viewModelHasExtraValue) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x80000L | 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x40000L | 0x400000L;
                    }
                }
                // The hasExtra branch is recorded for the detail row only when the customFree
                // block above already set 0x20000.
                if ((dirtyFlags & 0x20000L) != 0) {
                    if (viewModelHasExtraValue) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                viewModelHasExtraBackground = AppCompatResources.getDrawable(this.actionText.getContext(), viewModelHasExtraValue ? 2131231252 : 2131231251);
                if (viewModelHasExtraValue) {
                    viewModelHasExtraText = this.actionText.getResources().getString(2131821370);
                } else {
                    viewModelHasExtraText = this.actionText.getResources().getString(2131820571);
                }
                if (viewModelHasExtraValue) {
                    viewModelHasExtraTextColor = ViewDataBinding.getColorFromResource(this.actionText, 2131099717);
                } else {
                    viewModelHasExtraTextColor = ViewDataBinding.getColorFromResource(this.actionText, 2131100032);
                }
            } else {
                // Zero color and null text and background are placeholders: actionText is restyled
                // only under 0x3200, which is exactly the mask that sent control here.
                viewModelHasExtraTextColor = 0;
                viewModelHasExtraValue = false;
                viewModelHasExtra = null;
                viewModelHasExtraBackground = null;
                viewModelHasExtraText = null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    // read viewModel.hint
                    field = viewModel.getCodeHint();
                } else {
                    field = null;
                }
                updateRegistration(10, field);
                if (field != null) {
                    viewModelHint = field.get();
                } else {
                    viewModelHint = null;
                }
            } else {
                viewModelHint = null;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    // read viewModel.status
                    field = viewModel.getTypeName();
                } else {
                    field = null;
                }
                updateRegistration(11, field);
                if (field != null) {
                    viewModelStatus = field.get();
                } else {
                    viewModelStatus = null;
                }
            } else {
                viewModelStatus = null;
            }
        } else {
            // Reached when no tracked bit is set; every apply step below then finds its mask clear
            // as well, so none of these defaults is written to a view.
            viewModelHasExtraTextColor = 0;
            viewModelCustomVisibility = 0;
            viewModelHasExtraBackground = null;
            viewModelHasExtraText = null;
            viewModelRemark = null;
            viewModelCode = null;
            viewModelStatusLabel = null;
            viewModelOnClick = null;
            viewModelCustomRemarkVisibility = 0;
            viewModelCustomFreeVisibility = 0;
            viewModelHint = null;
            viewModelSubtitle = null;
            viewModelHasExtra = null;
            viewModelCustomFreeValue = false;
            viewModelName = null;
            viewModelHasExtraValue = false;
            viewModelIcon = null;
            viewModelStatus = null;
        }
        // Example: customFree true sets 0x20000, so hasExtra is read here even when only
        // customFree changed and the 0x3200 block above was skipped; hasExtra false then gives
        // GONE, true gives VISIBLE. With customFree false the bit is absent, detailVisibility
        // starts at 0 (VISIBLE) and the check below turns it into GONE.
        int detailVisibility;
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewModel != null) {
                // read viewModel.hasExtra
                viewModelHasExtra = viewModel.getHasExtra();
            }
            // Registers slot 9 again so hasExtra changes are heard even when its own block above
            // did not run in this pass.
            updateRegistration(9, viewModelHasExtra);
            if (viewModelHasExtra != null) {
                viewModelHasExtraValue = viewModelHasExtra.get();
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                if (viewModelHasExtraValue) {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x80000L | 0x800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x40000L | 0x400000L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= viewModelHasExtraValue ? 0x200000L : 0x100000L;
            }
            if (!viewModelHasExtraValue) {
                detailVisibility = View.GONE;
            } else {
                detailVisibility = View.VISIBLE;
            }
        } else {
            detailVisibility = 0;
        }
        // the detail row is visible only when both customFree and hasExtra are set
        long detailFlags = dirtyFlags & 0x3210L;
        if (detailFlags != 0) {
            if (!viewModelCustomFreeValue) {
                detailVisibility = View.GONE;
            }
        } else {
            // This 0 is never used: detailLayout is written only under the same detailFlags.
            detailVisibility = 0;
        }
        // Each view is written only under the mask of the values it depends on; actionText alone
        // takes its click command, styling and visibility under three separate masks.
        if ((dirtyFlags & 0x3000L) != 0) {
            ClickBindingAdapter.bindClick(this.actionText, viewModelOnClick);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, viewModelHasExtraText);
            this.actionText.setTextColor(viewModelHasExtraTextColor);
            ViewBindingAdapter.setBackground(this.actionText, viewModelHasExtraBackground);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.actionText.setVisibility(viewModelCustomFreeVisibility);
        }
        if (detailFlags != 0) {
            this.detailLayout.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(this.statusLabelText, viewModelStatusLabel);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            this.statusLabelText.setVisibility(viewModelCustomVisibility);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // The remark string is handed to loadImage as prizeImage's image source; a null remark
            // is passed through as is.
            ImageBindingAdapter.loadImage(this.prizeImage, viewModelRemark);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.prizeImage.setVisibility(viewModelCustomRemarkVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, viewModelCode);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelHint);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // statusText takes its background drawable from getIcon and its text from getTypeName,
            // each under its own mask.
            ViewBindingAdapter.setBackground(this.statusText, viewModelIcon);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelStatus);
        }
    }
    // set viewModel in the binding
    public void setViewModel(@Nullable MyLotteryActivity.PrizeItem ViewModel) {
        // Only the reference is stored; 0x1000 lies in every block mask, so the rebind rereads
        // every field and moves each registration to the new view model's observables.
        // notifyPropertyChanged(1) tells listeners on this binding that variable 1 changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted, cast to PrizeItem, so an object of another type fails
        // with ClassCastException; any other id returns false and leaves the binding untouched.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((MyLotteryActivity.PrizeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
