/*
 * One page of reward records, with a count kept as a separate Int.
 */
package com.talletia.zmall.api.entity

data class RewardRecordPage(
    val list: List<RewardRecord>,
    val count: Int
)
