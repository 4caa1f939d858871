/*
 * Listens for connectivity-change broadcasts and stores the current connection state in
 * AppConfig2.networkConnected. When the device is connected, it also posts a CartCheckEvent on the
 * EventBus. registerSingleton creates and registers one receiver under a class-level lock, so
 * later calls do nothing. Broadcasts are ignored while the stored "eula_dialog_tip" flag is true.
 */
package com.talletia.zmall.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import bus.EventBus
import config.AppConfig2
import event.CartCheckEvent
import app.redirect.LinkRouter
import app.redirect.PreferenceUtils

class ConnectionChangeReceiver : BroadcastReceiver() {

    private fun updateNetworkStatus(context: Context) {
        // The flag is written on every change, so it becomes false after a disconnect, while the
        // cart event is posted only when connected.
        AppConfig2.networkConnected = LinkRouter.isNetworkConnected(context)
        if (LinkRouter.isNetworkConnected(context)) {
            EventBus.getDefault().post(CartCheckEvent())
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.i("ConnectionChangeRec", "ConnectionChangeReceiver onReceive action = ${intent.action}")
        // 如果没通过用户隐私弹框授权
        if (PreferenceUtils.getBoolean2(context, "eula_dialog_tip")) {
            return
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
            updateNetworkStatus(context)
        }
    }

    companion object {
        private var instance: ConnectionChangeReceiver? = null

        private fun createFilter(): IntentFilter {
            val filter = IntentFilter()
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            return filter
        }

        @JvmStatic
        fun registerSingleton(context: Context) {
            // The null check and the registration run under the same lock, so two threads calling
            // at once cannot register two receivers.
            synchronized(ConnectionChangeReceiver::class.java) {
                if (instance == null) {
                    instance = ConnectionChangeReceiver()
                    context.registerReceiver(instance, createFilter())
                }
            }
        }
    }
}
