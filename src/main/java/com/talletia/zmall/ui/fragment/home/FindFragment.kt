/*
 * Shows a paged feed of community posts under a promotion header, with a click, share and
 * image-preview action on each post. onCreate injects the APIs and keeps the host activity.
 * onCreateView then inflates the binding, installs the inner ViewModel, attaches the adapter,
 * subscribes to screen changes and starts the promotion request. ViewModel.loadData fetches each
 * page with the lastId cursor and wraps every post in a BbsItemViewModel, which derives its
 * display fields and actions from the post. The isPromotionRequestRunning flag is shared by
 * loadBbsPromotion and loadData so that loadData starts no second promotion request while one is
 * pending.
 */
package com.talletia.zmall.ui.fragment.home

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import base.BaseFragment
import bus.EventBus
import cache.MemCacheInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.FindBbsInfo
import com.talletia.zmall.api.entity.PageResult
import com.talletia.zmall.api.entity.PicItem
import com.talletia.zmall.api.entity.ThirdPartyShareInfo
import com.talletia.zmall.ui.activity.ScreenShootActivity
import com.talletia.zmall.ui.adapter.HomePageAdapter
import command.BindingAction
import command.BindingCommand
import config.AppConfig
import app.databinding.FindFragmentBinding2
import event.ScreenChangeEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import app.redirect.RxSchedulers
import util.CartConverter
import errors.ErrorHandler
import viewmodel.ListViewModel
import widget.ViewUtils
import javax.inject.Inject

/**
 * onCreate must run before onCreateView, because setupAdapter and the item view models rely on
 * mContext, which onCreate assigns.
 */
class FindFragment : BaseFragment() {

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    private lateinit var mContext: Activity

    lateinit var binding: FindFragmentBinding2

    lateinit var mAdapter: HomePageAdapter

    /**
     * Cursor sent with every feed request; it is updated only from a non-empty response, so an
     * empty page keeps the previous value.
     */
    private var lastId = 0

    /**
     * Set true when a promotion request starts, and cleared both when a header list arrives and
     * when the request terminates.
     */
    private var isPromotionRequestRunning = false

    /**
     * Reads both binding and mContext, so it can only run after inflation in onCreateView.
     */
    private fun setupAdapter() {
        mAdapter = HomePageAdapter(mContext, null)
        binding.listView.adapter = mAdapter
    }

    private fun onRetryClick() {
        binding.viewModel?.refresh()
    }

    /**
     * The header is only replaced when the page and its list are non-null; errors go to an empty
     * handler, so a failed request leaves the header unset and lets loadData retry it later.
     */
    private fun loadBbsPromotion() {
        isPromotionRequestRunning = true
        addDisposable(informationApi.getPromotionPage("promotion-bbs.html", "mobile")
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { this.onPromotionTerminated() }
            .subscribe({ pageInfo ->
                if (pageInfo != null) {
                    if (pageInfo.list != null) {
                        val processedList = CartConverter.convert(pageInfo.list as List<*>)
                        mAdapter.setHeaderData(processedList)
                        mAdapter.notifyDataSetChanged()
                        isPromotionRequestRunning = false
                    }
                }
            }, { }))
    }

    /**
     * doOnTerminate runs on both success and error, so the flag is cleared and the loading dialog
     * is dismissed either way.
     */
    private fun onPromotionTerminated() {
        isPromotionRequestRunning = false
        getLoadingDialog().dismiss()
    }

    /**
     * The subscription is registered with addDisposable and observed on the main thread, because
     * it touches views and the adapter.
     */
    private fun initEvents() {
        addDisposable(EventBus.getDefault().toObservable(ScreenChangeEvent::class.java).
            observeOn(AndroidSchedulers.mainThread()).subscribe {
                updateListVisibility()
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * In landscape the whole list is hidden; any other orientation shows it.
     */
    private fun updateListVisibility() {
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.listView.visibility = View.GONE
        } else {
            binding.listView.visibility = View.VISIBLE
        }
    }

    /**
     * The first page loads here only when AppConfig.autoRefresh is set; otherwise it loads when
     * the retry action on the empty-state view triggers refresh.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if(AppConfig.autoRefresh) {
            binding.viewModel?.refresh()
        }
        ViewUtils.showEmpty(binding.stateView, R.drawable.state_notice_nothing, "请稍后重试") {
            onRetryClick()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before any API or cache field is read.
        getComponent().inject(this)
        mContext = requireActivity()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FindFragmentBinding2>(inflater, R.layout.fragment_find, container, false)
        // The field is assigned before setupAdapter and updateListVisibility, because both read
        // this.binding.
        this.binding = binding


        binding.viewModel = ViewModel()
        setupAdapter()
        updateListVisibility()
        initEvents()
        loadBbsPromotion()
        return binding.root
    }

    /**
     * Keeps the post's full URL list so that a click opens the viewer at this image's position.
     * With duplicate URLs, indexOf picks the first match, so for [a, b, a] the third item opens at
     * index 0.
     */
    inner class ImagePreviewItem(imageUrl: String, list: ArrayList<String>) {
        val url = ObservableField(imageUrl)
        val visibility = ObservableInt(View.GONE)

        val clickAction = BindingCommand<Unit>(BindingAction {
            openPreview(list, imageUrl)
        })

        private fun openPreview(list:ArrayList<String>, imageUrl: String){
            val index = list.indexOf(imageUrl)
            ScreenShootActivity.open(mContext, index,list,true)
        }

    }

    inner class BbsItemViewModel(info: FindBbsInfo) {
        val title = ObservableField(info.title)
        val subtitle = ObservableField(info.groupInfo?.name)
        val source = ObservableField("来自 ${info.terminal_name}")
        val content = ObservableField(info.content)
        /**
         * A null userInfo or nickname makes the comparison null == false, which is false, so the
         * flag is true only for a non-empty nickname.
         */
        val hasShareLink = info.userInfo?.nickname?.isEmpty() == false
        val hasImageLink = info.userInfo?.profile_image?.isEmpty() == false
        val userName = ObservableField(info.userInfo?.nickname)
        val userAvatar = ObservableField(info.userInfo?.profile_image)
        private val images = ObservableArrayList<ImagePreviewItem>()


        /**
         * True only for type 3 or 4 when the first picture's video data has a non-empty first
         * entry; imageUrl then takes that entry and thumbUrl takes the first picture's pic_url.
         */
        val hasImages =
            ((info.type == 3 || info.type == 4) && (info.picture != null && info.picture.size > 0)
                    && (info.picture[0]?.video?.data?.isNotEmpty() == true) && (info.picture[0]?.video?.data?.get(
                0
            )?.isNotEmpty() == true))
        val imageUrl = ObservableField(
            if (hasImages)
                info.picture?.get(0)?.video?.data?.get(0)
            else ""
        )
        val thumbUrl = ObservableField(
            if (hasImages)
                info.picture?.get(0)?.pic_url
            else ""
        )

        /**
         * Type 6 with at least one picture counts as a video, and its URL is the first picture's
         * pic_url.
         */
        val isVideo = info.type == 6 && (info.picture != null && info.picture.size > 0)
        val videoUrl = ObservableField(
            if (isVideo)
                info.picture?.get(0)?.pic_url
            else ""
        )
        val clickAction = BindingCommand<Unit>(BindingAction {
            openBbsDetail(info)
        })

        val detailAction = BindingCommand<Unit>(BindingAction {
            openBbsDetail(info)
        })

        /**
         * Picture attachments apply only to types other than 3, 4 and 6, and only when pictures
         * exist.
         */
        val hasAttachments = (info.type != 3 && info.type != 4 && info.type != 6 )&& (info.picture != null && info.picture.size > 0)

        /**
         * Reuses the single images list, clearing it first; a null or empty input gives an empty
         * list.
         */
        private fun buildImageItems(list: ArrayList<String>?): ObservableArrayList<ImagePreviewItem> {
            images.clear()
            if (list == null || list.isEmpty()) {
                return images
            }
            images.addAll(list.map { ImagePreviewItem(it, list) })
            return images
        }

        // 1 is the binding variable id of the image item layout
        val imageBinding = OnItemBindClass<Any>().map(ImagePreviewItem::class.java, 1, R.layout.item_find_bbs_pic)
        /**
         * Must stay above imageItemsBinding, which reads it during construction; images must be
         * initialised even earlier for the same reason.
         */
        private var imageUrls = toStringList(info.picture)
        val imageItemsBinding = MergeObservableList<Any>().insertList(buildImageItems(imageUrls))
        /**
         * Takes the pic_url of each picture in order; a null list gives an empty list, never null.
         */
        private fun toStringList(list: ArrayList<PicItem>?): ArrayList<String> {
            val items = ArrayList<String>()
            list?.forEach {
                items.add(it.pic_url)
            }
            return items
        }

        val shareAction = BindingCommand<Unit>(BindingAction {
            shareBbs(info)
        })

        /**
         * The post's id travels as "cid" and its type as "bbsType".
         */
        private fun openBbsDetail(info: FindBbsInfo){
            ARouter.getInstance().build("/find/bbs/detail")
                .withInt("cid", info.id)
                .withInt("bbsType", info.type)
                .navigation()
        }


        /**
         * Users who are not logged in are sent to the login route instead. The title is the post
         * title if present, otherwise empty when there is no terminal_name, otherwise a "from that
         * user's share" phrase.
         */
        private fun shareBbs(bbsInfo: FindBbsInfo) {
            if (memCacheInfo.isLogin()) {
                val title = when {
                    !bbsInfo.title.isNullOrEmpty() -> bbsInfo.title
                    bbsInfo.terminal_name.isNullOrEmpty() -> ""
                    else -> "来自 ${bbsInfo.terminal_name}用户 的分享"
                }

                val description = bbsInfo.intro ?: ""
                val link = "${AppConfig.webBaseUrl}/pages/find/detail?cid=${bbsInfo.id}"

                // The first picture gets an OSS resize suffix to fit the longest side into 240
                // pixels; with no pictures, the image is an empty string.
                val image = if (imageUrls.isNullOrEmpty() || imageUrls[0].isNullOrEmpty()) {
                    ""
                } else {
                    // 小图
                    "${imageUrls[0]}?x-oss-process=image/resize,l_240"
                }

                val shareInfo =
                    ThirdPartyShareInfo("", title, description, image, link, true, false)
                ARouter.getInstance().build("/invitation/share")
                    .withSerializable("shareInfo", shareInfo)
                    .navigation()
            } else {
                ARouter.getInstance().build("/login/login").navigation()
            }
        }

    }


    inner class ViewModel : ListViewModel<FindBbsInfo, BbsItemViewModel>() {

        // 1 is the binding variable id of the item layout
        val itemBinding: ItemBinding<BbsItemViewModel> =
            ItemBinding.of(1, R.layout.item_find_bbs)

        /**
         * The request time is sent with every page request, alongside the lastId cursor and the
         * user id.
         */
        override fun loadData(pageIndex: Int, pageSize: Int) {
            val requestTime = System.currentTimeMillis()

            // Requests the promotion header again only when none is pending and no header exists,
            // for example after the first promotion request failed.
            if (!isPromotionRequestRunning && mAdapter != null && mAdapter.getHeaderData() == null) {
                loadBbsPromotion()
            }

            this@FindFragment.addDisposable(informationApi.getFindBbs(pageIndex, pageSize, lastId, requestTime, memCacheInfo.getUserId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ response ->
                    if (response != null) {
                        if (response.isNotEmpty()) lastId = response[response.size - 1].id
                        println("-----bbs lastId----$lastId")
                        // A full page signals another page. With pageIndex 2 and pageSize 20, 20
                        // items give totalPage 3, while 15 items give 2, which ends paging.
                        var totalPage = pageIndex
                        if (response.size == pageSize) {
                            totalPage += 1
                        }
                        val result = PageResult(0, pageSize, totalPage, pageIndex, response)
                        deliverResult(result, pageIndex)
                    } else {
                        // A null response is delivered as an empty page with totalPage 0.
                        val result = PageResult(0, pageSize, 0, pageIndex, ArrayList<FindBbsInfo>())
                        deliverResult(result, pageIndex)
                    }
                }, { error ->
                    deliverResult(null, pageIndex)
                    // For a failed request, a null result for the page is delivered first, and
                    // only then is the error passed to ErrorHandler.
                    ErrorHandler.handle(error)
                }))
        }

        /**
         * Builds one BbsItemViewModel for each post; it is an inner class, so it reaches the
         * fragment's context and cache.
         */
        override fun createItem(data: FindBbsInfo): BbsItemViewModel {
            return BbsItemViewModel(data)
        }
    }
}
