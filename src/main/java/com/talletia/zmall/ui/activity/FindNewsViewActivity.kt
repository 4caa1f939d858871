/*
 * Shows one article. Creation injects dependencies and route extras, sets the title, and fetches
 * the article by id and cached uid. A successful response fills three observable text fields and
 * loads the article HTML into a web view. Back presses walk the web view's history before closing
 * the screen.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.entity.FindNewsContent
import web.BaseWebViewClient
import javax.inject.Inject
import kotlin.jvm.JvmField
import app.databinding.FindNewsBinding
import app.redirect.RxSchedulers
import app.redirect.TimeUtils
import cache.MemCacheInfo
import base.BaseActivity2
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/news/view")
class FindNewsViewActivity:BaseActivity2(){
    val tag="FindNewsViewActivity"
    @Autowired
    @JvmField
    var articleId:Int=0
    @Autowired
    @JvmField
    var source:String=""
    @Autowired
    @JvmField
    var navTitle:String=""

    @Inject
    lateinit var informationApi:InformationApi
    @Inject
    lateinit var memCacheInfo:MemCacheInfo
    lateinit var binding:FindNewsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must be set before the request, because bindArticle writes through
        // binding.viewModel.
        binding=DataBindingUtil.setContentView(this,2131492917)
        binding.viewModel=ArticleFields()
        component().inject(this)
        // Must run before the title check and the fetch; otherwise navTitle is still empty and
        // articleId is still 0.
        ARouter.getInstance().inject(this)
        if(navTitle.length>0){
            setNavTitle(navTitle)
        }else{
            setNavTitleRes(2131820849)
        }
        getFindNewInfo()
    }
    private fun getFindNewInfo(){

        loadingDialog().show()
        val observable=informationApi.getFindArticle(articleId,memCacheInfo.uid)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate{dismissLoading()}
        // The error branch logs the message and shows it in a short toast. doOnTerminate dismisses
        // the dialog on both outcomes.
        addDisposable(observable.subscribe({articleInfo->bindArticle(articleInfo)},
        {throwable->loadingDialog().dismiss()
            Log.d(tag, "getFindNewInfo message=${throwable.message}")
            Toast.makeText(this,throwable.message,Toast.LENGTH_SHORT).show()
        }))
    }
    private fun dismissLoading(){
        loadingDialog().dismiss()
    }
    private fun bindArticle(article: FindNewsContent?){
        if(article==null)return
        binding.viewModel?.title?.set(article.title)
        // source comes from the route extras, not from the response.
        binding.viewModel?.source?.set(source)
        // modified is multiplied by 1000 before formatting, so 1600000000 reaches formatTime as
        // 1600000000000.
        binding.viewModel?.time?.set(TimeUtils.formatTime(article.modified*1000))
        // Scale inline images to the width of the web view
        val html=article.content.replace("<img",
              "<img style=max-width:100%;height:auto",ignoreCase = false)
        // The anonymous subclass adds nothing, so all link handling comes from BaseWebViewClient
        // with false passed in.
        binding.webView.webViewClient = object : BaseWebViewClient(this@FindNewsViewActivity, false) {
        }
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        binding.webView.visibility=View.VISIBLE
    }

    inner class ArticleFields{
        val title=ObservableField<String>()
        val source=ObservableField<String>()
        val time=ObservableField<String>()
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // Only when the web view has no history left does back close the activity.
        if(binding.webView.canGoBack())
        {
            binding.webView.goBack()
        }
        else
        {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The page is blanked, the history cleared and the view detached from its parent before
        // destroy is called.
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        binding.webView.clearHistory()

        (binding.webView.parent as ViewGroup).removeView(binding.webView)
        binding.webView.destroy()
        super.onDestroy()
    }
}
