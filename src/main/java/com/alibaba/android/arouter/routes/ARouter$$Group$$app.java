package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** The app's routes as arouter-compiler would list them from the @Route paths; one group class serves every group. */
public class ARouter$$Group$$app implements IRouteGroup {
    static final String[] ROUTES = {
        "/main/main", "MainActivity", "/my/about", "AboutActivity", "/my/lock", "LockActivity",
        "/my/settings", "SettingsActivity", "/my/emode", "EmodeActivity",
        "/address/add", "AddressAddActivity", "/address/list", "AddressListActivity",
        "/aftersale/complaint", "AftersaleComplaintActivity", "/aftersale/detail", "AftersaleDetailsActivity",
        "/aftersale/mine", "MyAftersaleActivity", "/aftersale/return", "AftersaleReturnActivity",
        "/aftersale/submit", "AftersaleSubmitActivity", "/all/comment", "AllCommentActivity",
        "/coupon/batch", "CouponBatchActivity", "/coupon/details", "CouponDetailsActivity",
        "/coupon/record", "MyCouponActivity", "/coupon/select", "CouponSelectListActivity",
        "/detail/cart", "CartActivity", "/detail/checkout", "CheckoutDetailsActivity",
        "/detail/deposit-presell", "GoodsDepositPresellActivity", "/detail/package", "GoodsPackageActivity",
        "/detail/promotion", "PromotionDetailActivity", "/evaluation/mine", "MyEvaluationActivity",
        "/evaluation/append", "OrderEvaluationAppendActivity", "/favorite/record", "MyFavoriteActivity",
        "/feedback/create", "FeedbackCreateActivity", "/feedback/list", "FeedbackListActivity",
        "/feedback/view", "FeedbackViewActivity", "/feedback/suggestion", "SuggestionActivity",
        "/find/bbs/detail", "FindBbsDetailActivity", "/find/list", "FindActivity",
        "/goods/details", "GoodsDetailsActivity", "/goods/notify", "GoodsNotifyActivity",
        "/goods/presell", "GoodsPresellActivity", "/huodong/detail", "HuodongActivity",
        "/invitation/share", "ShareActivity", "/invitation/view", "InvitationActivity",
        "/invoice/select", "InvoiceSelectActivity", "/login/cancel", "CancelAccountActivity",
        "/login/login", "com.talletia.zmall.ui.login.LoginActivity", "/login/authorized", "AuthorizedLoginActivity",
        "/lottery/grid", "Lottery9GridActivity", "/lottery/receiverInfo", "MyLotteryReceiverInfoActivity",
        "/lottery/record", "MyLotteryActivity", "/lottery/rotate_pan", "LuckRotatePanActivity",
        "/message/center", "MessageCenterActivity", "/mission/center", "MissionCenterActivity",
        "/mission/rule", "MissionRuleActivity", "/news/view", "FindNewsViewActivity",
        "/nubia/order", "NubiaOrderActivity", "/offline/stores", "OfflineStoresActivity",
        "/order/cancel", "OrderCancelActivity", "/order/canceldetail", "OrderCancelDetailsActivity",
        "/order/details", "OrderDetailsActivity", "/order/evaluation", "OrderEvaluationActivity",
        "/order/logistics", "OrderLogisticsDetailActivity", "/order/pay", "PayActivity",
        "/order/paysuccess", "PaySuccessActivity", "/order/record", "MyOrderActivity",
        "/point/record", "MyPointActivity", "/points/mall", "PointsMallActivity",
        "/points/coupon", "PointsCouponDetailActivity", "/points/product", "PointsProductDetailsActivity",
        "/presell/mine", "MyPresellActivity", "/promotion/rrx", "RrxActivity",
        "/promotion/rrx/webview", "RrxWebViewActivity", "/promotion/view", "PromotionPageActivity",
        "/recycle/mine", "MyRecycleOrderActivity", "/reward/exchange", "RewardExchangeActivity",
        "/reward/record", "RewardRecordActivity", "/scratchcard/view", "ScratchCardActivity",
        "/search/result", "SearchResultActivity", "/search/view", "SearchActivity",
        "/setting/helpcenter", "SettingHelpCenterActivity", "/setting/itemview", "SettingItemViewActivity",
        "/shipping/select", "ShippingSelectActivity", "/staff/subject", "StaffSubjectActivity",
        "/trade/in", "TradeInActivity", "/voucher/record", "MyVoucherActivity",
        "/voucher/select", "VoucherSelectListActivity", "/webview/consult", "ConsultWebViewActivity",
        "/webview/load", "WebViewActivity", "/zbi/record", "MyZbiActivity", "/zbi/use", "ZbiUseActivity",
        "/zitiaddress/list", "ShippingZitiAddressListActivity",
    };

    static String group(String path) { return path.substring(1, path.indexOf('/', 1)); }

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/router/json", RouteMeta.build(RouteType.PROVIDER, router.JsonService.class, "/router/json", "router", null, -1, Integer.MIN_VALUE));
        for (int i = 0; i < ROUTES.length; i += 2) {
            String name = ROUTES[i + 1].contains(".") ? ROUTES[i + 1] : "com.talletia.zmall.ui.activity." + ROUTES[i + 1];
            try {
                atlas.put(ROUTES[i], RouteMeta.build(RouteType.ACTIVITY, Class.forName(name), ROUTES[i], group(ROUTES[i]), null, -1, Integer.MIN_VALUE));
            } catch (ClassNotFoundException e) {
                // a screen not in this build yet
            }
        }
    }
}
