/*
 * Lets the user choose between express delivery and self-pickup ("ziti") and returns that choice
 * to the caller. onCreate inflates the layout and attaches a SelectionActions presenter. It then
 * injects dependencies and launch extras, and restores any incoming shipping and pickup address
 * into the toggles and views. The presenter's commands update the shared selectedShipping and
 * selectedZitiAddress fields. Choosing a pickup address opens the list screen, and its result
 * arrives in onActivityResult. Confirming packs both fields and shop_id into the result intent and
 * finishes.
 */
package com.talletia.zmall.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.entity.Shipping
import com.talletia.zmall.api.entity.ZitiAddress
import command.BindingCommand
import app.databinding.ShippingSelectBinding
import kotlin.jvm.JvmField
import base.BaseActivity2

@Route(path = "/shipping/select")
class ShippingSelectActivity : BaseActivity2() {

    /**
     * Presenter bound to the layout. Each action that sets its two observable flags sets them as
     * opposites, and the commands write the activity's selection fields directly.
     */
    inner class SelectionActions {
        private var isExpressSelected = ObservableBoolean(true)
        private var isZitiSelected = ObservableBoolean(false)

        val isExpressSelectedField: ObservableBoolean
            get() = isExpressSelected

        val isZitiSelectedField: ObservableBoolean
            get() = isZitiSelected

        /**
         * Switching to express hides the pickup address block but keeps selectedZitiAddress, so a
         * later confirm still returns the address chosen earlier.
         */
        val expressAction = BindingCommand<Unit>({
            isExpressSelected.set(true)
            isZitiSelected.set(false)
            binding.zitiAddressLayout.visibility = View.GONE
            selectedShipping = Shipping("express", getString(R.string.shipping_express))
        })

        val zitiSelectAction = BindingCommand<Unit>({
            isExpressSelected.set(false)
            isZitiSelected.set(true)
            binding.zitiAddressLayout.visibility = View.VISIBLE
            selectedShipping = Shipping("ziti", getString(R.string.shipping_ziti))
        })

        /**
         * Confirm blocks only when pickup is chosen and no address is set: type "ziti" with a null
         * selectedZitiAddress shows the hint. Express, or pickup with an address, finishes. A null
         * selectedShipping also fails the check and finishes.
         */
        val zitiAction = BindingCommand<Unit>({
            if ("ziti" == selectedShipping?.shippingType && selectedZitiAddress == null) { //自提
                val toast = Toast.makeText(this@ShippingSelectActivity, R.string.shipping_ziti_address_choose_hint,
                        Toast.LENGTH_LONG)
                toast.show()
            } else {
                finishWithResult()
            }
        })

        /**
         * Opens the pickup-address list for this area and passes the current address id, or 0 when
         * none is chosen, which the list compares against each item. The chosen address returns
         * under REQUEST_CODE_ZITI_ADDR_CHOOSE.
         */
        val zitiListAction = BindingCommand<Unit>({
            ARouter.getInstance().build("/zitiaddress/list")
                    .withString("area_id", area_id)
                    .withInt("zitiAddrId", (selectedZitiAddress?.id ?: 0))
                    .navigation(this@ShippingSelectActivity, REQUEST_CODE_ZITI_ADDR_CHOOSE)
        })
    }

    /**
     * The result keys shipping, zitiAddress and shop_id are the same names this screen reads as
     * launch extras.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("shipping", selectedShipping)

        intent.putExtra("zitiAddress", selectedZitiAddress)
        intent.putExtra("shop_id", shop_id)
        this.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private val REQUEST_CODE_ZITI_ADDR_CHOOSE = 1100
    var selectedShipping: Shipping? = null
    var selectedZitiAddress: ZitiAddress? = null
        private set

    lateinit var binding: ShippingSelectBinding

    @Autowired
    @JvmField
    var shop_id: Int = 0

    @Autowired
    lateinit var shipping: Shipping

    @Autowired
    lateinit var zitiAddress: ZitiAddress

    @Autowired
    lateinit var area_id: String

    @Autowired
    @JvmField
    var isSupportZiti: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding and presenter are set before injection. The presenter's flags start with
        // express selected. Its commands read area_id and the selection fields only when clicked,
        // which happens after injection.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shipping_select)

        binding.presenter = SelectionActions()

        injector().inject(this)
        ARouter.getInstance().inject(this)

        setTitleRes(R.string.shipping_select)

        // shipping and zitiAddress are lateinit and stay unset when their extras are absent, so
        // each is checked with isInitialized first. Without a shipping extra, selectedShipping
        // stays null and neither branch below runs.
        if (this::shipping.isInitialized) {
            selectedShipping = shipping
        }

        if ("express" == selectedShipping?.shippingType) {
            binding.presenter?.isExpressSelectedField?.set(true)
            binding.presenter?.isZitiSelectedField?.set(false)
            binding.zitiAddressLayout.visibility = View.GONE
        } else if ("ziti" == selectedShipping?.shippingType) {
            binding.presenter?.isZitiSelectedField?.set(true)
            binding.presenter?.isExpressSelectedField?.set(false)
            binding.zitiAddressLayout.visibility = View.VISIBLE
            // The incoming pickup address is restored only when the incoming shipping type is
            // pickup.
            if (this::zitiAddress.isInitialized) {
                selectedZitiAddress = zitiAddress
                binding.zitiAddressName.text = zitiAddress.name
            }
        }

        // isSupportZiti defaults to true, so the pickup option is hidden only when the caller
        // passes false.
        if (isSupportZiti) {
            binding.zitiLayout.visibility = View.VISIBLE
        } else {
            binding.zitiLayout.visibility = View.GONE
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result or a null intent leaves the current address untouched.
        if (Activity.RESULT_OK == resultCode) {
            if (data == null) {
                return
            }

            if (requestCode == REQUEST_CODE_ZITI_ADDR_CHOOSE) {
                selectedZitiAddress = data.getSerializableExtra("zitiAddress") as ZitiAddress
                binding.zitiAddressName.text = selectedZitiAddress?.name
            }
        }
    }
}
