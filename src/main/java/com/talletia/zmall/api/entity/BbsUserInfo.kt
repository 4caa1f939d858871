/*
 * Carries a user's level, nickname and profile image, all three as non-null properties.
 */
package com.talletia.zmall.api.entity

data class BbsUserInfo(
    var level: Int,
    var nickname: String,
    var profile_image: String
)
