/*
 * Holds references to the views of a product-style page, such as buttons, icons, count texts,
 * layouts, tabs, a pull-to-refresh container and a custom recycler view. It declares no bindable
 * variable and no abstract setter, so it only gives typed, non-null access to views that a
 * concrete binding locates. That subclass has to pass every view to the constructor in the
 * declared order.
 */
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

/** The abstract binding of activity_goods_details (the product page, GoodsDetailsBinding). */
public abstract class MyOrderBinding extends ViewDataBinding {

    /**
     * Each public final field is assigned exactly once, in the constructor. Callers read these
     * fields directly instead of looking views up by id.
     */
    @NonNull
    public final AppCompatButton addCartButton;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final AppCompatButton buyNowButton;
    @NonNull
    public final AppCompatButton noticeButton;
    @NonNull
    public final ImageView cartImage;
    @NonNull
    public final RelativeLayout cartLayout;
    @NonNull
    public final TextView cartCountText;
    @NonNull
    public final LinearLayout consultLayout;
    @NonNull
    public final LinearLayout homeLayout;
    @NonNull
    public final ImageView taskImage;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final RelativeLayout optionLayout;
    @NonNull
    public final LinearLayout promoLayout;
    @NonNull
    public final TextView promoCountText;
    @NonNull
    public final MyRecyclerView recyclerView;
    @NonNull
    public final LinearLayout specLayout;
    @NonNull
    public final TextView specText;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RelativeLayout taskLayout;
    @NonNull
    public final TextView taskCountText;
    @NonNull
    public final RelativeLayout topLayout;

    /**
     * The parameter order is the contract with subclasses. Passing two views of the same type in
     * swapped positions would still compile but would wire the wrong view, for example
     * cartCountText swapped with promoCountText.
     */
    protected MyOrderBinding(final Object o, final View view, final int n, final AppCompatButton addCartButton, final ImageView backImage, final RelativeLayout bottomLayout, final ImageView shareImage, final AppCompatButton buyNowButton, final AppCompatButton noticeButton, final ImageView cartImage, final RelativeLayout cartLayout, final TextView cartCountText, final LinearLayout consultLayout, final LinearLayout homeLayout, final ImageView taskImage, final RelativeLayout mainLayout, final RelativeLayout optionLayout, final LinearLayout promoLayout, final TextView promoCountText, final MyRecyclerView recyclerView, final LinearLayout specLayout, final TextView specText, final SwipeRefreshLayout refreshLayout, final TabLayout tabLayout, final RelativeLayout taskLayout, final TextView taskCountText, final RelativeLayout topLayout) {
        // The first three arguments go straight to ViewDataBinding. The binding component, the
        // root view and the observable count are handled there.
        super(o, view, n);

        this.addCartButton = addCartButton;
        this.backImage = backImage;
        this.bottomLayout = bottomLayout;
        this.shareImage = shareImage;
        this.buyNowButton = buyNowButton;
        this.noticeButton = noticeButton;
        this.cartImage = cartImage;
        this.cartLayout = cartLayout;
        this.cartCountText = cartCountText;
        this.consultLayout = consultLayout;
        this.homeLayout = homeLayout;
        this.taskImage = taskImage;
        this.mainLayout = mainLayout;
        this.optionLayout = optionLayout;
        this.promoLayout = promoLayout;
        this.promoCountText = promoCountText;
        this.recyclerView = recyclerView;
        this.specLayout = specLayout;
        this.specText = specText;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.taskLayout = taskLayout;
        this.taskCountText = taskCountText;
        this.topLayout = topLayout;
    }
}
