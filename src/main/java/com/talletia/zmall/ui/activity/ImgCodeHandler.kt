/*
 * Success callback for an image code request. It decodes the Base64 image into a bitmap, shows it
 * in the given ImageView and stores the returned session id on PromotionPageActivity.
 */
package com.talletia.zmall.ui.activity

import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import com.talletia.zmall.api.entity.ImageCode
import java.io.ByteArrayInputStream

internal class ImgCodeHandler(
  private val imageView: ImageView,
  private val activity: PromotionPageActivity
) : (ImageCode?) -> Unit {
  override fun invoke(imageCode: ImageCode?) {
    showImgCode(imageCode)
  }

  fun showImgCode(imageCode: ImageCode?) {
    // A null result leaves both the shown image and the activity's sessionId unchanged.
    if (imageCode != null) {
      println("------promotion getImgCode: ")
      println(imageCode)

      // Drop everything up to the first comma (data URI prefix) before decoding
      var bitmapStr: String = imageCode.base64Image
      val commaPos = bitmapStr.indexOf(",")
      if (commaPos >= 0) {
        bitmapStr = bitmapStr.substring(commaPos + 1)
      }

      // With no comma the whole string is decoded; e.g. "data:image/png;base64,AAAA" becomes
      // "AAAA".
      val imageBytes = Base64.decode(bitmapStr, Base64.DEFAULT)
      // decodeStream returns null for bytes it cannot decode, and that null clears the ImageView.
      val decodedImage = BitmapFactory.decodeStream(ByteArrayInputStream(imageBytes))
      imageView.setImageBitmap(decodedImage)

      activity.sessionId = imageCode.sessId
    }
  }
}
