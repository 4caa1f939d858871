/*
 * Models one category node parsed from JSON, with child categories nested as further CategoryInfo
 * lists. Gson fills each property from the JSON key in its @SerializedName, or else from a key
 * with the property's own name.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Only the four parent fields are var, so they can be reassigned after parsing. Of the nested
 * lists, lv2 is public and lv3 is private, so outside code reaches children only through lv2.
 * is_leaf and child_count are Ints, not Booleans.
 */
data class CategoryInfo(@SerializedName("parent_cat_name") var parentCatName: String,
                        @SerializedName("parent_cat_adver") var parentCatAdver: String,
                        @SerializedName("parent_cat_adverlink") var parentCatAdverlink: String,
                        @SerializedName("cat_name") val catName: String,
                        val cat_adver:String,
                        val cat_adverlink: String,
                        private val cat_logo: String,
                        private val url: String,
                        private val cat_path: String,
                        private val level: String,
                        private val is_leaf: Int,
                        private val child_count: Int,
                        private val order_sort: Int,
                        private val platform: String,
                        private val cat_id: Int,
                        @SerializedName("adver_list") val adverList: ArrayList<AdverListInfo>,
                        private val parent_id: Int,
                        val lv2: ArrayList<CategoryInfo>,
                        private val lv3: ArrayList<CategoryInfo>)
