package router;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;

/** A test-only screen opened by route, reading its extras through @Autowired the way the app's screens do. */
public class RouteTargetActivity extends Activity {
    @Autowired String title;
    @Autowired int count;
    @Autowired RouterTest.Item item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
    }
}
