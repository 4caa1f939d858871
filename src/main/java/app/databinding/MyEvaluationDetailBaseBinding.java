package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.wight.MyRecyclerView;
import com.talletia.zmall.webview.BaseWebView;

/** The points coupon page (activity_points_coupon): picture, name, points and price, the rule, the products it applies to. */
public abstract class MyEvaluationDetailBaseBinding extends ViewDataBinding {
    @NonNull public final LinearLayout actionLayout;
    @NonNull public final AppCompatButton submitButton;
    @NonNull public final LinearLayout detailLayout;
    @NonNull public final ImageView avatarView;
    @NonNull public final RelativeLayout headerLayout;
    @NonNull public final TextView nameText;
    @NonNull public final TextView descText;
    @NonNull public final MyRecyclerView commentList;
    @NonNull public final LinearLayout bottomLayout;
    @NonNull public final TextView priceText;
    @NonNull public final BaseWebView webView;

    protected MyEvaluationDetailBaseBinding(Object component, View root, int localFieldCount, View placeholder,
            RelativeLayout bottomBar, LinearLayout actionLayout, AppCompatButton submitButton, LinearLayout detailLayout,
            ImageView icon, ImageView avatarView, RelativeLayout headerLayout, TextView nameText, TextView descText,
            RelativeLayout infoLayout, MyRecyclerView commentList, LinearLayout bottomLayout, NestedScrollView scrollView,
            TextView priceText, BaseWebView webView) {
        super(component, root, localFieldCount);
        this.actionLayout = actionLayout;
        this.submitButton = submitButton;
        this.detailLayout = detailLayout;
        this.avatarView = avatarView;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.descText = descText;
        this.commentList = commentList;
        this.bottomLayout = bottomLayout;
        this.priceText = priceText;
        this.webView = webView;
    }
}
