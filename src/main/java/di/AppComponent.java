package di;

import com.talletia.zmall.ZMallApplication;
import com.talletia.zmall.ui.activity.AboutActivity;
import com.talletia.zmall.ui.activity.AddressAddActivity;
import com.talletia.zmall.ui.activity.AddressListActivity;
import com.talletia.zmall.ui.activity.AftersaleComplaintActivity;
import com.talletia.zmall.ui.activity.AftersaleDetailsActivity;
import com.talletia.zmall.ui.activity.AftersaleReturnActivity;
import com.talletia.zmall.ui.activity.AftersaleSubmitActivity;
import com.talletia.zmall.ui.activity.AllCommentActivity;
import com.talletia.zmall.ui.activity.AuthorizedLoginActivity;
import com.talletia.zmall.ui.activity.CancelAccountActivity;
import com.talletia.zmall.ui.activity.CartActivity;
import com.talletia.zmall.ui.activity.CheckoutDetailsActivity;
import com.talletia.zmall.ui.activity.ConsultWebViewActivity;
import com.talletia.zmall.ui.activity.CouponBatchActivity;
import com.talletia.zmall.ui.activity.CouponDetailsActivity;
import com.talletia.zmall.ui.activity.CouponSelectListActivity;
import com.talletia.zmall.ui.activity.FeedbackCreateActivity;
import com.talletia.zmall.ui.activity.FeedbackListActivity;
import com.talletia.zmall.ui.activity.FeedbackViewActivity;
import com.talletia.zmall.ui.activity.FindActivity;
import com.talletia.zmall.ui.activity.FindBbsDetailActivity;
import com.talletia.zmall.ui.activity.FindNewsViewActivity;
import com.talletia.zmall.ui.activity.GoodsDepositPresellActivity;
import com.talletia.zmall.ui.activity.GoodsDetailsActivity;
import com.talletia.zmall.ui.activity.GoodsNotifyActivity;
import com.talletia.zmall.ui.activity.GoodsPackageActivity;
import com.talletia.zmall.ui.activity.GoodsPresellActivity;
import com.talletia.zmall.ui.activity.HuodongActivity;
import com.talletia.zmall.ui.activity.InvitationActivity;
import com.talletia.zmall.ui.activity.InvoiceSelectActivity;
import com.talletia.zmall.ui.activity.Lottery9GridActivity;
import com.talletia.zmall.ui.activity.LuckRotatePanActivity;
import com.talletia.zmall.ui.activity.MainActivity;
import com.talletia.zmall.ui.activity.MessageCenterActivity;
import com.talletia.zmall.ui.activity.MissionCenterActivity;
import com.talletia.zmall.ui.activity.MissionRuleActivity;
import com.talletia.zmall.ui.activity.MyCouponActivity;
import com.talletia.zmall.ui.activity.MyEvaluationActivity;
import com.talletia.zmall.ui.activity.MyFavoriteActivity;
import com.talletia.zmall.ui.activity.MyLotteryActivity;
import com.talletia.zmall.ui.activity.MyLotteryReceiverInfoActivity;
import com.talletia.zmall.ui.activity.MyOrderActivity;
import com.talletia.zmall.ui.activity.MyPointActivity;
import com.talletia.zmall.ui.activity.MyPresellActivity;
import com.talletia.zmall.ui.activity.MyRecycleOrderActivity;
import com.talletia.zmall.ui.activity.MyVoucherActivity;
import com.talletia.zmall.ui.activity.MyZbiActivity;
import com.talletia.zmall.ui.activity.NubiaOrderActivity;
import com.talletia.zmall.ui.activity.OfflineStoresActivity;
import com.talletia.zmall.ui.activity.OrderCancelActivity;
import com.talletia.zmall.ui.activity.OrderCancelDetailsActivity;
import com.talletia.zmall.ui.activity.OrderDetailsActivity;
import com.talletia.zmall.ui.activity.OrderEvaluationActivity;
import com.talletia.zmall.ui.activity.OrderEvaluationAppendActivity;
import com.talletia.zmall.ui.activity.OrderLogisticsDetailActivity;
import com.talletia.zmall.ui.activity.PayActivity;
import com.talletia.zmall.ui.activity.PaySuccessActivity;
import com.talletia.zmall.ui.activity.PointsCouponDetailActivity;
import com.talletia.zmall.ui.activity.PointsMallActivity;
import com.talletia.zmall.ui.activity.PointsProductDetailsActivity;
import com.talletia.zmall.ui.activity.PromotionDetailActivity;
import com.talletia.zmall.ui.activity.PromotionPageActivity;
import com.talletia.zmall.ui.activity.RewardExchangeActivity;
import com.talletia.zmall.ui.activity.RewardRecordActivity;
import com.talletia.zmall.ui.activity.RrxActivity;
import com.talletia.zmall.ui.activity.ScratchCardActivity;
import com.talletia.zmall.ui.activity.SearchActivity;
import com.talletia.zmall.ui.activity.SearchResultActivity;
import com.talletia.zmall.ui.activity.SettingHelpCenterActivity;
import com.talletia.zmall.ui.activity.SettingItemViewActivity;
import com.talletia.zmall.ui.activity.SettingsActivity;
import com.talletia.zmall.ui.activity.ShareActivity;
import com.talletia.zmall.ui.activity.ShippingSelectActivity;
import com.talletia.zmall.ui.activity.ShippingZitiAddressListActivity;
import com.talletia.zmall.ui.activity.SplashActivity;
import com.talletia.zmall.ui.activity.StaffSubjectActivity;
import com.talletia.zmall.ui.activity.SuggestionActivity;
import com.talletia.zmall.ui.activity.TradeInActivity;
import com.talletia.zmall.ui.activity.VoucherSelectListActivity;
import com.talletia.zmall.ui.activity.ZbiUseActivity;
import com.talletia.zmall.ui.adapter.TaskListAdapter;
import com.talletia.zmall.ui.fragment.AfterSaleFragment;
import com.talletia.zmall.ui.fragment.CouponFragment;
import com.talletia.zmall.ui.fragment.MessagePlatformFragment;
import com.talletia.zmall.ui.fragment.MessageTradeFragment;
import com.talletia.zmall.ui.fragment.OrderFragment;
import com.talletia.zmall.ui.fragment.VoucherFragment;
import com.talletia.zmall.ui.fragment.home.CartFragment;
import com.talletia.zmall.ui.fragment.home.CategoryFragment;
import com.talletia.zmall.ui.fragment.home.FindFragment;
import com.talletia.zmall.ui.fragment.home.HomeFragment;
import com.talletia.zmall.ui.fragment.home.HomeSubFragment;
import com.talletia.zmall.ui.fragment.home.MyFragment;
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_CheckInList;
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_Lottery;
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_ScratchCard;
import com.talletia.zmall.ui.login.BindPhoneFragment;
import com.talletia.zmall.ui.login.FindPwdFragment;
import com.talletia.zmall.ui.login.LoginActivity;
import com.talletia.zmall.ui.login.LoginSmsFragment;
import com.talletia.zmall.ui.login.RegisterFragment;

import base.BaseActivity;

import dagger.Component;

import javax.inject.Singleton;

import app.redirect.UrlRouter;

@Component(modules = {AppModule.class, NetworkModule.class})
@Singleton
public interface AppComponent {
    void injectMessageTradeFragment(MessageTradeFragment messageTradeFragment);

    void injectMessagePlatformFragment(MessagePlatformFragment messagePlatformFragment);

    void injectMainActivity(MainActivity activity);

    void injectHomeFragment(HomeFragment fragment);

    void injectGoodsPackageActivity(GoodsPackageActivity activity);

    void injectCategoryFragment(CategoryFragment fragment);

    void injectHomeSubFragment(HomeSubFragment fragment);

    void injectCartFragment(CartFragment fragment);

    void injectMyFragment(MyFragment fragment);

    void injectHomeViewHolderCheckInList(HomeViewHolder_CheckInList homeViewHolder_CheckInList);

    void injectFindFragment(FindFragment fragment);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectFindBbsDetailActivity(FindBbsDetailActivity findBbsDetailActivity);

    void injectCartActivity(CartActivity cartActivity);

    void injectLoginSmsFragment(LoginSmsFragment loginSmsFragment);

    void injectRegisterFragment(RegisterFragment registerFragment);

    void injectFindPwdFragment(FindPwdFragment findPwdFragment);

    void injectBindPhoneFragment(BindPhoneFragment bindPhoneFragment);

    void injectConsultWebViewActivity(ConsultWebViewActivity consultWebViewActivity);

    void injectGoodsDetailsActivity(GoodsDetailsActivity goodsDetailsActivity);

    void injectAllCommentActivity(AllCommentActivity allCommentActivity);

    void injectInvitationActivity(InvitationActivity invitationActivity);

    void injectShareActivity(ShareActivity shareActivity);

    void injectRecyclerAdapter(TaskListAdapter taskListAdapter);

    void injectScratchCardActivity(ScratchCardActivity scratchCardActivity);

    void injectOrderEvaluationActivity(OrderEvaluationActivity orderEvaluationActivity);

    void injectSplashActivity(SplashActivity splashActivity);

    void injectMyPresellActivity(MyPresellActivity myPresellActivity);

    void injectSearchActivity(SearchActivity searchActivity);

    void injectSearchResultActivity(SearchResultActivity searchResultActivity);

    void injectMyFavoriteActivity(MyFavoriteActivity myFavoriteActivity);

    void injectSuggestionActivity(SuggestionActivity suggestionActivity);

    void injectAboutActivity(AboutActivity aboutActivity);

    void injectPaySuccessActivity(PaySuccessActivity paySuccessActivity);

    void injectRrxActivity(RrxActivity rrxActivity);

    void injectHomeViewHolderLottery(HomeViewHolder_Lottery homeViewHolder_lottery);

    void injectMyLotteryActivity(MyLotteryActivity myLotteryActivity);

    void injectLottery9GridActivity(Lottery9GridActivity lottery9GridActivity);

    void injectMyLotteryReceiverInfoActivity(MyLotteryReceiverInfoActivity myLotteryReceiverInfoActivity);

    void injectPayActivity(PayActivity payActivity);

    void injectOrderCancelDetailsActivity(OrderCancelDetailsActivity cancelDetailsActivity);

    void injectAddressListActivity(AddressListActivity addressListActivity);

    void injectOrderFragment(OrderFragment orderFragment);

    void injectAfterSaleFragment(AfterSaleFragment afterSaleFragment);

    void injectCouponFragment(CouponFragment couponFragment);

    void injectMyEvaluationActivity(MyEvaluationActivity myEvaluationActivity);

    void injectHuodongActivity(HuodongActivity huodongActivity);

    void injectMyCouponActivity(MyCouponActivity myCouponActivity);

    void injectCouponDetailsActivity(CouponDetailsActivity couponDetailsActivity);

    void injectCheckoutDetailsActivity(CheckoutDetailsActivity checkoutDetailsActivity);


    void injectSettingsActivity(SettingsActivity mSettingsActivity);

    void injectGoodsNotifyActivity(GoodsNotifyActivity goodsNotifyActivity);

    void injectMyPointActivity(MyPointActivity myPointActivity);

    void injectAddressAddActivity(AddressAddActivity activity);

    void injectShippingSelectActivity(ShippingSelectActivity activity);

    void injectPointsCouponDetailActivity(PointsCouponDetailActivity pointsCouponDetailActivity);

    void injectPointsProductDetailsActivity(PointsProductDetailsActivity pointsProductDetailsActivity);

    void injectShippingZitiAddressListActivity(ShippingZitiAddressListActivity activity);

    void injectMyZbiActivity(MyZbiActivity myZbiActivity);

    void injectZbiUseActivity(ZbiUseActivity activity);

    void injectMissionCenterActivity(MissionCenterActivity missionCenterActivity);

    void injectFindNewsViewActivity(FindNewsViewActivity findNewsViewActivity);

    void injectOrderDetailsActivity(OrderDetailsActivity activity);

    void injectMessageCenterActivity(MessageCenterActivity messageCenterActivity);

    void injectLoginActivity(AuthorizedLoginActivity authorizedLoginActivity);

    void injectVoucherFragment(VoucherFragment voucherFragment);

    void injectMyVoucherActivity(MyVoucherActivity myVoucherActivity);

    void injectVoucherSelectListActivity(VoucherSelectListActivity selectListActivity);

    void injectLuckRotatePanActivity(LuckRotatePanActivity activity);

    void injectRewardExchangeActivity(RewardExchangeActivity rewardExchangeActivity);

    void injectRewardRecordActivity(RewardRecordActivity rewardRecordActivity);

    void injectMissionRuleActivity(MissionRuleActivity missionRuleActivity);

    void injectCouponSelectListActivity(CouponSelectListActivity couponSelectListActivity);

    void injectExternalHelper(BaseActivity target);

    void injectExternalTarget(UrlRouter target);

    void injectZMallApplication(ZMallApplication application);

    void injectHomeViewHolderScratchCard(HomeViewHolder_ScratchCard homeViewHolder_scratchCard);

    void injectGoodsPresellActivity(GoodsPresellActivity goodsPackageActivity);

    void injectGoodsDepositPresellActivity(GoodsDepositPresellActivity goodsPackageActivity);

    void injectNubiaOrderActivity(NubiaOrderActivity nubiaOrderActivity);

    void injectPromotionDetailActivity(PromotionDetailActivity promotionDetailActivity);

    void injectCancelAccountActivity(CancelAccountActivity cancelAccountActivity);

    void injectMyOrderActivity(MyOrderActivity myOrderActivity);

    void injectSettingHelpCenterActivity(SettingHelpCenterActivity settingHelpCenterActivity);

    void injectCouponBatchActivity(CouponBatchActivity couponBatchActivity);

    void injectFeedbackCreateActivity(FeedbackCreateActivity feedbackCreateActivity);

    void injectOrderCancelActivity(OrderCancelActivity orderCancelActivity);

    void injectOfflineStoresActivity(OfflineStoresActivity offlineStoresActivity);

    void injectFindActivity(FindActivity findActivity);

    void injectTradeInActivity(TradeInActivity tradeInActivity);

    void injectFeedbackListActivity(FeedbackListActivity feedbackListActivity);

    void injectAftersaleComplaintActivity(AftersaleComplaintActivity aftersaleComplaintActivity);

    void injectInvoiceSelectActivity(InvoiceSelectActivity invoiceSelectActivity);

    void injectOrderEvaluationAppendActivity(OrderEvaluationAppendActivity orderEvaluationAppendActivity);

    void injectPromotionPageActivity(PromotionPageActivity promotionPageActivity);

    void injectSettingItemViewActivity(SettingItemViewActivity settingItemViewActivity);

    void injectFeedbackViewActivity(FeedbackViewActivity feedbackViewActivity);

    void injectMyRecycleOrderActivity(MyRecycleOrderActivity myRecycleOrderActivity);

    void injectOrderLogisticsDetailActivity(OrderLogisticsDetailActivity orderLogisticsDetailActivity);

    void injectAftersaleReturnActivity(AftersaleReturnActivity aftersaleReturnActivity);

    void injectAftersaleDetailsActivity(AftersaleDetailsActivity aftersaleDetailsActivity);

    void injectPointsMallActivity(PointsMallActivity pointsMallActivity);

    void injectAftersaleSubmitActivity(AftersaleSubmitActivity aftersaleSubmitActivity);

    void injectStaffSubjectActivity(StaffSubjectActivity staffSubjectActivity);
}
