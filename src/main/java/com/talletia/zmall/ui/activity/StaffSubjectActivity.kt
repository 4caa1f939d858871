/*
 * Shows a staff subject page as a list of items fetched from the information API. onCreate binds
 * an empty state object, injects dependencies and extras, builds the HomePageAdapter and then
 * loads data. The data arrives as an untyped Gson map. It is converted with CartConverter and
 * handed to the adapter. Pausing the screen releases any Jzvd videos that are playing.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.internal.LinkedTreeMap
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.ui.adapter.HomePageAdapter
import javax.inject.Inject
import app.databinding.StaffSubjectBinding
import app.redirect.RxSchedulers
import cache.MemCacheInfo
import util.CartConverter
import errors.ErrorHandler
import base.BaseActivity2

@Route(path = "/staff/subject")
class StaffSubjectActivity : BaseActivity2() {

    inner class StaffSubjectState {
    }

    lateinit var binding: StaffSubjectBinding

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    private lateinit var mPicAdapter: HomePageAdapter

    @Autowired
    lateinit var tmpl: String

    /**
     * Runs after injection because it needs memCacheInfo. It must also run before loading, because
     * the success handler writes to mPicAdapter.
     */
    private fun initPicAdapter() {
        mPicAdapter = HomePageAdapter(this, null, false, false, memCacheInfo.isLoggedIn())
        binding.subjectList.adapter = mPicAdapter
    }

    private fun loadStaffSubjectInfo() {
        loading.showLoading()

        addDisposable(informationApi.getStaffSubject(memCacheInfo.getToken())
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { loading.hideLoading() }
                .subscribe(
                        { value ->
                            if (value != null) {
                                // The response is read as a Gson LinkedTreeMap whose "data" entry
                                // is cast to a list. A null response is ignored and leaves the
                                // adapter unchanged.
                                val dataSet = (value as LinkedTreeMap<*, *>)["data"] as List<*>
                                val dataList = CartConverter.convert(dataSet)
                                mPicAdapter.setItems(dataList)
                                mPicAdapter.notifyDataSetChanged()

                            }
                        },
                        { ErrorHandler.processThrowable(it) }
                ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_staff_subject)

        binding.setSubjectInfo(StaffSubjectState())
        injector().inject(this)
        ARouter.getInstance().inject(this)

        setTitleRes(R.string.staff_subject_title)

        initPicAdapter()
        loadStaffSubjectInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Releasing here stops video playback in the list while the screen is not in front.
        Jzvd.releaseAllVideos()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

}
