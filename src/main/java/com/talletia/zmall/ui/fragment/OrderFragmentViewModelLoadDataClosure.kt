/*
 * Turns an order record into a PageResult for the given page and hands it to the OrderFragment
 * view model's deliverPage.
 */
package com.talletia.zmall.ui.fragment

import com.talletia.zmall.api.entity.OrderItem
import com.talletia.zmall.api.entity.OrderRecord
import com.talletia.zmall.api.entity.PageResult

class OrderFragmentViewModelLoadDataClosure(
    private val pageSize: Int,
    private val page: Int,
    private val model: OrderFragment.ViewModel
) : (OrderRecord?) -> Unit {
    override fun invoke(orderRecord: OrderRecord?) {
        // A null record, a null list or an empty list each becomes an empty page with total and
        // totalPage 0.
        if (orderRecord == null || orderRecord.list == null || orderRecord.list.size <= 0) {
            val emptyPageResult: PageResult<OrderItem> = PageResult(
                0,
                pageSize,
                0,
                page,
                ArrayList()
            )
            model.deliverPage(emptyPageResult, page)
        } else {
            val total: Int = orderRecord.pagers.total
            // Round the page count up when the last page is partial
            var totalPage: Int = total / pageSize
            // With total 45 and pageSize 20, the division gives 2 and the remainder of 5 raises
            // totalPage to 3. A total of 40 stays at 2.
            if (total % pageSize > 0) {
                totalPage++
            }
            val pageResult = PageResult(total, pageSize, totalPage, page, orderRecord.list)
            model.deliverPage(pageResult, page)
        }
    }

}
