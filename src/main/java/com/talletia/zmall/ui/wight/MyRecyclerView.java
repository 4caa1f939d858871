package com.talletia.zmall.ui.wight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) { super(context); }

    public MyRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
