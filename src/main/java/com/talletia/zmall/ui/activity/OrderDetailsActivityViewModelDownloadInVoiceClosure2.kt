/*
 * A suspend block that downloads the order's invoice from mOrderDetails.invoice.url under fileName
 * and then shows a toast. The download runs on whatever dispatcher launches the block, and only
 * the toast moves to Main.
 */
package com.talletia.zmall.ui.activity

import android.widget.Toast
import com.talletia.zmall.R
import download.InvoiceDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OrderDetailsActivityViewModelDownloadInVoiceClosure2(
    private val activity: OrderDetailsActivity,
    private val fileName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = InvoiceDownloader.download(activity, fileName, activity.mOrderDetails.invoice.url)
        // The toast is created and shown on the main thread.
        withContext(Dispatchers.Main) {
            // A result of 0 counts as success and puts fileName into the message; any other value
            // shows the save_invoice_filed message.
            if (result == 0) {
                Toast.makeText(
                    activity, String.format(activity.getString(
                        R.string.please_checking_download_invoice),fileName),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(activity, R.string.save_invoice_filed, Toast.LENGTH_LONG).show()
            }
        }
    }
}
