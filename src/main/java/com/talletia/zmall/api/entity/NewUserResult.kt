package com.talletia.zmall.api.entity

import java.io.Serializable

data class NewUserResult(
    var newUser: Int
) : Serializable
