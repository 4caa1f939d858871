/*
 * Declares a FlexboxLayoutManager subclass built with a null context and zero for direction and
 * wrap, with a protected constructor.
 */
package com.talletia.zmall.ui.holder.homeview

import com.google.android.flexbox.FlexboxLayoutManager

class HomeViewHolderTwoListManagerClosure
protected constructor() : FlexboxLayoutManager(null, 0, 0)
