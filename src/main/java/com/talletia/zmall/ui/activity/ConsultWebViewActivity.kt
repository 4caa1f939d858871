/*
 * Shows a web page in a WebView and gives its script a bridge object, registered as AndroidApi,
 * through which the page can log, close the screen, read the route-supplied consult objects as
 * JSON, get the root URL's origin, open links and ask for one image. For an image, the page passes
 * the names of its own JavaScript functions to cameraPick or galleryPick. These names are kept in
 * fields, the picker opens, and handleSelection later encodes the chosen picture as base64 and
 * calls the saved function through a javascript: URL. onCreate must finish injection before
 * setupWebView, because the page address comes from the route.
 */
package com.talletia.zmall.ui.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.talletia.zmall.R
import com.talletia.zmall.api.entity.ConsultBaseInfo
import com.talletia.zmall.api.entity.ConsultConfigInfo
import com.talletia.zmall.api.entity.ConsultGoodsInfo
import com.talletia.zmall.api.entity.ConsultTradeInfo
import app.databinding.ConsultWebViewBinding
import javax.inject.Inject
import image.GlideImageEngine
import image.PictureSelectorStyle
import app.redirect.BitmapUtils
import app.redirect.ImageUtils
import app.redirect.LinkRouter
import web.BaseWebViewClient

@Route(path = "/webview/consult")
class ConsultWebViewActivity : BaseActivity() {

    lateinit var binding: ConsultWebViewBinding

    /**
     * These fields are filled from the route extras by ARouter.inject in onCreate; reading a
     * lateinit one that the caller did not supply throws UninitializedPropertyAccessException.
     */
    @Autowired
    lateinit var url: String

    @Autowired
    lateinit var consultBaseInfo: ConsultBaseInfo

    @Autowired
    var consultGoodsInfo: ConsultGoodsInfo? = null

    @Autowired
    var consultTradeInfo: ConsultTradeInfo? = null

    @Autowired
    lateinit var consultConfigInfo: ConsultConfigInfo

    @Autowired
    lateinit var currentRootUrl: String

    /**
     * 保存相册选择图片时网页回调的函数名
     */
    private var galleryCallback: String? = null
    /**
     * Name of the page function that handleSelection calls with a message when no image comes
     * back.
     */
    private var galleryErrorCallback: String? = null

    /**
     * 保存相机拍摄图片时网页回调的函数名
     */
    private var cameraCallback: String? = null
    private var cameraErrorCallback: String? = null

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_consult_webview)
        binding.presenter = Presenter()

        component().inject(this)
        // Both injections must come before setupWebView, which loads url at once.
        ARouter.getInstance().inject(this)

        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {


        // The bridge is registered before loadUrl so that the first page load already sees
        // AndroidApi; jsApi is a property initializer, so it exists before onCreate runs.
        binding.webView.addJavascriptInterface(jsApi, "AndroidApi")
        binding.webView.loadUrl(url)

        binding.webView.webViewClient = object : BaseWebViewClient(this, false) {}

        val ws: WebSettings = binding.webView.settings
        ws.savePassword = false
        ws.useWideViewPort = false
        //支持js脚本
        ws.javaScriptEnabled = true
        //固定文字缩放比例
        ws.textZoom = 100
    }

    /**
     *  拍照/相册
     *  @param isCamera true-拍照 false-相册
     */
    private fun openPicker(isCamera: Boolean) {
        // Camera capture uses the picker's default engine and style, while the gallery branch sets
        // Glide loading, a custom style and single selection.
        if(isCamera){
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            handleSelection(result)
                        }

                        // Cancelling sends nothing to the page and leaves the saved callback names
                        // in place until the next pick overwrites them.
                        override fun onCancel() {}
                    })
        }else{
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.createEngine())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setSelectorUIStyle(PictureSelectorStyle.createStyle(this))
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            handleSelection(result)
                        }

                        override fun onCancel() {}
                    })
        }
    }

    /**
     * Turns the picker result into raw base64 and delivers it to whichever of galleryCallback or
     * cameraCallback is set, checking the gallery name first. It then clears that name so a
     * repeated result cannot call it twice.
     */
    private fun handleSelection(result: ArrayList<LocalMedia>?) {
        if (result == null || result.isEmpty()) {
            binding.webView.loadUrl("javascript:" + galleryErrorCallback + "('选择图片失败，请重试');")
            return
        }
        // Only the first item is used, which matches single selection in the gallery.
        val single: LocalMedia = result[0]
        var picPath = single.realPath
        val imgDegree = ImageUtils.getRotateDegree(picPath)

        var base64Data = ""
        if (imgDegree != 0) {
            //需要旋转
            val bitmap: Bitmap = ImageUtils.rotateBitmapByDegree(picPath, imgDegree)
            // The !! turns a null result from either encoder into a NullPointerException, so an
            // encoding failure ends this call before any callback runs.
            base64Data = BitmapUtils.bitmapToBase64(bitmap, 40)!!
        } else {
            //无需旋转
            base64Data = BitmapUtils.filePathToBase64(picPath)!!
        }

        //data:image/png;base64,iVBORw0KGgoAAAANSUg.......
        if(base64Data.startsWith("data:image/")){
            // Keeps only the payload after the comma, so "data:image/png;base64,AAAA" becomes
            // "AAAA" and the page gets bare base64.
            base64Data = base64Data.split(",")[1]
        }

        if (base64Data.isNotEmpty()) {
            if (galleryCallback != null) {
                binding.webView.loadUrl("javascript:" + galleryCallback + "('" + base64Data + "');")
                galleryCallback = null
            } else if (cameraCallback != null) {
                binding.webView.loadUrl("javascript:" + cameraCallback + "('" + base64Data + "');")
                cameraCallback = null
            }
        }
    }

    /**
     * Back steps through the page's own history first and only leaves the activity when there is
     * no history left.
     */
    override fun onBackPressed() {
        if(binding.webView.canGoBack()){
            binding.webView.goBack()
            return
        }
        super.onBackPressed()
    }

    inner class Presenter {
    }

    /**
     * JS 发现 AndroidApi为 com.talletia.zmall.ui.activity.ConsultWebViewActivity.JsApi
     */
    private val jsApi: JsApi = JsApi()

    /**
     * Only methods marked JavascriptInterface can be called by the page on AndroidApi; the getters
     * return JSON strings built by the shared Gson instance.
     */
    inner class JsApi {
        private val gson: Gson = Gson()

        @JavascriptInterface
        fun logd(logTag: String, logContent: String) {
            Log.d(logTag, logContent)
        }

        @JavascriptInterface
        fun loge(logTag: String, logContent: String) {
            Log.e(logTag, logContent)
        }

        @JavascriptInterface
        fun exit() {
            this@ConsultWebViewActivity.finish()
        }

        @JavascriptInterface
        fun getConsultBaseInfo(): String {
            return gson.toJson(this@ConsultWebViewActivity.consultBaseInfo)
        }

        @JavascriptInterface
        fun getConsultGoodsInfo(): String {
            // consultGoodsInfo and consultTradeInfo are nullable; Gson turns null into the string
            // "null", which the page must handle.
            return gson.toJson(this@ConsultWebViewActivity.consultGoodsInfo)
        }

        @JavascriptInterface
        fun getConsultTradeInfo(): String {
            return gson.toJson(this@ConsultWebViewActivity.consultTradeInfo)
        }

        @JavascriptInterface
        fun getConsultConfigInfo(): String {
            return gson.toJson(this@ConsultWebViewActivity.consultConfigInfo)
        }

        @JavascriptInterface
        fun getCurrentRootUrl(): String {
            val uri = Uri.parse(this@ConsultWebViewActivity.currentRootUrl)
            if(uri.port == -1){
                return uri.scheme + "://" + uri.host
            }
            return uri.scheme + "://" + uri.host  + ":" + uri.port
        }

        @JavascriptInterface
        fun redirectCheck(url: String) {
            LinkRouter.openLink(url, this@ConsultWebViewActivity)
        }

        @JavascriptInterface
        fun cameraPick(callbackName: String?, errorCallbackName: String?) {
            this@ConsultWebViewActivity.cameraCallback = callbackName
            this@ConsultWebViewActivity.cameraErrorCallback = errorCallbackName
            // Clearing galleryCallback makes handleSelection deliver to the camera name, since it
            // checks the gallery name first.
            this@ConsultWebViewActivity.galleryCallback = null

            this@ConsultWebViewActivity.openPicker(true)
        }

        @JavascriptInterface
        fun galleryPick(callbackName: String?, errorCallbackName: String?) {
            this@ConsultWebViewActivity.galleryCallback = callbackName
            this@ConsultWebViewActivity.galleryErrorCallback = errorCallbackName
            // Clearing cameraCallback keeps a stale camera name from receiving the gallery result.
            this@ConsultWebViewActivity.cameraCallback = null

            this@ConsultWebViewActivity.openPicker(false)
        }

    }


}
