/*
 * Abstract binding for a layout made of a button, text views, an image, a progress bar and two
 * layouts; of all these it keeps only one RelativeLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button
            , TextView failureImage, TextView emptyText, ImageView spaceImage, RelativeLayout imageLayout, LinearLayout
                                 progressLayout, ProgressBar progressBar, TextView emptyImage) {
        super(_bindingComponent, _root, _localFieldCount);

        // rootLayout comes from the imageLayout argument, the only RelativeLayout passed in. The
        // button, progress bar and text views are not retained here.
        rootLayout = imageLayout;
    }
}
