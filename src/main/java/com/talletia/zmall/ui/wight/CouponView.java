/*
 * Draws rows of white circles along chosen edges of a layout, centred on the edge so each shows as
 * a half-circle notch. onSizeChanged works out how many circles fit on each side and the leftover
 * length. onDraw spaces the circles evenly from those stored values, so the view size must be
 * known before drawing. Which edges get circles, the gap and the radius come from XML attributes.
 */
package com.talletia.zmall.ui.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.talletia.zmall.R;

/**
 * 锯齿View
 */
public class CouponView extends LinearLayout {

  private Paint paint;
  // 圆圈间距与半径
  private float padding = 16, radius = 20;
  // 是否显示左右圆圈
  private boolean leftNotches = true, rightNotches = true,
      //是否显示上下圆圈
      topNotches = false, bottomNotches = false;
  // 视图宽高，以及垂直、水平方向排不下圆圈的剩余长度
  private float viewWidth, viewHeight, verticalOffset, horizontalOffset;
  // 垂直数量，水平数量
  private int verticalNotchCount, horizontalNotchCount;

  public CouponView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setDither(true);
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.FILL);

    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CouponView);
    leftNotches = typedArray.getBoolean(R.styleable.CouponView_leftNotches, true);
    rightNotches = typedArray.getBoolean(R.styleable.CouponView_rightNotches, true);
    topNotches = typedArray.getBoolean(R.styleable.CouponView_topNotches, false);
    bottomNotches = typedArray.getBoolean(R.styleable.CouponView_bottomNotches, false);
    // Read with getFloat, so padding and radius are plain pixel numbers, not dimension resources.
    padding = typedArray.getFloat(R.styleable.CouponView_padding, 16);
    radius = typedArray.getFloat(R.styleable.CouponView_radius, 20);
    typedArray.recycle();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    viewWidth = w;
    // Each circle with its gap takes padding + 2*radius; for h = 200 with the defaults that is 56,
    // and the 184 after the first gap holds 3 circles with 16 left over. The leftover is computed
    // only while the stored offset is still 0.
    if (verticalOffset == 0) {
      verticalOffset = ((int) (h - padding) % (padding + 2 * radius));
    }
    verticalNotchCount = (int) ((h - padding) / (padding + 2 * radius));
    viewHeight = h;
    if (horizontalOffset == 0) {
      horizontalOffset = ((int) (w - padding) % (padding + 2 * radius));
    }
    horizontalNotchCount = (int) ((w - padding) / (padding + 2 * radius));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (leftNotches || rightNotches) {
      for (int i = 0; i < verticalNotchCount; i++) {
        // Half the leftover shifts the row to centre it: in the example above, y is 44, 100 and
        // 156, leaving 24 pixels at each end.
        float y = padding + radius + verticalOffset / 2 + (padding + radius * 2) * i;
        if (leftNotches) {
          // Centres sit on x = 0 and x = viewWidth, so only the inner half of each circle lands
          // inside the view.
          canvas.drawCircle(0, y, radius, paint);
        }
        if (rightNotches) {
          canvas.drawCircle(viewWidth, y, radius, paint);
        }
      }
    }

    if (topNotches || bottomNotches) {
      for (int i = 0; i < horizontalNotchCount; i++) {
        float x = padding + radius + horizontalOffset / 2 + (padding + radius * 2) * i;
        if (topNotches) {
          canvas.drawCircle(x, 0, radius, paint);
        }
        if (bottomNotches) {
          canvas.drawCircle(x, viewHeight, radius, paint);
        }
      }
    }

  }
}
