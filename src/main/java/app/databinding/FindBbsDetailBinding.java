/*
 * Holds the views of a post detail screen: its title, cover image, time and content labels and a
 * list view. The two relative layouts the constructor receives are not kept as fields, and the
 * bindable model is typed as a single comment item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.FindBbsDetailActivity;

public abstract class FindBbsDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;

    protected FindBbsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView coverImage, RelativeLayout tagLayout, RelativeLayout serviceLayout, RecyclerView listView, TextView timeText, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.listView = listView;
        this.timeText = timeText;
        this.contentText = contentText;
    }

    /**
     * Typed as one comment item; no setter or getter is declared here, so it is read and written
     * only through subclasses or this package.
     */
    @Bindable
    protected FindBbsDetailActivity.BbsCommentItem viewModel;
}
