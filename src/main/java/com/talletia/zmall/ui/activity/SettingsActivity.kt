/*
 * Drives the settings screen: the activity inflates a data-bound layout, injects its API and
 * session helpers, and hands an inner ViewModel to the layout, whose BindingCommands either
 * navigate by route path or run local actions. On creation it restores the user-experience switch
 * from preferences, subscribes to LogoutEvent so the logged-in flag drops when any logout is
 * posted, and asks InformationApi for the latest app version to decide whether an update is
 * offered. The version result is kept both in the ViewModel's hasUpdate and in the updateAvailable
 * field that the update command reads. All subscriptions are registered through addDisposable, and
 * logout ends by posting LogoutEvent and finishing the activity.
 */
package com.talletia.zmall.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.ZMallApplication
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.entity.AppVersion
import com.talletia.zmall.api.entity.UpdateApkBean
import com.talletia.zmall.di.manager.UserManager

import app.databinding.SettingsActivityBinding
import app.redirect.Analytics
import app.redirect.PreferenceUtils
import app.redirect.RxSchedulers

import update.UpdateCache

import io.reactivex.android.schedulers.AndroidSchedulers

import bus.EventBus

import javax.inject.Inject

import cache.MemCacheInfo
import errors.ErrorHandler
import router.Router
import command.BindingAction
import base.BaseActivity2
import event.LogoutEvent
import command.BindingCommand

/**
 * Registered under this route path so the router can open the screen by path.
 */
@Route(path = "/my/settings")
class SettingsActivity : BaseActivity2() {
    lateinit var binding: SettingsActivityBinding
    @Inject lateinit var informationApi: InformationApi
    @Inject lateinit var userManager: UserManager
    @Inject lateinit var memCacheInfo: MemCacheInfo
    /**
     * Time of the last hidden tap in milliseconds; 0 means no tap yet or a sequence just
     * completed, which makes the next tap count instead of resetting.
     */
    private var lastClickTime: Long = 0
    /**
     * Number of consecutive hidden taps, each within 400 ms of the previous one; reaching 8 opens
     * the lock route and resets it to 0.
     */
    private var clickCount = 0
    /**
     * Written only by the version check; it stays false until that check succeeds, so a tap on the
     * update item before then shows the up-to-date toast.
     */
    private var updateAvailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        // Injection must come before the ViewModel is built on the next line, because its loggedIn
        // initializer reads memCacheInfo.
        component().inject(this)
        binding.setModel(ViewModel())
        setTitleRes(R.string.settings_title)
        initExperienceCheck()
        observeLogoutEvent()
        // Runs after setModel because its result is written into binding.model; if model were
        // unset, the hasUpdate update would be silently skipped.
        checkAppVersion()
    }

    override fun isSwipeBackEnabled() = true

    /**
     * Fetches the server's version record for this app key on an IO thread and handles it on the
     * main thread by comparing integer version codes: local 120 against server 121 turns the
     * update flag on, while 121 against 121 turns it off. A null record is ignored, and errors go
     * to ErrorHandler and leave the flag unchanged.
     */
    private fun checkAppVersion() {
        val observable =
            informationApi.getAppVersion(memCacheInfo.appKey())
                .compose(RxSchedulers.ioMain())
        addDisposable(observable.subscribe({ appVersion ->
            if (appVersion != null) {
                val bean = convertUpdateBean(appVersion)
                // The converted bean is cached before the comparison, so it is stored whether or
                // not the server version is newer.
                UpdateCache.bean = bean
                val pm = packageManager
                val packInfo = pm.getPackageInfo(packageName, 0)
                val localCode = packInfo.versionCode
                // Only the first entry is read; convertUpdateBean always builds exactly one.
                val serverCode = bean?.data?.get(0)?.versionCode!!
                if (localCode < serverCode) {
                    updateAvailable = true
                    // The field and the observable are set together: the layout reads hasUpdate,
                    // while the update command reads updateAvailable.
                    binding.model?.hasUpdate?.set(true)
                } else {
                    updateAvailable = false
                    binding.model?.hasUpdate?.set(false)
                }
            }
        }, { throwable ->
            ErrorHandler.processThrowable(throwable)
        }))
    }

    /**
     * Copies the version detail into the UpdateApkBean shape: a list holding one Data entry plus a
     * ResultInfo with resultCode 1. Each field is copied as is, with no checks.
     */
    private fun convertUpdateBean(appVersion: AppVersion): UpdateApkBean {
        val bean = UpdateApkBean()
        val dataList = ArrayList<UpdateApkBean.Data>()
        val data = bean.Data()
        data.apkMD5 = appVersion.detail().apkMd5()
        data.apkSize = appVersion.detail().apkSize()
        data.downloadURL = appVersion.detail().downloadUrl()
        data.releaseNotes = appVersion.detail().releaseNotes()
        data.versionCode = appVersion.detail().versionCode()
        data.version = appVersion.detail().version()
        data.pkgName = appVersion.detail().pkgName()
        dataList.add(data)
        bean.data = dataList
        val result = bean.ResultInfo()
        result.resultCode = 1
        bean.result = result
        return bean
    }

    /**
     * Inner so that its commands can read and write the activity's fields and call its methods; it
     * is created once in onCreate and reached elsewhere through binding.model.
     */
    inner class ViewModel {
        /**
         * Fixed display text; it is not read from the package info.
         */
        val versionName = ObservableField<String>("V5.3.40.2405071717")
        /**
         * Snapshot of the login state at creation; afterwards only a LogoutEvent changes it, and
         * only to false.
         */
        val loggedIn = ObservableBoolean(memCacheInfo.isLoggedIn())
        val hasUpdate = ObservableBoolean()
        val helpCenterCommand =
            BindingCommand<Unit>(BindingAction {
                Router.instance()
                    .build("/setting/helpcenter")
                    .withString("title", getString(R.string.mall_help_center))
                    .navigate()
            })
        val privacyPolicyCommand =
            BindingCommand<Unit>(BindingAction {
                // The item-view routes share one path and differ only in the title, article_id and
                // type extras.
                Router.instance()
                    .build("/setting/itemview")
                    .withString("title", getString(R.string.settings_privacy_policy))
                    .withInt("article_id", 348)
                    .withString("type", "privacy_policy")
                    .navigate()
            })
        val childPrivacyCommand =
            BindingCommand<Unit>(BindingAction {
                Router.instance()
                    .build("/setting/itemview")
                    .withString("title", getString(R.string.mall_children_privacy))
                    .withInt("article_id", 450)
                    .withString("type", "privacy_policy")
                    .navigate()
            })
        val privacyStatementCommand =
            BindingCommand<Unit>(BindingAction {
                Router.instance()
                    .build("/setting/itemview")
                    .withString("title", getString(R.string.mall_privacy_statement))
                    .withInt("article_id", 371)
                    .withString("type", "privacy_policy")
                    .navigate()
            })
        val dataPolicyCommand =
            BindingCommand<Unit>(BindingAction {
                Router.instance()
                    .build("/setting/itemview")
                    .withString("title", getString(R.string.mall_data_policy))
                    .withInt("article_id", 324)
                    .withString("type", "privacy_policy")
                    .navigate()
            })
        val feedbackCommand =
            BindingCommand<Unit>(BindingAction {
                // Login is checked at tap time through memCacheInfo rather than the loggedIn
                // field, so a user who is not logged in is sent to the login page instead.
                val m = memCacheInfo
                if (m.isLoggedIn()) {
                    Router.instance().build("/feedback/list").navigate()
                } else {
                    Router.instance().build("/login/login").navigate()
                }
            })
        val cancelAccountCommand =
            BindingCommand<Unit>(BindingAction { Router.instance().build("/login/cancel").navigate() })
        val userAgreementCommand =
            BindingCommand<Unit>(BindingAction {
                // Unlike the privacy entries, this route passes no article_id.
                Router.instance()
                    .build("/setting/itemview")
                    .withString("title", getString(R.string.user_agreement))
                    .withString("type", "user_protocol")
                    .navigate()
            })
        val updateDialogCommand =
            BindingCommand<Unit>(BindingAction {
                // Depends on the last successful version check; the dialog activity is started
                // with NEW_TASK and an isNotify extra set to true.
                if (updateAvailable) {
                    val intent = Intent(this@SettingsActivity, UpdateDialogActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("isNotify", true)
                    startActivity(intent)
                } else {
                    android.widget.Toast.makeText(this@SettingsActivity, R.string.app_is_laster,
                        android.widget.Toast.LENGTH_LONG).show()
                }
            })

        /**
         * On confirm, closes the dialog, shows a loading indicator and calls logout2, and
         * doOnTerminate hides the indicator on both success and error. On success it posts
         * LogoutEvent, which also reaches observeLogoutEvent here, shows a toast and finishes the
         * activity; errors go to ErrorHandler and leave the screen open.
         */
        fun showExitDialog() {
            dialogManager().dialogBuilder()
                .title("提示")
                .message("您是否确定退出账号？")
                .negativeButton("取消", null)
                .positiveButton("确定", { dialog, _ ->
                    run {
                        dialog.dismiss()
                        dialogManager().showLoading()
                        addDisposable(userManager.logout2()
                            .doOnTerminate { dialogManager().hideLoading() }
                            .subscribe({
                                EventBus.getDefault().post(LogoutEvent())
                                android.widget.Toast.makeText(hostActivity, "退出成功", android.widget.Toast.LENGTH_SHORT).show()
                                finish()
                            },
                                { throwable -> ErrorHandler.processThrowable(throwable) }))
                    }
                })
                .show()
        }
        val exitCommand = BindingCommand<Unit>(BindingAction { showExitDialog() })

        // Eight quick taps in a row open the lock page
        val hiddenTapCommand =
            BindingCommand<Unit>(BindingAction {
                // A tap 400 ms or more after the previous one resets the count to 0, so that tap
                // does not count itself, while a first tap (lastClickTime 0) always counts. From a
                // fresh start, eight taps under 400 ms apart give counts 1 to 8 and open the lock
                // page; after a pause the resetting tap gives 0, so nine taps are needed.
                if (this@SettingsActivity.lastClickTime != 0L &&
                    System.currentTimeMillis() - this@SettingsActivity.lastClickTime >= 400) {
                    this@SettingsActivity.clickCount = 0
                } else {
                    this@SettingsActivity.clickCount = this@SettingsActivity.clickCount + 1
                }
                this@SettingsActivity.lastClickTime = System.currentTimeMillis()
                if (this@SettingsActivity.clickCount >= 8) {
                    // Both are cleared so the next tap starts a new sequence that counts from 1.
                    this@SettingsActivity.lastClickTime = 0
                    this@SettingsActivity.clickCount = 0
                    Router.instance().build("/my/lock").navigate()
                }
            })
    }

    /**
     * Listens for LogoutEvent from any sender and clears loggedIn on the main thread so the layout
     * shows the logged-out state.
     */
    private fun observeLogoutEvent() {
        val observable =
            EventBus.getDefault().toObservable(LogoutEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
        addDisposable(observable.subscribe { binding.model?.loggedIn?.set(false) })
    }

    /**
     * Restores the saved user-experience choice, mirrors it into
     * ZMallApplication.userExperienceChecked, and on every toggle keeps the preference, that
     * global flag and Analytics in step.
     */
    private fun initExperienceCheck() {
        val enable = PreferenceUtils.getBoolean2(this, "is_user_experience_checked")
        ZMallApplication.userExperienceChecked = enable
        // Set before the listener is attached, so restoring the saved value neither writes it back
        // nor toggles Analytics.
        binding.notifySwitch.isChecked = enable
        binding.notifySwitch.setOnCheckedChangeListener { _, isChecked ->
            PreferenceUtils.putBoolean2(this, "is_user_experience_checked", isChecked)
            ZMallApplication.userExperienceChecked = isChecked
            if (isChecked) {
                Analytics.enable(this)
            } else {
                Analytics.disable(this)
            }
        }
    }
}
