package com.talletia.zmall.api.entity

enum class SmsCodeType {
    login,
    forgot,
    signup,
    reset,
    verify
}
