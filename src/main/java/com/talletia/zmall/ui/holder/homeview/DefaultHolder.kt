package com.talletia.zmall.ui.holder.homeview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseViewHolder
import com.talletia.zmall.R

/** Empty row for an item the page does not show. */
class DefaultHolder(context: Context, group: ViewGroup) :
    BaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.home_view_item_default, group, false))
