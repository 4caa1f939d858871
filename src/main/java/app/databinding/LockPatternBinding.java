/*
 * Abstract data-binding holder for a lock pattern layout; its one field is the LockPatternView
 * handed in by a subclass, and it declares no bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.wight.lockpattern.widget.LockPatternView;

public abstract class LockPatternBinding extends ViewDataBinding {

    @NonNull
    public final LockPatternView lockPatternView;

    protected LockPatternBinding(Object component, View view, int index, View placeholderView, LockPatternView lockPatternView, TextView textView) {
        super(component, view, index);
        this.lockPatternView = lockPatternView;
    }

}
