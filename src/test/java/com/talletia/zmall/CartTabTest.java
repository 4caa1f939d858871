package com.talletia.zmall;

import static com.talletia.zmall.StartApp.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.CheckoutDetailsActivity;
import com.talletia.zmall.ui.activity.MainActivity;
import com.talletia.zmall.ui.fragment.home.CartFragment;
import com.talletia.zmall.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.CartBinding;
import config.AppConfig2;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartTabTest {

    @Test
    public void theCartTabShowsTheUsersCartAndItsChecksAndDeletesChangeIt() throws Exception {
        Application app = StartApp.signedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        StartApp.settle(16);
        CartFragment cart = (CartFragment) main.getSupportFragmentManager().getFragments().get(3);

        // two shops (the phone's and the charger's), each listing its product, and the total of the checked lines (2 x 3999 + 149)
        RecyclerView shops = cart.binding.recommendList;
        assertEquals(2, shops.getAdapter().getItemCount());
        assertNotNull(find(shops, "Axon 50 Ultra"));
        assertEquals("¥8147.00", cart.binding.totalText.getText().toString());
        // the phone shop's running promotion shows on the phone's row
        CartBinding phone = (CartBinding) DataBindingUtil.getBinding(row(shops, "Axon 50 Ultra"));
        assertEquals("Axon phones", phone.promotionTag.getText().toString());
        assertEquals("Axon week", phone.promotionText.getText().toString());
        // and the phone's gift, a charger for each of the two phones
        assertTrue(StartApp.texts(row(shops, "Axon 50 Ultra")).containsAll(List.of("65W GaN", "x2")));

        // unchecking the phone through its check box: the server's line and the total follow
        ((CartBinding) DataBindingUtil.getBinding(row(shops, "Axon 50 Ultra"))).checkBox.performClick();
        StartApp.settle(4);
        assertEquals(0, lines().get(0).getAsJsonObject().get("is_checked").getAsInt());
        assertEquals("¥149.00", cart.binding.totalText.getText().toString());

        // in edit mode, selecting the phone and deleting it removes its line from the server and the list
        OrderDetailsTest.tap(cart.binding.getRoot(), "Edit");
        assertEquals("Done", cart.binding.titleText.getText().toString());
        assertEquals("Delete", cart.binding.checkoutButton.getText().toString());
        ((CartBinding) DataBindingUtil.getBinding(row(shops, "Axon 50 Ultra"))).checkBox.performClick();
        cart.binding.checkoutButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle(4);
        assertEquals(1, lines().size());
        assertEquals(201, lines().get(0).getAsJsonObject().get("item_id").getAsInt());
        assertEquals(1, shops.getAdapter().getItemCount());
        assertEquals(null, find(shops, "Axon 50 Ultra"));

        // leaving edit mode gives back the labels and the check-out action
        cart.binding.titleText.performClick();
        assertEquals("Edit", cart.binding.titleText.getText().toString());
        assertEquals("Check out", cart.binding.checkoutButton.getText().toString());
        while (shadowOf(app).getNextStartedActivity() != null) { }
        OrderDetailsTest.tap(cart.binding.getRoot(), "Check out");
        assertEquals(CheckoutDetailsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGuestsCartOffersTheLoginAndNoCheckout() throws Exception {
        MainActivity main = StartApp.guestMain();
        Application app = RuntimeEnvironment.getApplication();
        CartFragment cart = (CartFragment) main.getSupportFragmentManager().getFragments().get(3);
        assertNull(OrderDetailsTest.find(cart.binding.getRoot(), "Check out"));
        while (shadowOf(app).getNextStartedActivity() != null) { }
        OrderDetailsTest.tap(cart.binding.getRoot(), "Log in to see your cart");
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static JsonArray lines() {
        return ShopServer.db.getAsJsonObject("carts").getAsJsonArray("1");
    }

    /** The product row (item_cart_shop_product's root) that shows the text. */
    private static View row(View view, String text) {
        View found = find(view, text);
        while (found != null && DataBindingUtil.getBinding(found) == null) found = (View) found.getParent();
        return found;
    }

}
