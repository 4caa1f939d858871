package com.talletia.zmall.ui.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可展开的文本（帖子正文）
 */
public class ExpandableTextView extends TextView {

  public ExpandableTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setEpContent(String content) {
    setText(content);
  }
}
