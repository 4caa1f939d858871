package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.talletia.zmall.api.entity.Address;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.AddressAddActivity;
import com.talletia.zmall.ui.activity.AddressListActivity;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import router.Router;

@RunWith(RobolectricTestRunner.class)
public class AddressManageTest {
    private Application app;

    @Before
    public void logIn() throws Exception {
        app = StartApp.signedIn();
    }

    private AddressListActivity open(boolean isSelect, int addrId) throws Exception {
        Router.instance().build("/address/list").withBoolean("isSelect", isSelect).withInt("addr_id", addrId).navigation();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        return list;
    }

    /** Taps the swipe menu's button of the list's row by the text it shows. */
    private static void menu(AddressListActivity list, int row, String label) {
        View button = StartApp.find(list.binding.listView.findViewHolderForAdapterPosition(row).itemView, label);
        while (!button.hasOnClickListeners()) button = (View) button.getParent();
        button.performClick();
    }

    /** The row's own view, which the list gives its click listener (the first clickable view outside the swipe menus). */
    static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && !(view instanceof SwipeMenuView) && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theSwipeMenuSetsTheDefaultEditsAndDeletesAnAddress() throws Exception {
        AddressListActivity list = open(false, 0);

        // "set as default" on Han Meimei's row: the server moves the default to it
        menu(list, 1, "设为默认");
        StartApp.settle(8);
        assertEquals(0, ShopServer.findBy("addresses", "addr_id", 1).get("def_addr").getAsInt());
        assertEquals(1, ShopServer.findBy("addresses", "addr_id", 2).get("def_addr").getAsInt());

        // "edit" on Li Lei's row opens the add screen filled with it; a new name is saved to the same address
        menu(list, 0, "编辑");
        Intent edit = shadowOf(app).getNextStartedActivity();
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, edit).setup().get();
        StartApp.settle(4);
        assertEquals("8 Keji Road", add.binding.inputAddress.getText().toString());
        add.binding.inputName.setText("Li Lei Jr");
        add.binding.inputAddress.setText("科技路8号");
        StartApp.find(add.binding.getRoot(), "Save").performClick();
        StartApp.settle(8);
        assertEquals("Li Lei Jr", ShopServer.findBy("addresses", "addr_id", 1).get("name").getAsString());
        assertEquals("Guangdong Shenzhen Nanshan 科技路8号", ShopServer.findBy("addresses", "addr_id", 1).get("addrdetail").getAsString());
        assertTrue(StartApp.texts(list.binding.listView).contains("Li Lei Jr"));

        // "delete" asks first; confirmed, the server drops it and the list shrinks
        menu(list, 0, "删除");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle(8);
        assertNull(ShopServer.findBy("addresses", "addr_id", 1));
        assertEquals(1, list.binding.listView.getAdapter().getItemCount());
    }

    @Test
    public void checkoutPicksAnAddressFromTheList() throws Exception {
        // checkout opens the list in select mode with its current address
        AddressListActivity list = open(true, 1);
        clickable(list.binding.listView.findViewHolderForAdapterPosition(1).itemView).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Address picked = (Address) shadowOf(list).getResultIntent().getSerializableExtra("address");
        assertEquals(2, picked.getAddrId());
        assertEquals("Han Meimei", picked.getName());
    }
}
