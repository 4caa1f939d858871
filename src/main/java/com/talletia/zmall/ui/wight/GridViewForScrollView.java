/*
 * Measures a GridView with an almost unbounded AT_MOST height so that it reports the full height
 * of all its rows, and the enclosing scroll container does the scrolling.
 */
package com.talletia.zmall.ui.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 解决GridView嵌套在ScrollView中时没有全部显示的问题
 */
public class GridViewForScrollView extends GridView {
    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits inside the 30-bit size field of a measure spec, so the mode
        // bits stay AT_MOST.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec + 30);
    }
}
