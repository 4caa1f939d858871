/*
 * Wires the app's object graph with Dagger's DoubleCheck and Provider types. The Builder takes a
 * required AppModule and an optional NetworkModule, and the constructor stores both and calls
 * initialize, which links a chain of Providers. Each public inject method forwards to a private
 * helper that assigns fields on an activity, fragment, view holder, adapter, router or the
 * application object. Context, Prefser, MemCacheInfo, SessionManager and UserManager are scoped:
 * each is created once per component and shared by every target. The network APIs are rebuilt on
 * every use through retrofit(), okHttpClient() and retrofitService(), and the unscoped Provider
 * fields are read only inside initialize, where they feed UserManager. Where an activity helper
 * sets the base-class field, it does so before the subclass fields.
 */
package di;

import android.app.Application;
import android.content.Context;

import base.BaseActivity;
import base.BaseActivityInjector;

import cache.MemCacheInfo;
import cache.MemCacheInfoFactory;

import com.talletia.zmall.ZMallApplication;
import com.talletia.zmall.ZMallApplicationInjector;
import com.talletia.zmall.api.ConsultApi;
import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.PayApi;
import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.StrategyApi;
import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.api.retrofit.HttpConfig;
import com.talletia.zmall.api.retrofit.HttpConfigFactory;
import com.talletia.zmall.api.retrofit.HttpConfigInjector;
import com.talletia.zmall.api.retrofit.ApiConfig;
import com.talletia.zmall.di.manager.UserManager;
import com.talletia.zmall.di.manager.UserManagerFactory;
import com.talletia.zmall.di.manager.SessionManager;
import com.talletia.zmall.di.manager.SessionManagerFactory;
import com.talletia.zmall.ui.activity.AboutActivity;
import com.talletia.zmall.ui.activity.AboutActivityInjector;
import com.talletia.zmall.ui.activity.AddressAddActivity;
import com.talletia.zmall.ui.activity.AddressAddActivityInjector;
import com.talletia.zmall.ui.activity.AddressListActivity;
import com.talletia.zmall.ui.activity.AddressListActivityInjector;
import com.talletia.zmall.ui.activity.AftersaleComplaintActivity;
import com.talletia.zmall.ui.activity.AftersaleComplaintActivityInjector;
import com.talletia.zmall.ui.activity.AftersaleDetailsActivity;
import com.talletia.zmall.ui.activity.AftersaleDetailsActivityInjector;
import com.talletia.zmall.ui.activity.AftersaleReturnActivity;
import com.talletia.zmall.ui.activity.AftersaleReturnActivityInjector;
import com.talletia.zmall.ui.activity.AftersaleSubmitActivity;
import com.talletia.zmall.ui.activity.AftersaleSubmitActivityInjector;
import com.talletia.zmall.ui.activity.AllCommentActivity;
import com.talletia.zmall.ui.activity.AllCommentActivityInjector;
import com.talletia.zmall.ui.activity.AuthorizedLoginActivity;
import com.talletia.zmall.ui.activity.AuthorizedLoginActivityInjector;
import com.talletia.zmall.ui.activity.CancelAccountActivity;
import com.talletia.zmall.ui.activity.CancelAccountActivityInjector;
import com.talletia.zmall.ui.activity.CartActivity;
import com.talletia.zmall.ui.activity.CheckoutDetailsActivity;
import com.talletia.zmall.ui.activity.CheckoutDetailsActivityInjector;
import com.talletia.zmall.ui.activity.ConsultWebViewActivity;
import com.talletia.zmall.ui.activity.ConsultWebViewActivityInjector;
import com.talletia.zmall.ui.activity.CouponBatchActivity;
import com.talletia.zmall.ui.activity.CouponBatchActivityInjector;
import com.talletia.zmall.ui.activity.CouponDetailsActivity;
import com.talletia.zmall.ui.activity.CouponDetailsActivityInjector;
import com.talletia.zmall.ui.activity.CouponSelectListActivity;
import com.talletia.zmall.ui.activity.CouponSelectListActivityInjector;
import com.talletia.zmall.ui.activity.FeedbackCreateActivity;
import com.talletia.zmall.ui.activity.FeedbackCreateActivityInjector;
import com.talletia.zmall.ui.activity.FeedbackListActivity;
import com.talletia.zmall.ui.activity.FeedbackListActivityInjector;
import com.talletia.zmall.ui.activity.FeedbackViewActivity;
import com.talletia.zmall.ui.activity.FeedbackViewActivityInjector;
import com.talletia.zmall.ui.activity.FindActivity;
import com.talletia.zmall.ui.activity.FindActivityInjector;
import com.talletia.zmall.ui.activity.FindBbsDetailActivity;
import com.talletia.zmall.ui.activity.FindBbsDetailActivityInjector;
import com.talletia.zmall.ui.activity.FindNewsViewActivity;
import com.talletia.zmall.ui.activity.FindNewsViewActivityInjector;
import com.talletia.zmall.ui.activity.GoodsDepositPresellActivity;
import com.talletia.zmall.ui.activity.GoodsDepositPresellActivityInjector;
import com.talletia.zmall.ui.activity.GoodsDetailsActivity;
import com.talletia.zmall.ui.activity.GoodsDetailsActivityInjector;
import com.talletia.zmall.ui.activity.GoodsNotifyActivity;
import com.talletia.zmall.ui.activity.GoodsNotifyActivityInjector;
import com.talletia.zmall.ui.activity.GoodsPackageActivity;
import com.talletia.zmall.ui.activity.GoodsPackageActivityInjector;
import com.talletia.zmall.ui.activity.GoodsPresellActivity;
import com.talletia.zmall.ui.activity.GoodsPresellActivityInjector;
import com.talletia.zmall.ui.activity.HuodongActivity;
import com.talletia.zmall.ui.activity.HuodongActivityInjector;
import com.talletia.zmall.ui.activity.InvitationActivity;
import com.talletia.zmall.ui.activity.InvitationActivityInjector;
import com.talletia.zmall.ui.activity.InvoiceSelectActivity;
import com.talletia.zmall.ui.activity.InvoiceSelectActivityInjector;
import com.talletia.zmall.ui.activity.Lottery9GridActivity;
import com.talletia.zmall.ui.activity.Lottery9GridActivityInjector;
import com.talletia.zmall.ui.activity.LuckRotatePanActivity;
import com.talletia.zmall.ui.activity.LuckRotatePanActivityInjector;
import com.talletia.zmall.ui.activity.MainActivity;
import com.talletia.zmall.ui.activity.MainActivityInjector;
import com.talletia.zmall.ui.activity.MessageCenterActivity;
import com.talletia.zmall.ui.activity.MessageCenterActivityInjector;
import com.talletia.zmall.ui.activity.MissionCenterActivity;
import com.talletia.zmall.ui.activity.MissionCenterActivityInjector;
import com.talletia.zmall.ui.activity.MissionRuleActivity;
import com.talletia.zmall.ui.activity.MissionRuleActivityInjector;
import com.talletia.zmall.ui.activity.MyCouponActivity;
import com.talletia.zmall.ui.activity.MyCouponActivityInjector;
import com.talletia.zmall.ui.activity.MyEvaluationActivity;
import com.talletia.zmall.ui.activity.MyEvaluationActivityInjector;
import com.talletia.zmall.ui.activity.MyFavoriteActivity;
import com.talletia.zmall.ui.activity.MyFavoriteActivityInjector;
import com.talletia.zmall.ui.activity.MyLotteryActivity;
import com.talletia.zmall.ui.activity.MyLotteryActivityInjector;
import com.talletia.zmall.ui.activity.MyLotteryReceiverInfoActivity;
import com.talletia.zmall.ui.activity.MyLotteryReceiverInfoActivityInjector;
import com.talletia.zmall.ui.activity.MyOrderActivity;
import com.talletia.zmall.ui.activity.MyOrderActivityInjector;
import com.talletia.zmall.ui.activity.MyPointActivity;
import com.talletia.zmall.ui.activity.MyPointActivityInjector;
import com.talletia.zmall.ui.activity.MyPresellActivity;
import com.talletia.zmall.ui.activity.MyPresellActivityInjector;
import com.talletia.zmall.ui.activity.MyRecycleOrderActivity;
import com.talletia.zmall.ui.activity.MyRecycleOrderActivityInjector;
import com.talletia.zmall.ui.activity.MyVoucherActivity;
import com.talletia.zmall.ui.activity.MyVoucherActivityInjector;
import com.talletia.zmall.ui.activity.MyZbiActivity;
import com.talletia.zmall.ui.activity.MyZbiActivityInjector;
import com.talletia.zmall.ui.activity.NubiaOrderActivity;
import com.talletia.zmall.ui.activity.NubiaOrderActivityInjector;
import com.talletia.zmall.ui.activity.OfflineStoresActivity;
import com.talletia.zmall.ui.activity.OfflineStoresActivityInjector;
import com.talletia.zmall.ui.activity.OrderCancelActivity;
import com.talletia.zmall.ui.activity.OrderCancelActivityInjector;
import com.talletia.zmall.ui.activity.OrderCancelDetailsActivity;
import com.talletia.zmall.ui.activity.OrderCancelDetailsActivityInjector;
import com.talletia.zmall.ui.activity.OrderDetailsActivity;
import com.talletia.zmall.ui.activity.OrderDetailsActivityInjector;
import com.talletia.zmall.ui.activity.OrderEvaluationActivity;
import com.talletia.zmall.ui.activity.OrderEvaluationActivityInjector;
import com.talletia.zmall.ui.activity.OrderEvaluationAppendActivity;
import com.talletia.zmall.ui.activity.OrderEvaluationAppendActivityInjector;
import com.talletia.zmall.ui.activity.OrderLogisticsDetailActivity;
import com.talletia.zmall.ui.activity.OrderLogisticsDetailActivityInjector;
import com.talletia.zmall.ui.activity.PayActivity;
import com.talletia.zmall.ui.activity.PayActivityInjector;
import com.talletia.zmall.ui.activity.PaySuccessActivity;
import com.talletia.zmall.ui.activity.PaySuccessActivityInjector;
import com.talletia.zmall.ui.activity.PointsCouponDetailActivity;
import com.talletia.zmall.ui.activity.PointsCouponDetailActivityInjector;
import com.talletia.zmall.ui.activity.PointsMallActivity;
import com.talletia.zmall.ui.activity.PointsMallActivityInjector;
import com.talletia.zmall.ui.activity.PointsProductDetailsActivity;
import com.talletia.zmall.ui.activity.PointsProductDetailsActivityInjector;
import com.talletia.zmall.ui.activity.PromotionDetailActivity;
import com.talletia.zmall.ui.activity.PromotionDetailActivityInjector;
import com.talletia.zmall.ui.activity.PromotionPageActivity;
import com.talletia.zmall.ui.activity.PromotionPageActivityInjector;
import com.talletia.zmall.ui.activity.RewardExchangeActivity;
import com.talletia.zmall.ui.activity.RewardExchangeActivityInjector;
import com.talletia.zmall.ui.activity.RewardRecordActivity;
import com.talletia.zmall.ui.activity.RewardRecordActivityInjector;
import com.talletia.zmall.ui.activity.RrxActivity;
import com.talletia.zmall.ui.activity.RrxActivityInjector;
import com.talletia.zmall.ui.activity.ScratchCardActivity;
import com.talletia.zmall.ui.activity.ScratchCardActivityInjector;
import com.talletia.zmall.ui.activity.SearchActivity;
import com.talletia.zmall.ui.activity.SearchActivityInjector;
import com.talletia.zmall.ui.activity.SearchResultActivity;
import com.talletia.zmall.ui.activity.SearchResultActivityInjector;
import com.talletia.zmall.ui.activity.SettingHelpCenterActivity;
import com.talletia.zmall.ui.activity.SettingHelpCenterActivityInjector;
import com.talletia.zmall.ui.activity.SettingItemViewActivity;
import com.talletia.zmall.ui.activity.SettingItemViewActivityInjector;
import com.talletia.zmall.ui.activity.SettingsActivity;
import com.talletia.zmall.ui.activity.SettingsActivityInjector;
import com.talletia.zmall.ui.activity.ShareActivity;
import com.talletia.zmall.ui.activity.ShareActivityInjector;
import com.talletia.zmall.ui.activity.ShippingSelectActivity;
import com.talletia.zmall.ui.activity.ShippingZitiAddressListActivity;
import com.talletia.zmall.ui.activity.ShippingZitiAddressListActivityInjector;
import com.talletia.zmall.ui.activity.SplashActivity;
import com.talletia.zmall.ui.activity.SplashActivityInjector;
import com.talletia.zmall.ui.activity.StaffSubjectActivity;
import com.talletia.zmall.ui.activity.StaffSubjectActivityInjector;
import com.talletia.zmall.ui.activity.SuggestionActivity;
import com.talletia.zmall.ui.activity.SuggestionActivityInjector;
import com.talletia.zmall.ui.activity.TradeInActivity;
import com.talletia.zmall.ui.activity.TradeInActivityInjector;
import com.talletia.zmall.ui.activity.VoucherSelectListActivity;
import com.talletia.zmall.ui.activity.VoucherSelectListActivityInjector;
import com.talletia.zmall.ui.activity.ZbiUseActivity;
import com.talletia.zmall.ui.activity.ZbiUseActivityInjector;
import com.talletia.zmall.ui.adapter.TaskListAdapter;
import com.talletia.zmall.ui.adapter.TaskListAdapterInjector;
import com.talletia.zmall.ui.fragment.AfterSaleFragment;
import com.talletia.zmall.ui.fragment.AfterSaleFragmentMembersInjector;
import com.talletia.zmall.ui.fragment.CouponFragment;
import com.talletia.zmall.ui.fragment.CouponFragmentMembersInjector;
import com.talletia.zmall.ui.fragment.MessagePlatformFragment;
import com.talletia.zmall.ui.fragment.MessagePlatformFragmentMembersInjector;
import com.talletia.zmall.ui.fragment.MessageTradeFragment;
import com.talletia.zmall.ui.fragment.MessageTradeFragmentMembersInjector;
import com.talletia.zmall.ui.fragment.OrderFragment;
import com.talletia.zmall.ui.fragment.OrderFragmentMembersInjector;
import com.talletia.zmall.ui.fragment.VoucherFragment;
import com.talletia.zmall.ui.fragment.VoucherFragmentMembersInjector;
import com.talletia.zmall.ui.fragment.home.CartFragment;
import com.talletia.zmall.ui.fragment.home.CartFragmentMembersInjector;
import com.talletia.zmall.ui.fragment.home.CategoryFragment;
import com.talletia.zmall.ui.fragment.home.CategoryFragmentMembersInjector;
import com.talletia.zmall.ui.fragment.home.FindFragment;
import com.talletia.zmall.ui.fragment.home.FindFragmentMembersInjector;
import com.talletia.zmall.ui.fragment.home.HomeFragment;
import com.talletia.zmall.ui.fragment.home.HomeFragmentMembersInjector;
import com.talletia.zmall.ui.fragment.home.HomeSubFragment;
import com.talletia.zmall.ui.fragment.home.HomeSubFragmentMembersInjector;
import com.talletia.zmall.ui.fragment.home.MyFragment;
import com.talletia.zmall.ui.fragment.home.MyFragmentMembersInjector;
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_CheckInList;
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_CheckInListMembersInjector;
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_Lottery;
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_LotteryMembersInjector;
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_ScratchCard;
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_ScratchCardMembersInjector;
import com.talletia.zmall.ui.login.BindPhoneFragment;
import com.talletia.zmall.ui.login.BindPhoneFragmentMembersInjector;
import com.talletia.zmall.ui.login.FindPwdFragment;
import com.talletia.zmall.ui.login.FindPwdFragmentMembersInjector;
import com.talletia.zmall.ui.login.LoginActivity;
import com.talletia.zmall.ui.login.LoginActivityMembersInjector;
import com.talletia.zmall.ui.login.LoginSmsFragment;
import com.talletia.zmall.ui.login.LoginSmsFragmentMembersInjector;
import com.talletia.zmall.ui.login.RegisterFragment;
import com.talletia.zmall.ui.login.RegisterFragmentMembersInjector;

import com.github.pwittchen.prefser.library.rx2.Prefser;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.redirect.UrlRouter;
import router.UrlRouterInjector;

public final class AppComponent2 implements AppComponent {
    /**
     * Scoped MemCacheInfo, built once from the Prefser and Context providers. It is handed out
     * more widely than any other object, reaching targets under the field names memCacheInfo,
     * session, support and router, so every screen sees the same instance.
     */
    private Provider<MemCacheInfo> memCacheInfoProvider;

    /**
     * Scoped provider that holds a Prefser, built from AppModule and the Context provider. Targets
     * receive it as helper, config or component, and it is also passed into every Retrofit and
     * ApiConfig construction.
     */
    private Provider<Prefser> componentProvider;

    /**
     * Scoped SessionManager built from Prefser and Context. Outside initialize its only reader is
     * okHttpClient(), so every OkHttpClient this component builds shares this one instance.
     */
    private Provider<SessionManager> prefsProvider;

    /**
     * Unscoped Application provider, read only when retrofitProvider builds a Retrofit; retrofit()
     * instead asks the module directly through ApplicationFactory.provideApplication.
     */
    private Provider<Application> applicationProvider;

    /**
     * Scoped Context from AppModule. It must be assigned before the Prefser, MemCacheInfo,
     * HttpConfig and SessionManager factories are created, because each factory is handed this
     * field's value at that moment.
     */
    private Provider<Context> contextProvider;

    /**
     * Unscoped HttpConfig provider: every get() yields a separate HttpConfig configured with the
     * shared Context and MemCacheInfo. Its only reader is okHttpClientProvider.
     */
    private Provider<HttpConfig> retrofitApiClientProvider;

    /**
     * Unscoped, so each Retrofit built through retrofitProvider gets its own OkHttpClient.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Unscoped Retrofit provider, read only by retrofitServiceProvider and userApiProvider inside
     * initialize.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * Unscoped ApiConfig provider built on the Retrofit and Prefser providers; userApiProvider is
     * its only reader.
     */
    private Provider<ApiConfig> retrofitServiceProvider;

    /**
     * Unscoped UserApi provider whose only consumer is the UserManager factory. Members injection
     * uses userApi() instead, so screens never receive a UserApi from this provider.
     */
    private Provider<UserApi> userApiProvider;

    /**
     * Scoped UserManager. The first get() pulls a UserApi through the provider chain above; after
     * that, every screen, fragment and view holder that takes a user manager shares the one
     * instance.
     */
    private Provider<UserManager> userManagerProvider;

    /**
     * Never null, because Builder.build supplies a new NetworkModule when none was set. Each
     * private builder method below reads it.
     */
    private final NetworkModule serviceModule;

    /**
     * Guaranteed non-null by Builder.build. In this class only retrofit() reads it, to obtain the
     * Application.
     */
    private final AppModule appModule;

    // Singleton bindings are wrapped in DoubleCheck so each is created only once.
    private void initialize(final AppModule appModuleParam, final NetworkModule serviceModuleParam) {
        // The assignment to contextProvider sits inside the argument list, so Java evaluates it
        // before ClientFactory.create runs. The Prefser factory therefore receives the real
        // Context provider rather than the field's default null.
        this.componentProvider = DoubleCheck.provider(ClientFactory.create(appModuleParam, this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam))));
        // Left unwrapped, so nothing here caches what each get() returns.
        this.applicationProvider = ApplicationFactory.create(appModuleParam);
        // Must stay after the line above that assigns componentProvider and contextProvider,
        // because the factory receives the fields' current values. Moved earlier, it would be
        // handed null for both.
        this.memCacheInfoProvider = DoubleCheck.provider(MemCacheInfoFactory.create(this.componentProvider, this.contextProvider));
        // Not wrapped in DoubleCheck, so every get() runs the factory again. The resulting
        // HttpConfig objects differ, but all share the scoped Context and MemCacheInfo.
        this.retrofitApiClientProvider = HttpConfigFactory.create(this.contextProvider, this.memCacheInfoProvider);
        // Scoped like MemCacheInfo and built from the same two inputs, Prefser and Context. It has
        // to be assigned before the OkHttpClient provider on the next line reads the field.
        this.prefsProvider = DoubleCheck.provider(SessionManagerFactory.create(this.componentProvider, this.contextProvider));
        // Reads retrofitApiClientProvider and prefsProvider, so both must already be assigned.
        // Swapping the order would hand the factory null providers.
        this.okHttpClientProvider = OkHttpClientFactory.create(serviceModuleParam, this.retrofitApiClientProvider, this.prefsProvider);
        // Combines the network module, Application, OkHttpClient and Prefser. Every input except
        // Prefser is unscoped, so each get() rebuilds the client stack beneath it.
        this.retrofitProvider = RetrofitFactory.create(serviceModuleParam, this.applicationProvider, this.okHttpClientProvider, this.componentProvider);
        // Built on the Retrofit and Prefser providers; the UserApi provider on the next line is
        // its only reader.
        this.retrofitServiceProvider = RetrofitServiceFactory.create(serviceModuleParam, this.retrofitProvider, this.componentProvider);
        // Neither Retrofit nor ApiConfig is cached in this chain. Because UserManager below is
        // scoped, DoubleCheck runs the UserManager factory at most once per component, and that is
        // the only path that reaches this provider.
        this.userApiProvider = UserApiFactory.create(serviceModuleParam, this.retrofitProvider, this.retrofitServiceProvider);
        // Assigned last because it needs userApiProvider and memCacheInfoProvider in place.
        // DoubleCheck runs its factory at most once, even if several targets ask for it
        // concurrently.
        this.userManagerProvider = DoubleCheck.provider(UserManagerFactory.create(this.userApiProvider, this.componentProvider, this.memCacheInfoProvider));
    }

    /**
     * Builds a new Retrofit on every call. The Application comes straight from the module,
     * okHttpClient() builds a fresh client, and only the Prefser comes from a scoped provider;
     * nothing in this class stores the result.
     */
    private Retrofit retrofit() {
        return RetrofitFactory.provideRetrofit(serviceModule, ApplicationFactory.provideApplication(appModule), okHttpClient(), componentProvider.get());
    }

    /**
     * Fresh OkHttpClient per call, configured with a fresh HttpConfig from retrofitApiClient() and
     * the one shared SessionManager.
     */
    private OkHttpClient okHttpClient() {
        return OkHttpClientFactory.provideOkHttpClient(serviceModule, retrofitApiClient(), prefsProvider.get());
    }

    /**
     * Creates a bare HttpConfig and fills it through injectRetrofitService. This gives it the same
     * Context and MemCacheInfo that the HttpConfig provider in initialize supplies.
     */
    private HttpConfig retrofitApiClient() {
        return injectRetrofitService(HttpConfigFactory.newInstance());
    }

    /**
     * Calls retrofit() itself, so the ApiConfig is built on its own Retrofit rather than on one
     * the caller already holds.
     */
    private ApiConfig retrofitService() {
        return RetrofitServiceFactory.provideRetrofitService(serviceModule, retrofit(), componentProvider.get());
    }

    /**
     * Worked trace for one call: retrofit() runs twice, once for the direct argument and once
     * inside retrofitService(). That builds two Retrofits, two OkHttpClients and two HttpConfigs,
     * while Prefser, SessionManager, MemCacheInfo and Context stay the single scoped objects.
     */
    private ConsultApi consultApi() {
        return ConsultApiFactory.provideConsultApi(serviceModule, retrofit(), retrofitService());
    }

    /**
     * Same two-Retrofit shape as consultApi(). Helpers that request this API twice, such as the
     * splash and My fragment helpers, receive two distinct objects.
     */
    private InformationApi informationApi() {
        return InformationApiFactory.provideInformationApi(serviceModule, retrofit(), retrofitService());
    }

    /**
     * Same construction pattern; every order, coupon, invoice and checkout helper that calls it
     * gets its own PayApi.
     */
    private PayApi payApi() {
        return PayApiFactory.providePayApi(serviceModule, retrofit(), retrofitService());
    }

    /**
     * The API requested most often in this class; each call builds a new ProductApi on its own
     * pair of Retrofits.
     */
    private ProductApi productApi() {
        return ProductApiFactory.provideProductApi(serviceModule, retrofit(), retrofitService());
    }

    /**
     * Only the MainActivity helper asks for a StrategyApi.
     */
    private StrategyApi strategyApi() {
        return StrategyApiFactory.provideStrategyApi(serviceModule, retrofit(), retrofitService());
    }

    /**
     * Does not go through userApiProvider. The UserApi given to screens and the one UserManager
     * obtained in initialize come from separate factory invocations, and this class shares no
     * UserApi between the two paths.
     */
    private UserApi userApi() {
        return UserApiFactory.provideUserApi(serviceModule, retrofit(), retrofitService());
    }

    /**
     * Sets the scoped Context and MemCacheInfo on the HttpConfig passed in and returns that same
     * object, which lets retrofitApiClient() create and configure it in one expression.
     */
    private HttpConfig injectRetrofitService(HttpConfig instance) {
        HttpConfigInjector.injectContext(instance, contextProvider.get());
        HttpConfigInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * The application object receives the same scoped Prefser and MemCacheInfo that screens
     * receive later, so both sides work with one shared instance of each.
     */
    private ZMallApplication injectZMallApplication2(ZMallApplication instance) {
        ZMallApplicationInjector.injectComponent(instance, componentProvider.get());
        ZMallApplicationInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Only the shared MemCacheInfo is set; the router is given no API object.
     */
    private UrlRouter injectUrlRouter(UrlRouter instance) {
        UrlRouterInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * MemCacheInfo goes in twice, as memCacheInfo and as session, and is the same object both
     * times. Three fresh APIs mean six retrofit() runs for one MainActivity injection.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        MainActivityInjector.injectUserManager(instance, userManagerProvider.get());
        MainActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        MainActivityInjector.injectProductApi(instance, productApi());
        MainActivityInjector.injectStrategyApi(instance, strategyApi());
        MainActivityInjector.injectInformationApi(instance, informationApi());
        return instance;
    }

    /**
     * Sets just the base-class field. A subclass passed in through injectExternalHelper gets none
     * of its own fields, because that entry point is declared for BaseActivity.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * informationApi() is called twice, so injectInformationApiAlt and injectInformationApi
     * receive two distinct InformationApi objects. Support gets MemCacheInfo and helper gets the
     * Prefser; four API builds occur in one injection.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        SplashActivityInjector.injectInformationApiAlt(instance, informationApi());
        SplashActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        SplashActivityInjector.injectUserApi(instance, userApi());
        SplashActivityInjector.injectHelper(instance, componentProvider.get());
        SplashActivityInjector.injectInformationApi(instance, informationApi());
        SplashActivityInjector.injectProductApi(instance, productApi());
        return instance;
    }

    /**
     * Fragments skip BaseActivityInjector. This one gets three fresh APIs plus the shared
     * MemCacheInfo under the name router.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
        HomeFragmentMembersInjector.setProductApi(instance, productApi());
        HomeFragmentMembersInjector.setPayApi(instance, payApi());
        HomeFragmentMembersInjector.setInformationApi(instance, informationApi());
        HomeFragmentMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Config receives the scoped Prefser and router the scoped MemCacheInfo, the same pair that
     * LoginActivity and the login fragments receive.
     */
    private HomeSubFragment injectHomeSubFragment2(HomeSubFragment instance) {
        HomeSubFragmentMembersInjector.setProductApi(instance, productApi());
        HomeSubFragmentMembersInjector.setUserApi(instance, userApi());
        HomeSubFragmentMembersInjector.setConfig(instance, componentProvider.get());
        HomeSubFragmentMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Gets MemCacheInfo as router plus its own ProductApi and InformationApi.
     */
    private FindFragment injectFindFragment2(FindFragment instance) {
        FindFragmentMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        FindFragmentMembersInjector.setProductApi(instance, productApi());
        FindFragmentMembersInjector.setInformationApi(instance, informationApi());
        return instance;
    }

    /**
     * Only a router and a ProductApi are wired; no user or payment API is given.
     */
    private CategoryFragment injectCategoryFragment2(CategoryFragment instance) {
        CategoryFragmentMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        CategoryFragmentMembersInjector.setProductApi(instance, productApi());
        return instance;
    }

    /**
     * Same two dependencies as CategoryFragment. CartActivity's own helper sets only the
     * base-class field.
     */
    private CartFragment injectCartFragment2(CartFragment instance) {
        CartFragmentMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        CartFragmentMembersInjector.setProductApi(instance, productApi());
        return instance;
    }

    /**
     * Two informationApi() calls give setInformationApi and setInformationApi2 separate objects;
     * with the user and product APIs that makes eight retrofit() runs. The UserManager is the
     * component-wide singleton shared with the login, settings and account screens.
     */
    private MyFragment injectMyFragment2(MyFragment instance) {
        MyFragmentMembersInjector.setUserManager(instance, userManagerProvider.get());
        MyFragmentMembersInjector.setUserApi(instance, userApi());
        MyFragmentMembersInjector.setInformationApi(instance, informationApi());
        MyFragmentMembersInjector.setProductApi(instance, productApi());
        MyFragmentMembersInjector.setInformationApi2(instance, informationApi());
        MyFragmentMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Helper gets the scoped Prefser. MemCacheInfo reaches this screen only through the base-class
     * field.
     */
    private SearchActivity injectSearchActivity2(SearchActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        SearchActivityInjector.injectInformationApi(instance, informationApi());
        SearchActivityInjector.injectHelper(instance, componentProvider.get());
        return instance;
    }

    /**
     * MemCacheInfo is set twice, once as the base-class field and once as support; it is the same
     * object both times.
     */
    private SearchResultActivity injectSearchResultActivity2(SearchResultActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        SearchResultActivityInjector.injectProductApi(instance, productApi());
        SearchResultActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * No API is injected; MemCacheInfo is the only dependency, set under two field names.
     */
    private MessageCenterActivity injectMessageCenterActivity2(MessageCenterActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        MessageCenterActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Receives both ProductApi and ConsultApi, so one injection builds four Retrofits.
     */
    private GoodsDetailsActivity injectGoodsDetailsActivity2(GoodsDetailsActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        GoodsDetailsActivityInjector.injectProductApi(instance, productApi());
        GoodsDetailsActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        GoodsDetailsActivityInjector.injectConsultApi(instance, consultApi());
        return instance;
    }

    /**
     * Session here is the shared MemCacheInfo, not the SessionManager held in prefsProvider; that
     * type reaches only the OkHttpClient builds.
     */
    private GoodsNotifyActivity injectGoodsNotifyActivity2(GoodsNotifyActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        GoodsNotifyActivityInjector.injectProductApi(instance, productApi());
        GoodsNotifyActivityInjector.injectUserApi(instance, userApi());
        GoodsNotifyActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * One InformationApi plus MemCacheInfo as support.
     */
    private FindNewsViewActivity injectFindNewsViewActivity2(FindNewsViewActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        FindNewsViewActivityInjector.injectInformationApi(instance, informationApi());
        FindNewsViewActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * A UserApi and an InformationApi are built fresh; support is the shared MemCacheInfo.
     */
    private ZbiUseActivity injectZbiUseActivity2(ZbiUseActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        ZbiUseActivityInjector.injectUserApi(instance, userApi());
        ZbiUseActivityInjector.injectInformationApi(instance, informationApi());
        ZbiUseActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Same three kinds of dependency as the helper above, set in a different order.
     */
    private InvitationActivity injectInvitationActivity2(InvitationActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        InvitationActivityInjector.injectInformationApi(instance, informationApi());
        InvitationActivityInjector.injectUserApi(instance, userApi());
        InvitationActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Shares the singleton UserManager with MainActivity, MyFragment, SettingsActivity and every
     * other target that takes one. Config is the Prefser and router is the MemCacheInfo.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        LoginActivityMembersInjector.setUserManager(instance, userManagerProvider.get());
        LoginActivityMembersInjector.setUserApi(instance, userApi());
        LoginActivityMembersInjector.setConfig(instance, componentProvider.get());
        LoginActivityMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as support are the only subclass fields.
     */
    private MyFavoriteActivity injectMyFavoriteActivity2(MyFavoriteActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        MyFavoriteActivityInjector.injectProductApi(instance, productApi());
        MyFavoriteActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi, ConsultApi and UserApi each build their own pair of Retrofits, six in total for
     * one injection.
     */
    private PointsProductDetailsActivity injectPointsProductDetailsActivity2(PointsProductDetailsActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        PointsProductDetailsActivityInjector.injectProductApi(instance, productApi());
        PointsProductDetailsActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        PointsProductDetailsActivityInjector.injectConsultApi(instance, consultApi());
        PointsProductDetailsActivityInjector.injectUserApi(instance, userApi());
        return instance;
    }

    /**
     * Session receives MemCacheInfo; the ProductApi is fresh.
     */
    private PointsMallActivity injectPointsMallActivity2(PointsMallActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        PointsMallActivityInjector.injectProductApi(instance, productApi());
        PointsMallActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Gets an InformationApi and MemCacheInfo as router, with no base-class step because this is a
     * fragment.
     */
    private MessagePlatformFragment injectMessagePlatformFragment2(MessagePlatformFragment instance) {
        MessagePlatformFragmentMembersInjector.setInformationApi(instance, informationApi());
        MessagePlatformFragmentMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Wired the same way as MessagePlatformFragment, yet each fragment still receives its own
     * InformationApi object.
     */
    private MessageTradeFragment injectMessageTradeFragment2(MessageTradeFragment instance) {
        MessageTradeFragmentMembersInjector.setInformationApi(instance, informationApi());
        MessageTradeFragmentMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Combines the singleton UserManager with fresh user and product APIs and MemCacheInfo as
     * session.
     */
    private MissionCenterActivity injectMissionCenterActivity2(MissionCenterActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        MissionCenterActivityInjector.injectUserApi(instance, userApi());
        MissionCenterActivityInjector.injectProductApi(instance, productApi());
        MissionCenterActivityInjector.injectUserManager(instance, userManagerProvider.get());
        MissionCenterActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as session.
     */
    private MissionRuleActivity injectMissionRuleActivity2(MissionRuleActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        MissionRuleActivityInjector.injectProductApi(instance, productApi());
        MissionRuleActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * No API is injected; MemCacheInfo reaches this screen twice, as the base-class field and as
     * session.
     */
    private MyVoucherActivity injectMyVoucherActivity2(MyVoucherActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        MyVoucherActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as session.
     */
    private AllCommentActivity injectAllCommentActivity2(AllCommentActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        AllCommentActivityInjector.injectProductApi(instance, productApi());
        AllCommentActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and UserApi are both fresh; session is the shared MemCacheInfo.
     */
    private RewardExchangeActivity injectRewardExchangeActivity2(RewardExchangeActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        RewardExchangeActivityInjector.injectProductApi(instance, productApi());
        RewardExchangeActivityInjector.injectUserApi(instance, userApi());
        RewardExchangeActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * InformationApi and MemCacheInfo as support.
     */
    private OfflineStoresActivity injectOfflineStoresActivity2(OfflineStoresActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        OfflineStoresActivityInjector.injectInformationApi(instance, informationApi());
        OfflineStoresActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * No API is wired; only MemCacheInfo, under two field names.
     */
    private ConsultWebViewActivity injectConsultWebViewActivity2(ConsultWebViewActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        ConsultWebViewActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * No router or user manager is set here, only a fresh UserApi and the Prefser as config.
     */
    private FindPwdFragment injectFindPwdFragment2(FindPwdFragment instance) {
        FindPwdFragmentMembersInjector.setUserApi(instance, userApi());
        FindPwdFragmentMembersInjector.setConfig(instance, componentProvider.get());
        return instance;
    }

    /**
     * InformationApi plus MemCacheInfo as session.
     */
    private FindActivity injectFindActivity2(FindActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        FindActivityInjector.injectInformationApi(instance, informationApi());
        FindActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Adds a ProductApi to the InformationApi the screen above receives.
     */
    private FindBbsDetailActivity injectFindBbsDetailActivity2(FindBbsDetailActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        FindBbsDetailActivityInjector.injectInformationApi(instance, informationApi());
        FindBbsDetailActivityInjector.injectProductApi(instance, productApi());
        FindBbsDetailActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as support.
     */
    private MyLotteryActivity injectMyLotteryActivity2(MyLotteryActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        MyLotteryActivityInjector.injectProductApi(instance, productApi());
        MyLotteryActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Unlike the order, coupon and voucher fragments, no PayApi or config is set here.
     */
    private AfterSaleFragment injectAfterSaleFragment2(AfterSaleFragment instance) {
        AfterSaleFragmentMembersInjector.setProductApi(instance, productApi());
        AfterSaleFragmentMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as session.
     */
    private MyCouponActivity injectMyCouponActivity2(MyCouponActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        MyCouponActivityInjector.injectProductApi(instance, productApi());
        MyCouponActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * UserApi and MemCacheInfo as session.
     */
    private AddressListActivity injectAddressListActivity2(AddressListActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        AddressListActivityInjector.injectUserApi(instance, userApi());
        AddressListActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Takes an InformationApi besides the UserApi, so two APIs are built per injection.
     */
    private AddressAddActivity injectAddressAddActivity2(AddressAddActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        AddressAddActivityInjector.injectUserApi(instance, userApi());
        AddressAddActivityInjector.injectInformationApi(instance, informationApi());
        AddressAddActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Sets six subclass fields on top of the base one: three fresh APIs, the singleton
     * UserManager, MemCacheInfo as support and the Prefser as helper.
     */
    private PromotionPageActivity injectPromotionPageActivity2(PromotionPageActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        PromotionPageActivityInjector.injectInformationApi(instance, informationApi());
        PromotionPageActivityInjector.injectUserApi(instance, userApi());
        PromotionPageActivityInjector.injectUserManager(instance, userManagerProvider.get());
        PromotionPageActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        PromotionPageActivityInjector.injectProductApi(instance, productApi());
        PromotionPageActivityInjector.injectHelper(instance, componentProvider.get());
        return instance;
    }

    /**
     * PayApi is the only API; support is MemCacheInfo.
     */
    private CouponSelectListActivity injectCouponSelectListActivity2(CouponSelectListActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        CouponSelectListActivityInjector.injectPayApi(instance, payApi());
        CouponSelectListActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as session.
     */
    private CouponDetailsActivity injectCouponDetailsActivity2(CouponDetailsActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        CouponDetailsActivityInjector.injectProductApi(instance, productApi());
        CouponDetailsActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * InformationApi and MemCacheInfo as session.
     */
    private CouponBatchActivity injectCouponBatchActivity2(CouponBatchActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        CouponBatchActivityInjector.injectInformationApi(instance, informationApi());
        CouponBatchActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Same four setters as OrderFragment and VoucherFragment: ProductApi, PayApi, the Prefser as
     * config and MemCacheInfo as router.
     */
    private CouponFragment injectCouponFragment2(CouponFragment instance) {
        CouponFragmentMembersInjector.setProductApi(instance, productApi());
        CouponFragmentMembersInjector.setPayApi(instance, payApi());
        CouponFragmentMembersInjector.setConfig(instance, componentProvider.get());
        CouponFragmentMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * InformationApi and MemCacheInfo as session.
     */
    private PromotionDetailActivity injectPromotionDetailActivity2(PromotionDetailActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        PromotionDetailActivityInjector.injectInformationApi(instance, informationApi());
        PromotionDetailActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as session.
     */
    private HuodongActivity injectHuodongActivity2(HuodongActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        HuodongActivityInjector.injectProductApi(instance, productApi());
        HuodongActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Receives both InformationApi and ProductApi; the scratch-card home view holder gets only an
     * InformationApi.
     */
    private ScratchCardActivity injectScratchCardActivity2(ScratchCardActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        ScratchCardActivityInjector.injectInformationApi(instance, informationApi());
        ScratchCardActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        ScratchCardActivityInjector.injectProductApi(instance, productApi());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as support.
     */
    private MyPresellActivity injectMyPresellActivity2(MyPresellActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        MyPresellActivityInjector.injectProductApi(instance, productApi());
        MyPresellActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Adds a ConsultApi to the product and session fields, four Retrofits in all.
     */
    private PointsCouponDetailActivity injectPointsCouponDetailActivity2(PointsCouponDetailActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        PointsCouponDetailActivityInjector.injectProductApi(instance, productApi());
        PointsCouponDetailActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        PointsCouponDetailActivityInjector.injectConsultApi(instance, consultApi());
        return instance;
    }

    /**
     * ProductApi and UserApi, with MemCacheInfo as support.
     */
    private RewardRecordActivity injectRewardRecordActivity2(RewardRecordActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        RewardRecordActivityInjector.injectProductApi(instance, productApi());
        RewardRecordActivityInjector.injectUserApi(instance, userApi());
        RewardRecordActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as session.
     */
    private MyEvaluationActivity injectMyEvaluationActivity2(MyEvaluationActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        MyEvaluationActivityInjector.injectProductApi(instance, productApi());
        MyEvaluationActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as support.
     */
    private MyPointActivity injectMyPointActivity2(MyPointActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        MyPointActivityInjector.injectProductApi(instance, productApi());
        MyPointActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Same wiring as LuckRotatePanActivity below: ProductApi plus MemCacheInfo as session.
     */
    private Lottery9GridActivity injectLottery9GridActivity2(Lottery9GridActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        Lottery9GridActivityInjector.injectProductApi(instance, productApi());
        Lottery9GridActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Identical dependencies to Lottery9GridActivity; each screen still gets its own ProductApi.
     */
    private LuckRotatePanActivity injectLuckRotatePanActivity2(LuckRotatePanActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        LuckRotatePanActivityInjector.injectProductApi(instance, productApi());
        LuckRotatePanActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * A single InformationApi; MemCacheInfo arrives only through the base-class field.
     */
    private AboutActivity injectAboutActivity2(AboutActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        AboutActivityInjector.injectInformationApi(instance, informationApi());
        return instance;
    }

    /**
     * ProductApi and PayApi, with MemCacheInfo as support.
     */
    private AftersaleDetailsActivity injectAftersaleDetailsActivity2(AftersaleDetailsActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        AftersaleDetailsActivityInjector.injectProductApi(instance, productApi());
        AftersaleDetailsActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        AftersaleDetailsActivityInjector.injectPayApi(instance, payApi());
        return instance;
    }

    /**
     * Reached through the injectLoginActivity overload that takes this type. It sets no
     * UserManager, unlike the LoginActivity helper.
     */
    private AuthorizedLoginActivity injectAuthorizedLoginActivity2(AuthorizedLoginActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        AuthorizedLoginActivityInjector.injectUserApi(instance, userApi());
        AuthorizedLoginActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and InformationApi, with MemCacheInfo as session.
     */
    private AftersaleReturnActivity injectAftersaleReturnActivity2(AftersaleReturnActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        AftersaleReturnActivityInjector.injectProductApi(instance, productApi());
        AftersaleReturnActivityInjector.injectInformationApi(instance, informationApi());
        AftersaleReturnActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * UserApi and MemCacheInfo as support.
     */
    private FeedbackListActivity injectFeedbackListActivity2(FeedbackListActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        FeedbackListActivityInjector.injectUserApi(instance, userApi());
        FeedbackListActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * UserApi and ProductApi, with MemCacheInfo as session.
     */
    private FeedbackCreateActivity injectFeedbackCreateActivity2(FeedbackCreateActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        FeedbackCreateActivityInjector.injectUserApi(instance, userApi());
        FeedbackCreateActivityInjector.injectProductApi(instance, productApi());
        FeedbackCreateActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Session is set before the PayApi; the PayApi is the only API this screen gets.
     */
    private PayActivity injectPayActivity2(PayActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        PayActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        PayActivityInjector.injectPayApi(instance, payApi());
        return instance;
    }

    /**
     * Same dependency set as AftersaleDetailsActivity, set in the same order.
     */
    private AftersaleSubmitActivity injectAftersaleSubmitActivity2(AftersaleSubmitActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        AftersaleSubmitActivityInjector.injectProductApi(instance, productApi());
        AftersaleSubmitActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        AftersaleSubmitActivityInjector.injectPayApi(instance, payApi());
        return instance;
    }

    /**
     * ProductApi and InformationApi, with MemCacheInfo as support.
     */
    private AftersaleComplaintActivity injectAftersaleComplaintActivity2(AftersaleComplaintActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        AftersaleComplaintActivityInjector.injectProductApi(instance, productApi());
        AftersaleComplaintActivityInjector.injectInformationApi(instance, informationApi());
        AftersaleComplaintActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and InformationApi, with MemCacheInfo as session.
     */
    private MyLotteryReceiverInfoActivity injectMyLotteryReceiverInfoActivity2(MyLotteryReceiverInfoActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        MyLotteryReceiverInfoActivityInjector.injectProductApi(instance, productApi());
        MyLotteryReceiverInfoActivityInjector.injectInformationApi(instance, informationApi());
        MyLotteryReceiverInfoActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as support.
     */
    private MyRecycleOrderActivity injectMyRecycleOrderActivity2(MyRecycleOrderActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        MyRecycleOrderActivityInjector.injectProductApi(instance, productApi());
        MyRecycleOrderActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as session.
     */
    private MyOrderActivity injectMyOrderActivity2(MyOrderActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        MyOrderActivityInjector.injectProductApi(instance, productApi());
        MyOrderActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Same wiring as MyOrderActivity above.
     */
    private NubiaOrderActivity injectNubiaOrderActivity2(NubiaOrderActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        NubiaOrderActivityInjector.injectProductApi(instance, productApi());
        NubiaOrderActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi, PayApi and ConsultApi are each built fresh, which means six Retrofits for one
     * injection.
     */
    private OrderDetailsActivity injectOrderDetailsActivity2(OrderDetailsActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        OrderDetailsActivityInjector.injectProductApi(instance, productApi());
        OrderDetailsActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        OrderDetailsActivityInjector.injectPayApi(instance, payApi());
        OrderDetailsActivityInjector.injectConsultApi(instance, consultApi());
        return instance;
    }

    /**
     * Same four setters as CouponFragment, so the Prefser and MemCacheInfo it holds are the ones
     * every other target sees.
     */
    private OrderFragment injectOrderFragment2(OrderFragment instance) {
        OrderFragmentMembersInjector.setProductApi(instance, productApi());
        OrderFragmentMembersInjector.setPayApi(instance, payApi());
        OrderFragmentMembersInjector.setConfig(instance, componentProvider.get());
        OrderFragmentMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as session.
     */
    private OrderLogisticsDetailActivity injectOrderLogisticsDetailActivity2(OrderLogisticsDetailActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        OrderLogisticsDetailActivityInjector.injectProductApi(instance, productApi());
        OrderLogisticsDetailActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and PayApi, with MemCacheInfo as session.
     */
    private OrderCancelActivity injectOrderCancelActivity2(OrderCancelActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        OrderCancelActivityInjector.injectProductApi(instance, productApi());
        OrderCancelActivityInjector.injectPayApi(instance, payApi());
        OrderCancelActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Same dependencies as OrderCancelActivity, with the session set before the PayApi.
     */
    private OrderCancelDetailsActivity injectOrderCancelDetailsActivity2(OrderCancelDetailsActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        OrderCancelDetailsActivityInjector.injectProductApi(instance, productApi());
        OrderCancelDetailsActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        OrderCancelDetailsActivityInjector.injectPayApi(instance, payApi());
        return instance;
    }

    /**
     * ProductApi and PayApi, with MemCacheInfo as support.
     */
    private OrderEvaluationActivity injectOrderEvaluationActivity2(OrderEvaluationActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        OrderEvaluationActivityInjector.injectProductApi(instance, productApi());
        OrderEvaluationActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        OrderEvaluationActivityInjector.injectPayApi(instance, payApi());
        return instance;
    }

    /**
     * Like OrderEvaluationActivity, but MemCacheInfo goes in as session rather than support.
     */
    private OrderEvaluationAppendActivity injectOrderEvaluationAppendActivity2(OrderEvaluationAppendActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        OrderEvaluationAppendActivityInjector.injectProductApi(instance, productApi());
        OrderEvaluationAppendActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        OrderEvaluationAppendActivityInjector.injectPayApi(instance, payApi());
        return instance;
    }

    /**
     * PayApi and MemCacheInfo as support.
     */
    private VoucherSelectListActivity injectVoucherSelectListActivity2(VoucherSelectListActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        VoucherSelectListActivityInjector.injectPayApi(instance, payApi());
        VoucherSelectListActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as session.
     */
    private MyZbiActivity injectMyZbiActivity2(MyZbiActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        MyZbiActivityInjector.injectProductApi(instance, productApi());
        MyZbiActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * PayApi and InformationApi, with MemCacheInfo as support.
     */
    private PaySuccessActivity injectPaySuccessActivity2(PaySuccessActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        PaySuccessActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        PaySuccessActivityInjector.injectPayApi(instance, payApi());
        PaySuccessActivityInjector.injectInformationApi(instance, informationApi());
        return instance;
    }

    /**
     * InformationApi and MemCacheInfo as session.
     */
    private SettingItemViewActivity injectSettingItemViewActivity2(SettingItemViewActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        SettingItemViewActivityInjector.injectInformationApi(instance, informationApi());
        SettingItemViewActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Same wiring as SettingItemViewActivity.
     */
    private SettingHelpCenterActivity injectSettingHelpCenterActivity2(SettingHelpCenterActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        SettingHelpCenterActivityInjector.injectInformationApi(instance, informationApi());
        SettingHelpCenterActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Holds the singleton UserManager alongside a fresh InformationApi, so it works with the same
     * UserManager as the login screens.
     */
    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        SettingsActivityInjector.injectInformationApi(instance, informationApi());
        SettingsActivityInjector.injectUserManager(instance, userManagerProvider.get());
        SettingsActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * PayApi, UserApi and ProductApi are each built fresh, six Retrofits per injection.
     */
    private CheckoutDetailsActivity injectCheckoutDetailsActivity2(CheckoutDetailsActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        CheckoutDetailsActivityInjector.injectPayApi(instance, payApi());
        CheckoutDetailsActivityInjector.injectUserApi(instance, userApi());
        CheckoutDetailsActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        CheckoutDetailsActivityInjector.injectProductApi(instance, productApi());
        return instance;
    }

    /**
     * Only the base-class field is set; this screen gets no API.
     */
    private ShippingSelectActivity injectShippingSelectActivity2(ShippingSelectActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());

        return instance;
    }

    /**
     * The one activity helper in this class that does not set the base-class field; only session,
     * the shared MemCacheInfo, is assigned.
     */
    private ShareActivity injectShareActivity2(ShareActivity instance) {
        ShareActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * PayApi and MemCacheInfo as support.
     */
    private InvoiceSelectActivity injectInvoiceSelectActivity2(InvoiceSelectActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        InvoiceSelectActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        InvoiceSelectActivityInjector.injectPayApi(instance, payApi());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as session.
     */
    private GoodsPackageActivity injectGoodsPackageActivity2(GoodsPackageActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        GoodsPackageActivityInjector.injectProductApi(instance, productApi());
        GoodsPackageActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * InformationApi and MemCacheInfo as support.
     */
    private StaffSubjectActivity injectStaffSubjectActivity2(StaffSubjectActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        StaffSubjectActivityInjector.injectInformationApi(instance, informationApi());
        StaffSubjectActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Same wiring as GoodsDepositPresellActivity below.
     */
    private GoodsPresellActivity injectGoodsPresellActivity2(GoodsPresellActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        GoodsPresellActivityInjector.injectProductApi(instance, productApi());
        GoodsPresellActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as support.
     */
    private GoodsDepositPresellActivity injectGoodsDepositPresellActivity2(GoodsDepositPresellActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        GoodsDepositPresellActivityInjector.injectProductApi(instance, productApi());
        GoodsDepositPresellActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * UserApi and ProductApi, with MemCacheInfo as support.
     */
    private FeedbackViewActivity injectFeedbackViewActivity2(FeedbackViewActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        FeedbackViewActivityInjector.injectUserApi(instance, userApi());
        FeedbackViewActivityInjector.injectProductApi(instance, productApi());
        FeedbackViewActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as session.
     */
    private ShippingZitiAddressListActivity injectShippingZitiAddressListActivity2(ShippingZitiAddressListActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        ShippingZitiAddressListActivityInjector.injectProductApi(instance, productApi());
        ShippingZitiAddressListActivityInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * UserApi and MemCacheInfo as support.
     */
    private RrxActivity injectRrxActivity2(RrxActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        RrxActivityInjector.injectUserApi(instance, userApi());
        RrxActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * InformationApi and MemCacheInfo as support.
     */
    private TradeInActivity injectTradeInActivity2(TradeInActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        TradeInActivityInjector.injectInformationApi(instance, informationApi());
        TradeInActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * An adapter, so there is no base-class step; it gets a fresh ProductApi and MemCacheInfo as
     * session.
     */
    private TaskListAdapter injectTaskListAdapter2(TaskListAdapter instance) {
        TaskListAdapterInjector.injectProductApi(instance, productApi());
        TaskListAdapterInjector.injectSession(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Singleton UserManager plus a fresh UserApi, with MemCacheInfo as support.
     */
    private CancelAccountActivity injectCancelAccountActivity2(CancelAccountActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        CancelAccountActivityInjector.injectUserManager(instance, userManagerProvider.get());
        CancelAccountActivityInjector.injectUserApi(instance, userApi());
        CancelAccountActivityInjector.injectSupport(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Only the base-class field is set; no API is wired.
     */
    private CartActivity injectCartActivity2(CartActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * ProductApi only; MemCacheInfo arrives through the base-class field.
     */
    private SuggestionActivity injectSuggestionActivity2(SuggestionActivity instance) {
        BaseActivityInjector.injectMemCacheInfo(instance, memCacheInfoProvider.get());
        SuggestionActivityInjector.injectProductApi(instance, productApi());
        return instance;
    }

    /**
     * The view holder shares the singleton UserManager with the screens and gets its own UserApi.
     */
    private HomeViewHolder_CheckInList injectHomeViewHolderCheckInList2(HomeViewHolder_CheckInList instance) {
        HomeViewHolder_CheckInListMembersInjector.setUserApi(instance, userApi());
        HomeViewHolder_CheckInListMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        HomeViewHolder_CheckInListMembersInjector.setUserManager(instance, userManagerProvider.get());
        return instance;
    }

    /**
     * ProductApi and MemCacheInfo as router.
     */
    private HomeViewHolder_Lottery injectHomeViewHolderLottery2(HomeViewHolder_Lottery instance) {
        HomeViewHolder_LotteryMembersInjector.setProductApi(instance, productApi());
        HomeViewHolder_LotteryMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * InformationApi and MemCacheInfo as router.
     */
    private HomeViewHolder_ScratchCard injectHomeViewHolderScratchCard2(HomeViewHolder_ScratchCard instance) {
        HomeViewHolder_ScratchCardMembersInjector.setInformationApi(instance, informationApi());
        HomeViewHolder_ScratchCardMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Same four setters as OrderFragment and CouponFragment.
     */
    private VoucherFragment injectVoucherFragment2(VoucherFragment instance) {
        VoucherFragmentMembersInjector.setProductApi(instance, productApi());
        VoucherFragmentMembersInjector.setPayApi(instance, payApi());
        VoucherFragmentMembersInjector.setConfig(instance, componentProvider.get());
        VoucherFragmentMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Five setters: fresh product and user APIs, MemCacheInfo as router, the singleton UserManager
     * and the Prefser as config.
     */
    private LoginSmsFragment injectLoginSmsFragment2(LoginSmsFragment instance) {
        LoginSmsFragmentMembersInjector.setProductApi(instance, productApi());
        LoginSmsFragmentMembersInjector.setUserApi(instance, userApi());
        LoginSmsFragmentMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        LoginSmsFragmentMembersInjector.setUserManager(instance, userManagerProvider.get());
        LoginSmsFragmentMembersInjector.setConfig(instance, componentProvider.get());
        return instance;
    }

    /**
     * UserApi, the Prefser as config, the singleton UserManager and MemCacheInfo as router.
     */
    private RegisterFragment injectRegisterFragment2(RegisterFragment instance) {
        RegisterFragmentMembersInjector.setUserApi(instance, userApi());
        RegisterFragmentMembersInjector.setConfig(instance, componentProvider.get());
        RegisterFragmentMembersInjector.setUserManager(instance, userManagerProvider.get());
        RegisterFragmentMembersInjector.setRouter(instance, memCacheInfoProvider.get());
        return instance;
    }

    /**
     * Each public inject method only forwards to its private helper. The helper fills fields on
     * the argument in place and returns it, and that return value is dropped.
     */
    @Override
    public void injectPointsCouponDetailActivity(PointsCouponDetailActivity arg) {
        injectPointsCouponDetailActivity2(arg);
    }

    @Override
    public void injectGoodsDepositPresellActivity(GoodsDepositPresellActivity arg) {
        injectGoodsDepositPresellActivity2(arg);
    }

    @Override
    public void injectPromotionDetailActivity(PromotionDetailActivity arg) {
        injectPromotionDetailActivity2(arg);
    }

    @Override
    public void injectFindFragment(FindFragment arg) {
        injectFindFragment2(arg);
    }

    @Override
    public void injectMessagePlatformFragment(MessagePlatformFragment arg) {
        injectMessagePlatformFragment2(arg);
    }

    @Override
    public void injectPayActivity(PayActivity arg) {
        injectPayActivity2(arg);
    }

    @Override
    public void injectGoodsDetailsActivity(GoodsDetailsActivity arg) {
        injectGoodsDetailsActivity2(arg);
    }

    @Override
    public void injectCancelAccountActivity(CancelAccountActivity arg) {
        injectCancelAccountActivity2(arg);
    }

    @Override
    public void injectHomeViewHolderCheckInList(HomeViewHolder_CheckInList arg) {
        injectHomeViewHolderCheckInList2(arg);
    }

    @Override
    public void injectMyPointActivity(MyPointActivity arg) {
        injectMyPointActivity2(arg);
    }

    @Override
    public void injectMyFavoriteActivity(MyFavoriteActivity arg) {
        injectMyFavoriteActivity2(arg);
    }

    @Override
    public void injectHuodongActivity(HuodongActivity arg) {
        injectHuodongActivity2(arg);
    }

    /**
     * Four API builds happen per call through the splash helper.
     */
    @Override
    public void injectSplashActivity(SplashActivity arg) {
        injectSplashActivity2(arg);
    }

    @Override
    public void injectGoodsPackageActivity(GoodsPackageActivity arg) {
        injectGoodsPackageActivity2(arg);
    }

    @Override
    public void injectVoucherSelectListActivity(VoucherSelectListActivity arg) {
        injectVoucherSelectListActivity2(arg);
    }

    /**
     * Six retrofit() runs happen per call through the MainActivity helper.
     */
    @Override
    public void injectMainActivity(MainActivity arg) {
        injectMainActivity2(arg);
    }

    /**
     * Only the base-class field is assigned for this screen.
     */
    @Override
    public void injectShippingSelectActivity(ShippingSelectActivity arg) {
        injectShippingSelectActivity2(arg);
    }

    @Override
    public void injectMyCouponActivity(MyCouponActivity arg) {
        injectMyCouponActivity2(arg);
    }

    /**
     * Forwards to a helper declared further down the class; Java member order does not affect the
     * call.
     */
    @Override
    public void injectBindPhoneFragment(BindPhoneFragment arg) {
        injectBindPhoneFragment2(arg);
    }

    /**
     * Any BaseActivity subclass passed here gets only the base-class field, not the fields its own
     * helper would set.
     */
    @Override
    public void injectExternalHelper(BaseActivity arg) {
        injectBaseActivity(arg);
    }

    /**
     * Overloaded with the LoginActivity version. Java chooses by the argument's compile-time type,
     * so an AuthorizedLoginActivity always lands here and gets no UserManager.
     */
    @Override
    public void injectLoginActivity(AuthorizedLoginActivity arg) {
        injectAuthorizedLoginActivity2(arg);
    }

    @Override
    public void injectFindBbsDetailActivity(FindBbsDetailActivity arg) {
        injectFindBbsDetailActivity2(arg);
    }

    /**
     * Only the singleton UserManager and a fresh UserApi; no router or config is set.
     */
    private BindPhoneFragment injectBindPhoneFragment2(BindPhoneFragment instance) {
        BindPhoneFragmentMembersInjector.setUserManager(instance, userManagerProvider.get());
        BindPhoneFragmentMembersInjector.setUserApi(instance, userApi());
        return instance;
    }

    @Override
    public void injectShippingZitiAddressListActivity(ShippingZitiAddressListActivity arg) {
        injectShippingZitiAddressListActivity2(arg);
    }

    @Override
    public void injectHomeFragment(HomeFragment arg) {
        injectHomeFragment2(arg);
    }

    @Override
    public void injectSuggestionActivity(SuggestionActivity arg) {
        injectSuggestionActivity2(arg);
    }

    @Override
    public void injectMyOrderActivity(MyOrderActivity arg) {
        injectMyOrderActivity2(arg);
    }

    @Override
    public void injectPointsProductDetailsActivity(PointsProductDetailsActivity arg) {
        injectPointsProductDetailsActivity2(arg);
    }

    @Override
    public void injectFindNewsViewActivity(FindNewsViewActivity arg) {
        injectFindNewsViewActivity2(arg);
    }

    @Override
    public void injectSettingHelpCenterActivity(SettingHelpCenterActivity arg) {
        injectSettingHelpCenterActivity2(arg);
    }

    @Override
    public void injectCouponDetailsActivity(CouponDetailsActivity arg) {
        injectCouponDetailsActivity2(arg);
    }

    @Override
    public void injectZbiUseActivity(ZbiUseActivity arg) {
        injectZbiUseActivity2(arg);
    }

    @Override
    public void injectLuckRotatePanActivity(LuckRotatePanActivity arg) {
        injectLuckRotatePanActivity2(arg);
    }

    @Override
    public void injectCouponSelectListActivity(CouponSelectListActivity arg) {
        injectCouponSelectListActivity2(arg);
    }

    /**
     * Coupon, order and voucher fragments share one wiring pattern.
     */
    @Override
    public void injectCouponFragment(CouponFragment arg) {
        injectCouponFragment2(arg);
    }

    @Override
    public void injectCategoryFragment(CategoryFragment arg) {
        injectCategoryFragment2(arg);
    }

    @Override
    public void injectLoginSmsFragment(LoginSmsFragment arg) {
        injectLoginSmsFragment2(arg);
    }

    @Override
    public void injectMessageCenterActivity(MessageCenterActivity arg) {
        injectMessageCenterActivity2(arg);
    }

    @Override
    public void injectStaffSubjectActivity(StaffSubjectActivity arg) {
        injectStaffSubjectActivity2(arg);
    }

    @Override
    public void injectGoodsPresellActivity(GoodsPresellActivity arg) {
        injectGoodsPresellActivity2(arg);
    }

    @Override
    public void injectAboutActivity(AboutActivity arg) {
        injectAboutActivity2(arg);
    }

    @Override
    public void injectSearchResultActivity(SearchResultActivity arg) {
        injectSearchResultActivity2(arg);
    }

    @Override
    public void injectAddressAddActivity(AddressAddActivity arg) {
        injectAddressAddActivity2(arg);
    }

    /**
     * The settings screen receives the same UserManager instance as the login screens.
     */
    @Override
    public void injectSettingsActivity(SettingsActivity arg) {
        injectSettingsActivity2(arg);
    }

    @Override
    public void injectCouponBatchActivity(CouponBatchActivity arg) {
        injectCouponBatchActivity2(arg);
    }

    @Override
    public void injectFeedbackCreateActivity(FeedbackCreateActivity arg) {
        injectFeedbackCreateActivity2(arg);
    }

    @Override
    public void injectOrderCancelDetailsActivity(OrderCancelDetailsActivity arg) {
        injectOrderCancelDetailsActivity2(arg);
    }

    /**
     * The router receives only the shared MemCacheInfo.
     */
    @Override
    public void injectExternalTarget(UrlRouter arg) {
        injectUrlRouter(arg);
    }

    @Override
    public void injectScratchCardActivity(ScratchCardActivity arg) {
        injectScratchCardActivity2(arg);
    }

    @Override
    public void injectLottery9GridActivity(Lottery9GridActivity arg) {
        injectLottery9GridActivity2(arg);
    }

    @Override
    public void injectOrderCancelActivity(OrderCancelActivity arg) {
        injectOrderCancelActivity2(arg);
    }

    @Override
    public void injectCartFragment(CartFragment arg) {
        injectCartFragment2(arg);
    }

    @Override
    public void injectMyVoucherActivity(MyVoucherActivity arg) {
        injectMyVoucherActivity2(arg);
    }

    @Override
    public void injectAllCommentActivity(AllCommentActivity arg) {
        injectAllCommentActivity2(arg);
    }

    @Override
    public void injectRewardExchangeActivity(RewardExchangeActivity arg) {
        injectRewardExchangeActivity2(arg);
    }

    @Override
    public void injectOfflineStoresActivity(OfflineStoresActivity arg) {
        injectOfflineStoresActivity2(arg);
    }

    @Override
    public void injectConsultWebViewActivity(ConsultWebViewActivity arg) {
        injectConsultWebViewActivity2(arg);
    }

    @Override
    public void injectHomeViewHolderLottery(HomeViewHolder_Lottery arg) {
        injectHomeViewHolderLottery2(arg);
    }

    @Override
    public void injectFindPwdFragment(FindPwdFragment arg) {
        injectFindPwdFragment2(arg);
    }

    @Override
    public void injectFindActivity(FindActivity arg) {
        injectFindActivity2(arg);
    }

    @Override
    public void injectMyLotteryActivity(MyLotteryActivity arg) {
        injectMyLotteryActivity2(arg);
    }

    @Override
    public void injectAfterSaleFragment(AfterSaleFragment arg) {
        injectAfterSaleFragment2(arg);
    }

    /**
     * TaskListAdapter gets the ProductApi and session wiring from its helper.
     */
    @Override
    public void injectRecyclerAdapter(TaskListAdapter arg) {
        injectTaskListAdapter2(arg);
    }

    @Override
    public void injectMyPresellActivity(MyPresellActivity arg) {
        injectMyPresellActivity2(arg);
    }

    @Override
    public void injectTradeInActivity(TradeInActivity arg) {
        injectTradeInActivity2(arg);
    }

    @Override
    public void injectGoodsNotifyActivity(GoodsNotifyActivity arg) {
        injectGoodsNotifyActivity2(arg);
    }

    @Override
    public void injectCheckoutDetailsActivity(CheckoutDetailsActivity arg) {
        injectCheckoutDetailsActivity2(arg);
    }

    @Override
    public void injectHomeSubFragment(HomeSubFragment arg) {
        injectHomeSubFragment2(arg);
    }

    @Override
    public void injectFeedbackListActivity(FeedbackListActivity arg) {
        injectFeedbackListActivity2(arg);
    }

    @Override
    public void injectMyLotteryReceiverInfoActivity(MyLotteryReceiverInfoActivity arg) {
        injectMyLotteryReceiverInfoActivity2(arg);
    }

    @Override
    public void injectNubiaOrderActivity(NubiaOrderActivity arg) {
        injectNubiaOrderActivity2(arg);
    }

    @Override
    public void injectAftersaleComplaintActivity(AftersaleComplaintActivity arg) {
        injectAftersaleComplaintActivity2(arg);
    }

    @Override
    public void injectVoucherFragment(VoucherFragment arg) {
        injectVoucherFragment2(arg);
    }

    @Override
    public void injectAddressListActivity(AddressListActivity arg) {
        injectAddressListActivity2(arg);
    }

    /**
     * The application receives the scoped Prefser and MemCacheInfo that later targets share.
     */
    @Override
    public void injectZMallApplication(ZMallApplication arg) {
        injectZMallApplication2(arg);
    }

    @Override
    public void injectMessageTradeFragment(MessageTradeFragment arg) {
        injectMessageTradeFragment2(arg);
    }

    @Override
    public void injectOrderEvaluationActivity(OrderEvaluationActivity arg) {
        injectOrderEvaluationActivity2(arg);
    }

    @Override
    public void injectMissionCenterActivity(MissionCenterActivity arg) {
        injectMissionCenterActivity2(arg);
    }

    @Override
    public void injectInvoiceSelectActivity(InvoiceSelectActivity arg) {
        injectInvoiceSelectActivity2(arg);
    }

    @Override
    public void injectMissionRuleActivity(MissionRuleActivity arg) {
        injectMissionRuleActivity2(arg);
    }

    @Override
    public void injectOrderEvaluationAppendActivity(OrderEvaluationAppendActivity arg) {
        injectOrderEvaluationAppendActivity2(arg);
    }

    /**
     * No base-class field is set for this screen.
     */
    @Override
    public void injectShareActivity(ShareActivity arg) {
        injectShareActivity2(arg);
    }

    @Override
    public void injectInvitationActivity(InvitationActivity arg) {
        injectInvitationActivity2(arg);
    }

    @Override
    public void injectRrxActivity(RrxActivity arg) {
        injectRrxActivity2(arg);
    }

    @Override
    public void injectPromotionPageActivity(PromotionPageActivity arg) {
        injectPromotionPageActivity2(arg);
    }

    /**
     * Only the base-class field is assigned.
     */
    @Override
    public void injectCartActivity(CartActivity arg) {
        injectCartActivity2(arg);
    }

    @Override
    public void injectOrderFragment(OrderFragment arg) {
        injectOrderFragment2(arg);
    }

    @Override
    public void injectSettingItemViewActivity(SettingItemViewActivity arg) {
        injectSettingItemViewActivity2(arg);
    }

    @Override
    public void injectSearchActivity(SearchActivity arg) {
        injectSearchActivity2(arg);
    }

    @Override
    public void injectFeedbackViewActivity(FeedbackViewActivity arg) {
        injectFeedbackViewActivity2(arg);
    }

    /**
     * Eight retrofit() runs happen per call through the My fragment helper.
     */
    @Override
    public void injectMyFragment(MyFragment arg) {
        injectMyFragment2(arg);
    }

    @Override
    public void injectMyEvaluationActivity(MyEvaluationActivity arg) {
        injectMyEvaluationActivity2(arg);
    }

    @Override
    public void injectRegisterFragment(RegisterFragment arg) {
        injectRegisterFragment2(arg);
    }

    @Override
    public void injectMyRecycleOrderActivity(MyRecycleOrderActivity arg) {
        injectMyRecycleOrderActivity2(arg);
    }

    @Override
    public void injectMyZbiActivity(MyZbiActivity arg) {
        injectMyZbiActivity2(arg);
    }

    @Override
    public void injectOrderLogisticsDetailActivity(OrderLogisticsDetailActivity arg) {
        injectOrderLogisticsDetailActivity2(arg);
    }

    @Override
    public void injectRewardRecordActivity(RewardRecordActivity arg) {
        injectRewardRecordActivity2(arg);
    }

    /**
     * Chosen when the argument's static type is LoginActivity. It sets the UserManager, which the
     * AuthorizedLoginActivity overload does not.
     */
    @Override
    public void injectLoginActivity(LoginActivity arg) {
        injectLoginActivity2(arg);
    }

    @Override
    public void injectHomeViewHolderScratchCard(HomeViewHolder_ScratchCard arg) {
        injectHomeViewHolderScratchCard2(arg);
    }

    @Override
    public void injectAftersaleReturnActivity(AftersaleReturnActivity arg) {
        injectAftersaleReturnActivity2(arg);
    }

    @Override
    public void injectAftersaleDetailsActivity(AftersaleDetailsActivity arg) {
        injectAftersaleDetailsActivity2(arg);
    }

    @Override
    public void injectOrderDetailsActivity(OrderDetailsActivity arg) {
        injectOrderDetailsActivity2(arg);
    }

    @Override
    public void injectPointsMallActivity(PointsMallActivity arg) {
        injectPointsMallActivity2(arg);
    }

    @Override
    public void injectAftersaleSubmitActivity(AftersaleSubmitActivity arg) {
        injectAftersaleSubmitActivity2(arg);
    }

    /**
     * Forwards to the helper that wires PayApi, InformationApi and MemCacheInfo.
     */
    @Override
    public void injectPaySuccessActivity(PaySuccessActivity arg) {
        injectPaySuccessActivity2(arg);
    }

    /**
     * Stores the modules before calling initialize, because the private builder methods read these
     * fields later; initialize itself works from the parameters.
     */
    private AppComponent2(AppModule appModuleParam, NetworkModule serviceModuleParam) {
        this.appModule = appModuleParam;
        this.serviceModule = serviceModuleParam;
        initialize(appModuleParam, serviceModuleParam);
    }

    /**
     * Each call returns a new Builder with neither module set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two modules until build(), which enforces that an AppModule was given.
     */
    public static final class Builder {
        /**
         * Required; stays null until appModule(...) is called.
         */
        private AppModule appModule;

        /**
         * Optional; build() fills it with a new NetworkModule when unset.
         */
        private NetworkModule serviceModule;

        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException instead of waiting for build(), and
         * returns this so calls can be chained.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Same immediate null check; calling it a second time replaces the earlier module.
         */
        public Builder serviceModule(NetworkModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public AppComponent build() {
            // Throws IllegalStateException when appModule(...) was never called, so no component
            // can exist without an AppModule.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // The default is written back into the builder field, so a second build() reuses that
            // same NetworkModule.
            if (serviceModule == null) {
                this.serviceModule = new NetworkModule();
            }

            // Every build() gives a new component with its own DoubleCheck caches. Two builds
            // therefore mean two separate MemCacheInfo, SessionManager and UserManager instances.
            return new AppComponent2(appModule, serviceModule);
        }
    }
}
