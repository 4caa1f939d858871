/*
 * Binding for an order-evaluation layout that exposes a check box and a linear layout as final
 * fields. It also carries a bindable EvaluationState that layout expressions read through
 * getContent, while the setter is left abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.OrderEvaluationActivity;

public abstract class OrderEvaluationBinding extends ViewDataBinding  {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final LinearLayout linearLayout;
    @Bindable
    protected OrderEvaluationActivity.EvaluationState content;

    protected OrderEvaluationBinding(Object obj, View view, int i, View view2, RelativeLayout relativeLayout, AppCompatCheckBox appCompatCheckBox, LinearLayout linearLayout) {
        super(obj, view, i);
        this.checkBox = appCompatCheckBox;
        this.linearLayout = linearLayout;
    }

    /**
     * Returns the protected content field, which is null until a state has been stored.
     */
    @Nullable
    public OrderEvaluationActivity.EvaluationState getContent() {
        return this.content;
    }

    public abstract void setContent(@Nullable OrderEvaluationActivity.EvaluationState evaluationState);
}
