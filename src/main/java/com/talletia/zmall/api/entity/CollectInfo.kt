/*
 * Holds shop and item collect counts, both private to the class.
 */
package com.talletia.zmall.api.entity

data class CollectInfo constructor(
        private var shopCollect: Int,
        private var itemCollect: Int
)
