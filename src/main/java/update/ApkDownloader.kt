package update

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.talletia.zmall.api.entity.UpdateApkBean
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * 下载升级包到缓存目录，进度与结果在主线程回调
 */
object ApkDownloader {
    interface Callback {
        fun onStart()
        fun onError()
        fun onProgress(max: Long, progress: Long)
        fun onComplete(filePath: String)
    }

    @JvmStatic
    fun download(context: Context, callback: Callback, data: UpdateApkBean.Data) {
        val main = Handler(Looper.getMainLooper())
        val target = File(context.cacheDir, "zmall-${data.versionCode}.apk")
        data.state = UpdateApkBean.State.DOWNLOADING
        callback.onStart()
        Thread {
            try {
                OkHttpClient().newCall(Request.Builder().url(data.downloadURL).build()).execute().use { response ->
                    val body = response.body()
                    if (!response.isSuccessful || body == null) throw java.io.IOException("HTTP " + response.code())
                    val max = body.contentLength()
                    var done = 0L
                    body.byteStream().use { input ->
                        target.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                val progress = done
                                main.post { callback.onProgress(max, progress) }
                            }
                        }
                    }
                }
                main.post {
                    data.state = UpdateApkBean.State.NOTSTATE
                    callback.onComplete(target.absolutePath)
                }
            } catch (e: Exception) {
                main.post {
                    data.state = UpdateApkBean.State.NOTSTATE
                    callback.onError()
                }
            }
        }.start()
    }
}
