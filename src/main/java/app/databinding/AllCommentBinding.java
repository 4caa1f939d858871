/*
 * Abstract binding for a comment item layout that exposes its avatar ImageView and holds a
 * bindable AllCommentActivity.CommentItem for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.AllCommentActivity;

public abstract class AllCommentBinding extends ViewDataBinding {

    /**
     * No setter or getter is declared at this level, so only subclasses read or write this model.
     */
    @Bindable
    protected AllCommentActivity.CommentItem mViewModel;
    @NonNull
    public final ImageView avatarView;

    protected AllCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarView1) {
        super(_bindingComponent, _root, _localFieldCount);

        avatarView = avatarView1;
    }
}
