package com.talletia.zmall.api.entity

import java.io.Serializable

data class CheckOutPresellInfo(val presell_id: Int,val participateInfo: PresellParticipateInfo):
    Serializable
