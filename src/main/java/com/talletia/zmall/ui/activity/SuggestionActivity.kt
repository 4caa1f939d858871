package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.SuggestionBinding
import base.BaseActivity
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import javax.inject.Inject

/**
 * 意见建议页（标题、内容、联系方式）：only as far as its injector, bindings and the graph name it. Nothing in the app
 * opens it (no route or caller names it), so its submit is not written.
 */
class SuggestionActivity : BaseActivity() {

    @Inject
    lateinit var productApi: ProductApi

    lateinit var binding: SuggestionBinding

    class SuggestionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggestion)
        binding.setViewModel(SuggestionViewModel())
        component.inject(this)
    }
}
