package com.talletia.zmall;

import static com.talletia.zmall.StartApp.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.AddressAddActivity;
import com.talletia.zmall.ui.activity.AddressListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import router.Router;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void theMyTabsAddressListShowsTheServersAddressesAndAnAddedOneIsStoredAndListed() throws Exception {
        Application app = StartApp.signedIn();

        // the my tab's address entry
        Router.instance().build("/address/list").withBoolean("isSelect", false).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), intent.getComponent().getClassName());
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        StartApp.settle(8);

        // user 1's two addresses (not user 2's)
        View rows = list.binding.listView;
        assertEquals(2, list.binding.listView.getAdapter().getItemCount());
        assertNotNull(find(rows, "Li Lei"));
        assertEquals(R.id.detail_text, find(rows, "Beijing Beijing Haidian 5 Zhongguancun Street").getId());

        // "add" opens the add screen; the user fills it, picks a region and saves
        find(list.getWindow().getDecorView(), "Add").performClick();
        Intent addIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(AddressAddActivity.class.getName(), addIntent.getComponent().getClassName());
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, addIntent).setup().get();
        StartApp.settle(4);
        add.binding.inputName.setText("Zhang San");
        add.binding.inputPhone.setText("13900000009");
        add.binding.inputDetail.setText("518000");
        add.binding.textLabel.performClick();
        pick(1); // Guangdong
        pick(1); // Shenzhen
        pick(0); // Futian
        assertEquals("Guangdong Shenzhen Futian", add.binding.textLabel.getText().toString());
        add.binding.inputAddress.setText("深南大道9号");
        find(add.binding.getRoot(), "Save").performClick();
        StartApp.settle(8);

        // the server stored it for user 1, the add screen closed and the list shows it
        JsonObject stored = ShopServer.findBy("addresses", "addr_id", 4);
        assertEquals(1, stored.get("user_id").getAsInt());
        assertEquals("Zhang San", stored.get("name").getAsString());
        assertEquals("440000,440300,440304", stored.get("region_id").getAsString());
        assertEquals("Guangdong/Shenzhen/Futian", stored.get("area").getAsString());
        assertEquals(true, add.isFinishing());
        assertEquals(3, list.binding.listView.getAdapter().getItemCount());
        assertNotNull(find(rows, "Zhang San"));
        assertNotNull(find(rows, "Guangdong Shenzhen Futian 深南大道9号"));
    }

    /** Taps a row of the region picker's current list. */
    private static void pick(int position) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(null, position, position);
    }

}
