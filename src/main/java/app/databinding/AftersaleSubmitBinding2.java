/*
 * Holds the views of the after-sale submission screen and a bindable
 * AftersaleSubmitActivity.AftersaleItem. The views are back and add-photo images, a photo list, a
 * service list, title, spec and right-side texts, and a submit button; no getter or setter for the
 * item is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.AftersaleSubmitActivity;

public abstract class AftersaleSubmitBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final ImageView addPhotoButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView specText;
    @NonNull
    public final TextView rightImage;
    @NonNull
    public final RecyclerView serviceList;
    @NonNull
    public final TextView submitButton;
    /**
     * Protected and without accessors in this class, so only subclasses or code in app.databinding
     * can read or assign it.
     */
    @Bindable
    protected AftersaleSubmitActivity.AftersaleItem mViewModel;

    /**
     * Views are matched by position, not by name: amountView is stored in specText, hintView in
     * rightImage and reasonList in serviceList, so callers must pass them in exactly the declared
     * order.
     */
    protected AftersaleSubmitBinding2(Object component, View rootView,
                                      int flagCount,
                                      @NonNull ImageView backImage,
                                      @NonNull RecyclerView photoList,
                                      @NonNull TextView scrollView,
                                      @NonNull ImageView addPhotoButton,
                                      @NonNull TextView titleView,
                                      @NonNull TextView amountView,
                                      @NonNull TextView hintView,
                                      @NonNull RecyclerView reasonList,
                                      @NonNull TextView scrollReasonView,
                                      @NonNull TextView submitButton) {
        super(component, rootView, flagCount);

        this.backImage = backImage;
        this.photoList = photoList;
        this.addPhotoButton = addPhotoButton;
        this.titleView = titleView;
        this.specText = amountView;
        this.rightImage = hintView;
        this.serviceList = reasonList;
        this.submitButton = submitButton;
    }
}
