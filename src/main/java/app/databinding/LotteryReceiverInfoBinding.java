/*
 * Exposes the submit button, four edit texts and one text view of a receiver-information form as
 * final fields. It also keeps a bindable ReceiverInfoHandler for layout expressions. The
 * constructor receives many views and stores six of them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.MyLotteryReceiverInfoActivity;

public abstract class LotteryReceiverInfoBinding extends ViewDataBinding  {
    @Bindable
    protected MyLotteryReceiverInfoActivity.ReceiverInfoHandler receiverInfo;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final TextView textView;
    @NonNull
    public final EditText thirdEditText;
    @NonNull
    public final EditText fourthEditText;

    /**
     * Each edit-text field takes its name from its argument's position among the EditText
     * arguments, so editText becomes firstEditText and editText4 becomes fourthEditText. The
     * single textView field is taken from the fourth TextView argument, textView4.
     */
    protected LotteryReceiverInfoBinding(Object obj, View view, int i,
                                         View view2, AppCompatButton appCompatButton, TextView textView, EditText editText, TextView textView2,
                                         EditText editText2, TextView textView3, TextView textView4, TextView textView5, EditText editText3,
                                         View view3, TextView textView6, EditText editText4) {
        super(obj, view, i);
        this.submitButton = appCompatButton;
        this.firstEditText = editText;
        this.secondEditText = editText2;
        this.textView = textView4;
        this.thirdEditText = editText3;
        this.fourthEditText = editText4;
    }

    public abstract void setReceiverInfo(@Nullable MyLotteryReceiverInfoActivity.ReceiverInfoHandler receiverInfo);
}
