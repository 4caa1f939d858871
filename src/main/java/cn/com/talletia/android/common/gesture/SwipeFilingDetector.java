/*
 * Sorts a completed fling into one of four directions by comparing its start and end screen
 * positions. The listener receives the absolute distance along the dominant axis plus that axis's
 * velocity. Its return value becomes the touch result, because onTouch here returns the detector's
 * answer directly and ignores hasSwipe.
 */
package cn.com.talletia.android.common.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动探测器，告诉监听器用户是滑到哪里去了
 */
public class SwipeFilingDetector extends BaseSwipeDetector {

   public SwipeFilingDetector(Context context,
           BaseSwipeDetector.OnSwipeListener listener) {
      super(context, listener);
   }

   @Override
   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
           float velocityY) {

      // Start minus end, so a positive value means the finger moved left. For example, going from
      // 300 to 100 gives x = 200, which is a left swipe.
      float x = e1.getRawX() - e2.getRawX();
      float y = e1.getRawY() - e2.getRawY();

      float absx = Math.abs(x);
      float absy = Math.abs(y);

      // The vertical axis wins only when it is strictly larger; ties count as horizontal.
      if (absy > absx) {

         // A positive y means the finger ended higher on screen than it started.
         if (y > 0) {
            return listener.onSwipeUp(absy, velocityY);
         } else {
            return listener.onSwipeDown(absy, velocityY);
         }
      } else {
         // Zero horizontal movement falls to the else branch and is reported as a right swipe.
         if (x > 0) {
            return listener.onSwipeLeft(absx, velocityX);
         } else {
            return listener.onSwipeRight(absx, velocityX);
         }
      }
   }
   
   /**
    * Bypasses the base class's hasSwipe check, so an event counts as handled only if the detector
    * says so.
    */
   @Override
   public boolean onTouch(View v, MotionEvent event) {
      return this.gDetector.onTouchEvent(event);
   }
}
