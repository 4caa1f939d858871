/*
 * Reports a direction on every scroll step while the finger is still moving, instead of waiting
 * for a fling. The signed step distance is passed on, with -1 as the velocity because scroll
 * events carry none. Each step stores the listener's answer in hasSwipe. Through the base onTouch,
 * a true answer keeps the rest of the gesture consumed, and each new step overwrites the value.
 */
package cn.com.talletia.android.common.gesture;

import android.content.Context;
import android.view.MotionEvent;

import cn.com.talletia.android.common.log.Log;

/**
 * 滚动滑动探测器，在滑动时就会反映回来
 */
public class SwipeScollDetector extends BaseSwipeDetector {

   private static final String TAG = SwipeScollDetector.class.getSimpleName();
   
   public SwipeScollDetector(Context context,
           BaseSwipeDetector.OnSwipeListener listener) {
      super(context, listener);
   }

   @Override
   public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
           float distanceY) {
      Log.d(TAG, "onScroll");
      
      // GestureDetector reports the previous position minus the current one, so a positive
      // distanceX means the finger moved left and a positive distanceY means it moved up.
      float x = distanceX;
      float y = distanceY;

      float absx = Math.abs(distanceX);
      float absy = Math.abs(distanceY);

      // Ties, including a step with no movement at all, count as horizontal. A step of 0 by 0 ends
      // up as onSwipeRight(0, -1).
      if (absy > absx) {

         if (y > 0) {
            // 手指向上滑
            hasSwipe = listener.onSwipeUp(distanceY, -1);
         } else {
            // 手指向下滑
            hasSwipe = listener.onSwipeDown(distanceY, -1);
         }
      } else {
         // Unlike the fling detector, the sign of the distance is kept, so a right swipe arrives
         // with a negative or zero distanceX.
         if (x > 0) {
            hasSwipe = listener.onSwipeLeft(distanceX, -1);
         } else {
            hasSwipe = listener.onSwipeRight(distanceX, -1);
         }
      }
      
      // Returning the listener's answer means an untaken step is reported as unhandled by this
      // callback.
      return hasSwipe;
   }
   
   
}
