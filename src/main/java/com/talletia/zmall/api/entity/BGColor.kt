/*
 * Holds four color strings, one each for banner, navbar, search bar and status bar.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class BGColor(val banner: String,
              val navbar: String,
              val searchbar: String,
              val statusbar: String) : Serializable{
}
