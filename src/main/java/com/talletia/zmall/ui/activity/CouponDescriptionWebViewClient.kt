/*
 * Binds the coupon rule web view to the shared base client, tied to the coupon detail activity.
 */
package com.talletia.zmall.ui.activity

import web.BaseWebViewClient

internal class CouponDescriptionWebViewClient internal constructor(
    activity: PointsCouponDetailActivity
) : BaseWebViewClient(activity, false)
