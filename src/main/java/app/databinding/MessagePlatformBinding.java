/*
 * Base binding for a platform message row: an icon, three text views and a bindable
 * MessagePlatformItem that a concrete subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.fragment.MessagePlatformFragment;

public abstract class MessagePlatformBinding extends ViewDataBinding {

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;






    /**
     * Protected with no setter in this class, so only a subclass or code in this package can
     * assign it.
     */
    @Bindable
    protected MessagePlatformFragment.MessagePlatformItem viewModel;

    /**
     * Views arrive with textFirst before the icon; each is stored once in a final field.
     */
    protected MessagePlatformBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textFirst, ImageView imageIcon, TextView textSecond, TextView textThird
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.imageIcon = imageIcon;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

}
