/*
 * Carries the brand and category filter options for a search. The two counts are private, so
 * callers size the lists from brand and cat.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable
import java.util.ArrayList

data class SearchFilterItems(var brand: ArrayList<BrandItem>,
                             var cat: ArrayList<CatItem>,
                             private var brand_count: Int,
                             private var cat_count: Int): Serializable
