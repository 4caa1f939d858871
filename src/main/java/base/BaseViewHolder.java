package base;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/** View holder of the app's lists: keeps the context and finds views of its item by id. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final Context context;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public View findView(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public View getView(@IdRes int id) {
        return findView(id);
    }

    /** Shows the view with this id when visible is true, else hides it (GONE). */
    public void setVisibleFlag(boolean visible, @IdRes int id) {
        findView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setupTitle(boolean show, @IdRes int id) {
        setVisibleFlag(show, id);
    }

    public void setupLayout(boolean show, @IdRes int id) {
        setVisibleFlag(show, id);
    }
}
