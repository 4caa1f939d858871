/*
 * Abstract binding for a settings row that keeps its title TextView, a SwitchCompat and a value
 * TextView. The leading View and the two middle TextView arguments are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsSwitchBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final TextView valueView;

    protected SettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, View otherView,
                                    TextView titleView, SwitchCompat switchView, TextView textView1, TextView textView2, TextView valueView) {
        // The superclass receives the root and field count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);

        // The this. prefix is required because each parameter has the same name as its field.
        this.titleView = titleView;
        this.switchView = switchView;
        this.valueView = valueView;

    }
}
