/*
 * Binds a home-feed scratch card to its views and drives the prize flow over the network. bind
 * stores the card id and installs the scratch listener, then, only for a logged-in user, loads the
 * card detail. The detail response sets the background and decides between the scratch view and
 * the empty text from the remaining times, then chains into loadPrize. loadPrize fills the result
 * id, canScratch flag, prize text and image. Finishing the scratch calls issuePrize, which reads
 * those fields. Every request is added to the application's disposable collection, and errors go
 * to ErrorHandler.
 */
package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

import app.redirect.RxSchedulers

import com.talletia.zmall.R
import com.talletia.zmall.ZMallApplication
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.entity.HomeScratchCard
import com.talletia.zmall.api.entity.ScratchCardInfo
import com.talletia.zmall.ui.wight.HomeScratchCardView

import image.ImageLoader

import network.ApiParams
import errors.ErrorHandler

import router.Router
import cache.MemCacheInfo

import javax.inject.Inject

import base.BaseViewHolder

/**
 * isCircle only picks the card corner radius, and mType is only handed to setupTitle for the title
 * view.
 */
class HomeViewHolder_ScratchCard(mContext: Context, group: ViewGroup, isCircle: Boolean, private val mType: Boolean) : BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_home_scratchcard, group, false)) {

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    /**
     * Filled by the detail response. loadPrize sends its modifiedTime, or 0 when no detail has
     * arrived yet.
     */
    private var scratchCardResult: ScratchCardInfo? = null

    private val scratchView: HomeScratchCardView
    private val imageCard: ImageView
    private val cardView: CardView
    private val prizeImage: ImageView
    private val emputText: TextView
    private val scratchCardList = arrayListOf<HomeScratchCard>()

    /**
     * Set in bind and sent as scratchcard_id when the prize is issued.
     */
    private var scratchCardId: Int = 0

    // -1 until the server reports a prize result id
    private var scratchResultId = -1

    /**
     * Starts true and is only ever set to false, when a prize response has an empty prize type.
     * After that, every successful issue in this holder shows the prize_none toast.
     */
    private var canScratch = true

    /**
     * Sent only while there is no result id. It goes up by one after each successful issue without
     * a result id.
     */
    private var scratchCount = 1

    /**
     * Text drawn on the scratch layer and shown as a toast when a prize with a result id is
     * issued.
     */
    private var prizeString = ""

    private val cornerRadius: Int

    init {
        scratchView = findView(R.id.scratchView) as HomeScratchCardView
        imageCard = findView(R.id.imageCard) as ImageView
        cardView = findView(R.id.cardView) as CardView
        prizeImage = findView(R.id.prizeImage) as ImageView
        emputText = findView(R.id.emputText) as TextView

       // If home_item_width resolved to 24px, a circular card gets a 24f corner radius, and
       // otherwise a radius of 0f.
       cornerRadius = mContext.getResources().getDimensionPixelSize(R.dimen.home_item_width)
        if (isCircle) {
            cardView.radius = cornerRadius.toFloat()
        } else if (!isCircle) {
           cardView.radius = (0).toFloat()
        }
        // Injection fills the lateinit informationApi and memCacheInfo, which bind and every
        // request method read. Touching them before this line throws.
        ZMallApplication.getInstance().getAppComponent().inject(this)

        setupTitle(mType, R.id.titleTextView)


    }

    /**
     * The first network step. Its success callback decides whether the second step, loadPrize,
     * runs at all.
     */
    private fun loadScratchCardDetail(cardId: Int) {
        ZMallApplication.getInstance().addDisposable(informationApi.getScratchCardDetail(cardId, memCacheInfo.getAccessToken())
                .compose(RxSchedulers.applySchedulers()).
                subscribe({ scratchCardInfo ->
                    val url = scratchCardInfo.scratchcard.backgroundUrl
                    if (!url.isNullOrEmpty()) {
                        ImageLoader.with(getContext()).load(url).into(imageCard)
                    } else {
                        imageCard!!.setImageResource(R.drawable.big_placeholder_image)
                    }
                    scratchCardResult = scratchCardInfo.scratchcard
                    // A missing userInfo counts as 0 times left. With 0, the scratch view is
                    // hidden, the empty text is shown and no prize is requested.
                    val timesLimit = scratchCardInfo.userInfo?.timesLimit ?: 0
                    if (timesLimit > 0) {
                        scratchView!!.visibility = View.VISIBLE
                        emputText!!.visibility = View.GONE
                        // This runs after scratchCardResult is assigned, so loadPrize can send the
                        // modifiedTime from this same response.
                        loadPrize(cardId)
                    } else {
                        scratchView!!.visibility = View.GONE
                        emputText!!.visibility = View.VISIBLE
                    }
                    // Blocks scratching when no times remain, matching the visibility chosen
                    // above.
                    scratchView!!.isEnabled = timesLimit > 0
                }) { throwable -> ErrorHandler.processThrowable(throwable) })
    }

    /**
     * The second network step. It prepares the result id, the flag and the text that issuePrize
     * later relies on.
     */
    private fun loadPrize(cardId: Int) {
        // Sends an empty string as the third argument, and the detail's modifiedTime or 0.
        ZMallApplication.getInstance().addDisposable(informationApi.getScratchCardPrize(cardId, memCacheInfo.getAccessToken(), "", scratchCardResult?.modifiedTime
                ?: 0L)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ scratchCardResultResponse ->
                    if (scratchCardResultResponse.error) {
                        Toast.makeText(getContext(), scratchCardResultResponse.msg, Toast.LENGTH_SHORT).show()
                    } else if (scratchCardResultResponse.success && scratchCardResultResponse.prizeInfo != null) {
                        val prizeInfo = scratchCardResultResponse.prizeInfo
                        // A resultId of 7 is stored as 7 and a resultId of 0 resets it to -1. A
                        // negative resultId leaves the earlier value untouched.
                        if (prizeInfo.resultId > 0) {
                            scratchResultId = prizeInfo.resultId
                        } else if (prizeInfo.resultId == 0) {
                            scratchResultId = -1
                        }
                        if (prizeInfo.prizeType.isNullOrEmpty()) {
                            canScratch = false
                        }
                        // A prize type of "none" shows the bare name. Any other type, including
                        // null or empty, gets the prize_gained prefix, so type "coupon" with name
                        // "X" becomes the prize_gained text followed by "X".
                        prizeString = if (prizeInfo.prizeType != "none") {
                            getContext().getResources().getString(R.string.prize_gained) + prizeInfo.name
                        } else {
                            prizeInfo.name
                        }
                        scratchView!!.setScratchText(prizeString)
                        if (!TextUtils.isEmpty(prizeInfo.imageUrl)) {
                            ImageLoader.with(getContext()).load(prizeInfo.imageUrl).into(prizeImage)
                        } else {
                            // A resource id of 0 clears any prize image left from an earlier load.
                            prizeImage.setImageResource(0)
                        }
                    }
                }) { throwable -> ErrorHandler.processThrowable(throwable) })
    }

    /**
     * Called when the card is fully revealed. It reports the scratch to the server using the state
     * loadPrize prepared.
     */
    private fun issuePrize() {
        val params = ApiParams.create()
        params["method"] = "promotion.scratchcard.prize.issue2"
        params["accessToken"] = memCacheInfo.getAccessToken()
        params["scratchcard_id"] = scratchCardId.toString()
        params["scratchcard_result_id"] = scratchResultId.toString()
        // The scratch count is only sent while no prize result id is known, that is while it is
        // still -1.
        if (scratchResultId == -1) {
            params["scratchcount"] = scratchCount.toString()
        }

        ZMallApplication.getInstance().addDisposable(informationApi.issueScratchCardPrize(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { this.onIssueTerminate() }
                .subscribe({ simpleResponse ->
                    if ("success" == simpleResponse.status && canScratch) {
                        // A known result id means a real prize, so its text is shown. Otherwise
                        // the count moves from 1 to 2, for example, so the next issue reports the
                        // new count.
                        if (scratchResultId > 0) {
                            Toast.makeText(getContext(), prizeString, Toast.LENGTH_SHORT).show()
                        } else {
                            scratchCount++
                        }
                    } else {

                        // Reached when the status is not "success" or canScratch is false.
                        Toast.makeText(getContext(),getContext().resources.getString(R.string.prize_none) , Toast.LENGTH_SHORT).show()
                    }
                }) { throwable -> ErrorHandler.processThrowable(throwable) })
    }

    private fun onIssueTerminate() {


    }

    /**
     * Runs for each card shown and replaces the listener every time. The result id, canScratch,
     * scratch count and prize text are not reset here, so they keep earlier values until a new
     * prize response overwrites them.
     */
    fun bind(homeScratch: HomeScratchCard) {
        scratchCardId = homeScratch.scratchcardId
        scratchView!!.setOnOpenPrizeWinningListener(object : HomeScratchCardView.OpenPrizeWinningListener {
            override fun onRevealed() {
                issuePrize()
            }

            override fun onScratchStart() {
                // A logged-out user is sent to the login route when starting to scratch, because
                // no detail or prize was loaded for them.
                if (!memCacheInfo.isLogin()) {
                    Router.getInstance().build("/login/login").navigation()
                }
            }
        })
        if (memCacheInfo.isLogin()) {
            loadScratchCardDetail(homeScratch.scratchcardId)
        }
    }
}
