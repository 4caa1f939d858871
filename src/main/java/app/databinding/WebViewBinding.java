/*
 * Abstract binding for a layout built around a BaseWebView. It keeps that view in webView, does
 * not store the leading View argument, and leaves setViewModel to a subclass; no model field or
 * getter is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.WebViewActivity;
import com.talletia.zmall.webview.BaseWebView;

public abstract class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final BaseWebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View view1, BaseWebView baseWebView) {
        super(_bindingComponent, _root, _localFieldCount);

        webView = baseWebView;
    }

    /**
     * Accepts null; where the handler is kept is decided by the subclass.
     */
    public abstract void setViewModel(@Nullable WebViewActivity.WebViewHandler viewModel);
}
