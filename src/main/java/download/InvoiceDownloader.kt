package download

import android.app.Activity
import android.os.Environment
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * 发票下载: fetches the order's invoice PDF from its url into the app's Downloads folder under fileName.
 * Returns 0 when the file is saved, -1 otherwise.
 */
object InvoiceDownloader {
    @JvmStatic
    fun download(activity: Activity, fileName: String, url: String?): Int =
        try {
            OkHttpClient().newCall(Request.Builder().url(url!!).build()).execute().use { response ->
                if (!response.isSuccessful) return -1
                val dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: activity.filesDir
                File(dir, fileName).outputStream().use { response.body()!!.byteStream().copyTo(it) }
                0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
}
