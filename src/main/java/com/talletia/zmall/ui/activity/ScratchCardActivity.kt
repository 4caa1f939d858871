/*
 * Drives a scratch-card screen. It loads the card details and the user's remaining chances,
 * fetches the prize result in advance, and sends an issue request when the scratch view reports
 * the card opened. The prize fetch, the issue request and the next round take turns through
 * pendingPrize: issueScratchCardPrize sets it after every response, and openPrize clears it when
 * it fetches the next prize. An optional routed task runs beside this: it is started or resumed in
 * onResume, paused when the screen closes, and finished through a countdown, with taskDone
 * stopping further task calls.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.ScratchCardInfo
import com.talletia.zmall.api.entity.TaskItem
import com.talletia.zmall.ui.wight.ScratchCardView
import io.reactivex.android.schedulers.AndroidSchedulers
import bus.EventBus
import app.redirect.RichText
import app.redirect.RxSchedulers
import network.ApiParams
import cache.MemCacheInfo
import errors.ErrorHandler
import app.databinding.ScratchCardBinding
import base.BaseActivity2
import event.LoginSuccessEvent
import event.TaskCompletedEvent
import command.BindingCommand
import javax.inject.Inject
import kotlin.jvm.JvmField

/**
 * The autowired fields below are filled from this route's extras when onCreate calls the router's
 * inject.
 */
@Route(path = "/scratchcard/view")
class ScratchCardActivity : BaseActivity2() {
    lateinit var binding: ScratchCardBinding
    /**
     * Stays 0 if the route supplies no value, and is sent with every detail, prize and issue
     * request.
     */
    @Autowired
    @JvmField
    var scratchCardId: Int = 0

    /**
     * When this is null, resumeTask hides the result layout and no task request is ever sent.
     */
    @Autowired
    @JvmField
    var task: TaskItem? = null
    @Inject
    lateinit var informationApi: InformationApi
    @Inject
    lateinit var memCacheInfo: MemCacheInfo
    /**
     * Set from the server's timesLimit, lowered locally by issue responses and forced to 0 by a
     * failed issue. openPrize reads it to decide whether another round may start.
     */
    private var remainingChances = 0 //剩余可抽奖次数
    /**
     * Only a successful finish response sets this true, and startCountDown resets it to false.
     * While it is true, resume, stop and the onStop cancel all do nothing.
     */
    var taskDone = false //task是否结束，默认false

    @Inject
    lateinit var productApi: ProductApi

    /**
     * startTask reads this: while it is false a start request is sent, otherwise the stored
     * countdown is restarted.
     */
    var taskStarted = false //task是否开始，默认false
    /**
     * Becomes true after each issue response or error. openPrize needs it true before fetching the
     * next prize, so a second tap before the issue returns only shows the "opening" toast.
     */
    private var pendingPrize = false //开奖是否完成，默认false

    private var countDownTimer: CountDownTimer? = null //倒计时
    /**
     * -1 means no win. A positive value is the winning result id from the last prize fetch, sent
     * as scratchcard_result_id.
     */
    private var resultId = -1 //中奖结果
    /**
     * Cleared when a fetched prize has no type, and nothing in this class sets it back. While it
     * is false, every issue response takes the no-chance branch.
     */
    private var prizeAvailable = true
    /**
     * Is 1 for the first issue of a round, grows after each non-winning issue and is reset to 1 by
     * openPrize.
     */
    private var scratchCount = 1
    /**
     * Counted in seconds; startTask turns a positive value into milliseconds, and null or a value
     * of zero or less starts no countdown.
     */
    internal var countdownSeconds: Int? = null //倒计时时间
    private var cardInfo: ScratchCardInfo? = null
    private var prizeName = ""
    private var description: String? = null

    override fun useCustomLayout(): Boolean {
        return true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The binding is created first so the later lines can attach the view model and the
        // scratch listener to it.
        this.binding = DataBindingUtil.setContentView<ScratchCardBinding>(this, R.layout.activity_scratch_card)
        // Both injections must run before anything reads memCacheInfo, the APIs or scratchCardId.
        activityComponent().inject(this)
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this)
        this.binding.viewModel = ScratchCardActions()

        // The listener is installed before the details load, so any completed scratch reaches the
        // issue request.
        initCardView()
        subscribeEvents()

        // A user who is not logged in is sent to login, and the LoginSuccessEvent subscription
        // loads the details afterwards.
        if (this.memCacheInfo.isLogin()) {
            loadScratchCardDetail()
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/login").navigation()
        }
    }

    /**
     * Reached through binding.viewModel; its fields hold the prize name, the subtitle taken from
     * btnWord and the rich text for remaining chances.
     */
    inner class ScratchCardActions {
        val prizeNameField = ObservableField("")
        val subtitleField = ObservableField<String>()
        val remainingTextField = ObservableField<CharSequence>()

        /**
         * Each command takes Unit and forwards to a private method of the outer activity.
         */
        val prizeAction = BindingCommand<Unit>({ requestPrizeAction(this@ScratchCardActivity) })
        val emptyAction = BindingCommand<Unit>({ doNothing() })
        val openAction = BindingCommand<Unit>({ openOrLogin(this@ScratchCardActivity) })
        val dialogAction = BindingCommand<Unit>({ showDialogAction(this@ScratchCardActivity) })
    }

    private fun requestPrizeAction(
        activity: ScratchCardActivity
    ) {
        activity.requestScratchCardPrize()
    }

    private fun doNothing() {}
    /**
     * Uses the same login guard as onCreate before starting a new round.
     */
    private fun openOrLogin(activity: ScratchCardActivity) {
        if (activity.memCacheInfo.isLogin()) {
            activity.openPrize()
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/login").navigation()
        }
    }

    private fun showDialogAction(activity: ScratchCardActivity) {
        activity.showPrizeDialog()
    }

    //加载刮刮卡情况
    private fun loadScratchCardDetail() {
        // The loading indicator is hidden when this request ends, and requestScratchCardPrize's
        // termination also calls hideLoading.
        this.dialogHelper().showLoading()
        addDisposable(
            this.informationApi.getScratchCardDetail(this.scratchCardId, memCacheInfo.accessToken())
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { this.dialogHelper().hideLoading() }
                .subscribe({ scratchCardDetail ->
                    val scratchcardName = scratchCardDetail.scratchcard.scratchcardName
                    // Falls back to the default title when the name is null or empty.
                    setPageTitle(
                        if (!scratchcardName.isNullOrEmpty()) scratchcardName else getString(R.string.default_scratchcard_title)
                    )
                    if (!scratchCardDetail.scratchcard.backgroundUrl.isNullOrEmpty()) {
                        image.ImageLoader.with(this@ScratchCardActivity)
                            .load(scratchCardDetail.scratchcard.backgroundUrl).into(this@ScratchCardActivity.binding.coverImage)
                    } else {
                        this@ScratchCardActivity.binding.coverImage.setImageResource(R.drawable.default_scratchcrad)
                    }

                    description = scratchCardDetail.notice
                    cardInfo = scratchCardDetail.scratchcard
                    // A missing userInfo gives 0 chances, which disables the scratch view further
                    // down.
                    this@ScratchCardActivity.remainingChances =
                        scratchCardDetail.userInfo?.timesLimit ?: 0

                    this@ScratchCardActivity.binding.viewModel?.remainingTextField?.set(
                        RichText.parse(
                            String.format(
                                this@ScratchCardActivity.getString(R.string.scratch_card_remaining_chance),
                                this@ScratchCardActivity.remainingChances
                            )
                        )
                    )

                    this@ScratchCardActivity.binding.viewModel?.subtitleField?.set(scratchCardDetail.scratchcard.btnWord)

                    // Runs after cardInfo is set, so the prize request can send the card's
                    // modifiedTime.
                    if (memCacheInfo.isLogin()) {
                        requestScratchCardPrize()
                    }
                    // For example, a timesLimit of 0 disables scratching and a timesLimit of 3
                    // enables it.
                    this@ScratchCardActivity.binding.scratchView.setEnabled(this@ScratchCardActivity.remainingChances > 0)
                }, { ErrorHandler.handle(it) })
        )
    }

    private fun initCardView() {
        // Starts hidden; a successful prize fetch sets it GONE again, and nothing in this class
        // makes it visible.
        this.binding.cardLayout.setVisibility(View.GONE)
        this.binding.scratchView.setOnOpenPrizeWinningListener(object :
            ScratchCardView.OpenPrizeWinningListener {
            override fun onOpenPrizeWinning() {
                issueScratchCardPrize()
            }

            // Only redirects to login; scratching itself is not blocked here.
            override fun onStartScratch() {
                if (!memCacheInfo.isLogin()) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/login").navigation()
                }
            }
        })
    }

    //开奖
    private fun openPrize() {
        // A new round needs both a remaining chance and a finished issue; otherwise the user only
        // sees a toast.
        if (remainingChances > 0) {
            if (this.pendingPrize) {
                this.binding.scratchView.reset()
                requestScratchCardPrize()
                this.pendingPrize = false
            } else {
                Toast.makeText(this, getString(R.string.opening_prizes), Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.odds_run_out),
                Toast.LENGTH_SHORT
            ).show()
        }

        //再抽一次中奖状态重置
        if (this.scratchCount > 1) {
            // This runs whichever branch was taken above, so the next issue counts as a first
            // scratch again.
            this.scratchCount = 1
        }
    }

    //发起领券请求
    private fun issueScratchCardPrize() {
        // Request parameters for the prize issue; the ids are sent as strings.
        val map = ApiParams.create()
        map.put("method", "promotion.scratchcard.prize.issue2")
        map.put("accessToken", this.memCacheInfo.accessToken())
        map.put("scratchcard_id", this.scratchCardId.toString())
        map.put("scratchcard_result_id", this.resultId.toString())
        //如果中奖的id为-1，代表未中奖
        if (this.resultId == -1) {
            // A winning issue sends only the result id, while a non-winning one also reports how
            // many scratches were made in this round.
            map.put("scratchcount", scratchCount.toString())
        }
        addDisposable(
            this.informationApi.issueScratchCardPrize(map).compose(RxSchedulers.applySchedulers())
                .doOnTerminate { }
                .subscribe({ scratchCardIssue ->
                    if (scratchCardIssue.status == "success" && this@ScratchCardActivity.prizeAvailable) {
                        if (this@ScratchCardActivity.resultId > 0) {
                            Toast.makeText(
                                this@ScratchCardActivity,
                                this@ScratchCardActivity.prizeName,
                                Toast.LENGTH_SHORT
                            ).show()
                            // A win costs exactly one chance for each issue response.
                            this@ScratchCardActivity.remainingChances--
                            this@ScratchCardActivity.binding.resultView.setText(
                                RichText.parse(
                                    String.format(
                                        this@ScratchCardActivity.getString(R.string.scratch_card_remaining_chance),
                                        this@ScratchCardActivity.remainingChances
                                    )
                                )
                            )
                        } else {
                            //未中奖，并且是第一次抽奖时才扣减次数，连抽时第二次不会再触发
                            if (this@ScratchCardActivity.scratchCount == 1) {
                                // Example: with 3 chances and scratchCount 1, a losing issue
                                // leaves 2 chances and scratchCount 2, and a second issue before
                                // openPrize leaves the chances at 2.
                                this@ScratchCardActivity.remainingChances--
                                this@ScratchCardActivity.binding.resultView.setText(
                                    RichText.parse(
                                        String.format(
                                            this@ScratchCardActivity.getString(R.string.scratch_card_remaining_chance),
                                            this@ScratchCardActivity.remainingChances
                                        )
                                    )
                                )
                            }
                            this@ScratchCardActivity.scratchCount =
                                this@ScratchCardActivity.scratchCount + 1
                        }
                    } else {
                        // The chance count is zeroed only on the device, and the result view shows
                        // 0 straight away.
                        this@ScratchCardActivity.remainingChances = 0
                        this@ScratchCardActivity.binding.resultView.setText(
                            RichText.parse(
                                String.format(
                                    this@ScratchCardActivity.getString(R.string.scratch_card_remaining_chance),
                                    this@ScratchCardActivity.remainingChances
                                )
                            )
                        )
                        Toast.makeText(
                            this@ScratchCardActivity,
                            this@ScratchCardActivity.getString(R.string.scratch_card_no_chance),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Set after either branch, so openPrize can start the next round.
                    this@ScratchCardActivity.pendingPrize = true
                }, {
                    ErrorHandler.handle(it)
                    // Also set on error, so a failed issue does not block further rounds.
                    this@ScratchCardActivity.pendingPrize = true
                })

        )
    }

    //请求刮刮卡领券
    private fun requestScratchCardPrize() {
        // Sends an empty third argument and the card's modifiedTime, or 0 if the details have not
        // loaded yet.
        addDisposable(
            this.informationApi.getScratchCardPrize(
                this.scratchCardId,
                this.memCacheInfo.accessToken(), "", cardInfo?.modifiedTime ?: 0L
            ).compose(RxSchedulers.applySchedulers())
                .doOnTerminate { this.dialogHelper().hideLoading() }
                .subscribe({ scratchCardPrize ->
                    if (scratchCardPrize.error) {
                        // A response flagged as an error shows its message and changes no state.
                        Toast.makeText(hostActivity, scratchCardPrize.msg, Toast.LENGTH_SHORT).show()
                        return@subscribe
                    }
                    if (scratchCardPrize.success && scratchCardPrize.prizeInfo != null) {
                        this.binding.cardLayout.setVisibility(View.GONE)
                        // A negative resultId matches neither branch and keeps the previous value.
                        if (scratchCardPrize.prizeInfo.resultId > 0) {
                            this.resultId = scratchCardPrize.prizeInfo.resultId
                        } else if (scratchCardPrize.prizeInfo.resultId == 0) {
                            this.resultId = -1
                        }
                        if (scratchCardPrize.prizeInfo.prizeType.isNullOrEmpty()) {
                            this.prizeAvailable = false
                        }
                        // Example: type "x" and name "N" give the congratulation text followed by
                        // "N", while type "none" gives "N" alone; a null or empty type also gets
                        // the prefix.
                        this.prizeName = if (scratchCardPrize.prizeInfo.prizeType != "none") getString(
                            R.string.congratulation_win_the
                        ) + scratchCardPrize.prizeInfo.name else scratchCardPrize.prizeInfo.name
                        this.binding.viewModel?.prizeNameField?.set(prizeName)
                        if (!TextUtils.isEmpty(scratchCardPrize.prizeInfo.imageUrl)) {
                            image.ImageLoader.with(this)
                                .load(scratchCardPrize.prizeInfo.imageUrl)
                                .into(this.binding.prizeView)
                        } else {
                            // Resource 0 clears any prize image left from an earlier round.
                            this.binding.prizeView.setImageResource(0)
                        }
                    }
                }, { ErrorHandler.handle(it) })
        )
    }

    //倒计时开始
    internal fun startCountDown(long: Long) {
        // The old timer is cancelled first, so at most one countdown runs.
        cancelCountDown()
        this.taskDone = false
        // The timer is given the duration in milliseconds and this activity.
        this.countDownTimer = ScratchCardCountdown(long, this)
        this.countDownTimer?.start()
    }

    //显示刮刮卡说明
    private fun showPrizeDialog() {
        // Example: a description of "A" and a notice of "B" give "A\nB", while a null description
        // with no notice gives an empty message.
        var message = cardInfo?.scratchcardDesc ?: ""
        val description = this.description
        if (!TextUtils.isEmpty(description)) {
            message = "$message\n$description"
        }
        dialogHelper().dialogBuilder()
            .setTitle(this.cardInfo?.scratchcardName)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialogInterface: android.content.DialogInterface, _: Int -> dialogInterface.dismiss() }.show()
    }

    //任务开始
    private fun startTask(type: Int, taskId: String, pageId: String) {
        if (!this.taskStarted) {
            val map = ApiParams.create()
            map.put("method", "task.start")
            map.put("accessToken", this.memCacheInfo.accessToken())
            map.put("task_id", taskId)
            map.put("page_id", pageId)
            // The handler receives the task type and this activity and is called with the start
            // response.
            val onTaskStarted = ScratchCardActivityStartTaskClosure2(type, this)
            addDisposable(
                this.productApi.startTask(map).compose(RxSchedulers.applySchedulers())
                    .doOnTerminate { }
                    .subscribe({ onTaskStarted.invoke(it) }, { ErrorHandler.handle(it) })
            )
            // Returns early, so the same call never also starts the countdown.
            return
        }
        if (this.countdownSeconds != null) {
            // Example: 15 seconds becomes a 15000 ms countdown.
            if (this.countdownSeconds!!.toInt() > 0) {
                startCountDown((this.countdownSeconds!!.toInt() * 1000).toLong())
            }
        }
    }

    //将任务暂停
    private fun stopTask(taskId: String, pageId: String) {
        // The stop response is ignored, and only errors are handled.
        val map = ApiParams.create()
        map.put("method", "task.stop")
        map.put("accessToken", this.memCacheInfo.accessToken())
        map.put("task_id", taskId)
        map.put("page_id", pageId)
        addDisposable(
            this.productApi.stopTask(map).compose(RxSchedulers.applySchedulers())
                .doOnTerminate { }
                .subscribe({ }, { ErrorHandler.handle(it) })
        )
    }

    //销毁任务的倒计时
    private fun cancelCountDown() {
        if (this.countDownTimer != null) {
            this.countDownTimer!!.cancel()
            this.countDownTimer = null
        }
    }

    //结束task
    internal fun finishTaskOnCountDown() {
        // The page id is the target at index completedCount, so that index must be inside
        // targetIds.
        cancelCountDown()
        val task = this.task
        if (task != null) {
            val str = task.taskId
            val s = task.taskData.targetIds
            finishTask(str, s[task.taskData.completedCount])
        }
    }

    //判断task是否结束，未结束则销毁倒计时
    private fun cancelCountDownIfIdle() {
        // A finished task keeps its state, and only unfinished work has its timer cancelled.
        if (this.taskDone) {
            return
        }
        cancelCountDown()
    }

    //如果task未结束，则开始task
    private fun resumeTask() {
        if (this.taskDone) {
            return
        }
        val task = this.task
        if (task != null) {
            // Only task type 0 with target type 2 is started or resumed.
            if (task.taskType == 0) {
                if (task.taskData.targetType == 2) {
                    startTask(task.taskType, task.taskId, task.taskData.targetIds[task.taskData.completedCount])
                }
            }
        } else {
            // With no task, the result layout is hidden on every resume.
            this.binding.resultLayout.setVisibility(View.GONE)
        }
    }

    //销毁倒计时，task未结束则暂停task
    private fun stopTaskOnDestroy() {
        // The timer is cancelled before taskDone is checked, so it is cleared even when the task
        // is finished.
        cancelCountDown()
        if (this.taskDone) {
            return
        }
        val task = this.task
        if (task != null) {
            val str = task.taskId
            val s = task.taskData.targetIds
            stopTask(str, s[task.taskData.completedCount])
        }
    }

    //结束task
    private fun finishTask(taskId: String, pageId: String) {
        val map = ApiParams.create()
        map.put("method", "task.finish")
        map.put("accessToken", this.memCacheInfo.accessToken())
        map.put("task_id", taskId)
        map.put("page_id", pageId)
        addDisposable(
            this.productApi.finishTask(map).compose(RxSchedulers.applySchedulers())
                .doOnTerminate { }
                .subscribe({ t ->
                    if (t != null) {
                        // Any status containing "succ" counts as finished.
                        if (t.status?.contains("succ") == true) {
                            this@ScratchCardActivity.taskDone = true
                            this@ScratchCardActivity.cancelCountDown()
                            Toast.makeText(
                                this@ScratchCardActivity,
                                R.string.task_award_notice,
                                Toast.LENGTH_SHORT
                            ).show()
                            // Tells other subscribers that the task was completed.
                            EventBus.getDefault().post(TaskCompletedEvent())
                        } else if (t.resSec > 0) {
                            // Example: resSec 20 restarts a 20000 ms countdown for the remaining
                            // time.
                            this@ScratchCardActivity.startCountDown((t.resSec * 1000).toLong())
                        }
                    }
                }, { ErrorHandler.handle(it) }
            )
        )
    }

    private fun subscribeEvents() {
        // Observed on the main thread because loadScratchCardDetail touches views.
        addDisposable(EventBus.getDefault().toObservable(LoginSuccessEvent::class.java).observeOn(AndroidSchedulers.mainThread())
             .subscribe({ loadScratchCardDetail() }))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops an unfinished task when the screen is destroyed.
        stopTaskOnDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts the task again or restarts its countdown, unless the task is done.
        resumeTask()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen cancels the countdown, and onResume restarts it.
        cancelCountDownIfIdle()
    }
}
