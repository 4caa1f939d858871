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

import com.google.gson.JsonArray;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.CartActivity;
import com.talletia.zmall.ui.activity.CheckoutDetailsActivity;
import com.talletia.zmall.ui.fragment.home.CartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.CartBinding;
import router.Router;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CartScreenTest {

    @Test
    public void theCartScreenChangesAmountsClearsInvalidItemsAndChecksOut() throws Exception {
        Application app = StartApp.signedIn();
        // a Red Magic 9 in the cart, which its shop no longer sells
        lines().add(ShopServer.object("cart_id", 3, "item_id", 111, "quantity", 1, "is_checked", 1));
        ShopServer.db.getAsJsonArray("cart_shops").get(1).getAsJsonObject().add("items", new JsonArray());

        // the product page's cart button opens /detail/cart
        Router.instance().build("/detail/cart").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), intent.getComponent().getClassName());
        CartActivity page = Robolectric.buildActivity(CartActivity.class, intent).setup().get();
        StartApp.settle(8);
        CartFragment cart = (CartFragment) page.getSupportFragmentManager().getFragments().get(0);
        View list = cart.binding.recommendList;

        // one more phone through its amount buttons: the server's line and the total follow
        ((CartBinding) DataBindingUtil.getBinding(row(list, "Axon 50 Ultra"))).amountView.findViewById(R.id.bt_right).performClick();
        StartApp.settle(4);
        assertEquals(3, lines().get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals("¥12146.00", cart.binding.totalText.getText().toString());

        // the invalid item is listed apart, and clearing the invalid items removes its line
        assertNotNull(find(list, "Red Magic 9"));
        find(list, "Clear invalid items").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle(4);
        assertEquals(2, lines().size());
        assertNull(find(list, "Red Magic 9"));

        // check out: the checkout of the cart's checked lines; the bottom bar closes the screen
        OrderDetailsTest.tap(cart.binding.getRoot(), "Check out");
        Intent checkout = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckoutDetailsActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("cart", checkout.getStringExtra("mode"));
        cart.binding.bottomLayout.performClick();
        assertTrue(page.isFinishing());
    }

    private static JsonArray lines() {
        return ShopServer.db.getAsJsonObject("carts").getAsJsonArray("1");
    }

    /** The row (a bound layout's root) that shows the text. */
    private static View row(View view, String text) {
        View found = find(view, text);
        assertNotNull(found);
        while (DataBindingUtil.getBinding(found) == null) found = (View) found.getParent();
        return found;
    }

}
