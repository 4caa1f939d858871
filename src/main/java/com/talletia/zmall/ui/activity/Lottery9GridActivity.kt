/*
 * Runs a nine-cell lottery screen. After dependency and route injection, it either sends a
 * logged-out user to the login route or binds the lottery view's listeners, which load the grid.
 * Loading pads the server's bonuses to nine cells. `init` then builds `PrizeItem`s, with images,
 * on a worker thread and posts them through `handler` to the lottery view. A start click asks the
 * server for a prize, stops the view on the matching cell, and refreshes the data. The view's
 * winning callback shows a message from the same cell list.
 */
package com.talletia.zmall.ui.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.Lottery9GridPrizes
import com.talletia.zmall.api.entity.Lottery9Grid
import com.talletia.zmall.api.entity.Lottery9GridBonus
import com.talletia.zmall.api.entity.PrizeItem

import io.reactivex.android.schedulers.AndroidSchedulers

import base.BaseActivity2
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import cache.MemCacheInfo
import app.databinding.LotteryBinding
import errors.ErrorHandler
import bus.EventBus
import event.LoginSuccessEvent
import app.redirect.RxSchedulers

import java.util.concurrent.ExecutionException

import javax.inject.Inject

import kotlin.jvm.JvmField

@Route(path = "/lottery/grid")
class Lottery9GridActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_lottery_9_grid)
        binding!!.viewModel = LotteryViewModel()

        // Injection must come before `memCacheInfo` is read below and before any request uses
        // `lotteryId`.
        component.inject(this)
        ARouter.getInstance().inject(this)

        initEvent()

        // Logged-out users are sent to login. The subscription set up by `initEvent` binds the
        // listeners once a `LoginSuccessEvent` arrives.
        if (!memCacheInfo.isLogin) {
            ARouter.getInstance().build("/login/login").navigation()
        } else {
            bindListeners()
        }
    }

    override fun isStatusBarLight(): Boolean {
        return true
    }

    lateinit var binding: LotteryBinding

    @Autowired
    @JvmField
    var lotteryId = 0

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    /**
     * Assigned only by a successful `getLottery9GridInfo` response. `getLotteryPrize` and
     * `showExchangeDialog` read it, so it must have loaded before they run.
     */
    private lateinit var lottery9Grid: Lottery9Grid
    private var prizeItems: MutableList<PrizeItem> = arrayListOf()
    /**
     * Counts `init` calls so the handler can ignore prize lists from earlier calls.
     */
    private var initGeneration = 0
    /**
     * List index equals the cell index used by `lotteryView.stopAt` and by the winning callback.
     */
    private var gridItems = ArrayList<Lottery9GridBonus>()

    /**
     * Spends points on a ticket. A non-null result reloads the grid without records and shows a
     * confirmation toast.
     */
    private fun exchangeLotteryByPoint() {
        val observable = productApi.exchangeLotteryByPoint(lotteryId, memCacheInfo.userId)
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate { loader.hide() }

        addDisposable(
                observable.subscribe(
                        { integer ->
                            if (integer != null) {
                                getLottery9GridInfo(false)
                                Toast.makeText(this, R.string.message_lottery_exchanged, Toast.LENGTH_SHORT).show()
                            }
                        },
                        { ErrorHandler.processThrowable(it) }
                )
        )
    }

    /**
     * `withRecords` controls whether the exchange records and title are also refreshed. The grid,
     * ticket count and buttons are refreshed on every success.
     */
    private fun getLottery9GridInfo(withRecords: Boolean) {
        val observable = productApi.getLotteryInfo(lotteryId, memCacheInfo.userId)
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate { loader.hide() }
        addDisposable(
                observable.subscribe(
                        { lottery9Grid ->
                            if (lottery9Grid != null) {
                                this@Lottery9GridActivity.lottery9Grid = lottery9Grid
                                gridItems.clear()
                                gridItems.addAll(lottery9Grid.bonusInfo)
                                // These placeholder cells use hex colours that `init` parses with
                                // `Color.parseColor`.
                                val virtualGridItem = Lottery9GridBonus(getString(R.string.text_virtual_prize), "none", "#f74a08", "", "", "", "", "", -1)
                                val waitGridItem = Lottery9GridBonus(getString(R.string.message_wait_draw), "none", "#73D7F8", "", "", "", "", "", -1)
                                // The center cell goes at index 4; remaining cells are filled up to a 3x3 grid
                                gridItems.add(4, virtualGridItem)
                                // Example: 5 bonuses give indices 0–3 as bonuses, 4 as the centre
                                // cell, 5 as the fifth bonus, and 6–8 as wait cells. `add(4, …)`
                                // requires at least four bonuses. With more than eight, the list
                                // grows past nine and no wait cells are added.
                                while (gridItems.size < 9) {
                                    gridItems.add(waitGridItem)
                                }
                                init()
                                binding.gridLayout.visibility = View.VISIBLE
                                binding.ticketsView.text = String.format(
                                        getString(R.string.message_remaining_lottery_tickets),
                                        this@Lottery9GridActivity.lottery9Grid.lotteryJointLimit)
                                // Type "1" hides the point-exchange button and the price line. Any
                                // other type shows both, with `lotteryPointNum` in the text.
                                if (this@Lottery9GridActivity.lottery9Grid.lotteryType == "1") {
                                    binding.drawButton.visibility = View.GONE
                                    binding.prizeNameView.visibility = View.GONE
                                } else {
                                    binding.drawButton.visibility = View.VISIBLE
                                    binding.prizeNameView.visibility = View.VISIBLE
                                    binding.prizeNameView.text = String.format(
                                            getString(R.string.text_prize_name),
                                            this@Lottery9GridActivity.lottery9Grid.lotteryPointNum)
                                }

                                if (withRecords) {
                                    // A null or empty record list disables exchange. The old
                                    // records and title are left untouched.
                                    if (this@Lottery9GridActivity.lottery9Grid.prizeInfo.isNullOrEmpty()) {
                                        binding.viewModel?.exchangeEnabled?.set(false)
                                    } else {
                                        binding.viewModel?.exchangeEnabled?.set(true)
                                        setExchangeRecords(this@Lottery9GridActivity.lottery9Grid.prizeInfo)
                                        binding.viewModel?.titleField?.set(String.format(
                                                getString(R.string.message_exchange_record),
                                                this@Lottery9GridActivity.lottery9Grid.loginName))
                                    }
                                }
                            }
                        },
                        { ErrorHandler.processThrowable(it) }
                )
        )
    }

    private fun getLotteryPrize() {
        // With no tickets left, no request is made, and the view's start flag is cleared.
        if (lottery9Grid.lotteryJointLimit <= 0) {
            Toast.makeText(this, R.string.message_no_lottery_ticket, Toast.LENGTH_SHORT).show()
            binding.lotteryView.setStartFlags(false)
            return
        }

        // `modifiedTime` from the last loaded grid is sent with the request.
        val observable = productApi.getLotteryPrize(lotteryId, lottery9Grid.modifiedTime, memCacheInfo.userId)
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate { loader.hide() }

        addDisposable(
                observable.subscribe(
                        { lotteryPrize ->
                            if (lotteryPrize != null) {
                                val id = lotteryPrize.prizeInfo.id

                                // If no cell has the prize id, `position` stays 0 and the view
                                // stops on the first cell.
                                var position = 0
                                for (i in gridItems.indices) {
                                    if (id == gridItems[i].id) {
                                        position = i
                                        break
                                    }
                                }
                                binding.lotteryView.stopAt(position)

                                // Reloads so that the ticket count shown reflects the draw.
                                getLottery9GridInfo(false)
                            }
                        },
                        {
                            ErrorHandler.processThrowable(it)
                            // A failed request also clears the start flag.
                            binding.lotteryView.setStartFlags(false)
                        }
                )
        )
    }

    /**
     * Points and red-packet bonuses are formatted with their amount. Every other type shows its
     * description as it is.
     */
    private fun getPrizeText(gridItem: Lottery9GridBonus): String {
        return when (gridItem.bonusType) {
            "point" -> String.format(getString(R.string.text_prize_points), gridItem.num)
            "hongbao" -> String.format(getString(R.string.text_red_packet), gridItem.hongbaomoney)
            else -> gridItem.bonusDesc
        }
    }

    /**
     * For a real prize, this also triggers a reload with records as a side effect, so the new win
     * appears in the record list.
     */
    private fun getPrizeMessage(position: Int): String {
        return if (gridItems[position].bonusType == "none") {
            gridItems[position].bonusDesc
        } else {
            getLottery9GridInfo(true)
            String.format(getString(R.string.message_congratulation), getPrizeText(gridItems[position]))
        }
    }

    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Prize items are ready: hand them to the lottery view and redraw it
                1 -> {
                    // Example: `init` runs twice, giving generations 1 and 2. If the first
                    // worker's message (arg1 = 1) arrives after `initGeneration` is already 2, it
                    // is dropped.
                    if (msg.arg1 == initGeneration) {
                        @Suppress("UNCHECKED_CAST")
                        prizeItems = msg.obj as MutableList<PrizeItem>
                        binding.lotteryView.setPrizes(prizeItems)
                        // `surfaceCreated` is called directly to make the view redraw with the new
                        // prizes.
                        binding.lotteryView.surfaceCreated(binding.lotteryView.holder)
                    }
                }
            }
        }
    }

    private fun init() {
        val generation = ++initGeneration
        // A snapshot, so later `clear()`/`addAll()` calls on `gridItems` do not affect the running
        // worker.
        val items = ArrayList(gridItems)
        // Runs on a separate thread because `submit().get()` blocks until each image is loaded.
        Thread(Runnable {
            val newItems = ArrayList<PrizeItem>()
            for (gridItem in items) {
                val prizeItem = PrizeItem()
                prizeItem.setTitle(getPrizeText(gridItem))
                prizeItem.setId(gridItem.id)
                // `Color.parseColor` throws `IllegalArgumentException` for a colour string it
                // cannot parse.
                prizeItem.setColor(Color.parseColor(gridItem.color))
                if (!gridItem.img.isNullOrEmpty()) {
                    var bitmap: Bitmap? = null
                    try {
                        // An interrupted or failed load leaves the bitmap null, and the item is
                        // still added.
                        bitmap = Glide.with(this).asBitmap().load(gridItem.img).submit().get()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                    }

                    prizeItem.setImage(bitmap)
                }
                newItems.add(prizeItem)
            }
            // The generation goes in `arg1` and the list in `obj`, which is what `handleMessage`
            // expects.
            handler.obtainMessage(1, generation, 0, newItems).sendToTarget()
        }).start()
    }

    private fun initEvent() {
        // Every login success re-binds the listeners, which also reloads the grid with records.
        val observable = EventBus.getDefault().toObservable(LoginSuccessEvent::class.java).subscribeOn(AndroidSchedulers.mainThread())
        addDisposable(observable.subscribe { bindListeners() })
    }

    private fun setExchangeRecords(records: ArrayList<Lottery9GridPrizes>) {
        // Replaces the whole list rather than appending, so repeated loads do not duplicate
        // records.
        binding.viewModel?.records?.clear()
        binding.viewModel?.records?.addAll(records.map { ExchangeItem(it) })
    }

    private fun bindListeners() {
        // Start clicks request a prize. The winning callback receives a cell index into
        // `gridItems`.
        binding.lotteryView.setOnStartClickListener { getLotteryPrize() }
        binding.lotteryView.setOnTransferWinningListener {
            Toast.makeText(this, getPrizeMessage(it), Toast.LENGTH_SHORT).show()
        }
        binding.hintView.setOnClickListener { showExchangeDialog() }
        binding.drawButton.setOnClickListener { exchangeLotteryByPoint() }
        getLottery9GridInfo(true)
    }

    private fun showExchangeDialog() {
        // The catch also covers `lottery9Grid` not having loaded yet, in which case no dialog is
        // shown.
        try {
            loader.dialogBuilder()
                    .setTitle(R.string.text_lottery_rule_title)
                    .setMessage(lottery9Grid.lotteryDesc)
                    .setPositiveButton(R.string.action_positive) { dialog: android.content.DialogInterface, _: Int -> dialog.dismiss() }
                    .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Bound to the layout. `exchangeEnabled` starts false until records arrive.
     */
    inner class LotteryViewModel {
        val titleField: ObservableField<String> = ObservableField()
        val exchangeEnabled: ObservableBoolean = ObservableBoolean(false)
        val records: ObservableArrayList<ExchangeItem> = ObservableArrayList()

        // 1 is the data-binding variable id of the item layout
        val adapter: OnItemBindClass<Any> = OnItemBindClass<Any>()
                .map(ExchangeItem::class.java, 1, R.layout.item_lottery_record)
        /**
         * `records` is wrapped in a merge list, so changes to `records` show up in the bound list.
         */
        val itemBinding: MergeObservableList<Any> = MergeObservableList<Any>().insertList(records)
    }

    /**
     * Copies the record's description and time once. Later changes to the source record are not
     * reflected.
     */
    inner class ExchangeItem(info: Lottery9GridPrizes) {
        val title: ObservableField<String> = ObservableField(info.bonusDesc)
        val subtitle: ObservableField<String> = ObservableField(info.bonusTime)
    }
}
