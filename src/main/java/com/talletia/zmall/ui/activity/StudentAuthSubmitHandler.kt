/*
 * Success callback for the student authentication submit. It switches the panel to the
 * authentication-info view and loads the front and back pictures from URLs held in
 * AtomicReferences. It also makes each loaded picture open ScreenShootActivity. Both click
 * listeners share one URL list built front first, and each passes its own fixed index to show.
 * Every view reference must be set before this runs, or !! throws.
 */
package com.talletia.zmall.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talletia.zmall.R
import com.talletia.zmall.api.entity.CommonResult
import com.talletia.zmall.ui.wight.GridViewForScrollView
import image.ImageLoader
import java.util.concurrent.atomic.AtomicReference

internal class StudentAuthSubmitHandler(
  private val authLayout: AtomicReference<LinearLayout?>,
  private val picGrid: AtomicReference<GridViewForScrollView?>,
  private val tipView: AtomicReference<TextView?>,
  private val titleView: AtomicReference<TextView?>,
  private val activity: PromotionPageActivity,
  private val frontPicUrl: AtomicReference<String?>,
  private val studentOcrFront: AtomicReference<ImageView?>,
  private val backPicUrl: AtomicReference<String?>,
  private val studentOcrBack: AtomicReference<ImageView?>
) : (CommonResult?) -> Unit {
  /**
   * Opens ScreenShootActivity at index 0 with the shared URL list.
   */
  private fun previewFrontPicture(picList: ArrayList<String>, view: View) {
    ScreenShootActivity.show(activity, 0, picList)
  }

  /**
   * Opens ScreenShootActivity at index 1 with the shared URL list.
   */
  private fun previewBackPicture(picList: ArrayList<String>, view: View) {
    ScreenShootActivity.show(activity, 1, picList)
  }

  override fun invoke(commonResult: CommonResult?) {
    handleStudentAuthResult(commonResult)
  }

  fun handleStudentAuthResult(result: CommonResult?) {
    println("------doStudentAuthSubmit result: ")
    println(result)

    // The result itself is only logged; the layout switches the same way for a null result.
    authLayout.get()!!.visibility = View.VISIBLE
    picGrid.get()!!.visibility = View.GONE
    tipView.get()!!.visibility = View.GONE
    titleView.get()!!.text = activity.getString(R.string.txt_authentication_info)

    // This list holds only the non-empty URLs, in order, e.g. [front, back] or just [back].
    val picUrlViewed: ArrayList<String> = ArrayList()

    if (!frontPicUrl.get().isNullOrEmpty()) {
      ImageLoader.with(activity)
        .load(frontPicUrl.get())
        .into(studentOcrFront.get()!!)

      picUrlViewed.add(frontPicUrl.get()!!)
    }

    // The back image view is shown only when a back URL exists, while the front view's visibility
    // is left as it was.
    if (!backPicUrl.get().isNullOrEmpty()) {
      studentOcrBack.get()!!.visibility = View.VISIBLE

      ImageLoader.with(activity)
        .load(backPicUrl.get())
        .into(studentOcrBack.get()!!)

      picUrlViewed.add(backPicUrl.get()!!)
    } else {
      studentOcrBack.get()!!.visibility = View.GONE
    }

    //点击图片查看
    if (!frontPicUrl.get().isNullOrEmpty()) {

      studentOcrFront.get()!!.setOnClickListener { view: View -> previewFrontPicture(picUrlViewed, view) }
    }

    if (!backPicUrl.get().isNullOrEmpty()) {

      studentOcrBack.get()!!.setOnClickListener { view: View -> previewBackPicture(picUrlViewed, view) }
    }
  }
}
