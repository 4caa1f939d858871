package router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    public static class Item { String name; Item(String name) { this.name = name; } }

    @Test
    public void routeStartsItsActivityWithTheExtras() {
        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        // the app's screens come from ARouter$$Group$$app; this test's screen is added the same way
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/test/target",
                RouteMeta.build(RouteType.ACTIVITY, RouteTargetActivity.class, "/test/target", "test", null, -1, Integer.MIN_VALUE)));

        Router.getInstance().build("/test/target").withString("title", "Hello").withValue("count", 3)
                .withObject("item", new Item("phone")).navigate();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RouteTargetActivity.class.getName(), started.getComponent().getClassName());
        RouteTargetActivity screen = Robolectric.buildActivity(RouteTargetActivity.class, started).create().get();
        assertEquals("Hello", screen.title);
        assertEquals(3, screen.count);
        assertEquals("phone", screen.item.name);
    }
}
