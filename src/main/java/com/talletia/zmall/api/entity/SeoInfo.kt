/*
 * Holds three SEO text fields, each read under its own property name.
 */
package com.talletia.zmall.api.entity

data class SeoInfo(
    val seo_title: String,
    val seo_keywords: String,
    val seo_content: String
)
