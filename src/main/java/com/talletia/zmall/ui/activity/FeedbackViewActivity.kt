/*
 * Shows one feedback entry, chosen by the feedbackId that ARouter fills from the "fid" extra,
 * together with its reply if there is one. onCreate injects the dependencies and the id, then
 * getFeedBackDetails fetches the entry with the cached token while a progress dialog is shown. A
 * non-null result is stored by setFeedback and drawn by bindFeedback. bindFeedback fills the text
 * views and shows each image only when its URL is non-empty, and tapping an image opens it in
 * ScreenShootActivity.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import base.BaseActivity2
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.api.entity.FeedBackItem
import app.databinding.AvatarItemBinding
import image.ImageLoader
import kotlin.jvm.JvmField
import app.redirect.RxSchedulers
import app.redirect.TimeUtils
import javax.inject.Inject

@Route(path = "/feedback/view")
class FeedbackViewActivity : BaseActivity2() {

    @Inject
    lateinit var userApi: UserApi

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Autowired
    @JvmField
    var feedbackId = 0

    private var feedback: FeedBackItem? = null

    lateinit var binding: AvatarItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_view)
        activityComponent().injectFeedbackView(this)
        ARouter.getInstance().inject(this)
        setToolbarTitle(R.string.main_feedback)
        // The fetch runs after both injections, because it reads userApi, memCacheInfo and
        // feedbackId.
        getFeedBackDetails()
    }

    override fun isTransStatusBar(): Boolean =
        true

    @Suppress("DEPRECATION")
    private fun getFeedBackDetails() {
        progressDialogHandler().show()
        addDisposable(
            userApi.getFeedbackDetails(feedbackId, memCacheInfo.getToken())
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate {
                    progressDialogHandler().dismiss()
                }
                .subscribe(
                    { feedBackItem ->
                        if (feedBackItem != null) {
                            setFeedback(feedBackItem)
                            bindFeedback()
                        }
                    }
                ) {
                    // An error is shown as a short toast of the exception message and its stack
                    // trace is printed. No retry is made.
                    Toast.makeText(this@FeedbackViewActivity, it.message, Toast.LENGTH_SHORT).show()
                    it.printStackTrace()
                }
        )
    }

    /**
     * This only stores the item. The views change only when bindFeedback runs afterwards.
     */
    fun setFeedback(t: FeedBackItem?) {
        this.feedback = t
    }

    private fun bindFeedback() {
        // The field is read once into a local, so the rest of the method works on one non-null
        // value.
        val feedback = this.feedback ?: return
        binding.orderNumber.setText("${getString(R.string.qa_order_number)} ${feedback.feedback.orderNumber}")

        binding.content.setText(Html.fromHtml(feedback.feedback.content))
        // 1000L makes the product a Long before it is formatted.
        binding.time.setText(TimeUtils.formatTime(feedback.feedback.createdTime * 1000L))
        feedback.let {
            // The picture view is made visible only for a non-empty URL; otherwise it keeps the
            // visibility set in the layout. The image is requested at 800 by 600.
            if (!TextUtils.isEmpty(it.feedback.contentPic)) {
                ImageLoader.with(this)
                    .load(it.feedback.contentPic)
                    .override(800, 600)
                    .into(binding.contentPic)
                binding.contentPic.visibility = View.VISIBLE
                binding.contentPic.setOnClickListener { view ->
                    previewFeedbackImage(this, view)
                }
            }
        }

        // The reply section is shown when a reply exists. Otherwise it is set to GONE, so the
        // layout leaves no space for it.
        feedback.reply?.let {
            binding.replyLayout.visibility = View.VISIBLE
            binding.replyTitle.text = getString(R.string.main_reply)
            binding.replyTime.text =
                TimeUtils.formatTime(feedback.reply!!.modifiedTime * 1000L)
            binding.replyContent.text =
                Html.fromHtml(
                    feedback.reply?.content ?: ""
                )
            if (!TextUtils.isEmpty(feedback.reply?.contentPic)) {
                ImageLoader.with(this)
                    .load(feedback.reply?.contentPic)
                    .override(800, 600)
                    .into(binding.replyPic)
                binding.replyPic.visibility = View.VISIBLE
                binding.replyPic.setOnClickListener { view ->
                    previewReplyImage(this, view)
                }
            }
        } ?: run {
            binding.replyLayout.visibility = View.GONE
        }
    }

    /**
     * The non-null assertions hold because this listener is set only after the feedback is stored
     * and contentPic is checked to be non-empty. The picture is sent as a one-element list that
     * opens at index 0.
     */
    private fun previewFeedbackImage(activity: FeedbackViewActivity, view: View) {
        val list = ArrayList<String>()
        list.add(activity.feedback!!.feedback.contentPic!!)
        ScreenShootActivity.show(activity, 0, list)
    }

    private fun previewReplyImage(activity: FeedbackViewActivity, view: View) {
        val list = ArrayList<String>()
        // The reply picture works the same way: its listener is set only when the reply and its
        // contentPic are both present.
        list.add(activity.feedback!!.reply!!.contentPic!!)
        ScreenShootActivity.show(activity, 0, list)
    }
}
