package com.talletia.zmall.ui.wight

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The after-sale status time line: one label per step, the steps up to the current stage marked reached (selected).
 * Built as `newBuilder().setSteps(steps, stage).build()` (after-sale) or `builder().setTitles(steps, stage).build()` (order
 * cancel details, which then moves the stage with [setStep]).
 */
class TimeLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun newBuilder() = Builder()

    fun builder() = Builder()

    /** Marks the first [stage] steps reached. */
    fun setStep(stage: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i < stage
    }

    inner class Builder {
        private var steps: List<String> = emptyList()
        private var stage = 0

        fun setSteps(steps: List<String>, stage: Int): Builder {
            this.steps = steps
            this.stage = stage
            return this
        }

        fun setTitles(titles: List<String>, stage: Int) = setSteps(titles, stage)

        fun build() {
            removeAllViews()
            steps.forEachIndexed { i, step ->
                addView(TextView(context).apply {
                    text = step
                    isSelected = i < stage
                })
            }
        }
    }
}
