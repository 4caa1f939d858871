/*
 * Pairs one Feedback entry with its Reply, which may be null.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class FeedBackItem(
    val feedback: Feedback,
    val reply: Reply?
) : Serializable
