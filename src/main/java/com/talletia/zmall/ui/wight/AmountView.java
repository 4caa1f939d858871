/*
 * A quantity picker for purchases: a minus button, an editable number box and a plus button, built
 * from an inflated layout and styled from XML attributes. The buttons step the shared count
 * tvAmount and write it into the box. Each text change is parsed back into tvAmount and capped at
 * the smaller of the per-order limit and the stock. The limits must be set before the amount,
 * because writing the amount runs that cap. Only button clicks notify the registered listener;
 * typed edits do not.
 */
package com.talletia.zmall.ui.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talletia.zmall.R;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

  /** 左按钮，用来减少购买数量 */
  private Button leftButton;

  /** 中间的输入框，用来显示购买数量 */
  private EditText amountEdit;

  /** 右按钮，用来增加购买数量 */
  private Button rightButton;

  /** 用于记录商品的购买数量 */
  private int tvAmount = 1;

  /** 商品库存 */
  private int maxStore = 1;

  /** 单次限购 */
  private int maxLimit = 1;

  /** 商品数量改变的监听 */
  private OnAmountChangeListener amountChangeListener;

  private Context context;

  /**
   * Upper bound for the count, the smaller of limit and stock; with limit 5 and stock 3 it returns
   * 3. A limit of 0 has already been turned into Integer.MAX_VALUE, so in that case stock alone
   * decides.
   */
  private int getAvailableNum() {
    return maxLimit > maxStore ? maxStore : maxLimit;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // A blank box is allowed while typing and leaves tvAmount at its last value.
    if (s.toString().isEmpty()) {
      return;
    }

    try {
      tvAmount = Integer.valueOf(s.toString());
    } catch (NumberFormatException e) {
      amountEdit.setText(getAvailableNum() + "");
      return;
    }
    // The cap also goes through setText, so the final tvAmount comes from a second pass: typing 9
    // with a bound of 3 stores 9, rewrites the box to 3, and the re-entered call stores 3.
    if (tvAmount > getAvailableNum()) {
      amountEdit.setText(getAvailableNum() + "");
    }
  }

  public interface OnAmountChangeListener {
    /**
     * 购买的数量发生改变时会执行这个方法
     * amount 当前购买的数量
     */
    void onAmountChanged(View view, int amount);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  public AmountView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    LayoutInflater.from(context).inflate(R.layout.item_goods_amount, this);
    amountEdit = (EditText) findViewById(R.id.tv_goods_amount);
    leftButton = (Button) findViewById(R.id.bt_left);
    rightButton = (Button) findViewById(R.id.bt_right);
    leftButton.setOnClickListener(this);
    rightButton.setOnClickListener(this);
    amountEdit.addTextChangedListener(this);
    //自定义属性
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
    // -2 is the WRAP_CONTENT value, so buttons wrap their text unless btnSize is given; the 80
    // default for the box width is taken as raw pixels.
    int buttonSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnSize, -2);
    int tvSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
    // A text size of 0 means the attribute is absent, and the sizes from the inflated layout are
    // kept.
    int tvTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
    int buttonTextSize =
        typedArray.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
    int maxLimit = typedArray.getInt(R.styleable.AmountView_maxLimit, 1);
    int maxStore = typedArray.getInt(R.styleable.AmountView_maxStore, 1);
    int amount = typedArray.getInt(R.styleable.AmountView_tvAmount, 1);
    boolean btnLeft = typedArray.getBoolean(R.styleable.AmountView_btnLeft, true);
    boolean btnRight = typedArray.getBoolean(R.styleable.AmountView_btnRight, true);
    typedArray.recycle();

    LayoutParams params = new LayoutParams(buttonSize, ViewGroup.LayoutParams.MATCH_PARENT);
    leftButton.setLayoutParams(params);
    rightButton.setLayoutParams(params);

    if (buttonTextSize != 0) {
      leftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
      rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
    }

    amountEdit.setLayoutParams(
        new LayoutParams(tvSize, ViewGroup.LayoutParams.MATCH_PARENT));
    if (tvTextSize != 0) {
      amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
    }

    // Order matters: the text watcher is already registered, so setTvAmount caps against the
    // limits, which must already be in place; an XML amount of 5 with stock 3 ends as 3.
    setMaxLimit(maxLimit);
    setMaxStore(maxStore);
    setTvAmount(amount);
    setLeftButtonEnable(btnLeft);
    setRightButtonEnable(btnRight);
  }

  @Override
  public void onClick(View view) {
    int viewId = view.getId();
    if (viewId == R.id.bt_left) {
      // Minus stops at 1 and plus at the upper bound. At the bound the toast names whichever cap
      // is hit: with limit 5, stock 3 and count 3, the count is below the limit, so the stock
      // message with 3 is shown.
      if (this.tvAmount > 1) {
        --this.tvAmount;
        amountEdit.setText(tvAmount + "");
      }
    } else if (viewId == R.id.bt_right) {
      if (this.tvAmount < getAvailableNum()) {
        ++this.tvAmount;
        amountEdit.setText(tvAmount + "");
      } else {
        if (this.tvAmount >= this.maxLimit) {
          Toast.makeText(getContext(),
              String.format(context.getResources().getString(R.string.store_max_limit),
                  this.maxLimit), Toast.LENGTH_LONG).show();
        } else {
          Toast.makeText(getContext(),
              String
                  .format(context.getResources().getString(R.string.store_limit), this.maxStore),
              Toast.LENGTH_LONG).show();
        }
      }
    }

    amountEdit.clearFocus();
    // The listener gets the count after every click, even when the count did not change at a
    // bound.
    if (amountChangeListener != null) {
      amountChangeListener.onAmountChanged(this, tvAmount);
    }
  }

  /**
   * 对外公开方法---------------------------------------------------------------------
   */

  /**
   * 设置数量输入框是否可用
   */
  public void setAmountEnable(boolean enable) {
    amountEdit.setEnabled(enable);
  }

  public void setLeftButtonEnable(boolean enable) {
    leftButton.setEnabled(enable);
  }

  /**
   * 设置最大限购
   */
  public void setMaxLimit(int limit) {
    // 0 means unlimited and is stored as Integer.MAX_VALUE so getAvailableNum falls back to stock.
    this.maxLimit = limit == 0 ? Integer.MAX_VALUE : limit;
  }

  /**
   * 设置最大库存
   */
  public void setMaxStore(int store) {
    this.maxStore = store;
  }

  /**
   * 设置购买数量改变时的监听
   */
  public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
    this.amountChangeListener = onAmountChangeListener;
  }

  public void setRightButtonEnable(boolean enable) {
    rightButton.setEnabled(enable);
  }

  /**
   * 设置商品购买的数量
   */
  public void setTvAmount(int amount) {
    // There is no range check here; the text watcher run by setText only lowers values above the
    // upper bound.
    this.tvAmount = amount;
    amountEdit.setText(tvAmount + "");
  }

  public int getTvAmount() {
    return tvAmount;
  }
}
