/*
 * Wraps the home notice list, which may be null when absent.
 */
package com.talletia.zmall.api.entity

data class HomeNotice constructor(
        var list: List<HomeNoticeItem>?
)
