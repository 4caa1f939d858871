package com.talletia.zmall.api.entity

data class HomeScratchCard (
        val scratchcard_id: Int
)
