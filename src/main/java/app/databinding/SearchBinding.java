/*
 * Holds the search screen's views: a keyword text, clear and delete images, and two
 * FlowTagLayouts, history and hot, each with its own LinearLayout container. It declares an
 * abstract setViewModel for SearchActivity.SearchViewModel, with no field or getter for the model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.SearchActivity;
import com.talletia.zmall.ui.wight.FlowTagLayout;

public abstract class SearchBinding extends ViewDataBinding {

    @NonNull
    public final FlowTagLayout historyTags;
    @NonNull
    public final TextView keywordView;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final LinearLayout historyContainer;
    @NonNull
    public final FlowTagLayout hotTags;
    @NonNull
    public final LinearLayout hotContainer;
    @NonNull
    public final ImageView deleteButton;

    /**
     * Arguments are positional and ordered differently from the field declarations: keywordView
     * and clearButton come before historyTags, and each tag layout precedes its container. The two
     * FlowTagLayout parameters share a type, as do the two LinearLayouts, so swapping either pair
     * would compile but attach views to the wrong fields.
     */
    protected SearchBinding(Object component, View rootView,
                            int flagCount,
                            @NonNull TextView keywordView,
                            @NonNull ImageView clearButton,
                            @NonNull FlowTagLayout historyTags,
                            @NonNull LinearLayout historyContainer,
                            @NonNull FlowTagLayout hotTags,
                            @NonNull LinearLayout hotContainer,
                            @NonNull ImageView deleteButton,
                            View divider) {
        super(component, rootView, flagCount);

        this.keywordView = keywordView;
        this.clearButton = clearButton;
        this.historyTags = historyTags;
        this.historyContainer = historyContainer;
        this.hotTags = hotTags;
        this.hotContainer = hotContainer;
        this.deleteButton = deleteButton;
    }

    public abstract void setViewModel(@Nullable SearchActivity.SearchViewModel ViewModel);
}
