package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MissionCenterBinding
import app.redirect.RxSchedulers
import base.BaseActivity2
import bus.EventBus
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.di.manager.UserManager
import com.talletia.zmall.ui.adapter.HomePageAdapter
import com.talletia.zmall.ui.adapter.TaskListAdapter
import errors.ErrorHandler
import event.CheckInSuccessEvent
import event.LoginSuccessEvent
import event.TaskCheckedEvent
import event.TaskCompletedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import router.Router
import util.CartConverter
import javax.inject.Inject

/**
 * 任务中心: the user's points, the check-in card (with its calendar reminder), the tasks of task.list in a
 * [TaskListAdapter] and the page's footer widgets; it reloads when a task is done or claimed and after a check-in.
 */
@Route(path = "/mission/center")
class MissionCenterActivity : BaseActivity2() {

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var userApi: UserApi

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: MissionCenterBinding

    private lateinit var checkInAdapter: HomePageAdapter
    private lateinit var taskAdapter: TaskListAdapter
    private lateinit var footerAdapter: HomePageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mission_center)
        component().inject(this)
        binding.setViewModel(ViewModel())
        setTitleText(getString(R.string.mission_center_title))
        rightText.setText(R.string.mission_rule_title)
        rightText.visibility = android.view.View.VISIBLE
        rightText.setOnClickListener { Router.getInstance().build("/mission/rule").navigation() }
        checkInAdapter = HomePageAdapter(this, mutableListOf())
        taskAdapter = TaskListAdapter(this)
        footerAdapter = HomePageAdapter(this, mutableListOf())
        binding.missionList.layoutManager = LinearLayoutManager(this)
        binding.missionList.adapter = ConcatAdapter(checkInAdapter, taskAdapter, footerAdapter)
        for (type in listOf(TaskCompletedEvent::class.java, TaskCheckedEvent::class.java, CheckInSuccessEvent::class.java,
                LoginSuccessEvent::class.java)) {
            addDisposable(EventBus.getDefault().toObservable(type).observeOn(AndroidSchedulers.mainThread())
                .subscribe { loadData() })
        }
        if (memCacheInfo.isLogin()) {
            loadData()
        } else {
            Router.getInstance().build("/login/login").navigation()
        }
    }

    private fun loadData() {
        val token = memCacheInfo.getAccessToken()
        addDisposable(productApi.getTaskList("app", token)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ taskList ->
                checkInAdapter.setItems(mutableListOf(taskList.checkin_info))
                checkInAdapter.notifyDataSetChanged()
                taskAdapter.setTasks(taskList.tasks)
                taskAdapter.notifyDataSetChanged()
            }, { ErrorHandler.handle(it) }))
        addDisposable(userManager.updateUserInfo(token)
            .subscribe({ user ->
                binding.titleText.text = getString(R.string.mission_center_points, user.point)
            }, { ErrorHandler.handle(it) }))
        addDisposable(productApi.getTaskCenterFooter("app", token)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ page ->
                footerAdapter.setItems(CartConverter.convert(page.list as List<*>))
                footerAdapter.notifyDataSetChanged()
            }, { ErrorHandler.handle(it) }))
    }

    inner class ViewModel
}
