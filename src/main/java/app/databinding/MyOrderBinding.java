package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.talletia.zmall.ui.wight.MyRecyclerView;

public abstract class MyOrderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final AppCompatButton payButton;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RelativeLayout errorLayout;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final MyRecyclerView orderList;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final TextView totalText;

    protected MyOrderBinding(final Object o, final View view, final int n, final AppCompatButton backButton, final ImageView logoImage, final RelativeLayout relativeLayout, final ImageView arrowImage, final AppCompatButton payButton, final AppCompatButton cancelButton, final ImageView imageView, final RelativeLayout headerLayout, final TextView titleText, final LinearLayout contentLayout, final LinearLayout footerLayout, final ImageView imageView2, final RelativeLayout emptyLayout, final RelativeLayout errorLayout, final LinearLayout filterLayout, final TextView countText, final MyRecyclerView orderList, final LinearLayout buttonLayout, final TextView emptyText, final SwipeRefreshLayout refreshLayout, final TabLayout tabLayout, final RelativeLayout bottomBar, final TextView totalText, final RelativeLayout relativeLayout2) {
        super(o, view, n);

        this.backButton = backButton;
        this.logoImage = logoImage;
        this.arrowImage = arrowImage;
        this.payButton = payButton;
        this.cancelButton = cancelButton;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.filterLayout = filterLayout;
        this.countText = countText;
        this.orderList = orderList;
        this.buttonLayout = buttonLayout;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.bottomBar = bottomBar;
        this.totalText = totalText;
    }
}
