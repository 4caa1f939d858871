/*
 * Shows a home-screen card with a row of check-in days, a daily check-in button and a switch that
 * keeps a daily reminder event in the device calendar. The constructor inflates the layout, finds
 * the views and fills the injected API, cache and user-manager fields from the application
 * component. It then checks calendar permission and the existing reminder in a coroutine before
 * attaching the switch listener. bindData marks which days are signed and sets the button state.
 * When the switch is turned on without permission, requestCalendarPermission picks either the
 * rationale dialog or the settings dialog, using a shared-preferences flag that the rationale
 * dialog sets.
 */
package com.talletia.zmall.ui.holder.homeview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import app.redirect.CalendarReminderUtils
import widget.dialog.loading.LoadingController
import app.redirect.RxSchedulers
import com.talletia.zmall.R
import com.talletia.zmall.ZMallApplication
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.api.entity.CheckInList
import com.talletia.zmall.api.entity.UserInfo
import com.talletia.zmall.di.manager.UserManager
import bus.EventBus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import errors.ErrorHandler
import cache.MemCacheInfo
import event.CheckInSuccessEvent
import base.BaseViewHolder
import app.ui.adapter2.CheckInAdapter

/**
 * Requires API N; mTitleOnlyShowView is passed to setupLayout together with the title container
 * id, and mTitleOnClick is accepted but not stored.
 */
@RequiresApi(Build.VERSION_CODES.N)
class HomeViewHolder_CheckInList(
    mContext: Context,
    group: ViewGroup,
    mTitleOnClick: Boolean,
    private val mTitleOnlyShowView: Boolean,
) :
    BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_checkins_home, group, false)) {
    /**
     * RecyclerView that shows the check-in days through the adapter.
     */
    private val mRecyclerView: RecyclerView
    /**
     * Check-in button; bindData toggles its enabled state, text and background.
     */
    private val checkInButton: AppCompatButton
    private val calendarSwitch: Switch

    /**
     * These lateinit fields are filled by appComponent().inject(this) in init, so reading them
     * earlier would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userApi: UserApi
    @Inject
    lateinit var memCacheInfo: MemCacheInfo
    @Inject
    lateinit var userManager: UserManager

    /**
     * Created once per holder and reused; bindData swaps its items instead of creating a new
     * adapter.
     */
    private val adapter = CheckInAdapter(mContext)


    init {
        // Each view is cast to a fixed type, so a layout whose view type differs would throw
        // ClassCastException here.
        mRecyclerView = findView(R.id.rv) as RecyclerView
        calendarSwitch = findView(R.id.syncWithCalendarSwitch) as Switch
        val mCardView = findView(R.id.fl_end) as CardView
        val mLinearLayoutTitle = findView(R.id.ll_title) as LinearLayout
        checkInButton = findView(R.id.syncWithCalendarButton) as AppCompatButton
        mContext.resources.getDimensionPixelSize(R.dimen.item_slide_margin)
        val zMallApplication = ZMallApplication.getInstance()
        zMallApplication.appComponent().inject(this)

        // The title container is identified by R.id.ll_title.
        setupLayout(mTitleOnlyShowView, R.id.ll_title)
        mRecyclerView.adapter = adapter
        checkInButton.setOnClickListener {
            performCheckIn()
        }
// 异步检查日历权限并设置Switch状态
        GlobalScope.launch {
            // The reminder title is the check-in title plus the daily task string, the same
            // concatenation used to add and delete the event, so the lookup matches what the
            // switch creates.
            if (mContext.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                val eventExists = CalendarReminderUtils.hasEventWithTitle(mContext,

    mContext.resources.getString(R.string.checkins_title).toString() + mContext.resources.getString(R.string.daily_check_in_task))
                // View state is changed on the main dispatcher, and the listener is attached only
                // after isChecked is set, so restoring the initial state does not add or delete an
                // event.
                withContext(Dispatchers.Main) {
                    calendarSwitch.isChecked = eventExists
                    setSwitchListener()
                }
            } else {
                // Without permission the switch keeps its layout default and only gets the
                // listener.
                setSwitchListener()
            }
        }
    }

    private fun showSettingsDialog() {
        // Non-cancellable dialog whose positive button opens this app's system details page, built
        // from a "package:" URI with the app's package name.
        val dialog = LoadingController(context).builder()
            .title(R.string.permission_denied)
            .message(R.string.go_to_settings_rationale)
            .positiveButton(R.string.settings) { // Go to settings
                    dialog, _ ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
                dialog.dismiss()
            }
            .negativeButton(R.string.cancel) { // Cancel and dismiss the dialog
                    dialog, _ -> dialog.dismiss()
            }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Non-cancellable dialog explaining the calendar need; context must be an Activity, otherwise
     * the cast in the grant handler throws ClassCastException.
     */
    private fun showPermissionRationale() {
        // Display a dialog explaining why the permissions are necessary and asking the user if they want to grant the permissions
        val dialog = LoadingController(context).builder()
            .title(R.string.permission_rationale_calendar)
            .message(R.string.calendar_required_permissions_rationale)
            .positiveButton(R.string.grant_permission) { // Request calendar permissions here if the user decides to grant them
                    dialog, _ ->
                context.getSharedPreferences("calendar_permission", Context.MODE_PRIVATE).edit().putBoolean("requested", true).apply()
                ActivityCompat.requestPermissions(context as Activity, arrayOf(
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR), 10001)
                dialog.dismiss()
            }
            .negativeButton(R.string.cancel) { // User decided not to take action
                    dialog, _ ->
                dialog.dismiss()
            }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

    }

    /**
     * Checks in with the cached session id, then chains into a user-info refresh. Work runs on IO
     * and the result is delivered on main. The subscription is registered with the application,
     * and any error goes to ErrorHandler.
     */
    private fun performCheckIn() {
        ZMallApplication.getInstance().addDisposable(
            userApi.checkIn(memCacheInfo.getSid())
                .flatMap {
                    userManager.updateUserInfo(memCacheInfo.getSid())
                }
                .compose(RxSchedulers.ioToMain()).subscribe({ result: UserInfo? ->
                    if (result != null) {
                        Toast.makeText(context, R.string.checkin_success, Toast.LENGTH_SHORT).show()
                        // Lets other subscribers react to the successful check-in.
                        EventBus.getDefault().post(CheckInSuccessEvent())
                    }
            }, ErrorHandler::processThrowable))
    }

     /**
      * Turning the switch on adds the reminder event when permission is granted. Turning it off
      * deletes every event with the same concatenated title. Toasts appear only when the add or
      * delete call returns true.
      */
     private fun setSwitchListener() {
        // 设置Switch的监听器
        calendarSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Check for calendar permissions before proceeding
                if (context.checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    // If permission is not granted, show rationale or request permission
                    requestCalendarPermission()

                    // Keep the switch off while the permission is missing
                    calendarSwitch.isChecked = false
                } else {
                    // If permissions are already granted, proceed with adding the calendar event
                   if (CalendarReminderUtils.addEventWithReminder(
                            context,
                            context.resources.getString(R.string.checkins_title)
                                .toString() + context.resources.getString(R.string.daily_check_in_task),
                            context.resources.getString(R.string.calendar_reminder)
                        )
                    ) {
                        // A false result from addEventWithReminder leaves the switch on with no
                        // message.
                        Toast.makeText(
                            context,
                            R.string.calendar_on,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                // Deletion runs without a permission check, unlike the add path.
                if (CalendarReminderUtils.deleteEventsByTitle(
                    context,
                    context.resources.getString(R.string.checkins_title)
                        .toString() + context.resources.getString(R.string.daily_check_in_task)
                ))  {
                    Toast.makeText(
                        context,
                        R.string.calendar_off,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Does nothing below API M or when READ_CALENDAR is already granted. Android returns false
     * from shouldShowRequestPermissionRationale both before the first request and after a
     * permanent denial. The "requested" flag tells the two apart: if it is set, the settings
     * dialog is shown; otherwise the first-time rationale is shown.
     */
    private fun requestCalendarPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check if the permission is already available.
            if (context.checkSelfPermission(Manifest.permission.READ_CALENDAR)  != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.READ_CALENDAR)) {
                    showPermissionRationale()
                } else if (context.getSharedPreferences("calendar_permission", Context.MODE_PRIVATE).getBoolean("requested", false)) {
                    // Point the user to the app settings
                    showSettingsDialog()
                } else {
                    showPermissionRationale()
                }
            }
        }
    }

    /**
     * Marks day i as signed when checkinDays > i, so checkinDays = 3 over 7 items signs indices 0
     * to 2 and leaves 3 to 6 unsigned. It then reloads the whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun bindData(info: CheckInList) {
        Log.d(
            "CheckInList",
            "setData days=" + info.checkinDays
        )
        for (i in info.checkList.indices) {
            val checkItem = info.checkList[i]
            checkItem.isSigned = info.checkinDays > i
        }
        adapter.setItems(info.checkList)
        adapter.notifyDataSetChanged()
        // When checkinStatus is true, today is done: the button is disabled and shows the
        // checked-in text. Otherwise it is re-enabled for a new check-in.
        if (info.checkinStatus) {
            checkInButton.isEnabled = false
            checkInButton.text =
                context.resources.getString(R.string.text_checked_in)
            checkInButton.background = context.resources.getDrawable(R.drawable.checkin_enable)
        } else {
            checkInButton.isEnabled = true
            checkInButton.text =
                context.resources.getString(R.string.text_daily_checkin)
            checkInButton.background =
                context.resources.getDrawable(R.drawable.checkin_unable)
        }
    }
}
