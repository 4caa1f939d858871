package multistate;

import com.kennyc.view.MultiStateView;

public class MultiStateBindings {
    public static void setViewState(MultiStateView view, MultiStateView.ViewState state) {
        if (state != null) view.setViewState(state);
    }

    public static void bindViewState(MultiStateView view, MultiStateView.ViewState state) { setViewState(view, state); }
}
