/*
 * Abstract binding base for a large scrolling layout. The constructor receives every located view
 * in one long parameter list and copies most of them into public final fields, so callers can
 * reach cards, images, text views and nested lists without looking them up by id. The bindable
 * category holds a MyFragment.HeaderViewModel. Subclasses must implement setCategory, while
 * getCategory simply returns the current field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.fragment.home.MyFragment;
import com.talletia.zmall.ui.wight.MyRecyclerView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Containers are stored with their concrete layout types, so callers can use LinearLayout,
     * RelativeLayout or CardView methods without casting.
     */
    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final ImageView imageIcon1;
    @NonNull
    public final TextView textTitle1;
    @NonNull
    public final LinearLayout layoutItem1;
    @NonNull
    public final ImageView imageIcon2;
    @NonNull
    public final RelativeLayout layoutBanner;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final RelativeLayout layoutCoupon;
    @NonNull
    public final ImageView imageArrow1;
    @NonNull
    public final ImageView imageArrow2;
    @NonNull
    public final RelativeLayout layoutSearch;
    @NonNull
    public final LinearLayout layoutTab1;
    @NonNull
    public final LinearLayout layoutTab2;
    @NonNull
    public final LinearLayout layoutTab3;
    @NonNull
    public final TextView textMore;
    @NonNull
    public final CardView cardTop;
    @NonNull
    public final ImageView imageBanner;
    @NonNull
    public final LinearLayout layoutGrid;
    @NonNull
    public final ImageView imageGrid;
    @NonNull
    public final RelativeLayout layoutFooter;
    @NonNull
    public final ImageView imageFooter;
    @NonNull
    public final CardView cardBottom;
    /**
     * Typed as the app's MyRecyclerView, so callers reach its own methods without a cast;
     * recyclerSecondary below stays a plain RecyclerView.
     */
    @NonNull
    public final MyRecyclerView recyclerMain;
    @NonNull
    public final RecyclerView recyclerSecondary;
    @NonNull
    public final ImageView imageSplash;
    /**
     * Declared as a plain View, so only methods common to every view are available through this
     * field.
     */
    @NonNull
    public final View dividerLine;
    @NonNull
    public final LinearLayout layoutPromo;
    @NonNull
    public final TextView textPromo;
    @NonNull
    public final ImageView imagePromo1;
    @NonNull
    public final ImageView imagePromo2;
    @NonNull
    public final LinearLayout layoutPromo2;
    @NonNull
    public final LinearLayout layoutPromo3;
    @NonNull
    public final ImageView imagePromo3;
    @NonNull
    public final LinearLayout layoutPromo4;
    @NonNull
    public final ImageView imagePromo4;
    @NonNull
    public final LinearLayout layoutPromo5;
    @NonNull
    public final LinearLayout layoutPromo6;
    @NonNull
    public final LinearLayout layoutLottery;
    @NonNull
    public final ImageView missionCenterIcon;
    @NonNull
    public final CardView newUserCenterLayout;
    @NonNull
    public final ImageView newUserImage;
    @NonNull
    public final ImageView pointMallIcon;
    @NonNull
    public final ImageView promotionImage;
    @NonNull
    public final CardView promotionImageLayout;
    @NonNull
    public final TextView textZbi;
    /**
     * Null until a subclass stores a HeaderViewModel; reading it through getCategory never
     * triggers a rebind.
     */
    @Bindable
    protected MyFragment.HeaderViewModel category;

    /**
     * Many neighbouring parameters share a type (ImageView, LinearLayout, TextView), so subclasses
     * must pass views in exactly this order; a swap still compiles but wires the wrong view into a
     * field.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutHeader, ImageView imageIcon1, TextView textTitle1, LinearLayout layoutItem1, CardView cardBanner, ImageView imageIcon2, RelativeLayout layoutBanner, TextView textSubtitle, TextView textCount, LinearLayout layoutFunction1, RelativeLayout layoutCoupon, ImageView imageArrow1, ImageView imageArrow2, RelativeLayout layoutSearch, LinearLayout layoutTab1, LinearLayout layoutTab2, LinearLayout layoutTab3, TextView textMore, CardView cardTop, ImageView imageBanner, LinearLayout layoutFunction2, LinearLayout layoutGrid, ImageView imageGrid, RelativeLayout layoutFooter, ImageView imageFooter, CardView cardBottom, MyRecyclerView recyclerMain, RecyclerView recyclerSecondary, LinearLayout layoutFunction3, NestedScrollView nestedScroll, ImageView imageSplash, View dividerLine, LinearLayout layoutPromo, TextView textPromo, ImageView imagePromo1, ImageView imagePromo2, LinearLayout layoutPromo2, LinearLayout layoutPromo3, ImageView imagePromo3, LinearLayout layoutPromo4, ImageView imagePromo4, LinearLayout layoutPromo5, LinearLayout layoutPromo6, LinearLayout layoutLottery, ImageView missionCenterIcon, CardView newUserCenterLayout, ImageView newUserImage, ImageView pointMallIcon, ImageView promotionImage, CardView promotionImageLayout, TextView textZbi) {
        // The superclass registers the root and sizes observable tracking to _localFieldCount
        // before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeader = layoutHeader;
        this.imageIcon1 = imageIcon1;
        this.textTitle1 = textTitle1;
        this.layoutItem1 = layoutItem1;
        this.imageIcon2 = imageIcon2;
        this.layoutBanner = layoutBanner;
        this.textSubtitle = textSubtitle;
        this.textCount = textCount;
        this.layoutCoupon = layoutCoupon;
        this.imageArrow1 = imageArrow1;
        this.imageArrow2 = imageArrow2;
        this.layoutSearch = layoutSearch;
        this.layoutTab1 = layoutTab1;
        this.layoutTab2 = layoutTab2;
        this.layoutTab3 = layoutTab3;
        this.textMore = textMore;
        this.cardTop = cardTop;
        this.imageBanner = imageBanner;
        this.layoutGrid = layoutGrid;
        this.imageGrid = imageGrid;
        this.layoutFooter = layoutFooter;
        this.imageFooter = imageFooter;
        this.cardBottom = cardBottom;
        this.recyclerMain = recyclerMain;
        this.recyclerSecondary = recyclerSecondary;
        this.imageSplash = imageSplash;
        this.dividerLine = dividerLine;
        this.layoutPromo = layoutPromo;
        this.textPromo = textPromo;
        this.imagePromo1 = imagePromo1;
        this.imagePromo2 = imagePromo2;
        this.layoutPromo2 = layoutPromo2;
        this.layoutPromo3 = layoutPromo3;
        this.imagePromo3 = imagePromo3;
        this.layoutPromo4 = layoutPromo4;
        this.imagePromo4 = imagePromo4;
        this.layoutPromo5 = layoutPromo5;
        this.layoutPromo6 = layoutPromo6;
        this.layoutLottery = layoutLottery;
        this.missionCenterIcon = missionCenterIcon;
        this.newUserCenterLayout = newUserCenterLayout;
        this.newUserImage = newUserImage;
        this.pointMallIcon = pointMallIcon;
        this.promotionImage = promotionImage;
        this.promotionImageLayout = promotionImageLayout;
        this.textZbi = textZbi;
    }

    /**
     * Abstract, so each concrete binding decides how the new model is stored and when the layout
     * is refreshed.
     */
    public abstract void setCategory(@Nullable MyFragment.HeaderViewModel category);

    @Nullable
    public MyFragment.HeaderViewModel getCategory() {
        return category;
    }
}
