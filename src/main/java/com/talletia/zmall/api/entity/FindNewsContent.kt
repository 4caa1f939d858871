/*
 * Holds a title, a Long modified value, two Int ids, content and a logo string as an immutable
 * value. equals, hashCode and toString each cover all six properties in declaration order, so a
 * new property must be added to all three.
 */
package com.talletia.zmall.api.entity

class FindNewsContent(
    title: String,
    modified: Long,
    article_id: Int,
    node_id: Int,
    content: String,
    article_logo: String
) {
    val title: String
    val modified: Long
    /**
     * article_id, node_id and article_logo are private, so callers cannot read them. Two objects
     * that differ only in one of them still compare unequal.
     */
    private val article_id: Int
    private val node_id: Int
    val content: String
    private val article_logo: String

    init {
        this.title = title
        this.modified = modified
        this.article_id = article_id
        this.node_id = node_id
        this.content = content
        this.article_logo = article_logo
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FindNewsContent) return false
        val that: FindNewsContent = other

        if (this.title != that.title) return false
        if (this.modified != that.modified) return false
        if (this.article_id != that.article_id) return false
        if (this.node_id != that.node_id) return false
        if (this.content != that.content) return false
        if (this.article_logo != that.article_logo) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = title.hashCode()
        // modified is a Long, so its hash folds the upper and lower 32 bits together before being
        // combined.
        result = 31 * result + modified.hashCode()
        result = 31 * result + article_id
        result = 31 * result + node_id
        result = 31 * result + content.hashCode()
        result = 31 * result + article_logo.hashCode()
        return result
    }

    override fun toString(): String {
        return "FindNewsContent(title=$title, modified=$modified, article_id=$article_id, node_id=$node_id, content=$content, article_logo=$article_logo)"
    }
}
