package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.AllCommentActivity;

public abstract class AllCommentBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIconUrlView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final TextView emptyText;

    @Bindable
    protected AllCommentActivity.AllCommentViewModel viewModel;

    protected AllCommentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIconUrlView,
                                    TextView titleView, ImageView avatarIcon, RelativeLayout avatarLayout, RelativeLayout rightImg,
                                    TextView nameText, RecyclerView commentList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIconUrlView = backIconUrlView;
        this.titleView = titleView;
        this.avatarIcon = avatarIcon;
        this.nameText = nameText;
        this.commentList = commentList;
        this.emptyText = emptyText;
    }

    public abstract void setHandler(@Nullable AllCommentActivity.AllCommentViewModel handler);
}
