package com.talletia.zmall.ui.wight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 意见反馈页的输入框（标题、内容、联系方式）
 */
public class MsgEditText extends AppCompatEditText {

  public MsgEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
