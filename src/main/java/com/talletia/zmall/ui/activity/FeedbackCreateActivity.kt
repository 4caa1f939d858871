package com.talletia.zmall.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.databinding.SearchInputBinding
import app.redirect.RxSchedulers
import base.BaseActivity2
import bus.EventBus
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.UserApi
import errors.ErrorHandler
import event.CartEvent
import image.ImageLoader
import net.RequestBodyFactory
import javax.inject.Inject

/** "/feedback/create": a suggestion, an optional picture (uploaded first) and a phone number; the feedback list hears CartEvent and reloads. */
@Route(path = "/feedback/create")
class FeedbackCreateActivity : BaseActivity2() {

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var userApi: UserApi

    lateinit var binding: SearchInputBinding

    /** The uploaded picture's address, sent with the suggestion. */
    var pictureUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_create)
        component().inject(this)
        setToolbarTitle(R.string.feedback_create_title)
        binding.imageView.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE)
        }
        binding.actionButton.setOnClickListener { submit() }
    }

    @Deprecated("the picture picker answers here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picture = data?.data
        if (requestCode == PICK_PICTURE && resultCode == RESULT_OK && picture != null) upload(picture)
    }

    private fun upload(picture: Uri) {
        val bytes = contentResolver.openInputStream(picture)?.use { it.readBytes() } ?: return
        val image = "data:image/jpeg;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
        loadingHelper().showLoading()
        addDisposable(productApi.uploadFiles(RequestBodyFactory.stringToRequestBody("base64"),
            RequestBodyFactory.stringToRequestBody("feedback.jpg"), RequestBodyFactory.stringToRequestBody("feedback"),
            RequestBodyFactory.stringToRequestBody(memCacheInfo.token), RequestBodyFactory.stringToRequestBody(image))
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingHelper().hideLoading() }
            .subscribe({ result ->
                pictureUrl = result.url
                ImageLoader.with(this).load(picture).into(binding.imageView)
                binding.titleView.setText(R.string.feedback_picture_added)
            }, ErrorHandler::processThrowable))
    }

    private fun submit() {
        val suggestion = binding.inputField.text.toString().trim()
        if (suggestion.isEmpty()) {
            Toast.makeText(this, R.string.feedback_input_hint, Toast.LENGTH_SHORT).show()
            return
        }
        loadingHelper().showLoading()
        addDisposable(userApi.submitFeedback(suggestion, pictureUrl, binding.secondInputField.text.toString().trim(), memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingHelper().hideLoading() }
            .subscribe({
                Toast.makeText(this, R.string.feedback_submitted, Toast.LENGTH_SHORT).show()
                EventBus.getDefault().post(CartEvent())
                finish()
            }, ErrorHandler::processThrowable))
    }

    companion object {
        const val PICK_PICTURE = 1
    }
}
