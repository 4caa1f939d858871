/*
 * Wraps one page of reviews together with its paging data.
 */
package com.talletia.zmall.api.entity

data class AppraiseListInfo(
        val list: ArrayList<AppraiseItem>, //评价列表
        val pagers: AppraisePagers
)
