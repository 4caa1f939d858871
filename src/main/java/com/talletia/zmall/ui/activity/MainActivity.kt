/*
 * Hosts the app's five main tabs as fragments in a ViewPager and keeps the pager and the bottom
 * navigation bar in step in both directions. Each nav tap also sets the status bar colour and can
 * refresh the chosen fragment. onCreate reads routing extras, builds the fragments, wires the
 * views and, when the network is up, starts the user info, memorial day and version report
 * requests. Event bus subscriptions later re-run those requests and keep the cart badge current.
 * The current tab survives recreation through the saved state bundle, and an optional launch path
 * is opened through LinkRouter after a delay.
 */
package com.talletia.zmall.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.redirect.GrayscaleHelper
import app.redirect.LinkRouter
import app.redirect.PreferenceUtils
import app.redirect.RxSchedulers
import app.redirect.StatusBarUtil
import app.redirect.TimeUtils
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.StrategyApi
import com.talletia.zmall.api.entity.AppVersion
import com.talletia.zmall.api.entity.HomeTheme
import com.talletia.zmall.api.entity.UpdateApkBean
import com.talletia.zmall.di.manager.UserManager
import com.talletia.zmall.ui.fragment.home.CartFragment
import com.talletia.zmall.ui.fragment.home.CategoryFragment
import com.talletia.zmall.ui.fragment.home.FindFragment
import com.talletia.zmall.ui.fragment.home.HomeFragment
import com.talletia.zmall.ui.fragment.home.MyFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import update.UpdateCache
import bus.EventBus
import network.ApiParams
import errors.ErrorHandler
import config.AppConfig2
import cache.MemCacheInfo
import event.CartCheckEvent
import event.LogoutEvent
import event.CartUpdatedEvent
import event.CategoryPageHandler
import event.LoginSuccessEvent
import event.OrientationChangedEvent
import base.BaseActivity

/**
 * app的主页面
 */
@Route(path = "/main/main")
class MainActivity : BaseActivity() {
    /**
     * Filled by ARouter from the "targetItem" extra; onNewIntent uses it as the page to show,
     * while onCreate ignores it.
     */
    @Autowired(name = "targetItem")
    @JvmField
    var initialTab: Int = 0

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var strategyApi: StrategyApi

    @Inject
    lateinit var informationApi: InformationApi

    /**
     * Assigned in initViews, so anything that touches it, such as badge updates, assumes initViews
     * has already run.
     */
    lateinit var navView: BottomNavigationView

    /**
     * Last orientation seen; set in initAppConfig and compared in onConfigurationChanged so an
     * event is posted only on a real change.
     */
    private var orientation = 0
    private lateinit var mViewPager: ViewPager
    /**
     * Null until the first positive cart count arrives; set again each time a new badge is
     * created.
     */
    private var cartBadge: BadgeDrawable? = null
    /**
     * Set from the saved bundle in onCreate and then by every page selection; exposed through
     * getCurrentItem.
     */
    private var currentItem = 0
    /**
     * Starts at 0, so the first back press is always far more than two seconds after it and only
     * shows the toast.
     */
    private var lastBackPressTime: Long = 0

    /**
     * 启动后需要打开的跳转路径
     */
    @Autowired(name = "actionUrl")
    @JvmField
    var redirectPath: String = ""

    /**
     * One slot per tab in pager order: home, category, find, cart, my. The adapter's getItem needs
     * every slot to be non-null.
     */
    private var fragments: Array<Fragment?> = arrayOfNulls(5)

    /**
     * 处理fragment初始化操作
     */
    private fun initFragments(savedInstanceState: Bundle?) {
        val manager = supportFragmentManager
        val count = manager.fragments.size
        Log.d("MainActivity", "initFragments count=$count")

        // After recreation the fragment manager may already hold the earlier fragments, so they
        // are reused by position rather than duplicated; slots past the manager's count stay null.
        if (savedInstanceState != null && count != 0) {
            fragments[0] = manager.fragments[0]
            if (count > 1) {
                fragments[1] = manager.fragments[1]
            }
            if (count > 2) {
                fragments[2] = manager.fragments[2]
            }
            if (count > 3) {
                fragments[3] = manager.fragments[3]
            }
            if (count > 4) {
                fragments[4] = manager.fragments[4]
            }
        } else {
            // Fresh start, or a saved state with no attached fragments: each slot gets a new
            // instance.
            fragments[0] = HomeFragment()
            fragments[1] = CategoryFragment()
            fragments[2] = FindFragment()
            fragments[3] = CartFragment()
            fragments[4] = MyFragment()
        }
    }

    /**
     * 处理导航栏点击事件
     */
    private fun initViews() {
        navView = findViewById(R.id.nav_view)
        navView.itemRippleColor = null
        mViewPager = findViewById(R.id.viewPager)
        //加载viewpager的适配器
        val liveFragmentAdapter = HomeFragmentAdapter(supportFragmentManager, fragments, null)
        // A limit of 5 with five pages keeps all tab fragments alive while switching.
        mViewPager.offscreenPageLimit = 5
        mViewPager.adapter = liveFragmentAdapter
        //手指滑动界面切换
        mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Handles swipes: the matching nav item is selected and an analytics event is reported
            // for the new page.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        LinkRouter.reportEvent("e_home", null)
                        // Setting selectedItemId runs the nav listener below as well, so a swipe
                        // to home also releases videos and reloads the home fragment.
                        navView.selectedItemId = R.id.navigation_home
                    }
                    1 -> {
                        LinkRouter.reportEvent("e_category", null)
                        navView.selectedItemId = R.id.navigation_category
                    }
                    2 -> {
                        LinkRouter.reportEvent("e_find", null)
                        navView.selectedItemId = R.id.navigation_find
                    }
                    3 -> {
                        LinkRouter.reportEvent("e_cart", null)
                        navView.selectedItemId = R.id.navigation_cart
                    }
                    4 -> {
                        LinkRouter.reportEvent("e_member", null)
                        navView.selectedItemId = R.id.navigation_my
                    }
                    else -> {
                    }
                }
                // Stored for every position, including any outside 0..4 that the when block
                // ignores.
                currentItem = position
            }
        })
        //底部导航栏
        navView.isItemHorizontalTranslationEnabled = false
        // The pager is switched without animation; setCurrentItem is a no-op when the page is
        // already shown, for example when the call came from onPageSelected.
        navView.setOnNavigationItemSelectedListener {
            //点击底部导航栏时,如果之前有视频正在播放,则停止视频播放
            Jzvd.releaseAllVideos()
            when (it.itemId) {
                R.id.navigation_home -> {
                    // The casts rely on slot 0 holding a HomeFragment and slot 4 a MyFragment, as
                    // initFragments arranges.
                    mViewPager.setCurrentItem(0, false)
                    //切换到首页时通知首页刷新
                    (fragments[0] as HomeFragment).onHomeTabSelected()
                    (fragments[0] as HomeFragment).reloadHome()
                }
                R.id.navigation_category -> {
                    // The home branch leaves the status bar colour as it was; only the other tabs
                    // set one here.
                    mViewPager.setCurrentItem(1, false)
                    //设置状态栏颜色
                    this@MainActivity.window.statusBarColor =
                        this@MainActivity.let { it1 ->
                            ContextCompat.getColor(
                                it1,
                                R.color.light3
                            )
                        }
                }
                R.id.navigation_cart -> {
                    mViewPager.setCurrentItem(3, false)
                    //设置状态栏颜色
                    this@MainActivity.window.statusBarColor =
                        this@MainActivity.let { it1 ->
                            ContextCompat.getColor(
                                it1,
                                R.color.light3
                            )
                        }
                }
                R.id.navigation_my -> {
                    mViewPager.setCurrentItem(4, false)
                    //设置状态栏颜色
                    this@MainActivity.window.statusBarColor =
                        this@MainActivity.let { it1 ->
                            ContextCompat.getColor(
                                it1,
                                android.R.color.transparent
                            )
                        }
                    //切换到我的时通知页面刷新
                    (fragments[4] as MyFragment).refreshCheckinButton()
                    (fragments[4] as MyFragment).refreshUserInfo()

                }
                R.id.navigation_find -> {
                    mViewPager.setCurrentItem(2, false)
                    //设置状态栏颜色
                    this@MainActivity.window.statusBarColor =
                        this@MainActivity.let { it1 ->
                            ContextCompat.getColor(
                                it1,
                                R.color.black
                            )
                        }
                }
            }
            // Returning true tells the view to mark the item as selected.
            true
        }
        //首次进入界面请求的接口列表
        if (AppConfig2.networkConnected) {
            //已登录时获取用户信息
            checkLoginStatus()
            // These startup requests run only when initAppConfig found a network connection; the
            // CartCheckEvent subscription runs the same three without that check.
            getMemorialDay()
            //上报应用版本信息
            reportAppVersionInfo()
        }
    }

    /**
     * 打开启动时携带的跳转路径
     */
    private fun routeAfterLaunch() {
        // Posted from onCreate one second after launch; routeAfterLaunchLooper does the same with
        // the current thread's looper.
        LinkRouter.openLink(redirectPath, this@MainActivity)
    }

    /**
     * 打开启动时携带的跳转路径
     */
    private fun routeAfterLaunchLooper() {
        LinkRouter.openLink(redirectPath, this@MainActivity)
    }

    /**
     * 延迟获取应用在线更新
     */
    private fun delayedCheckAppUpdate() {
        // Called from onCreate two seconds after launch, only when there is no redirect path.
        getAppVersion()
    }

    /**
     * 请求通知权限
     */
    private fun delayedRequestPermission() {
        // Called four seconds after onCreate when the network was connected at startup.
        requestNotificationPermission()
    }

    /**
     * 打开{onNewIntent}携带的跳转路径
     */
    private fun routeOnNewIntent() {
        // Posted from onNewIntent after the delay; reads redirectPath as it is when the callback
        // runs.
        LinkRouter.openLink(redirectPath, this@MainActivity)
    }

    /**
     * 打开{onNewIntent}携带的跳转路径
     */
    private fun routeOnNewIntentLooper() {
        LinkRouter.openLink(redirectPath, this@MainActivity)
    }

    /**
     * 上报应用的相关信息（主要是版本号）
     */
    private fun reportAppVersionInfo() {
        // The request is skipped entirely unless the stored day or stored version name differs
        // from the current ones.
        if (needsVersionReport()) {
            // The same literal is compared in isReportVersionChanged and stored on success, so the
            // three must stay equal.
            val appVersionName = "5.3.40.2405071717"
            // The !! throws if ApiParams returns null, before any request is made.
            val reportApi = ApiParams.getParams()!!
            reportApi["method"] = "app.version.info"
            reportApi["aid"] = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            reportApi["version"] = appVersionName
            reportApi["brand"] = Build.BRAND
            reportApi["model"] = Build.MODEL
            reportApi["token"] = memCacheInfo.token
            val observable = informationApi.reportAppVersionInfo(reportApi)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate {
                    dismissReportLoading()
                }
            // Day and version are saved only on success, so a failed report is tried again on the
            // next startup or CartCheckEvent.
            addDisposable(observable.subscribe(
                {
                    PreferenceUtils.putString2(
                        this,
                        "REPORT_VERSION_DAY",
                        TimeUtils.formatDate(System.currentTimeMillis())
                    )
                    PreferenceUtils.putString2(
                        this,
                        "REPORT_VERSION_NAME",
                        appVersionName
                    )
                }) {
                // Errors go to the shared handler; no preference is written, so needsVersionReport
                // stays true.
                ErrorHandler.handle(it)
            }
            )
        }
    }

    private fun dismissReportLoading() {
        getLoading().dismiss()
    }

    /**
     * 当天未上报或版本变化时需要上报
     */
    private fun needsVersionReport(): Boolean {
        // Example: the stored day equals today's formatted date and the stored name equals the
        // current one, so both checks are false and nothing is sent.
        if (isReportDayChanged()) {
            return true
        }
        return isReportVersionChanged()
    }

    private fun isReportDayChanged(): Boolean {
        val day = PreferenceUtils.getString2(this, "REPORT_VERSION_DAY")
        // Missing day (first run) counts as changed; otherwise the stored string is compared with
        // today's date from TimeUtils.formatDate.
        return TextUtils.isEmpty(day) || day != TimeUtils.formatDate(System.currentTimeMillis())
    }

    private fun isReportVersionChanged(): Boolean {
        // A missing stored name never equals the literal, so a fresh install always reports.
        return "5.3.40.2405071717" != PreferenceUtils.getString2(this, "REPORT_VERSION_NAME")
    }

    /**
     * Android 13及以上请求通知权限
     */
    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; on older releases nothing
        // is asked. 1200 is the request code passed back with the result.
        if (Build.VERSION.SDK_INT >= 33 &&
            checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 1200)
        }
    }

    /**
     * 已登录时获取用户信息
     */
    private fun checkLoginStatus() {
        // Only a logged-in cache triggers getUserInfo, which in turn fetches the cart count.
        if (userManager.memCacheInfo.isLogin()) {
            getUserInfo()
        }
    }

    /**
     * 将版本信息转换为升级用的UpdateApkBean
     */

    private fun toUpdateBean(n: AppVersion): UpdateApkBean {
        // Wraps one AppVersion into the single-entry list shape that the update flow reads from
        // UpdateCache.
        val updateApkBean = UpdateApkBean()
        updateApkBean.data = ArrayList()
        val data = updateApkBean.Data()

        data.apkMD5 = n.apkInfo.md5
        data.apkSize = n.apkInfo.size
        data.downloadURL = n.apkInfo.downloadUrl
        data.releaseNotes = n.apkInfo.releaseNotes
        data.versionCode = n.apkInfo.versionCode
        data.version = n.apkInfo.version
        data.pkgName = n.apkInfo.pkgName

        updateApkBean.data.add(data)

        val result = updateApkBean.ResultInfo()
        // resultCode is fixed at 1 for every converted bean.
        result.resultCode = 1
        updateApkBean.result = result
        return updateApkBean
    }

    /**
     * 获取在线更新版本
     */
    private fun getAppVersion() {
        // The token may belong to a guest; the request is sent either way.
        val observable = informationApi.getAppVersion(memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
        addDisposable(observable.subscribe(
            {
                it?.let { it1 ->
                    //转换bean用于升级
                    val updateBean = toUpdateBean(it1)
                    // Cached for the update screen even when no newer version is found.
                    UpdateCache.bean = updateBean
                    // Example: installed versionCode 100 and server 101 opens the dialog; 101
                    // against 101 does nothing. A null server code becomes 0, which never prompts.
                    if (this@MainActivity.packageManager.getPackageInfo(
                            this@MainActivity.packageName,
                            0
                        ).versionCode < (updateBean.data.get(0)?.versionCode ?: 0)
                    ) {
                        // NEW_TASK is added to the intent, and "isNotify" is passed as true to the
                        // dialog.
                        val intent = Intent(this, UpdateDialogActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("isNotify", true)
                        startActivity(intent)
                    }
                }
            }) {
            ErrorHandler.handle(it)
        })
    }

    /**
     * 刷新购物车数量
     */
    private fun getCartCount() {
        // Also reached from getUserInfo and CartUpdatedEvent, so it can run several times; each
        // run rebuilds the badge from the server value.
        val refreshObservable = productApi.getCartCount(memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
                getLoading().dismiss()
            }
        addDisposable(refreshObservable.subscribe(
            {
                it?.let {
                    // A response without "variety" leaves the badge untouched.
                    if (it.containsKey("variety")) {
                        val variety = it["variety"]
                        // Example: variety 3 shows a red badge with 3; variety 0 or null removes
                        // any existing badge.
                        if (variety != null && variety > 0) {
                            if (null != cartBadge) {
                                // The old badge is removed first so the new one starts clean
                                // before the count is set.
                                navView.removeBadge(R.id.navigation_cart)
                            }
                            cartBadge = navView.getOrCreateBadge(R.id.navigation_cart)
                            (cartBadge as BadgeDrawable).backgroundColor =
                                resources.getColor(R.color.red)
                            (cartBadge as BadgeDrawable).number = variety
                        } else {
                            // Zeroing the number before removing matters only if the same drawable
                            // is shown again later.
                            if (null != cartBadge) {
                                (cartBadge as BadgeDrawable).number = 0
                                navView.removeBadge(R.id.navigation_cart)
                            }
                        }
                    }
                }
            }) {
            ErrorHandler.handle(it)
        })
    }

    /**
     * 获取纪念日状态，为1时页面置灰
     */
    private fun getMemorialDay() {
        // Failures are only passed to the error handler, so the page keeps its normal colours.
        val observable = strategyApi.getMemorialDay()
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
                getLoading().dismiss()
            }
        addDisposable(observable.subscribe(
            {
                it?.let {
                    // Only the value 1 turns on grayscale; other values leave the current look,
                    // and nothing here turns grayscale off.
                    if (it.isShow == 1) {
                        GrayscaleHelper.getInstance().applyGrayscale(window.decorView)
                    }
                }
            }) {
            ErrorHandler.handle(it)
        })
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo() {
        // Used at startup, after LoginSuccessEvent and on CartCheckEvent when logged in.
        val observable = userManager.updateUserInfo(memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
                getLoading().dismiss()
            }
        addDisposable(observable.subscribe(
            {
                //token失效
                if (!it.checkToken.isNullOrEmpty() && it.checkToken == "invalid_token") {
                    // An "invalid_token" reply logs the user out locally, yet the cart count below
                    // is still requested.
                    userManager.memCacheInfo.clear()
                }
                getCartCount()
            }) {
            // Any failure, network errors included, clears the login state and asks the user to
            // sign in again.
            userManager.memCacheInfo.clear()
            Toast.makeText(this@MainActivity, "获取用户信息失败，请重新登录", Toast.LENGTH_SHORT)
                .show()
            ErrorHandler.handle(it)
        })
    }

    /**
     * 初始化配置并读取首页主题
     */
    private fun initAppConfig() {
        Log.d("MainActivity", "versionName=5.3.40.2405071717----503040")
        // Seeds the orientation compared by onConfigurationChanged.
        orientation = this.resources.configuration.orientation
        // Must run before initViews, which reads this flag to decide whether to send the startup
        // requests.
        AppConfig2.networkConnected = LinkRouter.isNetworkConnected(applicationContext)
        // homeTheme lives in the companion object, so once parsed it survives activity recreation
        // and is not read again.
        if (null != homeTheme) {
            return
        }
        // Empty or missing preference leaves homeTheme null.
        val theme = PreferenceUtils.getString2(this.application.applicationContext, "SUPPORT_HOME_THEME")
        if (!TextUtils.isEmpty(theme)) {
            try {
                homeTheme = Gson().fromJson(
                    theme,
                    object : TypeToken<HomeTheme>() {}.type
                )
            } catch (e: Exception) {
                // Malformed JSON is only logged; homeTheme stays null and startup continues.
                e.printStackTrace()
            }
        }
    }

    /**
     * 注册事件监听
     */
    private fun initEvent() {
        // Every subscription goes through addDisposable, the same path the network calls use.
        addDisposable(EventBus.getInstance().ofType(LogoutEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (null != cartBadge) {
                    (cartBadge as BadgeDrawable).number = 0
                    navView.removeBadge(R.id.navigation_cart)
                }
            })
        //登录成功后获取用户信息
        addDisposable(EventBus.getInstance().ofType(LoginSuccessEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Fetches user info, and from it the cart count, as soon as a login completes.
                getUserInfo()
            })
        // Triggers a fresh server count rather than applying a count carried by the event.
        addDisposable(EventBus.getInstance().ofType(CartUpdatedEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                getCartCount()
            })
        //切换到分类页
        addDisposable(EventBus.getInstance().ofType(CategoryPageHandler::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Setting the item runs the nav listener, which moves the pager to page 1 and sets
                // the status bar colour.
                navView.selectedItemId = R.id.navigation_category
            })
        //重新获取用户信息、纪念日状态并上报版本信息
        addDisposable(EventBus.getInstance().ofType(CartCheckEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Re-runs the three startup requests; the version report still only goes out when
                // needsVersionReport allows it.
                checkLoginStatus()
                getMemorialDay()
                reportAppVersionInfo()
            })
    }

    /**
     * Public accessor for the page index tracked by onPageSelected.
     */
    fun getCurrentItem(): Int {
        return currentItem
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation events fire only when the value really changes, not on every configuration
        // change.
        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation
            EventBus.getInstance().post(OrientationChangedEvent())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the translucent status bar applies to the first layout.
        StatusBarUtil.setTranslucent(this, true)
        // Dependency injection and ARouter injection must come before any use of the injected APIs
        // or the autowired extras below.
        getComponent().inject(this)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_main)
        //有跳转路径时延迟一秒打开
        if (redirectPath.length > 0) {
            // Looper.myLooper() is null on a thread without a looper, in which case the main
            // looper is used.
            val myLooper = Looper.myLooper()
            if (myLooper == null) {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        routeAfterLaunch()
                    },
                    1000
                )
            } else {
                Handler(myLooper).postDelayed(
                    {
                        routeAfterLaunchLooper()
                    },
                    1000
                )
            }
        } else {
            //检查版本更新
            Handler().postDelayed({
                // Update check and launch redirect are exclusive: a launch with a redirect path
                // never checks for updates here.
                delayedCheckAppUpdate()
            }, 2000)
        }

        //恢复当前选中的页面
        if (savedInstanceState != null) {
            // Reads the key written in onSaveInstanceState; a missing key gives page 0.
            currentItem = savedInstanceState.getInt("CURRENT_ITEM", 0)
        } else {
            currentItem = 0
        }
        // Order matters: the network flag and event subscriptions are ready, and the fragments are
        // built, before initViews creates the adapter and may send requests.
        initAppConfig()
        initEvent()
        initFragments(savedInstanceState)
        initViews()
        //延迟请求通知权限
        if (AppConfig2.networkConnected) {
            // The four-second delay lets the first screen show before the permission dialog.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    delayedRequestPermission()
                }, 4000
            )
        }
    }

    /**
     * 两秒内连按两次返回键退出程序
     */

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time T shows the toast; a second press before T+2000 ms finishes
            // the activity, and a press at T+2500 shows the toast again.
            if (System.currentTimeMillis() - lastBackPressTime >= 2000L) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            } else {
                finish()
            }
            // Updated on every back press, so each toast starts a new two-second window.
            lastBackPressTime = System.currentTimeMillis()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // ARouter injection reads the activity's intent, so the new intent has to be set first.
        setIntent(intent)
        // Cleared so that, when the new intent carries no actionUrl, no path from an earlier
        // launch is opened again.
        redirectPath = ""
        ARouter.getInstance().inject(this)
        //切换到指定的页面
        mViewPager.setCurrentItem(initialTab, false)
        //有跳转路径时延迟一秒打开
        if (redirectPath.length > 0) {
            val myLooper = Looper.myLooper()
            if (myLooper == null) {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        routeOnNewIntent()
                    },
                    1000
                )
            } else {
                Handler(myLooper).postDelayed(
                    {
                        routeOnNewIntentLooper()
                    },
                    1000
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the pager's own page, which onCreate reads back into currentItem on recreation.
        outState.putInt("CURRENT_ITEM", (mViewPager.currentItem))
    }

    /**
     * 首页的ViewPager适配器
     */

    inner class HomeFragmentAdapter(
        fm: FragmentManager, fragments: Array<Fragment?>,
        titles: Array<String?>?
    ) : FragmentPagerAdapter(fm) {
        /**
         * Shares the activity's fragments array, so slots filled by initFragments are what the
         * pager shows.
         */
        private val fragments: Array<Fragment?>
        private val titles: Array<String?>?

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
        }

        override fun getCount(): Int {
            // Always 5 here, the size of the activity's array.
            return fragments.size
        }

        /**
         * 没有标题时返回空字符串
         */
        override fun getPageTitle(position: Int): CharSequence {
            // A null titles array or a null entry gives an empty title.
            if (titles != null) {
                val title = titles[position]
                if (null != title) {
                    return title
                }
            }
            return ""
        }

        override fun getItem(position: Int): Fragment {
            // Throws if the slot was left null, for example by a partial restore in initFragments.
            return fragments[position]!!
        }

        /**
         * Empty override: any state saved by the adapter is not restored from the parcelable.
         */
        override fun restoreState(parcelable: Parcelable?, classLoader: ClassLoader?) {}

        init {
            this.fragments = fragments
            this.titles = titles
        }
    }

    companion object {
        /**
         * Shared across instances of the activity; initAppConfig fills it once per process from
         * preferences.
         */
        var homeTheme: HomeTheme? = null
    }
}
