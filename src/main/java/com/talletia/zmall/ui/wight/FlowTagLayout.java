package com.talletia.zmall.ui.wight;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import listener.OnTagClickListener;
import listener.OnTagSelectListener;

/**
 * Tags laid out in wrapping rows from a ListAdapter; mode 0 only reports clicks, 1 selects one tag, 2 several.
 */
public class FlowTagLayout extends ViewGroup {
    private ListAdapter adapter;
    private int tagCheckedMode;
    private final List<Integer> selected = new ArrayList<>();
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reload();
    }

    public void setTagCheckedMode(int mode) {
        tagCheckedMode = mode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        onTagSelectListener = listener;
    }

    public void clearSelection() {
        selected.clear();
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(false);
    }

    private void reload() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View child = adapter.getView(i, null, this);
            child.setOnClickListener(v -> onTagClick(v, position));
            addView(child, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onTagClick(View view, int position) {
        if (tagCheckedMode == 0) {
            if (onTagClickListener != null) onTagClickListener.onTagClick(this, view, position);
            return;
        }
        boolean select = !selected.contains(position);
        if (tagCheckedMode == 1) clearSelection();
        if (select) selected.add(position); else selected.remove(Integer.valueOf(position));
        view.setSelected(select);
        if (onTagSelectListener != null) onTagSelectListener.onItemSelect(this, new ArrayList<>(selected));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (lineWidth + child.getMeasuredWidth() > maxWidth && lineWidth > 0) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            width = Math.max(width, lineWidth);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height + lineHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x + child.getMeasuredWidth() > r - l && x > 0) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
