package com.talletia.zmall.api.entity

enum class PlatformType {
    pc,
    app,
    mobile,
    iswap,
    isapp
}
