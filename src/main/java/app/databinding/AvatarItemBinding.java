/*
 * Holds direct references to the views of a reply list item, such as the texts, the two round
 * images and the reply layout, so callers and subclasses can reach them without lookups. The
 * abstract class passes the component, root view and observable-slot count to ViewDataBinding and
 * keeps each view in a public final field. It declares no variables and no binding logic, so any
 * flow of data into these views lives in a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.wight.RoundImageView;

public abstract class AvatarItemBinding extends ViewDataBinding {


    @NonNull
    public final LinearLayout replyLayout;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView replyContent;

    @NonNull
    public final RoundImageView contentPic;

    @NonNull
    public final RoundImageView replyPic;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView replyTime;

    @NonNull
    public final TextView orderNumber;

    @NonNull
    public final TextView replyTitle;

    /**
     * The component, root and localFieldCount go unchanged to ViewDataBinding; the other arguments
     * are views already found in the inflated layout, and each field is assigned here once, before
     * any caller can read it.
     */
    protected AvatarItemBinding(Object component, View root, int localFieldCount,
                                LinearLayout replyLayout,
                                View rootView,
                                TextView content,
                                TextView replyContent,
                                RoundImageView contentPic,
                                RoundImageView replyPic,
                                LinearLayout labelLayout,
                                TextView time,
                                TextView replyTime,
                                TextView orderNumber,
                                TextView replyTitle) {
        super(component, root, localFieldCount);
        this.replyLayout = replyLayout;
        this.content = content;
        this.replyContent = replyContent;
        this.contentPic = contentPic;
        this.replyPic = replyPic;
        this.time = time;
        this.replyTime = replyTime;
        this.orderNumber = orderNumber;
        this.replyTitle = replyTitle;
    }
}
