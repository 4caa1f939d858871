package click;

import android.view.View;

import com.talletia.zmall.ui.wight.AmountView;

import command.BindingCommand;

/** Runs a view's command on click (one method per name the bindings use). */
public class ClickBindingAdapter {
    public static void onClickCommand(View view, BindingCommand<?> command) {
        view.setOnClickListener(command == null ? null : v -> command.execute());
    }

    public static void bindClick(View view, BindingCommand<?> command) { onClickCommand(view, command); }

    public static void bindClickCommand(View view, BindingCommand<?> command) { onClickCommand(view, command); }

    public static void setOnClick(View view, BindingCommand<?> command) { onClickCommand(view, command); }

    public static void setClickCommand(View view, BindingCommand<?> command) { onClickCommand(view, command); }

    public static void setOnClickCommand(View view, BindingCommand<?> command) { onClickCommand(view, command); }

    public static void onViewClickListener(View view, BindingCommand<?> command) { onClickCommand(view, command); }

    /** Runs the command with the new amount when the AmountView's buttons change it. */
    public static void onAmountChangedCommand(AmountView view, BindingCommand<Integer> command) {
        view.setOnAmountChangeListener(command == null ? null : (v, amount) -> command.execute(amount));
    }
}
