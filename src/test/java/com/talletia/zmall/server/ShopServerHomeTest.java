package com.talletia.zmall.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.api.entity.HomeBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Home banner bar and category tree from the stand-in, through the app's ProductApi. */
public class ShopServerHomeTest {
    @Test
    public void bannerBarAndCategoriesComeFromTheDataFile() throws Exception {
        ShopServer.start();
        ShopServer.reset();
        ProductApi products = ShopServerTest.api(ProductApi.class);
        List<HomeBar> bars = products.getHomeBanner("").blockingFirst();
        assertEquals(2, bars.size());
        assertEquals("Gaming", bars.get(1).getName());
        assertEquals("#FF4B50", bars.get(0).getBgcolor().getBanner());

        // Gson gives Observable<Any> the whole envelope: the payload is its "data"
        List<?> tree = (List<?>) ((Map<?, ?>) products.getCategoryList().blockingFirst()).get("data");
        Map<?, ?> phones = (Map<?, ?>) tree.get(0);
        assertEquals("Phones", phones.get("cat_name"));
        Map<?, ?> flagship = (Map<?, ?>) ((List<?>) phones.get("lv2")).get(0);
        assertEquals("Phones", flagship.get("parent_cat_name"));
        List<?> flagshipProducts = (List<?>) flagship.get("adver_list");
        assertEquals(2, flagshipProducts.size());
        assertEquals("Axon 50 Ultra", ((Map<?, ?>) flagshipProducts.get(0)).get("subtitle"));
        assertEquals(3, ((List<?>) phones.get("adver_list")).size());
    }

    @Test
    public void scratchCardPlaysAndCheckInAddPoints() throws Exception {
        ShopServer.start();
        ShopServer.reset();
        InformationApi info = ShopServerTest.api(InformationApi.class);
        assertEquals(3, info.getScratchCardDetail(1, "demo-token").blockingFirst().getUserInfo().getTimesLimit());
        var prize = info.getScratchCardPrize(1, "demo-token", "", 0L).blockingFirst().getPrizeInfo();
        assertEquals("20 points", prize.getName());
        Map<String, String> issue = new HashMap<>(Map.of("method", "promotion.scratchcard.prize.issue2", "accessToken", "demo-token",
                "scratchcard_id", "1", "scratchcard_result_id", "" + prize.getResultId()));
        assertEquals("success", info.issueScratchCardPrize(issue).blockingFirst().getStatus());
        assertEquals("fail", info.issueScratchCardPrize(issue).blockingFirst().getStatus());
        assertEquals(2, info.getScratchCardDetail(1, "demo-token").blockingFirst().getUserInfo().getTimesLimit());

        UserApi users = ShopServerTest.api(UserApi.class);
        users.checkIn("demo-token").blockingFirst();
        assertEquals(4, users.getUserInfo("demo-token").blockingFirst().getCheckinDays());
        assertEquals(385, users.getUserInfo("demo-token").blockingFirst().getPoint());
        assertThrows(Exception.class, () -> users.checkIn("demo-token").blockingFirst());
    }
}
