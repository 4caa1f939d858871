/*
 * Shows a bundle of goods, lets the user pick one spec combination per item, and adds the whole
 * bundle to the cart. onCreate injects dependencies and the route argument, then initData fetches
 * the package and renderPackageInfo inflates one row per item. Rows with SKU data go through
 * parseDefaultSpecs, bindGoodsItemView and buildProductModel, which build tag pickers preset to
 * default values. Each preset or tag tap runs updateSkuPriceView, which resolves the chosen SKU
 * and records it in selectedItemMap under the row index. refreshAmountControls derives quantity
 * bounds, the joined SKU id string and the total from that map, and doSubmit sends them once every
 * row has an entry.
 */
package com.talletia.zmall.ui.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.GoodsPackageInfo
import com.talletia.zmall.api.entity.PackageInfoItem
import com.talletia.zmall.api.entity.PackageSelectedGoods
import com.talletia.zmall.api.entity.SpecSkuItem
import com.talletia.zmall.api.entity.SpecValuesItem
import com.talletia.zmall.api.entity.SpecsItem
import com.talletia.zmall.api.entity.SpecsNewItem
import com.talletia.zmall.api.entity.SpecsNewValuesItem
import com.talletia.zmall.ui.activity.TagModel.TagGroup
import com.talletia.zmall.ui.activity.TagModel.TagGroup.Tag as TagGroupTag
import com.talletia.zmall.ui.wight.FlowTagLayout
import app.ui.adapter.TagAdapter
import base.BaseActivity2
import cache.MemCacheInfo
import command.BindingCommand
import app.databinding.GoodsPackageBinding
import image.ImageLoader
import network.ApiParams
import router.Router
import app.redirect.LinkRouter
import app.redirect.ListUtils
import app.redirect.RxSchedulers
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

@Route(path = "/detail/package")
class GoodsPackageActivity : BaseActivity2() {
    lateinit var binding: GoodsPackageBinding

    @Inject lateinit var productApi: ProductApi
    @Inject lateinit var memCacheInfo: MemCacheInfo

    /**
     * Filled by Router.getInstance().inject in onCreate, and stays 0 if the extra is absent.
     */
    @Autowired @JvmField var packageId: Int =0

    /**
     * Sheet and model of the row being bound; bindGoodsItemView replaces both for every row, so
     * they only describe the most recently bound row.
     */
    private lateinit var mUiData: TagSheetModel
    private lateinit var productModel: TagModel
    /**
     * Maps a spec id to the index of its default tag within the sorted group; rebuilt for each row
     * in buildProductModel and also written by tag taps.
     */
    private lateinit var selectModelIndexMap :MutableMap<Int, Int>
    /**
     * Maps a spec id to its default spec value id; parseDefaultSpecs fills it before
     * buildProductModel reads it.
     */
    private lateinit var defaultModelMap : MutableMap<Int, Int>
    /**
     * Maps a row index to that row's tag sheet, which updateSkuPriceView reads to rebuild the spec
     * key.
     */
    private val uiDataMap:MutableMap<Int,TagSheetModel> = mutableMapOf()
    // 记录每个组合商品的默认选项{goodsIndex:{sku_id:,limit:,store:},goodsIndex1:{},...}
    private val selectedItemMap : MutableMap<Int,PackageSelectedGoods> = mutableMapOf()
    /**
     * Image for the row being bound: starts as the item default and is overridden by default or
     * tapped spec images.
     */
    private var imageUrl:String = ""
    //商品的打包skuid,多个使用,分隔skuid1,skuid2
    private var packageSkuIds:String=""
    /**
     * Number of rendered rows; checkSelection requires one selectedItemMap entry per row.
     */
    private var packageItemCount = 0

    override fun isBackEnabled(): Boolean = true

    /**
     * Set as the layout's view model, so the layout invokes these commands.
     */
    inner class PriceActions {
        /**
         * Recomputes the total as the per-unit bundle price times the new count, e.g. selections
         * priced 30.0 and 20.5 with count 2 give 101.0.
         */
        val countChangeAction = BindingCommand<Int> {count->
            var totalPrice = 0.00
            totalPrice = calculateTotalPrice() * count
            binding.textTotal.text = LinkRouter.formatPriceDecimal(totalPrice)
        }

        val submitAction = BindingCommand<Unit> {
            // Guests are sent to the login route and nothing is submitted.
            if(memCacheInfo.isLogin) doSubmit() else Router.getInstance().build("/login/login").navigation()
        }
    }

    /**
     * Fails when a row lacks a resolved SKU (the map is smaller than the row count) or when the
     * quantity is not positive, showing a toast only for the first failing check.
     */
    private fun checkSelection():Boolean {
        if(selectedItemMap.size < packageItemCount) {
            Toast.makeText(activity, getString(R.string.tip_package_select_option),Toast.LENGTH_SHORT).show()
            return false
        } else if(binding.amountView.getTvAmount() <= 0) {
            Toast.makeText(this, getString(R.string.tip_package_select_1),Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun doSubmit() {
        if(!checkSelection()) return

        loadingDialog.show()

        // The same reference is handed to the success handler, so it sees the mode that was sent.
        val mode = AtomicReference<String?>("fastbuy")
        val reqParams = ApiParams.commonParams().apply {
            put("method", "cart.add")
            put("accessToken", memCacheInfo.accessToken)
            put("package_id", packageId.toString())
            put("package_sku_ids", packageSkuIds)
            put("quantity", binding.amountView.getTvAmount().toString())
            put("mode", mode.get()!!)
            put("obj_type","package")
        }
        println("----reqParams----")
        // the access token is left out of the printed parameters
        println(reqParams.filterKeys { it != "accessToken" })
        // The dialog is dismissed on both success and error; errors are only printed.
        addDisposable(productApi.addToCart(reqParams)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingDialog.dismiss() }
            .subscribe(GoodsPackageActivityDoSubmitClosure2(mode), { println(it) }))
    }

    /**
     * Joins the ranks of the given tags with underscores in list order, e.g. ranks 3 and 7 give
     * "3_7"; null or empty input gives an empty key.
     */
    private fun buildSpecKey(tags:MutableList<TagGroupTag>?):String {
        var specKey = ""
        tags?.let {
            for(i in 0..it.size-1) {
                if(specKey.isNotEmpty())
                    specKey += "_" + tags[i].rank
                else
                    specKey += tags[i].rank
            }
        }
        return specKey
    }

    /**
     * Indexes SKUs by their spec string so a key from buildSpecKey can find them; when two SKUs
     * share a spec string, the later one wins.
     */
    private fun indexSkusByKey(items:ArrayList<SpecSkuItem>):Map<String,SpecSkuItem> {
        val mapKeyValue = mutableMapOf<String, SpecSkuItem>()
        for(i in 0..items.size-1) {
            mapKeyValue[items[i].spec] = items[i]
        }
        return mapKeyValue
    }

    /**
     * Sums the price stored in each selection; rows without an entry add nothing.
     */
    private fun calculateTotalPrice():Double {
        var totalPrice = 0.00
        selectedItemMap.forEach { item->
            totalPrice += item.value.packagePrice
        }
        return totalPrice
    }

    /**
     * An invalid package is still rendered after the warnings, so its contents stay visible.
     */
    private fun initData() {
        loadingDialog.show()
        addDisposable(productApi.getPackageInfo(packageId)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingDialog.dismiss() }
            .subscribe({ packageInfo ->
                packageInfo?.let { it2->
                    if(!it2.valid) {
                        showMessage(R.string.amount_limit_warning)
                        Toast.makeText(activity, getString(R.string.toast_goods_out_of_stock),Toast.LENGTH_SHORT).show()
                    }
                    renderPackageInfo(it2)
                }
            }, { println(it) }))
    }

    /**
     * Builds one tag group per spec group, with groups and values each sorted by their own
     * ordering and every tag carrying the row index.
     */
    private fun buildProductModel(spuInfo:PackageInfoItem?, groupIdx:Int) {
        spuInfo?.let {
            productModel.tagMap = indexSkusByKey(it.sku.specSku)
        }
        val specGroups = ArrayList<SpecsItem>()
        spuInfo?.let {
            specGroups.addAll(it.sku.specDesc)
        }
        specGroups.sort()
        selectModelIndexMap = mutableMapOf()
        for(i in 0..specGroups.size-1) {
            val specGroup = specGroups[i]
            val tagGroup = TagGroup()
            tagGroup.name = specGroup.specName
            val tags = ArrayList<SpecValuesItem>()
            tags.addAll(specGroup.specValues)
            tags.sort()
            val defaultTagId = defaultModelMap[specGroup.specId]
            for(j in 0..tags.size-1) {
                val tagItem = tags[j]
                val tag = TagGroupTag(groupIdx, specGroup.specId, tagItem.specValueId, tagItem.specValue, tagItem.specImage)
                //设置默认选中
                if(!selectModelIndexMap.containsKey(specGroup.specId)) {
                    val tagItemId = tagItem.specValueId
                    if(defaultTagId!=null && defaultTagId == tagItemId) {
                        selectModelIndexMap[specGroup.specId] = j
                    }
                }
                tagGroup.values.add(j,tag)
            }
            productModel.groups.add(i,tagGroup)
        }
    }

    /**
     * Collects each spec group's default value into defaultModelMap and picks the row image: the
     * item default, replaced by any default value's non-empty spec image, with the last one
     * winning.
     */
    private fun parseDefaultSpecs(view: View?, it: PackageInfoItem, i:Int) {
        imageUrl = it.imageDefaultId
        // Without a spec description the row gets no tag pickers, no price update and no selection
        // entry.
        if(it.sku.specDesc == null) return
        val sortList = arrayListOf<SpecsNewItem>()
        val tmpList:Collection<SpecsNewItem> = it.sku.specDescNew.values
        sortList.addAll(tmpList)
        sortList.sort()//规格组排序
        // Reset per row so defaults from an earlier item don't carry into this one.
        defaultModelMap = mutableMapOf()
        var specIds = ""
        for(idx in 0..sortList.size-1) { //遍历规格组
            val specGroup:SpecsNewItem = sortList[idx]
            val sortList2 = arrayListOf<SpecsNewValuesItem>()
            val tmpList2 = specGroup.spec_values.values
            sortList2.addAll(tmpList2)
            sortList2.sort()//每组规格排序
            for(idx2 in 0..sortList2.size-1) {
                val specGroupValue = sortList2[idx2]
                if(specGroupValue.is_default==1) {
                    val specValueId = specGroupValue.spec_value_id
                    specIds += specValueId.toString() + if(idx<sortList.size-1) "_" else ""
                    defaultModelMap[specGroup.spec_id] = specValueId
                    val specImage = specGroupValue.spec_image
                    if(!specImage.isNullOrEmpty()) imageUrl = specImage
                }
            }
        }
        // Must run after defaultModelMap is filled, because buildProductModel reads it.
        bindGoodsItemView(view, it,i)
    }

    /**
     * Toggles the submit button between add-to-cart and out-of-stock, changing its text,
     * background and enabled state together.
     */
    private fun updateSubmitButton(isValid: Boolean) {
        if(isValid) {
            binding.buttonSubmit.text = getString(R.string.tip_buttonsubmit_addtocart)
            binding.buttonSubmit.background = getDrawable(R.drawable.shape_submit_enabled)
            binding.buttonSubmit.isEnabled = true
        } else {
            binding.buttonSubmit.text = getString(R.string.tip_buttonsubmit_outofstock)
            binding.buttonSubmit.background = getDrawable(R.drawable.shape_submit_disabled)
            binding.buttonSubmit.isEnabled = false
        }
    }

    /**
     * Rows are added in item order, and the row index i keys both selectedItemMap and uiDataMap.
     */
    private fun renderPackageInfo(packageInfo: GoodsPackageInfo) {
        packageInfo.item?.let {
            // An empty list renders nothing and leaves packageItemCount at 0.
            if(it.size <= 0) return@let
            packageItemCount = it.size
            val parent = binding.goodsList
            for(i in 0..it.size-1) {
                val spuInfo = it[i]
                val view = View.inflate(this, R.layout.package_goods_item_select, null)
                val layoutMisc = view.findViewById<View>(R.id.layout_misc)
                (layoutMisc as RelativeLayout).setOnClickListener {
                    openGoodsDetail(spuInfo)
                }
                val title = view.findViewById<View>(R.id.title)
                (title as TextView).text = spuInfo.title
                if(spuInfo.sku != null) {
                    parseDefaultSpecs(view, spuInfo,i)
                } else {
                    // Items without SKU data use their own price and store, and their entry has
                    // limit 0, which refreshAmountControls treats as unlimited.
                    val imageView = view.findViewById<View>(R.id.imageView) as ImageView
                    val textPrice = view.findViewById<View>(R.id.text_price) as TextView
                    val textMktPrice = view.findViewById<View>(R.id.text_mkt_price) as TextView
                    val textTip = view.findViewById<View>(R.id.text_tip) as TextView
                    ImageLoader.with(this).load(spuInfo.imageDefaultId).into(imageView)
                    textPrice.text = LinkRouter.formatPriceAuto(spuInfo.price)
                    textMktPrice.text = LinkRouter.formatPriceAuto(spuInfo.packagePrice)
                    textMktPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    if(spuInfo.store <= 0) {
                        textTip.visibility = View.VISIBLE
                    } else {
                        textTip.visibility = View.GONE
                    }
                    val defaultSkuInfo = PackageSelectedGoods(spuInfo.defaultSkuId,0,spuInfo.store,spuInfo.price)
                    selectedItemMap[i] = defaultSkuInfo
                }
                parent.addView(view)
            }
            // Runs once after all rows, so the bounds cover every default selection.
            refreshAmountControls()
        }
    }

    /**
     * A missing item falls back to item id 0.
     */
    private fun openGoodsDetail(spuInfo: PackageInfoItem?) {
        Router.getInstance().build("/goods/details")
            .withInt("item_id",spuInfo?.itemId ?: 0)
            .navigation()
    }

    /**
     * Binds one row's spec pickers: builds the tag model, adds a title and flow layout per spec
     * group, replays the default selection, registers the sheet under n and shows the matching
     * SKU's price.
     */
    private fun bindGoodsItemView(view:View?, spuInfo:PackageInfoItem, n:Int) {
        mUiData = TagSheetModel() // 组件绑定
        productModel = TagModel()
        buildProductModel(spuInfo, n)
        this.mUiData.tagMap = ListUtils.copy(productModel.tagMap)
        var ivImg:ImageView
        var view1 = view?.findViewById<View>(R.id.imageView)
        ivImg = view1 as ImageView
        val view3 = view?.findViewById<View>(R.id.layout)
        val whiteboard = view3 as LinearLayout
        for(idx in 0..productModel.groups.size-1) {
            val v = View.inflate(this, R.layout.widget_goods_item, null)
            val title = v.findViewById<View>(R.id.title) as TextView
            title.text = productModel.groups[idx].name
            var tags = v.findViewById<View>(R.id.tags) as FlowTagLayout
            val adapter = TagAdapter(this)
            mUiData.items.add(adapter)
            tags.adapter = adapter
            tags.setTagCheckedMode(0)
            // Each listener keeps this row's sheet, since mUiData is replaced when the next row is
            // bound.
            val clickListener = TagClickListener(mUiData, adapter)
            tags.setOnTagClickListener { tagLayout, tagView, position ->
                clickListener.onTagClick(tagLayout, tagView, position)
                // Taps on tags in state 2 stop after the listener; otherwise a state of 1 records
                // the tapped position for that tag id, and the row is re-priced and the amount
                // bounds refreshed.
                if((tagLayout.adapter as TagAdapter).getItems()[position].state != 2) {
                    if((tagLayout.adapter as TagAdapter).getItems()[position].state == 1) selectModelIndexMap[(tagLayout.adapter as TagAdapter).getItems()[position].id] = position
                    val currentSpec = (tags.adapter.getItem(position) as TagGroupTag)
                    if(!currentSpec.image_url.isNullOrEmpty()) {
                        imageUrl = currentSpec.image_url
                        ImageLoader.with(this@GoodsPackageActivity).load(currentSpec.image_url).into(ivImg)
                    }
                    // The tag's kind is passed as the row index, selecting this row's sheet and
                    // selection entry.
                    updateSkuPriceView(view, spuInfo, currentSpec.kind)
                    refreshAmountControls()
                }
            }
            adapter.setItems(productModel.groups[idx].values)
            // The preset index is looked up by the first tag's id; with no entry, the group gets
            // no preselection.
            val tagId = productModel.groups[idx].values[0].id
            selectModelIndexMap[tagId]?.let {
                clickListener.onTagClick(tags, null, it) // 用于录数据
            } // 设置默认选中
            whiteboard.addView(v)
        }
        if(imageUrl.isNotEmpty()) {
            ImageLoader.with(this).load(imageUrl).into(ivImg)
        }
        // Registered before the price update below, which reads the sheet back by n to build the
        // spec key.
        uiDataMap[n] = mUiData
        //update price
        updateSkuPriceView(view, spuInfo, n)
    }

    /**
     * Resolves the row's chosen SKU from its sheet's tags; a hit updates the stock tip, prices and
     * selection entry, and a miss removes the entry so checkSelection blocks submission.
     */
    private fun updateSkuPriceView(view: View?, spuInfo: PackageInfoItem?, n: Int) {
        val tagSheet = uiDataMap[n]
        val specSkuKey = buildSpecKey(tagSheet?.tags)
        var skuMap : Map<String,SpecSkuItem>?=null
        spuInfo?.sku?.let{skuMap=indexSkusByKey(it.specSku)}
        val speSkuItem = skuMap?.get(specSkuKey)
        speSkuItem?.let { skuData->
            println("--speSkuItem--")
            println(skuData)
            val textTip = view?.findViewById<View>(R.id.text_tip) as TextView
            // A SKU counts as out of stock when it is invalid or its store is not above zero; the
            // tip and toast appear, but the SKU is still recorded.
            if(skuData.valid && skuData.store>0) {
                textTip.visibility = View.GONE
            } else {
                textTip.visibility = View.VISIBLE
                Toast.makeText(activity, getString(R.string.toast_goods_out_of_stock),Toast.LENGTH_SHORT).show()
            }
            val textPrice = view?.findViewById<View>(R.id.text_price) as TextView
            val textMktPrice = view?.findViewById<View>(R.id.text_mkt_price) as TextView
            textPrice.text = LinkRouter.formatPriceAuto(skuData.price.toDouble())
            textMktPrice.text = LinkRouter.formatPriceWithSymbol(skuData.package_price.toString())
            textMktPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            val defaultSkuInfo = PackageSelectedGoods(skuData.sku_id,skuData.limit,skuData.store,skuData.price.toDouble())
            selectedItemMap[n] = defaultSkuInfo
        } ?: kotlin.run {
            if(selectedItemMap[n]!=null) selectedItemMap.remove(n)
            Toast.makeText(activity, getString(R.string.tip_package_select_option),Toast.LENGTH_SHORT).show()
        } //update price end
    }

    /**
     * Uses the smallest limit and the smallest store over all selections as the quantity bounds,
     * e.g. limits 0 and 5 become MAX_VALUE and 5, so the limit is 5, and stores 3 and 10 give 3.
     */
    private fun refreshAmountControls() {
        //控制max limit and max store
        val maxLimits = arrayListOf<Int>()
        val maxStores = arrayListOf<Int>()
        val skuIds = arrayListOf<Int>()
        for(skuInfo in selectedItemMap) {
            var maxLimit = skuInfo.value.limit
            if(maxLimit==0) maxLimit = Int.MAX_VALUE
            maxLimits.add(maxLimit)
            maxStores.add(skuInfo.value.store)
            skuIds.add(skuInfo.value.skuId)
        }
        maxLimits.sort()
        maxStores.sort()
        val deli:String=","
        // SKU ids are joined in the map's insertion order, e.g. 11 and 22 give "11,22"; a
        // re-resolved row moves to the end only if its entry was removed first.
        packageSkuIds = skuIds.joinToString(deli)
        if(maxLimits.size>0) binding.amountView.setMaxLimit(maxLimits[0])
        if(maxStores.size>0) binding.amountView.setMaxStore(maxStores[0])
        // A zero store on any selection disables the amount controls, sets the quantity to 0 and
        // marks the button out of stock; otherwise the quantity is raised to at least 1.
        if(maxStores.size>0 && maxStores[0]>0) {
            binding.amountView.setLeftButtonEnable(true)
            binding.amountView.setRightButtonEnable(true)
            binding.amountView.setAmountEnable(true)
            if(binding.amountView.getTvAmount() <= 0) binding.amountView.setTvAmount(1)
            //update submit button
            updateSubmitButton(true)
        } else {
            binding.amountView.setLeftButtonEnable(false)
            binding.amountView.setRightButtonEnable(false)
            binding.amountView.setAmountEnable(false)
            binding.amountView.setTvAmount(0)
            updateSubmitButton(false)
        }
        // The total is recomputed with the possibly adjusted quantity.
        binding.textTotal.text = LinkRouter.formatPriceDecimal(calculateTotalPrice() * binding.amountView.getTvAmount())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_package)
        binding.viewModel = PriceActions()
        // The binding must exist before the view model is set, and both injections must happen
        // before initData, which needs productApi and packageId.
        activityComponent.inject(this)
        Router.getInstance().inject(this)

        showMessage(R.string.goods_loading_tips)
        initData()
    }
}
