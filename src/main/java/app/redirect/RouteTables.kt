/*
 * Holds the tables that handleLinkTarget scans in order: short paths matched exactly,
 * prefix-matched event posts, and prefix-matched routes that pass the rest of the link as one
 * parameter. List order matters within each table because the first matching entry wins.
 */
package app.redirect

import event.CategoryPageHandler
import event.ShopPageHandler

object RouteTables {
    /**
     * Each entry is matched against the whole trimmed link. Entries with an empty path are
     * recognized but never navigate, so such links go on to the event and parameter tables and
     * then to the UrlRouter and web-view steps.
     */
    val shortPathRoutes: List<ShortPathByRouter> = listOf(
        ShortPathByRouter(url = "https://www.store.example/m/pages/aihuishou/index", path = ""),
        ShortPathByRouter(url = "m/aihuishou.html", path = "/trade/in"),
        ShortPathByRouter(url = "m/appointment.html", path = "/presell/mine"),
        ShortPathByRouter(url = "m/articaldetail.html", path = ""),
        ShortPathByRouter(url = "m/contentlist.html", path = ""),
        ShortPathByRouter(url = "m/coupon.html", path = "/coupon/record"),
        ShortPathByRouter(url = "m/couponsbatch.html", path = "/coupon/batch"),
        ShortPathByRouter(url = "m/index.html", path = ""),
        ShortPathByRouter(url = "https://www.store.example/m/pages/store/index_h5", path = "/offline/stores"),
        ShortPathByRouter(url = "m/share.html", path = "/invitation/view"),
        ShortPathByRouter(url = "m/shopmap.html", path = "/offline/stores"),
        ShortPathByRouter(url = "m/staff.html", path = "/staff/subject"),
        ShortPathByRouter(url = "m/store-article.html", path = ""),
        ShortPathByRouter(url = "m/trade.html", path = ""),
        ShortPathByRouter(url = "m/feedback.html", path = "/feedback/list"),
        ShortPathByRouter(url = "m/pointsmall.html", path = "/points/mall"),
        ShortPathByRouter(url = "m/taskcenter.html", path = "/mission/center")
    )

    /**
     * The handler objects are built once, when RouteTables is first accessed, and the same
     * instance is posted on every match.
     */
    val eventRoutes: List<ShortPathByEvent> = listOf(
        ShortPathByEvent(url = "m/category.html", objects = CategoryPageHandler()),
        ShortPathByEvent(url = "m/shop1.html", objects = ShopPageHandler(1)),
        ShortPathByEvent(url = "m/shop2.html", objects = ShopPageHandler(2)),
        ShortPathByEvent(url = "m/shop3.html", objects = ShopPageHandler(3)),
        ShortPathByEvent(url = "m/shop4.html", objects = ShopPageHandler(4))
    )

    /**
     * The text after the prefix becomes the value under paramKey, and "Int" entries reject the
     * link unless it parses as an integer. The newusercenter entry has no query key, so any suffix
     * is passed as tmpl and a bare match returns false.
     */
    val paramRoutes: List<ParamRoute> = listOf(
        ParamRoute(url = "m/goodsdetail.html?itemid=", path = "/goods/details", paramKey = "item_id", paramType = "Int"),
        ParamRoute(url = "m/promotion_page.html?page_id=", path = "/promotion/view", paramKey = "tmpl", paramType = "String"),
        ParamRoute(url = "m/itemlist.html?keywords=", path = "/search/result", paramKey = "keyword", paramType = "String"),
        ParamRoute(url = "m/turntable.html?lottery_id=", path = "/lottery/rotate_pan", paramKey = "lottery_id", paramType = "Int"),
        ParamRoute(url = "m/scratchcard.html?scratchcard_id=", path = "/scratchcard/view", paramKey = "scratchcard_id", paramType = "Int"),
        ParamRoute(url = "http://h5.store.example/v/", path = "/promotion/rrx/webview", paramKey = "tmpl", paramType = "String"),
        ParamRoute(url = "m/articaldetail.html?articleid=", path = "/news/view", paramKey = "article_id", paramType = "Int"),
        ParamRoute(url = "m/newusercenter.html", path = "/promotion/view", paramKey = "tmpl", paramType = "String")
    )
}
