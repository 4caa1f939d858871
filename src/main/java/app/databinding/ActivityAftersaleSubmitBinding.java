/*
 * Abstract data-binding base for a layout with two radio buttons, a text field and a RecyclerView.
 * The constructor receives views the binding framework has already located and keeps four of them
 * in public final fields. The bindable mPresenter holds an AftersaleSubmitActivity.ViewState.
 * Subclasses must implement setPresenter, and getPresenter returns whatever mPresenter currently
 * holds, which may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.AftersaleSubmitActivity;

public abstract class ActivityAftersaleSubmitBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatRadioButton radioYes;
    @NonNull
    public final AppCompatRadioButton radioNo;
    @NonNull
    public final EditText editReason;
    @NonNull
    public final RecyclerView recyclerImages;
    @Bindable
    protected AftersaleSubmitActivity.ViewState mPresenter;

    protected ActivityAftersaleSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatRadioButton radioYes, AppCompatRadioButton radioNo, View dividerLine1, LinearLayout layoutReason, LinearLayout layoutUpload, LinearLayout layoutSubmit, LinearLayout layoutStatus, EditText editReason, RecyclerView recyclerImages, TextView textSubmit) {
        // The superclass stores the binding component and root and sizes its observable tracking
        // to _localFieldCount before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.radioYes = radioYes;
        this.radioNo = radioNo;
        this.editReason = editReason;
        this.recyclerImages = recyclerImages;
    }

    public abstract void setPresenter(@Nullable AftersaleSubmitActivity.ViewState presenter);

    @Nullable
    public AftersaleSubmitActivity.ViewState getPresenter() {
        return mPresenter;
    }
}
