/*
 * Binding for a form with one button and one edit text that also carries a bindable
 * ZbiUseViewModel for layout expressions. The getter reads the protected field, and the setter is
 * left abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.ZbiUseActivity;

public abstract class ZbiUseBinding extends ViewDataBinding  {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final EditText editText;
    @Bindable
    protected ZbiUseActivity.ZbiUseViewModel usage;

    protected ZbiUseBinding(Object obj, View view, int i, View view2, AppCompatButton appCompatButton, EditText editText) {
        super(obj, view, i);
        this.button = appCompatButton;
        this.editText = editText;
    }

    /**
     * Returns null until a view model has been stored in the usage field.
     */
    @Nullable
    public ZbiUseActivity.ZbiUseViewModel getUsage() {
        return this.usage;
    }

    public abstract void setUsage(@Nullable ZbiUseActivity.ZbiUseViewModel zbiUseViewModel);
}
