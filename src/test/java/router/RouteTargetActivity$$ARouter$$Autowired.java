package router;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** What arouter-compiler writes for RouteTargetActivity, like the app's *$$ARouter$$Autowired classes. */
public class RouteTargetActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        SerializationService json = ARouter.getInstance().navigation(SerializationService.class);
        RouteTargetActivity a = (RouteTargetActivity) target;
        a.title = a.getIntent().getStringExtra("title");
        a.count = a.getIntent().getIntExtra("count", a.count);
        a.item = json.parseObject(a.getIntent().getStringExtra("item"), RouterTest.Item.class);
    }
}
