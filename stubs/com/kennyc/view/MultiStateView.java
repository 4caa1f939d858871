// Stands in for com.kennyc:multistateview's MultiStateView (not served by the registry): a FrameLayout showing the view of its current state only.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

public class MultiStateView extends FrameLayout {
    public enum ViewState { CONTENT, LOADING, ERROR, EMPTY }

    private final Map<ViewState, View> views = new EnumMap<>(ViewState.class);
    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(Context context) { super(context); }

    public MultiStateView(Context context, AttributeSet attrs) { super(context, attrs); }

    public MultiStateView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public ViewState getViewState() { return viewState; }

    public void setViewState(ViewState state) {
        viewState = state;
        showState();
    }

    /** Makes view the one shown in state, in place of the view it had. */
    public void setViewForState(View view, ViewState state) {
        View old = views.put(state, view);
        if (old != null) removeView(old);
        addView(view);
    }

    /** A child that is no state's view is the content, as in the library. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!views.containsValue(child)) views.put(ViewState.CONTENT, child);
        super.addView(child, index, params);
        showState();
    }

    private void showState() {
        for (Map.Entry<ViewState, View> entry : views.entrySet()) {
            entry.getValue().setVisibility(entry.getKey() == viewState ? View.VISIBLE : View.GONE);
        }
    }
}
