/*
 * Form for creating a new address or editing an existing one. The screen is in edit mode when the
 * router injects a non-null address. onCreate loads a province/city/county tree into provinces,
 * which the area picker needs before it can open. Picking an area stores three selections and
 * writes the label. The bound submit command runs doSubmit, which validates the fields and then
 * calls updateAddress or createAddress. On success it posts an AddressSelectedEvent and closes the
 * screen.
 */
package com.talletia.zmall.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import base.BaseActivity2
import bus.EventBus
import command.BindingCommand
import cache.MemCacheInfo
import cn.qqtheme.framework.entity.City
import cn.qqtheme.framework.entity.County
import cn.qqtheme.framework.entity.Province
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.api.entity.Address
import androidx.core.content.ContextCompat
import app.databinding.AddressAddActivityBinding
import errors.ErrorHandler
import event.AddressSelectedEvent
import java.util.regex.Pattern
import javax.inject.Inject
import picker.AreaPicker
import app.redirect.RxSchedulers
import router.Router

/**
 * 描述：添加地址
 **/
@Route(path = "/address/add")
class AddressAddActivity : BaseActivity2() {

    @Inject
    lateinit var userApi: UserApi

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    override fun showBackButton(): Boolean {
        return true
    }

    lateinit var binding: AddressAddActivityBinding

    /**
     * Set as the binding's view model, so the layout's submit command calls doSubmit.
     */
    inner class SubmitHolder {

        val onSubmitClick = BindingCommand<Unit>({ doSubmit() })
    }

    /**
     * Filled by Router.getInstance().inject in onCreate; non-null selects edit mode, null selects
     * create mode.
     */
    @Autowired
    @JvmField
    var address: Address? = null

    /**
     * All three stay null until the picker listener sets them together; they feed the region id
     * string and the picker preset.
     */
    private var selectedProvince: Province? = null
    private var selectedCity: City? = null
    private var selectedCounty: County? = null

    /**
     * Filled asynchronously by loadCityList and empty until that request succeeds.
     */
    private val provinces = ArrayList<Province>()

    /**
     * Checks the fields in order and stops at the first failure, so only one toast shows. The area
     * label counts as filled once the picker or an edited address has set its text.
     */
    private fun validateInput(): Boolean {
        if (binding.inputName.text.isNullOrEmpty()) {
            Toast.makeText(this, R.string.text_hits_address_input_name, Toast.LENGTH_LONG).show()
            return false
        }
        if (binding.inputPhone.text.isNullOrEmpty()) {
            Toast.makeText(this, R.string.text_hits_address_input_phone, Toast.LENGTH_LONG).show()
            return false
        }
        if (binding.textLabel.text.isNullOrEmpty()) {
            Toast.makeText(this, R.string.text_hits_address_input_area, Toast.LENGTH_LONG).show()
            return false
        }
        if (binding.inputAddress.text.isNullOrEmpty()) {
            Toast.makeText(this, R.string.text_hits_address_input_address, Toast.LENGTH_LONG).show()
            return false
        }
        // Runs after the empty check, so hasInvalidChars never receives an empty string here.
        if (hasInvalidChars(binding.inputAddress.text.toString())) {
            Toast.makeText(this, R.string.text_hits_address_input_invalid_address, Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    private fun doSubmit() {
        if (validateInput()) {
            val defAddr = if (binding.checkDefault.isChecked) 1 else 0
            // Example: picking areas with ids 11, 1101 and 110101 gives "11,1101,110101". With
            // nothing picked, the null ids interpolate as "null,null,null".
            var selectRegion: String = "${selectedProvince?.areaId},${selectedCity?.areaId},${selectedCounty?.areaId}"

            address?.let { data ->
                if (selectedProvince == null && selectedCity == null && selectedCounty == null) {
                    selectRegion = data.regionId
                }
                val observable = userApi.updateAddress(data.addrId, binding.inputName.text.toString(), binding.inputPhone.text.toString(),
                        binding.inputDetail.text.toString(), selectRegion,
                        binding.inputAddress.text.toString(), defAddr, memCacheInfo.token)
                        .compose(RxSchedulers.ioToMain())
                        .doOnTerminate {
                            loading.hideLoading()
                        }

                addDisposable(observable.subscribe({ result ->
                    EventBus.getDefault().post(AddressSelectedEvent(address!!.addrId))
                    finish()
                }, { throwable -> ErrorHandler.processThrowable(throwable) }))
            } ?:let {
                val observable = userApi.createAddress(binding.inputName.text.toString(), binding.inputPhone.text.toString(),
                        binding.inputDetail.text.toString(), selectRegion,
                        binding.inputAddress.text.toString(), defAddr, memCacheInfo.token)
                        .compose(RxSchedulers.ioToMain())
                        .doOnTerminate {
                            loading.hideLoading()
                        }

                addDisposable(observable.subscribe({ result ->
                    EventBus.getDefault().post(AddressSelectedEvent(0))
                    finish()
                }, { throwable -> ErrorHandler.processThrowable(throwable) }))
            }
        }
    }

    //获取省市区数据
    private fun loadCityList() {
        // The token is read from the in-memory cache, and memCacheInfo is set by component.inject,
        // which onCreate calls first.
        val observable = informationApi.getCityList("", memCacheInfo.token)
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate {
                    loading.hideLoading()
                }
        addDisposable(observable.subscribe({ result ->
            result?.let { regions ->
                for (province in regions.region) {
                    // Converts the nested region response into picker entities, turning numeric
                    // ids into strings.
                    val pro = Province(province.id.toString(), province.value)
                    if (province.children.isNotEmpty()) {
                        for (cityInfo in province.children) {
                            val city = City(cityInfo.id.toString(), cityInfo.value)
                            city.setProvinceId(cityInfo.id.toString())
                            pro.cities.add(city)
                            if (cityInfo.children.isNotEmpty()) {
                                for (countyInfo in cityInfo.children) {
                                    val county = County(countyInfo.id.toString(), countyInfo.value)
                                    // Each county is linked to the id of the city it is nested
                                    // under.
                                    county.setCityId(cityInfo.id.toString())
                                    city.counties.add(county)
                                }
                            }
                        }
                    }
                    // Every province is added, including one with no cities.
                    provinces.add(pro)
                }
            }
        }, { throwable -> ErrorHandler.processThrowable(throwable) }))
    }

    //判断是否含有特殊字符
    private fun hasInvalidChars(string: String): Boolean {
        // The pattern is a negated character class with "+", so matches() is true only when the
        // whole string consists of characters outside the listed symbols. The result is negated.
        // Example: "Room#5" contains '#', so matches() is false and the method returns true.
        val pattern = "[^ ~!@#\$%&*()\\^,./<>?_+=;:'\\[\\]{}\\\\|\\！￥…（）「」：“《》\\\\\"，。？]+"
        val m = Pattern.compile(pattern).matcher(string)
        return !m.matches()
    }

    @SuppressLint("SetTextI18n")
    private fun showRegionPicker() {
        // The list is empty when loading has not finished or has failed, so the picker is not
        // opened.
        if (provinces.size == 0) {
            Toast.makeText(this, R.string.text_no_address, Toast.LENGTH_SHORT).show()
            return
        }
        val picker = AreaPicker(this, provinces)
        picker.setHalfScreen(true)
        picker.setCycleDisable(true)
        picker.setTextSize(16)
        picker.setTextColor(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.light_gray_1))
        // The picker is preset only after all three were chosen on this screen, so an edited
        // address's original area is not preselected.
        if (selectedProvince != null && selectedCity != null && selectedCounty != null) {
            picker.setSelectedItem(selectedProvince?.areaName, selectedCity?.areaName, selectedCounty?.areaName)
        }
        picker.setOnAddressPickListener { province, city, county ->
            selectedProvince = province
            selectedCity = city
            selectedCounty = county
            // Space-separated, in the same format as the edit-mode label filled in onCreate.
            binding.textLabel.text = "${province.areaName} ${city.areaName} ${county.areaName}"
        }
        picker.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_add)
        binding.setViewModel(SubmitHolder())
        component.inject(this)
        // Must precede the address?.let block below, which reads the injected address.
        Router.getInstance().inject(this)
        setToolbarTitle(R.string.text_address_add_title)

        binding.textLabel.setOnClickListener {
            showRegionPicker()
        }

        // Started before the form is filled. The picker works only after this request succeeds.
        loadCityList()
        address?.let {
            binding.inputName.setText(it.name)
            binding.inputPhone.setText(it.mobile)
            binding.inputDetail.setText(it.zip)
            // The stored area uses "/" separators, so "A/B/C" is shown as "A B C".
            binding.textLabel.text = it.area.replace("/", " ")
            binding.inputAddress.setText(it.addr)
            // Only the value 1 checks the default box; any other value leaves it unchecked.
            binding.checkDefault.isChecked = it.defAddr == 1

        }
    }

}
