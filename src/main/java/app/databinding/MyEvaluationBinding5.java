/*
 * Binds a MyEvaluationActivity.MyEvaluationViewModel, stored in evaluationItem, to a
 * RelativeLayout root and one ImageView. The view model's name and score observables feed a single
 * ImageBindingAdapter.setImage call, and its click command is attached to the root. setHandler and
 * the two field listeners OR bits into mDirtyFlags and request a rebind. executeBindings clears
 * them under the lock, re-reads name and score on every pass, and reads the click command only
 * after a handler change or a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.MyEvaluationActivity;

import click.ClickBindingAdapter;
import command.BindingCommand;
import image.ImageBindingAdapter;

public class MyEvaluationBinding5 extends MyEvaluationActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // Bits 0x1-0x2 mark changed observables, 0x4 the handler, 0x8 a full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView avatarImage;

    public MyEvaluationBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so two slots suffice: 0 for rootLayout and 1 for avatarImage.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MyEvaluationBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for name and 1 for score.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xc and 0xf, so the first pass sets the click command and
                // the image.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
        // Only variable id 1 is handled; any other id returns false and changes nothing.
        if (1 == variableId) {
            setHandler((com.talletia.zmall.ui.activity.MyEvaluationActivity.MyEvaluationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.talletia.zmall.ui.activity.MyEvaluationActivity.MyEvaluationViewModel handler) {
        // Bit 0x4 makes the next pass rebind the click command as well as the image.
        this.evaluationItem = handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 is name (bit 0x1) and 1 is score (bit
        // 0x2); only fieldId 0 marks a change.
        switch (localFieldId) {
            case 0 :
                return onFieldNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onIntScoreChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onFieldNameChanged(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIntScoreChanged(androidx.databinding.ObservableInt Int, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives during binding schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> nameField = null;
        int intScoreGet = 0;
        BindingCommand click = null;
        String nameFieldGet = null;
        ObservableInt intScore = null;
        MyEvaluationActivity.MyEvaluationViewModel handler = evaluationItem;

        if ((dirtyFlags & 0xfL) != 0) {


                // A name or score change alone leaves click null here, but it also skips the click
                // binding below, so the root keeps its earlier command.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (handler != null) {
                                // read handler.click
                                click = handler.getClickCommand();
                        }
                }


                        // Name and score are re-read whenever any bit is set, since both feed one
                        // setImage call. Example: score changes, 0x2 passes mask 0xf, and setImage
                        // runs with the new score and a freshly read name.
                        if (handler != null) {
                                // read handler.name
                                nameField = handler.getName();
                                // read handler.score
                                intScore = handler.getScore();
                        }
                        // Registering on every pass moves slots 0 and 1 to the current handler's
                        // fields, or drops the listeners when the handler is null.
                        updateRegistration(0, nameField);
                        updateRegistration(1, intScore);


                        if (nameField != null) {
                                // read handler.name.get()
                                nameFieldGet = nameField.get();
                        }


                        // With no handler or score field, intScoreGet stays 0 and nameFieldGet
                        // stays null, and setImage is still called with them.
                        if (intScore != null) {
                                // read handler.score.get()
                                intScoreGet = intScore.get();
                        }
            }
        if ((dirtyFlags & 0xcL) != 0) {
            ClickBindingAdapter.setOnClickCommand(this.rootLayout, click);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            ImageBindingAdapter.setImage(this.avatarImage, nameFieldGet, intScoreGet);
        }
    }

}
