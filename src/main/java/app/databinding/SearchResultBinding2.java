/*
 * Concrete data binding that copies values from a SearchResultActivity.SearchViewModel onto a
 * search-result layout. It binds a command on the root layout, an image URL, the title,
 * description and extra text, and the text, colour, background and visibility of three tabs. Each
 * of the model's fourteen observables is registered in its own slot, and a change in slot n sets
 * bit 1 << n in dirtyFlags. Setting a new model or invalidating sets a high bit that forces every
 * value to be re-read. ViewDataBinding then runs executeBindings, which snapshots and clears the
 * flags, reads only the values whose bits are set and pushes them to the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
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

import adapters.BackgroundBindingAdapter;
import textbinding.TextBindingAdapter;
import command.ViewCommand;
import com.talletia.zmall.ui.activity.SearchResultActivity;
import image.ImageBindingAdapter;
import layout.LayoutBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class SearchResultBinding2 extends SearchResultBinding  {
    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * Views from array slots 0, 1 and 2 that only this class writes. The other bound views are
     * inherited fields.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView titleView;
    // One dirty bit per observed field, 0x4000 for the view model, 0x8000 for a full rebind.
    private long dirtyFlags;

    static {
        // Maps one view id to array slot 9, so mapBindings finds that view by its id rather than
        // by a binding tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131297792, 9);
    }

    /**
     * mapBindings walks the view tree and fills a 10-element array, which the private constructor
     * then unpacks by index.
     */
    public SearchResultBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    /**
     * Slot 2, read as imageUrl in executeBindings, marks bit 4. Observable fields report a value
     * change with field id 0, so any other id returns false and no rebind is requested.
     */
    private boolean onChangePrice(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        // Flag updates can come from whichever thread sets an observable. This lock pairs with the
        // snapshot in executeBindings, so no bit is lost between the read and the reset.
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 6, the first tab's selected flag, marks bit 64.
     */
    private boolean onChangeHighlight(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 0, the second tab's selected flag, marks bit 1.
     */
    private boolean onChangeShowCheck(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 5, the third tab's selected flag, marks bit 32.
     */
    private boolean onChangeVisible(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 10, the extra layout's visibility flag, marks bit 1024.
     */
    private boolean onChangeBadge(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Slot 4, the first tab's visibility flag, marks bit 16.
     */
    private boolean onChangeEnabled(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 13, the second tab's visibility flag, marks bit 8192.
     */
    private boolean onChangeCheckable(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * Slot 3, the third tab's visibility flag, marks bit 8.
     */
    private boolean onChangeSelected(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 12, the description text, marks bit 4096.
     */
    private boolean onChangeHint(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Slot 11, the extra text, marks bit 2048.
     */
    private boolean onChangeLabel(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Slot 7, the first tab's text, marks bit 128.
     */
    private boolean onChangeSubtitle(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 1, the second tab's text, marks bit 2.
     */
    private boolean onChangeTitle(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 8, the third tab's text, marks bit 256.
     */
    private boolean onChangeDescription(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 9, the title, marks bit 512.
     */
    private boolean onChangeBrand(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Each test below combines one field bit with 0xC000, the model-replaced and full-rebind bits.
     * For example, 49156 is 0xC004, so imageUrl is re-read when slot 2 changed, when a new model
     * was set, or after invalidateAll.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        int secondTabColor;
        String imageUrl;
        int firstTabVisibility;
        ViewCommand command;
        int thirdTabVisibility;
        int thirdTabColor;
        Drawable thirdTabDrawable;
        Drawable firstTabDrawable;
        String firstTabText;
        String thirdTabText;
        int secondTabVisibility;
        int firstTabColor;
        int extraVisibility;
        String extraText;
        Drawable secondTabDrawable;
        String title;
        String description;
        String secondTabText;
        // Taking a snapshot and zeroing the flags under the lock means a change that arrives while
        // views are being updated sets fresh bits and triggers another pass instead of being
        // wiped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model may be null, and every read below then falls back to null or false. A null
        // model therefore clears all texts, gives each tab its unselected styling, makes the tabs
        // INVISIBLE and sets the extra layout to GONE.
        SearchResultActivity.SearchViewModel model = this.mViewModel;
        // 65535 covers all sixteen low bits. If none is set, nothing is read, and no view is
        // written below because every apply mask also lies inside these bits.
        if ((65535 & dirty) != 0) {
            if ((dirty & 49153) != 0) {
                ObservableBoolean flag = model != null ? model.secondTabSelected() : null;
                // updateRegistration points slot 0's listener at the current observable, or drops
                // it when the model yields null, so later changes to this flag reach onFieldChange
                // case 0.
                updateRegistration(0, flag);
                boolean z = flag != null && flag.get();
                if ((dirty & 49153) != 0) {
                    dirty |= z ? 524288L | 536870912L : 262144L | 268435456L;
                }
                // Selected picks the first resource of each colour and drawable pair, and
                // unselected picks the second. All three tabs use the same pairs, so a tab's look
                // depends only on its own selected flag.
                secondTabColor = z ? ViewDataBinding.getColorFromResource(this.secondTab, 2131099992) : ViewDataBinding.getColorFromResource(this.secondTab, 2131099993);
                secondTabDrawable = z ? AppCompatResources.getDrawable(this.secondTab.getContext(), 2131231289) : AppCompatResources.getDrawable(this.secondTab.getContext(), 2131231290);
            } else {
                secondTabDrawable = null;
                secondTabColor = 0;
            }
            if ((dirty & 49154) != 0) {
                ObservableField<String> field = model != null ? model.secondTabText() : null;
                updateRegistration(1, field);
                if (field != null) {
                    secondTabText = field.get();
                } else {
                    secondTabText = null;
                }
            } else {
                secondTabText = null;
            }
            if ((dirty & 49156) != 0) {
                ObservableField<String> field = model != null ? model.imageUrl() : null;
                updateRegistration(2, field);
                if (field != null) {
                    imageUrl = field.get();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            if ((dirty & 49160) != 0) {
                ObservableBoolean flag = model != null ? model.thirdTabVisible() : null;
                updateRegistration(3, flag);
                boolean z = flag != null && flag.get();
                if ((dirty & 49160) != 0) {
                    dirty |= z ? 2147483648L : 1073741824L;
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden tab keeps its space in
                // the layout.
                thirdTabVisibility = z ? 0 : 4;
            } else {
                thirdTabVisibility = 0;
            }
            if ((dirty & 49168) != 0) {
                ObservableBoolean flag = model != null ? model.firstTabVisible() : null;
                updateRegistration(4, flag);
                boolean z = flag != null && flag.get();
                if ((dirty & 49168) != 0) {
                    dirty |= z ? 34359738368L : 17179869184L;
                }
                firstTabVisibility = z ? 0 : 4;
            } else {
                firstTabVisibility = 0;
            }
            if ((dirty & 49184) != 0) {
                ObservableBoolean flag = model != null ? model.thirdTabSelected() : null;
                updateRegistration(5, flag);
                boolean z = flag != null && flag.get();
                if ((dirty & 49184) != 0) {
                    dirty |= z ? 131072L | 134217728L : 65536L | 67108864L;
                }
                thirdTabColor = ViewDataBinding.getColorFromResource(this.thirdTab, z ? 2131099992 : 2131099993);
                thirdTabDrawable = AppCompatResources.getDrawable(this.thirdTab.getContext(), z ? 2131231289 : 2131231290);
            } else {
                thirdTabColor = 0;
                thirdTabDrawable = null;
            }
            // The command has no registration slot, so it is re-read only after setSearchResult or
            // invalidateAll.
            command = (dirty & 49152) != 0 && model != null ? model.command() : null;
            if ((dirty & 49216) != 0) {
                ObservableBoolean flag = model != null ? model.firstTabSelected() : null;
                updateRegistration(6, flag);
                boolean z = flag != null && flag.get();
                if ((dirty & 49216) != 0) {
                    dirty |= z ? 2097152L | 33554432L : 1048576L | 16777216L;
                }
                firstTabColor = ViewDataBinding.getColorFromResource(this.firstTab, z ? 2131099992 : 2131099993);
                firstTabDrawable = AppCompatResources.getDrawable(this.firstTab.getContext(), z ? 2131231289 : 2131231290);
            } else {
                firstTabDrawable = null;
                firstTabColor = 0;
            }
            if ((dirty & 49280) != 0) {
                ObservableField<String> field = model != null ? model.firstTabText() : null;
                updateRegistration(7, field);
                if (field != null) {
                    firstTabText = field.get();
                } else {
                    firstTabText = null;
                }
            } else {
                firstTabText = null;
            }
            if ((dirty & 49408) != 0) {
                ObservableField<String> field = model != null ? model.thirdTabText() : null;
                updateRegistration(8, field);
                if (field != null) {
                    thirdTabText = field.get();
                } else {
                    thirdTabText = null;
                }
            } else {
                thirdTabText = null;
            }
            if ((dirty & 49664) != 0) {
                ObservableField<String> field = model != null ? model.title() : null;
                updateRegistration(9, field);
                if (field != null) {
                    title = field.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirty & 50176) != 0) {
                ObservableBoolean flag = model != null ? model.extraVisible() : null;
                updateRegistration(10, flag);
                boolean z = flag != null && flag.get();
                if ((dirty & 50176) != 0) {
                    dirty |= z ? 8589934592L : 4294967296L;
                }
                // Here the hidden value is 8, View.GONE, so unlike a hidden tab the extra layout
                // gives up its space.
                extraVisibility = z ? 0 : 8;
            } else {
                extraVisibility = 0;
            }
            if ((dirty & 51200) != 0) {
                ObservableField<String> field = model != null ? model.extraText() : null;
                updateRegistration(11, field);
                if (field != null) {
                    extraText = field.get();
                } else {
                    extraText = null;
                }
            } else {
                extraText = null;
            }
            if ((dirty & 53248) != 0) {
                ObservableField<String> field = model != null ? model.description() : null;
                updateRegistration(12, field);
                if (field != null) {
                    description = field.get();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            if ((dirty & 57344) != 0) {
                ObservableBoolean flag = model != null ? model.secondTabVisible() : null;
                updateRegistration(13, flag);
                boolean z = flag != null && flag.get();
                if ((dirty & 57344) != 0) {
                    dirty |= z ? 8388608L : 4194304L;
                }
                secondTabVisibility = z ? 0 : 4;
            } else {
                secondTabVisibility = 0;
            }
        } else {
            // These defaults exist only so the variables are definitely assigned, because with no
            // low bit set none of the apply steps below runs.
            firstTabColor = 0;
            secondTabText = null;
            title = null;
            description = null;
            secondTabColor = 0;
            extraVisibility = 0;
            firstTabText = null;
            imageUrl = null;
            firstTabVisibility = 0;
            secondTabDrawable = null;
            extraText = null;
            command = null;
            firstTabDrawable = null;
            thirdTabVisibility = 0;
            thirdTabColor = 0;
            secondTabVisibility = 0;
            thirdTabDrawable = null;
            thirdTabText = null;
        }
        // Each view is written only when its source bit or a 0xC000 bit is set, using the same
        // masks as the read phase, so an unchanged field causes no view update.
        if ((dirty & 49152) != 0) {
            LayoutBindingAdapter.bindCommand(this.rootLayout, command);
        }
        if ((dirty & 49156) != 0) {
            ImageBindingAdapter.loadImage(this.imageView, imageUrl);
        }
        if ((dirty & 49664) != 0) {
            TextBindingAdapter.setText(this.titleView, title);
        }
        if ((dirty & 53248) != 0) {
            TextBindingAdapter.setText(this.descView, description);
        }
        if ((dirty & 51200) != 0) {
            TextBindingAdapter.setText(this.extraView, extraText);
        }
        if ((dirty & 50176) != 0) {
            this.extraLayout.setVisibility(extraVisibility);
        }
        if ((dirty & 49216) != 0) {
            // A tab's background and text colour share its selected bit, its text has its own bit
            // and its visibility a third. A selection change therefore restyles the tab without
            // resetting its text.
            BackgroundBindingAdapter.setDrawable(this.firstTab, firstTabDrawable);
            this.firstTab.setTextColor(firstTabColor);
        }
        if ((dirty & 49280) != 0) {
            TextBindingAdapter.setText(this.firstTab, firstTabText);
        }
        if ((dirty & 49168) != 0) {
            this.firstTab.setVisibility(firstTabVisibility);
        }
        if ((dirty & 49153) != 0) {
            BackgroundBindingAdapter.setDrawable(this.secondTab, secondTabDrawable);
            this.secondTab.setTextColor(secondTabColor);
        }
        if ((dirty & 49154) != 0) {
            TextBindingAdapter.setText(this.secondTab, secondTabText);
        }
        if ((dirty & 57344) != 0) {
            this.secondTab.setVisibility(secondTabVisibility);
        }
        if ((dirty & 49184) != 0) {
            BackgroundBindingAdapter.setDrawable(this.thirdTab, thirdTabDrawable);
            this.thirdTab.setTextColor(thirdTabColor);
        }
        if ((dirty & 49408) != 0) {
            TextBindingAdapter.setText(this.thirdTab, thirdTabText);
        }
        if ((dirty & 49160) != 0) {
            this.thirdTab.setVisibility(thirdTabVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, leaving only the full-rebind bit, which on its own
            // already selects every value in executeBindings.
            this.dirtyFlags = 32768;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeShowCheck((ObservableBoolean) obj, i2);
            case 1:
                return onChangeTitle((ObservableField) obj, i2);
            case 2:
                return onChangePrice((ObservableField) obj, i2);
            case 3:
                return onChangeSelected((ObservableBoolean) obj, i2);
            case 4:
                return onChangeEnabled((ObservableBoolean) obj, i2);
            case 5:
                return onChangeVisible((ObservableBoolean) obj, i2);
            case 6:
                return onChangeHighlight((ObservableBoolean) obj, i2);
            case 7:
                return onChangeSubtitle((ObservableField) obj, i2);
            case 8:
                return onChangeDescription((ObservableField) obj, i2);
            case 9:
                return onChangeBrand((ObservableField) obj, i2);
            case 10:
                return onChangeBadge((ObservableBoolean) obj, i2);
            case 11:
                return onChangeLabel((ObservableField) obj, i2);
            case 12:
                return onChangeHint((ObservableField) obj, i2);
            case 13:
                return onChangeCheckable((ObservableBoolean) obj, i2);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        if (1 != i) {
            return false;
        }
        setSearchResult((SearchResultActivity.SearchViewModel) obj);
        return true;
    }

    /**
     * Replaces the model without comparing it to the old one. Bit 0x4000 makes the next pass
     * re-read all fourteen observables from the new model and move each slot's listener onto them.
     */
    public void setSearchResult(@Nullable SearchResultActivity.SearchViewModel model) {
        this.mViewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        // Notifies listeners of property id 1, the same id setVariable accepts, and requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * 14 is the number of observable slots ViewDataBinding allocates, matching registration ids 0
     * to 13. Array slots 3 to 9 go to the superclass constructor in the order it takes them.
     */
    private SearchResultBinding2(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 14, (TextView) views[6], (TextView) views[8], (RelativeLayout) views[7], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[9]);
        // -1 sets every bit, and invalidateAll below then replaces it with the full-rebind bit and
        // schedules the first bind.
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) views[0];
        this.rootLayout = relativeLayout;
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        relativeLayout.setTag(null);
        ImageView image = (ImageView) views[1];
        this.imageView = image;
        image.setTag(null);
        TextView textView = (TextView) views[2];
        this.titleView = textView;
        textView.setTag(null);
        this.descView.setTag(null);
        this.extraView.setTag(null);
        this.extraLayout.setTag(null);
        this.firstTab.setTag(null);
        this.secondTab.setTag(null);
        this.thirdTab.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it
        // later.
        setRootTag(view);
        invalidateAll();
    }
}
