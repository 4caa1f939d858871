package image

import android.content.Context

// The app's PictureSelector look: the library's default style (callers: create/createStyle/getStyle).
object PictureSelectorStyle {
    @JvmStatic fun create(context: Context?) = com.luck.picture.lib.style.PictureSelectorStyle()
    @JvmStatic fun createStyle(context: Context?) = create(context)
    @JvmStatic fun getStyle(context: Context?) = create(context)
}
