/*
 * Touch listener that feeds a View's events through a GestureDetector whose callbacks are this
 * object's own methods, so subclasses detect swipes by overriding them. The hasSwipe flag is
 * shared state across one gesture. onDown clears it at each new touch, and a subclass sets it once
 * it recognizes a swipe. After that, onTouch reports every later event of the gesture as consumed.
 * Apart from onDown, the base callbacks only log and defer to SimpleOnGestureListener. Each
 * OnSwipeListener method's return value tells whether the event was taken.
 */
package cn.com.talletia.android.common.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.com.talletia.android.common.log.Log;

public abstract class BaseSwipeDetector extends GestureDetector.SimpleOnGestureListener implements
        View.OnTouchListener {

   private static final String TAG = BaseSwipeDetector.class.getSimpleName();
   
   /**
    * Reset per gesture in onDown; only subclasses set it to true.
    */
   protected boolean hasSwipe = false;
   /**
    * 手势识别
    */
   protected GestureDetector gDetector;
   
   /**
    * Not null-checked here; subclasses call it directly when a swipe is recognized.
    */
   protected OnSwipeListener listener;
   

   
   public BaseSwipeDetector(Context context, OnSwipeListener listener) {
      // Passing this as the listener is what routes detector callbacks into the overridden
      // methods. The GestureDetector constructor needs a thread with a Looper, normally the UI
      // thread.
      gDetector = new GestureDetector(context, this);
      this.listener = listener;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      
      // The detector runs first, so a swipe recognized by this very event is already reflected in
      // hasSwipe below.
      boolean flag = gDetector.onTouchEvent(event);
      // Once a swipe is recognized, the gesture stays consumed even for events the detector itself
      // does not handle.
      if (hasSwipe) {
         return true;
      }
      // 如果没有滑动，则当作一般触屏
      return flag;
   }

   @Override
   public boolean onDown(MotionEvent e) {
      Log.d(TAG, "onDown");
      // Each gesture starts with a down event, so this clears the previous gesture's swipe state.
      hasSwipe = false;
      // Returning true for the down event makes onTouch return true, which keeps the View
      // delivering the rest of the gesture here.
      return true;
   }

   @Override
   public void onShowPress(MotionEvent e) {
      Log.d(TAG, "onShowPress");
   }

   @Override
   public boolean onSingleTapUp(MotionEvent e) {
      Log.d(TAG, "onSingleTapUp");
      return super.onSingleTapUp(e);
   }

   @Override
   public boolean onDoubleTap(MotionEvent e) {
      Log.d(TAG, "onDoubleTap");
      return super.onDoubleTap(e);
   }

   @Override
   public boolean onDoubleTapEvent(MotionEvent e) {
      Log.d(TAG, "onDoubleTapEvent");
      return super.onDoubleTapEvent(e);
   }

   @Override
   public boolean onSingleTapConfirmed(MotionEvent e) {
      Log.d(TAG, "onSingleTapConfirmed");
      return super.onSingleTapConfirmed(e);
   }
   

   @Override
   public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
           float distanceY) {
      Log.d(TAG, "onScroll");
      return super.onScroll(e1, e2, distanceX, distanceY);
   }

   /**
    * 滑动事件发生
    */
   @Override
   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
           float velocityY) {
      Log.d(TAG, "onFling");
      return super.onFling(e1, e2, velocityX, velocityY);
   }

   @Override
   public void onLongPress(MotionEvent e) {
      Log.d(TAG, "onLongPress");
   }

   /**
    * 监听器
    */
   public interface OnSwipeListener {
      /**
       * 向左滑
       * 
       * @param distanceX 滑动横向偏移量
       * @param velocityX 滑动速度
       * @return true表示事件被截获
       */
      boolean onSwipeLeft(float distanceX, float velocityX);

      /**
       * 向右滑
       * 
       * @param distanceX 滑动横向偏移量
       * @param velocityX 滑动速度
       * @return true表示事件被截获
       */
      boolean onSwipeRight(float distanceX, float velocityX);

      /**
       * 向上滑
       * 
       * @param distanceY 滑动竖直偏移量
       * @param velocityY 滑动速度
       * @return true表示事件被截获
       */
      boolean onSwipeUp(float distanceY, float velocityY);

      /**
       * 向下滑
       * 
       * @param distanceY 滑动竖直偏移量
       * @param velocityY 滑动速度
       * @return true表示事件被截获
       */
      boolean onSwipeDown(float distanceY, float velocityY);
   }

}
