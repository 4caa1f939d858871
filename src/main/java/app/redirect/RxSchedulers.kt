package app.redirect

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Requests run on the io scheduler and deliver on the main thread. */
object RxSchedulers {
    @JvmStatic
    fun <T> applySchedulers(): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    @JvmStatic
    fun <T> ioToMain(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> ioMain(): ObservableTransformer<T, T> = applySchedulers()
}

fun <T> applySchedulers(): ObservableTransformer<T, T> = RxSchedulers.applySchedulers()
