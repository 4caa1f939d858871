package widget.dialog.loading;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** The screens' loading indicator and dialog builder. */
public class LoadingController {
    private Context context;
    private ProgressDialog progress;

    public LoadingController() {
    }

    public LoadingController(Context context) {
        this.context = context;
    }

    public void attach(Context context) {
        if (context != this.context) {
            dismiss();
            progress = null;
        }
        this.context = context;
    }

    public void show() {
        show(null, null);
    }

    public void show(CharSequence message, DialogInterface.OnCancelListener onCancel) {
        if (progress == null) {
            progress = new ProgressDialog(context);
        }
        progress.setMessage(message);
        progress.setOnCancelListener(onCancel);
        progress.setCancelable(onCancel != null);
        progress.show();
    }

    public void showMessage(CharSequence message, DialogInterface.OnCancelListener onCancel) { show(message, onCancel); }
    public void showLoading() { show(); }

    public void dismiss() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    public void hide() { dismiss(); }
    public void hideLoading() { dismiss(); }

    public Builder dialogBuilder() {
        return new Builder(context);
    }

    public Builder builder() { return dialogBuilder(); }
    public Builder alertBuilder() { return dialogBuilder(); }
    public Builder createDialog() { return dialogBuilder(); }
    public Builder newDialogBuilder() { return dialogBuilder(); }

    /** AlertDialog.Builder under the names the screens call. */
    public static class Builder extends AlertDialog.Builder {
        private Boolean canceledOnTouchOutside;

        public Builder(Context context) {
            super(context);
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        @Override
        public AlertDialog create() {
            AlertDialog dialog = super.create();
            if (canceledOnTouchOutside != null) {
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }
            return dialog;
        }

        @Override
        public Builder setTitle(int titleId) { super.setTitle(titleId); return this; }
        @Override
        public Builder setTitle(CharSequence title) { super.setTitle(title); return this; }
        @Override
        public Builder setMessage(int messageId) { super.setMessage(messageId); return this; }
        @Override
        public Builder setMessage(CharSequence message) { super.setMessage(message); return this; }
        @Override
        public Builder setCancelable(boolean cancelable) { super.setCancelable(cancelable); return this; }

        @Override
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            super.setPositiveButton(textId, listener);
            return this;
        }

        @Override
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            super.setPositiveButton(text, listener);
            return this;
        }

        @Override
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(textId, listener);
            return this;
        }

        @Override
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(text, listener);
            return this;
        }

        public Builder setTitleRes(int titleId) { return setTitle(titleId); }
        public Builder setMessageRes(int messageId) { return setMessage(messageId); }
        public Builder title(int titleId) { return setTitle(titleId); }
        public Builder title(CharSequence title) { return setTitle(title); }
        public Builder message(int messageId) { return setMessage(messageId); }
        public Builder message(CharSequence message) { return setMessage(message); }
        public Builder messageText(CharSequence message) { return setMessage(message); }
        public Builder positiveButton(int textId, DialogInterface.OnClickListener l) { return setPositiveButton(textId, l); }
        public Builder positiveButton(CharSequence text, DialogInterface.OnClickListener l) { return setPositiveButton(text, l); }
        public Builder negativeButton(int textId, DialogInterface.OnClickListener l) { return setNegativeButton(textId, l); }
        public Builder negativeButton(CharSequence text, DialogInterface.OnClickListener l) { return setNegativeButton(text, l); }
    }
}
