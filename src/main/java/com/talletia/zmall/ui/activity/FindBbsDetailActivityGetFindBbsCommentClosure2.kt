/*
 * Handles one page of comments for FindBbsDetailActivity. On page 1 it first maps the header
 * layout and inserts the view model's header into the merged list, then sets the total count.
 * Every page appends its comments as BbsCommentItem entries. Once noMore is set, the footer shows
 * either the empty text or the end text.
 */
package com.talletia.zmall.ui.activity

import com.talletia.zmall.R
import com.talletia.zmall.api.entity.FindBbsCommentInfo

internal class FindBbsDetailActivityGetFindBbsCommentClosure2(
    private val page: Int,
    private val activity: FindBbsDetailActivity
) : (FindBbsCommentInfo?) -> Unit {
    override fun invoke(p1: FindBbsCommentInfo?) {
        handleComments(p1)
    }

    private fun handleComments(commentInfo: FindBbsCommentInfo?) {
        if (page == 1) {
            activity.binding.viewModel?.itemTypes?.map(FindBbsDetailActivity.BbsHeader::class.java, 1, R.layout.item_find_bbs_comment_info)
            activity.binding.viewModel?.mergedItems?.insertItem(activity.binding.viewModel?.header)
        }
        // Parsed as (size ?: 0) > 0, so a null info or a null comment list counts as having no
        // comments.
        val hasComments = commentInfo?.comments?.size ?: 0 > 0
        if (hasComments) {
            if (page == 1) {
                activity.binding.viewModel?.header?.commentCount?.set(commentInfo!!.commentsTotal.toString())
            }
            activity.binding.viewModel?.header?.comments?.addAll(commentInfo!!.comments!!.map { x ->
                activity.BbsCommentItem(x)
            })

            // With pageSize 10, a page of 7 ends paging, while a full page of 10 does not. If the
            // next page then comes back empty, the footer shows the end text rather than the empty
            // text.
            activity.noMore = commentInfo!!.comments!!.size < activity.pageSize;
        } else {
            activity.noMore = true
        }

        if (activity.noMore) {
            // The empty text is shown only when the first page has no comments
            if (page == 1 && !hasComments) {
                activity.showFooterText(activity.getString(R.string.mall_detail_comment_empty_text))
            } else {
                activity.showFooterText(activity.getString(R.string.view_end))
            }
        }
    }
}
