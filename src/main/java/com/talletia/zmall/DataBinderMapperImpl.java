/*
 * Resolves a compiled layout resource id, or the tag string on a layout's root view, to the
 * ViewDataBinding class that binds that layout, for the Android data binding runtime. A static
 * block fills two tables once. layoutCodes turns a resource id into a local code from 1 to 185,
 * and tagIds turns a root tag such as "layout/activity_about_0" back into the resource id.
 * getDataBinder looks up the code, requires the root view to carry a tag, and picks one of four
 * factory methods by the block of fifty codes the value falls in. That factory matches the tag
 * string exactly and constructs the binding. Unknown layouts give null or 0, and
 * collectDependencies names three library mappers that a merged lookup can consult next.
 */
package com.talletia.zmall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AboutBinding2;
import app.databinding.AddressAddBinding;
import app.databinding.AddressListBinding2;
import app.databinding.AftersaleComplaintBinding2;
import app.databinding.AftersaleDetailsBinding2;
import app.databinding.AftersaleReturnBinding2;
import app.databinding.AftersaleSubmitBinding;
import app.databinding.AihuishouBinding2;
import app.databinding.AllCommentBinding3;
import app.databinding.ButtonPanelBinding;
import app.databinding.NubiaOrderBinding;
import app.databinding.CancelAccountBinding;
import app.databinding.CartBinding4;
import app.databinding.CheckoutDetailsActivityBinding;
import app.databinding.ConsultWebViewBinding;
import app.databinding.CouponBatchBinding2;
import app.databinding.CouponDetailsBindingImpl;
import app.databinding.CouponSelectBinding;
import app.databinding.CustomerServiceBinding2;
import app.databinding.SettingsSwitchBindingImpl;
import app.databinding.ItemLayoutBindingImpl;
import app.databinding.FormBinding;
import app.databinding.FeedbackListBinding2;
import app.databinding.FragmentRoundImageBindingImpl;
import app.databinding.FindBbsDetailBinding8;
import app.databinding.FindActivityBindingImpl;
import app.databinding.FindNewsViewBindingImpl;
import app.databinding.GoodsDepositPresellBinding;
import app.databinding.GoodsDetailsBinding;
import app.databinding.GoodsNotifyBindingImpl;
import app.databinding.GoodsPackageBinding2;
import app.databinding.GoodsPresellBinding2;
import app.databinding.HuodongBinding3;
import app.databinding.ActivityInvitationBindingImpl;
import app.databinding.InvoiceSelectBinding2;
import app.databinding.LockPatternBinding2;
import app.databinding.ActivityLottery9GridBindingImpl;
import app.databinding.LuckRotatePanBinding3;
import app.databinding.MessageCenterActivityBindingImpl;
import app.databinding.MissionCenterBindingImpl;
import app.databinding.MissionRuleBinding;
import app.databinding.MyAftersaleBinding2;
import app.databinding.MyCouponBindingImpl;
import app.databinding.MyEvaluationBinding2;
import app.databinding.MyFavoriteBinding2;
import app.databinding.MyLotteryBinding2;
import app.databinding.ActivityMyLotteryReceiverInfoBindingImpl;
import app.databinding.MyOrderBinding3;
import app.databinding.MyPointActivityBinding;
import app.databinding.ActivityMyPresellBindingImpl;
import app.databinding.MyRecycleOrderBinding;
import app.databinding.MyVoucherActivityBindingImpl;
import app.databinding.MyZbiBindingImpl;
import app.databinding.OfflineStoresBinding2;
import app.databinding.OrderCancelActivityBinding;
import app.databinding.OrderCancelDetailsBinding2;
import app.databinding.ActivityOrderDetailsBinding;
import app.databinding.OrderEvaluationAppendBinding2;
import app.databinding.ActivityOrderEvaluationBindingImpl;
import app.databinding.OrderLogisticsBinding2;
import app.databinding.PayActivityBinding;
import app.databinding.PaySuccessBinding2;
import app.databinding.WebDetailBinding;
import app.databinding.NubiaOrderBinding4;
import app.databinding.PointsProductDetailsBindingImpl;
import app.databinding.PromotionDetailBinding;
import app.databinding.UserInfoBinding;
import app.databinding.RewardExchangeActivityBinding;
import app.databinding.RewardRecordBindingImpl;
import app.databinding.ContentBinding;
import app.databinding.ScratchCardBinding2;
import app.databinding.ViewPagerLayoutBindingImpl;
import app.databinding.SearchBinding2;
import app.databinding.SearchResultActivityBinding;
import app.databinding.SettingHelpCenterBinding3;
import app.databinding.SettingItemBinding;
import app.databinding.SettingsBinding;
import app.databinding.ShippingZitiAddressBinding2;
import app.databinding.ShippingSelectBinding;
import app.databinding.StaffSubjectBinding2;
import app.databinding.SuggestionActivityBinding;
import app.databinding.TradeInBindingImpl;
import app.databinding.VoucherSelectListBinding2;
import app.databinding.WebViewBinding2;
import app.databinding.ZbiUseBindingImpl;
import app.databinding.AfterSaleBinding2;
import app.databinding.BindPhoneBindingImpl;
import app.databinding.CartBinding3;
import app.databinding.CategoryFragmentBinding;
import app.databinding.CouponListBinding;
import app.databinding.FindFragmentBinding3;
import app.databinding.FindPwdFragmentBinding;
import app.databinding.HomeTabBinding;
import app.databinding.RefreshListFragmentBinding;
import app.databinding.LoginSmsBindingImpl;
import app.databinding.MessagePlatformBinding4;
import app.databinding.MessageTradeFragmentBinding;
import app.databinding.MyFragmentBindingImpl;
import app.databinding.OrderBinding2;
import app.databinding.RegisterBindingImpl;
import app.databinding.VoucherFragmentBinding;
import app.databinding.SingleImageBinding;
import app.databinding.CommonBindingImpl;
import app.databinding.ItemSlantedBinding;
import app.databinding.ImageStripBinding;
import app.databinding.ImageStripBinding2;
import app.databinding.ItemCardBinding;
import app.databinding.VideoControlsBindingImpl;
import app.databinding.TitleLabelBinding;
import app.databinding.InfoHeaderBinding;
import app.databinding.AfterSaleItemBinding;
import app.databinding.AftersaleSubmitBinding3;
import app.databinding.AftersaleGiftItemBinding;
import app.databinding.AftersaleSubmitBinding5;
import app.databinding.AllCommentBinding4;
import app.databinding.NubiaOrderBinding2;
import app.databinding.OrderItemBinding;
import app.databinding.CartItemBinding5;
import app.databinding.CartItemBinding6;
import app.databinding.CartBinding;
import app.databinding.CartItemBinding;
import app.databinding.CartFragmentBinding2;
import app.databinding.CartItemBinding3;
import app.databinding.CartItemBinding4;
import app.databinding.CommentHeaderBinding;
import app.databinding.CouponBatchBindingImpl;
import app.databinding.CouponItemBinding;
import app.databinding.CouponItemBinding2;
import app.databinding.CouponDetailsBinding2;
import app.databinding.MyEvaluationBinding5;
import app.databinding.EvaluationBinding;
import app.databinding.FavoriteItemBinding;
import app.databinding.FeedbackItemBinding;
import app.databinding.FindItemBinding;
import app.databinding.FindBbsDetailBinding2;
import app.databinding.FindBbsDetailBinding4;
import app.databinding.FindBbsDetailBinding6;
import app.databinding.BbsDetailBinding;
import app.databinding.FindBbsDetailBindingImpl;
//BIND-OUT[item_find_bbs_no_comment_info] import databinding.ItemFindBbsNoCommentInfoBindingImpl;
import app.databinding.FindItemBinding2;
import app.databinding.FindBinding2;
import app.databinding.FindBinding3;
import app.databinding.FindBinding4;
import app.databinding.HuodongActivityBinding2;
import app.databinding.HuodongBinding;
import app.databinding.LotteryGridItemBinding;
import app.databinding.LuckRotatePanBinding2;
import app.databinding.MessagePlatformBinding2;
import app.databinding.MessageTradeBinding2;
import app.databinding.ItemIconTitleBinding;
import app.databinding.AfterSaleFragmentBindingImpl;
import app.databinding.MyEvaluationBinding4;
import app.databinding.HeaderBinding;
import app.databinding.MyLotteryActivityBinding;
import app.databinding.MyPresellBinding2;
import app.databinding.OrderItemBinding2;
import app.databinding.MyZbiActivityBinding;
import app.databinding.OfflineStoresBinding4;
import app.databinding.OrderFragmentBinding2;
import app.databinding.OrderCancelDetailsBinding4;
import app.databinding.OrderCancelBinding3;
import app.databinding.OrderCancelBinding4;
import app.databinding.OrderDetailsBindingImpl;
import app.databinding.OrderDetailBinding;
import app.databinding.OrderDetailsActivityBinding;
import app.databinding.OrderLogisticsDetailBinding;
import app.databinding.OrderFragmentBinding4;
import app.databinding.OrderFragmentBinding6;
import app.databinding.OrderFragmentBinding;
import app.databinding.PayMethodBinding;
import app.databinding.MyPointBinding2;
import app.databinding.PromotionItemBinding;
import app.databinding.RewardRecordBindingImpl2;
import app.databinding.SearchResultBinding3;
import app.databinding.SettingHelpCenterBindingImpl;
import app.databinding.VoucherBinding;
import databinding.ItemVoucherMineBindingImpl;
import app.databinding.ShippingZitiAddressListBinding;
import app.databinding.CardItemBinding2;
import databinding.PointsCouponUseProductItemBindingImpl;
import app.databinding.ItemCheckBinding;
import app.databinding.ListCardBinding;
import app.databinding.ItemSelectBinding;

/**
 * Extends the data binding library's DataBinderMapper, so each override below is called by the
 * library rather than by app code. All lookup state lives in static fields that are filled once
 * during class initialization and only read afterwards. The instance itself holds no fields, so
 * every instance answers identically, and the four private factory methods need nothing beyond
 * their arguments and the static constants.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nested holder class: Java initializes it on first access, and only convertBrIdToString touches
   * it. Loading DataBinderMapperImpl therefore does not build this small table until a BR id first
   * has to be turned into a name.
   */
  private static class DataKeys {
    /**
     * Capacity 3 matches the three ids put in the static block below, so the SparseArray does not
     * have to grow while it is being filled.
     */
    static final SparseArray<String> keys = new SparseArray<String>(3);
    static {
      // Id 0 with the name "_all" is the data binding library's id for a change that affects every
      // bound property rather than a single variable.
      keys.put(0, "_all");
      // Ids 1 and 2 are the BR ids under which generated bindings set the layout variables named
      // item and vm. convertBrIdToString returns exactly these strings for those ids.
      keys.put(1, "item");
      keys.put(2, "vm");
    }
  }

  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 or less as an unknown layout. Codes are dense and ordered so that (code
   * - 1) / 50 picks the factory method. For example, code 1 gives (1 - 1) / 50 = 0 and is handled
   * by createActivityBinding. The numeric values only have to agree with the case labels and the
   * static block, which all use these constants, but the block boundaries at 50, 100 and 150
   * decide which factory must hold each case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDRESSADD = 2;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 3;

  private static final int LAYOUT_ACTIVITYAFTERSALECOMPLAINT = 4;

  private static final int LAYOUT_ACTIVITYAFTERSALEDETAILS = 5;

  private static final int LAYOUT_ACTIVITYAFTERSALERETURN = 6;

  private static final int LAYOUT_ACTIVITYAFTERSALESUBMIT = 7;

  private static final int LAYOUT_ACTIVITYAIHUISHOU = 8;

  private static final int LAYOUT_ACTIVITYALLCOMMENT = 9;

  /**
   * The static block pairs code 10 with R.layout.activity_authorized_login, while
   * createActivityBinding constructs ButtonPanelBinding for it. When changing how this layout
   * binds, follow the case for this code, not a class name that resembles the layout name.
   */
  private static final int LAYOUT_ACTIVITYAUTHORIZEDLOGIN = 10;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNT = 11;

  private static final int LAYOUT_ACTIVITYCART = 12;

  private static final int LAYOUT_ACTIVITYCHECKOUTDETAILS = 13;

  private static final int LAYOUT_ACTIVITYCONSULTWEBVIEW = 14;

  private static final int LAYOUT_ACTIVITYCOUPONBATCH = 15;

  private static final int LAYOUT_ACTIVITYCOUPONDETAILS = 16;

  private static final int LAYOUT_ACTIVITYCOUPONSELECTLIST = 17;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 18;

  /**
   * Code 19's case constructs SettingsSwitchBindingImpl and code 20's case constructs
   * ItemLayoutBindingImpl. As with several other codes, the binding class name does not echo the
   * layout name, so the switch case is the only reliable link between them.
   */
  private static final int LAYOUT_ACTIVITYEMODE = 19;

  private static final int LAYOUT_ACTIVITYEXTERNALINTERFACE = 20;

  private static final int LAYOUT_ACTIVITYFEEDBACKCREATE = 21;

  private static final int LAYOUT_ACTIVITYFEEDBACKLIST = 22;

  /**
   * Code 23's layout, activity_feedback_view, is bound by FragmentRoundImageBindingImpl according
   * to its case in createActivityBinding. Treat the case as the authority over the name.
   */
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

  /**
   * Code 50 is the last value of the first block. (50 - 1) / 50 = 49 / 50 = 0 in integer division,
   * so it is still handled by createActivityBinding.
   */
  private static final int LAYOUT_ACTIVITYMYRECYCLEORDER = 50;

  /**
   * Code 51 opens the second block. (51 - 1) / 50 = 1 routes it to createFragmentBinding, although
   * its layout is an activity layout. A code's block, not its layout prefix, decides which factory
   * method must contain its case.
   */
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

  /**
   * Code 63's case constructs WebDetailBinding, and code 67's case constructs UserInfoBinding.
   * Both live in createFragmentBinding because 63 and 67 fall in the range 51 to 100.
   */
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

  /**
   * Code 85 is the last activity layout. (85 - 1) / 50 = 1, so it shares createFragmentBinding
   * with codes 51 to 84.
   */
  private static final int LAYOUT_ACTIVITYZBIUSE = 85;

  /**
   * Fragment layouts begin at 86, still inside the second block. (86 - 1) / 50 = 1, so fragments
   * 86 to 100 sit in the same switch as activity codes 51 to 85.
   */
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

  /**
   * Code 100 closes the second block. (100 - 1) / 50 = 99 / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTREGISTER = 100;

  /**
   * Code 101 opens the third block. (101 - 1) / 50 = 2, so fragment_voucher is built in
   * createHomeItemBinding and not beside the other fragment layouts in createFragmentBinding.
   */
  private static final int LAYOUT_FRAGMENTVOUCHER = 101;

  /**
   * Codes 102 to 109 are the home_ layouts. All of them compute block 2, (102 - 1) / 50 = 2 and
   * (109 - 1) / 50 = 2, and are served by createHomeItemBinding.
   */
  private static final int LAYOUT_HOMEACTIVITYADSITEM = 102;

  private static final int LAYOUT_HOMEFLASHSHOPPING = 103;

  private static final int LAYOUT_HOMEFLASHSHOPPINGITEM = 104;

  private static final int LAYOUT_HOMEIMGCOUPONITEM = 105;

  private static final int LAYOUT_HOMEIMGVOUCHERITEM = 106;

  private static final int LAYOUT_HOMENAVLABELITEM = 107;

  private static final int LAYOUT_HOMESHOPCOUPONITEM = 108;

  private static final int LAYOUT_HOMEVOUCHERITEM = 109;

  /**
   * Item layouts start at code 110 and continue through 180. They span two factory blocks: 110 to
   * 150 compute 2 and 151 to 180 compute 3.
   */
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

  /**
   * Code 150 closes the third block. (150 - 1) / 50 = 149 / 50 = 2, so item_my_aftersale is the
   * last case in createHomeItemBinding.
   */
  private static final int LAYOUT_ITEMMYAFTERSALE = 150;

  /**
   * Code 151 opens the fourth and last block. (151 - 1) / 50 = 3 selects createOrderItemBinding
   * for this and every later code.
   */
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

  /**
   * Codes 181 to 185 are the points_ layouts. Each computes block 3, for example (181 - 1) / 50 =
   * 3, and is served by createOrderItemBinding.
   */
  private static final int LAYOUT_POINTSCOUPONITEM = 181;

  private static final int LAYOUT_POINTSCOUPONUSEPRODUCTITEM = 182;

  private static final int LAYOUT_POINTSITEMADDRESS = 183;

  private static final int LAYOUT_POINTSPRODUCTITEM = 184;

  /**
   * 185 is the highest code, and (185 - 1) / 50 = 3. A new code from 186 to 200 would still
   * compute 3 and need a case in createOrderItemBinding. Code 201 would compute 4, which the
   * switch in getDataBinder has no case for, so such a layout would reach the final return null.
   * The table capacities of 185 also follow this count.
   */
  private static final int LAYOUT_POINTSPRODUCTSKUITEM = 185;

  // Maps layout resource ids to the local codes used by the binding factories below.
  private static final SparseIntArray layoutCodes = new SparseIntArray(185);

  // Maps the root tags ("layout/<name>_0") to layout resource ids, for DataBindingUtil.bind(View).
  private static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(185);

  static {
    // Each layout is registered twice. layoutCodes keys the compiled resource id to its local code
    // for getDataBinder. tagIds keys the root-view tag string to the same resource id for
    // getLayoutId. The tag is "layout/" plus the layout name plus "_0", and the factory case
    // compares that literal again. The three spellings here and in the case must match, or binding
    // throws IllegalArgumentException or getLayoutId returns 0.
    layoutCodes.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    // Example round trip: getLayoutId("layout/activity_about_0") returns R.layout.activity_about.
    // Passing that id to getDataBinder finds code 1, which selects block 0 and the activity_about
    // case.
    tagIds.put("layout/activity_about_0", R.layout.activity_about);
    layoutCodes.put(R.layout.activity_address_add, LAYOUT_ACTIVITYADDRESSADD);
    tagIds.put("layout/activity_address_add_0", R.layout.activity_address_add);
    layoutCodes.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    tagIds.put("layout/activity_address_list_0", R.layout.activity_address_list);
    layoutCodes.put(R.layout.activity_aftersale_complaint, LAYOUT_ACTIVITYAFTERSALECOMPLAINT);
    tagIds.put("layout/activity_aftersale_complaint_0", R.layout.activity_aftersale_complaint);
    layoutCodes.put(R.layout.activity_aftersale_details, LAYOUT_ACTIVITYAFTERSALEDETAILS);
    tagIds.put("layout/activity_aftersale_details_0", R.layout.activity_aftersale_details);
    layoutCodes.put(R.layout.activity_aftersale_return, LAYOUT_ACTIVITYAFTERSALERETURN);
    tagIds.put("layout/activity_aftersale_return_0", R.layout.activity_aftersale_return);
    layoutCodes.put(R.layout.activity_aftersale_submit, LAYOUT_ACTIVITYAFTERSALESUBMIT);
    tagIds.put("layout/activity_aftersale_submit_0", R.layout.activity_aftersale_submit);
    layoutCodes.put(R.layout.activity_aihuishou, LAYOUT_ACTIVITYAIHUISHOU);
    tagIds.put("layout/activity_aihuishou_0", R.layout.activity_aihuishou);
    layoutCodes.put(R.layout.activity_all_comment, LAYOUT_ACTIVITYALLCOMMENT);
    tagIds.put("layout/activity_all_comment_0", R.layout.activity_all_comment);
    layoutCodes.put(R.layout.activity_authorized_login, LAYOUT_ACTIVITYAUTHORIZEDLOGIN);
    tagIds.put("layout/activity_authorized_login_0", R.layout.activity_authorized_login);
    layoutCodes.put(R.layout.activity_cancel_account, LAYOUT_ACTIVITYCANCELACCOUNT);
    tagIds.put("layout/activity_cancel_account_0", R.layout.activity_cancel_account);
    // activity_cart maps to code 12. (12 - 1) / 50 = 0, so its binding, CartBinding4, is built in
    // createActivityBinding.
    layoutCodes.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    tagIds.put("layout/activity_cart_0", R.layout.activity_cart);
    layoutCodes.put(R.layout.activity_checkout_details, LAYOUT_ACTIVITYCHECKOUTDETAILS);
    tagIds.put("layout/activity_checkout_details_0", R.layout.activity_checkout_details);
    layoutCodes.put(R.layout.activity_consult_webview, LAYOUT_ACTIVITYCONSULTWEBVIEW);
    tagIds.put("layout/activity_consult_webview_0", R.layout.activity_consult_webview);
    layoutCodes.put(R.layout.activity_coupon_batch, LAYOUT_ACTIVITYCOUPONBATCH);
    tagIds.put("layout/activity_coupon_batch_0", R.layout.activity_coupon_batch);
    layoutCodes.put(R.layout.activity_coupon_details, LAYOUT_ACTIVITYCOUPONDETAILS);
    tagIds.put("layout/activity_coupon_details_0", R.layout.activity_coupon_details);
    layoutCodes.put(R.layout.activity_coupon_select_list, LAYOUT_ACTIVITYCOUPONSELECTLIST);
    tagIds.put("layout/activity_coupon_select_list_0", R.layout.activity_coupon_select_list);
    layoutCodes.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    tagIds.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
    layoutCodes.put(R.layout.activity_emode, LAYOUT_ACTIVITYEMODE);
    tagIds.put("layout/activity_emode_0", R.layout.activity_emode);
    layoutCodes.put(R.layout.activity_external_interface, LAYOUT_ACTIVITYEXTERNALINTERFACE);
    tagIds.put("layout/activity_external_interface_0", R.layout.activity_external_interface);
    layoutCodes.put(R.layout.activity_feedback_create, LAYOUT_ACTIVITYFEEDBACKCREATE);
    tagIds.put("layout/activity_feedback_create_0", R.layout.activity_feedback_create);
    layoutCodes.put(R.layout.activity_feedback_list, LAYOUT_ACTIVITYFEEDBACKLIST);
    tagIds.put("layout/activity_feedback_list_0", R.layout.activity_feedback_list);
    layoutCodes.put(R.layout.activity_feedback_view, LAYOUT_ACTIVITYFEEDBACKVIEW);
    tagIds.put("layout/activity_feedback_view_0", R.layout.activity_feedback_view);
    layoutCodes.put(R.layout.activity_find, LAYOUT_ACTIVITYFIND);
    tagIds.put("layout/activity_find_0", R.layout.activity_find);
    // Code 25 for activity_find_bbs_detail is separate from the item_find_bbs_* codes 133 to 140.
    // Each has its own tag and binding class, even where the class names share a prefix.
    layoutCodes.put(R.layout.activity_find_bbs_detail, LAYOUT_ACTIVITYFINDBBSDETAIL);
    tagIds.put("layout/activity_find_bbs_detail_0", R.layout.activity_find_bbs_detail);
    layoutCodes.put(R.layout.activity_find_news_view, LAYOUT_ACTIVITYFINDNEWSVIEW);
    tagIds.put("layout/activity_find_news_view_0", R.layout.activity_find_news_view);
    layoutCodes.put(R.layout.activity_goods_deposit_presell, LAYOUT_ACTIVITYGOODSDEPOSITPRESELL);
    tagIds.put("layout/activity_goods_deposit_presell_0", R.layout.activity_goods_deposit_presell);
    layoutCodes.put(R.layout.activity_goods_details, LAYOUT_ACTIVITYGOODSDETAILS);
    tagIds.put("layout/activity_goods_details_0", R.layout.activity_goods_details);
    layoutCodes.put(R.layout.activity_goods_notify, LAYOUT_ACTIVITYGOODSNOTIFY);
    tagIds.put("layout/activity_goods_notify_0", R.layout.activity_goods_notify);
    layoutCodes.put(R.layout.activity_goods_package, LAYOUT_ACTIVITYGOODSPACKAGE);
    tagIds.put("layout/activity_goods_package_0", R.layout.activity_goods_package);
    layoutCodes.put(R.layout.activity_goods_presell, LAYOUT_ACTIVITYGOODSPRESELL);
    tagIds.put("layout/activity_goods_presell_0", R.layout.activity_goods_presell);
    layoutCodes.put(R.layout.activity_huo_dong, LAYOUT_ACTIVITYHUODONG);
    tagIds.put("layout/activity_huo_dong_0", R.layout.activity_huo_dong);
    layoutCodes.put(R.layout.activity_invitation, LAYOUT_ACTIVITYINVITATION);
    tagIds.put("layout/activity_invitation_0", R.layout.activity_invitation);
    layoutCodes.put(R.layout.activity_invoice_select, LAYOUT_ACTIVITYINVOICESELECT);
    tagIds.put("layout/activity_invoice_select_0", R.layout.activity_invoice_select);
    layoutCodes.put(R.layout.activity_lock, LAYOUT_ACTIVITYLOCK);
    tagIds.put("layout/activity_lock_0", R.layout.activity_lock);
    layoutCodes.put(R.layout.activity_lottery_9_grid, LAYOUT_ACTIVITYLOTTERY9GRID);
    tagIds.put("layout/activity_lottery_9_grid_0", R.layout.activity_lottery_9_grid);
    layoutCodes.put(R.layout.activity_luck_rotate_pan, LAYOUT_ACTIVITYLUCKROTATEPAN);
    tagIds.put("layout/activity_luck_rotate_pan_0", R.layout.activity_luck_rotate_pan);
    layoutCodes.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    tagIds.put("layout/activity_message_center_0", R.layout.activity_message_center);
    layoutCodes.put(R.layout.activity_mission_center, LAYOUT_ACTIVITYMISSIONCENTER);
    tagIds.put("layout/activity_mission_center_0", R.layout.activity_mission_center);
    layoutCodes.put(R.layout.activity_mission_rule, LAYOUT_ACTIVITYMISSIONRULE);
    tagIds.put("layout/activity_mission_rule_0", R.layout.activity_mission_rule);
    layoutCodes.put(R.layout.activity_my_aftersale, LAYOUT_ACTIVITYMYAFTERSALE);
    tagIds.put("layout/activity_my_aftersale_0", R.layout.activity_my_aftersale);
    layoutCodes.put(R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    tagIds.put("layout/activity_my_coupon_0", R.layout.activity_my_coupon);
    layoutCodes.put(R.layout.activity_my_evaluation, LAYOUT_ACTIVITYMYEVALUATION);
    tagIds.put("layout/activity_my_evaluation_0", R.layout.activity_my_evaluation);
    layoutCodes.put(R.layout.activity_my_favorite, LAYOUT_ACTIVITYMYFAVORITE);
    tagIds.put("layout/activity_my_favorite_0", R.layout.activity_my_favorite);
    layoutCodes.put(R.layout.activity_my_lottery, LAYOUT_ACTIVITYMYLOTTERY);
    tagIds.put("layout/activity_my_lottery_0", R.layout.activity_my_lottery);
    layoutCodes.put(R.layout.activity_my_lottery_receiver_info, LAYOUT_ACTIVITYMYLOTTERYRECEIVERINFO);
    tagIds.put("layout/activity_my_lottery_receiver_info_0", R.layout.activity_my_lottery_receiver_info);
    layoutCodes.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    tagIds.put("layout/activity_my_order_0", R.layout.activity_my_order);
    layoutCodes.put(R.layout.activity_my_point, LAYOUT_ACTIVITYMYPOINT);
    tagIds.put("layout/activity_my_point_0", R.layout.activity_my_point);
    layoutCodes.put(R.layout.activity_my_presell, LAYOUT_ACTIVITYMYPRESELL);
    tagIds.put("layout/activity_my_presell_0", R.layout.activity_my_presell);
    // activity_my_recycle_order is code 50, the last entry handled by createActivityBinding. The
    // next registration, activity_my_voucher, is code 51 and crosses into createFragmentBinding.
    layoutCodes.put(R.layout.activity_my_recycle_order, LAYOUT_ACTIVITYMYRECYCLEORDER);
    tagIds.put("layout/activity_my_recycle_order_0", R.layout.activity_my_recycle_order);
    // Trace: R.layout.activity_my_voucher gives code 51. getDataBinder computes (51 - 1) / 50 = 1
    // and calls createFragmentBinding, whose first case checks "layout/activity_my_voucher_0".
    layoutCodes.put(R.layout.activity_my_voucher, LAYOUT_ACTIVITYMYVOUCHER);
    tagIds.put("layout/activity_my_voucher_0", R.layout.activity_my_voucher);
    layoutCodes.put(R.layout.activity_my_zbi, LAYOUT_ACTIVITYMYZBI);
    tagIds.put("layout/activity_my_zbi_0", R.layout.activity_my_zbi);
    layoutCodes.put(R.layout.activity_nubia_order, LAYOUT_ACTIVITYBRANDORDER);
    tagIds.put("layout/activity_nubia_order_0", R.layout.activity_nubia_order);
    layoutCodes.put(R.layout.activity_offline_stores, LAYOUT_ACTIVITYOFFLINESTORES);
    tagIds.put("layout/activity_offline_stores_0", R.layout.activity_offline_stores);
    layoutCodes.put(R.layout.activity_order_cancel, LAYOUT_ACTIVITYORDERCANCEL);
    tagIds.put("layout/activity_order_cancel_0", R.layout.activity_order_cancel);
    layoutCodes.put(R.layout.activity_order_cancel_details, LAYOUT_ACTIVITYORDERCANCELDETAILS);
    tagIds.put("layout/activity_order_cancel_details_0", R.layout.activity_order_cancel_details);
    layoutCodes.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    tagIds.put("layout/activity_order_details_0", R.layout.activity_order_details);
    layoutCodes.put(R.layout.activity_order_evaluation, LAYOUT_ACTIVITYORDEREVALUATION);
    tagIds.put("layout/activity_order_evaluation_0", R.layout.activity_order_evaluation);
    layoutCodes.put(R.layout.activity_order_evaluation_append, LAYOUT_ACTIVITYORDEREVALUATIONAPPEND);
    tagIds.put("layout/activity_order_evaluation_append_0", R.layout.activity_order_evaluation_append);
    layoutCodes.put(R.layout.activity_order_logistics_detail, LAYOUT_ACTIVITYORDERLOGISTICSDETAIL);
    tagIds.put("layout/activity_order_logistics_detail_0", R.layout.activity_order_logistics_detail);
    layoutCodes.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    tagIds.put("layout/activity_pay_0", R.layout.activity_pay);
    layoutCodes.put(R.layout.activity_paysuccess, LAYOUT_ACTIVITYPAYSUCCESS);
    tagIds.put("layout/activity_paysuccess_0", R.layout.activity_paysuccess);
    layoutCodes.put(R.layout.activity_points_coupon, LAYOUT_ACTIVITYPOINTSCOUPON);
    tagIds.put("layout/activity_points_coupon_0", R.layout.activity_points_coupon);
    layoutCodes.put(R.layout.activity_points_mall, LAYOUT_ACTIVITYPOINTSMALL);
    tagIds.put("layout/activity_points_mall_0", R.layout.activity_points_mall);
    layoutCodes.put(R.layout.activity_points_product_details, LAYOUT_ACTIVITYPOINTSPRODUCTDETAILS);
    tagIds.put("layout/activity_points_product_details_0", R.layout.activity_points_product_details);
    layoutCodes.put(R.layout.activity_promotion_detail, LAYOUT_ACTIVITYPROMOTIONDETAIL);
    tagIds.put("layout/activity_promotion_detail_0", R.layout.activity_promotion_detail);
    layoutCodes.put(R.layout.activity_promotion_page, LAYOUT_ACTIVITYPROMOTIONPAGE);
    tagIds.put("layout/activity_promotion_page_0", R.layout.activity_promotion_page);
    layoutCodes.put(R.layout.activity_reward_exchange, LAYOUT_ACTIVITYREWARDEXCHANGE);
    tagIds.put("layout/activity_reward_exchange_0", R.layout.activity_reward_exchange);
    layoutCodes.put(R.layout.activity_reward_record, LAYOUT_ACTIVITYREWARDRECORD);
    tagIds.put("layout/activity_reward_record_0", R.layout.activity_reward_record);
    layoutCodes.put(R.layout.activity_rrx, LAYOUT_ACTIVITYRRX);
    tagIds.put("layout/activity_rrx_0", R.layout.activity_rrx);
    layoutCodes.put(R.layout.activity_scratch_card, LAYOUT_ACTIVITYSCRATCHCARD);
    tagIds.put("layout/activity_scratch_card_0", R.layout.activity_scratch_card);
    layoutCodes.put(R.layout.activity_screen_shoot, LAYOUT_ACTIVITYSCREENSHOOT);
    tagIds.put("layout/activity_screen_shoot_0", R.layout.activity_screen_shoot);
    layoutCodes.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    tagIds.put("layout/activity_search_0", R.layout.activity_search);
    layoutCodes.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    tagIds.put("layout/activity_search_result_0", R.layout.activity_search_result);
    layoutCodes.put(R.layout.activity_setting_help_center, LAYOUT_ACTIVITYSETTINGHELPCENTER);
    tagIds.put("layout/activity_setting_help_center_0", R.layout.activity_setting_help_center);
    layoutCodes.put(R.layout.activity_setting_item_view, LAYOUT_ACTIVITYSETTINGITEMVIEW);
    tagIds.put("layout/activity_setting_item_view_0", R.layout.activity_setting_item_view);
    layoutCodes.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    tagIds.put("layout/activity_settings_0", R.layout.activity_settings);
    layoutCodes.put(R.layout.activity_shiping_ziti_address_list, LAYOUT_ACTIVITYSHIPINGZITIADDRESSLIST);
    tagIds.put("layout/activity_shiping_ziti_address_list_0", R.layout.activity_shiping_ziti_address_list);
    layoutCodes.put(R.layout.activity_shipping_select, LAYOUT_ACTIVITYSHIPPINGSELECT);
    tagIds.put("layout/activity_shipping_select_0", R.layout.activity_shipping_select);
    layoutCodes.put(R.layout.activity_staff_subject, LAYOUT_ACTIVITYSTAFFSUBJECT);
    tagIds.put("layout/activity_staff_subject_0", R.layout.activity_staff_subject);
    layoutCodes.put(R.layout.activity_suggestion, LAYOUT_ACTIVITYSUGGESTION);
    tagIds.put("layout/activity_suggestion_0", R.layout.activity_suggestion);
    layoutCodes.put(R.layout.activity_trade_in, LAYOUT_ACTIVITYTRADEIN);
    tagIds.put("layout/activity_trade_in_0", R.layout.activity_trade_in);
    layoutCodes.put(R.layout.activity_voucher_select_list, LAYOUT_ACTIVITYVOUCHERSELECTLIST);
    tagIds.put("layout/activity_voucher_select_list_0", R.layout.activity_voucher_select_list);
    layoutCodes.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    tagIds.put("layout/activity_webview_0", R.layout.activity_webview);
    // activity_zbi_use is code 85, the last activity layout registered. The fragment_ entries that
    // follow start at 86 in the same block.
    layoutCodes.put(R.layout.activity_zbi_use, LAYOUT_ACTIVITYZBIUSE);
    tagIds.put("layout/activity_zbi_use_0", R.layout.activity_zbi_use);
    // fragment_aftersale gets code 86. (86 - 1) / 50 = 85 / 50 = 1, so its case is in
    // createFragmentBinding after the activity cases.
    layoutCodes.put(R.layout.fragment_aftersale, LAYOUT_FRAGMENTAFTERSALE);
    tagIds.put("layout/fragment_aftersale_0", R.layout.fragment_aftersale);
    layoutCodes.put(R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    tagIds.put("layout/fragment_bind_phone_0", R.layout.fragment_bind_phone);
    layoutCodes.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    tagIds.put("layout/fragment_cart_0", R.layout.fragment_cart);
    layoutCodes.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    tagIds.put("layout/fragment_category_0", R.layout.fragment_category);
    layoutCodes.put(R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    tagIds.put("layout/fragment_coupon_0", R.layout.fragment_coupon);
    layoutCodes.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    tagIds.put("layout/fragment_find_0", R.layout.fragment_find);
    layoutCodes.put(R.layout.fragment_find_pwd, LAYOUT_FRAGMENTFINDPWD);
    tagIds.put("layout/fragment_find_pwd_0", R.layout.fragment_find_pwd);
    layoutCodes.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    tagIds.put("layout/fragment_home_0", R.layout.fragment_home);
    layoutCodes.put(R.layout.fragment_home_sub, LAYOUT_FRAGMENTHOMESUB);
    tagIds.put("layout/fragment_home_sub_0", R.layout.fragment_home_sub);
    layoutCodes.put(R.layout.fragment_login_sms, LAYOUT_FRAGMENTLOGINSMS);
    tagIds.put("layout/fragment_login_sms_0", R.layout.fragment_login_sms);
    layoutCodes.put(R.layout.fragment_message_platform, LAYOUT_FRAGMENTMESSAGEPLATFORM);
    tagIds.put("layout/fragment_message_platform_0", R.layout.fragment_message_platform);
    layoutCodes.put(R.layout.fragment_message_trade, LAYOUT_FRAGMENTMESSAGETRADE);
    tagIds.put("layout/fragment_message_trade_0", R.layout.fragment_message_trade);
    layoutCodes.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    tagIds.put("layout/fragment_my_0", R.layout.fragment_my);
    layoutCodes.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    tagIds.put("layout/fragment_order_0", R.layout.fragment_order);
    // fragment_register is code 100, the last value that computes block 1.
    layoutCodes.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    tagIds.put("layout/fragment_register_0", R.layout.fragment_register);
    // fragment_voucher is code 101. (101 - 1) / 50 = 2 sends it to createHomeItemBinding, whose
    // first case is this layout.
    layoutCodes.put(R.layout.fragment_voucher, LAYOUT_FRAGMENTVOUCHER);
    tagIds.put("layout/fragment_voucher_0", R.layout.fragment_voucher);
    // The home_ registrations use codes 102 to 109 in alphabetical layout order, all resolving to
    // createHomeItemBinding.
    layoutCodes.put(R.layout.home_activityads_item, LAYOUT_HOMEACTIVITYADSITEM);
    tagIds.put("layout/home_activityads_item_0", R.layout.home_activityads_item);
    layoutCodes.put(R.layout.home_flash_shopping, LAYOUT_HOMEFLASHSHOPPING);
    tagIds.put("layout/home_flash_shopping_0", R.layout.home_flash_shopping);
    layoutCodes.put(R.layout.home_flash_shopping_item, LAYOUT_HOMEFLASHSHOPPINGITEM);
    tagIds.put("layout/home_flash_shopping_item_0", R.layout.home_flash_shopping_item);
    layoutCodes.put(R.layout.home_img_coupon_item, LAYOUT_HOMEIMGCOUPONITEM);
    tagIds.put("layout/home_img_coupon_item_0", R.layout.home_img_coupon_item);
    layoutCodes.put(R.layout.home_img_voucher_item, LAYOUT_HOMEIMGVOUCHERITEM);
    tagIds.put("layout/home_img_voucher_item_0", R.layout.home_img_voucher_item);
    layoutCodes.put(R.layout.home_navlabel_item, LAYOUT_HOMENAVLABELITEM);
    tagIds.put("layout/home_navlabel_item_0", R.layout.home_navlabel_item);
    layoutCodes.put(R.layout.home_shop_coupon_item, LAYOUT_HOMESHOPCOUPONITEM);
    tagIds.put("layout/home_shop_coupon_item_0", R.layout.home_shop_coupon_item);
    layoutCodes.put(R.layout.home_voucher_item, LAYOUT_HOMEVOUCHERITEM);
    tagIds.put("layout/home_voucher_item_0", R.layout.home_voucher_item);
    // item_ registrations start with item_address at code 110. They continue alphabetically up to
    // item_ziti_address at 180.
    layoutCodes.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    tagIds.put("layout/item_address_0", R.layout.item_address);
    layoutCodes.put(R.layout.item_aftersale, LAYOUT_ITEMAFTERSALE);
    tagIds.put("layout/item_aftersale_0", R.layout.item_aftersale);
    layoutCodes.put(R.layout.item_aftersale_product, LAYOUT_ITEMAFTERSALEPRODUCT);
    tagIds.put("layout/item_aftersale_product_0", R.layout.item_aftersale_product);
    layoutCodes.put(R.layout.item_aftersale_product_gift, LAYOUT_ITEMAFTERSALEPRODUCTGIFT);
    tagIds.put("layout/item_aftersale_product_gift_0", R.layout.item_aftersale_product_gift);
    layoutCodes.put(R.layout.item_aftersale_product_service, LAYOUT_ITEMAFTERSALEPRODUCTSERVICE);
    tagIds.put("layout/item_aftersale_product_service_0", R.layout.item_aftersale_product_service);
    layoutCodes.put(R.layout.item_all_comment, LAYOUT_ITEMALLCOMMENT);
    tagIds.put("layout/item_all_comment_0", R.layout.item_all_comment);
    layoutCodes.put(R.layout.item_cart_invalid_product_list, LAYOUT_ITEMCARTINVALIDPRODUCTLIST);
    tagIds.put("layout/item_cart_invalid_product_list_0", R.layout.item_cart_invalid_product_list);
    layoutCodes.put(R.layout.item_cart_shop, LAYOUT_ITEMCARTSHOP);
    tagIds.put("layout/item_cart_shop_0", R.layout.item_cart_shop);
    layoutCodes.put(R.layout.item_cart_shop_product, LAYOUT_ITEMCARTSHOPPRODUCT);
    tagIds.put("layout/item_cart_shop_product_0", R.layout.item_cart_shop_product);
    layoutCodes.put(R.layout.item_cart_shop_product_gift, LAYOUT_ITEMCARTSHOPPRODUCTGIFT);
    tagIds.put("layout/item_cart_shop_product_gift_0", R.layout.item_cart_shop_product_gift);
    layoutCodes.put(R.layout.item_cart_shop_product_service, LAYOUT_ITEMCARTSHOPPRODUCTSERVICE);
    tagIds.put("layout/item_cart_shop_product_service_0", R.layout.item_cart_shop_product_service);
    layoutCodes.put(R.layout.item_cart_valide_product_item, LAYOUT_ITEMCARTVALIDEPRODUCTITEM);
    tagIds.put("layout/item_cart_valide_product_item_0", R.layout.item_cart_valide_product_item);
    layoutCodes.put(R.layout.item_checkout_cart_data_item_service, LAYOUT_ITEMCHECKOUTCARTDATAITEMSERVICE);
    tagIds.put("layout/item_checkout_cart_data_item_service_0", R.layout.item_checkout_cart_data_item_service);
    layoutCodes.put(R.layout.item_comment_pic, LAYOUT_ITEMCOMMENTPIC);
    tagIds.put("layout/item_comment_pic_0", R.layout.item_comment_pic);
    layoutCodes.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    tagIds.put("layout/item_coupon_0", R.layout.item_coupon);
    layoutCodes.put(R.layout.item_coupon_batch, LAYOUT_ITEMCOUPONBATCH);
    tagIds.put("layout/item_coupon_batch_0", R.layout.item_coupon_batch);
    layoutCodes.put(R.layout.item_coupon_mine, LAYOUT_ITEMCOUPONMINE);
    tagIds.put("layout/item_coupon_mine_0", R.layout.item_coupon_mine);
    layoutCodes.put(R.layout.item_coupon_product, LAYOUT_ITEMCOUPONPRODUCT);
    tagIds.put("layout/item_coupon_product_0", R.layout.item_coupon_product);
    layoutCodes.put(R.layout.item_evaluation_append_rate_pic, LAYOUT_ITEMEVALUATIONAPPENDRATEPIC);
    tagIds.put("layout/item_evaluation_append_rate_pic_0", R.layout.item_evaluation_append_rate_pic);
    layoutCodes.put(R.layout.item_evaluation_rate_pic, LAYOUT_ITEMEVALUATIONRATEPIC);
    tagIds.put("layout/item_evaluation_rate_pic_0", R.layout.item_evaluation_rate_pic);
    layoutCodes.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
    tagIds.put("layout/item_favorite_0", R.layout.item_favorite);
    layoutCodes.put(R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
    tagIds.put("layout/item_feedback_0", R.layout.item_feedback);
    layoutCodes.put(R.layout.item_find, LAYOUT_ITEMFIND);
    tagIds.put("layout/item_find_0", R.layout.item_find);
    layoutCodes.put(R.layout.item_find_bbs, LAYOUT_ITEMFINDBBS);
    tagIds.put("layout/item_find_bbs_0", R.layout.item_find_bbs);
    layoutCodes.put(R.layout.item_find_bbs_comment, LAYOUT_ITEMFINDBBSCOMMENT);
    tagIds.put("layout/item_find_bbs_comment_0", R.layout.item_find_bbs_comment);
    layoutCodes.put(R.layout.item_find_bbs_comment_info, LAYOUT_ITEMFINDBBSCOMMENTINFO);
    tagIds.put("layout/item_find_bbs_comment_info_0", R.layout.item_find_bbs_comment_info);
    layoutCodes.put(R.layout.item_find_bbs_comment_reply, LAYOUT_ITEMFINDBBSCOMMENTREPLY);
    tagIds.put("layout/item_find_bbs_comment_reply_0", R.layout.item_find_bbs_comment_reply);
    layoutCodes.put(R.layout.item_find_bbs_detail_info, LAYOUT_ITEMFINDBBSDETAILINFO);
    tagIds.put("layout/item_find_bbs_detail_info_0", R.layout.item_find_bbs_detail_info);
    layoutCodes.put(R.layout.item_find_bbs_detail_pic, LAYOUT_ITEMFINDBBSDETAILPIC);
    tagIds.put("layout/item_find_bbs_detail_pic_0", R.layout.item_find_bbs_detail_pic);
//BIND-OUT[item_find_bbs_no_comment_info]     layoutCodes.put(R.layout.item_find_bbs_no_comment_info, LAYOUT_ITEMFINDBBSNOCOMMENTINFO);
//BIND-OUT[item_find_bbs_no_comment_info]     tagIds.put("layout/item_find_bbs_no_comment_info_0", R.layout.item_find_bbs_no_comment_info);
    layoutCodes.put(R.layout.item_find_bbs_pic, LAYOUT_ITEMFINDBBSPIC);
    tagIds.put("layout/item_find_bbs_pic_0", R.layout.item_find_bbs_pic);
    layoutCodes.put(R.layout.item_find_header, LAYOUT_ITEMFINDHEADER);
    tagIds.put("layout/item_find_header_0", R.layout.item_find_header);
    layoutCodes.put(R.layout.item_find_header_node, LAYOUT_ITEMFINDHEADERNODE);
    tagIds.put("layout/item_find_header_node_0", R.layout.item_find_header_node);
    layoutCodes.put(R.layout.item_huodong, LAYOUT_ITEMHUODONG);
    tagIds.put("layout/item_huodong_0", R.layout.item_huodong);
    layoutCodes.put(R.layout.item_huodong_header, LAYOUT_ITEMHUODONGHEADER);
    tagIds.put("layout/item_huodong_header_0", R.layout.item_huodong_header);
    layoutCodes.put(R.layout.item_lottery_record, LAYOUT_ITEMLOTTERYRECORD);
    tagIds.put("layout/item_lottery_record_0", R.layout.item_lottery_record);
    layoutCodes.put(R.layout.item_luck_rotate_pan_record, LAYOUT_ITEMLUCKROTATEPANRECORD);
    tagIds.put("layout/item_luck_rotate_pan_record_0", R.layout.item_luck_rotate_pan_record);
    layoutCodes.put(R.layout.item_message_platform, LAYOUT_ITEMMESSAGEPLATFORM);
    tagIds.put("layout/item_message_platform_0", R.layout.item_message_platform);
    layoutCodes.put(R.layout.item_message_trade, LAYOUT_ITEMMESSAGETRADE);
    tagIds.put("layout/item_message_trade_0", R.layout.item_message_trade);
    layoutCodes.put(R.layout.item_mission, LAYOUT_ITEMMISSION);
    tagIds.put("layout/item_mission_0", R.layout.item_mission);
    // item_my_aftersale is code 150. (150 - 1) / 50 = 2 keeps it in createHomeItemBinding, where
    // it is the last case.
    layoutCodes.put(R.layout.item_my_aftersale, LAYOUT_ITEMMYAFTERSALE);
    tagIds.put("layout/item_my_aftersale_0", R.layout.item_my_aftersale);
    // item_my_evaluation is code 151. (151 - 1) / 50 = 3 sends it to createOrderItemBinding, where
    // it is the first case.
    layoutCodes.put(R.layout.item_my_evaluation, LAYOUT_ITEMMYEVALUATION);
    tagIds.put("layout/item_my_evaluation_0", R.layout.item_my_evaluation);
    layoutCodes.put(R.layout.item_my_function, LAYOUT_ITEMMYFUNCTION);
    tagIds.put("layout/item_my_function_0", R.layout.item_my_function);
    layoutCodes.put(R.layout.item_my_lottery, LAYOUT_ITEMMYLOTTERY);
    tagIds.put("layout/item_my_lottery_0", R.layout.item_my_lottery);
    layoutCodes.put(R.layout.item_my_presell_product, LAYOUT_ITEMMYPRESELLPRODUCT);
    tagIds.put("layout/item_my_presell_product_0", R.layout.item_my_presell_product);
    layoutCodes.put(R.layout.item_my_recycle_order, LAYOUT_ITEMMYRECYCLEORDER);
    tagIds.put("layout/item_my_recycle_order_0", R.layout.item_my_recycle_order);
    layoutCodes.put(R.layout.item_my_zbi, LAYOUT_ITEMMYZBI);
    tagIds.put("layout/item_my_zbi_0", R.layout.item_my_zbi);
    layoutCodes.put(R.layout.item_nubia_order, LAYOUT_ITEMBRANDORDER);
    tagIds.put("layout/item_nubia_order_0", R.layout.item_nubia_order);
    layoutCodes.put(R.layout.item_nubia_order_product, LAYOUT_ITEMBRANDORDERPRODUCT);
    tagIds.put("layout/item_nubia_order_product_0", R.layout.item_nubia_order_product);
    layoutCodes.put(R.layout.item_offline_store, LAYOUT_ITEMOFFLINESTORE);
    tagIds.put("layout/item_offline_store_0", R.layout.item_offline_store);
    layoutCodes.put(R.layout.item_order, LAYOUT_ITEMORDER);
    tagIds.put("layout/item_order_0", R.layout.item_order);
    layoutCodes.put(R.layout.item_order_cancel_history, LAYOUT_ITEMORDERCANCELHISTORY);
    tagIds.put("layout/item_order_cancel_history_0", R.layout.item_order_cancel_history);
    layoutCodes.put(R.layout.item_order_cancel_reason, LAYOUT_ITEMORDERCANCELREASON);
    tagIds.put("layout/item_order_cancel_reason_0", R.layout.item_order_cancel_reason);
    layoutCodes.put(R.layout.item_order_cancel_reason_other, LAYOUT_ITEMORDERCANCELREASONOTHER);
    tagIds.put("layout/item_order_cancel_reason_other_0", R.layout.item_order_cancel_reason_other);
    layoutCodes.put(R.layout.item_order_details_product, LAYOUT_ITEMORDERDETAILSPRODUCT);
    tagIds.put("layout/item_order_details_product_0", R.layout.item_order_details_product);
    layoutCodes.put(R.layout.item_order_details_product_gift, LAYOUT_ITEMORDERDETAILSPRODUCTGIFT);
    tagIds.put("layout/item_order_details_product_gift_0", R.layout.item_order_details_product_gift);
    layoutCodes.put(R.layout.item_order_details_product_service, LAYOUT_ITEMORDERDETAILSPRODUCTSERVICE);
    tagIds.put("layout/item_order_details_product_service_0", R.layout.item_order_details_product_service);
    layoutCodes.put(R.layout.item_order_logistics, LAYOUT_ITEMORDERLOGISTICS);
    tagIds.put("layout/item_order_logistics_0", R.layout.item_order_logistics);
    layoutCodes.put(R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    tagIds.put("layout/item_order_product_0", R.layout.item_order_product);
    layoutCodes.put(R.layout.item_order_product_gift, LAYOUT_ITEMORDERPRODUCTGIFT);
    tagIds.put("layout/item_order_product_gift_0", R.layout.item_order_product_gift);
    layoutCodes.put(R.layout.item_order_product_service, LAYOUT_ITEMORDERPRODUCTSERVICE);
    tagIds.put("layout/item_order_product_service_0", R.layout.item_order_product_service);
    layoutCodes.put(R.layout.item_pay_type, LAYOUT_ITEMPAYTYPE);
    tagIds.put("layout/item_pay_type_0", R.layout.item_pay_type);
    layoutCodes.put(R.layout.item_point, LAYOUT_ITEMPOINT);
    tagIds.put("layout/item_point_0", R.layout.item_point);
    layoutCodes.put(R.layout.item_promotion_detail_product, LAYOUT_ITEMPROMOTIONDETAILPRODUCT);
    tagIds.put("layout/item_promotion_detail_product_0", R.layout.item_promotion_detail_product);
    layoutCodes.put(R.layout.item_reward_record, LAYOUT_ITEMREWARDRECORD);
    tagIds.put("layout/item_reward_record_0", R.layout.item_reward_record);
    // item_search_result_grid (175) and item_search_result_linear (176) are registered separately.
    // Each keeps its own code and tag, though both cases construct the same binding class.
    layoutCodes.put(R.layout.item_search_result_grid, LAYOUT_ITEMSEARCHRESULTGRID);
    tagIds.put("layout/item_search_result_grid_0", R.layout.item_search_result_grid);
    layoutCodes.put(R.layout.item_search_result_linear, LAYOUT_ITEMSEARCHRESULTLINEAR);
    tagIds.put("layout/item_search_result_linear_0", R.layout.item_search_result_linear);
    layoutCodes.put(R.layout.item_setting_help_center, LAYOUT_ITEMSETTINGHELPCENTER);
    tagIds.put("layout/item_setting_help_center_0", R.layout.item_setting_help_center);
    layoutCodes.put(R.layout.item_voucher, LAYOUT_ITEMVOUCHER);
    tagIds.put("layout/item_voucher_0", R.layout.item_voucher);
    layoutCodes.put(R.layout.item_voucher_mine, LAYOUT_ITEMVOUCHERMINE);
    tagIds.put("layout/item_voucher_mine_0", R.layout.item_voucher_mine);
    layoutCodes.put(R.layout.item_ziti_address, LAYOUT_ITEMZITIADDRESS);
    tagIds.put("layout/item_ziti_address_0", R.layout.item_ziti_address);
    // points_ registrations take codes 181 to 185, the tail of the fourth block.
    layoutCodes.put(R.layout.points_coupon_item, LAYOUT_POINTSCOUPONITEM);
    tagIds.put("layout/points_coupon_item_0", R.layout.points_coupon_item);
    layoutCodes.put(R.layout.points_coupon_use_product_item, LAYOUT_POINTSCOUPONUSEPRODUCTITEM);
    tagIds.put("layout/points_coupon_use_product_item_0", R.layout.points_coupon_use_product_item);
    layoutCodes.put(R.layout.points_item_address, LAYOUT_POINTSITEMADDRESS);
    tagIds.put("layout/points_item_address_0", R.layout.points_item_address);
    layoutCodes.put(R.layout.points_product_item, LAYOUT_POINTSPRODUCTITEM);
    tagIds.put("layout/points_product_item_0", R.layout.points_product_item);
    // points_product_sku_item is the final registration, code 185. (185 - 1) / 50 = 184 / 50 = 3,
    // so its case is the last one in createOrderItemBinding.
    layoutCodes.put(R.layout.points_product_sku_item, LAYOUT_POINTSPRODUCTSKUITEM);
    tagIds.put("layout/points_product_sku_item_0", R.layout.points_product_sku_item);
  }

  /**
   * Builds bindings for local codes 1 to 50, the block that getDataBinder selects when (code - 1)
   * / 50 is 0. The DataBindingComponent argument arrives from the library and is passed unchanged
   * to each binding constructor. tag is the root view's tag, which the caller has already checked
   * is non-null. Each case either constructs the binding for a matching tag or throws
   * IllegalArgumentException naming the layout and the tag received, so a view whose tag is any
   * other string fails instead of being bound with the wrong class.
   */
  private final ViewDataBinding createActivityBinding(DataBindingComponent mapper, View view, int localizedLayoutId,
      Object tag) {
    // The switch compares local codes, not resource ids, so every case label must be a constant
    // between 1 and 50. A constant from another block placed here would never be reached, because
    // getDataBinder would route that code to a different method.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // equals is called on the string literal, not on tag. A tag that is not a String therefore
        // just compares unequal and takes the throw path rather than failing on a cast or calling
        // an unknown equals method.
        if ("layout/activity_about_0".equals(tag)) {
          // The binding constructor receives the root view directly. getDataBinder has already
          // confirmed that this view's layout id maps to code 1.
          return new AboutBinding2(mapper, view);
        }
        // The message appends the received tag through string concatenation, which calls its
        // toString. Tag is non-null at this point because getDataBinder throws first when the view
        // has no tag.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSADD: {
        if ("layout/activity_address_add_0".equals(tag)) {
          return new AddressAddBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSLIST: {
        if ("layout/activity_address_list_0".equals(tag)) {
          return new AddressListBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALECOMPLAINT: {
        if ("layout/activity_aftersale_complaint_0".equals(tag)) {
          return new AftersaleComplaintBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_aftersale_complaint is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALEDETAILS: {
        if ("layout/activity_aftersale_details_0".equals(tag)) {
          return new AftersaleDetailsBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_aftersale_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALERETURN: {
        if ("layout/activity_aftersale_return_0".equals(tag)) {
          return new AftersaleReturnBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_aftersale_return is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALESUBMIT: {
        if ("layout/activity_aftersale_submit_0".equals(tag)) {
          return new AftersaleSubmitBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_aftersale_submit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIHUISHOU: {
        if ("layout/activity_aihuishou_0".equals(tag)) {
          return new AihuishouBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_aihuishou is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLCOMMENT: {
        if ("layout/activity_all_comment_0".equals(tag)) {
          return new AllCommentBinding3(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORIZEDLOGIN: {
        if ("layout/activity_authorized_login_0".equals(tag)) {
          // For activity_authorized_login this case constructs ButtonPanelBinding. The tag literal
          // and the layout named in the error message tie the case to the layout, whatever the
          // class is called.
          return new ButtonPanelBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_authorized_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELACCOUNT: {
        if ("layout/activity_cancel_account_0".equals(tag)) {
          return new CancelAccountBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCART: {
        if ("layout/activity_cart_0".equals(tag)) {
          return new CartBinding4(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOUTDETAILS: {
        if ("layout/activity_checkout_details_0".equals(tag)) {
          return new CheckoutDetailsActivityBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSULTWEBVIEW: {
        if ("layout/activity_consult_webview_0".equals(tag)) {
          return new ConsultWebViewBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_consult_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONBATCH: {
        if ("layout/activity_coupon_batch_0".equals(tag)) {
          return new CouponBatchBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_batch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONDETAILS: {
        if ("layout/activity_coupon_details_0".equals(tag)) {
          return new CouponDetailsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONSELECTLIST: {
        if ("layout/activity_coupon_select_list_0".equals(tag)) {
          return new CouponSelectBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_select_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
        if ("layout/activity_customer_service_0".equals(tag)) {
          return new CustomerServiceBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMODE: {
        if ("layout/activity_emode_0".equals(tag)) {
          // activity_emode binds through SettingsSwitchBindingImpl. The expected tag is
          // "layout/activity_emode_0", exactly as registered in tagIds.
          return new SettingsSwitchBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_emode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTERNALINTERFACE: {
        if ("layout/activity_external_interface_0".equals(tag)) {
          // activity_external_interface, code 20, binds through ItemLayoutBindingImpl. A root view
          // with any other tag string throws on the line below.
          return new ItemLayoutBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_external_interface is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKCREATE: {
        if ("layout/activity_feedback_create_0".equals(tag)) {
          return new FormBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKLIST: {
        if ("layout/activity_feedback_list_0".equals(tag)) {
          return new FeedbackListBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKVIEW: {
        if ("layout/activity_feedback_view_0".equals(tag)) {
          // activity_feedback_view, code 23, is bound by FragmentRoundImageBindingImpl, one of the
          // activity layouts whose binding class name suggests a different layout kind.
          return new FragmentRoundImageBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIND: {
        if ("layout/activity_find_0".equals(tag)) {
          return new FindActivityBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_find is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDBBSDETAIL: {
        if ("layout/activity_find_bbs_detail_0".equals(tag)) {
          // Code 25's case constructs FindBbsDetailBinding8. The item layouts for the same
          // feature, codes 133 to 138, use other FindBbsDetail and Find classes in
          // createHomeItemBinding.
          return new FindBbsDetailBinding8(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_bbs_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDNEWSVIEW: {
        if ("layout/activity_find_news_view_0".equals(tag)) {
          return new FindNewsViewBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_news_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSDEPOSITPRESELL: {
        if ("layout/activity_goods_deposit_presell_0".equals(tag)) {
          return new GoodsDepositPresellBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_deposit_presell is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSDETAILS: {
        if ("layout/activity_goods_details_0".equals(tag)) {
          return new GoodsDetailsBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSNOTIFY: {
        if ("layout/activity_goods_notify_0".equals(tag)) {
          return new GoodsNotifyBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSPACKAGE: {
        if ("layout/activity_goods_package_0".equals(tag)) {
          return new GoodsPackageBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSPRESELL: {
        if ("layout/activity_goods_presell_0".equals(tag)) {
          return new GoodsPresellBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_presell is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHUODONG: {
        if ("layout/activity_huo_dong_0".equals(tag)) {
          return new HuodongBinding3(mapper, view);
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
          return new InvoiceSelectBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCK: {
        if ("layout/activity_lock_0".equals(tag)) {
          return new LockPatternBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTERY9GRID: {
        if ("layout/activity_lottery_9_grid_0".equals(tag)) {
          // The layout name contains a digit, activity_lottery_9_grid. The tag literal keeps the
          // same underscores and digit, so the equals check needs the exact spelling
          // "layout/activity_lottery_9_grid_0".
          return new ActivityLottery9GridBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_lottery_9_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLUCKROTATEPAN: {
        if ("layout/activity_luck_rotate_pan_0".equals(tag)) {
          return new LuckRotatePanBinding3(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_luck_rotate_pan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTER: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new MessageCenterActivityBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMISSIONCENTER: {
        if ("layout/activity_mission_center_0".equals(tag)) {
          return new MissionCenterBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_mission_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMISSIONRULE: {
        if ("layout/activity_mission_rule_0".equals(tag)) {
          return new MissionRuleBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_mission_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYAFTERSALE: {
        if ("layout/activity_my_aftersale_0".equals(tag)) {
          return new MyAftersaleBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_aftersale is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOUPON: {
        if ("layout/activity_my_coupon_0".equals(tag)) {
          return new MyCouponBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYEVALUATION: {
        if ("layout/activity_my_evaluation_0".equals(tag)) {
          return new MyEvaluationBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFAVORITE: {
        if ("layout/activity_my_favorite_0".equals(tag)) {
          return new MyFavoriteBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYLOTTERY: {
        if ("layout/activity_my_lottery_0".equals(tag)) {
          return new MyLotteryBinding2(mapper, view);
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
          return new MyOrderBinding3(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPOINT: {
        if ("layout/activity_my_point_0".equals(tag)) {
          return new MyPointActivityBinding(mapper, view);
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
          // Code 50 is the highest case here. Any code from 1 to 50 without a case would fall out
          // of the switch to the return below.
          return new MyRecycleOrderBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_recycle_order is invalid. Received: " + tag);
      }
    }
    // Reached only for a code in this method's block that has no case, since every listed case
    // either returns or throws. getDataBinder passes this null straight back to its caller.
    return null;
  }

  /**
   * Builds bindings for codes 51 to 100, the block for which (code - 1) / 50 is 1. Despite its
   * name, it serves activity layouts from code 51 to 85 as well as fragment layouts from 86 to
   * 100. The split follows the arithmetic in getDataBinder. Moving a case to another factory
   * method therefore also requires its code to fall in that method's block, which in turn means
   * renumbering the constants.
   */
  private final ViewDataBinding createFragmentBinding(DataBindingComponent mapper, View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
      // First case of the second block: code 51, whose (51 - 1) / 50 = 1. The tag checks follow
      // the same pattern as in createActivityBinding: an exact string match, or an
      // IllegalArgumentException that names the layout.
      case  LAYOUT_ACTIVITYMYVOUCHER: {
        if ("layout/activity_my_voucher_0".equals(tag)) {
          return new MyVoucherActivityBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYZBI: {
        if ("layout/activity_my_zbi_0".equals(tag)) {
          return new MyZbiBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_zbi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRANDORDER: {
        if ("layout/activity_nubia_order_0".equals(tag)) {
          // This case's expected tag and error text name the layout that the static block
          // registers for LAYOUT_ACTIVITYBRANDORDER. The constant name and the layout name differ,
          // and the pairing in layoutCodes is what lookups follow.
          return new NubiaOrderBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_nubia_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFLINESTORES: {
        if ("layout/activity_offline_stores_0".equals(tag)) {
          return new OfflineStoresBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCANCEL: {
        if ("layout/activity_order_cancel_0".equals(tag)) {
          return new OrderCancelActivityBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCANCELDETAILS: {
        if ("layout/activity_order_cancel_details_0".equals(tag)) {
          return new OrderCancelDetailsBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_cancel_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILS: {
        if ("layout/activity_order_details_0".equals(tag)) {
          return new ActivityOrderDetailsBinding(mapper, view);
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
          return new OrderEvaluationAppendBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_evaluation_append is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERLOGISTICSDETAIL: {
        if ("layout/activity_order_logistics_detail_0".equals(tag)) {
          return new OrderLogisticsBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_logistics_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAY: {
        if ("layout/activity_pay_0".equals(tag)) {
          return new PayActivityBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYSUCCESS: {
        if ("layout/activity_paysuccess_0".equals(tag)) {
          return new PaySuccessBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_paysuccess is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTSCOUPON: {
        if ("layout/activity_points_coupon_0".equals(tag)) {
          // activity_points_coupon, code 63, binds through WebDetailBinding. Only the exact tag
          // "layout/activity_points_coupon_0" reaches the constructor.
          return new WebDetailBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTSMALL: {
        if ("layout/activity_points_mall_0".equals(tag)) {
          return new NubiaOrderBinding4(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTSPRODUCTDETAILS: {
        if ("layout/activity_points_product_details_0".equals(tag)) {
          return new PointsProductDetailsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_product_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROMOTIONDETAIL: {
        if ("layout/activity_promotion_detail_0".equals(tag)) {
          return new PromotionDetailBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_promotion_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROMOTIONPAGE: {
        if ("layout/activity_promotion_page_0".equals(tag)) {
          // activity_promotion_page, code 67, binds through UserInfoBinding, while
          // activity_promotion_detail at code 66 uses PromotionDetailBinding. The two related
          // layouts use unrelated class names.
          return new UserInfoBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_promotion_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDEXCHANGE: {
        if ("layout/activity_reward_exchange_0".equals(tag)) {
          return new RewardExchangeActivityBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDRECORD: {
        if ("layout/activity_reward_record_0".equals(tag)) {
          return new RewardRecordBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRRX: {
        if ("layout/activity_rrx_0".equals(tag)) {
          return new ContentBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_rrx is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCRATCHCARD: {
        if ("layout/activity_scratch_card_0".equals(tag)) {
          return new ScratchCardBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_scratch_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCREENSHOOT: {
        if ("layout/activity_screen_shoot_0".equals(tag)) {
          // activity_screen_shoot, code 72, binds through ViewPagerLayoutBindingImpl. The match
          // rests on the tag string, not on the class name.
          return new ViewPagerLayoutBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_shoot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRESULT: {
        if ("layout/activity_search_result_0".equals(tag)) {
          return new SearchResultActivityBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGHELPCENTER: {
        if ("layout/activity_setting_help_center_0".equals(tag)) {
          return new SettingHelpCenterBinding3(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_help_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGITEMVIEW: {
        if ("layout/activity_setting_item_view_0".equals(tag)) {
          return new SettingItemBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingsBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHIPINGZITIADDRESSLIST: {
        if ("layout/activity_shiping_ziti_address_list_0".equals(tag)) {
          return new ShippingZitiAddressBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_shiping_ziti_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHIPPINGSELECT: {
        if ("layout/activity_shipping_select_0".equals(tag)) {
          return new ShippingSelectBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_shipping_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAFFSUBJECT: {
        if ("layout/activity_staff_subject_0".equals(tag)) {
          return new StaffSubjectBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_staff_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUGGESTION: {
        if ("layout/activity_suggestion_0".equals(tag)) {
          return new SuggestionActivityBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRADEIN: {
        if ("layout/activity_trade_in_0".equals(tag)) {
          return new TradeInBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_trade_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERSELECTLIST: {
        if ("layout/activity_voucher_select_list_0".equals(tag)) {
          return new VoucherSelectListBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_select_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new WebViewBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYZBIUSE: {
        if ("layout/activity_zbi_use_0".equals(tag)) {
          return new ZbiUseBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for activity_zbi_use is invalid. Received: " + tag);
      }
      // Fragment cases start here at code 86. (86 - 1) / 50 = 1 keeps them in this method next to
      // the activity codes.
      case  LAYOUT_FRAGMENTAFTERSALE: {
        if ("layout/fragment_aftersale_0".equals(tag)) {
          return new AfterSaleBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aftersale is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDPHONE: {
        if ("layout/fragment_bind_phone_0".equals(tag)) {
          return new BindPhoneBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCART: {
        if ("layout/fragment_cart_0".equals(tag)) {
          // fragment_cart (88) binds through CartBinding3, while activity_cart (12) uses
          // CartBinding4 in createActivityBinding. Each layout's root tag selects its own class.
          return new CartBinding3(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new CategoryFragmentBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPON: {
        if ("layout/fragment_coupon_0".equals(tag)) {
          return new CouponListBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIND: {
        if ("layout/fragment_find_0".equals(tag)) {
          return new FindFragmentBinding3(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDPWD: {
        if ("layout/fragment_find_pwd_0".equals(tag)) {
          return new FindPwdFragmentBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeTabBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMESUB: {
        if ("layout/fragment_home_sub_0".equals(tag)) {
          return new RefreshListFragmentBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINSMS: {
        if ("layout/fragment_login_sms_0".equals(tag)) {
          return new LoginSmsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEPLATFORM: {
        if ("layout/fragment_message_platform_0".equals(tag)) {
          return new MessagePlatformBinding4(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGETRADE: {
        if ("layout/fragment_message_trade_0".equals(tag)) {
          return new MessageTradeFragmentBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_trade is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new MyFragmentBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDER: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new OrderBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          // fragment_register is code 100, the last case of this block. Code 101 already computes
          // block 2.
          return new RegisterBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
    }
    // Reached only for a code from 51 to 100 with no case in this switch. The null travels back
    // through getDataBinder unchanged.
    return null;
  }

  /**
   * Builds bindings for codes 101 to 150, the block for which (code - 1) / 50 is 2. It holds
   * fragment_voucher at 101, the home_ layouts at 102 to 109, and item layouts from item_address
   * at 110 to item_my_aftersale at 150. The item layouts continue into createOrderItemBinding from
   * 151, so related item layouts can be split across the two methods purely by code number.
   */
  private final ViewDataBinding createHomeItemBinding(DataBindingComponent mapper, View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
      // fragment_voucher sits here rather than in createFragmentBinding only because its code is
      // 101. (101 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTVOUCHER: {
        if ("layout/fragment_voucher_0".equals(tag)) {
          return new VoucherFragmentBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEACTIVITYADSITEM: {
        if ("layout/home_activityads_item_0".equals(tag)) {
          return new SingleImageBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for home_activityads_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFLASHSHOPPING: {
        if ("layout/home_flash_shopping_0".equals(tag)) {
          return new CommonBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for home_flash_shopping is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFLASHSHOPPINGITEM: {
        if ("layout/home_flash_shopping_item_0".equals(tag)) {
          return new ItemSlantedBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for home_flash_shopping_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEIMGCOUPONITEM: {
        if ("layout/home_img_coupon_item_0".equals(tag)) {
          return new ImageStripBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for home_img_coupon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEIMGVOUCHERITEM: {
        if ("layout/home_img_voucher_item_0".equals(tag)) {
          return new ImageStripBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for home_img_voucher_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMENAVLABELITEM: {
        if ("layout/home_navlabel_item_0".equals(tag)) {
          return new ItemCardBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for home_navlabel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESHOPCOUPONITEM: {
        if ("layout/home_shop_coupon_item_0".equals(tag)) {
          // home_shop_coupon_item, code 108, binds through VideoControlsBindingImpl, whose name
          // does not match the layout. The tag check is what ties the two together.
          return new VideoControlsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for home_shop_coupon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEVOUCHERITEM: {
        if ("layout/home_voucher_item_0".equals(tag)) {
          return new TitleLabelBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for home_voucher_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESS: {
        if ("layout/item_address_0".equals(tag)) {
          // item_address, code 110, binds through InfoHeaderBinding. points_item_address, code
          // 183, is a separate layout with its own class in createOrderItemBinding.
          return new InfoHeaderBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAFTERSALE: {
        if ("layout/item_aftersale_0".equals(tag)) {
          return new AfterSaleItemBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_aftersale is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAFTERSALEPRODUCT: {
        if ("layout/item_aftersale_product_0".equals(tag)) {
          // item_aftersale_product (112) and item_aftersale_product_service (114) use
          // AftersaleSubmitBinding3 and AftersaleSubmitBinding5. Each case still verifies its own
          // tag, so the two cannot be swapped by mistake.
          return new AftersaleSubmitBinding3(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_aftersale_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAFTERSALEPRODUCTGIFT: {
        if ("layout/item_aftersale_product_gift_0".equals(tag)) {
          return new AftersaleGiftItemBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_aftersale_product_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAFTERSALEPRODUCTSERVICE: {
        if ("layout/item_aftersale_product_service_0".equals(tag)) {
          return new AftersaleSubmitBinding5(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_aftersale_product_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLCOMMENT: {
        if ("layout/item_all_comment_0".equals(tag)) {
          return new AllCommentBinding4(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_all_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTINVALIDPRODUCTLIST: {
        if ("layout/item_cart_invalid_product_list_0".equals(tag)) {
          return new CartItemBinding5(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_invalid_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTSHOP: {
        if ("layout/item_cart_shop_0".equals(tag)) {
          return new CartItemBinding6(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTSHOPPRODUCT: {
        if ("layout/item_cart_shop_product_0".equals(tag)) {
          // item_cart_shop_product, code 118, binds through CartBinding. The neighbouring cart
          // item codes 116 to 122 each build a different CartItem or CartFragment class.
          return new CartBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_shop_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTSHOPPRODUCTGIFT: {
        if ("layout/item_cart_shop_product_gift_0".equals(tag)) {
          return new CartItemBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_shop_product_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTSHOPPRODUCTSERVICE: {
        if ("layout/item_cart_shop_product_service_0".equals(tag)) {
          return new CartFragmentBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_shop_product_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTVALIDEPRODUCTITEM: {
        if ("layout/item_cart_valide_product_item_0".equals(tag)) {
          return new CartItemBinding3(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_valide_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTCARTDATAITEMSERVICE: {
        if ("layout/item_checkout_cart_data_item_service_0".equals(tag)) {
          return new CartItemBinding4(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_cart_data_item_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTPIC: {
        if ("layout/item_comment_pic_0".equals(tag)) {
          return new CommentHeaderBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPON: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new CouponItemBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONBATCH: {
        if ("layout/item_coupon_batch_0".equals(tag)) {
          // item_coupon_batch, code 125, binds through CouponBatchBindingImpl.
          // activity_coupon_batch, code 15, uses CouponBatchBinding2 in createActivityBinding.
          return new CouponBatchBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_batch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONMINE: {
        if ("layout/item_coupon_mine_0".equals(tag)) {
          return new CouponItemBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONPRODUCT: {
        if ("layout/item_coupon_product_0".equals(tag)) {
          return new CouponDetailsBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVALUATIONAPPENDRATEPIC: {
        if ("layout/item_evaluation_append_rate_pic_0".equals(tag)) {
          return new MyEvaluationBinding5(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_evaluation_append_rate_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVALUATIONRATEPIC: {
        if ("layout/item_evaluation_rate_pic_0".equals(tag)) {
          return new EvaluationBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_evaluation_rate_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITE: {
        if ("layout/item_favorite_0".equals(tag)) {
          return new FavoriteItemBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACK: {
        if ("layout/item_feedback_0".equals(tag)) {
          return new FeedbackItemBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIND: {
        if ("layout/item_find_0".equals(tag)) {
          return new FindBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDBBS: {
        if ("layout/item_find_bbs_0".equals(tag)) {
          return new FindItemBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_bbs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDBBSCOMMENT: {
        if ("layout/item_find_bbs_comment_0".equals(tag)) {
          return new FindBbsDetailBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_bbs_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDBBSCOMMENTINFO: {
        if ("layout/item_find_bbs_comment_info_0".equals(tag)) {
          return new FindBbsDetailBinding4(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_bbs_comment_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDBBSCOMMENTREPLY: {
        if ("layout/item_find_bbs_comment_reply_0".equals(tag)) {
          return new FindBbsDetailBinding6(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_bbs_comment_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDBBSDETAILINFO: {
        if ("layout/item_find_bbs_detail_info_0".equals(tag)) {
          return new BbsDetailBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_bbs_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDBBSDETAILPIC: {
        if ("layout/item_find_bbs_detail_pic_0".equals(tag)) {
          // item_find_bbs_detail_pic is code 138. The next case in this switch is
          // item_find_bbs_pic at code 140.
          return new FindBbsDetailBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_bbs_detail_pic is invalid. Received: " + tag);
      }
//BIND-OUT[item_find_bbs_no_comment_info]       case  LAYOUT_ITEMFINDBBSNOCOMMENTINFO: {
//BIND-OUT[item_find_bbs_no_comment_info]         if ("layout/item_find_bbs_no_comment_info_0".equals(tag)) {
//BIND-OUT[item_find_bbs_no_comment_info]           return new ItemFindBbsNoCommentInfoBindingImpl(mapper, view);
//BIND-OUT[item_find_bbs_no_comment_info]         }
//BIND-OUT[item_find_bbs_no_comment_info]         throw new IllegalArgumentException("The tag for item_find_bbs_no_comment_info is invalid. Received: " + tag);
//BIND-OUT[item_find_bbs_no_comment_info]       }
      case  LAYOUT_ITEMFINDBBSPIC: {
        // item_find_bbs_pic, code 140, computes (140 - 1) / 50 = 2 and is bound by
        // FindItemBinding2. item_find_bbs at 133 uses FindItemBinding.
        if ("layout/item_find_bbs_pic_0".equals(tag)) {
          return new FindItemBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_bbs_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDHEADER: {
        if ("layout/item_find_header_0".equals(tag)) {
          return new FindBinding3(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDHEADERNODE: {
        if ("layout/item_find_header_node_0".equals(tag)) {
          return new FindBinding4(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_find_header_node is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHUODONG: {
        if ("layout/item_huodong_0".equals(tag)) {
          return new HuodongActivityBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_huodong is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHUODONGHEADER: {
        if ("layout/item_huodong_header_0".equals(tag)) {
          return new HuodongBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_huodong_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOTTERYRECORD: {
        if ("layout/item_lottery_record_0".equals(tag)) {
          return new LotteryGridItemBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_lottery_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLUCKROTATEPANRECORD: {
        if ("layout/item_luck_rotate_pan_record_0".equals(tag)) {
          return new LuckRotatePanBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_luck_rotate_pan_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEPLATFORM: {
        if ("layout/item_message_platform_0".equals(tag)) {
          return new MessagePlatformBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_message_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGETRADE: {
        if ("layout/item_message_trade_0".equals(tag)) {
          return new MessageTradeBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_message_trade is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMISSION: {
        if ("layout/item_mission_0".equals(tag)) {
          return new ItemIconTitleBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_mission is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYAFTERSALE: {
        if ("layout/item_my_aftersale_0".equals(tag)) {
          // Code 150, item_my_aftersale, is the last case of the third block and binds through
          // AfterSaleFragmentBindingImpl.
          return new AfterSaleFragmentBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_my_aftersale is invalid. Received: " + tag);
      }
    }
    // Reached only for a code from 101 to 150 with no case in this switch. getDataBinder returns
    // the null as is.
    return null;
  }

  /**
   * Builds bindings for codes 151 to 185, the block for which (code - 1) / 50 is 3. It holds the
   * remaining item_ layouts and the five points_ layouts. New layouts with codes up to 200 would
   * also land here, because (200 - 1) / 50 is still 3.
   */
  private final ViewDataBinding createOrderItemBinding(DataBindingComponent mapper, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the fourth block: code 151, (151 - 1) / 50 = 3.
      case  LAYOUT_ITEMMYEVALUATION: {
        if ("layout/item_my_evaluation_0".equals(tag)) {
          return new MyEvaluationBinding4(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_my_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYFUNCTION: {
        if ("layout/item_my_function_0".equals(tag)) {
          // item_my_function, code 152, binds through HeaderBinding. As elsewhere, the case rather
          // than the class name records which binding serves the layout.
          return new HeaderBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_my_function is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYLOTTERY: {
        if ("layout/item_my_lottery_0".equals(tag)) {
          return new MyLotteryActivityBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_my_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYPRESELLPRODUCT: {
        if ("layout/item_my_presell_product_0".equals(tag)) {
          return new MyPresellBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_my_presell_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYRECYCLEORDER: {
        if ("layout/item_my_recycle_order_0".equals(tag)) {
          return new OrderItemBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_my_recycle_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYZBI: {
        if ("layout/item_my_zbi_0".equals(tag)) {
          return new MyZbiActivityBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_my_zbi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDORDER: {
        if ("layout/item_nubia_order_0".equals(tag)) {
          return new NubiaOrderBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_nubia_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDORDERPRODUCT: {
        if ("layout/item_nubia_order_product_0".equals(tag)) {
          return new OrderItemBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_nubia_order_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFLINESTORE: {
        if ("layout/item_offline_store_0".equals(tag)) {
          return new OfflineStoresBinding4(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_offline_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          // item_order, code 160, binds through OrderFragmentBinding2. The product rows at codes
          // 168 to 170 use OrderFragmentBinding4, OrderFragmentBinding6 and OrderFragmentBinding.
          return new OrderFragmentBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERCANCELHISTORY: {
        if ("layout/item_order_cancel_history_0".equals(tag)) {
          return new OrderCancelDetailsBinding4(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_cancel_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERCANCELREASON: {
        if ("layout/item_order_cancel_reason_0".equals(tag)) {
          return new OrderCancelBinding3(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_cancel_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERCANCELREASONOTHER: {
        if ("layout/item_order_cancel_reason_other_0".equals(tag)) {
          return new OrderCancelBinding4(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_cancel_reason_other is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILSPRODUCT: {
        if ("layout/item_order_details_product_0".equals(tag)) {
          return new OrderDetailsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_details_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILSPRODUCTGIFT: {
        if ("layout/item_order_details_product_gift_0".equals(tag)) {
          return new OrderDetailBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_details_product_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILSPRODUCTSERVICE: {
        if ("layout/item_order_details_product_service_0".equals(tag)) {
          return new OrderDetailsActivityBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_details_product_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERLOGISTICS: {
        if ("layout/item_order_logistics_0".equals(tag)) {
          return new OrderLogisticsDetailBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_logistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERPRODUCT: {
        if ("layout/item_order_product_0".equals(tag)) {
          return new OrderFragmentBinding4(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERPRODUCTGIFT: {
        if ("layout/item_order_product_gift_0".equals(tag)) {
          return new OrderFragmentBinding6(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERPRODUCTSERVICE: {
        if ("layout/item_order_product_service_0".equals(tag)) {
          return new OrderFragmentBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYTYPE: {
        if ("layout/item_pay_type_0".equals(tag)) {
          return new PayMethodBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOINT: {
        if ("layout/item_point_0".equals(tag)) {
          return new MyPointBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONDETAILPRODUCT: {
        if ("layout/item_promotion_detail_product_0".equals(tag)) {
          return new PromotionItemBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_detail_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDRECORD: {
        if ("layout/item_reward_record_0".equals(tag)) {
          return new RewardRecordBindingImpl2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTGRID: {
        if ("layout/item_search_result_grid_0".equals(tag)) {
          // item_search_result_grid, code 175, constructs SearchResultBinding3.
          return new SearchResultBinding3(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTLINEAR: {
        if ("layout/item_search_result_linear_0".equals(tag)) {
          // item_search_result_linear, code 176, constructs the same SearchResultBinding3 class as
          // code 175. The two codes still demand different tags, so a grid root view cannot pass
          // this case.
          return new SearchResultBinding3(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_linear is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGHELPCENTER: {
        if ("layout/item_setting_help_center_0".equals(tag)) {
          return new SettingHelpCenterBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_help_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOUCHER: {
        if ("layout/item_voucher_0".equals(tag)) {
          return new VoucherBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOUCHERMINE: {
        if ("layout/item_voucher_mine_0".equals(tag)) {
          // ItemVoucherMineBindingImpl is imported from the databinding package rather than
          // app.databinding, like PointsCouponUseProductItemBindingImpl below. Look there when
          // tracing this binding.
          return new ItemVoucherMineBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMZITIADDRESS: {
        if ("layout/item_ziti_address_0".equals(tag)) {
          return new ShippingZitiAddressListBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for item_ziti_address is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSCOUPONITEM: {
        if ("layout/points_coupon_item_0".equals(tag)) {
          return new CardItemBinding2(mapper, view);
        }
        throw new IllegalArgumentException("The tag for points_coupon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSCOUPONUSEPRODUCTITEM: {
        if ("layout/points_coupon_use_product_item_0".equals(tag)) {
          // PointsCouponUseProductItemBindingImpl, code 182, is also imported from the databinding
          // package.
          return new PointsCouponUseProductItemBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for points_coupon_use_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSITEMADDRESS: {
        if ("layout/points_item_address_0".equals(tag)) {
          return new ItemCheckBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for points_item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSPRODUCTITEM: {
        if ("layout/points_product_item_0".equals(tag)) {
          return new ListCardBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for points_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSPRODUCTSKUITEM: {
        if ("layout/points_product_sku_item_0".equals(tag)) {
          // Code 185 is the last case of the highest block. Any code from 151 to 185 without a
          // case ends at the return null below.
          return new ItemSelectBinding(mapper, view);
        }
        throw new IllegalArgumentException("The tag for points_product_sku_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a code from 151 upward that has no case here. The null passes back through
    // getDataBinder.
    return null;
  }

  /**
   * Lists the library mappers this mapper depends on. The data binding library gathers them so
   * that layouts and BR ids belonging to those libraries are resolved by their own mappers,
   * because this class returns null or 0 for anything it did not register.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mapper bundled with the data binding library's base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The binding collection adapter library's mapper, followed by the mapper of its RecyclerView
    // module. Each is a new instance on every call, since this method caches nothing.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Inverse of the tag literals: maps a root view tag to the layout resource id registered in
   * tagIds. A null tag, or any string not registered in the static block, yields 0, meaning that
   * this mapper does not know the layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // The explicit null test maps a null tag straight to a null result without consulting the map.
    // Otherwise a registered tag such as "layout/fragment_my_0" returns R.layout.fragment_my.
    Integer layoutId = tag == null ? null : tagIds.get(tag);
    // The conditional keeps a missing entry from being auto-unboxed, which would throw
    // NullPointerException, and turns it into 0 instead.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Turns a BR id into the variable name registered in DataKeys. 0 gives "_all", 1 gives "item"
   * and 2 gives "vm". Any other id gives null, because SparseArray.get returns null for an absent
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return DataKeys.keys.get(localId);
  }

  /**
   * Main entry for binding a single root view: maps the layout id to a local code and dispatches
   * to the factory method for that code's block. It returns null for a layout id this mapper did
   * not register, so a merged lookup can move on to the dependency mappers. It throws when a
   * registered layout's root view has no tag, or, inside a factory, when the tag is not the exact
   * expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. Layout ids not registered in the static
    // block therefore produce 0, which the next test treats as unknown. This is why the local
    // codes start at 1.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Unknown layouts skip the tag check entirely and return null even when the view has no tag.
    if(localizedLayoutId > 0) {
      // The tag must be read from this exact view. The factory methods compare it against strings
      // of the form "layout/<name>_0".
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag fails here with RuntimeException rather
      // than IllegalArgumentException. The factories can therefore rely on a non-null tag when
      // they build their error messages.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each factory method covers a block of 50 local codes.
      switch((localizedLayoutId - 1) / 50) {
        // Integer division picks the block. For example, code 23 gives 22 / 50 = 0, code 88 gives
        // 87 / 50 = 1, code 125 gives 124 / 50 = 2, and code 176 gives 175 / 50 = 3. Codes above
        // 200 would compute 4 or more and match none of these cases.
        case 0: {
          // Block 0 covers codes 1 to 50. The factory's result, a binding or null, is returned
          // directly, and an IllegalArgumentException from a tag mismatch propagates out of
          // getDataBinder.
          return createActivityBinding(mapper, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers codes 51 to 100: the later activity layouts and all fragment layouts
          // except fragment_voucher.
          return createFragmentBinding(mapper, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 covers codes 101 to 150: fragment_voucher, the home_ layouts and the item
          // layouts up to item_my_aftersale.
          return createHomeItemBinding(mapper, view, localizedLayoutId, tag);
        }
        case 3: {
          // Block 3 covers codes 151 and above: the remaining item layouts and the points_
          // layouts.
          return createOrderItemBinding(mapper, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is unregistered, or when the block number has no case.
    return null;
  }

  /**
   * Variant for a layout whose content spans several root views. It validates the input in the
   * same order as the single-view method: it first returns null for no views or an unregistered
   * layout, then requires the first view to carry a tag. No path through this method constructs a
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // A null or empty array gives null before the layout lookup, so views[0] below is only read
    // when at least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-for-missing rule as the single-view method: a layout id absent from layoutCodes
    // returns null without inspecting any view.
    if(layoutCodes.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked. A registered layout whose first root view has no tag
    // throws the same RuntimeException as the single-view path.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // A known layout with a tagged first view still gets null from this mapper. The caller
    // therefore receives no binding for a view array from this class.
    return null;
  }
}
