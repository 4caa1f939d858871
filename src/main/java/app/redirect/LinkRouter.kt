/*
 * Turns link strings into in-app navigation, event-bus posts, a dialer or mini-program launch, or
 * a web-view page, and also holds price, number, network and device-property helpers.
 * openLinkInternal reports an "e_widget" event through reportEvent, then tries handleLinkTarget,
 * which scans the three RouteTables lists in order. If that fails it tries UrlRouter, and finally
 * the web-view route or openExternalLink. The string price formatters share one pattern: strip
 * "¥", check the rest is numeric, then choose an integer or a two-decimal form.
 */
package app.redirect

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import bus.EventBus
import router.Router

/**
 * 链接路由与分析事件辅助工具。
 */
object LinkRouter {

	/**
	 * Reads a property through reflection on android.os.SystemProperties.get; the result is true
	 * only when the value equals "true" ignoring case, and any lookup or cast failure yields
	 * false.
	 */
	private fun isSystemPropertyTrue(name: String): Boolean {
		var result = false
		try {
			val SystemProperties: Class<*> = Class.forName("android.os.SystemProperties")
			/* 获取SystemProperties的方法get */
			val method = SystemProperties.getDeclaredMethod("get", String::class.java)
			/* 调用get方法 */
			result = "true".equals(method.invoke(SystemProperties, name) as String, ignoreCase = true)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return result
	}

	private fun buildWidgetParams(url: String): Map<String, Any> {
		val m: MutableMap<String, Any> = HashMap()
		m["widget_url"] = url
		return m
	}

	@JvmStatic
	fun getOrigin(Url: String): String {
		val instance = Uri.parse(Url)
		return if (instance.port == -1) "${instance.scheme}://${instance.host}" else "${instance.scheme}://${instance.host}:${instance.port}"
	}

	@JvmStatic
	fun formatDoubleTrimmed(value: Double): String {
		var temp = value.toString()
		val intValue = value.toInt()
		// Values within 0.001 of their truncated integer print as that integer: 3.0 and 3.0005
		// give "3", while 2.5 stays "2.5".
		if (temp.contains(".") && value - intValue < 0.001 && value - intValue > -0.001) {
			temp = intValue.toString()
		}
		return temp
	}

	@JvmStatic
	fun openExternalLink(url: String, context: Context): Boolean {
		try {
			// The dial intent only opens the dialer with the number filled in; a missing handler
			// throws, is caught below and gives false.
			if (url.startsWith("tel:")) {
				val callIntent = Intent(Intent.ACTION_DIAL)
				callIntent.data = Uri.parse(url)
				context.startActivity(callIntent)
				return true
			} else if (url.startsWith("wxminiapp::")) {
				// replace removes every occurrence of the prefix, and the remainder is sent as the
				// page path of the released mini program.
				val path = url.replace("wxminiapp::", "")
				val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
				val req = WXLaunchMiniProgram.Req()
				req.userName = "YOUR_MINI_PROGRAM_ID"
				req.path = path
				req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
				api.sendReq(req)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return false
	}

	@JvmStatic
	fun isNetworkConnected(context: Context): Boolean {
		try {
			val conn = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
			// From API 23 the capabilities of the active network are checked, and only Wi-Fi,
			// cellular or Ethernet transports count; a missing network or missing capabilities
			// give false. This tests the transport, not whether the internet is reachable.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				val network = conn.activeNetwork ?: return false
				val nc = conn.getNetworkCapabilities(network) ?: return false
				return nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
					|| nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
					|| nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
			} else {
				val networkInfo = conn.activeNetworkInfo
				if (networkInfo != null) {
					val currentNetType = networkInfo.type
					return currentNetType == ConnectivityManager.TYPE_MOBILE
						|| currentNetType == ConnectivityManager.TYPE_WIFI
						|| currentNetType == ConnectivityManager.TYPE_ETHERNET
				}
				return false
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return false
	}

	@JvmStatic
	fun isPadDevice(): Boolean {
		return isSystemPropertyTrue("ro.vendor.feature." + "myos_pad")
	}

	@JvmStatic
	fun reportEvent(eventName: String, map: Map<String, Any>?) {
		if (eventName.isEmpty()) {
			return
		}
		// The caller's map is copied into a new HashMap, so a null or empty map sends an empty
		// extra and the input is left untouched.
		val extra = HashMap<String, Any>()
		if (map != null && map.isNotEmpty()) {
			for ((key, value) in map) {
				extra[key] = value
			}
		}
		println("---setReYunEvent eventName---$eventName")
		println("----setReYunEvent extra----$extra")
		Analytics.trackEvent(eventName, "count", "1", extra)
	}

	@JvmStatic
	fun formatPriceDecimal(value: Double): String {
		// String.format uses the default locale, so the decimal separator follows the device;
		// 3.456 gives "¥3.46".
		return String.format("¥%1\$.2f", value)
	}

	@JvmStatic
	fun formatPriceText(num: String): String {
		// Text that does not parse as a double is returned unchanged; "12" gives "¥12.00".
		return num.toDoubleOrNull()?.let { String.format("¥%1\$.2f", it) } ?: num
	}

	@JvmStatic
	fun formatPriceAuto(value: Double): String {
		// Below 100 two decimals are kept; from 100 up the fraction is truncated, so 199.99 gives
		// "¥199".
		return if (value < 100) formatPriceDecimal(value) else "¥" + value.toInt()
	}

	@JvmStatic
	fun formatPriceInt(value: Int): String {
		return "¥" + value
	}

	@JvmStatic
	fun formatPriceWithSymbol(price: String?): String {
		return formatPriceOptions(price, true)
	}

	/**
	 * 对金额字符串进行格式化，并可选是否添加货币符号
	 * @param price 原始价格字符串
	 * @param addSymbol 是否在结果前添加 ¥
	 */
	@JvmStatic
	fun formatPriceOptions(price: String?, addSymbol: Boolean): String {
		// Stripping "¥" first keeps an already prefixed value from getting a second symbol; a
		// non-numeric remainder returns the original text, symbol included.
		var result = (price ?: "").replace("¥", "")
		if (NumberUtils.isNumeric(result)) {
			val dNum = if (result.isEmpty()) 0.0 else result.toDouble()
			val intValue = dNum.toInt()
			// Only text with a dot is reformatted, so "150" stays "150". For example, "12.005" is
			// within 0.01 of 12 and gives "12", "50.00" and "12.5" are below 100 and give "50.00"
			// and "12.50", "150.25" stays "150.25", and "150.00" has no fraction and gives "150".
			if (result.contains(".")) {
				val num = dNum - intValue
				result = if (Math.abs(num) > 0 && Math.abs(num) < 0.01) {
					intValue.toString()
				} else if (dNum < 100) {
					String.format("%1\$.2f", dNum)
				} else if (num > 0 || num < 0) {
					String.format("%1\$.2f", dNum)
				} else {
					intValue.toString()
				}
			}
			if (addSymbol) result = "¥$result"
			return result
		}
		return price ?: ""
	}

	@JvmStatic
	fun formatYuanUnit(value: Double): String {
		return formatDoubleTrimmed(value) + "元"
	}

	/**
	 * No overloads are generated, so Java callers must pass addSymbol.
	 */
	@JvmStatic
	fun formatPriceMaybeSymbol(price: String?, addSymbol: Boolean = false): String {
		var result = (price ?: "").replace("¥", "")
		if (NumberUtils.isNumeric(result)) {
			val dNum = if (result.isEmpty()) 0.0 else result.toDouble()
			val intValue = dNum.toInt()
			// Unlike formatPriceOptions, this runs whether or not a dot is present and has no
			// below-100 case, so "50.00" gives "50" and "12.5" gives "12.50".
			val num = dNum - intValue
			result = if (Math.abs(num) > 0 && Math.abs(num) < 0.01) {
				intValue.toString()
			} else if (num > 0 || num < 0) {
				String.format("%1\$.2f", dNum)
			} else {
				intValue.toString()
			}
			if (addSymbol) result = "¥$result"
			return result
		}
		return price ?: ""
	}

	/* 自由打开 url */
	@JvmStatic
	fun handleLinkTarget(linkTarget: String): Boolean {
		// Returns true only when a navigation or event post was started.
		if (linkTarget.isEmpty()) {
			return false
		}
		/* 1.根据shortcut直接打开路由 */
		for (sp in RouteTables.shortPathRoutes) {
			// The trimmed target must match exactly. Entries with an empty path match but are
			// skipped, so scanning goes on into the later tables.
			if (linkTarget.trim() == sp.url) {
				if (sp.path != "") {
					Router.getInstance().build(sp.path).navigation()
					return true
				}
			}
		}

		/* 2.根据shortcut触发事件 */
		for (se in RouteTables.eventRoutes) {
			// The untrimmed target is matched by prefix, and the handler instance stored in the
			// table is posted.
			if (linkTarget.startsWith(se.url)) {
				EventBus.getInstance().post(se.objects)
				return true
			}
		}

		/* 3.根据shortcut打开路由并传递参数 */
		for (sp in RouteTables.paramRoutes) {
			if (linkTarget.startsWith(sp.url)) {
				// The parameter is whatever follows the prefix: "m/goodsdetail.html?itemid=42"
				// navigates to "/goods/details" with item_id 42.
				val paramValue = linkTarget.replace(sp.url, "")
				// An empty remainder, or a non-integer one for Int routes, returns false at once
				// without trying the remaining entries.
				if (paramValue == "") {
					return false
				}
				if (sp.paramType == "Int") {
					val intParam = paramValue.toIntOrNull() ?: return false
					Router.getInstance().build(sp.path).withInt(sp.paramKey, intParam).navigation()
					return true
				} else if (sp.paramType == "String") {
					Router.getInstance().build(sp.path).withString(sp.paramKey, paramValue).navigation()
					return true
				}
			}
		}

		return false
	}

	/* 打开 url */
	@JvmStatic
	fun openLink(linkTarget: String, context: Context): Boolean = openLinkInternal(linkTarget, context, false)

	/* 打开 url，支持跳过 WebView 处理 */
	@JvmStatic
	fun openLinkInternal(linkTarget: String, context: Context, ignoreWebView: Boolean): Boolean {
		// Empty targets are rejected before reporting; any other target reports "e_widget" with
		// its widget_url even if nothing handles it afterwards.
		if (TextUtils.isEmpty(linkTarget)) {
			return false
		}

		// 上报 e_widget 事件
		reportEvent("e_widget", buildWidgetParams(linkTarget))

		Log.i("Redirect", "link target:$linkTarget")

		if (handleLinkTarget(linkTarget)) {
			return true
		}

		val urlRouter = UrlRouter(context)
		val uri = Uri.parse(linkTarget)
		// redirect is called only after canHandle accepted the parsed Uri.
		if (urlRouter.canHandle(uri)) {
			urlRouter.redirect()
			return true
		}

		var handled = false
		if (linkTarget.isNotEmpty()) {
			// Targets starting with "http" open the web-view route with an empty title unless
			// ignoreWebView is set, which leaves the result false; other schemes go to
			// openExternalLink.
			if (linkTarget.startsWith("http") || linkTarget.startsWith("https")) {
				if (!ignoreWebView) {
					Router.getInstance().build("/webview/load").withString("title", "").withString("url", linkTarget).navigation()
					handled = true
				}
			} else {
				handled = openExternalLink(linkTarget, context)
			}
		}
		return handled
	}
}
