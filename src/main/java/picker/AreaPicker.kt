package picker

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import cn.qqtheme.framework.entity.City
import cn.qqtheme.framework.entity.County
import cn.qqtheme.framework.entity.Province

/** Province → city → county picker: three list dialogs in turn (the wheel picker library is not served). */
class AreaPicker(private val activity: Activity, private val provinces: List<Province>) {
    fun interface OnAddressPickListener {
        fun onAddressPicked(province: Province, city: City, county: County)
    }

    private var listener: OnAddressPickListener? = null

    fun setHalfScreen(halfScreen: Boolean) {}
    fun setCycleDisable(cycleDisable: Boolean) {}
    fun setTextSize(size: Int) {}
    fun setTextColor(selected: Int, normal: Int) {}
    fun setSelectedItem(province: String?, city: String?, county: String?) {}

    fun setOnAddressPickListener(listener: OnAddressPickListener) {
        this.listener = listener
    }

    fun show() = choose(provinces) { p -> choose(p.cities) { c -> choose(c.counties) { listener?.onAddressPicked(p, c, it) } } }

    private fun <T> choose(items: List<T>, picked: (T) -> Unit) {
        AlertDialog.Builder(activity)
            .setItems(items.map { it.toString() }.toTypedArray()) { _, which -> picked(items[which]) }
            .show()
    }
}
