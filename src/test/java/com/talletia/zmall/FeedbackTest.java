package com.talletia.zmall;

import static com.talletia.zmall.StartApp.find;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.FeedbackCreateActivity;
import com.talletia.zmall.ui.activity.FeedbackListActivity;
import com.talletia.zmall.ui.activity.FeedbackViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import router.Router;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void theListShowsTheUsersFeedbackARowItsReplyAndANewOneIsStoredWithItsPicture() throws Exception {
        Application app = StartApp.signedIn();

        // settings' feedback entry: user 1's feedback (not user 2's) with its state
        Router.instance().build("/feedback/list").navigation();
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        List<String> rows = StartApp.texts(list.binding.recyclerView);
        assertTrue(rows.contains("The charger arrived late"));
        assertTrue(rows.contains("Replied"));
        assertTrue(!rows.contains("More colours please"));

        // a row opens the feedback with the shop's reply
        tap(list.binding.recyclerView, "The charger arrived late");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(1, view.getIntExtra("fid", 0));
        FeedbackViewActivity details = Robolectric.buildActivity(FeedbackViewActivity.class, view).setup().get();
        StartApp.settle(8);
        assertEquals("Order: 9001", details.binding.orderNumber.getText().toString());
        assertEquals("The charger arrived late", details.binding.content.getText().toString());
        assertEquals(View.VISIBLE, details.binding.replyLayout.getVisibility());
        assertEquals("Sorry, we have spoken to the courier", details.binding.replyContent.getText().toString());

        // "new": text, a picture from the gallery (uploaded at once), a phone number, submit
        described(list.binding.getRoot(), "New feedback").performClick();
        FeedbackCreateActivity create = Robolectric.buildActivity(FeedbackCreateActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        create.binding.imageView.performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = File.createTempFile("feedback", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        StartApp.settle(8);
        assertEquals("/images/upload-1.jpg", create.getPictureUrl());
        create.binding.inputField.setText("Please add gift wrapping");
        create.binding.secondInputField.setText("13800000001");
        create.binding.actionButton.performClick();
        StartApp.settle(8);

        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        JsonObject stored = ShopServer.findBy("feedbacks", "fid", 3);
        assertEquals(1, stored.get("user_id").getAsInt());
        assertEquals("Please add gift wrapping", stored.get("suggestion").getAsString());
        try (InputStream in = new URL(ShopServer.url().replace("/index.php/", "") + stored.get("suggestion_pic").getAsString()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        // the list heard of it and shows it
        assertTrue(StartApp.texts(list.binding.recyclerView).contains("Please add gift wrapping"));
        // and it opens sent without an order
        tap(list.binding.recyclerView, "Please add gift wrapping");
        details = Robolectric.buildActivity(FeedbackViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        assertEquals("Order: ", details.binding.orderNumber.getText().toString());
    }

    private static void tap(View list, String text) {
        View row = find(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        clickable(row).performClick();
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The view whose content description is text (the list screen's "new feedback" button). */
    private static View described(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

}
