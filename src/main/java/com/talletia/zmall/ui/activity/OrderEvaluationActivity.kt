/*
 * Drives the order evaluation screen: it loads an order by `tid`, builds one input row per item
 * and posts all the reviews in a single request. Each row's rating, text box and picture adapter
 * are kept in maps keyed by the item's `oid`. Picked images are uploaded one request per image as
 * base64, and each returned URL is added to the adapter of the row that last opened the picker.
 * The binding content and the routed `tid` must both be set before the details request runs.
 * Cancel and after-sale events trigger a reload.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.talletia.zmall.R
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.OrderDetail
import com.talletia.zmall.ui.wight.GridViewForScrollView
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import app.databinding.OrderEvaluationBinding
import app.redirect.BitmapUtils
import app.redirect.ImageUtils
import widget.dialog.loading.LoadingController
import app.redirect.RxSchedulers
import bus.EventBus
import image.GlideImageEngine
import image.ImageLoader
import image.PictureSelectorStyle
import errors.ErrorHandler
import net.RequestBodyFactory
import router.Router
import cache.MemCacheInfo
import command.BindingCommand
import event.AfterSaleEvent
import event.CancelOrderEvent
import event.OrderAppendedEvent
import app.ui.adapter2.ImageAdapter
import base.BaseActivity2

@Route(path = "/order/evaluation")
class OrderEvaluationActivity : BaseActivity2() {
    lateinit var binding: OrderEvaluationBinding

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var payApi: PayApi

    @Autowired
    lateinit var tid: String

    lateinit var mOrderDetails: OrderDetail

    /**
     * Holds one loading dialog per picked file path and is replaced by a new map on every picker
     * result; a repeated path keeps only one entry.
     */
    private var uploadTasks: MutableMap<String, LoadingController>? = null

    /**
     * Only the rating buttons write here, so an item with no button tapped has no entry.
     */
    private val ratings = HashMap<String, Int>()
    private val contentInputs = HashMap<String, EditText>()
    private val picAdapters = HashMap<String, ImageAdapter>()

    /**
     * Holds the `oid` of the row whose picker was opened last; an upload attaches its URL to
     * whichever row this names when the response arrives.
     */
    private var currentItemId = ""

    inner class EvaluationState {
        val loaded: ObservableBoolean = ObservableBoolean(false)
        val title: ObservableField<String> = ObservableField()

        /**
         * Publishing is started from the layout through this command, not from a click listener in
         * code.
         */
        val refreshAction: BindingCommand<Unit> = BindingCommand<Unit>({
            publishEvaluation()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_evaluation)
        // Must run before the details request, whose callbacks set `loaded` and `title` through
        // `binding.content`.
        binding.setContent(EvaluationState())

        appComponent.inject(this)
        // Fills `tid` from the route extras, which `getOrderDetails` reads right after.
        Router.getInstance().inject(this)
        setToolbarTitle(R.string.order_evaluation)

        initEvent()

        getOrderDetails()
    }

    override fun isSwipeEnabled(): Boolean = true

    private fun getOrderDetails() {
        loadingController.show()

        addDisposable(productApi.getOrderDetails(tid, memCacheInfo.memberId)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingController.dismiss() }
            .subscribe({
                // A null response is ignored, so `mOrderDetails` stays unset and no rows are
                // built.
                if (it != null) {
                    mOrderDetails = it
                    binding.content?.loaded?.set(true)
                    renderOrder()
                }
            }, {
                ErrorHandler.processThrowable(it)
            }))
    }

    /**
     * Maps the button scores to review words: 1 gives "bad" and 3 gives "neutral". Both 5 and null
     * (no button tapped) fall through to "good".
     */
    private fun ratingToText(rating: Int?): String {
        return when (rating) {
            1 -> "bad"
            3 -> "neutral"
            else -> "good"
        }
    }

    /**
     * If ImageUtils reports a non-zero rotation, the bitmap is rotated and re-encoded at quality
     * 80; otherwise the file is encoded as it is. A bare result gets a JPEG data-URI prefix, so
     * "abc" becomes "data:image/jpeg;base64,abc".
     */
    private fun encodeImageBase64(path: String): String {
        val rotateDegree = ImageUtils.readPictureDegree(path)
        var b64 = if (rotateDegree != 0) {
            val rotatedBitmap = ImageUtils.rotateBitmapByDegree(path, rotateDegree)
            BitmapUtils.bitmapToBase64(rotatedBitmap, 80)
        } else
            BitmapUtils.filePathToBase64(path)

        if (!b64!!.startsWith("data:image/"))
            b64 = "data:image/jpeg;base64,$b64"

        return b64
    }

    /**
     * Both subscriptions refetch the order details, so a cancel or after-sale change made
     * elsewhere is shown here.
     */
    private fun initEvent() {
        addDisposable(EventBus.getDefault()
            .observeEvent(CancelOrderEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                getOrderDetails()
            })

        addDisposable(EventBus.getDefault()
            .observeEvent(AfterSaleEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                getOrderDetails()
            })
    }

    private fun addItemViews() {
        for (order in mOrderDetails.orders) {
            val itemView = View.inflate(this, R.layout.order_evaluation_item, null)

            val icon = itemView.findViewById<ImageView>(R.id.icon)
            val title = itemView.findViewById<TextView>(R.id.title)
            val spec = itemView.findViewById<TextView>(R.id.spec)

            val ratingBar = itemView.findViewById<RatingBar>(R.id.ratingBar)
            val topRatingButton = itemView.findViewById<AppCompatRadioButton>(R.id.ratingButton5)
            val middleRatingButton = itemView.findViewById<AppCompatRadioButton>(R.id.ratingButton3)
            val bottomRatingButton = itemView.findViewById<AppCompatRadioButton>(R.id.ratingButton1)

            val contentInput = itemView.findViewById<EditText>(R.id.contentInput)
            contentInputs[order.oid] = contentInput

            val picGrid = itemView.findViewById<GridViewForScrollView>(R.id.picGrid)
            val picAdapter = ImageAdapter(this, null)
            picAdapters[order.oid] = picAdapter
            picGrid.adapter = picAdapter
            // The cell just past the last picture is the add slot, and it opens the picker only
            // while fewer than MAX_IMAGE_COUNT are shown. For example, with 2 pictures, tapping
            // position 2 lets the user pick up to 3 more.
            picGrid.setOnItemClickListener { _, _, position, _ ->
                val count = picAdapter.paths?.size ?: 0
                if (position == count && count != MAX_IMAGE_COUNT) {
                    currentItemId = order.oid
                    pickImages(MAX_IMAGE_COUNT - count)
                }
            }

            ImageLoader.with(this).load(order.picPath).into(icon)
            title.text = order.title
            spec.text = order.specNatureInfo

            // Each button stores its score for publishing and mirrors it on the star bar; changes
            // made on the bar itself are not stored.
            topRatingButton.setOnClickListener {
                ratings[order.oid] = 5
                ratingBar.rating = 5f
            }
            middleRatingButton.setOnClickListener {
                ratings[order.oid] = 3
                ratingBar.rating = 3f
            }
            bottomRatingButton.setOnClickListener {
                ratings[order.oid] = 1
                ratingBar.rating = 1f
            }

            binding.linearLayout.addView(itemView)
        }
    }

    private fun publishEvaluation() {
        val itemsJsonArray = JSONArray()
        for (order in mOrderDetails.orders) {
            val itemJsonObject = JSONObject()

            itemJsonObject.put("oid", order.oid)
            itemJsonObject.put("result", ratingToText(ratings[order.oid]))
            itemJsonObject.put("content", contentInputs[order.oid]?.text ?: "")
            // Uploaded URLs are sent comma-joined, for example "u1,u2", or as an empty string when
            // the row has none.
            itemJsonObject.put("rate_pic", picAdapters[order.oid]?.paths?.joinToString(",") ?: "")

            itemsJsonArray.put(itemJsonObject)
        }

        val anonymous = binding.checkBox.isChecked
        val data = itemsJsonArray.toString()

        // The three numeric arguments are always 5, whatever the per-item ratings are.
        addDisposable(productApi.publishEvaluation(tid, anonymous, 5, 5, 5, data, memCacheInfo.memberId)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingController.dismiss() }
            .subscribe({
                if (it != null) {
                    // Posts OrderAppendedEvent on success and then closes the screen.
                    EventBus.getDefault().post(OrderAppendedEvent())
                    Toast.makeText(this, R.string.publish_successfully, Toast.LENGTH_SHORT).show()
                    finish()
                }
            }, {
                ErrorHandler.processThrowable(it)
            }))
    }

    private fun renderOrder() {
        binding.content?.title?.set(mOrderDetails.shopname)

        addItemViews()
    }

    private fun pickImages(count: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(PictureSelectorStyle.getStyle(this))
            .setImageEngine(GlideImageEngine.getInstance())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(count)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Each selected image gets its own dialog, and its upload starts at once, so
                    // several uploads can run in parallel.
                    uploadTasks = LinkedHashMap()
                    for (media in result) {
                        if (media != null) {
                            uploadTasks!![media.realPath] = LoadingController(this@OrderEvaluationActivity)
                            uploadImage(media.realPath)
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun uploadImage(path: String) {
        uploadTasks?.get(path)?.show(getString(R.string.loading_uploading), null)

        val base64 = encodeImageBase64(path)
        // Sends five text parts in a fixed order: the literal "base64", the file name, the "rate"
        // tag, the member id and then the encoded image.
        val body_1 = RequestBodyFactory.stringToRequestBody("base64")
        val body_2 = RequestBodyFactory.stringToRequestBody("image.jpg")
        val body_3 = RequestBodyFactory.stringToRequestBody("rate")
        val body_4 = RequestBodyFactory.stringToRequestBody(memCacheInfo.memberId)
        val body_5 = RequestBodyFactory.stringToRequestBody(base64)

        addDisposable(productApi.uploadFiles(body_1, body_2, body_3, body_4, body_5)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { uploadTasks?.get(path)?.dismiss() }
            .subscribe({
                if (it != null) {
                    // Copies the current list, appends the new URL and assigns the copy back
                    // before notifying. URLs therefore appear in the order their uploads finish,
                    // not the order they were picked.
                    val oldList = picAdapters[currentItemId]
                    val strings = oldList?.paths
                    val data = ArrayList<String>()
                    if (null != strings && strings.isNotEmpty())
                        data.addAll(strings)
                    data.add(it.url)
                    oldList?.paths = data
                    oldList?.notifyDataSetChanged()
                }
            }, {
                ErrorHandler.processThrowable(it)
            }))
    }

    companion object {
        /**
         * Sets the per-row limit on pictures, used both for the add-slot check and for the
         * picker's selection count.
         */
        private const val MAX_IMAGE_COUNT = 5
    }
}
