// Stands in for com.kennyc:multistateview's MultiStateView (not served by the registry): a FrameLayout showing one state.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {
    public enum ViewState { CONTENT, LOADING, ERROR, EMPTY }

    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(Context context) { super(context); }

    public MultiStateView(Context context, AttributeSet attrs) { super(context, attrs); }

    public MultiStateView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public ViewState getViewState() { return viewState; }

    public void setViewState(ViewState state) { viewState = state; }
}
