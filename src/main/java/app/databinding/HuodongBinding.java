/*
 * Binds a HuodongActivity.HeaderView to a layout of two clickable containers, a countdown and a
 * footer. Strings fill the titles, statuses, hour, minute and second views and an image URL, two
 * booleans pick text colors, two more show or hide containers, and two commands handle clicks.
 * Each of thirteen observables owns one bit from 0x1 to 0x1000 in mDirtyFlags, set through
 * onFieldChange. setViewModel sets 0x2000 and resetDirtyFlags 0x4000. executeBindings takes and
 * clears the bits, re-reads only the values whose bit is set, and then writes only the views those
 * values feed.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.HuodongActivity;

import command.BindingCommand;
import image.ImageBindingAdapter;
import textbinding.TextBindingAdapter;
import click.ClickBindingAdapter;

public class HuodongBinding extends HuodongBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bits 0x1-0x1000 mark the observed fields, 0x2000 the view model, 0x4000 a full rebind.
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final LinearLayout containerTop;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView titleSubView;
    @NonNull
    private final LinearLayout containerMiddle;
    @NonNull
    private final TextView contentView;
    @NonNull
    private final TextView contentSubView;
    @NonNull
    private final LinearLayout containerBottom;

    public HuodongBinding(
            @Nullable
            DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 14-slot array: slots 0 to 12 are the tagged views of the layout and
        // slot 13 is the view found through the id in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private HuodongBinding(
            DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 13 is the number of observable slots, 0 to 12, used with updateRegistration; the six
        // views passed here are held by the base class, which is why later setTag calls reach them
        // through inherited names.
        super(bindingComponent, view, 13, ((TextView) (bindings[8])), ((ImageView) (bindings[1])), ((LinearLayout) (bindings[13])), ((TextView) (bindings[10])), ((TextView) (bindings[11])), ((TextView) (bindings[12])));
        // Every bit is set until resetDirtyFlags at the end of the constructor replaces it.
        mDirtyFlags = -1L;
        // Clears the tag the layout put on each bound view once its reference is held.
        sessionHintView.setTag(null);
        root = (RelativeLayout) bindings[0];
        root.setTag(null);
        containerTop = (LinearLayout) bindings[2];
        containerTop.setTag(null);
        titleView = (TextView) bindings[3];
        titleView.setTag(null);
        titleSubView = (TextView) bindings[4];
        titleSubView.setTag(null);
        containerMiddle = (LinearLayout) bindings[5];
        containerMiddle.setTag(null);
        contentView = (TextView) bindings[6];
        contentView.setTag(null);
        contentSubView = (TextView) bindings[7];
        contentSubView.setTag(null);
        containerBottom = (LinearLayout) bindings[9];
        containerBottom.setTag(null);
        activityImage.setTag(null);
        hoursTextView.setTag(null);
        minutesTextView.setTag(null);
        secondsTextView.setTag(null);
        setRootTag(view);
        resetDirtyFlags();
    }
    
    public void resetDirtyFlags() {
        synchronized (this) {
            // 16384 is 0x4000, the full-rebind bit, which lies inside every mask executeBindings
            // tests, so the next pass writes every view.
            mDirtyFlags = 16384L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while the lock is held means a change during this pass sets fresh bits and
            // schedules another pass instead of being lost.
            mDirtyFlags = 0L;
        }
        // Read once into a local, so every step of this pass works from the same reference.
        HuodongActivity.HeaderView headerView = viewModel;
        int titleColor;
        int titleSubColor;
        String currentStatus;
        BindingCommand<kotlin.Unit> currentClick;
        String minutesText;
        String secondsText;
        String activityName;
        int contentColor;
        String hoursText;
        String nextStatus;
        int topVisibility;
        String currentTitle;
        String nextTitle;
        BindingCommand<kotlin.Unit> nextClick;
        String sessionHint;
        int contentSubColor;
        int bottomVisibility;
        // 0x7fff covers all thirteen field bits plus 0x2000 and 0x4000; when none is set every
        // value keeps its default and no view is written.
        if ((0x7fffL & dirtyFlags) != 0L) {
            // Each value is re-read when its own bit, 0x2000 or 0x4000 is set; with dirtyFlags
            // 0x1, 0x6001 & 0x1 is 1 so currentTitle is re-read, while its neighbours' masks such
            // as 0x6002 give 0 and are skipped.
            if ((dirtyFlags & 0x6001L) != 0L) {
                ObservableField<String> field;
                if (headerView != null) {
                    field = headerView.getCurrentTitle();
                } else {
                    field = null;
                }
                // Ties slot 0 to this observable so its changes return as onFieldChange(0, ...);
                // passing null drops the previous registration, for example when the view model is
                // null.
                updateRegistration(0, field);
                if (field != null) {
                    currentTitle = field.get();
                } else {
                    currentTitle = null;
                }
            } else {
                currentTitle = null;
            }
            long titleColorFlags = dirtyFlags & 0x6002L;
            if (titleColorFlags != 0L) {
                ObservableBoolean observable;
                if (headerView != null) {
                    observable = headerView.getNextIsSelected();
                } else {
                    observable = null;
                }
                updateRegistration(1, observable);
                boolean selected;
                if (observable != null) {
                    selected = observable.get();
                } else {
                    // A missing view model or observable counts as not selected.
                    selected = false;
                }
                if (titleColorFlags != 0L) {
                    long colorFlags;
                    long subColorFlags;
                    if (selected) {
                        colorFlags = dirtyFlags | 0x40000L;
                        subColorFlags = 0x4000000L;
                    } else {
                        colorFlags = dirtyFlags | 0x20000L;
                        subColorFlags = 0x2000000L;
                    }
                    dirtyFlags = colorFlags | subColorFlags;
                }
                TextView colorView = titleView;
                // Both title views take the same one of two color resources, chosen by the
                // nextIsSelected flag.
                titleColor = selected ? ViewDataBinding.getColorFromResource(colorView, 2131100032) : ViewDataBinding.getColorFromResource(colorView, 2131099791);
                titleSubColor = selected ? ViewDataBinding.getColorFromResource(titleSubView, 2131100032) : ViewDataBinding.getColorFromResource(titleSubView, 2131099791);
            } else {
                // These zeros are never applied: the setTextColor calls test the same 0x6002 bits
                // that skipped this block, and no later step changes those bits.
                titleSubColor = 0;
                titleColor = 0;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                ObservableField<String> field;
                if (headerView != null) {
                    field = headerView.getMinutesText();
                } else {
                    field = null;
                }
                updateRegistration(2, field);
                if (field != null) {
                    minutesText = field.get();
                } else {
                    minutesText = null;
                }
            } else {
                minutesText = null;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                ObservableField<String> field;
                if (headerView != null) {
                    field = headerView.getSecondsText();
                } else {
                    field = null;
                }
                updateRegistration(3, field);
                if (field != null) {
                    secondsText = field.get();
                } else {
                    secondsText = null;
                }
            } else {
                secondsText = null;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableField<String> field;
                if (headerView != null) {
                    field = headerView.getActivityName();
                } else {
                    field = null;
                }
                updateRegistration(4, field);
                if (field != null) {
                    activityName = field.get();
                } else {
                    activityName = null;
                }
            } else {
                activityName = null;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                ObservableField<String> field;
                if (headerView != null) {
                    field = headerView.getCurrentStatus();
                } else {
                    field = null;
                }
                updateRegistration(5, field);
                if (field != null) {
                    currentStatus = field.get();
                } else {
                    currentStatus = null;
                }
            } else {
                currentStatus = null;
            }
            // The click commands come from plain getters with no observable slot, so they are
            // re-read only on a view-model change or a full rebind; a null view model yields null
            // commands.
            if ((dirtyFlags & 0x6000L) != 0L && headerView != null) {
                currentClick = headerView.getCurrentClick();
                nextClick = headerView.getNextClick();
            } else {
                currentClick = null;
                nextClick = null;
            }
            long contentColorFlags = dirtyFlags & 0x6040L;
            if (contentColorFlags != 0L) {
                ObservableBoolean observable;
                if (headerView != null) {
                    // currentIsSelected drives the colors of contentView and contentSubView, which
                    // sit in containerMiddle.
                    observable = headerView.getCurrentIsSelected();
                } else {
                    observable = null;
                }
                updateRegistration(6, observable);
                boolean selected;
                if (observable != null) {
                    selected = observable.get();
                } else {
                    selected = false;
                }
                if (contentColorFlags != 0L) {
                    long colorFlags;
                    long subColorFlags;
                    if (selected) {
                        colorFlags = dirtyFlags | 0x10000L;
                        subColorFlags = 0x100000L;
                    } else {
                        colorFlags = dirtyFlags | 0x8000L;
                        subColorFlags = 0x80000L;
                    }
                    dirtyFlags = colorFlags | subColorFlags;
                }
                TextView colorView = contentSubView;
                if (selected) {
                    contentSubColor = ViewDataBinding.getColorFromResource(colorView, 2131100032);
                } else {
                    contentSubColor = ViewDataBinding.getColorFromResource(colorView, 2131099791);
                }
                if (selected) {
                    contentColor = ViewDataBinding.getColorFromResource(contentView, 2131100032);
                } else {
                    contentColor = ViewDataBinding.getColorFromResource(contentView, 2131099791);
                }
            } else {
                // As with the title colors, these zeros are never written because the writes test
                // the same 0x6040 bits.
                contentColor = 0;
                contentSubColor = 0;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                ObservableField<String> field;
                if (headerView != null) {
                    field = headerView.getNextTitle();
                } else {
                    field = null;
                }
                updateRegistration(7, field);
                if (field != null) {
                    nextTitle = field.get();
                } else {
                    nextTitle = null;
                }
            } else {
                nextTitle = null;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                ObservableField<String> field;
                if (headerView != null) {
                    field = headerView.getHoursText();
                } else {
                    field = null;
                }
                updateRegistration(8, field);
                if (field != null) {
                    hoursText = field.get();
                } else {
                    hoursText = null;
                }
            } else {
                hoursText = null;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                ObservableField<String> field;
                if (headerView != null) {
                    field = headerView.getSessionHint();
                } else {
                    field = null;
                }
                updateRegistration(9, field);
                if (field != null) {
                    sessionHint = field.get();
                } else {
                    sessionHint = null;
                }
            } else {
                sessionHint = null;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                ObservableField<String> field;
                if (headerView != null) {
                    field = headerView.getNextStatus();
                } else {
                    field = null;
                }
                updateRegistration(10, field);
                if (field != null) {
                    nextStatus = field.get();
                } else {
                    nextStatus = null;
                }
            } else {
                nextStatus = null;
            }
            long topVisibilityFlags = dirtyFlags & 0x6800L;
            if (topVisibilityFlags != 0L) {
                ObservableBoolean observable;
                if (headerView != null) {
                    observable = headerView.getHasNextActivity();
                } else {
                    observable = null;
                }
                updateRegistration(11, observable);
                boolean hasNext;
                if (observable != null) {
                    hasNext = observable.get();
                } else {
                    hasNext = false;
                }
                if (topVisibilityFlags != 0L) {
                    dirtyFlags |= hasNext ? 0x1000000L : 0x800000L;
                }
                // A false or missing hasNextActivity gives 8 (View.GONE) and hides containerTop;
                // true gives 0 (View.VISIBLE).
                if (!hasNext) {
                    topVisibility = 8;
                } else {
                    topVisibility = 0;
                }
            } else {
                topVisibility = 0;
            }
            // The mask is 0x7000 because the ended bit 0x1000 sits directly below 0x2000 and
            // 0x4000.
            long bottomVisibilityFlags = dirtyFlags & 0x7000L;
            if (bottomVisibilityFlags != 0L) {
                ObservableBoolean observable;
                if (headerView != null) {
                    observable = headerView.getEnded();
                } else {
                    observable = null;
                }
                updateRegistration(12, observable);
                boolean ended;
                if (observable != null) {
                    ended = observable.get();
                } else {
                    ended = false;
                }
                if (bottomVisibilityFlags != 0L) {
                    dirtyFlags |= ended ? 0x400000L : 0x200000L;
                }
                // Example: ended becomes true, onFieldChange(12, ...) ORs 0x1000, this branch
                // yields 8, and only containerBottom is hidden; false or missing keeps it visible.
                bottomVisibility = ended ? 8 : 0;
            } else {
                bottomVisibility = 0;
            }
        } else {
            // With no bit set every value takes its default, and the writes below are all skipped
            // too.
            contentColor = 0;
            contentSubColor = 0;
            bottomVisibility = 0;
            sessionHint = null;
            nextClick = null;
            currentTitle = null;
            nextTitle = null;
            topVisibility = 0;
            titleSubColor = 0;
            titleColor = 0;
            nextStatus = null;
            currentStatus = null;
            currentClick = null;
            activityName = null;
            hoursText = null;
            minutesText = null;
            secondsText = null;
        }
        // Each write tests the same mask as its read, so a view is touched only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0x6200L) != 0L) {
            TextBindingAdapter.setText(sessionHintView, sessionHint);
        }
        if ((dirtyFlags & 0x6000L) != 0L) {
            // currentClick goes on containerTop and nextClick on containerMiddle; both are
            // replaced together.
            ClickBindingAdapter.onClickCommand(containerTop, currentClick);
            ClickBindingAdapter.onClickCommand(containerMiddle, nextClick);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            containerTop.setVisibility(topVisibility);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            titleView.setTextColor(titleColor);
            titleSubView.setTextColor(titleSubColor);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            TextBindingAdapter.setText(titleView, currentTitle);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            TextBindingAdapter.setText(titleSubView, currentStatus);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            contentView.setTextColor(contentColor);
            contentSubView.setTextColor(contentSubColor);
        }
        if ((0x6080L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(contentView, nextTitle);
        }
        if ((0x6400L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(contentSubView, nextStatus);
        }
        if ((0x7000L & dirtyFlags) != 0L) {
            containerBottom.setVisibility(bottomVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            // The activityName string is handed to the image adapter as the URL for activityImage.
            ImageBindingAdapter.setImageUrl(activityImage, activityName);
        }
        if ((0x6100L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(hoursTextView, hoursText);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            TextBindingAdapter.setText(minutesTextView, minutesText);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            TextBindingAdapter.setText(secondsTextView, secondsText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n matches the slot given to updateRegistration and sets bit 1 << n; for example
        // id 2 comes from getMinutesText and marks 0x4, which refreshes only minutesTextView.
        switch (localFieldId) {
            case 0:
                return onChangeTitleText((ObservableField) object, fieldId);

            case 1:
                return onChangeTitleColor((ObservableBoolean) object, fieldId);

            case 2:
                return onChangeSubtitleText((ObservableField) object, fieldId);

            case 3:
                return onChangeContentText((ObservableField) object, fieldId);

            case 4:
                return onChangeLabelText((ObservableField) object, fieldId);

            case 5:
                return onChangeContentSubText((ObservableField) object, fieldId);

            case 6:
                return onChangeContentColor((ObservableBoolean) object, fieldId);

            case 7:
                return onChangeBottomText((ObservableField) object, fieldId);

            case 8:
                return onChangeBottomLabelText((ObservableField) object, fieldId);

            case 9:
                return onChangeFooterText((ObservableField) object, fieldId);

            case 10:
                return onChangeFooterSubText((ObservableField) object, fieldId);

            case 11:
                return onChangeContainerVisible((ObservableBoolean) object, fieldId);

            case 12:
                return onChangeBottomVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds currentTitle; bit 0x1 rewrites titleView's text.
     */
    private boolean onChangeTitleText(ObservableField<String> field, int fieldId) {
        // Observables report a value change with field id 0; any other id returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 holds nextIsSelected; bit 0x2 recolors titleView and titleSubView.
     */
    private boolean onChangeTitleColor(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 holds minutesText; bit 0x4 rewrites minutesTextView.
     */
    private boolean onChangeSubtitleText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 holds secondsText; bit 0x8 rewrites secondsTextView.
     */
    private boolean onChangeContentText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 holds activityName; bit 0x10 reloads activityImage.
     */
    private boolean onChangeLabelText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5 holds currentStatus; bit 0x20 rewrites titleSubView's text.
     */
    private boolean onChangeContentSubText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6 holds currentIsSelected; bit 0x40 recolors contentView and contentSubView.
     */
    private boolean onChangeContentColor(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 7 holds nextTitle; bit 0x80 rewrites contentView's text.
     */
    private boolean onChangeBottomText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 8 holds hoursText; bit 0x100 rewrites hoursTextView.
     */
    private boolean onChangeBottomLabelText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 9 holds sessionHint; bit 0x200 rewrites sessionHintView.
     */
    private boolean onChangeFooterText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 10 holds nextStatus; bit 0x400 rewrites contentSubView's text.
     */
    private boolean onChangeFooterSubText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 11 holds hasNextActivity; bit 0x800 updates containerTop's visibility.
     */
    private boolean onChangeContainerVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 12 holds ended; bit 0x1000 updates containerBottom's visibility.
     */
    private boolean onChangeBottomVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Any variable id other than 1 is not handled and returns false.
        if (1 == variableId) {
            setViewModel((HuodongActivity.HeaderView) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable HuodongActivity.HeaderView headerView) {
        viewModel = headerView;
        synchronized (this) {
            // 0x2000 lies in every mask, so the next pass re-reads and re-registers all thirteen
            // observables of the new view model and re-fetches both click commands.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts one view id at array slot 13, so mapBindings stores that view at bindings[13], the
        // LinearLayout handed to the base constructor.
        sViewsWithIds.put(2131297638, 13);
    }
}
