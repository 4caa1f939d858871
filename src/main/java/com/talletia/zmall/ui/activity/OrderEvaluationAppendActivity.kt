/*
 * Lets the user append a follow-up evaluation, with text and up to five images, to an order
 * review. onCreate sets up the view state, runs injection and route arguments, then loads the
 * order detail. Only a non-null detail fills the view state and builds the image grid. Each picked
 * image is rotation-corrected, base64-encoded and uploaded, and each returned URL is appended to
 * the grid adapter. Publishing sends the text, the comma-joined URLs and rateId, posts
 * OrderAppendedEvent on a non-null reply and closes the screen.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.ui.adapter2.ImageAdapter
import base.BaseActivity2
import bus.EventBus
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.talletia.zmall.R
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.AppendEvaluationOrderDetail
import command.BindingCommand
import app.databinding.OrderEvaluationAppendBinding
import widget.dialog.loading.LoadingController
import event.OrderAppendedEvent
import errors.ErrorHandler
import net.RequestBodyFactory
import image.GlideImageEngine
import image.PictureSelectorStyle
import app.redirect.BitmapUtils
import app.redirect.ImageUtils
import app.redirect.RxSchedulers
import javax.inject.Inject
import kotlin.jvm.JvmField

@Route(path = "/evaluation/append")
class OrderEvaluationAppendActivity : BaseActivity2() {

    companion object {
        /**
         * Caps the total number of images in the grid, and each pick is limited to the slots left.
         */
        private const val MAX_IMAGE_COUNT = 5
    }

    lateinit var binding: OrderEvaluationAppendBinding

    lateinit var adapter: ImageAdapter
    /**
     * Assigned only by a non-null detail response, so toGoodsDetail throws
     * UninitializedPropertyAccessException if it runs before that.
     */
    lateinit var mOrderDetails: AppendEvaluationOrderDetail

    // Loading indicator of each image upload, keyed by the local file path
    private var uploadProgressMap: MutableMap<String, LoadingController>? = null

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Autowired
    lateinit var oid: String

    @Autowired(name = "rate_id")
    @JvmField
    var rateId: Int = 0

    @Inject
    lateinit var payApi: PayApi

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_evaluation_append)
        // Set before loading so the layout binds to loaded=false until the detail arrives.
        binding.viewModel = ViewState()
        // Both injections must finish before loadOrderDetail, which reads productApi, memCacheInfo
        // and oid.
        getActivityComponent().inject(this)
        ARouter.getInstance().inject(this)

        this.setToolbarTitle(R.string.tips_append_evaluation)
        this.loadOrderDetail()
    }

    private fun publish() {
        val imageUrls = adapter.getPaths()
        val content = binding.contentEdit.text.toString()
        // Only an empty string is rejected; whitespace-only text passes.
        if (content.isEmpty()) {
            Toast.makeText(this, R.string.tips_evaluate_content, Toast.LENGTH_SHORT).show()
            return
        }

        // Null paths send an empty string; two URLs "a" and "b" become "a,b".
        val imgs = imageUrls?.joinToString(",") ?: ""
        val d = productApi
            .publishAppendEvaluation(rateId, content, imgs, memCacheInfo.getToken())
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { getLoadingController().dismiss() }
            .subscribe({
                // A null reply does nothing and the screen stays open.
                if (it != null) {
                    EventBus.getInstance().post(OrderAppendedEvent())
                    Toast.makeText(this, R.string.tips_publish_success, Toast.LENGTH_SHORT).show()
                    finish()
                }
            }, {
                ErrorHandler.processThrowable(it)
            })
        this.addDisposable(d)
    }

    private fun loadOrderDetail() {
        getLoadingController().show()
        val d = productApi
            .getAppendEvaluationOrderDetail(oid, memCacheInfo.getToken())
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { getLoadingController().dismiss() }
            .subscribe({
                // On a null result loaded stays false and initViews never runs, so adapter is
                // never created.
                if (it != null) {
                    mOrderDetails = it
                    binding.viewModel?.loaded?.set(true)
                    initViews()
                }
            }, {
                ErrorHandler.processThrowable(it)
            })
        this.addDisposable(d)
    }

    // Reads the image, corrects its rotation and returns it as a base64 data URL
    private fun toBase64DataUrl(path: String): String {
        val rotateAngle = ImageUtils.getRotationDegree(path)
        // Rotated images are re-encoded from the rotated bitmap; others are encoded straight from
        // the file. Either encoder returning null throws here through !!.
        val imgBase64 = if (rotateAngle != 0) {
            val bitmap = ImageUtils.rotateBitmapByDegree(path, rotateAngle)
            BitmapUtils.bitmapToBase64(bitmap, 80)!!
        } else {
            BitmapUtils.filePathToBase64(path)!!
        }

        // The prefix is added only when missing, so "abc" becomes "data:image/jpeg;base64,abc".
        return if (imgBase64.startsWith("data:image/")) imgBase64
        else "data:image/jpeg;base64,$imgBase64"
    }

    private fun setupImageGrid() {
        adapter = ImageAdapter(this, null)
        binding.imageGrid.adapter = adapter
        // With 3 images the grid's fourth cell, position 3, opens the picker for at most 2 more;
        // at 5 images no tap opens it.
        binding.imageGrid.setOnItemClickListener { parent, v, position, id ->
            val imgCount = this.adapter.getPaths()?.size ?: 0

            // The cell after the last image is the add button
            if (position == imgCount && imgCount != MAX_IMAGE_COUNT) {
                openImagePicker(MAX_IMAGE_COUNT - imgCount)
            }
        }
    }

    private fun initViews() {
        setupImageGrid()

        binding.viewModel?.firstInfo?.set(this.mOrderDetails.picPath)
        binding.viewModel?.secondInfo?.set(this.mOrderDetails.title)
        binding.viewModel?.thirdInfo?.set(this.mOrderDetails.specNatureInfo)
    }

    private fun openImagePicker(maxSelectNum: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(PictureSelectorStyle.getStyle(this))
            .setImageEngine(GlideImageEngine.getInstance())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(maxSelectNum)
            .forResult(object : OnResultCallbackListener<LocalMedia> {

                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Each pick replaces the whole map, so it only holds indicators for the latest
                    // batch.
                    uploadProgressMap = LinkedHashMap()
                    for (localMedia in result) {
                        if (localMedia != null) {
                            // Keyed by realPath, so two identical paths in one pick share one
                            // indicator.
                            uploadProgressMap!![localMedia.realPath] =
                                LoadingController(this@OrderEvaluationAppendActivity)
                            // Uploads start one per image without waiting, so the grid order
                            // follows the order the replies arrive.
                            uploadImage(localMedia.realPath)
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    private fun uploadImage(path: String) {
        // Shown before encoding, so the indicator is up while the image is read.
        uploadProgressMap?.get(path)?.showMessage(getString(R.string.uploading_image), null)

        // Encoding happens before the request is built, so a decode failure throws here rather
        // than reaching the error handler.
        val imgBase64 = toBase64DataUrl(path)
        val d = productApi
            .uploadFiles(
                RequestBodyFactory.stringToRequestBody("base64"),
                RequestBodyFactory.stringToRequestBody("image.jpg"),
                RequestBodyFactory.stringToRequestBody("rate"),
                RequestBodyFactory.stringToRequestBody(memCacheInfo.getToken()),
                RequestBodyFactory.stringToRequestBody(imgBase64)
            )
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { uploadProgressMap?.get(path)?.dismiss() }
            .subscribe({ uploadResult ->
                if (uploadResult != null) {
                    // Builds a new list from the old paths plus the new URL instead of changing
                    // the adapter's list in place.
                    val newValue: MutableList<String> = ArrayList()
                    val oldValue = adapter.getPaths()
                    if (oldValue != null && oldValue.size > 0) newValue.addAll(oldValue)
                    newValue.add(uploadResult.url)

                    adapter.setPaths(newValue)
                    adapter.notifyDataSetChanged()
                }
            }, { ErrorHandler.processThrowable(it) })
        this.addDisposable(d)
    }

    /**
     * Inner so its commands can reach mOrderDetails and publish; the three info fields hold the
     * picture path, title and spec text from the detail.
     */
    inner class ViewState {
        val loaded = ObservableBoolean(false)
        val firstInfo = ObservableField<String>()
        val secondInfo = ObservableField<String>()
        val thirdInfo = ObservableField<String>()

        /**
         * Opens goods details with the loaded item id, which needs mOrderDetails set.
         */
        val toGoodsDetail = BindingCommand<Unit> {
            ARouter.getInstance().build("/goods/details")
                .withInt("item_id", mOrderDetails.itemId).navigation()
        }

        /**
         * Runs publish, which checks the text before sending anything.
         */
        val publishAction = BindingCommand<Unit> { publish() }
    }
}
