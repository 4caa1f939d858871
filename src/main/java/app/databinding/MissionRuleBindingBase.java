package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.MissionRuleActivity;

public abstract class MissionRuleBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView content;

    protected MissionRuleBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View toolbar, TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    public abstract void setPresenter(@Nullable MissionRuleActivity.MissionRulePresenter presenter);
}
