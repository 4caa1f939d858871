package update

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import java.util.Locale

/**
 * 升级包的大小显示与安装
 */
object FileUtils {
    @JvmStatic
    fun formatSize(bytes: Long): String = when {
        bytes >= 1024 * 1024 -> String.format(Locale.US, "%.1fMb", bytes / 1024.0 / 1024.0)
        else -> String.format(Locale.US, "%.0fKb", bytes / 1024.0)
    }

    @JvmStatic
    fun formatSize(bytes: Int): String = formatSize(bytes.toLong())

    @JvmStatic
    fun installApk(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileProvider.getUriForFile(context, "com.talletia.zmall.fileProvider", file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
