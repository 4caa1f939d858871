package edittext;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/** Shows or hides the text of a password field, keeping the cursor at the end. */
public class BooleanBindingAdapter {
    public static void setPasswordVisible(EditText view, boolean visible) {
        view.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        view.setSelection(view.getText().length());
    }

    public static void setBoolean(EditText view, boolean visible) { setPasswordVisible(view, visible); }
}
