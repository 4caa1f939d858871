package com.talletia.zmall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityAboutBindingImpl;
import databinding.ActivityAddressAddBindingImpl;
import databinding.ActivityAddressListBindingImpl;
import databinding.ActivityAftersaleComplaintBindingImpl;
import databinding.ActivityAftersaleDetailsBindingImpl;
import databinding.ActivityAftersaleReturnBindingImpl;
import databinding.ActivityAftersaleSubmitBindingImpl;
import databinding.ActivityAihuishouBindingImpl;
import databinding.ActivityAllCommentBindingImpl;
import databinding.ActivityAuthorizedLoginBindingImpl;
import databinding.ActivityBrandOrderBindingImpl;
import databinding.ActivityCancelAccountBindingImpl;
import databinding.ActivityCartBindingImpl;
import databinding.ActivityCheckoutDetailsBindingImpl;
import databinding.ActivityConsultWebviewBindingImpl;
import databinding.ActivityCouponBatchBindingImpl;
import databinding.ActivityCouponDetailsBindingImpl;
import databinding.ActivityCouponSelectListBindingImpl;
import databinding.ActivityCustomerServiceBindingImpl;
import databinding.ActivityEmodeBindingImpl;
import databinding.ActivityExternalInterfaceBindingImpl;
import databinding.ActivityFeedbackCreateBindingImpl;
import databinding.ActivityFeedbackListBindingImpl;
import databinding.ActivityFeedbackViewBindingImpl;
import databinding.ActivityFindBbsDetailBindingImpl;
import databinding.ActivityFindBindingImpl;
import databinding.ActivityFindNewsViewBindingImpl;
import databinding.ActivityGoodsDepositPresellBindingImpl;
import databinding.ActivityGoodsDetailsBindingImpl;
import databinding.ActivityGoodsNotifyBindingImpl;
import databinding.ActivityGoodsPackageBindingImpl;
import databinding.ActivityGoodsPresellBindingImpl;
import databinding.ActivityHuoDongBindingImpl;
import app.databinding.ActivityInvitationBindingImpl;
import databinding.ActivityInvoiceSelectBindingImpl;
import databinding.ActivityLockBindingImpl;
import app.databinding.ActivityLottery9GridBindingImpl;
import databinding.ActivityLuckRotatePanBindingImpl;
import databinding.ActivityMessageCenterBindingImpl;
import databinding.ActivityMissionCenterBindingImpl;
import databinding.ActivityMissionRuleBindingImpl;
import databinding.ActivityMyAftersaleBindingImpl;
import databinding.ActivityMyCouponBindingImpl;
import databinding.ActivityMyEvaluationBindingImpl;
import databinding.ActivityMyFavoriteBindingImpl;
import databinding.ActivityMyLotteryBindingImpl;
import app.databinding.ActivityMyLotteryReceiverInfoBindingImpl;
import databinding.ActivityMyOrderBindingImpl;
import databinding.ActivityMyPointBindingImpl;
import app.databinding.ActivityMyPresellBindingImpl;
import databinding.ActivityMyRecycleOrderBindingImpl;
import databinding.ActivityMyVoucherBindingImpl;
import databinding.ActivityMyZbiBindingImpl;
import databinding.ActivityOfflineStoresBindingImpl;
import databinding.ActivityOrderCancelBindingImpl;
import databinding.ActivityOrderCancelDetailsBindingImpl;
import databinding.ActivityOrderDetailsBindingImpl;
import databinding.ActivityOrderEvaluationAppendBindingImpl;
import app.databinding.ActivityOrderEvaluationBindingImpl;
import databinding.ActivityOrderLogisticsDetailBindingImpl;
import databinding.ActivityPayBindingImpl;
import databinding.ActivityPaysuccessBindingImpl;
import databinding.ActivityPointsCouponBindingImpl;
import databinding.ActivityPointsMallBindingImpl;
import databinding.ActivityPointsProductDetailsBindingImpl;
import databinding.ActivityPromotionDetailBindingImpl;
import databinding.ActivityPromotionPageBindingImpl;
import databinding.ActivityRewardExchangeBindingImpl;
import databinding.ActivityRewardRecordBindingImpl;
import databinding.ActivityRrxBindingImpl;
import databinding.ActivityScratchCardBindingImpl;
import databinding.ActivityScreenShootBindingImpl;
import databinding.ActivitySearchBindingImpl;
import databinding.ActivitySearchResultBindingImpl;
import databinding.ActivitySettingHelpCenterBindingImpl;
import databinding.ActivitySettingItemViewBindingImpl;
import databinding.ActivitySettingsBindingImpl;
import databinding.ActivityShipingZitiAddressListBindingImpl;
import databinding.ActivityShippingSelectBindingImpl;
import databinding.ActivityStaffSubjectBindingImpl;
import databinding.ActivitySuggestionBindingImpl;
import databinding.ActivityTradeInBindingImpl;
import databinding.ActivityVoucherSelectListBindingImpl;
import databinding.ActivityWebviewBindingImpl;
import databinding.ActivityZbiUseBindingImpl;
import databinding.FragmentAftersaleBindingImpl;
import databinding.FragmentBindPhoneBindingImpl;
import databinding.FragmentCartBindingImpl;
import databinding.FragmentCategoryBindingImpl;
import databinding.FragmentCouponBindingImpl;
import databinding.FragmentFindBindingImpl;
import databinding.FragmentFindPwdBindingImpl;
import databinding.FragmentHomeBindingImpl;
import databinding.FragmentHomeSubBindingImpl;
import databinding.FragmentLoginSmsBindingImpl;
import databinding.FragmentMessagePlatformBindingImpl;
import databinding.FragmentMessageTradeBindingImpl;
import databinding.FragmentMyBindingImpl;
import databinding.FragmentOrderBindingImpl;
import databinding.FragmentRegisterBindingImpl;
import databinding.FragmentVoucherBindingImpl;
import databinding.HomeActivityadsItemBindingImpl;
import databinding.HomeFlashShoppingBindingImpl;
import databinding.HomeFlashShoppingItemBindingImpl;
import databinding.HomeImgCouponItemBindingImpl;
import databinding.HomeImgVoucherItemBindingImpl;
import databinding.HomeNavlabelItemBindingImpl;
import databinding.HomeShopCouponItemBindingImpl;
import databinding.HomeVoucherItemBindingImpl;
import databinding.ItemAddressBindingImpl;
import databinding.ItemAftersaleBindingImpl;
import databinding.ItemAftersaleProductBindingImpl;
import databinding.ItemAftersaleProductGiftBindingImpl;
import databinding.ItemAftersaleProductServiceBindingImpl;
import databinding.ItemAllCommentBindingImpl;
import databinding.ItemBrandOrderBindingImpl;
import databinding.ItemBrandOrderProductBindingImpl;
import databinding.ItemCartInvalidProductListBindingImpl;
import databinding.ItemCartShopBindingImpl;
import databinding.ItemCartShopProductBindingImpl;
import databinding.ItemCartShopProductGiftBindingImpl;
import databinding.ItemCartShopProductServiceBindingImpl;
import databinding.ItemCartValideProductItemBindingImpl;
import databinding.ItemCheckoutCartDataItemServiceBindingImpl;
import databinding.ItemCommentPicBindingImpl;
import databinding.ItemCouponBatchBindingImpl;
import databinding.ItemCouponBindingImpl;
import databinding.ItemCouponMineBindingImpl;
import databinding.ItemCouponProductBindingImpl;
import databinding.ItemEvaluationAppendRatePicBindingImpl;
import databinding.ItemEvaluationRatePicBindingImpl;
import databinding.ItemFavoriteBindingImpl;
import databinding.ItemFeedbackBindingImpl;
import databinding.ItemFindBbsBindingImpl;
import databinding.ItemFindBbsCommentBindingImpl;
import databinding.ItemFindBbsCommentInfoBindingImpl;
import databinding.ItemFindBbsCommentReplyBindingImpl;
import databinding.ItemFindBbsDetailInfoBindingImpl;
import databinding.ItemFindBbsDetailPicBindingImpl;
import databinding.ItemFindBbsNoCommentInfoBindingImpl;
import databinding.ItemFindBbsPicBindingImpl;
import databinding.ItemFindBindingImpl;
import databinding.ItemFindHeaderBindingImpl;
import databinding.ItemFindHeaderNodeBindingImpl;
import databinding.ItemHuodongBindingImpl;
import databinding.ItemHuodongHeaderBindingImpl;
import databinding.ItemLotteryRecordBindingImpl;
import databinding.ItemLuckRotatePanRecordBindingImpl;
import databinding.ItemMessagePlatformBindingImpl;
import databinding.ItemMessageTradeBindingImpl;
import databinding.ItemMissionBindingImpl;
import databinding.ItemMyAftersaleBindingImpl;
import databinding.ItemMyEvaluationBindingImpl;
import databinding.ItemMyFunctionBindingImpl;
import databinding.ItemMyLotteryBindingImpl;
import databinding.ItemMyPresellProductBindingImpl;
import databinding.ItemMyRecycleOrderBindingImpl;
import databinding.ItemMyZbiBindingImpl;
import databinding.ItemOfflineStoreBindingImpl;
import databinding.ItemOrderBindingImpl;
import databinding.ItemOrderCancelHistoryBindingImpl;
import databinding.ItemOrderCancelReasonBindingImpl;
import databinding.ItemOrderCancelReasonOtherBindingImpl;
import databinding.ItemOrderDetailsProductBindingImpl;
import databinding.ItemOrderDetailsProductGiftBindingImpl;
import databinding.ItemOrderDetailsProductServiceBindingImpl;
import databinding.ItemOrderLogisticsBindingImpl;
import databinding.ItemOrderProductBindingImpl;
import databinding.ItemOrderProductGiftBindingImpl;
import databinding.ItemOrderProductServiceBindingImpl;
import databinding.ItemPayTypeBindingImpl;
import databinding.ItemPointBindingImpl;
import databinding.ItemPromotionDetailProductBindingImpl;
import databinding.ItemRewardRecordBindingImpl;
import databinding.ItemSearchResultGridBindingImpl;
import databinding.ItemSearchResultLinearBindingImpl;
import databinding.ItemSettingHelpCenterBindingImpl;
import databinding.ItemVoucherBindingImpl;
import databinding.ItemVoucherMineBindingImpl;
import databinding.ItemZitiAddressBindingImpl;
import databinding.PointsCouponItemBindingImpl;
import databinding.PointsCouponUseProductItemBindingImpl;
import databinding.PointsItemAddressBindingImpl;
import databinding.PointsProductItemBindingImpl;
import databinding.PointsProductSkuItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static class DataKeys {
    static final SparseArray<String> keys = new SparseArray<String>(3);
    static {
      keys.put(0, "_all");
      keys.put(1, "item");
      keys.put(2, "vm");
    }
  }

  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDRESSADD = 2;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 3;

  private static final int LAYOUT_ACTIVITYAFTERSALECOMPLAINT = 4;

  private static final int LAYOUT_ACTIVITYAFTERSALEDETAILS = 5;

  private static final int LAYOUT_ACTIVITYAFTERSALERETURN = 6;

  private static final int LAYOUT_ACTIVITYAFTERSALESUBMIT = 7;

  private static final int LAYOUT_ACTIVITYAIHUISHOU = 8;

  private static final int LAYOUT_ACTIVITYALLCOMMENT = 9;

  private static final int LAYOUT_ACTIVITYAUTHORIZEDLOGIN = 10;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNT = 11;

  private static final int LAYOUT_ACTIVITYCART = 12;

  private static final int LAYOUT_ACTIVITYCHECKOUTDETAILS = 13;

  private static final int LAYOUT_ACTIVITYCONSULTWEBVIEW = 14;

  private static final int LAYOUT_ACTIVITYCOUPONBATCH = 15;

  private static final int LAYOUT_ACTIVITYCOUPONDETAILS = 16;

  private static final int LAYOUT_ACTIVITYCOUPONSELECTLIST = 17;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 18;

  private static final int LAYOUT_ACTIVITYEMODE = 19;

  private static final int LAYOUT_ACTIVITYEXTERNALINTERFACE = 20;

  private static final int LAYOUT_ACTIVITYFEEDBACKCREATE = 21;

  private static final int LAYOUT_ACTIVITYFEEDBACKLIST = 22;

  private static final int LAYOUT_ACTIVITYFEEDBACKVIEW = 23;

  private static final int LAYOUT_ACTIVITYFIND = 24;

  private static final int LAYOUT_ACTIVITYFINDBBSDETAIL = 25;

  private static final int LAYOUT_ACTIVITYFINDNEWSVIEW = 26;

  private static final int LAYOUT_ACTIVITYGOODSDEPOSITPRESELL = 27;

  private static final int LAYOUT_ACTIVITYGOODSDETAILS = 28;

  private static final int LAYOUT_ACTIVITYGOODSNOTIFY = 29;

  private static final int LAYOUT_ACTIVITYGOODSPACKAGE = 30;

  private static final int LAYOUT_ACTIVITYGOODSPRESELL = 31;

  private static final int LAYOUT_ACTIVITYHUODONG = 32;

  private static final int LAYOUT_ACTIVITYINVITATION = 33;

  private static final int LAYOUT_ACTIVITYINVOICESELECT = 34;

  private static final int LAYOUT_ACTIVITYLOCK = 35;

  private static final int LAYOUT_ACTIVITYLOTTERY9GRID = 36;

  private static final int LAYOUT_ACTIVITYLUCKROTATEPAN = 37;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 38;

  private static final int LAYOUT_ACTIVITYMISSIONCENTER = 39;

  private static final int LAYOUT_ACTIVITYMISSIONRULE = 40;

  private static final int LAYOUT_ACTIVITYMYAFTERSALE = 41;

  private static final int LAYOUT_ACTIVITYMYCOUPON = 42;

  private static final int LAYOUT_ACTIVITYMYEVALUATION = 43;

  private static final int LAYOUT_ACTIVITYMYFAVORITE = 44;

  private static final int LAYOUT_ACTIVITYMYLOTTERY = 45;

  private static final int LAYOUT_ACTIVITYMYLOTTERYRECEIVERINFO = 46;

  private static final int LAYOUT_ACTIVITYMYORDER = 47;

  private static final int LAYOUT_ACTIVITYMYPOINT = 48;

  private static final int LAYOUT_ACTIVITYMYPRESELL = 49;

  private static final int LAYOUT_ACTIVITYMYRECYCLEORDER = 50;

  private static final int LAYOUT_ACTIVITYMYVOUCHER = 51;

  private static final int LAYOUT_ACTIVITYMYZBI = 52;

  private static final int LAYOUT_ACTIVITYBRANDORDER = 53;

  private static final int LAYOUT_ACTIVITYOFFLINESTORES = 54;

  private static final int LAYOUT_ACTIVITYORDERCANCEL = 55;

  private static final int LAYOUT_ACTIVITYORDERCANCELDETAILS = 56;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 57;

  private static final int LAYOUT_ACTIVITYORDEREVALUATION = 58;

  private static final int LAYOUT_ACTIVITYORDEREVALUATIONAPPEND = 59;

  private static final int LAYOUT_ACTIVITYORDERLOGISTICSDETAIL = 60;

  private static final int LAYOUT_ACTIVITYPAY = 61;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 62;

  private static final int LAYOUT_ACTIVITYPOINTSCOUPON = 63;

  private static final int LAYOUT_ACTIVITYPOINTSMALL = 64;

  private static final int LAYOUT_ACTIVITYPOINTSPRODUCTDETAILS = 65;

  private static final int LAYOUT_ACTIVITYPROMOTIONDETAIL = 66;

  private static final int LAYOUT_ACTIVITYPROMOTIONPAGE = 67;

  private static final int LAYOUT_ACTIVITYREWARDEXCHANGE = 68;

  private static final int LAYOUT_ACTIVITYREWARDRECORD = 69;

  private static final int LAYOUT_ACTIVITYRRX = 70;

  private static final int LAYOUT_ACTIVITYSCRATCHCARD = 71;

  private static final int LAYOUT_ACTIVITYSCREENSHOOT = 72;

  private static final int LAYOUT_ACTIVITYSEARCH = 73;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 74;

  private static final int LAYOUT_ACTIVITYSETTINGHELPCENTER = 75;

  private static final int LAYOUT_ACTIVITYSETTINGITEMVIEW = 76;

  private static final int LAYOUT_ACTIVITYSETTINGS = 77;

  private static final int LAYOUT_ACTIVITYSHIPINGZITIADDRESSLIST = 78;

  private static final int LAYOUT_ACTIVITYSHIPPINGSELECT = 79;

  private static final int LAYOUT_ACTIVITYSTAFFSUBJECT = 80;

  private static final int LAYOUT_ACTIVITYSUGGESTION = 81;

  private static final int LAYOUT_ACTIVITYTRADEIN = 82;

  private static final int LAYOUT_ACTIVITYVOUCHERSELECTLIST = 83;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 84;

  private static final int LAYOUT_ACTIVITYZBIUSE = 85;

  private static final int LAYOUT_FRAGMENTAFTERSALE = 86;

  private static final int LAYOUT_FRAGMENTBINDPHONE = 87;

  private static final int LAYOUT_FRAGMENTCART = 88;

  private static final int LAYOUT_FRAGMENTCATEGORY = 89;

  private static final int LAYOUT_FRAGMENTCOUPON = 90;

  private static final int LAYOUT_FRAGMENTFIND = 91;

  private static final int LAYOUT_FRAGMENTFINDPWD = 92;

  private static final int LAYOUT_FRAGMENTHOME = 93;

  private static final int LAYOUT_FRAGMENTHOMESUB = 94;

  private static final int LAYOUT_FRAGMENTLOGINSMS = 95;

  private static final int LAYOUT_FRAGMENTMESSAGEPLATFORM = 96;

  private static final int LAYOUT_FRAGMENTMESSAGETRADE = 97;

  private static final int LAYOUT_FRAGMENTMY = 98;

  private static final int LAYOUT_FRAGMENTORDER = 99;

  private static final int LAYOUT_FRAGMENTREGISTER = 100;

  private static final int LAYOUT_FRAGMENTVOUCHER = 101;

  private static final int LAYOUT_HOMEACTIVITYADSITEM = 102;

  private static final int LAYOUT_HOMEFLASHSHOPPING = 103;

  private static final int LAYOUT_HOMEFLASHSHOPPINGITEM = 104;

  private static final int LAYOUT_HOMEIMGCOUPONITEM = 105;

  private static final int LAYOUT_HOMEIMGVOUCHERITEM = 106;

  private static final int LAYOUT_HOMENAVLABELITEM = 107;

  private static final int LAYOUT_HOMESHOPCOUPONITEM = 108;

  private static final int LAYOUT_HOMEVOUCHERITEM = 109;

  private static final int LAYOUT_ITEMADDRESS = 110;

  private static final int LAYOUT_ITEMAFTERSALE = 111;

  private static final int LAYOUT_ITEMAFTERSALEPRODUCT = 112;

  private static final int LAYOUT_ITEMAFTERSALEPRODUCTGIFT = 113;

  private static final int LAYOUT_ITEMAFTERSALEPRODUCTSERVICE = 114;

  private static final int LAYOUT_ITEMALLCOMMENT = 115;

  private static final int LAYOUT_ITEMCARTINVALIDPRODUCTLIST = 116;

  private static final int LAYOUT_ITEMCARTSHOP = 117;

  private static final int LAYOUT_ITEMCARTSHOPPRODUCT = 118;

  private static final int LAYOUT_ITEMCARTSHOPPRODUCTGIFT = 119;

  private static final int LAYOUT_ITEMCARTSHOPPRODUCTSERVICE = 120;

  private static final int LAYOUT_ITEMCARTVALIDEPRODUCTITEM = 121;

  private static final int LAYOUT_ITEMCHECKOUTCARTDATAITEMSERVICE = 122;

  private static final int LAYOUT_ITEMCOMMENTPIC = 123;

  private static final int LAYOUT_ITEMCOUPON = 124;

  private static final int LAYOUT_ITEMCOUPONBATCH = 125;

  private static final int LAYOUT_ITEMCOUPONMINE = 126;

  private static final int LAYOUT_ITEMCOUPONPRODUCT = 127;

  private static final int LAYOUT_ITEMEVALUATIONAPPENDRATEPIC = 128;

  private static final int LAYOUT_ITEMEVALUATIONRATEPIC = 129;

  private static final int LAYOUT_ITEMFAVORITE = 130;

  private static final int LAYOUT_ITEMFEEDBACK = 131;

  private static final int LAYOUT_ITEMFIND = 132;

  private static final int LAYOUT_ITEMFINDBBS = 133;

  private static final int LAYOUT_ITEMFINDBBSCOMMENT = 134;

  private static final int LAYOUT_ITEMFINDBBSCOMMENTINFO = 135;

  private static final int LAYOUT_ITEMFINDBBSCOMMENTREPLY = 136;

  private static final int LAYOUT_ITEMFINDBBSDETAILINFO = 137;

  private static final int LAYOUT_ITEMFINDBBSDETAILPIC = 138;

  private static final int LAYOUT_ITEMFINDBBSNOCOMMENTINFO = 139;

  private static final int LAYOUT_ITEMFINDBBSPIC = 140;

  private static final int LAYOUT_ITEMFINDHEADER = 141;

  private static final int LAYOUT_ITEMFINDHEADERNODE = 142;

  private static final int LAYOUT_ITEMHUODONG = 143;

  private static final int LAYOUT_ITEMHUODONGHEADER = 144;

  private static final int LAYOUT_ITEMLOTTERYRECORD = 145;

  private static final int LAYOUT_ITEMLUCKROTATEPANRECORD = 146;

  private static final int LAYOUT_ITEMMESSAGEPLATFORM = 147;

  private static final int LAYOUT_ITEMMESSAGETRADE = 148;

  private static final int LAYOUT_ITEMMISSION = 149;

  private static final int LAYOUT_ITEMMYAFTERSALE = 150;

  private static final int LAYOUT_ITEMMYEVALUATION = 151;

  private static final int LAYOUT_ITEMMYFUNCTION = 152;

  private static final int LAYOUT_ITEMMYLOTTERY = 153;

  private static final int LAYOUT_ITEMMYPRESELLPRODUCT = 154;

  private static final int LAYOUT_ITEMMYRECYCLEORDER = 155;

  private static final int LAYOUT_ITEMMYZBI = 156;

  private static final int LAYOUT_ITEMBRANDORDER = 157;

  private static final int LAYOUT_ITEMBRANDORDERPRODUCT = 158;

  private static final int LAYOUT_ITEMOFFLINESTORE = 159;

  private static final int LAYOUT_ITEMORDER = 160;

  private static final int LAYOUT_ITEMORDERCANCELHISTORY = 161;

  private static final int LAYOUT_ITEMORDERCANCELREASON = 162;

  private static final int LAYOUT_ITEMORDERCANCELREASONOTHER = 163;

  private static final int LAYOUT_ITEMORDERDETAILSPRODUCT = 164;

  private static final int LAYOUT_ITEMORDERDETAILSPRODUCTGIFT = 165;

  private static final int LAYOUT_ITEMORDERDETAILSPRODUCTSERVICE = 166;

  private static final int LAYOUT_ITEMORDERLOGISTICS = 167;

  private static final int LAYOUT_ITEMORDERPRODUCT = 168;

  private static final int LAYOUT_ITEMORDERPRODUCTGIFT = 169;

  private static final int LAYOUT_ITEMORDERPRODUCTSERVICE = 170;

  private static final int LAYOUT_ITEMPAYTYPE = 171;

  private static final int LAYOUT_ITEMPOINT = 172;

  private static final int LAYOUT_ITEMPROMOTIONDETAILPRODUCT = 173;

  private static final int LAYOUT_ITEMREWARDRECORD = 174;

  private static final int LAYOUT_ITEMSEARCHRESULTGRID = 175;

  private static final int LAYOUT_ITEMSEARCHRESULTLINEAR = 176;

  private static final int LAYOUT_ITEMSETTINGHELPCENTER = 177;

  private static final int LAYOUT_ITEMVOUCHER = 178;

  private static final int LAYOUT_ITEMVOUCHERMINE = 179;

  private static final int LAYOUT_ITEMZITIADDRESS = 180;

  private static final int LAYOUT_POINTSCOUPONITEM = 181;

  private static final int LAYOUT_POINTSCOUPONUSEPRODUCTITEM = 182;

  private static final int LAYOUT_POINTSITEMADDRESS = 183;

  private static final int LAYOUT_POINTSPRODUCTITEM = 184;

  private static final int LAYOUT_POINTSPRODUCTSKUITEM = 185;

  // Maps layout resource ids to the local codes used by the binding factories below.
  private static final SparseIntArray layoutCodes = new SparseIntArray(185);

  static {
    layoutCodes.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutCodes.put(R.layout.activity_address_add, LAYOUT_ACTIVITYADDRESSADD);
    layoutCodes.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    layoutCodes.put(R.layout.activity_aftersale_complaint, LAYOUT_ACTIVITYAFTERSALECOMPLAINT);
    layoutCodes.put(R.layout.activity_aftersale_details, LAYOUT_ACTIVITYAFTERSALEDETAILS);
    layoutCodes.put(R.layout.activity_aftersale_return, LAYOUT_ACTIVITYAFTERSALERETURN);
    layoutCodes.put(R.layout.activity_aftersale_submit, LAYOUT_ACTIVITYAFTERSALESUBMIT);
    layoutCodes.put(R.layout.activity_aihuishou, LAYOUT_ACTIVITYAIHUISHOU);
    layoutCodes.put(R.layout.activity_all_comment, LAYOUT_ACTIVITYALLCOMMENT);
    layoutCodes.put(R.layout.activity_authorized_login, LAYOUT_ACTIVITYAUTHORIZEDLOGIN);
    layoutCodes.put(R.layout.activity_cancel_account, LAYOUT_ACTIVITYCANCELACCOUNT);
    layoutCodes.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    layoutCodes.put(R.layout.activity_checkout_details, LAYOUT_ACTIVITYCHECKOUTDETAILS);
    layoutCodes.put(R.layout.activity_consult_webview, LAYOUT_ACTIVITYCONSULTWEBVIEW);
    layoutCodes.put(R.layout.activity_coupon_batch, LAYOUT_ACTIVITYCOUPONBATCH);
    layoutCodes.put(R.layout.activity_coupon_details, LAYOUT_ACTIVITYCOUPONDETAILS);
    layoutCodes.put(R.layout.activity_coupon_select_list, LAYOUT_ACTIVITYCOUPONSELECTLIST);
    layoutCodes.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    layoutCodes.put(R.layout.activity_emode, LAYOUT_ACTIVITYEMODE);
    layoutCodes.put(R.layout.activity_external_interface, LAYOUT_ACTIVITYEXTERNALINTERFACE);
    layoutCodes.put(R.layout.activity_feedback_create, LAYOUT_ACTIVITYFEEDBACKCREATE);
    layoutCodes.put(R.layout.activity_feedback_list, LAYOUT_ACTIVITYFEEDBACKLIST);
    layoutCodes.put(R.layout.activity_feedback_view, LAYOUT_ACTIVITYFEEDBACKVIEW);
    layoutCodes.put(R.layout.activity_find, LAYOUT_ACTIVITYFIND);
    layoutCodes.put(R.layout.activity_find_bbs_detail, LAYOUT_ACTIVITYFINDBBSDETAIL);
    layoutCodes.put(R.layout.activity_find_news_view, LAYOUT_ACTIVITYFINDNEWSVIEW);
    layoutCodes.put(R.layout.activity_goods_deposit_presell, LAYOUT_ACTIVITYGOODSDEPOSITPRESELL);
    layoutCodes.put(R.layout.activity_goods_details, LAYOUT_ACTIVITYGOODSDETAILS);
    layoutCodes.put(R.layout.activity_goods_notify, LAYOUT_ACTIVITYGOODSNOTIFY);
    layoutCodes.put(R.layout.activity_goods_package, LAYOUT_ACTIVITYGOODSPACKAGE);
    layoutCodes.put(R.layout.activity_goods_presell, LAYOUT_ACTIVITYGOODSPRESELL);
    layoutCodes.put(R.layout.activity_huo_dong, LAYOUT_ACTIVITYHUODONG);
    layoutCodes.put(R.layout.activity_invitation, LAYOUT_ACTIVITYINVITATION);
    layoutCodes.put(R.layout.activity_invoice_select, LAYOUT_ACTIVITYINVOICESELECT);
    layoutCodes.put(R.layout.activity_lock, LAYOUT_ACTIVITYLOCK);
    layoutCodes.put(R.layout.activity_lottery_9_grid, LAYOUT_ACTIVITYLOTTERY9GRID);
    layoutCodes.put(R.layout.activity_luck_rotate_pan, LAYOUT_ACTIVITYLUCKROTATEPAN);
    layoutCodes.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    layoutCodes.put(R.layout.activity_mission_center, LAYOUT_ACTIVITYMISSIONCENTER);
    layoutCodes.put(R.layout.activity_mission_rule, LAYOUT_ACTIVITYMISSIONRULE);
    layoutCodes.put(R.layout.activity_my_aftersale, LAYOUT_ACTIVITYMYAFTERSALE);
    layoutCodes.put(R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    layoutCodes.put(R.layout.activity_my_evaluation, LAYOUT_ACTIVITYMYEVALUATION);
    layoutCodes.put(R.layout.activity_my_favorite, LAYOUT_ACTIVITYMYFAVORITE);
    layoutCodes.put(R.layout.activity_my_lottery, LAYOUT_ACTIVITYMYLOTTERY);
    layoutCodes.put(R.layout.activity_my_lottery_receiver_info, LAYOUT_ACTIVITYMYLOTTERYRECEIVERINFO);
    layoutCodes.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    layoutCodes.put(R.layout.activity_my_point, LAYOUT_ACTIVITYMYPOINT);
    layoutCodes.put(R.layout.activity_my_presell, LAYOUT_ACTIVITYMYPRESELL);
    layoutCodes.put(R.layout.activity_my_recycle_order, LAYOUT_ACTIVITYMYRECYCLEORDER);
    layoutCodes.put(R.layout.activity_my_voucher, LAYOUT_ACTIVITYMYVOUCHER);
    layoutCodes.put(R.layout.activity_my_zbi, LAYOUT_ACTIVITYMYZBI);
    layoutCodes.put(R.layout.activity_nubia_order, LAYOUT_ACTIVITYBRANDORDER);
    layoutCodes.put(R.layout.activity_offline_stores, LAYOUT_ACTIVITYOFFLINESTORES);
    layoutCodes.put(R.layout.activity_order_cancel, LAYOUT_ACTIVITYORDERCANCEL);
    layoutCodes.put(R.layout.activity_order_cancel_details, LAYOUT_ACTIVITYORDERCANCELDETAILS);
    layoutCodes.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    layoutCodes.put(R.layout.activity_order_evaluation, LAYOUT_ACTIVITYORDEREVALUATION);
    layoutCodes.put(R.layout.activity_order_evaluation_append, LAYOUT_ACTIVITYORDEREVALUATIONAPPEND);
    layoutCodes.put(R.layout.activity_order_logistics_detail, LAYOUT_ACTIVITYORDERLOGISTICSDETAIL);
    layoutCodes.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    layoutCodes.put(R.layout.activity_paysuccess, LAYOUT_ACTIVITYPAYSUCCESS);
    layoutCodes.put(R.layout.activity_points_coupon, LAYOUT_ACTIVITYPOINTSCOUPON);
    layoutCodes.put(R.layout.activity_points_mall, LAYOUT_ACTIVITYPOINTSMALL);
    layoutCodes.put(R.layout.activity_points_product_details, LAYOUT_ACTIVITYPOINTSPRODUCTDETAILS);
    layoutCodes.put(R.layout.activity_promotion_detail, LAYOUT_ACTIVITYPROMOTIONDETAIL);
    layoutCodes.put(R.layout.activity_promotion_page, LAYOUT_ACTIVITYPROMOTIONPAGE);
    layoutCodes.put(R.layout.activity_reward_exchange, LAYOUT_ACTIVITYREWARDEXCHANGE);
    layoutCodes.put(R.layout.activity_reward_record, LAYOUT_ACTIVITYREWARDRECORD);
    layoutCodes.put(R.layout.activity_rrx, LAYOUT_ACTIVITYRRX);
    layoutCodes.put(R.layout.activity_scratch_card, LAYOUT_ACTIVITYSCRATCHCARD);
    layoutCodes.put(R.layout.activity_screen_shoot, LAYOUT_ACTIVITYSCREENSHOOT);
    layoutCodes.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutCodes.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    layoutCodes.put(R.layout.activity_setting_help_center, LAYOUT_ACTIVITYSETTINGHELPCENTER);
    layoutCodes.put(R.layout.activity_setting_item_view, LAYOUT_ACTIVITYSETTINGITEMVIEW);
    layoutCodes.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutCodes.put(R.layout.activity_shiping_ziti_address_list, LAYOUT_ACTIVITYSHIPINGZITIADDRESSLIST);
    layoutCodes.put(R.layout.activity_shipping_select, LAYOUT_ACTIVITYSHIPPINGSELECT);
    layoutCodes.put(R.layout.activity_staff_subject, LAYOUT_ACTIVITYSTAFFSUBJECT);
    layoutCodes.put(R.layout.activity_suggestion, LAYOUT_ACTIVITYSUGGESTION);
    layoutCodes.put(R.layout.activity_trade_in, LAYOUT_ACTIVITYTRADEIN);
    layoutCodes.put(R.layout.activity_voucher_select_list, LAYOUT_ACTIVITYVOUCHERSELECTLIST);
    layoutCodes.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    layoutCodes.put(R.layout.activity_zbi_use, LAYOUT_ACTIVITYZBIUSE);
    layoutCodes.put(R.layout.fragment_aftersale, LAYOUT_FRAGMENTAFTERSALE);
    layoutCodes.put(R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    layoutCodes.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    layoutCodes.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    layoutCodes.put(R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    layoutCodes.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    layoutCodes.put(R.layout.fragment_find_pwd, LAYOUT_FRAGMENTFINDPWD);
    layoutCodes.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutCodes.put(R.layout.fragment_home_sub, LAYOUT_FRAGMENTHOMESUB);
    layoutCodes.put(R.layout.fragment_login_sms, LAYOUT_FRAGMENTLOGINSMS);
    layoutCodes.put(R.layout.fragment_message_platform, LAYOUT_FRAGMENTMESSAGEPLATFORM);
    layoutCodes.put(R.layout.fragment_message_trade, LAYOUT_FRAGMENTMESSAGETRADE);
    layoutCodes.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    layoutCodes.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    layoutCodes.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    layoutCodes.put(R.layout.fragment_voucher, LAYOUT_FRAGMENTVOUCHER);
    layoutCodes.put(R.layout.home_activityads_item, LAYOUT_HOMEACTIVITYADSITEM);
    layoutCodes.put(R.layout.home_flash_shopping, LAYOUT_HOMEFLASHSHOPPING);
    layoutCodes.put(R.layout.home_flash_shopping_item, LAYOUT_HOMEFLASHSHOPPINGITEM);
    layoutCodes.put(R.layout.home_img_coupon_item, LAYOUT_HOMEIMGCOUPONITEM);
    layoutCodes.put(R.layout.home_img_voucher_item, LAYOUT_HOMEIMGVOUCHERITEM);
    layoutCodes.put(R.layout.home_navlabel_item, LAYOUT_HOMENAVLABELITEM);
    layoutCodes.put(R.layout.home_shop_coupon_item, LAYOUT_HOMESHOPCOUPONITEM);
    layoutCodes.put(R.layout.home_voucher_item, LAYOUT_HOMEVOUCHERITEM);
    layoutCodes.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    layoutCodes.put(R.layout.item_aftersale, LAYOUT_ITEMAFTERSALE);
    layoutCodes.put(R.layout.item_aftersale_product, LAYOUT_ITEMAFTERSALEPRODUCT);
    layoutCodes.put(R.layout.item_aftersale_product_gift, LAYOUT_ITEMAFTERSALEPRODUCTGIFT);
    layoutCodes.put(R.layout.item_aftersale_product_service, LAYOUT_ITEMAFTERSALEPRODUCTSERVICE);
    layoutCodes.put(R.layout.item_all_comment, LAYOUT_ITEMALLCOMMENT);
    layoutCodes.put(R.layout.item_cart_invalid_product_list, LAYOUT_ITEMCARTINVALIDPRODUCTLIST);
    layoutCodes.put(R.layout.item_cart_shop, LAYOUT_ITEMCARTSHOP);
    layoutCodes.put(R.layout.item_cart_shop_product, LAYOUT_ITEMCARTSHOPPRODUCT);
    layoutCodes.put(R.layout.item_cart_shop_product_gift, LAYOUT_ITEMCARTSHOPPRODUCTGIFT);
    layoutCodes.put(R.layout.item_cart_shop_product_service, LAYOUT_ITEMCARTSHOPPRODUCTSERVICE);
    layoutCodes.put(R.layout.item_cart_valide_product_item, LAYOUT_ITEMCARTVALIDEPRODUCTITEM);
    layoutCodes.put(R.layout.item_checkout_cart_data_item_service, LAYOUT_ITEMCHECKOUTCARTDATAITEMSERVICE);
    layoutCodes.put(R.layout.item_comment_pic, LAYOUT_ITEMCOMMENTPIC);
    layoutCodes.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    layoutCodes.put(R.layout.item_coupon_batch, LAYOUT_ITEMCOUPONBATCH);
    layoutCodes.put(R.layout.item_coupon_mine, LAYOUT_ITEMCOUPONMINE);
    layoutCodes.put(R.layout.item_coupon_product, LAYOUT_ITEMCOUPONPRODUCT);
    layoutCodes.put(R.layout.item_evaluation_append_rate_pic, LAYOUT_ITEMEVALUATIONAPPENDRATEPIC);
    layoutCodes.put(R.layout.item_evaluation_rate_pic, LAYOUT_ITEMEVALUATIONRATEPIC);
    layoutCodes.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
    layoutCodes.put(R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
    layoutCodes.put(R.layout.item_find, LAYOUT_ITEMFIND);
    layoutCodes.put(R.layout.item_find_bbs, LAYOUT_ITEMFINDBBS);
    layoutCodes.put(R.layout.item_find_bbs_comment, LAYOUT_ITEMFINDBBSCOMMENT);
    layoutCodes.put(R.layout.item_find_bbs_comment_info, LAYOUT_ITEMFINDBBSCOMMENTINFO);
    layoutCodes.put(R.layout.item_find_bbs_comment_reply, LAYOUT_ITEMFINDBBSCOMMENTREPLY);
    layoutCodes.put(R.layout.item_find_bbs_detail_info, LAYOUT_ITEMFINDBBSDETAILINFO);
    layoutCodes.put(R.layout.item_find_bbs_detail_pic, LAYOUT_ITEMFINDBBSDETAILPIC);
    layoutCodes.put(R.layout.item_find_bbs_no_comment_info, LAYOUT_ITEMFINDBBSNOCOMMENTINFO);
    layoutCodes.put(R.layout.item_find_bbs_pic, LAYOUT_ITEMFINDBBSPIC);
    layoutCodes.put(R.layout.item_find_header, LAYOUT_ITEMFINDHEADER);
    layoutCodes.put(R.layout.item_find_header_node, LAYOUT_ITEMFINDHEADERNODE);
    layoutCodes.put(R.layout.item_huodong, LAYOUT_ITEMHUODONG);
    layoutCodes.put(R.layout.item_huodong_header, LAYOUT_ITEMHUODONGHEADER);
    layoutCodes.put(R.layout.item_lottery_record, LAYOUT_ITEMLOTTERYRECORD);
    layoutCodes.put(R.layout.item_luck_rotate_pan_record, LAYOUT_ITEMLUCKROTATEPANRECORD);
    layoutCodes.put(R.layout.item_message_platform, LAYOUT_ITEMMESSAGEPLATFORM);
    layoutCodes.put(R.layout.item_message_trade, LAYOUT_ITEMMESSAGETRADE);
    layoutCodes.put(R.layout.item_mission, LAYOUT_ITEMMISSION);
    layoutCodes.put(R.layout.item_my_aftersale, LAYOUT_ITEMMYAFTERSALE);
    layoutCodes.put(R.layout.item_my_evaluation, LAYOUT_ITEMMYEVALUATION);
    layoutCodes.put(R.layout.item_my_function, LAYOUT_ITEMMYFUNCTION);
    layoutCodes.put(R.layout.item_my_lottery, LAYOUT_ITEMMYLOTTERY);
    layoutCodes.put(R.layout.item_my_presell_product, LAYOUT_ITEMMYPRESELLPRODUCT);
    layoutCodes.put(R.layout.item_my_recycle_order, LAYOUT_ITEMMYRECYCLEORDER);
    layoutCodes.put(R.layout.item_my_zbi, LAYOUT_ITEMMYZBI);
    layoutCodes.put(R.layout.item_nubia_order, LAYOUT_ITEMBRANDORDER);
    layoutCodes.put(R.layout.item_nubia_order_product, LAYOUT_ITEMBRANDORDERPRODUCT);
    layoutCodes.put(R.layout.item_offline_store, LAYOUT_ITEMOFFLINESTORE);
    layoutCodes.put(R.layout.item_order, LAYOUT_ITEMORDER);
    layoutCodes.put(R.layout.item_order_cancel_history, LAYOUT_ITEMORDERCANCELHISTORY);
    layoutCodes.put(R.layout.item_order_cancel_reason, LAYOUT_ITEMORDERCANCELREASON);
    layoutCodes.put(R.layout.item_order_cancel_reason_other, LAYOUT_ITEMORDERCANCELREASONOTHER);
    layoutCodes.put(R.layout.item_order_details_product, LAYOUT_ITEMORDERDETAILSPRODUCT);
    layoutCodes.put(R.layout.item_order_details_product_gift, LAYOUT_ITEMORDERDETAILSPRODUCTGIFT);
    layoutCodes.put(R.layout.item_order_details_product_service, LAYOUT_ITEMORDERDETAILSPRODUCTSERVICE);
    layoutCodes.put(R.layout.item_order_logistics, LAYOUT_ITEMORDERLOGISTICS);
    layoutCodes.put(R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    layoutCodes.put(R.layout.item_order_product_gift, LAYOUT_ITEMORDERPRODUCTGIFT);
    layoutCodes.put(R.layout.item_order_product_service, LAYOUT_ITEMORDERPRODUCTSERVICE);
    layoutCodes.put(R.layout.item_pay_type, LAYOUT_ITEMPAYTYPE);
    layoutCodes.put(R.layout.item_point, LAYOUT_ITEMPOINT);
    layoutCodes.put(R.layout.item_promotion_detail_product, LAYOUT_ITEMPROMOTIONDETAILPRODUCT);
    layoutCodes.put(R.layout.item_reward_record, LAYOUT_ITEMREWARDRECORD);
    layoutCodes.put(R.layout.item_search_result_grid, LAYOUT_ITEMSEARCHRESULTGRID);
    layoutCodes.put(R.layout.item_search_result_linear, LAYOUT_ITEMSEARCHRESULTLINEAR);
    layoutCodes.put(R.layout.item_setting_help_center, LAYOUT_ITEMSETTINGHELPCENTER);
    layoutCodes.put(R.layout.item_voucher, LAYOUT_ITEMVOUCHER);
    layoutCodes.put(R.layout.item_voucher_mine, LAYOUT_ITEMVOUCHERMINE);
    layoutCodes.put(R.layout.item_ziti_address, LAYOUT_ITEMZITIADDRESS);
    layoutCodes.put(R.layout.points_coupon_item, LAYOUT_POINTSCOUPONITEM);
    layoutCodes.put(R.layout.points_coupon_use_product_item, LAYOUT_POINTSCOUPONUSEPRODUCTITEM);
    layoutCodes.put(R.layout.points_item_address, LAYOUT_POINTSITEMADDRESS);
    layoutCodes.put(R.layout.points_product_item, LAYOUT_POINTSPRODUCTITEM);
    layoutCodes.put(R.layout.points_product_sku_item, LAYOUT_POINTSPRODUCTSKUITEM);
  }

  private final ViewDataBinding createActivityBinding(DataBindingComponent mapper, View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSADD: {
        if ("layout/activity_address_add_0".equals(tag)) {
          return new ActivityAddressAddBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSLIST: {
        if ("layout/activity_address_list_0".equals(tag)) {
          return new ActivityAddressListBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALECOMPLAINT: {
        if ("layout/activity_aftersale_complaint_0".equals(tag)) {
          return new ActivityAftersaleComplaintBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_aftersale_complaint is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALEDETAILS: {
        if ("layout/activity_aftersale_details_0".equals(tag)) {
          return new ActivityAftersaleDetailsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_aftersale_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALERETURN: {
        if ("layout/activity_aftersale_return_0".equals(tag)) {
          return new ActivityAftersaleReturnBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_aftersale_return is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALESUBMIT: {
        if ("layout/activity_aftersale_submit_0".equals(tag)) {
          return new ActivityAftersaleSubmitBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_aftersale_submit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIHUISHOU: {
        if ("layout/activity_aihuishou_0".equals(tag)) {
          return new ActivityAihuishouBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_aihuishou is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLCOMMENT: {
        if ("layout/activity_all_comment_0".equals(tag)) {
          return new ActivityAllCommentBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORIZEDLOGIN: {
        if ("layout/activity_authorized_login_0".equals(tag)) {
          return new ActivityAuthorizedLoginBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_authorized_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELACCOUNT: {
        if ("layout/activity_cancel_account_0".equals(tag)) {
          return new ActivityCancelAccountBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCART: {
        if ("layout/activity_cart_0".equals(tag)) {
          return new ActivityCartBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOUTDETAILS: {
        if ("layout/activity_checkout_details_0".equals(tag)) {
          return new ActivityCheckoutDetailsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSULTWEBVIEW: {
        if ("layout/activity_consult_webview_0".equals(tag)) {
          return new ActivityConsultWebviewBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_consult_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONBATCH: {
        if ("layout/activity_coupon_batch_0".equals(tag)) {
          return new ActivityCouponBatchBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_batch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONDETAILS: {
        if ("layout/activity_coupon_details_0".equals(tag)) {
          return new ActivityCouponDetailsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONSELECTLIST: {
        if ("layout/activity_coupon_select_list_0".equals(tag)) {
          return new ActivityCouponSelectListBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_select_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
        if ("layout/activity_customer_service_0".equals(tag)) {
          return new ActivityCustomerServiceBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMODE: {
        if ("layout/activity_emode_0".equals(tag)) {
          return new ActivityEmodeBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_emode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTERNALINTERFACE: {
        if ("layout/activity_external_interface_0".equals(tag)) {
          return new ActivityExternalInterfaceBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_external_interface is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKCREATE: {
        if ("layout/activity_feedback_create_0".equals(tag)) {
          return new ActivityFeedbackCreateBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKLIST: {
        if ("layout/activity_feedback_list_0".equals(tag)) {
          return new ActivityFeedbackListBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKVIEW: {
        if ("layout/activity_feedback_view_0".equals(tag)) {
          return new ActivityFeedbackViewBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIND: {
        if ("layout/activity_find_0".equals(tag)) {
          return new ActivityFindBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_find is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDBBSDETAIL: {
        if ("layout/activity_find_bbs_detail_0".equals(tag)) {
          return new ActivityFindBbsDetailBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_bbs_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDNEWSVIEW: {
        if ("layout/activity_find_news_view_0".equals(tag)) {
          return new ActivityFindNewsViewBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_news_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSDEPOSITPRESELL: {
        if ("layout/activity_goods_deposit_presell_0".equals(tag)) {
          return new ActivityGoodsDepositPresellBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_deposit_presell is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSDETAILS: {
        if ("layout/activity_goods_details_0".equals(tag)) {
          return new ActivityGoodsDetailsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSNOTIFY: {
        if ("layout/activity_goods_notify_0".equals(tag)) {
          return new ActivityGoodsNotifyBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSPACKAGE: {
        if ("layout/activity_goods_package_0".equals(tag)) {
          return new ActivityGoodsPackageBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSPRESELL: {
        if ("layout/activity_goods_presell_0".equals(tag)) {
          return new ActivityGoodsPresellBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_presell is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHUODONG: {
        if ("layout/activity_huo_dong_0".equals(tag)) {
          return new ActivityHuoDongBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_huo_dong is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITATION: {
        if ("layout/activity_invitation_0".equals(tag)) {
          return new ActivityInvitationBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICESELECT: {
        if ("layout/activity_invoice_select_0".equals(tag)) {
          return new ActivityInvoiceSelectBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCK: {
        if ("layout/activity_lock_0".equals(tag)) {
          return new ActivityLockBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTERY9GRID: {
        if ("layout/activity_lottery_9_grid_0".equals(tag)) {
          return new ActivityLottery9GridBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_lottery_9_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLUCKROTATEPAN: {
        if ("layout/activity_luck_rotate_pan_0".equals(tag)) {
          return new ActivityLuckRotatePanBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_luck_rotate_pan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTER: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new ActivityMessageCenterBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMISSIONCENTER: {
        if ("layout/activity_mission_center_0".equals(tag)) {
          return new ActivityMissionCenterBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_mission_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMISSIONRULE: {
        if ("layout/activity_mission_rule_0".equals(tag)) {
          return new ActivityMissionRuleBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_mission_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYAFTERSALE: {
        if ("layout/activity_my_aftersale_0".equals(tag)) {
          return new ActivityMyAftersaleBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_aftersale is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOUPON: {
        if ("layout/activity_my_coupon_0".equals(tag)) {
          return new ActivityMyCouponBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYEVALUATION: {
        if ("layout/activity_my_evaluation_0".equals(tag)) {
          return new ActivityMyEvaluationBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFAVORITE: {
        if ("layout/activity_my_favorite_0".equals(tag)) {
          return new ActivityMyFavoriteBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYLOTTERY: {
        if ("layout/activity_my_lottery_0".equals(tag)) {
          return new ActivityMyLotteryBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYLOTTERYRECEIVERINFO: {
        if ("layout/activity_my_lottery_receiver_info_0".equals(tag)) {
          return new ActivityMyLotteryReceiverInfoBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_lottery_receiver_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYORDER: {
        if ("layout/activity_my_order_0".equals(tag)) {
          return new ActivityMyOrderBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPOINT: {
        if ("layout/activity_my_point_0".equals(tag)) {
          return new ActivityMyPointBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPRESELL: {
        if ("layout/activity_my_presell_0".equals(tag)) {
          return new ActivityMyPresellBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_presell is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYRECYCLEORDER: {
        if ("layout/activity_my_recycle_order_0".equals(tag)) {
          return new ActivityMyRecycleOrderBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_recycle_order is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private final ViewDataBinding createFragmentBinding(DataBindingComponent mapper, View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYMYVOUCHER: {
        if ("layout/activity_my_voucher_0".equals(tag)) {
          return new ActivityMyVoucherBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYZBI: {
        if ("layout/activity_my_zbi_0".equals(tag)) {
          return new ActivityMyZbiBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_zbi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRANDORDER: {
        if ("layout/activity_nubia_order_0".equals(tag)) {
          return new ActivityBrandOrderBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_nubia_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFLINESTORES: {
        if ("layout/activity_offline_stores_0".equals(tag)) {
          return new ActivityOfflineStoresBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCANCEL: {
        if ("layout/activity_order_cancel_0".equals(tag)) {
          return new ActivityOrderCancelBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCANCELDETAILS: {
        if ("layout/activity_order_cancel_details_0".equals(tag)) {
          return new ActivityOrderCancelDetailsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_cancel_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILS: {
        if ("layout/activity_order_details_0".equals(tag)) {
          return new ActivityOrderDetailsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDEREVALUATION: {
        if ("layout/activity_order_evaluation_0".equals(tag)) {
          return new ActivityOrderEvaluationBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDEREVALUATIONAPPEND: {
        if ("layout/activity_order_evaluation_append_0".equals(tag)) {
          return new ActivityOrderEvaluationAppendBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_evaluation_append is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERLOGISTICSDETAIL: {
        if ("layout/activity_order_logistics_detail_0".equals(tag)) {
          return new ActivityOrderLogisticsDetailBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_logistics_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAY: {
        if ("layout/activity_pay_0".equals(tag)) {
          return new ActivityPayBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYSUCCESS: {
        if ("layout/activity_paysuccess_0".equals(tag)) {
          return new ActivityPaysuccessBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_paysuccess is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTSCOUPON: {
        if ("layout/activity_points_coupon_0".equals(tag)) {
          return new ActivityPointsCouponBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTSMALL: {
        if ("layout/activity_points_mall_0".equals(tag)) {
          return new ActivityPointsMallBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTSPRODUCTDETAILS: {
        if ("layout/activity_points_product_details_0".equals(tag)) {
          return new ActivityPointsProductDetailsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_product_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROMOTIONDETAIL: {
        if ("layout/activity_promotion_detail_0".equals(tag)) {
          return new ActivityPromotionDetailBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_promotion_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROMOTIONPAGE: {
        if ("layout/activity_promotion_page_0".equals(tag)) {
          return new ActivityPromotionPageBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_promotion_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDEXCHANGE: {
        if ("layout/activity_reward_exchange_0".equals(tag)) {
          return new ActivityRewardExchangeBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDRECORD: {
        if ("layout/activity_reward_record_0".equals(tag)) {
          return new ActivityRewardRecordBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRRX: {
        if ("layout/activity_rrx_0".equals(tag)) {
          return new ActivityRrxBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_rrx is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCRATCHCARD: {
        if ("layout/activity_scratch_card_0".equals(tag)) {
          return new ActivityScratchCardBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_scratch_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCREENSHOOT: {
        if ("layout/activity_screen_shoot_0".equals(tag)) {
          return new ActivityScreenShootBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_shoot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRESULT: {
        if ("layout/activity_search_result_0".equals(tag)) {
          return new ActivitySearchResultBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGHELPCENTER: {
        if ("layout/activity_setting_help_center_0".equals(tag)) {
          return new ActivitySettingHelpCenterBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_help_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGITEMVIEW: {
        if ("layout/activity_setting_item_view_0".equals(tag)) {
          return new ActivitySettingItemViewBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHIPINGZITIADDRESSLIST: {
        if ("layout/activity_shiping_ziti_address_list_0".equals(tag)) {
          return new ActivityShipingZitiAddressListBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_shiping_ziti_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHIPPINGSELECT: {
        if ("layout/activity_shipping_select_0".equals(tag)) {
          return new ActivityShippingSelectBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_shipping_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAFFSUBJECT: {
        if ("layout/activity_staff_subject_0".equals(tag)) {
          return new ActivityStaffSubjectBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_staff_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUGGESTION: {
        if ("layout/activity_suggestion_0".equals(tag)) {
          return new ActivitySuggestionBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRADEIN: {
        if ("layout/activity_trade_in_0".equals(tag)) {
          return new ActivityTradeInBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_trade_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERSELECTLIST: {
        if ("layout/activity_voucher_select_list_0".equals(tag)) {
          return new ActivityVoucherSelectListBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_select_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYZBIUSE: {
        if ("layout/activity_zbi_use_0".equals(tag)) {
          return new ActivityZbiUseBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_zbi_use is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAFTERSALE: {
        if ("layout/fragment_aftersale_0".equals(tag)) {
          return new FragmentAftersaleBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aftersale is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDPHONE: {
        if ("layout/fragment_bind_phone_0".equals(tag)) {
          return new FragmentBindPhoneBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCART: {
        if ("layout/fragment_cart_0".equals(tag)) {
          return new FragmentCartBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new FragmentCategoryBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPON: {
        if ("layout/fragment_coupon_0".equals(tag)) {
          return new FragmentCouponBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIND: {
        if ("layout/fragment_find_0".equals(tag)) {
          return new FragmentFindBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDPWD: {
        if ("layout/fragment_find_pwd_0".equals(tag)) {
          return new FragmentFindPwdBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMESUB: {
        if ("layout/fragment_home_sub_0".equals(tag)) {
          return new FragmentHomeSubBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINSMS: {
        if ("layout/fragment_login_sms_0".equals(tag)) {
          return new FragmentLoginSmsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEPLATFORM: {
        if ("layout/fragment_message_platform_0".equals(tag)) {
          return new FragmentMessagePlatformBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGETRADE: {
        if ("layout/fragment_message_trade_0".equals(tag)) {
          return new FragmentMessageTradeBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_trade is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDER: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private final ViewDataBinding createHomeItemBinding(DataBindingComponent mapper, View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTVOUCHER: {
        if ("layout/fragment_voucher_0".equals(tag)) {
          return new FragmentVoucherBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEACTIVITYADSITEM: {
        if ("layout/home_activityads_item_0".equals(tag)) {
          return new HomeActivityadsItemBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for home_activityads_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFLASHSHOPPING: {
        if ("layout/home_flash_shopping_0".equals(tag)) {
          return new HomeFlashShoppingBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for home_flash_shopping is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFLASHSHOPPINGITEM: {
        if ("layout/home_flash_shopping_item_0".equals(tag)) {
          return new HomeFlashShoppingItemBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for home_flash_shopping_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEIMGCOUPONITEM: {
        if ("layout/home_img_coupon_item_0".equals(tag)) {
          return new HomeImgCouponItemBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for home_img_coupon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEIMGVOUCHERITEM: {
        if ("layout/home_img_voucher_item_0".equals(tag)) {
          return new HomeImgVoucherItemBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for home_img_voucher_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMENAVLABELITEM: {
        if ("layout/home_navlabel_item_0".equals(tag)) {
          return new HomeNavlabelItemBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for home_navlabel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESHOPCOUPONITEM: {
        if ("layout/home_shop_coupon_item_0".equals(tag)) {
          return new HomeShopCouponItemBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for home_shop_coupon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEVOUCHERITEM: {
        if ("layout/home_voucher_item_0".equals(tag)) {
          return new HomeVoucherItemBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for home_voucher_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESS: {
        if ("layout/item_address_0".equals(tag)) {
          return new ItemAddressBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAFTERSALE: {
        if ("layout/item_aftersale_0".equals(tag)) {
          return new ItemAftersaleBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_aftersale is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAFTERSALEPRODUCT: {
        if ("layout/item_aftersale_product_0".equals(tag)) {
          return new ItemAftersaleProductBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_aftersale_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAFTERSALEPRODUCTGIFT: {
        if ("layout/item_aftersale_product_gift_0".equals(tag)) {
          return new ItemAftersaleProductGiftBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_aftersale_product_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAFTERSALEPRODUCTSERVICE: {
        if ("layout/item_aftersale_product_service_0".equals(tag)) {
          return new ItemAftersaleProductServiceBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_aftersale_product_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLCOMMENT: {
        if ("layout/item_all_comment_0".equals(tag)) {
          return new ItemAllCommentBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_all_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTINVALIDPRODUCTLIST: {
        if ("layout/item_cart_invalid_product_list_0".equals(tag)) {
          return new ItemCartInvalidProductListBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_invalid_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTSHOP: {
        if ("layout/item_cart_shop_0".equals(tag)) {
          return new ItemCartShopBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTSHOPPRODUCT: {
        if ("layout/item_cart_shop_product_0".equals(tag)) {
          return new ItemCartShopProductBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_shop_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTSHOPPRODUCTGIFT: {
        if ("layout/item_cart_shop_product_gift_0".equals(tag)) {
          return new ItemCartShopProductGiftBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_shop_product_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTSHOPPRODUCTSERVICE: {
        if ("layout/item_cart_shop_product_service_0".equals(tag)) {
          return new ItemCartShopProductServiceBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_shop_product_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTVALIDEPRODUCTITEM: {
        if ("layout/item_cart_valide_product_item_0".equals(tag)) {
          return new ItemCartValideProductItemBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_valide_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTCARTDATAITEMSERVICE: {
        if ("layout/item_checkout_cart_data_item_service_0".equals(tag)) {
          return new ItemCheckoutCartDataItemServiceBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_cart_data_item_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTPIC: {
        if ("layout/item_comment_pic_0".equals(tag)) {
          return new ItemCommentPicBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPON: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new ItemCouponBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONBATCH: {
        if ("layout/item_coupon_batch_0".equals(tag)) {
          return new ItemCouponBatchBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_batch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONMINE: {
        if ("layout/item_coupon_mine_0".equals(tag)) {
          return new ItemCouponMineBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONPRODUCT: {
        if ("layout/item_coupon_product_0".equals(tag)) {
          return new ItemCouponProductBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVALUATIONAPPENDRATEPIC: {
        if ("layout/item_evaluation_append_rate_pic_0".equals(tag)) {
          return new ItemEvaluationAppendRatePicBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_evaluation_append_rate_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVALUATIONRATEPIC: {
        if ("layout/item_evaluation_rate_pic_0".equals(tag)) {
          return new ItemEvaluationRatePicBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_evaluation_rate_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITE: {
        if ("layout/item_favorite_0".equals(tag)) {
          return new ItemFavoriteBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACK: {
        if ("layout/item_feedback_0".equals(tag)) {
          return new ItemFeedbackBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIND: {
        if ("layout/item_find_0".equals(tag)) {
          return new ItemFindBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDBBS: {
        if ("layout/item_find_bbs_0".equals(tag)) {
          return new ItemFindBbsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_bbs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDBBSCOMMENT: {
        if ("layout/item_find_bbs_comment_0".equals(tag)) {
          return new ItemFindBbsCommentBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_bbs_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDBBSCOMMENTINFO: {
        if ("layout/item_find_bbs_comment_info_0".equals(tag)) {
          return new ItemFindBbsCommentInfoBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_bbs_comment_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDBBSCOMMENTREPLY: {
        if ("layout/item_find_bbs_comment_reply_0".equals(tag)) {
          return new ItemFindBbsCommentReplyBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_bbs_comment_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDBBSDETAILINFO: {
        if ("layout/item_find_bbs_detail_info_0".equals(tag)) {
          return new ItemFindBbsDetailInfoBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_bbs_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDBBSDETAILPIC: {
        if ("layout/item_find_bbs_detail_pic_0".equals(tag)) {
          return new ItemFindBbsDetailPicBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_bbs_detail_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDBBSNOCOMMENTINFO: {
        if ("layout/item_find_bbs_no_comment_info_0".equals(tag)) {
          return new ItemFindBbsNoCommentInfoBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_bbs_no_comment_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDBBSPIC: {
        if ("layout/item_find_bbs_pic_0".equals(tag)) {
          return new ItemFindBbsPicBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_bbs_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDHEADER: {
        if ("layout/item_find_header_0".equals(tag)) {
          return new ItemFindHeaderBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDHEADERNODE: {
        if ("layout/item_find_header_node_0".equals(tag)) {
          return new ItemFindHeaderNodeBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_header_node is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHUODONG: {
        if ("layout/item_huodong_0".equals(tag)) {
          return new ItemHuodongBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_huodong is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHUODONGHEADER: {
        if ("layout/item_huodong_header_0".equals(tag)) {
          return new ItemHuodongHeaderBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_huodong_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOTTERYRECORD: {
        if ("layout/item_lottery_record_0".equals(tag)) {
          return new ItemLotteryRecordBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_lottery_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLUCKROTATEPANRECORD: {
        if ("layout/item_luck_rotate_pan_record_0".equals(tag)) {
          return new ItemLuckRotatePanRecordBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_luck_rotate_pan_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEPLATFORM: {
        if ("layout/item_message_platform_0".equals(tag)) {
          return new ItemMessagePlatformBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_message_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGETRADE: {
        if ("layout/item_message_trade_0".equals(tag)) {
          return new ItemMessageTradeBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_message_trade is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMISSION: {
        if ("layout/item_mission_0".equals(tag)) {
          return new ItemMissionBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_mission is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYAFTERSALE: {
        if ("layout/item_my_aftersale_0".equals(tag)) {
          return new ItemMyAftersaleBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_my_aftersale is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private final ViewDataBinding createOrderItemBinding(DataBindingComponent mapper, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ITEMMYEVALUATION: {
        if ("layout/item_my_evaluation_0".equals(tag)) {
          return new ItemMyEvaluationBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_my_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYFUNCTION: {
        if ("layout/item_my_function_0".equals(tag)) {
          return new ItemMyFunctionBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_my_function is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYLOTTERY: {
        if ("layout/item_my_lottery_0".equals(tag)) {
          return new ItemMyLotteryBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_my_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYPRESELLPRODUCT: {
        if ("layout/item_my_presell_product_0".equals(tag)) {
          return new ItemMyPresellProductBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_my_presell_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYRECYCLEORDER: {
        if ("layout/item_my_recycle_order_0".equals(tag)) {
          return new ItemMyRecycleOrderBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_my_recycle_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYZBI: {
        if ("layout/item_my_zbi_0".equals(tag)) {
          return new ItemMyZbiBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_my_zbi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDORDER: {
        if ("layout/item_nubia_order_0".equals(tag)) {
          return new ItemBrandOrderBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_nubia_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDORDERPRODUCT: {
        if ("layout/item_nubia_order_product_0".equals(tag)) {
          return new ItemBrandOrderProductBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_nubia_order_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFLINESTORE: {
        if ("layout/item_offline_store_0".equals(tag)) {
          return new ItemOfflineStoreBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_offline_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new ItemOrderBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERCANCELHISTORY: {
        if ("layout/item_order_cancel_history_0".equals(tag)) {
          return new ItemOrderCancelHistoryBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_cancel_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERCANCELREASON: {
        if ("layout/item_order_cancel_reason_0".equals(tag)) {
          return new ItemOrderCancelReasonBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_cancel_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERCANCELREASONOTHER: {
        if ("layout/item_order_cancel_reason_other_0".equals(tag)) {
          return new ItemOrderCancelReasonOtherBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_cancel_reason_other is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILSPRODUCT: {
        if ("layout/item_order_details_product_0".equals(tag)) {
          return new ItemOrderDetailsProductBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_details_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILSPRODUCTGIFT: {
        if ("layout/item_order_details_product_gift_0".equals(tag)) {
          return new ItemOrderDetailsProductGiftBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_details_product_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILSPRODUCTSERVICE: {
        if ("layout/item_order_details_product_service_0".equals(tag)) {
          return new ItemOrderDetailsProductServiceBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_details_product_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERLOGISTICS: {
        if ("layout/item_order_logistics_0".equals(tag)) {
          return new ItemOrderLogisticsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_logistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERPRODUCT: {
        if ("layout/item_order_product_0".equals(tag)) {
          return new ItemOrderProductBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERPRODUCTGIFT: {
        if ("layout/item_order_product_gift_0".equals(tag)) {
          return new ItemOrderProductGiftBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERPRODUCTSERVICE: {
        if ("layout/item_order_product_service_0".equals(tag)) {
          return new ItemOrderProductServiceBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYTYPE: {
        if ("layout/item_pay_type_0".equals(tag)) {
          return new ItemPayTypeBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOINT: {
        if ("layout/item_point_0".equals(tag)) {
          return new ItemPointBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONDETAILPRODUCT: {
        if ("layout/item_promotion_detail_product_0".equals(tag)) {
          return new ItemPromotionDetailProductBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_detail_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDRECORD: {
        if ("layout/item_reward_record_0".equals(tag)) {
          return new ItemRewardRecordBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTGRID: {
        if ("layout/item_search_result_grid_0".equals(tag)) {
          return new ItemSearchResultGridBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTLINEAR: {
        if ("layout/item_search_result_linear_0".equals(tag)) {
          return new ItemSearchResultLinearBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_linear is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGHELPCENTER: {
        if ("layout/item_setting_help_center_0".equals(tag)) {
          return new ItemSettingHelpCenterBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_help_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOUCHER: {
        if ("layout/item_voucher_0".equals(tag)) {
          return new ItemVoucherBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOUCHERMINE: {
        if ("layout/item_voucher_mine_0".equals(tag)) {
          return new ItemVoucherMineBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMZITIADDRESS: {
        if ("layout/item_ziti_address_0".equals(tag)) {
          return new ItemZitiAddressBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_ziti_address is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSCOUPONITEM: {
        if ("layout/points_coupon_item_0".equals(tag)) {
          return new PointsCouponItemBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for points_coupon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSCOUPONUSEPRODUCTITEM: {
        if ("layout/points_coupon_use_product_item_0".equals(tag)) {
          return new PointsCouponUseProductItemBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for points_coupon_use_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSITEMADDRESS: {
        if ("layout/points_item_address_0".equals(tag)) {
          return new PointsItemAddressBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for points_item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSPRODUCTITEM: {
        if ("layout/points_product_item_0".equals(tag)) {
          return new PointsProductItemBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for points_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSPRODUCTSKUITEM: {
        if ("layout/points_product_sku_item_0".equals(tag)) {
          return new PointsProductSkuItemBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for points_product_sku_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return DataKeys.keys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each factory method covers a block of 50 local codes.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createActivityBinding(mapper, view, localizedLayoutId, tag);
        }
        case 1: {
          return createFragmentBinding(mapper, view, localizedLayoutId, tag);
        }
        case 2: {
          return createHomeItemBinding(mapper, view, localizedLayoutId, tag);
        }
        case 3: {
          return createOrderItemBinding(mapper, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutCodes.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
