package textbinding;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Text of TextViews, as androidx's TextViewBindingAdapter (one method per name the bindings use). */
public class TextBindingAdapter {
    public static void setText(TextView view, CharSequence text) { TextViewBindingAdapter.setText(view, text); }

    public static void bindText(TextView view, CharSequence text) { TextViewBindingAdapter.setText(view, text); }

    public static String getText(TextView view) { return TextViewBindingAdapter.getTextString(view); }

    public static void setTextWatcher(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
                                      TextViewBindingAdapter.OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
                                      InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }
}
