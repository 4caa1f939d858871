package base;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/** The view holder every home widget and detail holder extends: the context it inflated with and view lookups. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final Context context;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public Context getContext() { return context; }

    public View findView(@IdRes int id) { return itemView.findViewById(id); }

    public View getView(@IdRes int id) { return findView(id); }

    /** Shows the view with this id when flag is set, else removes it from the layout. */
    public void setVisibleFlag(boolean flag, @IdRes int id) {
        View view = findView(id);
        if (view != null) view.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public void setupTitle(boolean show, @IdRes int id) { setVisibleFlag(show, id); }

    public void setupLayout(boolean show, @IdRes int id) { setVisibleFlag(show, id); }
}
