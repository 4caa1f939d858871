package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.FindBbsDetailActivity;
import com.talletia.zmall.ui.activity.MainActivity;
import com.talletia.zmall.ui.activity.ScreenShootActivity;
import com.talletia.zmall.ui.activity.ShareActivity;
import com.talletia.zmall.api.entity.ThirdPartyShareInfo;
import com.talletia.zmall.ui.fragment.home.FindFragment;
import com.talletia.zmall.ui.login.LoginActivity;

import org.junit.Before;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.FindFragmentBinding;
import config.AppConfig2;

/** The find tab's posts: each opens its page (content, pictures, comments page by page, likes, share), pictures open the viewer. */
@RunWith(RobolectricTestRunner.class)
public class FindPostTest {
    private Application app;
    private RecyclerView posts;

    @Before
    public void openTheFindTab() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        // the feed calls ARouter without a context: ARouter keeps the Application of the run's first init, so point it at this one
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        StartApp.settle(16);
        posts = ((FindFragment) main.getSupportFragmentManager().getFragments().get(2)).binding.recyclerView;
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    /** The shown view under root whose content description is text (the post's share and like icons). */
    private static View described(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /** Taps view as a finger does: its nearest clickable parent takes it. */
    private static void tap(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
    }

    @Test
    public void aPostOpensItsPageWithAllItsCommentsPageByPage() throws Exception {
        FindFragmentBinding first = DataBindingUtil.getBinding(posts.getChildAt(0));
        tap(StartApp.find(first.getRoot(), "Which earbuds do you use?"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FindBbsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(34, intent.getIntExtra("cid", 0));
        FindBbsDetailActivity page = Robolectric.buildActivity(FindBbsDetailActivity.class, intent).setup().get();
        StartApp.settle(4);
        assertEquals("Which earbuds do you use?", page.binding.titleView.getText().toString());
        assertEquals("2", page.binding.likeCount.getText().toString());

        // the first ten comments come with the page; scrolling to the list's end fetches the last two and the end note
        FindBbsDetailActivity.FindBbsDetailViewModel model = page.binding.getViewModel();
        assertEquals(10, model.getHeader().getComments().size());
        page.binding.commentList.scrollBy(0, 100000);
        StartApp.settle(4);
        page.binding.commentList.scrollBy(0, 100000);
        StartApp.settle(1);
        assertEquals("12", model.getHeader().getCommentCount().get());
        assertEquals(12, model.getHeader().getComments().size());
        assertEquals("Earbuds tip 12", model.getHeader().getComments().get(11).getContent().get());

        assertTrue(StartApp.texts(page.binding.commentList).toString(), StartApp.texts(page.binding.commentList).contains("That is all"));

        // a like counts once and a second tap takes it back; sharing asks a guest to log in first
        View like = described(page.getWindow().getDecorView(), "点赞");
        like.performClick();
        page.binding.executePendingBindings();
        assertEquals("3", page.binding.likeCount.getText().toString());
        like.performClick();
        page.binding.executePendingBindings();
        assertEquals("2", page.binding.likeCount.getText().toString());
        described(page.getWindow().getDecorView(), "分享").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCommentsReplyShowsWhoRepliedAboveWhatTheyWrote() throws Exception {
        layOut(posts);
        tap(StartApp.find(posts, "Night shots with the Axon 50"));
        FindBbsDetailActivity page = Robolectric.buildActivity(FindBbsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(4);
        java.util.List<String> texts = StartApp.texts(page.binding.commentList);
        assertTrue(texts.toString(), texts.indexOf("Li Lei") >= 0 && texts.indexOf("Li Lei") < texts.indexOf("Thanks, tripod and 2 s exposure."));
    }

    @Test
    public void aPostsPictureOpensTheViewerAtThatPicture() throws Exception {
        layOut(posts);
        FindFragmentBinding withPictures = DataBindingUtil.getBinding(posts.getChildAt(3));
        layOut(withPictures.recyclerImages);
        withPictures.recyclerImages.getChildAt(1).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ScreenShootActivity.class.getName(), intent.getComponent().getClassName());
        ScreenShootActivity viewer = Robolectric.buildActivity(ScreenShootActivity.class, intent).setup().get();
        assertEquals("2/2", viewer.binding.textView.getText().toString());
        assertTrue(viewer.getUrls().get(1).endsWith("/images/bbs31-2.png"));
    }

    @Test
    public void aPostsShareAsksAGuestToLogInAndHandsAUserThePostsLink() throws Exception {
        layOut(posts);
        FindFragmentBinding macro = DataBindingUtil.getBinding(posts.getChildAt(1));
        assertEquals(View.VISIBLE, macro.imageSingle.getVisibility());
        described(macro.getRoot(), "分享").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ((ZMallApplication) app).preferenceStore.put("token", "demo-token");
        described(macro.getRoot(), "分享").performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        ThirdPartyShareInfo shared = (ThirdPartyShareInfo) intent.getSerializableExtra("shareInfo");
        assertEquals("Macro of a leaf", shared.getTitle());
        assertEquals("https://www.mall.example/m/pages/find/detail?cid=33", shared.getH5href());
    }
}
