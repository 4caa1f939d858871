/*
 * Holds final references to an image view, a text view and a ViewPager from one layout. The
 * constructor fills them once, after ViewDataBinding has been initialised with the owner, the root
 * view and the observable-slot count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ViewPager viewPager;

    protected ViewPagerBinding(Object obj, View view, int i, ImageView imageView, TextView textView, ViewPager viewPager) {
        super(obj, view, i);
        this.imageView = imageView;
        this.textView = textView;
        this.viewPager = viewPager;
    }
}
