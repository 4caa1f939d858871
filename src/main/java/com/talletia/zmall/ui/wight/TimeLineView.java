package com.talletia.zmall.ui.wight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 进度时间轴: a row of step titles (such as 提交申请 / 取消处理 / 退款处理 / 完成) of which the first {@code step}
 * are reached; reached steps are selected and drawn in the accent colour.
 */
public class TimeLineView extends LinearLayout {
    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Builder builder() {
        return new Builder();
    }

    public Builder newBuilder() {
        return builder();
    }

    /** Marks the first {@code step} titles as reached. */
    public void setStep(int step) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = (TextView) getChildAt(i);
            title.setSelected(i < step);
            title.setTextColor(i < step ? Color.parseColor("#E60012") : Color.GRAY);
        }
    }

    public class Builder {
        private final List<String> names = new ArrayList<>();
        private int current;

        public Builder setTitles(List<String> titles, int step) {
            names.clear();
            names.addAll(titles);
            current = step;
            return this;
        }

        public Builder setSteps(List<String> titles, int step) {
            return setTitles(titles, step);
        }

        public TimeLineView build() {
            removeAllViews();
            for (String name : names) {
                TextView title = new TextView(getContext());
                title.setText(name);
                title.setGravity(Gravity.CENTER);
                addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            setStep(current);
            return TimeLineView.this;
        }
    }
}
