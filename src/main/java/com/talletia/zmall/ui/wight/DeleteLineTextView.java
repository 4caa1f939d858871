/*
 * Text view that always draws its text struck through.
 */
package com.talletia.zmall.ui.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带删除线的文本
 */
public class DeleteLineTextView extends TextView {

  public DeleteLineTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DeleteLineTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override protected void onDraw(Canvas canvas) {
    // setFlags replaces every paint flag with these two on each draw, so flags set on the paint
    // elsewhere are dropped.
    this.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    super.onDraw(canvas);
  }
}
