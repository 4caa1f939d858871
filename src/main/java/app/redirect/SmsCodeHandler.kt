package app.redirect

import android.content.Context
import android.os.CountDownTimer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.lang.ref.WeakReference

/**
 * The "get SMS code" button's countdown: disabled for 60 s showing [countdownText] (a format taking the seconds left),
 * then enabled again with [finishedText].
 */
class SmsCodeHandler(
    private val host: WeakReference<out Context?>,
    private val enabled: ObservableBoolean?,
    private val text: ObservableField<CharSequence>?,
    private val finishedText: String,
    private val countdownText: String
) {
    private var timer: CountDownTimer? = null

    fun start() {
        timer?.cancel()
        enabled?.set(false)
        timer = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (host.get() == null) return cancel()
                val seconds = ((millisUntilFinished + 999) / 1000).toInt()
                text?.set(if (countdownText.contains("%")) String.format(countdownText, seconds) else "$countdownText(${seconds}s)")
            }

            override fun onFinish() = stop()
        }.start()
    }

    fun startCountdown() = start()

    fun stop() {
        timer?.cancel()
        timer = null
        enabled?.set(true)
        text?.set(finishedText)
    }

    fun cancel() = stop()
}
