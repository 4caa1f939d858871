package com.talletia.zmall.api.entity

/**
 * 空的占位实体
 */
class PlaceholderEntity
