package com.talletia.zmall.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.databinding.CategoryListBaseBinding
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import app.ui.adapter2.CategoryAdapter
import base.BaseFragment
import cache.MemCacheInfo
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.CategoryInfo
import errors.ErrorHandler
import javax.inject.Inject

/**
 * 分类页：左侧一级分类，右侧所选分类的广告图和商品
 */
class CategoryFragment : BaseFragment() {
    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var productApi: ProductApi

    lateinit var binding: CategoryListBaseBinding

    private val categories = ArrayList<CategoryInfo>()
    private lateinit var categoryAdapter: CategoryAdapter

    /**
     * 分类页的页面事件
     */
    interface CategoryListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false)
        binding.setPresenter(object : CategoryListener {})
        categoryAdapter = CategoryAdapter(requireContext(), categories)
        binding.categoryList.adapter = categoryAdapter
        binding.categoryList.setOnItemClickListener { _, _, position, _ -> selectCategory(position) }
        loadCategories()
        return binding.root
    }

    private fun loadCategories() {
        addDisposable(productApi.getCategoryList()
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ result ->
                val data = (result as? Map<*, *>)?.get("data")
                if (data is List<*>) {
                    val gson = Gson()
                    categories.clear()
                    categories.addAll(gson.fromJson<List<CategoryInfo>>(gson.toJson(data), object : TypeToken<List<CategoryInfo>>() {}.type))
                    categoryAdapter.notifyDataSetChanged()
                    if (categories.isNotEmpty()) {
                        selectCategory(0)
                    }
                }
            }, { ErrorHandler.handle(it) }))
    }

    /**
     * 显示所选分类的广告图与商品列表
     */
    private fun selectCategory(position: Int) {
        categoryAdapter.setSelectedPosition(position)
        categoryAdapter.notifyDataSetChanged()
        val category = categories[position]
        Glide.with(this).load(category.cat_adver).into(binding.adverImage)
        binding.adverImage.setOnClickListener { LinkRouter.openLink(category.cat_adverlink, requireContext()) }
        val products = category.adverList
        binding.contentList.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
            products.map { "${it.subtitle}  ${it.price}" })
        binding.contentList.setOnItemClickListener { _, _, index, _ -> LinkRouter.openLink(products[index].linktarget, requireContext()) }
    }
}
