package com.talletia.zmall.api.entity

data class FindNode(private  val order_sort: Int,
                    val node_name: String,
                    private  val modified: Long,
                    private  val node_path: String,
                    private  val children: Any,
                    private  val parent_id: Int,
                    val node_id: Int,
                    private  val ifpub: Int,
                    val node_logo: String,
                    private  val has_childern: Int,
                    private  val node_depth: Int)
