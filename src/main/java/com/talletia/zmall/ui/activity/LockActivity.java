/*
 * Shows a lock-pattern screen and unlocks it when the drawn pattern matches a fixed digit
 * sequence. The view reports each finished pattern to the listener, which joins the cells' digits
 * in drawing order. A match routes to "/my/emode" and closes this screen; a miss shows the error
 * state and clears it shortly after.
 */
package com.talletia.zmall.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talletia.zmall.R;
import com.talletia.zmall.ui.wight.lockpattern.widget.LockPatternView;

import java.util.List;

import app.databinding.LockPatternBinding;

import base.BaseActivity;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/my/lock")
public class LockActivity extends BaseActivity {

    private LockPatternBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lock);
        binding.lockPatternView.setOnPatternListener(patternListener);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * This is a field initializer, so the listener already exists by the time onCreate hands it to
     * the view.
     */
    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
            if (null != pattern) {
                StringBuilder pwd = new StringBuilder();
                // Digits are joined in drawing order, so cells 1 to 6 drawn in sequence give
                // "123456", while the same cells drawn backwards give "654321" and fail.
                for (LockPatternView.PatternCell pc : pattern) {
                    pwd.append(pc.getDigit());
                }
                if ("123456".equals(pwd.toString())) {
                    binding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                    Toast.makeText(LockActivity.this, "验证通过", Toast.LENGTH_SHORT).show();
                    ARouter.getInstance().build("/my/emode").navigation();
                    finish();
                } else {
                    binding.lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                    // The error drawing stays visible for 600 ms before the view clears it for
                    // another try.
                    binding.lockPatternView.clearPatternDelayed(600L);
                }
            }
        }

        @Override
        public void onPatternCleared() {
            binding.lockPatternView.clearPattern();
        }
    };
}
