package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FindBbsDetailBinding7
import app.redirect.RxSchedulers
import base.BaseActivity2
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.BbsCommentReply
import com.talletia.zmall.api.entity.FindBbsInfo
import com.talletia.zmall.api.entity.ThirdPartyShareInfo
import command.BindingAction
import command.BindingCommand
import config.AppConfig
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import javax.inject.Inject
import com.talletia.zmall.api.entity.BbsCommentItem as BbsComment

/**
 * 描述： 发现-帖子详情：内容、图片或视频、评论及回复（分页）
 */
@Route(path = "/find/bbs/detail")
class FindBbsDetailActivity : BaseActivity2() {

    @Autowired
    @JvmField
    var cid: Int = 0

    @Autowired
    @JvmField
    var bbsType: Int = 0

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var productApi: ProductApi

    lateinit var binding: FindBbsDetailBinding7

    var noMore = false

    val pageSize = 10

    private var page = 1

    private var loadingComments = false

    private var bbsInfo: FindBbsInfo? = null

    private val footer = BbsDetailViewModel()

    inner class FindBbsDetailViewModel {
        val title = ObservableField<String>()
        val info = ObservableField<String>()
        val content = ObservableField<Spanned>()
        val avatarUrl = ObservableField<String>()
        val imageUrl = ObservableField<String>()
        val imageVisible = ObservableField(false)
        val videoUrl = ObservableField<String>()
        val videoCover = ObservableField<String>()
        val videoVisible = ObservableField(false)
        val count = ObservableField<String>()
        val countVisible = ObservableField(true)
        val shareCount = ObservableField<String>()
        val listVisible = ObservableField(true)
        val headerVisible = ObservableField(false)
        var liked = false

        // 1 is the binding variable id of each item layout
        val itemTypes = OnItemBindClass<Any>()
            .map(FindBbsDetailHandler::class.java, 1, R.layout.item_find_bbs_detail_pic)
            .map(BbsDetailViewModel::class.java, 1, R.layout.item_find_bbs_detail_info)
        val mergedItems = MergeObservableList<Any>()
        val header = BbsHeader()

        // 点赞：再点一次取消
        val likeCommand = BindingCommand<Unit>(BindingAction {
            val praised = bbsInfo?.praise_num ?: 0
            liked = !liked
            count.set((if (liked) praised + 1 else praised).toString())
        })
    }

    inner class BbsHeader {
        val commentCount = ObservableField("0")
        val comments = ObservableArrayList<BbsCommentItem>()
        val commentsBinder = OnItemBindClass<Any>().map(BbsCommentItem::class.java, 1, R.layout.item_find_bbs_comment)
    }

    inner class BbsCommentItem(comment: BbsComment) {
        val icon = ObservableField(comment.user_avatar)
        val author = ObservableField(comment.user_nickname)
        val date = ObservableField(comment.created_time_str)
        val content = ObservableField(comment.content)
        val replies = ObservableArrayList<BbsReplyItem>().apply { addAll(comment.comment.map { BbsReplyItem(it) }) }
        val replyBinder = OnItemBindClass<Any>().map(BbsReplyItem::class.java, 1, R.layout.item_find_bbs_comment_reply)
    }

    inner class BbsReplyItem(reply: BbsCommentReply) {
        val title = ObservableField(reply.user_nickname)
        val description = ObservableField<Spanned>(SpannedString(reply.content))
    }

    /** 一张图片：点开大图 */
    inner class FindBbsDetailHandler(url: String, index: Int, urls: ArrayList<String>) {
        val title = ObservableField(url)
        val count = ObservableInt(index)
        val clickCommand = BindingCommand<Unit>(BindingAction {
            ScreenShootActivity.open(this@FindBbsDetailActivity, index, urls, true)
        })
    }

    /** 评论列表末尾的提示 */
    inner class BbsDetailViewModel {
        val title = ObservableField<String>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_bbs_detail)
        binding.setViewModel(FindBbsDetailViewModel())
        component().inject(this)
        ARouter.getInstance().inject(this)
        binding.shareIcon.setOnClickListener { share() }
        binding.commentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1) && !noMore && !loadingComments && bbsInfo != null) {
                    loadComments(page + 1)
                }
            }
        })
        loadDetail()
    }

    private fun loadDetail() {
        loading.show()
        addDisposable(informationApi.getFindBbsDetailInfo(cid, System.currentTimeMillis(), memCacheInfo.getToken())
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loading.dismiss() }
            .subscribe({ info ->
                showDetail(info)
                loadComments(1)
            }, FindBbsDetailActivityGetFindBbsDetailInfoClosure3))
    }

    private fun showDetail(info: FindBbsInfo) {
        bbsInfo = info
        val vm = binding.viewModel ?: return
        setToolbarTitle(info.groupInfo?.name ?: "")
        vm.title.set(info.title)
        vm.content.set(Html.fromHtml(info.content ?: "", Html.FROM_HTML_MODE_LEGACY))
        vm.avatarUrl.set(info.userInfo?.profile_image)
        vm.info.set("${info.userInfo?.nickname ?: ""}  ${info.create_time_str ?: ""}")
        vm.count.set(info.praise_num.toString())
        vm.shareCount.set(info.share_num.toString())
        vm.headerVisible.set(true)
        val pictures = info.picture ?: ArrayList()
        when {
            info.type == 6 && pictures.isNotEmpty() -> {
                vm.videoUrl.set(pictures[0].pic_url)
                vm.videoVisible.set(true)
            }
            (info.type == 3 || info.type == 4) && pictures.isNotEmpty() -> {
                vm.imageUrl.set(pictures[0].video?.data?.firstOrNull() ?: pictures[0].pic_url)
                vm.imageVisible.set(true)
            }
            else -> {
                val urls = ArrayList(pictures.map { it.pic_url })
                urls.forEachIndexed { i, url -> vm.mergedItems.insertItem(FindBbsDetailHandler(url, i, urls)) }
            }
        }
    }

    fun loadComments(page: Int) {
        loadingComments = true
        addDisposable(informationApi.getFindBbsCommentlInfo(cid, bbsType, page, pageSize, System.currentTimeMillis(), memCacheInfo.getToken())
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingComments = false }
            .subscribe({ info ->
                this.page = page
                FindBbsDetailActivityGetFindBbsCommentClosure2(page, this).invoke(info)
            }, FindBbsDetailActivityGetFindBbsCommentClosure3))
    }

    fun showFooterText(text: String) {
        footer.title.set(text)
        binding.viewModel?.mergedItems?.let { if (!it.contains(footer)) it.insertItem(footer) }
    }

    private fun share() {
        val info = bbsInfo ?: return
        if (!memCacheInfo.isLogin()) {
            ARouter.getInstance().build("/login/login").navigation()
            return
        }
        val title = when {
            !info.title.isNullOrEmpty() -> info.title
            info.terminal_name.isNullOrEmpty() -> ""
            else -> "来自 ${info.terminal_name}用户 的分享"
        }
        val image = info.picture?.firstOrNull()?.pic_url?.let { "$it?x-oss-process=image/resize,l_240" } ?: ""
        val shareInfo = ThirdPartyShareInfo("", title, info.intro ?: "", image,
            "${AppConfig.webBaseUrl}/pages/find/detail?cid=${info.id}", true, false)
        ARouter.getInstance().build("/invitation/share").withSerializable("shareInfo", shareInfo).navigation()
    }
}
