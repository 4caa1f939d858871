package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.talletia.zmall.ui.activity.MyVoucherActivity;
import com.talletia.zmall.ui.fragment.VoucherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import router.Router;

@RunWith(RobolectricTestRunner.class)
public class MyVoucherTest {

    @Test
    public void myVouchersListsEachStateInItsTab() throws Exception {
        Application app = StartApp.signedIn();

        // the my tab's voucher entry opens /voucher/record
        Router.instance().build("/voucher/record").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MyVoucherActivity.class.getName(), intent.getComponent().getClassName());
        MyVoucherActivity page = Robolectric.buildActivity(MyVoucherActivity.class, intent).setup().get();
        StartApp.settle(8);

        // the usable tab holds the unused trade-in voucher, the used tab the accessory voucher, the expired tab nothing
        assertEquals(List.of("未使用", "已使用", "已过期"), List.of(page.binding.tabLayout.getTabAt(0).getText().toString(),
                page.binding.tabLayout.getTabAt(1).getText().toString(), page.binding.tabLayout.getTabAt(2).getText().toString()));
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            VoucherFragment tab = (VoucherFragment) f;
            List<String> rows = StartApp.texts(tab.binding.recyclerView);
            List<String> expected = tab.getModelType() == 1 ? List.of("Phone trade-in 200", "￥200", "满2000元可用")
                    : tab.getModelType() == 0 ? List.of("Accessory 20", "￥20", "满100元可用") : List.of();
            assertEquals(expected, rows);
        }
        assertEquals(3, page.getSupportFragmentManager().getFragments().size());
    }
}
