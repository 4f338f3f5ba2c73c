/*
 * Robolectric tests that drive the main activity's home and mall tabs and the screens they open
 * (search, nearby shops, messages and the web page). They assert on visible texts, on the intents
 * of started activities and, through BackendHelper, on what the server returns. Every action that
 * may send a request is followed by BackendHelper.await before any assertion reads the views, and
 * each test begins with BackendHelper.reset. The private helpers share one pattern: find a view by
 * id, click or read it, then check the result. tab must run before next(main, ...) because tab is
 * what assigns main.
 */
package com.ixvera.boshalilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.ui.AnchorShopActivity;
import com.ixvera.boshalilive.ui.CommodityDetailActivity;
import com.ixvera.boshalilive.ui.LoginActivity;
import com.ixvera.boshalilive.ui.MessageActivity;
import com.ixvera.boshalilive.ui.NearByShopActivity;
import com.ixvera.boshalilive.ui.NormalWebViewActivity;
import com.ixvera.boshalilive.ui.PlatformDiscountActivity;
import com.ixvera.boshalilive.ui.SettingActivity;
import com.ixvera.boshalilive.ui.live.LookLiveActivity;
import com.ixvera.boshalilive.ui.search.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The mall tab, search, nearby shops, system messages and the web page. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @Before
    public void setUp() {
        // Called before every test; the assertions below expect the seeded starting data, for
        // example four goods on the first mall page.
        BackendHelper.reset();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible; the
        // await after it comes before any caller reads the views the activity filled at start.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        BackendHelper.await();
        return activity;
    }

    /** The main activity on its mall tab; views are looked up in the tab's own view. */
    private MainActivity main;

    private View tab(int index) {
        // Starts a fresh MainActivity on each call and stores it in main. Index 1 selects the mall
        // radio button and any other index the home button, and the fragment at that same index is
        // returned, so fragment order must match the index, as it does for the 0 and 1 used here.
        main = start(MainActivity.class, null);
        click(main.findViewById(index == 1 ? R.id.rb_mall : R.id.rb_home));
        return main.getSupportFragmentManager().getFragments().get(index).getView();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static void click(View view) {
        view.performClick();
        BackendHelper.await();
    }

    /** The next activity started from a or, through ActivityUtils, from the application. */
    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Activities launched through the application context are recorded on the application's
        // shadow, not the activity's, so the second lookup catches them. If neither started one,
        // intent stays null and getComponent throws.
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View row(View root, int listId, int position) {
        // Only rows already laid out have a view holder; nothing scrolls here, so a position
        // beyond the laid-out rows gives null and the call throws.
        return ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(View root, int listId, int textId) {
        List<String> texts = new ArrayList<>();
        // Reads one text per adapter item, so every item must also be laid out for row to find it;
        // an empty adapter gives an empty list, which the no-result checks rely on.
        for (int i = 0; i < ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(root, listId, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static ViewPager pager(View root, int bannerId) {
        // Takes the Banner's first child as its ViewPager, so a later getChildAt on the result
        // gives a page view of that pager.
        return (ViewPager) ((Banner) root.findViewById(bannerId)).getChildAt(0);
    }

    private static String fetch(String url) throws Exception {
        // Issues a real GET with a new OkHttpClient and returns the body text; try-with-resources
        // closes the response even when string() fails.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void mallShowsBannersCategoriesAndPagesTheGoods() {
        View mall = tab(1);
        // The first load shows two top banners, four categories and a first page of four goods.
        assertEquals(2, pager(mall, R.id.banner).getAdapter().getCount());
        assertEquals(Arrays.asList("彩妆", "护肤", "女装", "男装"), texts(mall, R.id.rlv_center, R.id.tv_name));
        assertEquals(Arrays.asList("丝绒哑光口红", "水润唇釉", "补水保湿面霜", "温和洁面乳"), texts(mall, R.id.rlv_ad, R.id.tv_commodity_name));

        SmartRefreshLayout refresh = mall.findViewById(R.id.stf_layout);
        // Two load-mores grow the list from 4 to 10 goods, so the later pages hold the remaining
        // 6. A third autoLoadMore then returns false, meaning no further load starts.
        refresh.autoLoadMore();
        BackendHelper.await();
        refresh.autoLoadMore();
        BackendHelper.await();
        assertEquals(10, texts(mall, R.id.rlv_ad, R.id.tv_commodity_name).size());
        assertFalse(refresh.autoLoadMore());
        // Choosing the first category replaces the list with its 3 goods instead of appending to
        // the 10.
        click(row(mall, R.id.rlv_center, 0));
        assertEquals(3, texts(mall, R.id.rlv_ad, R.id.tv_commodity_name).size());

        // The advert banner's first page opens the discount screen.
        click(pager(mall, R.id.banner_advert).getChildAt(0));
        next(main, PlatformDiscountActivity.class);
        // no discount ads at the refresh: the banner keeps its images, and they still open the page
        BackendHelper.set("banners", "3", "typeid", "0");
        // After the refresh the list shows 4 goods again, although the first category (3 goods)
        // was selected before it.
        refresh.autoRefresh();
        BackendHelper.await();
        assertEquals(4, texts(mall, R.id.rlv_ad, R.id.tv_commodity_name).size());
        click(pager(mall, R.id.banner_advert).getChildAt(0));
        next(main, PlatformDiscountActivity.class);

        click(row(mall, R.id.rlv_ad, 1));
        // Row 1 is the second good; its id reaches the detail screen as a string extra.
        assertEquals("2", next(main, CommodityDetailActivity.class).getStringExtra("commodity_id"));
    }

    // The web page: a top banner with a link opens it, one without opens nothing
    @Test
    public void topBannerOpensItsPage() throws Exception {
        View mall = tab(1);
        // Page 1 carries no link, so nothing starts; page 0 carries one and opens the web screen
        // with its title shown.
        click(pager(mall, R.id.banner).getChildAt(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(pager(mall, R.id.banner).getChildAt(0));
        Intent intent = next(main, NormalWebViewActivity.class);
        assertTrue(intent.getBooleanExtra("isShowTitle", false));

        // Builds the web screen from the captured intent, as the system would, then reads its
        // title and the URL its WebView last loaded.
        NormalWebViewActivity page = start(NormalWebViewActivity.class, intent);
        assertEquals("平台活动", ((TextView) page.findViewById(R.id.center_title)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(NetUrlUtils.H5_URL + "30.html", url);
        // fetch requests that same URL over HTTP, so the page served there must carry the title
        // the screen shows.
        assertTrue(fetch(url).contains("<title>平台活动</title>"));
    }

    // The web page through BaseActivity.goToWeb
    @Test
    public void privacyArticleLoads() throws Exception {
        SettingActivity setting = start(SettingActivity.class, null);
        // The privacy entry uses the shared web screen, with its own title and the fixed privacy
        // URL.
        click(setting.findViewById(R.id.tv_private));
        NormalWebViewActivity page = start(NormalWebViewActivity.class, next(setting, NormalWebViewActivity.class));
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.center_title)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(NetUrlUtils.H5_URL_PRIVATE, url);
        assertTrue(fetch(url).contains("<h3>隐私政策</h3>"));
    }

    // The tabs above the list: the followed anchors' rooms, and back to the goods
    @Test
    public void liveTabListsTheRooms() {
        // Signed in, the mall shows the category tabs. Tab 1 lists one room and tab 0 brings back
        // the first page of 4 goods.
        BackendHelper.signIn("13800000001");
        View mall = tab(1);
        TabLayout tabs = mall.findViewById(R.id.tab_category);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        tabs.getTabAt(1).select();
        BackendHelper.await();
        assertEquals(Arrays.asList("夏日穿搭清仓"), texts(mall, R.id.rlv_ad, R.id.tv_live_title));
        // The click goes to the row's inner llyt_item view, which is the view that opens the live
        // room.
        click(row(mall, R.id.rlv_ad, 0).findViewById(R.id.llyt_item));
        next(main, LookLiveActivity.class);
        tabs.getTabAt(0).select();
        BackendHelper.await();
        assertEquals(4, texts(mall, R.id.rlv_ad, R.id.tv_commodity_name).size());
    }

    @Test
    public void categoryShowsOnlyItsGoods() {
        View mall = tab(1);
        click(row(mall, R.id.rlv_center, 0));
        // Only the first category's three goods appear, one of which was not on the unfiltered
        // first page.
        assertEquals(Arrays.asList("丝绒哑光口红", "水润唇釉", "润唇膏三支装"), texts(mall, R.id.rlv_ad, R.id.tv_commodity_name));
    }

    @Test
    public void keywordFindsTheGoodsThatHoldIt() {
        // Search opened from the home tab passes key_from 0.
        click(tab(0).findViewById(R.id.llyt_search));
        Intent intent = next(main, SearchActivity.class);
        assertEquals(0, intent.getIntExtra("key_from", -1));
        SearchActivity activity = start(SearchActivity.class, intent);
        View search = root(activity);
        ((EditText) search.findViewById(R.id.et_search)).setText("唇");
        // The keyword matches two goods by name, and the second row opens good 5's detail. A
        // keyword with no match empties the list and shows the empty view.
        click(search.findViewById(R.id.tv_search));
        assertEquals(Arrays.asList("水润唇釉", "润唇膏三支装"), texts(search, R.id.rlv_list, R.id.tv_commodity_name));
        assertEquals(View.GONE, search.findViewById(R.id.ly_view_no_data).getVisibility());
        click(row(search, R.id.rlv_list, 1));
        assertEquals("5", next(activity, CommodityDetailActivity.class).getStringExtra("commodity_id"));

        ((EditText) search.findViewById(R.id.et_search)).setText("手机");
        click(search.findViewById(R.id.tv_search));
        assertEquals(0, texts(search, R.id.rlv_list, R.id.tv_commodity_name).size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ly_view_no_data).getVisibility());
    }

    // Refresh and load-more page through the goods of the last keyword, not through all goods.
    @Test
    public void searchPagesKeepTheKeyword() {
        View search = root(start(SearchActivity.class, new Intent()));
        ((EditText) search.findViewById(R.id.et_search)).setText("裤");
        click(search.findViewById(R.id.tv_search));
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        // The box was cleared, yet the load-more and refresh below still return only the two
        // matching goods, so paging reuses the last searched keyword, not the box's current text.
        SmartRefreshLayout refresh = search.findViewById(R.id.stf_layout);
        refresh.autoLoadMore();
        BackendHelper.await();
        refresh.autoRefresh();
        BackendHelper.await();
        assertEquals(Arrays.asList("休闲工装裤", "高腰阔腿裤"), texts(search, R.id.rlv_list, R.id.tv_commodity_name));
    }

    @Test
    public void nearbyShopOpensItsPage() {
        // The shop icon sits on the mall tab; the second shop in the list opens the anchor shop
        // screen with anchor id 3.
        click(tab(1).findViewById(R.id.iv_shop));
        NearByShopActivity shops = start(NearByShopActivity.class, next(main, NearByShopActivity.class));
        assertEquals(Arrays.asList("小美美妆店", "阿强服饰"), texts(root(shops), R.id.rlv_list, R.id.tv_name));
        click(row(root(shops), R.id.rlv_list, 1));
        assertEquals("3", next(shops, AnchorShopActivity.class).getStringExtra("anchor_id"));
    }

    // A signed-in user sees the shops of the city in the profile; none there shows the empty view.
    @Test
    public void nearbyShopsAreInTheUsersCity() {
        // Each signIn comes before a new screen is built, so the second screen asks for the other
        // user's shops.
        BackendHelper.signIn("13800000002");
        View shops = root(start(NearByShopActivity.class, new Intent()));
        assertEquals(Arrays.asList("小美美妆店"), texts(shops, R.id.rlv_list, R.id.tv_name));
        BackendHelper.signIn("13800000001");
        shops = root(start(NearByShopActivity.class, new Intent()));
        assertEquals(0, texts(shops, R.id.rlv_list, R.id.tv_name).size());
        assertEquals(View.VISIBLE, shops.findViewById(R.id.ly_view_no_data).getVisibility());
    }

    // The user's and everyone's messages, not another user's; signed out, the login gate.
    @Test
    public void messagesFromTheHomeIcon() {
        // The same home view is reused after signIn; the second click is handled with the new
        // session, not the state the tab was built with.
        View home = tab(0);
        click(home.findViewById(R.id.iv_msg));
        next(main, LoginActivity.class);

        BackendHelper.signIn("13800000001");
        click(home.findViewById(R.id.iv_msg));
        View messages = root(start(MessageActivity.class, next(main, MessageActivity.class)));
        // Two titles in this order, and row 0's date shown to the minute.
        assertEquals(Arrays.asList("平台满100减20活动开始啦", "您的账号已完成实名认证"), texts(messages, R.id.rlv_list, R.id.tv_title));
        assertEquals("2024-05-02 10:00", texts(messages, R.id.rlv_list, R.id.tv_date).get(0));
    }

    // A token the server no longer knows: its message, and no list.
    @Test
    public void messagesRefusedWithoutAValidToken() {
        // Sets uid and token directly instead of through signIn, so the app sends a token the
        // server does not know; the server's refusal text becomes the toast and the list stays
        // empty.
        KaWaZhiBoApplication.mPreferenceProvider.setUId("1");
        KaWaZhiBoApplication.mPreferenceProvider.setToken("stale");
        View messages = root(start(MessageActivity.class, new Intent()));
        assertEquals("请先登录", BackendHelper.latestToast());
        assertEquals(View.VISIBLE, messages.findViewById(R.id.ly_view_no_data).getVisibility());
    }
}
