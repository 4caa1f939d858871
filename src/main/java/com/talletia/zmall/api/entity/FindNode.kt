/*
 * Describes one node of a JSON node tree. Only its name, id and logo are public, which is all that
 * outside code can read.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

/**
 * children is typed Any, so Gson builds it from whatever JSON shape arrives, such as a list or a
 * map.
 */
data class FindNode(private  val order_sort: Int,
                    @SerializedName("node_name") val nodeName: String,
                    private  val modified: Long,
                    private  val node_path: String,
                    private  val children: Any,
                    private  val parent_id: Int,
                    @SerializedName("node_id") val nodeId: Int,
                    private  val ifpub: Int,
                    @SerializedName("node_logo") val nodeLogo: String,
                    private  val has_childern: Int,
                    private  val node_depth: Int)
