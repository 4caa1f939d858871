package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.fragment.home.CategoryFragment;

public abstract class CategoryListBaseBinding extends ViewDataBinding {
    @NonNull
    public final ListView categoryList;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView adverImage;

    @NonNull
    public final ListView contentList;

    @NonNull
    public final LinearLayout contentLayout;

    @Bindable
    protected CategoryFragment.CategoryListener mPresenter;

    protected CategoryListBaseBinding(Object bindingComponent, View root, int localFieldCount, ListView categoryList,
                                      RelativeLayout headerLayout, ImageView adverImage, ListView contentList, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.categoryList = categoryList;
        this.headerLayout = headerLayout;
        this.adverImage = adverImage;
        this.contentList = contentList;
        this.contentLayout = contentLayout;
    }

    public abstract void setPresenter(@Nullable CategoryFragment.CategoryListener presenter);
}
