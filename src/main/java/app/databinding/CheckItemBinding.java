/*
 * Declares the typed view holder for a checkable list row. It keeps direct references to a check
 * box, an image, a container and five text views, so callers reach them without looking them up.
 * The static inflate methods build the row through ViewDataBinding.inflateInternal with a fixed
 * resource number and cast the result to this type, whose constructor fills the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CheckItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView skuImage;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView marketPriceText;
    @NonNull
    public final TextView specText;
    @NonNull
    public final TextView soldOutText;

    /**
     * The text views are assigned by argument position: textView goes to nameText, textView2 to
     * pointsText, textView3 to marketPriceText, textView4 to specText and textView5 to
     * soldOutText. Swapping any two arguments would make each label bind to the wrong view.
     */
    protected CheckItemBinding(Object obj, View view, int i,
                               AppCompatCheckBox appCompatCheckBox, TextView textView,
                               ImageView imageView,
                               RelativeLayout relativeLayout,
                               TextView textView2,
                               TextView textView3,
                               LinearLayout linearLayout,
                               TextView textView4,
                               TextView textView5) {
        // i is handed to the base class as the number of local observable slots that the binding
        // tracks.
        super(obj, view, i);
        this.checkBox = appCompatCheckBox;
        this.nameText = textView;
        this.skuImage = imageView;
        this.itemLayout = relativeLayout;
        this.pointsText = textView2;
        this.marketPriceText = textView3;
        this.specText = textView4;
        this.soldOutText = textView5;
    }

    @NonNull
    public static CheckItemBinding inflate(@NonNull LayoutInflater layoutInflater,
                                           @Nullable ViewGroup viewGroup,
                                           boolean z) {
        // Uses the process-wide default DataBindingComponent. z is the attach-to-parent flag, so
        // passing true adds the inflated row to viewGroup at once.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckItemBinding inflate(@NonNull LayoutInflater layoutInflater,
                                           @Nullable ViewGroup viewGroup,
                                           boolean z,
                                           @Nullable Object obj) {
        // The cast assumes that inflateInternal yields a CheckItemBinding for this fixed resource
        // number. obj may be null, which means no explicit binding component.
        return (CheckItemBinding) ViewDataBinding.inflateInternal(layoutInflater,
            2131493263, viewGroup, z, obj);
    }

}
