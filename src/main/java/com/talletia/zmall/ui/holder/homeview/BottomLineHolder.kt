package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseViewHolder
import com.talletia.zmall.R

/** Divider line closing a card-style page. */
class BottomLineHolder(context: Context, group: ViewGroup) :
    BaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.home_view_item_bottom_line, group, false))
