package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import adapter.FlowTagAdapter
import app.databinding.SearchBinding
import app.redirect.RxSchedulers
import base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.pwittchen.prefser.library.rx2.Prefser
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import errors.ErrorHandler
import router.Router
import javax.inject.Inject

/**
 * 搜索页：热门搜索词（服务端）与搜索历史（本地），输入关键字后打开搜索结果页
 */
@Route(path = "/search/view")
class SearchActivity : BaseActivity() {

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var helper: Prefser

    lateinit var binding: SearchBinding

    lateinit var historyAdapter: FlowTagAdapter<String>

    lateinit var hotAdapter: FlowTagAdapter<String>

    class SearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        binding.setViewModel(SearchViewModel())
        component.inject(this)
        historyAdapter = FlowTagAdapter(this)
        binding.historyTags.adapter = historyAdapter
        binding.historyTags.setOnTagClickListener { _, _, position -> search(historyAdapter.list[position]) }
        hotAdapter = FlowTagAdapter(this)
        binding.hotTags.adapter = hotAdapter
        binding.hotTags.setOnTagClickListener { _, _, position -> search(hotAdapter.list[position]) }
        binding.keywordView.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(v.text.toString().trim())
            true
        }
        binding.clearButton.setOnClickListener { binding.keywordView.text = "" }
        binding.deleteButton.setOnClickListener {
            helper.remove(HISTORY_KEY)
            showHistory()
        }
        showHistory()
        getHotWord()
    }

    private fun getHotWord() {
        addDisposable(informationApi.getHotWord("keyword_name", "app")
            .compose(RxSchedulers.ioToMain())
            .subscribe({
                hotAdapter.list.clear()
                it?.keywordList?.forEach { word -> hotAdapter.list.add(word.keyword_name) }
                hotAdapter.notifyDataSetChanged()
                binding.hotContainer.visibility = if (hotAdapter.list.isEmpty()) View.GONE else View.VISIBLE
            }, { ErrorHandler.handle(it) }))
    }

    private fun showHistory() {
        historyAdapter.list.clear()
        historyAdapter.list.addAll(helper.get(HISTORY_KEY, Array<String>::class.java, arrayOf()))
        historyAdapter.notifyDataSetChanged()
        binding.historyContainer.visibility = if (historyAdapter.list.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun search(keyword: String) {
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        val history = ArrayList<String>()
        history.add(keyword)
        historyAdapter.list.filterTo(history) { it != keyword }
        helper.put(HISTORY_KEY, history.take(MAX_HISTORY).toTypedArray())
        showHistory()
        Router.getInstance().build("/search/result")
            .withString("keyword", keyword)
            .navigation()
    }

    override fun isBackEnabled(): Boolean = true

    companion object {
        private const val HISTORY_KEY = "search_history"
        private const val MAX_HISTORY = 10
    }
}
