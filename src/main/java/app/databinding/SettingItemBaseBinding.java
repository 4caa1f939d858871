package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.SettingItemViewActivity;
import com.talletia.zmall.webview.BaseWebView;

/** The article page's binding (activity_setting_item_view): the web view that shows the article, with the page's presenter. */
public abstract class SettingItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final BaseWebView webView;

    protected SettingItemBaseBinding(Object component, View root, int localFieldCount, View header, BaseWebView webView) {
        super(component, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setPresenter(@Nullable SettingItemViewActivity.SettingItem presenter);
}
