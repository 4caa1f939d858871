package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.databinding.LotteryReceiverInfoBinding
import app.redirect.RxSchedulers
import base.BaseActivity2
import bus.EventBus
import cache.MemCacheInfo
import cn.qqtheme.framework.entity.City
import cn.qqtheme.framework.entity.County
import cn.qqtheme.framework.entity.Province
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.PrizeRecord
import command.BindingCommand
import errors.ErrorHandler
import event.RefreshEvent
import network.ApiParams
import picker.AreaPicker
import javax.inject.Inject

/**
 * 收货信息 of a won gift (from my prizes, with its "prizeRecord"): name, phone, region (province, city and county from
 * region.json), zip code and address, saved to the prize; my prizes reload on the [RefreshEvent] it posts.
 */
@Route(path = "/lottery/receiverInfo")
class MyLotteryReceiverInfoActivity : BaseActivity2() {

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: LotteryReceiverInfoBinding

    private lateinit var prizeRecord: PrizeRecord
    private val provinces = ArrayList<Province>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_lottery_receiver_info)
        component().inject(this)
        prizeRecord = intent.getSerializableExtra("prizeRecord") as PrizeRecord
        binding.setReceiverInfo(ReceiverInfoHandler())
        setTitleText(getString(R.string.lottery_receiver_title))
        binding.firstEditText.setText(prizeRecord.receiverName)
        binding.secondEditText.setText(prizeRecord.receiverPhone)
        binding.textView.text = prizeRecord.receiverArea
        binding.thirdEditText.setText(prizeRecord.receiverZip)
        binding.fourthEditText.setText(prizeRecord.addr)
        binding.textView.setOnClickListener { showRegionPicker() }
        loadCityList()
    }

    private fun loadCityList() {
        addDisposable(informationApi.getCityList("", memCacheInfo.getAccessToken())
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ regions ->
                for (province in regions.region) {
                    val pro = Province(province.id.toString(), province.value)
                    for (cityInfo in province.children) {
                        val city = City(cityInfo.id.toString(), cityInfo.value)
                        pro.cities.add(city)
                        for (countyInfo in cityInfo.children) {
                            city.counties.add(County(countyInfo.id.toString(), countyInfo.value))
                        }
                    }
                    provinces.add(pro)
                }
            }, { ErrorHandler.handle(it) }))
    }

    private fun showRegionPicker() {
        val picker = AreaPicker(this, provinces)
        picker.setOnAddressPickListener { province, city, county ->
            binding.textView.text = "${province.areaName} ${city.areaName} ${county.areaName}"
        }
        picker.show()
    }

    private fun save() {
        val params = ApiParams.create()
        params["method"] = "member.prize.receiver.update"
        params["accessToken"] = memCacheInfo.getAccessToken()
        params["result_id"] = prizeRecord.result_id.toString()
        params["receiver_name"] = binding.firstEditText.text.toString().trim()
        params["receiver_phone"] = binding.secondEditText.text.toString().trim()
        params["receiver_area"] = binding.textView.text.toString()
        params["receiver_zip"] = binding.thirdEditText.text.toString().trim()
        params["addr"] = binding.fourthEditText.text.toString().trim()
        addDisposable(productApi.editLotteryReceiverInfo(params)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({
                Toast.makeText(this, R.string.lottery_receiver_saved, Toast.LENGTH_SHORT).show()
                EventBus.getDefault().post(RefreshEvent())
                finish()
            }, { ErrorHandler.handle(it) }))
    }

    inner class ReceiverInfoHandler {
        val command = BindingCommand<Unit> { save() }
    }
}
