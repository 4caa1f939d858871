package com.talletia.zmall.ui.activity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The wheel lottery's list of the user's wins: a vertical list that scrolls inside the page. */
public class LotteryRecyclerView extends RecyclerView {

    public LotteryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setNestedScrollingEnabled(false);
    }
}
