package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.databinding.AllCommentBinding2
import app.redirect.RxSchedulers
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.PageResult
import command.BindingCommand
import errors.ErrorHandler
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import router.Router
import base.BaseActivity2
import viewmodel.ListViewModel
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import com.talletia.zmall.api.entity.CommentItem as Comment

/**
 * All comments of a product (/all/comment, item_id), paged, filtered by the rate-type tabs: all, good, neutral, bad,
 * with pictures. A picture opens the image viewer.
 */
@Route(path = "/all/comment")
class AllCommentActivity : BaseActivity2() {
    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Autowired(name = "item_id")
    @JvmField
    var itemId: Int = 0

    lateinit var binding: AllCommentBinding2

    /** item.rate.list's rate_type: the selected tab's position. */
    var rateType = 0
        private set

    inner class ViewModel : ListViewModel<Comment, AllCommentViewModel>() {
        val itemBinding: ItemBinding<AllCommentViewModel> = ItemBinding.of(1, R.layout.item_all_comment)

        override fun loadData(page: Int, pageSize: Int) {
            addDisposable(productApi.getAllCommentList(itemId, rateType, page, pageSize, memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ info ->
                    val total = info.pagers.total
                    deliverResult(PageResult(total, pageSize, (total + pageSize - 1) / pageSize, page, info.list), page)
                }, {
                    deliverResult(null, page)
                    ErrorHandler.processThrowable(it)
                }))
        }

        override fun createItem(t: Comment) = AllCommentViewModel(t)
    }

    /** One comment: the author with avatar and grade, the stars of its result, its text, date, pictures and the shop's reply. */
    inner class AllCommentViewModel(comment: Comment) {
        val avatar = ObservableField(comment.portraitUrl)
        val name = ObservableField(comment.userName)
        val backIconUrl = ObservableField(comment.gradeLogo)
        val title = ObservableField(comment.content)
        val count = ObservableField(SimpleDateFormat("yyyy-MM-dd").format(Date(comment.createdTime * 1000)))
        val empty = ObservableField(if (comment.is_reply == 1) comment.reply_content else "")
        val stars = ObservableInt(when (comment.result) { "good" -> 5; "neutral" -> 3; else -> 1 })
        val starsVisible = ObservableBoolean(true)
        val starItems = ObservableArrayList<Any>().apply {
            comment.ratePic.orEmpty().forEachIndexed { i, url -> add(CommentItem(comment.ratePic!!, i)) }
        }
        val starCommand = OnItemBind<Any> { itemBinding, _, _ -> itemBinding.set(1, R.layout.item_comment_pic) }
        val commentItems = ObservableArrayList<Any>()
        val commentCommand = OnItemBind<Any> { itemBinding, _, _ -> itemBinding.set(1, R.layout.item_comment_pic) }
    }

    /** One picture of a comment; a tap shows the comment's pictures from this one. */
    inner class CommentItem(urls: ArrayList<String>, index: Int) {
        val content = ObservableField(urls[index])
        val likeCount = ObservableInt(R.drawable.big_placeholder_image)
        val avatarClickCommand = BindingCommand<Unit> { ScreenShootActivity.open(this@AllCommentActivity, index, urls, false) }
    }

    override fun isBackEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_comment)
        injector().inject(this)
        Router.getInstance().inject(this)
        setToolbarTitle(R.string.all_comment_title)
        val model = ViewModel()
        binding.model = model
        for (tab in resources.getStringArray(R.array.all_comment_tabs)) binding.tabs.addTab(binding.tabs.newTab().setText(tab))
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                rateType = tab.position
                model.refresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        model.refresh()
    }
}
