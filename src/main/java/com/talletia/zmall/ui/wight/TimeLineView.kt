package com.talletia.zmall.ui.wight

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The after-sale status time line: one label per step, the steps up to the current stage marked reached (selected).
 * Built as `newBuilder().setSteps(steps, stage).build()`.
 */
class TimeLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun newBuilder() = Builder()

    inner class Builder {
        private var steps: List<String> = emptyList()
        private var stage = 0

        fun setSteps(steps: List<String>, stage: Int): Builder {
            this.steps = steps
            this.stage = stage
            return this
        }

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
