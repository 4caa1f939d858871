package bus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import event.CartCheckEvent;
import event.LoginSuccessEvent;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {
    @Test
    public void eventPostedUnderOneNameReachesListenerOfAnother() {
        List<Object> heard = new ArrayList<>();
        // MainActivity listens as the former RxBus.getInstance().ofType(..)
        EventBus.getInstance().ofType(CartCheckEvent.class).subscribe(heard::add);
        // ConnectionChangeReceiver posts as the former AppEventBus.getDefault().post(..)
        CartCheckEvent posted = new CartCheckEvent();
        EventBus.getDefault().post(posted);
        EventBus.instance().post(new LoginSuccessEvent());

        assertEquals(1, heard.size());
        assertEquals(posted, heard.get(0));
    }
}
