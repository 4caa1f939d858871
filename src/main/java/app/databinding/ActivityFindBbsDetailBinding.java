/*
 * Minimal abstract binding base with no view fields: it holds the bindable FindBbsDetailHandler in
 * presenter and passes the framework arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.FindBbsDetailActivity;

public abstract class ActivityFindBbsDetailBinding extends ViewDataBinding {
    @Bindable
    protected FindBbsDetailActivity.FindBbsDetailHandler presenter;

    protected ActivityFindBbsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
