package com.talletia.zmall.api.entity

enum class VCodeType {
    signupZteSms,
    loginZteSms,
    forgotZteSms,
    zteLogin,
    nubiaSms,
    mobile
}
