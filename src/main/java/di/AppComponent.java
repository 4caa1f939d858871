/*
 * Declares the application's Dagger component, built from AppModule and NetworkModule under the
 * singleton scope. Each abstract one-parameter method is a members-injection method whose body
 * Dagger generates; it fills the @Inject fields and methods of its parameter's declared type. A
 * second layer of default inject overloads gives callers one uniform name and forwards each call
 * to the abstract method for the same type. The overload is picked by the compiler from the
 * argument's static type. An object has to be passed in before any of its injected members are
 * read.
 */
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
    // The generated body assigns every @Inject field and calls every @Inject method declared on
    // this parameter type and its superclasses. Members declared only in a subclass are not
    // touched, so the declared type has to be the class that actually carries the @Inject members.
    void injectMessageTradeFragment(MessageTradeFragment messageTradeFragment);

    // Every dependency an injected member asks for must be reachable from AppModule, NetworkModule
    // or an @Inject constructor. Dagger checks this while compiling and fails the build on a
    // missing binding, rather than failing at run time.
    void injectMessagePlatformFragment(MessagePlatformFragment messagePlatformFragment);

    // The method name means nothing to Dagger; only the parameter type decides what is injected.
    // Renaming one of these methods also means updating the default overload that forwards to it.
    void injectMainActivity(MainActivity activity);

    // Fragments are handled exactly like activities: the component knows nothing of lifecycles, so
    // the caller decides when injection happens. That call must come before any injected field is
    // used.
    void injectHomeFragment(HomeFragment fragment);

    void injectGoodsPackageActivity(GoodsPackageActivity activity);

    void injectCategoryFragment(CategoryFragment fragment);

    void injectHomeSubFragment(HomeSubFragment fragment);

    // The cart has both a fragment and an activity target. Each needs its own method, because
    // injecting one never reaches the other's members.
    void injectCartFragment(CartFragment fragment);

    void injectMyFragment(MyFragment fragment);

    // Targets are not limited to screens. View holders and adapters are plain objects to Dagger
    // and are filled the same way once they pass themselves in.
    void injectHomeViewHolderCheckInList(HomeViewHolder_CheckInList homeViewHolder_CheckInList);

    void injectFindFragment(FindFragment fragment);

    // This name is overloaded by a second injectLoginActivity that takes AuthorizedLoginActivity.
    // Dagger accepts same-named members-injection methods as long as their parameter types differ,
    // and it generates a separate body for each.
    void injectLoginActivity(LoginActivity loginActivity);

    void injectFindBbsDetailActivity(FindBbsDetailActivity findBbsDetailActivity);

    void injectCartActivity(CartActivity cartActivity);

    // The four login-flow fragments each get their own method. Sharing one method would need a
    // common supertype, and that method would then miss the fields each fragment declares itself.
    void injectLoginSmsFragment(LoginSmsFragment loginSmsFragment);

    void injectRegisterFragment(RegisterFragment registerFragment);

    void injectFindPwdFragment(FindPwdFragment findPwdFragment);

    void injectBindPhoneFragment(BindPhoneFragment bindPhoneFragment);

    void injectConsultWebViewActivity(ConsultWebViewActivity consultWebViewActivity);

    void injectGoodsDetailsActivity(GoodsDetailsActivity goodsDetailsActivity);

    void injectAllCommentActivity(AllCommentActivity allCommentActivity);

    void injectInvitationActivity(InvitationActivity invitationActivity);

    void injectShareActivity(ShareActivity shareActivity);

    // The name does not follow the parameter type. The default inject(TaskListAdapter) overload is
    // what maps the uniform name onto this method.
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

    // Injecting the same object twice assigns its @Inject fields again. Singleton-scoped values
    // come back as the same instance, while unscoped ones arrive as new instances.
    void injectOrderFragment(OrderFragment orderFragment);

    void injectAfterSaleFragment(AfterSaleFragment afterSaleFragment);

    void injectCouponFragment(CouponFragment couponFragment);

    void injectMyEvaluationActivity(MyEvaluationActivity myEvaluationActivity);

    void injectHuodongActivity(HuodongActivity huodongActivity);

    void injectMyCouponActivity(MyCouponActivity myCouponActivity);

    // The order of declarations has no effect on the generated component, so new methods can be
    // added anywhere in the interface.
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

    // This is the second overload of the login name. The static type of the argument at the call
    // site selects which generated body runs, so an AuthorizedLoginActivity reference gets its own
    // type's members injected.
    void injectLoginActivity(AuthorizedLoginActivity authorizedLoginActivity);

    void injectVoucherFragment(VoucherFragment voucherFragment);

    void injectMyVoucherActivity(MyVoucherActivity myVoucherActivity);

    void injectVoucherSelectListActivity(VoucherSelectListActivity selectListActivity);

    void injectLuckRotatePanActivity(LuckRotatePanActivity activity);

    void injectRewardExchangeActivity(RewardExchangeActivity rewardExchangeActivity);

    void injectRewardRecordActivity(RewardRecordActivity rewardRecordActivity);

    void injectMissionRuleActivity(MissionRuleActivity missionRuleActivity);

    void injectCouponSelectListActivity(CouponSelectListActivity couponSelectListActivity);

    // Takes the shared BaseActivity type, so it fills only the @Inject members declared on
    // BaseActivity and its superclasses. Fields added in a subclass stay unset unless that
    // subclass is passed to a method declared for its own type.
    void injectExternalHelper(BaseActivity target);

    // Lets the router receive its dependencies from this same component. Any singleton-scoped
    // dependency it asks for is therefore the same instance the screens receive.
    void injectExternalTarget(UrlRouter target);

    // The application object is injected by the component that was built around it. That means the
    // component must exist first, and its AppModule must hold this same application instance.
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

    // the name callers use: component().inject(this)
    default void inject(MessageTradeFragment target) { injectMessageTradeFragment(target); }
    // Dagger generates code only for abstract methods, so these default methods are ordinary Java
    // delegation and add nothing to the dependency graph. Each one forwards its argument unchanged
    // to the abstract method for the same type.
    default void inject(MessagePlatformFragment target) { injectMessagePlatformFragment(target); }
    // Overload resolution happens at compile time, on the argument's static type. Inside
    // MainActivity, inject(this) binds here. The same call on a reference typed as a supertype
    // binds to that supertype's overload if one is listed, and otherwise fails to compile.
    default void inject(MainActivity target) { injectMainActivity(target); }
    default void inject(HomeFragment target) { injectHomeFragment(target); }
    default void inject(GoodsPackageActivity target) { injectGoodsPackageActivity(target); }
    default void inject(CategoryFragment target) { injectCategoryFragment(target); }
    default void inject(HomeSubFragment target) { injectHomeSubFragment(target); }
    default void inject(CartFragment target) { injectCartFragment(target); }
    default void inject(MyFragment target) { injectMyFragment(target); }
    default void inject(HomeViewHolder_CheckInList target) { injectHomeViewHolderCheckInList(target); }
    default void inject(FindFragment target) { injectFindFragment(target); }
    // When a class is assignable to more than one parameter type listed here, Java picks the most
    // specific one. For example, a listed class that also extends BaseActivity binds to its own
    // overload, not to inject(BaseActivity).
    default void inject(LoginActivity target) { injectLoginActivity(target); }
    default void inject(FindBbsDetailActivity target) { injectFindBbsDetailActivity(target); }
    default void inject(CartActivity target) { injectCartActivity(target); }
    default void inject(LoginSmsFragment target) { injectLoginSmsFragment(target); }
    default void inject(RegisterFragment target) { injectRegisterFragment(target); }
    default void inject(FindPwdFragment target) { injectFindPwdFragment(target); }
    default void inject(BindPhoneFragment target) { injectBindPhoneFragment(target); }
    default void inject(ConsultWebViewActivity target) { injectConsultWebViewActivity(target); }
    default void inject(GoodsDetailsActivity target) { injectGoodsDetailsActivity(target); }
    default void inject(AllCommentActivity target) { injectAllCommentActivity(target); }
    default void inject(InvitationActivity target) { injectInvitationActivity(target); }
    default void inject(ShareActivity target) { injectShareActivity(target); }
    // Forwards to injectRecyclerAdapter, one of the abstract methods whose name does not follow
    // its parameter type.
    default void inject(TaskListAdapter target) { injectRecyclerAdapter(target); }
    default void inject(ScratchCardActivity target) { injectScratchCardActivity(target); }
    default void inject(OrderEvaluationActivity target) { injectOrderEvaluationActivity(target); }
    default void inject(SplashActivity target) { injectSplashActivity(target); }
    default void inject(MyPresellActivity target) { injectMyPresellActivity(target); }
    default void inject(SearchActivity target) { injectSearchActivity(target); }
    default void inject(SearchResultActivity target) { injectSearchResultActivity(target); }
    default void inject(MyFavoriteActivity target) { injectMyFavoriteActivity(target); }
    default void inject(SuggestionActivity target) { injectSuggestionActivity(target); }
    default void inject(AboutActivity target) { injectAboutActivity(target); }
    default void inject(PaySuccessActivity target) { injectPaySuccessActivity(target); }
    default void inject(RrxActivity target) { injectRrxActivity(target); }
    // A new injectable type needs two additions. It needs an abstract method above so Dagger
    // generates its body, and an overload here so inject(this) compiles inside the new class. With
    // only the abstract method, callers have to use its longer name.
    default void inject(HomeViewHolder_Lottery target) { injectHomeViewHolderLottery(target); }
    default void inject(MyLotteryActivity target) { injectMyLotteryActivity(target); }
    default void inject(Lottery9GridActivity target) { injectLottery9GridActivity(target); }
    default void inject(MyLotteryReceiverInfoActivity target) { injectMyLotteryReceiverInfoActivity(target); }
    default void inject(PayActivity target) { injectPayActivity(target); }
    default void inject(OrderCancelDetailsActivity target) { injectOrderCancelDetailsActivity(target); }
    default void inject(AddressListActivity target) { injectAddressListActivity(target); }
    default void inject(OrderFragment target) { injectOrderFragment(target); }
    default void inject(AfterSaleFragment target) { injectAfterSaleFragment(target); }
    default void inject(CouponFragment target) { injectCouponFragment(target); }
    default void inject(MyEvaluationActivity target) { injectMyEvaluationActivity(target); }
    default void inject(HuodongActivity target) { injectHuodongActivity(target); }
    default void inject(MyCouponActivity target) { injectMyCouponActivity(target); }
    default void inject(CouponDetailsActivity target) { injectCouponDetailsActivity(target); }
    default void inject(CheckoutDetailsActivity target) { injectCheckoutDetailsActivity(target); }
    default void inject(SettingsActivity target) { injectSettingsActivity(target); }
    default void inject(GoodsNotifyActivity target) { injectGoodsNotifyActivity(target); }
    default void inject(MyPointActivity target) { injectMyPointActivity(target); }
    default void inject(AddressAddActivity target) { injectAddressAddActivity(target); }
    default void inject(ShippingSelectActivity target) { injectShippingSelectActivity(target); }
    default void inject(PointsCouponDetailActivity target) { injectPointsCouponDetailActivity(target); }
    default void inject(PointsProductDetailsActivity target) { injectPointsProductDetailsActivity(target); }
    default void inject(ShippingZitiAddressListActivity target) { injectShippingZitiAddressListActivity(target); }
    default void inject(MyZbiActivity target) { injectMyZbiActivity(target); }
    default void inject(ZbiUseActivity target) { injectZbiUseActivity(target); }
    default void inject(MissionCenterActivity target) { injectMissionCenterActivity(target); }
    default void inject(FindNewsViewActivity target) { injectFindNewsViewActivity(target); }
    default void inject(OrderDetailsActivity target) { injectOrderDetailsActivity(target); }
    default void inject(MessageCenterActivity target) { injectMessageCenterActivity(target); }
    // Routes AuthorizedLoginActivity to the injectLoginActivity overload that takes that exact
    // type, again chosen by static type, so it never runs the LoginActivity body.
    default void inject(AuthorizedLoginActivity target) { injectLoginActivity(target); }
    default void inject(VoucherFragment target) { injectVoucherFragment(target); }
    default void inject(MyVoucherActivity target) { injectMyVoucherActivity(target); }
    default void inject(VoucherSelectListActivity target) { injectVoucherSelectListActivity(target); }
    default void inject(LuckRotatePanActivity target) { injectLuckRotatePanActivity(target); }
    default void inject(RewardExchangeActivity target) { injectRewardExchangeActivity(target); }
    default void inject(RewardRecordActivity target) { injectRewardRecordActivity(target); }
    default void inject(MissionRuleActivity target) { injectMissionRuleActivity(target); }
    default void inject(CouponSelectListActivity target) { injectCouponSelectListActivity(target); }
    // Serves callers whose reference is typed only as BaseActivity. As with the abstract method,
    // fields declared only in subclasses are not filled along this path.
    default void inject(BaseActivity target) { injectExternalHelper(target); }
    // Forwards the router to injectExternalTarget, so the router can use the same uniform name as
    // every other target.
    default void inject(UrlRouter target) { injectExternalTarget(target); }
    default void inject(ZMallApplication target) { injectZMallApplication(target); }
    default void inject(HomeViewHolder_ScratchCard target) { injectHomeViewHolderScratchCard(target); }
    default void inject(GoodsPresellActivity target) { injectGoodsPresellActivity(target); }
    default void inject(GoodsDepositPresellActivity target) { injectGoodsDepositPresellActivity(target); }
    default void inject(NubiaOrderActivity target) { injectNubiaOrderActivity(target); }
    default void inject(PromotionDetailActivity target) { injectPromotionDetailActivity(target); }
    default void inject(CancelAccountActivity target) { injectCancelAccountActivity(target); }
    default void inject(MyOrderActivity target) { injectMyOrderActivity(target); }
    default void inject(SettingHelpCenterActivity target) { injectSettingHelpCenterActivity(target); }
    default void inject(CouponBatchActivity target) { injectCouponBatchActivity(target); }
    default void inject(FeedbackCreateActivity target) { injectFeedbackCreateActivity(target); }
    default void inject(OrderCancelActivity target) { injectOrderCancelActivity(target); }
    default void inject(OfflineStoresActivity target) { injectOfflineStoresActivity(target); }
    default void inject(FindActivity target) { injectFindActivity(target); }
    // Each forwarding line pairs a type with the abstract method declared for that same type.
    // Pointing one at a method for an unrelated type would not compile, because the argument would
    // not match the parameter.
    default void inject(TradeInActivity target) { injectTradeInActivity(target); }
    default void inject(FeedbackListActivity target) { injectFeedbackListActivity(target); }
    default void inject(AftersaleComplaintActivity target) { injectAftersaleComplaintActivity(target); }
    default void inject(InvoiceSelectActivity target) { injectInvoiceSelectActivity(target); }
    default void inject(OrderEvaluationAppendActivity target) { injectOrderEvaluationAppendActivity(target); }
    default void inject(PromotionPageActivity target) { injectPromotionPageActivity(target); }
    default void inject(SettingItemViewActivity target) { injectSettingItemViewActivity(target); }
    default void inject(FeedbackViewActivity target) { injectFeedbackViewActivity(target); }
    default void inject(MyRecycleOrderActivity target) { injectMyRecycleOrderActivity(target); }
    default void inject(OrderLogisticsDetailActivity target) { injectOrderLogisticsDetailActivity(target); }
    default void inject(AftersaleReturnActivity target) { injectAftersaleReturnActivity(target); }
    default void inject(AftersaleDetailsActivity target) { injectAftersaleDetailsActivity(target); }
    default void inject(PointsMallActivity target) { injectPointsMallActivity(target); }
    default void inject(AftersaleSubmitActivity target) { injectAftersaleSubmitActivity(target); }
    default void inject(StaffSubjectActivity target) { injectStaffSubjectActivity(target); }
    // These two names are extra entry points for the feedback screens. They end in the same
    // abstract methods as inject(FeedbackListActivity) and inject(FeedbackViewActivity), so either
    // name injects the same members.
    default void injectFeedbackList(FeedbackListActivity target) { injectFeedbackListActivity(target); }
    default void injectFeedbackView(FeedbackViewActivity target) { injectFeedbackViewActivity(target); }
}
