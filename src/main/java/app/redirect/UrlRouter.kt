package app.redirect

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import cache.MemCacheInfo
import com.talletia.zmall.ZMallApplication
import router.Router
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * URL跳转路由器
 */
class UrlRouter(private val context: Context) {

    /**
     * Filled by the application's component in init; redirect only asks it whether a user is
     * logged in. If injection has not run, the lateinit read throws, and redirect's catch turns
     * that into the failure toast.
     */
    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    /** 匹配到的路由键 */
    private var matchedKey: String? = null

    /** 匹配到的单个参数值 */
    private var matchedParam: String? = null

    /** query params */
    private var queryParams: HashMap<String, String>? = null

    /**
     * Injection happens at construction, so memCacheInfo is set before any call to redirect can
     * read it.
     */
    init {
        ZMallApplication.getInstance().getAppComponent().inject(this)
    }

    // URL匹配，base 为 scheme://host[:port]
    private fun matchRoute(base: String, url: String): Boolean {
        // 只处理 http/https 且主机属于 ztemall.com 的地址（无主机时继续匹配）
        val parse = Uri.parse(base)
        // The base is parsed again so that only its scheme and host are tested. A null host makes
        // the let yield null, and null != false is true, so that case passes the check.
        if ((parse.scheme == "https" || parse.scheme == "http") && parse.host?.let { isMallHost(it) } != false) {

            // 一级级路径匹配
            val urls1 = hashMapOf(
                "item.detail.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/item/detail?.*?[?&](id=\\d*).*",
                "item.detail.pc" to "$base/item.html?.*(item_id=\\d*).*",
                "item.detail.pc.new" to "$base(?:/[a-z0-9A-Z]+/|/)goodsdetail/(\\d+).*",
                "trade.detail.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/trade/detail?.*?[?&](id=\\d*).*",
                "trade.detail.pc" to "$base/trade-detail.html?.*(tid=\\d*).*",
                "trade.detail.pc.new" to "$base(?:/[a-z0-9A-Z]+/|/)trade-detail/(\\d+).*",
                "home.promotion.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/home/promotion?.*(page_id=[a-zA-Z0-9_\\-\\.%]*)(?:[&#].*)*",
                "home.promotion.pc.new" to "$base(?:/[a-z0-9A-Z]+/|/)promotion/pc_(promotion\\-.+\\.html)",
                "activity.lottery.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/promotion/lucky-turntable?.*?[?&](id=\\d*).*",
                "activity.lottery.pc" to "$base/lottery.html?.*(lottery_id=\\d*).*",
                "promotion.scratchcard.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/promotion/scratchcard?.*(scratchcard_id=\\d*).*",
                "promotion.list.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/promotion/list?.*(promotion_id=\\d*).*",
                "promotion.list.pc" to "$base/promotion-item.html?.*(promotion_id=\\d*).*",
                "staff.subject.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/home/staff/{0,1}$",
                "staff.subject.pc" to "$base/staff.html$",
                "staff.subject.pc.new" to "$base(?:/[a-z0-9A-Z]+/|/)staff$",
                "main.main.mobile" to "$base(?:/[a-z0-9A-Z]+/|/){0,1}$",
                "main.main.mobile2" to "$base(?:/[a-z0-9A-Z]+/|/)pages/home/index/{0,1}$",
                "main.main.pc" to "$base/{0,1}$",
                "trade.list.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/trade/list/{0,1}$",
                "trade.list.pc" to "$base/trade-list.html",
                "trade.list.pc.new" to "$base(?:/[a-z0-9A-Z]+/|/)trade-list",
                "trade.list.mode.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/trade/list?.*(status=[a-zA-Z0-9_\\-\\.%]*)(?:[&#].*)*",
            )
            if (matchPatterns(urls1, url)) return true

            // 页面路径匹配
            val urls2 = hashMapOf(
                "article.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/article/index?.*(article_id=\\d*).*",
                "offline.store.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/store/index/{0,1}$",
                "offline.store.pc" to "$base/store.html$",
                "invitation.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/member/invite/{0,1}$",
                "favorite.record.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/member/favorite/{0,1}$",
                "favorite.record.pc" to "$base/member-collectitems.html$",
                "favorite.record.pc.new" to "$base(?:/[a-z0-9A-Z]+/|/)favorite$",
                "evaluation.mine.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/member/rate-list/{0,1}$",
                "evaluation.mine.pc" to "$base/member-rate-index.html$",
                "evaluation.mine.pc.new" to "$base(?:/[a-z0-9A-Z]+/|/)rate-list$",
                "presell.mine.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/member/my-appointment-list/{0,1}$",
                "recycle.mine.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/member/aihuishou-orders/{0,1}$",
                "recycle.index.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/aihuishou/index/{0,1}$",
                "point.record.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/member/points/{0,1}$",
                "point.record.pc" to "$base/member-mypoint.html$",
                "point.record.pc.new" to "$base(?:/[a-z0-9A-Z]+/|/)mypoint$",
                "zbi.record.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/member/ztebis/{0,1}$",
                "zbi.record.pc" to "$base/member-myzbi.html$",
                "zbi.record.pc.new" to "$base(?:/[a-z0-9A-Z]+/|/)ztebis$",
                "voucher.record.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/member/voucher/{0,1}$",
                "voucher.record.pc" to "$base/voucher/list.html$",
                "voucher.record.pc.new" to "$base(?:/[a-z0-9A-Z]+/|/)voucher$",
                "coupon.record.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/member/coupons/{0,1}$",
                "coupon.record.pc" to "$base/member-coupon.html$",
                "coupon.record.pc.new" to "$base(?:/[a-z0-9A-Z]+/|/)coupons$",
                "address.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/member/address/{0,1}$",
                "address.pc" to "$base/member-address.html$",
                "address.pc.new" to "$base(?:/[a-z0-9A-Z]+/|/)address$",
                "trade.aftersale.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/trade/after-sale/{0,1}$",
                "trade.aftersale.pc" to "$base/member-aftersales-list.html$",
                "trade.aftersale.pc.new" to "$base(?:/[a-z0-9A-Z]+/|/)refund-list$",
                "detail.cart.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/cart/index/{0,1}$",
                "detail.cart.pc" to "$base/cart.html$",
                "detail.cart.pc.new" to "$base(?:/[a-z0-9A-Z]+/|/)cart$",
                "my.settings.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/member/setting/{0,1}$",
                "trade.canceldetail.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/member/order-cancel-detail?.*?[?&](id=\\d*).*",
                "trade.canceldetail.pc.new" to "$base(?:/[a-z0-9A-Z]+/|/)canceled-trade-detail/(\\d+).*",
                "item.ratelist.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/item/rate-list?.*(item_id=\\d*).*",
                "auth.login.mobile" to "$base(?:/[a-z0-9A-Z]+/|/)pages/auth/login",
                "auth.login.pc" to "$base/passport-signin.html",
                "auth.login.pc.new" to "$base(?:/[a-z0-9A-Z]+/|/)login$",
                "member.coupons.batch" to "$base(?:/[a-z0-9A-Z]+/|/)pages/member/coupons-batch",
                "member.coupons.batch2" to "$base(?:/[a-z0-9A-Z]+/|/)couponsbatch.html",
            )
            // Same single-value matching as the first table; most entries here have no capturing
            // group and so lead to the no-parameter branch of redirect.
            if (matchPatterns(urls2, url)) return true

            // 二元路径匹配
            val urls3 = hashMapOf(
                "rrx.auth" to hashSetOf(
                    "$base(?:/[a-z0-9A-Z]+/|/)pages/rrx/index?.*(app_key=[a-zA-Z0-9_\\-\\.%]*)(?:[&#].*)*",
                    "$base(?:/[a-z0-9A-Z]+/|/)pages/rrx/index?.*(h5_guid=[a-zA-Z0-9_\\-\\.%]*)(?:[&#].*)*",
                    "$base(?:/[a-z0-9A-Z]+/|/)pages/rrx/index?.*(redirect=[a-zA-Z0-9_\\-\\.%]*)(?:[&#].*)*",
                    "$base(?:/[a-z0-9A-Z]+/|/)pages/rrx/index?.*(time_stamp=[a-zA-Z0-9_\\-\\.%]*)(?:[&#].*)*",
                    "$base(?:/[a-z0-9A-Z]+/|/)pages/rrx/index?.*(sign=[a-zA-Z0-9_\\-\\.%]*)(?:[&#].*)*",
                )
            )

            // This table maps one key to several patterns, each capturing one name=value pair.
            // matchParamSets succeeds when at least one of them is found, so a URL carrying only
            // sign= still counts as rrx.auth.
            if (matchParamSets(urls3, url)) return true
        }
        // Reached for a scheme other than http or https, a host outside the mall domain, or a URL
        // that fits no pattern.
        return false
    }

    // 主机为 ztemall.com 或其子域名
    private fun isMallHost(host: String): Boolean {
        // The leading dot in the suffix keeps a look-alike host such as otherztemall.com out while
        // still letting m.ztemall.com in.
        return host == "ztemall.com" || host.endsWith(".ztemall.com")
    }

    // 一级、页面级路径匹配
    private fun matchPatterns(urls: HashMap<String, String>, url: String): Boolean {
        // Each pattern is compiled afresh on every call. Entries are visited in HashMap iteration
        // order, not in the order written above. The first pattern that find() locates anywhere in
        // the URL wins, so when two patterns could both fit, the chosen key follows that iteration
        // order.
        urls.forEach { (k, v) ->
            val matcher = Pattern.compile(v).matcher(url)
            // key: 用于跳转找到映射路由
            matchedKey = k
            // param: 有些跳转存在参数，用于再次转换传递
            matchedParam = null

            if (matcher.find()) {
                // 避免 without params.
                try {
                    // Patterns without a capturing group, such as the staff or cart entries, make
                    // group(1) throw IndexOutOfBoundsException. The catch below logs it, the match
                    // still counts, and matchedParam stays null.
                    var paramStr = matcher.group(1)
                    if (paramStr != null) {
                        val pairs = paramStr.split("=")
                        // Captures come in two shapes. A name=value pair such as id=123 splits
                        // into [id, 123] and keeps 123. A bare value such as 456 from
                        // goodsdetail/456, or promotion-abc.html from the pc_ promotion path, has
                        // no = and is kept whole.
                        paramStr = if (pairs.size > 1) pairs[1] else pairs[0]
                        // Kotlin's split keeps a trailing empty part, so id= gives [id, ""] and an
                        // empty value, which is dropped here. redirect then looks the key up among
                        // the no-parameter routes; the item.detail keys are not listed there, so
                        // the failure toast shows.
                        if (paramStr.isNotEmpty()) {
                            matchedParam = paramStr
                        }
                    }
                } catch (e: IndexOutOfBoundsException) {
                    // Logged at info level and otherwise ignored, because a route with no value is
                    // a normal case for these tables.
                    Log.i("consult", "$k without params.")
                }
                // forEach is inline, so this return leaves matchPatterns itself with the current
                // key and value already stored.
                return true
            }
        }
        return false
    }

    // 二元路径匹配
    private fun matchParamSets(urls: HashMap<String, HashSet<String>>, url: String): Boolean {
        // Unlike matchPatterns, every pattern of a key is tried, and their captures are gathered
        // into queryParams instead of a single field.
        urls.forEach { (k, vs) ->
            // key: 用于跳转找到映射路由
            matchedKey = k

            // The map is reset for each key, so pairs from an earlier URL or key never mix into
            // this result. After a failed match it stays empty rather than null.
            if (queryParams == null) {
                queryParams = hashMapOf()
            } else {
                queryParams?.clear()
            }

            vs.forEach { v ->
                val matcher = Pattern.compile(v).matcher(url)
                if (matcher.find()) {
                    // 避免 without params.
                    try {
                        // The greedy .* before the group makes a name that occurs twice yield its
                        // last occurrence. Example: ...&sign=a&sign=b captures sign=b.
                        val paramStr = matcher.group(1)
                        var paramKey: String? = null
                        var paramVal: String? = null
                        if (paramStr != null) {
                            val pairs = paramStr.split("=")
                            paramKey = pairs[0]
                            // Every capture here is name=value, and the value's character class
                            // excludes =, so the split gives exactly two parts. app_key= gives
                            // [app_key, ""], and the empty value is still stored below.
                            paramVal = pairs[1]
                        }
                        if (paramKey != null && paramKey.isNotEmpty() and (paramVal != null)) {
                            queryParams?.put(paramKey, paramVal!!)
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        // Logged the same way as in matchPatterns, and the remaining patterns of
                        // the set are still tried.
                        Log.i("consult", "$k without params.")
                    }
                }
            }
            // One captured pair is enough to accept the key. With none, the next key is tried, and
            // when all keys are used up the result is false.
            if (queryParams?.size!! > 0) {
                return true
            }
        }

        return false
    }

    // 根据匹配路径跳转
    fun redirect() {
        // Every branch runs inside this try, including the toInt conversions and the lateinit
        // read. So a bad value shows the failure toast instead of throwing to the caller.
        try {
            // The login state is read once and used by every gated branch below.
            val hasLogin = memCacheInfo.isLogin()
            // queryParams decides the branch. Outside this method it is written only by
            // matchParamSets, so a non-empty map means the rrx.auth route, while null or empty
            // falls to the single-value routes.
            val params = queryParams

            if (params.isNullOrEmpty()) {
                // 参数比较少的(大于等于0个参数）
                val param = matchedParam
                // matchedParam is non-null only when the matched pattern captured a non-empty
                // value. The null case therefore covers both patterns without groups and captures
                // whose value is empty.
                if (param != null) {
                    // 有参数传递
                    if (param.isNotEmpty()) {
                        // Numeric values go through toInt. A captured id such as 3000000000 is
                        // beyond Int range and throws NumberFormatException, which the outer catch
                        // turns into the failure toast. tid, tmpl, mode and cancel_id are passed
                        // on as strings unchanged.
                        when (matchedKey) {
                            "item.detail.pc", "item.detail.mobile", "item.detail.pc.new" -> {
                                // 商品详情
                                Router.getInstance().build("/goods/details").withInt("item_id", param.toInt()).navigation()
                            }
                            "trade.detail.mobile", "trade.detail.pc.new", "trade.detail.pc" -> {
                                // 订单详情
                                if (hasLogin) {
                                    // Routes that need a signed-in user all follow this shape,
                                    // opening /login/login when there is no login. Item details,
                                    // promotions, articles, lotteries and rate lists above, and
                                    // the main, cart, trade-in and store pages below, open without
                                    // this check.
                                    Router.getInstance().build("/order/details").withString("tid", param).navigation()
                                } else {
                                    Router.getInstance().build("/login/login").navigation()
                                }
                            }
                            "home.promotion.mobile", "home.promotion.pc.new" -> {
                                //自定义页面
                                Router.getInstance().build("/promotion/view").withString("tmpl", param).navigation()
                            }
                            "article.mobile" -> {
                                //文章
                                Router.getInstance().build("/news/view").withInt("article_id", param.toInt()).navigation()
                            }
                            "promotion.list.pc", "promotion.list.mobile" -> {
                                //专题活动
                                Router.getInstance().build("/detail/promotion").withInt("promotion_id", param.toInt())
                                    .navigation()
                            }
                            "activity.lottery.pc", "activity.lottery.mobile" -> {
                                //转盘
                                Router.getInstance().build("/lottery/rotate_pan").withInt("lottery_id", param.toInt())
                                    .navigation()
                            }
                            "promotion.scratchcard.mobile" -> {
                                //刮刮卡
                                if (hasLogin) {
                                    Router.getInstance().build("/scratchcard/view").withInt("scratchcard_id", param.toInt())
                                    .navigation()
                                } else {
                                    Router.getInstance().build("/login/login").navigation()
                                }
                            }
                            "item.ratelist.mobile" -> {
                                //全部评价
                                Router.getInstance().build("/all/comment").withInt("item_id", param.toInt()).navigation()
                            }
                            "trade.list.mode.mobile" -> {
                                //分模块订单列表
                                if (hasLogin) {
                                    Router.getInstance().build("/order/record").withString("mode", param).navigation()
                                } else {
                                    Router.getInstance().build("/login/login").navigation()
                                }
                            }
                            "trade.canceldetail.mobile", "trade.canceldetail.pc.new" -> {
                                //取消订单详情
                                if (hasLogin) {
                                    Router.getInstance().build("/order/canceldetail").withString("cancel_id", param)
                                        .navigation()
                                } else {
                                    Router.getInstance().build("/login/login").navigation()
                                }
                            }
                            else -> Toast.makeText(context, "跳转失败", Toast.LENGTH_SHORT).show()
                        }
                        // Cleared after use so the value cannot carry over to a later redirect on
                        // this instance.
                        matchedParam = null
                    }
                } else {
                    // 没有参数传递
                    when (matchedKey) {
                        "main.main.pc", "main.main.mobile", "main.main.mobile2" ->
                            Router.getInstance().build("/main/main").withInt("targetItem", 0).navigation()
                        "trade.list.pc", "trade.list.mobile", "trade.list.pc.new" -> {
                            //订单列表
                            if (hasLogin) {
                                // The plain order list and the trade.list.mode route share
                                // /order/record; here mode is an empty string instead of a
                                // captured status.
                                Router.getInstance().build("/order/record").withString("mode", "").navigation()
                            } else {
                                Router.getInstance().build("/login/login").navigation()
                            }
                        }
                        "favorite.record.pc", "favorite.record.mobile", "favorite.record.pc.new" -> {
                            //我的收藏
                            if (hasLogin) {
                                Router.getInstance().build("/favorite/record").navigation()
                            } else {
                                Router.getInstance().build("/login/login").navigation()
                            }
                        }
                        "evaluation.mine.pc", "evaluation.mine.mobile", "evaluation.mine.pc.new" -> {
                            //我的评价
                            if (hasLogin) {
                                Router.getInstance().build("/evaluation/mine").navigation()
                            } else {
                                Router.getInstance().build("/login/login").navigation()
                            }
                        }
                        "point.record.pc", "point.record.mobile", "point.record.pc.new" -> {
                            //我的积分
                            if (hasLogin) {
                                Router.getInstance().build("/point/record").navigation()
                            } else {
                                Router.getInstance().build("/login/login").navigation()
                            }
                        }
                        "zbi.record.pc", "zbi.record.mobile", "zbi.record.pc.new" -> {
                            //我的中兴豆
                            if (hasLogin) {
                                Router.getInstance().build("/zbi/record").navigation()
                            } else {
                                Router.getInstance().build("/login/login").navigation()
                            }
                        }
                        "voucher.record.pc", "voucher.record.mobile", "voucher.record.pc.new" -> {
                            //我的代金券
                            if (hasLogin) {
                                Router.getInstance().build("/voucher/record").navigation()
                            } else {
                                Router.getInstance().build("/login/login").navigation()
                            }
                        }
                        "recycle.index.mobile" -> {
                            //省心换机
                            Router.getInstance().build("/trade/in").navigation()
                        }
                        "coupon.record.pc.new", "coupon.record.pc", "coupon.record.mobile" -> {
                            //我的优惠券
                            if (hasLogin) {
                                Router.getInstance().build("/coupon/record").navigation()
                            } else {
                                Router.getInstance().build("/login/login").navigation()
                            }
                        }
                        "member.coupons.batch", "member.coupons.batch2" -> {
                            //批量领券
                            if (hasLogin) {
                                Router.getInstance().build("/coupon/batch").navigation()
                            } else {
                                Router.getInstance().build("/login/login").navigation()
                            }
                        }
                        "detail.cart.pc", "detail.cart.mobile", "detail.cart.pc.new" -> {
                            //购物车
                            Router.getInstance().build("/detail/cart").navigation()
                        }
                        "staff.subject.mobile", "staff.subject.pc.new", "staff.subject.pc" -> {
                            //员工商店
                            if (hasLogin) {
                                Router.getInstance().build("/staff/subject").navigation()
                            } else {
                                Router.getInstance().build("/login/login").navigation()
                            }
                        }
                        "invitation.mobile" -> {
                            //邀请好友
                            if (hasLogin) {
                                Router.getInstance().build("/invitation/view").navigation()
                            } else {
                                Router.getInstance().build("/login/login").navigation()
                            }
                        }
                        "address.mobile", "address.pc.new", "address.pc" -> {
                            //收货地址
                            if (hasLogin) {
                                Router.getInstance().build("/address/list").withBoolean("isSelect", false).navigation()
                            } else {
                                Router.getInstance().build("/login/login").navigation()
                            }
                        }
                        "trade.aftersale.pc", "trade.aftersale.mobile", "trade.aftersale.pc.new" -> {
                            //售后
                            if (hasLogin) {
                                Router.getInstance().build("/aftersale/mine").navigation()
                            } else {
                                Router.getInstance().build("/login/login").navigation()
                            }
                        }
                        "presell.mine.mobile" -> {
                            //我的预约
                            if (hasLogin) {
                                Router.getInstance().build("/presell/mine").navigation()
                            } else {
                                Router.getInstance().build("/login/login").navigation()
                            }
                        }
                        "recycle.mine.mobile" -> {
                            //省心换机
                            if (hasLogin) {
                                Router.getInstance().build("/recycle/mine").navigation()
                            } else {
                                Router.getInstance().build("/login/login").navigation()
                            }
                        }
                        "auth.login.pc", "auth.login.mobile", "auth.login.pc.new" -> {
                            //登录
                            if (hasLogin) {
                                // For a signed-in user, a login link opens the main screen with
                                // targetItem 3 rather than the login page, while the main.main
                                // keys use targetItem 0.
                                Router.getInstance().build("/main/main").withInt("targetItem", 3).navigation()
                            } else {
                                Router.getInstance().build("/login/login").navigation()
                            }
                        }
                        "my.settings.mobile" -> {
                            if (hasLogin) {
                                //设置
                                Router.getInstance().build("/my/settings").navigation()
                            } else {
                                Router.getInstance().build("/login/login").navigation()
                            }
                        }
                        "offline.store.pc", "offline.store.mobile" -> {
                            //门店
                            Router.getInstance().build("/offline/stores").navigation()
                        }
                        else -> Toast.makeText(context, "跳转失败", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                // 相对参数比较多的，抽取参数(至少1个参数）
                when (matchedKey) {
                    "rrx.auth" -> {
                        // 人人秀
                        if (hasLogin) {
                            // Each of the five names is passed as a string, with an empty string
                            // for any name the URL did not carry, so the page always receives all
                            // five extras.
                            Router.getInstance().build("/promotion/rrx")
                                .withString("app_key", queryParams?.get("app_key") ?: "")
                                .withString("h5_guid", queryParams?.get("h5_guid") ?: "")
                                .withString("redirect", queryParams?.get("redirect") ?: "")
                                .withString("time_stamp", queryParams?.get("time_stamp") ?: "")
                                .withString("sign", queryParams?.get("sign") ?: "")
                                .navigation()
                        } else {
                            Router.getInstance().build("/login/login").navigation()
                        }
                        // Only this route closes the hosting Activity after navigating, whether it
                        // went to the rrx page or to login. The other routes leave the caller on
                        // screen, and a context that is not an Activity is left alone.
                        if (context is Activity) {
                            context.finish()
                        }
                    }
                    else -> Toast.makeText(context, "跳转失败", Toast.LENGTH_SHORT).show()
                }
                // Cleared so that leftover pairs cannot send a later redirect back into this
                // branch. Otherwise matchParamSets would only clear them when the rrx table is
                // reached again.
                queryParams = null
            }
        } catch (e: Exception) {
            // The full stack trace is logged under the same consult tag that the matchers use,
            // before the toast shows.
            Log.e("consult", "redirect error: ${e.stackTraceToString()}")
            Toast.makeText(context, "跳转失败", Toast.LENGTH_SHORT).show()
        }
    }

    // can handle the url of the system
    fun canHandle(url: Uri): Boolean {
        val base = if (url.port == -1) {
            "${url.scheme}://${url.host}"
        } else {
            "${url.scheme}://${url.host}:${url.port}"
        }
        // The full URL string, query and fragment included, is matched, and the outcome stays in
        // the fields for redirect to read.
        return matchRoute(base, url.toString())
    }
}
