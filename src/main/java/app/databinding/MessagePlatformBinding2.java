/*
 * Binds one message-platform row to a MessagePlatformFragment.MessagePlatformItem: a click command
 * on the inner layout, three texts, an image with its own visibility, and a read flag that
 * restyles several views. Six observables take slots 0 to 5 and set bits 0x1 to 0x20 when they
 * change. setItemModel sets 0x40 and markAllDirty sets 0x80. executeBindings takes and clears the
 * bits, re-reads each group whose mask matches, and derives colors, visibility and alpha from the
 * read flag. It then writes only to the views of those groups.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import textbinding.TextBindingAdapter;
import click.ClickBindingAdapter;
import command.BindingCommand;
import image.ImageBindingAdapter;

import com.talletia.zmall.ui.fragment.MessagePlatformFragment;

public class MessagePlatformBinding2 extends MessagePlatformBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RelativeLayout innerLayout;
    @NonNull
    private final ImageView iconView;

    /**
     * Bits: 0x1 slot 0 time, 0x2 slot 1 title, 0x4 slot 2 subtitle, 0x8 slot 3 the int from
     * getVisibility, 0x10 slot 4 read flag, 0x20 slot 5 content, 0x40 new item, 0x80 invalidate
     * everything.
     */
    private long mDirtyFlags = -1L;

    public MessagePlatformBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 view slots, all located by tag, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MessagePlatformBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots that onFieldChange dispatches on.
        super(bindingComponent, root, 6,
                (TextView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[1],
                (TextView) bindings[3]);
        this.textFirst.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (RelativeLayout) bindings[2];
        this.innerLayout.setTag(null);
        this.iconView = (ImageView) bindings[6];
        this.iconView.setTag(null);
        this.imageIcon.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // 0x80 lies in every mask below, so this bit alone forces every group to be re-read
            // and re-written.
            this.mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
            else
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot holds whatever executeBindings registers under that number: 0 getTime(), 1
        // getTitle(), 2 getSubtitle(), 3 getVisibility(), 4 getRead() and 5 getContent().
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTimeField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCountField((ObservableInt) object, fieldId);
            case 4 :
                return onChangeReadFlag((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCaptionField((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleField(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleField(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimeField(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountField(ObservableInt object, int fieldId) {
        // ObservableInt and ObservableBoolean report a value change with field id 0, just as
        // ObservableField does.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReadFlag(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCaptionField(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public void setItemModel(@Nullable MessagePlatformFragment.MessagePlatformItem item) {
        viewModel = item;
        synchronized (this) {
            // 0x40 is in every mask, so a new item rebinds the click and moves all six
            // registrations onto its observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemModel((MessagePlatformFragment.MessagePlatformItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessagePlatformFragment.MessagePlatformItem viewModel = this.viewModel;
        BindingCommand viewModelClickCommand = null;
        ObservableField<java.lang.String> viewModelTime = null;
        java.lang.String viewModelTimeGet = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        ObservableInt viewModelCountField = null;
        int viewModelCountFieldGet = 0;
        ObservableBoolean viewModelReadFlag = null;
        boolean viewModelReadFlagGet = false;
        int viewModelReadFlagCaptionColor = 0;
        int viewModelReadFlagIconVisibility = 0;
        int viewModelReadFlagTitleColor = 0;
        float viewModelReadFlagAlpha = 0;
        ObservableField<java.lang.String> viewModelCaption = null;
        java.lang.String viewModelCaptionGet = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc0 holds only the item and invalidate bits, because the click command is a plain
            // value with no slot to observe.
            if (((dirtyFlags & 0xc0L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.getClickCommand();
                    }
            }
            if (((dirtyFlags & 0xc1L) != 0)) {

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
            if (((dirtyFlags & 0xc2L) != 0)) {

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
            // Subtitle and the visibility int share mask 0xcc because both feed imageIcon in one
            // write block. A change in either one (0x4 or 0x8) re-reads both, reloads the image
            // and reapplies the visibility.
            if (((dirtyFlags & 0xccL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                        // read viewModel.countField
                        viewModelCountField = viewModel.getVisibility();
                    }
                updateRegistration(2, viewModelSubtitle);
                updateRegistration(3, viewModelCountField);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
                    // With no item or no field the int stays 0, which equals View.VISIBLE, so
                    // imageIcon is shown.
                    if (viewModelCountField != null) {
                        // read viewModel.countField.get()
                        viewModelCountFieldGet = viewModelCountField.get();
                    }
            }
            if (((dirtyFlags & 0xd0L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.readFlag
                        viewModelReadFlag = viewModel.getRead();
                    }
                updateRegistration(4, viewModelReadFlag);


                    // With no item the flag stays false, which gives the second caption color, a
                    // VISIBLE icon and an alpha of 0.7.
                    if (viewModelReadFlag != null) {
                        // read viewModel.readFlag.get()
                        viewModelReadFlagGet = viewModelReadFlag.get();
                    }


                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelReadFlagGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // Both colors are looked up with getColorFromResource against the view that
                    // will receive them. For example, a true flag gives the first caption color,
                    // the first title color, GONE and 1.0, while false gives the second of each,
                    // VISIBLE and 0.7.
                    viewModelReadFlagCaptionColor = (viewModelReadFlagGet) ? getColorFromResource(textFirst, 2131099718) : getColorFromResource(textFirst, 2131099715);
                    // the indicator icon is hidden once the message is read
                    viewModelReadFlagIconVisibility = (viewModelReadFlagGet) ? View.GONE : View.VISIBLE;
                    viewModelReadFlagTitleColor = getColorFromResource(textThird, (viewModelReadFlagGet) ? 2131099683 : 2131099713);
                    viewModelReadFlagAlpha = (viewModelReadFlagGet) ? 1.0f : 0.7f;
            }
            // 0xe0 is 0x80 | 0x40 | 0x20; the text that textFirst shows comes from getContent().
            if (((dirtyFlags & 0xe0L) != 0)) {


                    if (viewModel != null) {
                        // read viewModel.caption
                        viewModelCaption = viewModel.getContent();
                    }
                updateRegistration(5, viewModelCaption);


                    if (viewModelCaption != null) {
                        // read viewModel.caption.get()
                        viewModelCaptionGet = viewModelCaption.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // textFirst gets its text from the 0xe0 block and its color from the 0xd0 block, so a
            // read flag change recolors it without resetting its text.
            TextBindingAdapter.setText(this.textFirst, viewModelCaptionGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.textFirst.setTextColor(viewModelReadFlagCaptionColor);
            this.iconView.setVisibility(viewModelReadFlagIconVisibility);
            this.textThird.setTextColor(viewModelReadFlagTitleColor);
            // View.setAlpha exists only from API level 11, so older builds skip the alpha step
            // while the colors and the icon visibility still apply.
            if(getBuildSdkInt() >= 11) {

                this.imageIcon.setAlpha(viewModelReadFlagAlpha);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The click command is attached to innerLayout rather than the root, and is null when
            // there is no item.
            ClickBindingAdapter.bindClick(this.innerLayout, viewModelClickCommand);
        }
        if ((dirtyFlags & 0xccL) != 0) {

            // The value read from getSubtitle() is what loadImage receives, so the image follows
            // that field.
            ImageBindingAdapter.loadImage(this.imageIcon, viewModelSubtitleGet);
            this.imageIcon.setVisibility(viewModelCountFieldGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // textSecond shows getTime() and textThird shows getTitle(), while textThird's color
            // comes from the 0xd0 block.
            TextBindingAdapter.setText(this.textSecond, viewModelTimeGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextBindingAdapter.setText(this.textThird, viewModelTitleGet);
        }
    }
}
