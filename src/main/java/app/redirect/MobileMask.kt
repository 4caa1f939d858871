/*
 * Masks 11-character mobile numbers for display and maps promotion tag codes to localized labels.
 */
package app.redirect

import com.talletia.zmall.R
import android.content.Context

fun maskMobile(mobile: String): String {
    // Only length 11 is masked, keeping the first three and last four characters: "12345678901"
    // gives "123****8901". Other lengths return unchanged.
    if (mobile.length == 11) return mobile.substring(0, 3) + "****" + mobile.substring(7, 11)
    return mobile
}

fun getTagLabel(context: Context, tag: String): String {
    // Unknown tags fall through and show as their raw code.
    return when (tag) {
        "coupon" -> context.resources.getString(R.string.coupon)
        "promotion" -> context.resources.getString(R.string.promotion)
        "pintuan" -> context.resources.getString(R.string.pintuan)
        "presell" -> context.resources.getString(R.string.presell)
        "gift" -> context.resources.getString(R.string.gift)
        "hbfq" -> context.resources.getString(R.string.hbfq)
        else -> tag
    }
}
