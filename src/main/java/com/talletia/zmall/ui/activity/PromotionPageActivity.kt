/*
 * Hosts a promotion page that is opened by route with a template id and an optional study task. It
 * loads the page from InformationApi and shows its picture list, an optional tab strip and one
 * action button picked by the page type: redeem a code, join a promotion, or upload student
 * certificate photos. Each action opens a dialog whose inputs are checked locally and then sent
 * through RxJava calls composed with RxSchedulers and tracked with addDisposable. The reply drives
 * follow-up steps, such as the address form after a product code. Alongside this, lifecycle
 * callbacks start, pause and stop a study task on the server while a local countdown runs, and
 * finishCurrentTask reports completion. Shared fields (the picked area, promotionId,
 * redeemMessage, sessionId and the reused dialogs) link the separate dialogs, so the order in
 * which they are opened matters.
 */
package com.talletia.zmall.ui.activity

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import cn.jzvd.Jzvd
import cn.qqtheme.framework.entity.City
import cn.qqtheme.framework.entity.County
import cn.qqtheme.framework.entity.Province

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.pwittchen.prefser.library.rx2.Prefser
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.internal.LinkedTreeMap
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.api.entity.ExtendParams
import com.talletia.zmall.api.entity.PromotionPageInfo
import com.talletia.zmall.api.entity.PromotionTab
import com.talletia.zmall.api.entity.TaskItem
import com.talletia.zmall.api.entity.ThirdPartyShareInfo
import com.talletia.zmall.di.manager.UserManager
import com.talletia.zmall.ui.adapter.HomePageAdapter
import com.talletia.zmall.ui.wight.GridViewForScrollView
import picker.AreaPicker

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import app.databinding.ProfileBinding

import app.redirect.LinkRouter
import app.redirect.ImageUtils
import app.redirect.BitmapUtils
import app.redirect.RxSchedulers

import app.ui.adapter2.ImageAdapter
import adapter.TabAdapter

import base.BaseActivity2
import bus.EventBus
import cache.MemCacheInfo
import display.DisplayUtil
import event.LoginSuccessEvent
import event.LogoutEvent
import event.StudyEvent
import image.GlideImageEngine
import image.ImageLoader
import image.PictureSelectorStyle
import widget.dialog.loading.LoadingController
import network.ApiParams
import util.CartConverter
import net.RequestBodyFactory

import kotlin.jvm.JvmField

@Route(path = "/promotion/view")
class PromotionPageActivity : BaseActivity2() {

    @JvmField
    @Autowired
    var taskItem: TaskItem? = null

    /**
     * Template id of the page. It must come with the route, because onCreate reads it right after
     * injection, and reading a lateinit before assignment throws
     * UninitializedPropertyAccessException.
     */
    @Autowired
    lateinit var tmpl: String

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var prefser: Prefser

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var userApi: UserApi

    @Inject
    lateinit var userManager: UserManager

    lateinit var binding: ProfileBinding
    /**
     * Countdown for the current study step. cancelTaskTimer both stops and clears it, so a new
     * timer never runs next to an old one.
     */
    private var taskTimer: CountDownTimer? = null
    /**
     * Set to true in this class only after the server confirms task.finish, and reset to false by
     * startTaskCountdown. While it is true, resume, stop and destroy leave the task alone.
     */
    var taskFinished = false
    /**
     * Resend cooldown for the SMS button, shared by the redeem and participate dialogs. It is
     * replaced on each send and cancelled in onDestroy.
     */
    private var smsTimer: CountDownTimer? = null
    /**
     * Session id sent with the captcha-based SMS and redeem requests. This class only reads it,
     * starting from the empty string.
     */
    internal var sessionId: String = ""
    /**
     * Province tree for the area picker, appended to by getCityInfo. While it is empty,
     * showAreaPicker shows a toast instead of the picker.
     */
    private val provinceList = ArrayList<Province>()
    /**
     * Last area the user picked. submitAddress joins the area ids of these three fields, and the
     * picker preselects them when all three are set.
     */
    private var province: Province? = null
    private var city: City? = null
    private var county: County? = null
    /**
     * Tab strip from the latest page reply, read by setupTabs.
     */
    private var tabInfo: PromotionTab? = null
    private lateinit var mPicAdapter: HomePageAdapter
    private lateinit var mPromotionTabAdapter: TabAdapter
    /**
     * The dialogs are created once and then reused. Each time one opens, it gets a freshly
     * inflated view, so its inputs start empty.
     */
    private var loginDialog: BottomSheetDialog? = null
    private var codeDialog: BottomSheetDialog? = null
    private var participateDialog: AlertDialog? = null
    private var studentAuthDialog: BottomSheetDialog? = null
    /**
     * Holds the detailUrl of the promotion, set when participate is tapped. showRedeemError opens
     * it as a link, and falls back to a plain toast while it is empty.
     */
    private var redeemMessage: String = ""
    /**
     * Mode selectors for validateRedeemInput: smsMode checks only the phone and captcha before an
     * SMS is sent, while redeemMode checks the whole redeem form.
     */
    private val smsMode = 1
    private val redeemMode = 2
    /**
     * Promotion id taken from the page when participate is tapped. It is sent with the verify SMS
     * and participate requests.
     */
    private var promotionId = 0
    /**
     * Seconds left on the task, used when startTask skips task.start; e.g. 45 restarts the timer
     * at 45000 ms, while null or 0 starts nothing.
     */
    internal var countdownSeconds: Int? = null
    /**
     * When true, startTask sends no task.start and only restarts the local countdown from
     * countdownSeconds. This class reads it but never sets it.
     */
    var taskStarting = false
    /**
     * One slot for the front photo and one for the back. It limits both the picture selector and
     * the adapter.
     */
    private val maxPicCount = 2
    private lateinit var studentAuthAdapter: ImageAdapter
    /**
     * One loading dialog per image path of the latest selection, kept in selection order.
     * uploadImage shows the dialog for its path and dismisses it when that request ends.
     */
    private var uploadTasks: MutableMap<String, LoadingController>? = null

    /**
     * Order matters here. binding must exist before anything touches it, activityComponent.inject
     * must fill memCacheInfo and the APIs before initEvents and initPicAdapter use them, and
     * ARouter must fill tmpl before the page request and the report read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_promotion_page)
        activityComponent.inject(this)
        ARouter.getInstance().inject(this)
        initEvents()
        initPicAdapter()
        // The first load passes true so the loading dialog shows; event-driven reloads pass false
        // and load quietly.
        getPromotionPage(true)
        // Reports a "p_promotion" view event tagged with the template id.
        var params = HashMap<String, Any>()
        params.put("tmpl", tmpl)
        LinkRouter.reportEvent("p_promotion", params);
    }

    /**
     * Cancels the SMS cooldown so its timer stops with the page, and reports an unfinished task
     * step as stopped on the server.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelSmsTimer()
        stopTaskOnDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops any Jzvd video player when the page leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    /**
     * Each return to the foreground restarts the current task step. This pairs with onStop, which
     * cancels the countdown.
     */
    override fun onResume() {
        super.onResume()
        resumeTask()
    }

    override fun onStop() {
        super.onStop()
        releaseCountdownIfIdle()
    }

    /**
     * Clearing the field after cancel lets startSmsCountdown and onDestroy call this freely, even
     * when no timer is running.
     */
    internal fun cancelSmsTimer() {
        if (smsTimer != null) {
            smsTimer!!.cancel()
            smsTimer = null
        }
    }

    private fun cancelTaskTimer() {
        if (taskTimer != null) {
            taskTimer!!.cancel()
            taskTimer = null
        }
    }

    /**
     * The current step is targetIds[completedCount]. For example, with completedCount 2 and
     * totalCount 5 the page sent is targetIds[2], the third target; with 2 of 2 done, nothing is
     * sent.
     */
    private fun stopTaskOnDestroy() {
        cancelTaskTimer()
        if (taskFinished) {
            return
        }
        if (taskItem != null && taskItem!!.taskData.completedCount < taskItem!!.taskData.totalCount) {
            val page = taskItem!!.taskData.targetIds[taskItem!!.taskData.completedCount]
            stopTask(taskItem!!.taskId, page)
        }
    }

    /**
     * Cancels only the local countdown when the page stops. The server is not told, and resumeTask
     * starts the step again on the next onResume.
     */
    private fun releaseCountdownIfIdle() {
        if (taskFinished) {
            return
        }
        cancelTaskTimer()
    }

    /**
     * Picks the same current step as stopTaskOnDestroy and passes the task type as startTask's
     * intervals argument. Without a task, the task layout is hidden and the page shows only the
     * promotion.
     */
    private fun resumeTask() {
        if (taskFinished) {
            return
        }
        if (taskItem != null) {
            if (taskItem!!.taskData.completedCount < taskItem!!.taskData.totalCount) {
                run {
                    val page = taskItem!!.taskData.targetIds[taskItem!!.taskData.completedCount]
                    startTask(taskItem!!.taskType, taskItem!!.taskId, page)
                }
            }
        } else {
            binding.taskLayout.visibility = View.GONE
        }
    }

    /**
     * Resets taskFinished so a restarted countdown counts as a running step again. The old timer
     * is cancelled first so only one ever runs.
     */
    internal fun startTaskCountdown(milliseconds: Long) {
        cancelTaskTimer()
        taskFinished = false
        taskTimer = TaskCountDownTimer(milliseconds, this)
        taskTimer!!.start()
    }

    /**
     * Each send starts a fresh 60-second cooldown on the given button. The AtomicReference carries
     * the remaining milliseconds into the timer object.
     */
    private fun startSmsCountdown(code: TextView) {
        cancelSmsTimer()
        var milliseconds = AtomicReference<Long?>(60000L)
        smsTimer = ResendCountDownTimer(milliseconds, code, this)
        smsTimer!!.start()
    }

    /**
     * The bus subscriptions are kept in the activity's disposables. StudyEvent, which finishTask
     * posts, and LoginSuccessEvent both reload the page quietly. LogoutEvent clears the memory
     * cache and opens the login route.
     */
    private fun initEvents() {
        EventBus.getDefault().toObservable(StudyEvent::class.java).subscribeOn(AndroidSchedulers.mainThread())
            .let { addDisposable(it.subscribe { this.getPromotionPage(false) }) }
        EventBus.getDefault().toObservable(LogoutEvent::class.java).subscribeOn(AndroidSchedulers.mainThread())
            .let { addDisposable(it.subscribe {
                memCacheInfo.clear()
                ARouter.getInstance().build("/login/login").navigation()
            }) }
        EventBus.getDefault().toObservable(LoginSuccessEvent::class.java).subscribeOn(AndroidSchedulers.mainThread())
            .let { addDisposable(it.subscribe { this.getPromotionPage(false) }) }
    }

    /**
     * Needs a stored tabInfo with at least one item; otherwise the strip is left as it was. The
     * grid span equals the item count, so all tabs sit in one row: four items give a four-column
     * row.
     */
    private fun setupTabs() {
        var tabInfo: PromotionTab = this.tabInfo ?: return
        if (tabInfo.items == null || tabInfo.items!!.isEmpty()) {
            return
        }
        // Empty links are ignored; any other link goes to LinkRouter with this activity as
        // context.
        var tabClickListener: LinkClickListener = object : LinkClickListener {
            override fun onLinkClick(link: String) {
                if (!TextUtils.isEmpty(link)) {
                    LinkRouter.openLink(link, this@PromotionPageActivity)
                }
            }

        }
        mPromotionTabAdapter = TabAdapter(this, tabInfo.items, tabInfo.textColor, tabInfo.selectedTextColor, tabClickListener)
        binding.tabRecyclerView.layoutManager = GridLayoutManager(this, tabInfo.items!!.size)
        binding.tabRecyclerView.adapter = mPromotionTabAdapter
        // The background is chosen in order: a remote image first, then bgColor, then plain white.
        // bgColor must be a format Color.parseColor accepts, such as "#RRGGBB", or it throws
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(tabInfo.bgImage)) {
            binding.tabBgImage.visibility = View.VISIBLE
            ImageLoader.with(this).load(tabInfo.bgImage).into(binding.tabBgImage)
        } else if (!TextUtils.isEmpty(tabInfo.bgColor)) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(Color.parseColor(tabInfo.bgColor))
            val f = DisplayUtil.dp2px(this, 16.0f).toFloat()
            // cornerRadii holds x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the two top corners get the 16 dp radius.
            gradientDrawable.cornerRadii =
                floatArrayOf(f, f, f, f, 0.0f, 0.0f, 0.0f, 0.0f)
            binding.tabBgImage.visibility = View.VISIBLE
            binding.tabBgImage.background = gradientDrawable
        } else {
            var gradientDrawable: GradientDrawable = GradientDrawable()
            gradientDrawable.setColor(Color.WHITE)
            var f = DisplayUtil.dp2px(this, 16.0f).toFloat()
            gradientDrawable.cornerRadii = floatArrayOf(f, f, f, f, 0f, 0f, 0f, 0f)
            binding.tabBgImage.visibility = View.VISIBLE
            binding.tabBgImage.background = gradientDrawable
        }
        binding.tabRecyclerView.visibility = View.VISIBLE
    }

    private fun initPicAdapter() {
        // Created once with no items; getPromotionPage replaces its items on every load.
        mPicAdapter = HomePageAdapter(this, null, false, false, memCacheInfo.pageFlag)
        binding.picRecyclerView.adapter = mPicAdapter
    }

    /**
     * The picker needs the tree loaded by getCityInfo. If that is still empty, for instance
     * because the request has not returned yet, only a toast appears and the user can tap again.
     */
    private fun showAreaPicker(code: TextView) {
        if (provinceList.size == 0) {
            Toast.makeText(this, R.string.area_empty, Toast.LENGTH_SHORT).show()
            return;
        }
        val picker = AreaPicker(this, provinceList)
        picker.setHalfScreen(true)
        picker.setCycleDisable(true)
        picker.setTextSize(16)
        picker.setTextColor(
            ContextCompat.getColor(mActivity, R.color.common_yellow_main),
            ContextCompat.getColor(mActivity, R.color.common_black_text)
        )
        // Preselection goes by area names and happens only when all three levels were picked
        // before, so a partial choice never reaches the picker.
        if (province != null && city != null && county != null) {
            picker.setSelectedItem(province?.areaName, city?.areaName, county?.areaName)
        }
        // The lambda parameters shadow the fields, hence the explicit this. The picked names,
        // joined by single spaces, become the area text that validateAddressInput requires to be
        // non-empty.
        picker.setOnAddressPickListener { province, city, county ->
            this.province = province
            this.city = city
            this.county = county
            code.text = province.areaName + " " + city.areaName + " " + county.areaName
        }
        picker.show()
    }

    /**
     * Callback through which TabAdapter passes a tapped tab's link back to the activity.
     */
    interface LinkClickListener {

        fun onLinkClick(link: String)
    }

    /**
     * Cancels the local countdown before reporting, so it cannot fire again while task.finish is
     * in flight. The current step, targetIds[completedCount], is then reported as done.
     */
    internal fun finishCurrentTask() {
        cancelTaskTimer()
        if (taskItem == null) {
            return
        }
        val page = taskItem!!.taskData.targetIds[taskItem!!.taskData.completedCount]
        finishTask(taskItem!!.taskId, page)
    }

    /**
     * Any status containing "succ" counts as success. Otherwise a positive resSec restarts the
     * countdown, e.g. 20 gives 20000 ms, while 0 or less leaves the task idle. A null reply or an
     * error changes nothing.
     */
    private fun finishTask(taskId: String, pageId: String) {
        var body = ApiParams.newParams()
        body.put("method", "task.finish")
        body.put("accessToken", memCacheInfo.token)
        body.put("task_id", taskId)
        body.put("page_id", pageId)
        productApi.finishTask(body).compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
            }.subscribe({ result ->
                if (result == null) {
                    return@subscribe
                }
                if (result.status?.contains("succ") == true) {
                    taskFinished = true
                    cancelTaskTimer()
                    Toast.makeText(this, R.string.task_toast_all_complete, Toast.LENGTH_SHORT).show()
                    // Posting StudyEvent makes the subscription in initEvents reload this page;
                    // any other subscriber on the bus gets the same event.
                    EventBus.getDefault().post(StudyEvent())
                } else if (result.resSec > 0) {
                    startTaskCountdown(
                        (result.resSec * 1000).toLong()
                    )
                }
            }, { error ->
                error.printStackTrace()
            })
            .also { addDisposable(it) }
    }

    /**
     * Builds a three-level Province, City, County tree from the region reply and appends it to
     * provinceList, turning ids into strings and taking each name from value. An empty child list
     * leaves that level empty, and a null reply or region adds nothing.
     */
    private fun getCityInfo(codeId: String?) {
        informationApi.getCityList("", memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
                loadingController.dismiss()
            }
            .subscribe({ result ->
                println("----promotion getCityInfo result: ");
                println(result);
                if (result == null || result.region == null) {
                    return@subscribe
                }
                for (provinceClass in result.region) {
                    var province = Province(
                        provinceClass.id.toString(),
                        provinceClass.value
                    )
                    if (provinceClass.children.isNotEmpty()) {
                        for (cityClass in provinceClass.children) {
                            var city: City = City(cityClass.id.toString(), cityClass.value)
                            city.setProvinceId(cityClass.id.toString())
                            province.cities.add(city)
                            if (cityClass.children.isNotEmpty()) {
                                for (countyClass in cityClass.children) {
                                    var county: County = County(countyClass.id.toString(), countyClass.value)
                                    county.setCityId(cityClass.id.toString())
                                    city.counties.add(county)
                                }
                            }
                        }
                    }
                    provinceList.add(province)
                }
            }, { error ->
                error.printStackTrace()
            })
            .also { addDisposable(it) }

    }

    /**
     * The tab strip is set up whenever the reply has a tab, independent of the list. The title,
     * share icon, picture items and action button are applied only when list is non-null.
     */
    private fun getPromotionPage(fromUser: Boolean) {
        if (fromUser) {
            loadingController.show()
        }
        Log.d("--PromotionPage--tmpl==", tmpl)
        informationApi.getPromotionPage(tmpl, "mobile")
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
                loadingController.dismiss()
            }
            .subscribe({ result ->
                println("------promotion result: ");
                println(result);
                if (result.tab != null) {
                    this.tabInfo = result.tab
                    setupTabs()
                }
                if (result.list != null) {
                    setTitleText(result.title)
                    // The share icon appears only when share content exists. Tapping it while
                    // logged out opens login instead of the share page.
                    if (result.share?.content != null) {
                        var shareInfo = ThirdPartyShareInfo("", result.title, result.share.content.shareDesc ?: "", "", result.share.content.shareUrl, false, false )
                        rightIcon.visibility = View.VISIBLE
                        rightIcon.setImageResource(R.drawable.share_third_icon)
                        rightIcon.setOnClickListener {
                            if (memCacheInfo.isLogin) {
                                ARouter.getInstance().build("/invitation/share").withSerializable("shareInfo", shareInfo).navigation()
                            } else {
                                ARouter.getInstance().build("/login/login").navigation()
                            }
                        }
                    }
                    // The raw list is converted to cart items, which replace the adapter's items
                    // in full.
                    var cartItemList = CartConverter.convert(result.list as List<*>)
                    mPicAdapter.setItems(cartItemList)
                    mPicAdapter.notifyDataSetChanged()
                    // The page type picks the action: "1" means redeem, "3" participate, "5"
                    // student certification, and anything else hides all three buttons.
                    when(result.type) {
                        "1" -> {
                            showRedeemSection()
                        }
                        "3" -> {
                            showParticipate(result)
                        }
                        "5" -> {
                            showStudentAuthEntry(result.extendParams)
                        }
                        else -> {
                            switchTabState("empty")
                        }
                    }
                }
            }, { error ->
                error.printStackTrace()
            })
            .also { addDisposable(it) }
    }

    /**
     * The dialog opens without a login check, because the redeem form itself asks logged-out users
     * for a phone and SMS code.
     */
    private fun showRedeemSection() {
        switchTabState("redeem")
        binding.redeemBtn.setOnClickListener {
            showRedeemDialog()
        }
    }

    /**
     * Without extendParams the buttons keep their current state. The vid from extendParams
     * identifies the certification for both the status lookup and the submission.
     */
    private fun showStudentAuthEntry(extendParams: ExtendParams?) {
        if (extendParams != null) {
            switchTabState("studentAuth")
            binding.studentAuthBtn.setOnClickListener {
                if (memCacheInfo.isLogin) {
                    showStudentAuthDialog(extendParams.vid)
                } else {
                    ARouter.getInstance().build("/login/login").navigation()
                }
            }
        }
    }

    /**
     * The values are copied from the page passed in only when the button is tapped, and each
     * reload sets a new listener, so the newest detailUrl and promotionId are used.
     */
    private fun showParticipate(pageInfo: PromotionPageInfo) {
        switchTabState("participate")
        binding.participateBtn.setOnClickListener {
            if (memCacheInfo.isLogin) {
                this.redeemMessage = pageInfo.detailUrl
                this.promotionId = pageInfo.promotionId
                showParticipateDialog()
            } else {
                ARouter.getInstance().build("/login/login").navigation()
            }
        }
    }

    /**
     * Shows at most one of the three action buttons. An unknown state leaves the visibilities as
     * they were.
     */
    private fun switchTabState(state: String) {
        when (state) {
            "studentAuth" ->{
                binding.redeemBtn.visibility = View.GONE
                binding.participateBtn.visibility = View.GONE
                binding.studentAuthBtn.visibility = View.VISIBLE
            }
            "redeem" ->{
                binding.redeemBtn.visibility = View.VISIBLE
                binding.participateBtn.visibility = View.GONE
                binding.studentAuthBtn.visibility = View.GONE
            }
            "empty" -> {
                binding.redeemBtn.visibility = View.GONE
                binding.participateBtn.visibility = View.GONE
                binding.studentAuthBtn.visibility = View.GONE
            }
            "participate" ->{
                binding.redeemBtn.visibility = View.GONE
                binding.participateBtn.visibility = View.VISIBLE
                binding.studentAuthBtn.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * A captcha image loads when the dialog opens and again whenever the image is tapped. Sending
     * the SMS and confirming both read from this same view, so the later handlers can hide or
     * clear its fields.
     */
    private fun showRedeemDialog() {
        var dialogView = layoutInflater.inflate(R.layout.redeem_code_info, null)
        var closeIcon: ImageView = dialogView.findViewById(R.id.redeem_close)
        var codeIcon: ImageView = dialogView.findViewById(R.id.dialog_code_icon)
        var sendCode: TextView = dialogView.findViewById(R.id.dialog_send_code)
        var confirmBtn: Button = dialogView.findViewById(R.id.confirm_btn)
        var phoneLayout: RelativeLayout = dialogView.findViewById(R.id.phone_layout)
        var smsLayout: RelativeLayout = dialogView.findViewById(R.id.sms_layout)
        // A logged-in user needs no phone and SMS verification
        if (memCacheInfo.isLogin) {
            phoneLayout.visibility = View.GONE
            smsLayout.visibility = View.GONE
        } else {
            phoneLayout.visibility = View.VISIBLE
            smsLayout.visibility = View.VISIBLE
        }
        loadImgCode(codeIcon, "loginZteSms")
        closeIcon.setOnClickListener {
            loginDialog?.dismiss()
        }
        codeIcon.setOnClickListener {
            loadImgCode(codeIcon, "loginZteSms")
        }
        sendCode.setOnClickListener {
            requestSmsCode(sendCode, dialogView)
        }
        confirmBtn.setOnClickListener {
            doRedeemCodeSubmit(dialogView)
        }
        // The bottom sheet is created on first use and then reused; only its content view is
        // replaced.
        if (loginDialog == null) {
            loginDialog = BottomSheetDialog(this)
        }
        loginDialog!!.setContentView(dialogView)
        loginDialog!!.show()
    }

    /**
     * codeId comes from the redeem reply, and submitAddress sends it as the tmpl argument of
     * addRedeemAddress in place of the page's own template. Tapping the area field opens the area
     * picker, which writes its result into that field.
     */
    private fun showAddressDialog(codeId: String) {
        var dialogView = layoutInflater.inflate(R.layout.address_info, null)
        var closeIcon: ImageView = dialogView.findViewById(R.id.address_close)
        var areaName = dialogView.findViewById<TextView>(R.id.area_name)
        var confirmBtn: Button = dialogView.findViewById(R.id.confirm_btn)
        closeIcon.setOnClickListener {
            codeDialog?.dismiss()
        }
        areaName.setOnClickListener {
            showAreaPicker(areaName)
        }
        confirmBtn.setOnClickListener {
            submitAddress(dialogView, codeId)
        }
        if (codeDialog == null) {
            codeDialog = BottomSheetDialog(this)
        }
        codeDialog!!.setContentView(dialogView)
        codeDialog!!.show()
    }

    /**
     * Uses the "mobile" captcha event. On first use, builder.show creates and shows the
     * AlertDialog with the view; on later uses, setContentView swaps in a fresh view.
     */
    private fun showParticipateDialog() {
        var dialogView = layoutInflater.inflate(R.layout.participate_info, null)
        var closeIcon: ImageView = dialogView.findViewById(R.id.dialog_close_icon)
        var codeIcon: ImageView = dialogView.findViewById(R.id.dialog_code_icon)
        var sendCode: TextView = dialogView.findViewById(R.id.dialog_send_code)
        var confirmBtn: Button = dialogView.findViewById(R.id.confirm_btn)
        loadImgCode(codeIcon, "mobile")
        closeIcon.setOnClickListener {
            participateDialog?.dismiss()
        }
        codeIcon.setOnClickListener {
            loadImgCode(codeIcon, "mobile")
        }
        sendCode.setOnClickListener {
            requestVerifySmsCode(sendCode, dialogView)
        }
        confirmBtn.setOnClickListener {
            submitParticipate(dialogView)
        }
        if (participateDialog == null) {
            var builder = AlertDialog.Builder(this)
            builder.setView(dialogView)
            participateDialog = builder.show()
        } else {
            participateDialog!!.setContentView(dialogView)
            participateDialog!!.show()
        }
    }

    /**
     * The status request starts before the dialog shows and fills the view when it returns. The
     * same vid goes to the status lookup and to the submission.
     */
    private fun showStudentAuthDialog(id: Int) {
        var dialogView = layoutInflater.inflate(R.layout.student_auth_info, null)
        var close: ImageView = dialogView.findViewById(R.id.student_auth_icon)
        var submit: Button = dialogView.findViewById(R.id.confirm_btn)
        loadStudentAuthStatus(dialogView, id)
        close.setOnClickListener {
            studentAuthDialog?.dismiss()
        }
        submit.setOnClickListener {
            submitStudentAuth(dialogView, id)
        }
        if (studentAuthDialog == null) {
            studentAuthDialog = BottomSheetDialog(this)
        }
        studentAuthDialog!!.setContentView(dialogView)
        studentAuthDialog!!.show()
    }

    /**
     * Switches the dialog between two layouts: a photo layout showing the stored front and back
     * images, or an upload grid with tips. An empty server message falls back to the default
     * status text.
     */
    private fun loadStudentAuthStatus(dialogView: View, id: Int) {
        println("--getPromotionStudentAuthStatus--vid==$id");
        var authGrid: GridViewForScrollView = dialogView.findViewById(R.id.student_auth_grid)
        var photoLayout: LinearLayout = dialogView.findViewById(R.id.student_auth_photos)
        var studentFront : ImageView = dialogView.findViewById(R.id.student_front)
        var studentBack : ImageView = dialogView.findViewById(R.id.student_back);
        var authTips : TextView = dialogView.findViewById(R.id.student_auth_tips)
        var authStatus : TextView = dialogView.findViewById(R.id.student_auth_status)
        var authSubmit : AppCompatButton = dialogView.findViewById(R.id.confirm_btn)
        informationApi.getPromotionStudentAuthStatus(id, memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
            }
            .subscribe({ result ->
                println("------promotion result: ");
                println(result);
                var status = result.status
                var message = result.message
                if (message.isNullOrEmpty()) {
                    message = getString(R.string.user_student_result_normal_text)
                }
                // Both flags reduce to "status is neither -1 nor 2": status 0, 1 or 3 gives true,
                // and -1 or 2 gives false. When true, submit is disabled and greyed and the stored
                // photos show; when false, submit is enabled and the upload grid is offered.
                var isEanbled = (status != -1 && (status == 0 || status == 1 || status != 2))
                var showImage = status != -1 && (status == 0 || status == 1 || status != 2)

                authStatus.setText(message)
                authSubmit.isEnabled = !isEanbled
                if(isEanbled) {
                    authSubmit.setBackgroundResource(R.drawable.grey_input_bg)
                } else {
                    authSubmit.setBackgroundResource(R.drawable.camera_black_icon)
                }
                if (showImage) {
                    photoLayout.visibility = View.VISIBLE
                    authGrid.visibility = View.GONE
                    authTips.visibility = View.GONE

                    // Front and back load only when their URL is present, and the back view is
                    // hidden when it has none. picList collects the present URLs, front first, and
                    // is passed with index 0 or 1 to ScreenShootActivity.
                    if (result.pics != null) {
                        var frontUrl = result.pics.front
                        var backUrl = result.pics.back
                        var picList = ArrayList<String>()
                        if (!frontUrl.isNullOrEmpty()) {
                            ImageLoader.with(this).load(frontUrl).into(studentFront)
                            picList.add(frontUrl);
                        }
                        if (!backUrl.isNullOrEmpty()) {
                            studentBack.visibility = View.VISIBLE
                            ImageLoader.with(this).load(backUrl).into(studentBack)
                            picList.add(backUrl);
                        } else {
                            studentBack.visibility = View.GONE
                        }
                        if (!frontUrl.isNullOrEmpty()) {
                            studentFront.setOnClickListener {
                                ScreenShootActivity.show(this@PromotionPageActivity, 0, picList)
                            }
                        }
                        if (!backUrl.isNullOrEmpty()) {
                            studentBack.setOnClickListener {
                                ScreenShootActivity.show(this@PromotionPageActivity, 1, picList)
                            }
                        }
                    }
                } else {
                    photoLayout.visibility = View.GONE
                    authGrid.visibility = View.VISIBLE
                    authTips.visibility = View.VISIBLE
                    // A fresh, empty adapter is created on each status load. This is also what
                    // makes submitStudentAuth's isInitialized check pass.
                    studentAuthAdapter = ImageAdapter(this, null)
                    authGrid.adapter = studentAuthAdapter
                    authGrid.setOnItemClickListener { _, _, position, _ ->
                        val picList = studentAuthAdapter.paths
                        var size = picList?.size ?: 0
                        // The trailing cell of the grid is the "add picture" cell
                        if (position == size) {
                            // With one uploaded photo, tapping position 1 opens the selector for 2
                            // - 1 = 1 more image. With two photos, only a toast about the limit
                            // appears.
                            if (size == maxPicCount) {
                                Toast.makeText(this, String.format(getString(R.string.user_student_max_pic_text), maxPicCount), Toast.LENGTH_SHORT).show()
                            } else {
                                openPictureSelector(maxPicCount - size)
                            }
                        }
                    }
                }
            }, { error ->
                error.printStackTrace()
            })
            .also { addDisposable(it) }
    }

    /**
     * Requires the upload grid to have been set up and at least one uploaded URL; otherwise the
     * upload prompt toast shows. paths[0] is sent as the front, and paths[1] as the back only when
     * exactly two exist; otherwise the back is an empty string.
     */
    private fun submitStudentAuth(dialogView: View, id: Int) {
        if (!::studentAuthAdapter.isInitialized) {
            Toast.makeText(this, R.string.user_student_upload_text, Toast.LENGTH_SHORT).show()
            return
        }
        println("---studentAuthAdapter---" + studentAuthAdapter.paths)
        // The views are wrapped in AtomicReference holders so they can be handed to the result and
        // error handler objects.
        val authGrid = AtomicReference<GridViewForScrollView?>(dialogView.findViewById(R.id.student_auth_grid))
        val photoLayout = AtomicReference<LinearLayout?>(dialogView.findViewById(R.id.student_auth_photos))
        val authSubmit = AtomicReference<AppCompatButton?>(dialogView.findViewById(R.id.confirm_btn))
        val authTips = AtomicReference<TextView?>(dialogView.findViewById(R.id.student_auth_tips))
        val authStatus = AtomicReference<TextView?>(dialogView.findViewById(R.id.student_auth_status))
        val studentFront = AtomicReference<ImageView?>(dialogView.findViewById(R.id.student_front))
        val studentBack = AtomicReference<ImageView?>(dialogView.findViewById(R.id.student_back))
        if (studentAuthAdapter.paths != null && studentAuthAdapter.paths.size >= 1) {
            loadingController.show()
            var front = AtomicReference<String?>(studentAuthAdapter.paths[0])
            var back = AtomicReference<String?>("")
            if (studentAuthAdapter.paths.size == 2) {
                back.set(studentAuthAdapter.paths[1])
            }
            // Submit is disabled and greyed before the request so it cannot be sent twice. The
            // error handler receives authSubmit.
            authSubmit.get()!!.isEnabled = false
            authSubmit.get()!!.setBackgroundResource(R.drawable.grey_input_bg)
            informationApi.studentVerify(front.get()!!, back.get()!!, id, memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate {
                    loadingController.dismiss()
                }
                .subscribe(
                    StudentAuthSubmitHandler(photoLayout, authGrid, authTips, authStatus, this, front, studentFront, back, studentBack),
                    PromotionPageActivityDoStudentAuthSubmitClosure3(authSubmit, this)
                )
                .also { addDisposable(it) }
            return
        }
        Toast.makeText(this, R.string.user_student_upload_text, Toast.LENGTH_SHORT).show()
    }

    /**
     * maxSize caps how many images can be picked in one go. Every existing picked file gets its
     * own LoadingController, keyed by its real path, and is uploaded at once; null entries and
     * missing files are skipped. Each result replaces uploadTasks with a new map.
     */
    private fun openPictureSelector(maxSize: Int) {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideImageEngine.createEngine())
            .setSelectionMode(2).setSelectorUIStyle(PictureSelectorStyle.createStyle(this))
            .setMaxSelectNum(maxSize).forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    uploadTasks = LinkedHashMap()
                    for (localMedia in result) {
                        if (localMedia != null) {
                            if (File(localMedia.realPath).exists()) {
                                uploadTasks!![localMedia.realPath] = LoadingController(this@PromotionPageActivity)
                                uploadImage(localMedia.realPath)
                            }
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * When the path has no entry in uploadTasks, no progress dialog shows, but the upload still
     * runs. The image is sent as a base64 data URL in multipart fields along with the token.
     */
    private fun uploadImage(imagePath: String) {
        var loading = if (uploadTasks == null) {
            null
        } else {
            uploadTasks!![imagePath]
        }
        loading?.showMessage(
            getString(R.string.upload_image_progress),
            null
        )
        var base64String = toBase64DataUrl(imagePath)
        var type = RequestBodyFactory.stringToRequestBody("base64")
        var filename = RequestBodyFactory.stringToRequestBody("image.jpg")
        var rate = RequestBodyFactory.stringToRequestBody("rate")
        var token = RequestBodyFactory.stringToRequestBody(memCacheInfo.token)
        var base64Body = RequestBodyFactory.stringToRequestBody(base64String)
        productApi.uploadFiles(type, filename, rate, token, base64Body)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
                uploadTasks?.get(imagePath)?.dismiss()
            }
            .subscribe({ result ->
                if (result != null) {
                    var tempList : MutableList<String?> = ArrayList<String?>()
                    if (studentAuthAdapter.paths != null && studentAuthAdapter.paths
                            .size > 0
                    ) {
                        tempList.addAll(studentAuthAdapter.paths)
                    }
                    tempList.add(result.url)
                    studentAuthAdapter.setMaxCount(maxPicCount)
                    studentAuthAdapter.setPaths(tempList)
                    studentAuthAdapter.notifyDataSetChanged()
                }
            }, { error ->
                Log.e("upload", error.toString())
            })
            .also { addDisposable(it) }
    }


    /**
     * The argument is an image file path. When ImageUtils.readPictureDegree reports a non-zero
     * angle, the bitmap is rotated and re-encoded at quality 80; otherwise the file is encoded as
     * it is. A bare result "abc" becomes "data:image/jpeg;base64,abc", while one already starting
     * with "data:image/" is kept unchanged.
     */
    private fun toBase64DataUrl(token: String): String {
        val degree = ImageUtils.readPictureDegree(token)
        val base64String : String
        if (degree != 0) {
            val bitmap = ImageUtils.rotateBitmapByDegree(token, degree)
            base64String = BitmapUtils.bitmapToBase64(bitmap, 80)
        } else {
            base64String = BitmapUtils.filePathToBase64(token)
        }
        return if (base64String.startsWith("data:image/")) base64String else "data:image/jpeg;base64,$base64String"
    }

    /**
     * Phone and captcha must pass smsMode validation, and the send button is disabled before the
     * request. On success a toast shows and the 60-second cooldown starts on the button. The error
     * handler gets the button and the captcha image. The SMS is requested for "login".
     */
    private fun requestSmsCode(sendCode: TextView, dialogView: View) {
        if(validateRedeemInput(smsMode, dialogView)) {
            sendCode.isEnabled = false
            var phoneNum : String = dialogView.findViewById<TextView>(R.id.phone_num).text.toString()
            var verifyCode : String = dialogView.findViewById<EditText>(R.id.verify_code).text.toString()
            val codeIcon = AtomicReference<ImageView?>(dialogView.findViewById(R.id.dialog_code_icon))
            userApi.getSmsCode(phoneNum, verifyCode, sessionId, "login")
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate {
                }
                .subscribe({ result ->
                    Toast.makeText(mActivity, resources.getString(R.string.auth_code_send_success), Toast.LENGTH_SHORT).show()
                    startSmsCountdown(sendCode)
                }, PromotionPageActivityGetSmsCodeClosure3(sendCode, this, codeIcon))
                .also {
                    addDisposable(it)
                }
        }
    }

    /**
     * Same flow as requestSmsCode, but for the participate dialog: it asks for a "verify" SMS and
     * also sends the account token and promotionId.
     */
    private fun requestVerifySmsCode(sendCode: TextView, dialogView: View) {
        if(validateRedeemInput(smsMode, dialogView)) {
            sendCode.isEnabled = false
            var phoneNum : String = dialogView.findViewById<TextView>(R.id.phone_num).text.toString()
            var verifyCode : String = dialogView.findViewById<EditText>(R.id.verify_code).text.toString()
            val codeIcon = AtomicReference<ImageView?>(dialogView.findViewById(R.id.dialog_code_icon))
            userApi.getVerifySmsCode(phoneNum, verifyCode, sessionId, "verify",
                "mobile", memCacheInfo.token, promotionId.toString())
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate {
                }
                .subscribe({ result ->
                    Toast.makeText(mActivity, resources.getString(R.string.auth_code_send_success), Toast.LENGTH_SHORT).show()
                    startSmsCountdown(sendCode)
                }, PromotionPageActivityGetVerifySmsCodeClosure3(sendCode, this, codeIcon))
                .also {
                    addDisposable(it)
                }
        }
    }

    /**
     * The event argument selects the captcha flow. ImgCodeHandler receives the image view and this
     * activity; errors are only printed.
     */
    internal fun loadImgCode(codeIcon: ImageView, event: String) {
        userApi.getVCode(event)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
            }
            .subscribe(ImgCodeHandler(codeIcon, this), { error ->
                error.printStackTrace()
            })
            .also {
                addDisposable(it)
            }
    }

    /**
     * Disables the participate button on the page itself, not a dialog button, and hands it to
     * both handlers.
     */
    private fun submitParticipate(dialogView: View) {
        if ( validatePhone(dialogView) ) {
            var phoneNumber = dialogView.findViewById<TextView>(R.id.phone_num).text.toString()
            var verifCode = dialogView.findViewById<EditText>(R.id.sms_code).text.toString()
            val codeIcon = AtomicReference<ImageView?>(dialogView.findViewById(R.id.dialog_code_icon))
            val participateBtn = AtomicReference<AppCompatButton?>(binding.participateBtn)
            binding.participateBtn.isEnabled = false
            informationApi.preParticipateAdd(phoneNumber, verifCode, promotionId.toString(), memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate {
                }
                .subscribe(
                    ParticipateSubmitHandler(participateBtn, this),
                    PromotionPageActivityDoParticipateSubmitClosure3(participateBtn, this, codeIcon)
                )
                .also {
                    addDisposable(it)
                }

        }
    }

    /**
     * Area ids are joined by commas in province, city, county order, e.g. 11, 1101 and 110101 give
     * "11,1101,110101"; a level that was never picked appears as "null". Confirm stays disabled
     * during the request and is re-enabled on any reply.
     */
    private fun submitAddress(dialogView: View, tmpl: String) {
        if ( validateAddressInput(dialogView) ) {
            var username = dialogView.findViewById<EditText>(R.id.name_input).text.toString()
            var phoneNum = dialogView.findViewById<EditText>(R.id.phone_num_input).text.toString()
            var addressInput = dialogView.findViewById<EditText>(R.id.address_input).text.toString()
            val confirmBtn = AtomicReference<AppCompatButton?>(dialogView.findViewById(R.id.confirm_btn))
            var areaSet = listOf(province?.areaId, city?.areaId,county?.areaId).joinToString(",")
            confirmBtn.get()!!.isEnabled = false
            informationApi.addRedeemAddress(username, phoneNum, areaSet, addressInput, tmpl, memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate {
                }
                .subscribe({ result ->
                    confirmBtn.get()!!.isEnabled = true
                    if (result == null) {
                        return@subscribe
                    }
                    // The reply is read as a raw Gson map. A "data" key means success and closes
                    // the address dialog; otherwise the server's msg is toasted.
                    val data = result as LinkedTreeMap<*, *>
                    if (data.containsKey("data")) {
                        Toast.makeText(mActivity, getString(R.string.add_address_success), Toast.LENGTH_SHORT).show()
                        codeDialog?.dismiss()
                    } else {
                        showErrorMsg(data)
                    }
                }, PromotionPageActivityDoAddressSubmitClosure3(confirmBtn, this))
                .also {
                    addDisposable(it)
                }

        }
    }

    /**
     * The phone needs at least 11 characters, with no upper limit: 10 is rejected, while 11 or 12
     * pass. The SMS code must then be non-empty. The first failure toasts and returns false.
     */
    private fun validatePhone(dialogView: View): Boolean {
        val phoneMum = dialogView.findViewById<TextView>(R.id.phone_num)
        val smsCode = dialogView.findViewById<EditText>(R.id.sms_code)
        if (phoneMum.text.isNullOrEmpty() || phoneMum.text.length < 11) {
            Toast.makeText(this, getString(R.string.phone_number_error), Toast.LENGTH_SHORT).show()
            return false;
        }
        if (smsCode.text.isNullOrEmpty()) {
            Toast.makeText(this, getString(R.string.sms_code_error), Toast.LENGTH_SHORT).show()
            return false;
        }
        return true;
    }

    /**
     * Checks the name, phone (at least 11 characters), area text and street address in that order,
     * stopping at the first failure with its own toast.
     */
    private fun validateAddressInput(dialogView: View): Boolean {
        val nameInput = dialogView.findViewById<EditText>(R.id.name_input)
        val phoneMum = dialogView.findViewById<EditText>(R.id.phone_num_input)
        val area = dialogView.findViewById<TextView>(R.id.area_name)
        val address = dialogView.findViewById<EditText>(R.id.address_input)

        if (nameInput.text.isNullOrEmpty() ) {
            Toast.makeText(this, getString(R.string.address_name_error), Toast.LENGTH_SHORT).show()
            return false;
        }
        if (phoneMum.text.isNullOrEmpty() || phoneMum.text.length < 11) {
            Toast.makeText(this, getString(R.string.address_phone_error), Toast.LENGTH_SHORT).show()
            return false;
        }
        if (area.text.isNullOrEmpty() ) {
            Toast.makeText(this, getString(R.string.address_info_error), Toast.LENGTH_SHORT).show()
            return false;
        }
        if (address.text.isNullOrEmpty() ) {
            Toast.makeText(this, getString(R.string.address_detail_error), Toast.LENGTH_SHORT).show()
            return false;
        }
        return true;
    }

    /**
     * In smsMode it checks a phone of at least 11 characters and a captcha. In redeemMode the
     * phone and SMS code are checked only for logged-out users, matching the rows showRedeemDialog
     * hides, then the captcha and redeem code. Any other node returns true.
     */
    private fun validateRedeemInput(node: Int, dialogView: View): Boolean {
        var phoneNum = dialogView.findViewById<TextView>(R.id.phone_num)
        var verifyCode = dialogView.findViewById<EditText>(R.id.verify_code)
        var smsCode = dialogView.findViewById<EditText>(R.id.sms_code)
        if (smsMode == node) {
            if (phoneNum.text.isNullOrEmpty() || phoneNum.text.length < 11) {
                Toast.makeText(this, getString(R.string.phone_number_error), Toast.LENGTH_SHORT).show()
                return false
            }
            if (verifyCode.text.isNullOrEmpty()) {
                Toast.makeText(this, getString(R.string.code_input_error), Toast.LENGTH_SHORT).show()
                return false
            }
        } else if(redeemMode == node) {
            var redeemCode = dialogView.findViewById<TextView>(R.id.redeem_code)
            if (!memCacheInfo.isLogin) {
                if (phoneNum.text.isNullOrEmpty() || phoneNum.text.length < 11) {
                    Toast.makeText(
                        this,
                        getString(R.string.phone_number_error),
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
            }
            if (!memCacheInfo.isLogin) {
                if (smsCode.text.isNullOrEmpty()) {
                    Toast.makeText(
                        this,
                        getString(R.string.sms_code_error),
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
            }
            if (verifyCode.text.isNullOrEmpty()) {
                Toast.makeText(this, getString(R.string.code_input_error), Toast.LENGTH_SHORT).show()
                return false
            }
            if (redeemCode.text.isNullOrEmpty()) {
                Toast.makeText(this, getString(R.string.redeem_code_empty), Toast.LENGTH_SHORT).show()
                return false
            }
        }
        return true
    }

    /**
     * Sends the phone, SMS code, redeem code and captcha together with sessionId and the token.
     * The page's redeem button is disabled during the request and re-enabled on any reply.
     */
    private fun doRedeemCodeSubmit(dialogView: View) {
        if ( validateRedeemInput(redeemMode, dialogView) ) {
            var phoneNum = dialogView.findViewById<TextView>(R.id.phone_num).text.toString();
            var verifyCode = dialogView.findViewById<EditText>(R.id.verify_code).text.toString();
            var smsCode = dialogView.findViewById<EditText>(R.id.sms_code).text.toString();
            var redeemCode = dialogView.findViewById<TextView>(R.id.redeem_code).text.toString();
            val codeIcon = AtomicReference<ImageView?>(dialogView.findViewById(R.id.dialog_code_icon))
            val redeemBtn = AtomicReference<AppCompatButton?>(binding.redeemBtn)
            binding.redeemBtn.isEnabled = false
            informationApi.getRedeemCode(phoneNum, "zteapp", smsCode, redeemCode, verifyCode,
                sessionId, memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate {
                }
                .subscribe({ result ->
                    redeemBtn.get()!!.isEnabled = true
                    if (result == null) {
                        return@subscribe
                    }
                    // The reply is read as a raw Gson map. A non-empty data map carries the
                    // result; an empty or missing one shows msg and loads a new captcha.
                    val response = result as LinkedTreeMap<*, *>
                    if (response.containsKey("data")) {
                        val data = response["data"] as LinkedTreeMap<*, *>
                        if (data.size > 0) {
                            val accessToken = data["accessToken"] as String
                            if (accessToken.isNotEmpty()) {
                                // Redeeming also signs in a user who was not logged in
                                if (!memCacheInfo.isLogin) {
                                    // The returned token is stored in preferences only for a user
                                    // who was logged out; a missing user profile is then fetched.
                                    prefser.put("token", accessToken)
                                }
                                if (memCacheInfo.userInfo == null) {
                                    updateUserInfo()
                                }
                                // Once a token arrives, the phone and SMS rows are hidden for any
                                // further submission from this dialog.
                                val phoneLayout = dialogView.findViewById<RelativeLayout>(R.id.phone_layout)
                                val smsLayout = dialogView.findViewById<RelativeLayout>(R.id.sms_layout)
                                if (phoneLayout.visibility == View.VISIBLE) {
                                    phoneLayout.visibility = View.GONE
                                }
                                if (smsLayout.visibility == View.VISIBLE) {
                                    smsLayout.visibility = View.GONE
                                }
                            }
                            handleRedeemCodeResult(data["redeemcode"] as LinkedTreeMap<*, *>, dialogView)
                        } else {
                            showErrorMsg(response)
                            loadImgCode(codeIcon.get()!!, "loginZteSms")
                        }
                    } else {
                        showErrorMsg(response)
                        loadImgCode(codeIcon.get()!!, "loginZteSms")
                    }
                }, PromotionPageActivityDoRedeemCodeSubmitClosure3(redeemBtn, this, codeIcon))
                .also {
                    addDisposable(it)
                }

        }
    }

    /**
     * A null result gives an error toast and a new captcha. Error codes are checked first: "10001"
     * shows the message, clears the code fields and loads a new captcha; "11111" asks for
     * confirmation with the server's msg and code id. Any other error code falls through to the
     * type check.
     */
    private fun handleRedeemCodeResult(redeemCode: LinkedTreeMap<*, *>?, dialogView: View) {
        val codeIcon = dialogView.findViewById<ImageView>(R.id.dialog_code_icon)
        if (redeemCode == null) {
            Toast.makeText(mActivity, resources.getString(R.string.redeem_code_error), Toast.LENGTH_SHORT).show()
            loadImgCode(codeIcon, "loginZteSms")
            return
        }
        if (redeemCode.containsKey("errorcode")) {
            // Gson reads numbers as Double, so drop the fraction part
            val errorCode = LinkRouter.formatDoubleTrimmed(redeemCode["errorcode"] as Double).split("\\.")[0]
            if (errorCode == "10001") {
                showErrorMsg(redeemCode)
                clearRedeemFields(dialogView)
                loadImgCode(codeIcon, "loginZteSms")
                return
            }
            if (errorCode == "11111") {
                if (redeemCode.containsKey("msg") && redeemCode.containsKey("code_id")) {
                    val codeId = LinkRouter.formatDoubleTrimmed(redeemCode["code_id"] as Double).split("\\.")[0]
                    showRedeemConfirmDialog(redeemCode["msg"] as String, codeId)
                }
                return
            }
        }
        // Without a type nothing more happens. "voucher" and "coupon" open their record pages,
        // "product" asks to continue to the address form, and any other type opens the main page.
        if (!redeemCode.containsKey("type")) {
            return
        }
        val type = redeemCode["type"] as String
        println("-----promotion redeemCode.type == $type")
        when (type) {
            "voucher" -> {
                ARouter.getInstance().build("/voucher/record").navigation()
            }
            "product" -> {
                if (redeemCode.containsKey("code_id")) {
                    val codeId = LinkRouter.formatDoubleTrimmed(redeemCode["code_id"] as Double).split("\\.")[0]
                    showRedeemConfirmDialog(resources.getString(R.string.redeem_product_tip), codeId)
                }
            }
            "coupon" -> {
                ARouter.getInstance().build("/coupon/record").navigation()
            }
            else -> {
                ARouter.getInstance().build("/main/main").navigation()
            }
        }
    }

    /**
     * A null or empty message is shown as empty text. Confirming closes both the alert and the
     * redeem dialog, then starts loading the area tree and opens the address form at once, so the
     * picker may be empty for a moment.
     */
    private fun showRedeemConfirmDialog(message: String?, codeId: String) {
        val text = if (message.isNullOrEmpty()) "" else message
        loadingController.alertBuilder().setTitle(getString(R.string.dialog_key)).setMessage(text)
            .setNegativeButton(R.string.dialog_cancle, null)
            .setPositiveButton(R.string.dialog_confirm) { dialog, _ ->
                dialog.dismiss()
                loginDialog?.dismiss()
                getCityInfo(codeId)
                showAddressDialog(codeId)
            }
            .show()
    }

    /**
     * Clears the captcha, SMS code and redeem code but keeps the phone number, so the user can
     * retry with a fresh captcha.
     */
    private fun clearRedeemFields(dialogView: View){
        var verifyCode = dialogView.findViewById<EditText>(R.id.verify_code)
        var smsCode = dialogView.findViewById<EditText>(R.id.sms_code)
        var redeemCode = dialogView.findViewById<TextView>(R.id.redeem_code)
        verifyCode.text.clear()
        smsCode.text.clear()
        redeemCode.text = ""

    }

    /**
     * Toasts only when a msg key exists; its value is cast to String.
     */
    private fun showErrorMsg(data: LinkedTreeMap<*, *>) {
        if (data.containsKey("msg")) {
            Toast.makeText(mActivity, data["msg"] as String, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The two messages for an uncertified account and an existing authentication go to
     * showRedeemError; every other message is simply toasted.
     */
    internal fun showRedeemResult(message: String?) {
        if (message != getString(R.string.user_info_uncertification) && message != getString(R.string.authentication_exist)) {
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
        } else {
            showRedeemError(message)
        }
    }

    /**
     * When a detail URL is known, the alert appends the go-to-detail text. Confirming closes the
     * participate dialog and opens that URL.
     */
    internal fun showRedeemError(message: String?){
        if (redeemMessage.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            return
        }
        loadingController.alertBuilder().setTitle(getString(R.string.dialog_key))
            .setMessage(message + getString(R.string.go_detail_page))
            .setNegativeButton(R.string.participate_cancel, null)
            .setPositiveButton(R.string.participate_go) { dialog, _ ->
                dialog.dismiss()
                participateDialog?.dismiss()
                LinkRouter.openLink(redeemMessage, this)
            }
            .show()
    }

    /**
     * Fire-and-forget report: the result is ignored and errors are only printed.
     */
    private fun stopTask(taskId: String, pageId: String) {
        var body = ApiParams.newParams()
        body.put("method", "task.stop")
        body.put("accessToken", memCacheInfo.token)
        body.put("task_id", taskId)
        body.put("page_id", pageId)
        productApi.stopTask(body).compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
            }.subscribe({ result ->

            }, { error ->
                error.printStackTrace()
            }).also { addDisposable(it) }
    }

    /**
     * intervals is passed to StartTaskResultHandler with this activity. When taskStarting is set,
     * only the countdown is rebuilt, e.g. countdownSeconds 30 gives 30000 ms.
     */
    private fun startTask(intervals: Int, taskId: String, pageId: String) {
        if (!taskStarting) {
            var body = ApiParams.newParams()
            body.put("method", "task.start")
            body.put("accessToken", memCacheInfo.token)
            body.put("task_id", taskId)
            body.put("page_id", pageId)
            productApi.startTask(body).compose(RxSchedulers.applySchedulers())
                .doOnTerminate {
                }.subscribe(StartTaskResultHandler(intervals, this), { error ->
                    error.printStackTrace()
                }).also { addDisposable(it) }
        } else {
            val seconds = countdownSeconds
            if (seconds != null && seconds > 0) {
                startTaskCountdown((seconds * 1000).toLong())
            }
        }
    }

    /**
     * Refreshes the stored user info with the current token. The reply is ignored, and the loading
     * dialog is dismissed when the call ends.
     */
    private fun updateUserInfo() {
        userManager.updateUserInfo(memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate {
                loadingController.dismiss()
            }.subscribe({ respose ->
            }, { error ->
                error.printStackTrace()
            }).also { addDisposable(it) }
    }

    override fun showToolbar(): Boolean {
        return true
    }

}
