/*
 * Binds one SearchResultActivity.ProductItem to a product row. The row has a name, a price, a
 * subtitle text, an image, a container whose visibility follows a flag, and three tag labels whose
 * text, visibility, color and background each follow their own observable. setViewModel,
 * onFieldChange and invalidateAll only set bits in the shared dirtyFlags mask under the instance
 * lock and request a rebind. executeBindings later takes and clears that mask, rereads the item's
 * observables, re-registers listeners on them and writes only the view properties whose bits are
 * set. The constructor maps the views first and ends with invalidateAll, so the first pass
 * refreshes every view.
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;

import click.ClickBindingAdapter;
import command.BindingCommand;
import image.ImageBindingAdapter;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.SearchResultActivity;

/**
 * The view fields imageIcon, textLabel1 to textLabel5 and layoutContainer, and the presenter
 * field, all come from ActivitySearchResultBinding. This class adds rootLayout, titleView, the
 * dirty mask and the logic that fills the views.
 */
public class SearchResultBinding3 extends ActivitySearchResultBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding. ViewDataBinding .IncludedLayouts includes = null;
    /**
     * Maps R.id.image_icon_3 to slot 9: mapBindings finds that view by its id and stores it in
     * bindings[9], which becomes the last view handed to the superclass constructor.
     */
    @Nullable
    private static final  SparseIntArray sparseIds;
    static {
        sparseIds = new  SparseIntArray();
        sparseIds.put(R.id.image_icon_3, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Taken from bindings[2], this view receives the string from the item's getName() observable.
     */
    @NonNull
    private final  TextView titleView;
    // bits 0x1-0x2000 mark the observable fields, 0x4000 the view model, 0x8000 a full rebind
    private long dirtyFlags = -1L;

    /**
     * Walks the root's view tree into a ten-entry bindings array; indices 0 to 9 are exactly the
     * ones the private constructor reads. The dirty mask starts at -1 (every bit set) until
     * invalidateAll replaces it at the end of construction.
     */
    public SearchResultBinding3( @Nullable androidx.databinding. DataBindingComponent bindingComponent,  @NonNull View root) {
        this( bindingComponent,  root, androidx.databinding. ViewDataBinding .mapBindings( bindingComponent,  root, 10, includes, sparseIds));
    }
    private SearchResultBinding3( androidx.databinding. DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // 14 is the number of observable slots, 0 to 13, used by updateRegistration and
        // onFieldChange. The casts pick views by slot index, so renumbering the layout's slots or
        // reordering the superclass parameters gives wrong views or a ClassCastException.
        super( bindingComponent,  root, 14
            ,  (ImageView) bindings[1]
    
            ,  (TextView) bindings[6]
    
            ,  (TextView) bindings[8]
    
            ,  (RelativeLayout) bindings[7]
    
            ,  (TextView) bindings[3]
    
            ,  (TextView) bindings[4]
    
            ,  (TextView) bindings[5]
    
            ,  (TextView) bindings[9]
    
        );
        // The tags served only to locate views during mapping and are cleared afterwards;
        // setRootTag then tags the root with this binding so the binding can be found again from
        // the view.
        this.imageIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.textLabel1.setTag(null);
        this.textLabel2.setTag(null);
        this.layoutContainer.setTag(null);
        this.textLabel3.setTag(null);
        this.textLabel4.setTag(null);
        this.textLabel5.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x8000 and schedules the first executeBindings. In that
        // pass every block runs, because every block mask includes 0x8000.
        invalidateAll();
    }

    /**
     * Returns true while any dirty bit is set: right after construction (0x8000), and between a
     * setter or field change and the next executeBindings, which resets the mask to zero. Reading
     * under the lock keeps the check consistent with writers on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 1, the same id setViewModel announces through
     * notifyPropertyChanged. The cast makes a value that is not a ProductItem fail with
     * ClassCastException, while null passes through and clears the item. Any other id returns
     * false, so the caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId,  @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setViewModel((SearchResultActivity.ProductItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the item in the superclass's presenter field, marks bit 0x4000 and schedules a
     * rebind. Every block mask in executeBindings contains 0x4000, so the next pass rereads every
     * observable of the new item and moves all 14 listener registrations to it; a null item leaves
     * each value at its empty or false result. Several calls before that pass merge into one
     * rebind that uses the last item.
     */
    public void setViewModel(@Nullable SearchResultActivity.ProductItem ViewModel) {
        this.presenter = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Assigns instead of ORing, which drops any pending field bits; nothing is lost, because
     * 0x8000 is in every block mask and the next pass recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration, and slot n sets
     * dirty bit 1 << n. For example, slot 12 (getPriceText) sets 0x1000 and slot 13 (getHasTagTwo)
     * sets 0x2000. A slot outside 0 to 13 returns false and requests nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelSecondTagChecked((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeViewModelSecondTagText((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
        case 3 :
            return onChangeViewModelThirdTagVisible((ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeViewModelFirstTagVisible((ObservableBoolean) object, fieldId);
        case 5 :
            return onChangeViewModelThirdTagChecked((ObservableBoolean) object, fieldId);
        case 6 :
            return onChangeViewModelFirstTagChecked((ObservableBoolean) object, fieldId);
        case 7 :
            return onChangeViewModelFirstTagText((ObservableField<String>) object, fieldId);
        case 8 :
            return onChangeViewModelThirdTagText((ObservableField<String>) object, fieldId);
        case 9 :
            return onChangeViewModelName((ObservableField<String>) object, fieldId);
        case 10 :
            return onChangeViewModelContainerVisible((ObservableBoolean) object, fieldId);
        case 11 :
            return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        case 12 :
            return onChangeViewModelPrice((ObservableField<String>) object, fieldId);
        case 13 :
            return onChangeViewModelSecondTagVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only when fieldId is BR._all, the id an ObservableBoolean or
     * ObservableField reports when its value is set; returning true makes the library schedule
     * executeBindings. Any other fieldId returns false and leaves the mask unchanged.
     */
    private boolean onChangeViewModelSecondTagChecked(ObservableBoolean viewModelSecondTagChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondTagText(ObservableField<String> viewModelSecondTagText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(ObservableField<String> viewModelImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdTagVisible(ObservableBoolean viewModelThirdTagVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstTagVisible(ObservableBoolean viewModelFirstTagVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdTagChecked(ObservableBoolean viewModelThirdTagChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstTagChecked(ObservableBoolean viewModelFirstTagChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstTagText(ObservableField<String> viewModelFirstTagText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdTagText(ObservableField<String> viewModelThirdTagText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContainerVisible(ObservableBoolean viewModelContainerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: after the item's price observable is set, this sets 0x1000. The next pass sees
     * dirtyFlags 0x1000, so only the 0xd000 block and the textLabel1 write match, and every other
     * view is left untouched.
     */
    private boolean onChangeViewModelPrice(ObservableField<String> viewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondTagVisible(ObservableBoolean viewModelSecondTagVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when the library carries out a requested rebind, in two phases: first it computes each
     * value whose mask matches, then it writes the views. A view property is written only when its
     * own slot bit, 0x4000 (new item) or 0x8000 (full rebind) is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a change arriving during this pass
        // sets a fresh bit and gets its own pass instead of being lost. Bits ORed into the local
        // copy below never reach the field.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass uses one item even if setViewModel runs meanwhile; that
        // later call has set 0x4000 and triggers another pass.
        SearchResultActivity.ProductItem viewModel = this.presenter;
        // A default here matters only when its block runs and leaves it unassigned, as with a null
        // item or a null observable. When a block is skipped, its view write is skipped too,
        // because each write tests the same mask as the block that fills it.
        int secondTagTextColor = 0;
        Drawable secondTagBackground = null;
        String secondTagText = null;
        String imageUrl = null;
        int thirdTagVisibility = 0;
        int firstTagVisibility = 0;
        int thirdTagTextColor = 0;
        Drawable thirdTagBackground = null;
        BindingCommand clickCommand = null;
        int firstTagTextColor = 0;
        Drawable firstTagBackground = null;
        String firstTagText = null;
        String thirdTagText = null;
        String name = null;
        int containerVisibility = 0;
        String subtitle = null;
        String price = null;
        int secondTagVisibility = 0;

        // Any of the low 16 bits is enough to enter: a field slot, a new item or a full rebind.
        // Bits above 0xffff are only added inside.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Slot 0 reads getHbfqFlagTwo(), whose state picks textLabel4's text color and
            // background; a null item or null observable counts as false.
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableBoolean viewModelSecondTagChecked = null;
                if (viewModel != null) {
                    viewModelSecondTagChecked = viewModel.getHbfqFlagTwo();
                }
                // Moves slot 0's listener to the current observable, so later changes to it reach
                // onFieldChange with slot 0; with null, nothing is observed in that slot. Each
                // block below does the same for its own slot.
                updateRegistration(0, viewModelSecondTagChecked);
                boolean secondTagChecked = false;
                if (viewModelSecondTagChecked != null) {
                    secondTagChecked = viewModelSecondTagChecked.get();
                }
                // These bits record which branch was taken. They go only into the local copy and
                // do not affect any mask tested in this pass, since all of those lie below
                // 0x10000.
                if (secondTagChecked) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                }
                // The color and the drawable are each one of a pair of resources, the first of the
                // pair when the flag is true. Tags one and three use the same two pairs.
                secondTagTextColor = secondTagChecked ? getColorFromResource(textLabel4, 2131099992) : getColorFromResource(textLabel4, 2131099993);
                secondTagBackground = secondTagChecked ? AppCompatResources.getDrawable(textLabel4.getContext(), 2131231289) : AppCompatResources.getDrawable(textLabel4.getContext(), 2131231290);
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableField<String> viewModelSecondTagText = null;
                if (viewModel != null) {
                    viewModelSecondTagText = viewModel.getTagTwo();
                }
                updateRegistration(1, viewModelSecondTagText);
                if (viewModelSecondTagText != null) {
                    secondTagText = viewModelSecondTagText.get();
                }
            }
            // Slot 2 reads getSubtitle(); its string becomes imageUrl, which is loaded into
            // imageIcon rather than shown as text.
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableField<String> viewModelImageUrl = null;
                if (viewModel != null) {
                    viewModelImageUrl = viewModel.getSubtitle();
                }
                updateRegistration(2, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    imageUrl = viewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableBoolean viewModelThirdTagVisible = null;
                if (viewModel != null) {
                    viewModelThirdTagVisible = viewModel.getHasTagThree();
                }
                updateRegistration(3, viewModelThirdTagVisible);
                boolean thirdTagVisible = false;
                if (viewModelThirdTagVisible != null) {
                    thirdTagVisible = viewModelThirdTagVisible.get();
                }
                if (thirdTagVisible) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
                // A false value makes the third tag INVISIBLE, so textLabel5 keeps its space in
                // the row; the first and second tags behave the same way.
                thirdTagVisibility = thirdTagVisible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableBoolean viewModelFirstTagVisible = null;
                if (viewModel != null) {
                    viewModelFirstTagVisible = viewModel.getHasTagOne();
                }
                updateRegistration(4, viewModelFirstTagVisible);
                boolean firstTagVisible = false;
                if (viewModelFirstTagVisible != null) {
                    firstTagVisible = viewModelFirstTagVisible.get();
                }
                if (firstTagVisible) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
                firstTagVisibility = firstTagVisible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableBoolean viewModelThirdTagChecked = null;
                if (viewModel != null) {
                    viewModelThirdTagChecked = viewModel.getHbfqFlagThree();
                }
                updateRegistration(5, viewModelThirdTagChecked);
                boolean thirdTagChecked = false;
                if (viewModelThirdTagChecked != null) {
                    thirdTagChecked = viewModelThirdTagChecked.get();
                }
                if (thirdTagChecked) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                }
                thirdTagTextColor = getColorFromResource(textLabel5, thirdTagChecked ? 2131099992 : 2131099993);
                thirdTagBackground = AppCompatResources.getDrawable(textLabel5.getContext(), thirdTagChecked ? 2131231289 : 2131231290);
            }
            // The click command is not observable: it is read only for a new item or a full
            // rebind. Replacing it inside the item later does not rebind rootLayout until
            // setViewModel or invalidateAll runs again. With a null item, null is passed to
            // setOnClick.
            if ((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
                clickCommand = viewModel.getClickCommand();
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                ObservableBoolean viewModelFirstTagChecked = null;
                if (viewModel != null) {
                    viewModelFirstTagChecked = viewModel.getHbfqFlagOne();
                }
                updateRegistration(6, viewModelFirstTagChecked);
                boolean firstTagChecked = false;
                if (viewModelFirstTagChecked != null) {
                    firstTagChecked = viewModelFirstTagChecked.get();
                }
                if (firstTagChecked) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
                firstTagTextColor = getColorFromResource(textLabel3, firstTagChecked ? 2131099992 : 2131099993);
                firstTagBackground = AppCompatResources.getDrawable(textLabel3.getContext(), firstTagChecked ? 2131231289 : 2131231290);
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableField<String> viewModelFirstTagText = null;
                if (viewModel != null) {
                    viewModelFirstTagText = viewModel.getTagOne();
                }
                updateRegistration(7, viewModelFirstTagText);
                if (viewModelFirstTagText != null) {
                    firstTagText = viewModelFirstTagText.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableField<String> viewModelThirdTagText = null;
                if (viewModel != null) {
                    viewModelThirdTagText = viewModel.getTagThree();
                }
                updateRegistration(8, viewModelThirdTagText);
                if (viewModelThirdTagText != null) {
                    thirdTagText = viewModelThirdTagText.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                updateRegistration(9, viewModelName);
                if (viewModelName != null) {
                    name = viewModelName.get();
                }
            }
            // Slot 10 reads getStaffFlag(). Unlike the tags, a false value makes layoutContainer
            // GONE, so it takes no space.
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableBoolean viewModelContainerVisible = null;
                if (viewModel != null) {
                    viewModelContainerVisible = viewModel.getStaffFlag();
                }
                updateRegistration(10, viewModelContainerVisible);
                boolean containerVisible = false;
                if (viewModelContainerVisible != null) {
                    containerVisible = viewModelContainerVisible.get();
                }
                if (containerVisible) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
                containerVisibility = containerVisible ? View.VISIBLE : View.GONE;
            }
            // Slot 11 reads getVolume(), and its string is written to textLabel2.
            if ((dirtyFlags & 0xc800L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getVolume();
                }
                updateRegistration(11, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    subtitle = viewModelSubtitle.get();
                }
            }
            // 0xd000 is 0xc000 plus slot 12's bit 0x1000; the string from getPriceText() goes to
            // textLabel1.
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableField<String> viewModelPrice = null;
                if (viewModel != null) {
                    viewModelPrice = viewModel.getPriceText();
                }
                updateRegistration(12, viewModelPrice);
                if (viewModelPrice != null) {
                    price = viewModelPrice.get();
                }
            }
            // 0xe000 is 0xc000 plus slot 13's bit 0x2000; getHasTagTwo() drives textLabel4's
            // visibility.
            if ((dirtyFlags & 0xe000L) != 0) {
                ObservableBoolean viewModelSecondTagVisible = null;
                if (viewModel != null) {
                    viewModelSecondTagVisible = viewModel.getHasTagTwo();
                }
                updateRegistration(13, viewModelSecondTagVisible);
                boolean secondTagVisible = false;
                if (viewModelSecondTagVisible != null) {
                    secondTagVisible = viewModelSecondTagVisible.get();
                }
                if (secondTagVisible) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                secondTagVisibility = secondTagVisible ? View.VISIBLE : View.INVISIBLE;
            }
        }

        // The writes start here, in the same mask-per-property pattern as the blocks above, so an
        // unchanged property is not rewritten.
        if ((dirtyFlags & 0xc004L) != 0) {
            ImageBindingAdapter.loadImage(imageIcon, imageUrl);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            ClickBindingAdapter.setOnClick(rootLayout, clickCommand);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(titleView, name);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            TextViewBindingAdapter.setText(textLabel1, price);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            TextViewBindingAdapter.setText(textLabel2, subtitle);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            this.layoutContainer.setVisibility(containerVisibility);
        }
        // textLabel3's background and color, its text, and its visibility follow three separate
        // slots (6, 7 and 4). Changing only getTagOne() therefore rewrites just the text. Tag two
        // uses slots 0, 1 and 13 in the same roles, and tag three uses slots 5, 8 and 3.
        if ((dirtyFlags & 0xc040L) != 0) {
            ViewBindingAdapter.setBackground(textLabel3, firstTagBackground);
            textLabel3.setTextColor(firstTagTextColor);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(textLabel3, firstTagText);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            textLabel3.setVisibility(firstTagVisibility);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            ViewBindingAdapter.setBackground(textLabel4, secondTagBackground);
            textLabel4.setTextColor(secondTagTextColor);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            TextViewBindingAdapter.setText(textLabel4, secondTagText);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            textLabel4.setVisibility(secondTagVisibility);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            ViewBindingAdapter.setBackground(textLabel5, thirdTagBackground);
            textLabel5.setTextColor(thirdTagTextColor);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(textLabel5, thirdTagText);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            textLabel5.setVisibility(thirdTagVisibility);
        }
    }

}
