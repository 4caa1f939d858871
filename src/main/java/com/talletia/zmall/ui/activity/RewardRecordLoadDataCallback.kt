/*
 * Turns one fetched RewardRecordPage into a PageResult for the requested page and hands it to the
 * view model's handleLoadedRecords.
 */
package com.talletia.zmall.ui.activity

import com.talletia.zmall.api.entity.PageResult
import com.talletia.zmall.api.entity.RewardRecord
import com.talletia.zmall.api.entity.RewardRecordPage

internal class RewardRecordLoadDataCallback(private val pageSize: Int,
                                   private val currPage: Int,
                                   private val viewModel: RewardRecordActivity.ViewModel) : (RewardRecordPage?) -> Unit {
  override fun invoke(rewardRecordPage: RewardRecordPage?) {
    // A null page, null list or empty list is reported as an empty result with zero count and zero
    // pages.
    if (rewardRecordPage?.list == null || rewardRecordPage.list?.isEmpty() == true) {
      val data = PageResult<RewardRecord>(0, pageSize, 0, currPage, ArrayList())
      viewModel.handleLoadedRecords(data, currPage)
    } else {
      // Total pages is count over pageSize rounded up: count 25, pageSize 10 gives 2, plus 1 for
      // remainder 5, so 3. A pageSize of 0 throws ArithmeticException.
      var totalPage = rewardRecordPage!!.count / pageSize
      if (rewardRecordPage.count % pageSize > 0) {
        totalPage += 1
      }
      val data = PageResult(rewardRecordPage.count, pageSize, totalPage, currPage, rewardRecordPage.list!!)
      viewModel.handleLoadedRecords(data, currPage)
    }
  }
}
