package com.talletia.zmall.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.databinding.LuckRotatePanBaseBinding
import app.redirect.RxSchedulers
import base.BaseActivity2
import bus.EventBus
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.BR
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.Lottery9Grid
import com.talletia.zmall.api.entity.PrizeItem
import com.talletia.zmall.api.entity.TaskItem
import errors.ErrorHandler
import event.LoginSuccessEvent
import event.TaskCompletedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import network.ApiParams
import router.Router
import javax.inject.Inject

/**
 * 幸运大转盘 (lottery_id, from a link or the task centre with its "taskItem"): the lottery's prizes on a [WheelFortuneView],
 * the draws left, a draw bought with points, the user's wins in a [LotteryRecyclerView]; the same lottery endpoints as the
 * 9-grid. Opened for a task, it counts the task's seconds down on the page and then finishes the task.
 */
@Route(path = "/lottery/rotate_pan")
class LuckRotatePanActivity : BaseActivity2() {

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: LuckRotatePanBaseBinding

    private var lotteryId = 0
    private var task: TaskItem? = null
    private var lottery: Lottery9Grid? = null
    private var taskStarted = false
    private var taskDone = false
    private var countDownTimer: CountDownTimer? = null
    private val records = BindingRecyclerViewAdapter<LuckRotatePanViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_luck_rotate_pan)
        component().inject(this)
        lotteryId = intent.getIntExtra("lottery_id", 0)
        task = intent.getSerializableExtra("taskItem") as TaskItem?
        binding.setItem(ClickHandler())
        records.setItemBinding(ItemBinding.of(BR.item, R.layout.item_luck_rotate_pan_record))
        binding.recordList.adapter = records
        binding.countdownLayout.visibility = View.GONE
        binding.wheelView.setOnStartClickListener { draw() }
        binding.wheelView.setOnTransferWinningListener { position -> onWinning(position) }
        binding.drawButton.setOnClickListener { buyDraw() }
        binding.hintView.setOnClickListener { showRules() }
        addDisposable(EventBus.getDefault().toObservable(LoginSuccessEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe { loadLottery() })
        if (memCacheInfo.isLogin()) {
            loadLottery()
        } else {
            Router.getInstance().build("/login/login").navigation()
        }
    }

    private fun loadLottery() {
        addDisposable(productApi.getLotteryInfo(lotteryId, memCacheInfo.getAccessToken())
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ info ->
                lottery = info
                setTitleText(info.lottery_name)
                binding.wheelView.setPrizes(info.bonusInfo.map { bonus ->
                    PrizeItem().apply {
                        title = prizeText(bonus.bonusType, bonus.bonusDesc, bonus.num, bonus.hongbaomoney)
                        id = bonus.id
                        color = Color.parseColor(bonus.color)
                    }
                })
                binding.ticketsView.text = getString(R.string.message_remaining_lottery_tickets, info.lotteryJointLimit)
                binding.prizeNameView.text = getString(R.string.text_prize_name, info.lotteryPointNum)
                val pointDraws = info.lotteryType != "1"
                binding.drawButton.visibility = if (pointDraws) View.VISIBLE else View.GONE
                binding.prizeNameView.visibility = if (pointDraws) View.VISIBLE else View.GONE
                records.setItems(info.prizeInfo.map { LuckRotatePanViewModel(it.bonusDesc, it.bonusTime) })
            }, { ErrorHandler.handle(it) }))
    }

    private fun prizeText(type: String, desc: String, num: String, money: String): String = when (type) {
        "point" -> getString(R.string.text_prize_points, num)
        "hongbao" -> getString(R.string.text_red_packet, money)
        else -> desc
    }

    private fun draw() {
        val info = lottery ?: return binding.wheelView.setStartFlags(false)
        if (info.lotteryJointLimit <= 0) {
            Toast.makeText(this, R.string.message_no_lottery_ticket, Toast.LENGTH_SHORT).show()
            binding.wheelView.setStartFlags(false)
            return
        }
        addDisposable(productApi.getLotteryPrize(lotteryId, info.modifiedTime, memCacheInfo.getAccessToken())
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ result ->
                binding.wheelView.stopAt(maxOf(0, info.bonusInfo.indexOfFirst { it.id == result.prizeInfo.id }))
            }, {
                ErrorHandler.handle(it)
                binding.wheelView.setStartFlags(false)
            }))
    }

    private fun onWinning(position: Int) {
        val bonus = lottery?.bonusInfo?.getOrNull(position) ?: return
        val message = if (bonus.bonusType == "none") bonus.bonusDesc
            else getString(R.string.message_congratulation, prizeText(bonus.bonusType, bonus.bonusDesc, bonus.num, bonus.hongbaomoney))
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        loadLottery()
    }

    private fun buyDraw() {
        addDisposable(productApi.exchangeLotteryByPoint(lotteryId, memCacheInfo.getAccessToken())
            .compose(RxSchedulers.applySchedulers())
            .subscribe({
                Toast.makeText(this, R.string.message_lottery_exchanged, Toast.LENGTH_SHORT).show()
                loadLottery()
            }, { ErrorHandler.handle(it) }))
    }

    private fun showRules() {
        val info = lottery ?: return
        loader.dialogBuilder().setTitle(R.string.text_lottery_rule_title).setMessage(info.lotteryDesc)
            .setPositiveButton(R.string.action_positive) { dialog: android.content.DialogInterface, _: Int -> dialog.dismiss() }.show()
    }

    // ---- the task that opened the page: browse it for the task's seconds

    private fun taskParams(method: String): MutableMap<String, String> {
        val task = this.task!!
        val params = ApiParams.create()
        params["method"] = method
        params["accessToken"] = memCacheInfo.getAccessToken()
        params["task_id"] = task.taskId
        params["page_id"] = task.taskData.targetIds[task.taskData.completedCount]
        return params
    }

    private fun startTask() {
        addDisposable(productApi.startTask(taskParams("task.start")).compose(RxSchedulers.applySchedulers())
            .subscribe({ result ->
                taskStarted = true
                startCountDown(result.resSec * 1000L)
            }, { ErrorHandler.handle(it) }))
    }

    private fun finishTask() {
        addDisposable(productApi.finishTask(taskParams("task.finish")).compose(RxSchedulers.applySchedulers())
            .subscribe({ result ->
                if (result.status?.contains("succ") == true) {
                    taskDone = true
                    binding.countdownLayout.visibility = View.GONE
                    Toast.makeText(this, R.string.task_award_notice, Toast.LENGTH_SHORT).show()
                    EventBus.getDefault().post(TaskCompletedEvent())
                } else if (result.resSec > 0) {
                    startCountDown(result.resSec * 1000L)
                }
            }, { ErrorHandler.handle(it) }))
    }

    private fun startCountDown(millis: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(left: Long) {
                binding.countdownText.text = getString(R.string.wait_x_second_to_get_prize, Math.ceil(left / 1000.0).toInt())
                binding.countdownLayout.visibility = View.VISIBLE
            }

            override fun onFinish() = finishTask()
        }.start()
    }

    override fun onResume() {
        super.onResume()
        val task = this.task ?: return
        if (!taskDone && !taskStarted && task.taskType == 0 && task.taskData.targetType == 3) startTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        if (task != null && taskStarted && !taskDone) {
            addDisposable(productApi.stopTask(taskParams("task.stop")).compose(RxSchedulers.applySchedulers())
                .subscribe({ }, { ErrorHandler.handle(it) }))
        }
    }

    inner class ClickHandler

    /** A win in the records list: the prize and when. */
    class LuckRotatePanViewModel(title: String, content: String) {
        val title = ObservableField(title)
        val content = ObservableField(content)
    }
}
