/*
 * Drives the app through Robolectric from its start against the server data held in `state`, then
 * checks what each station screen shows and sends: map markers and camera, the city picker, the
 * marker popup, the all-stations list, the detail screen and its piles, favourites, navigation,
 * search and the dialer. Private helpers find a station's marker by comparing its coordinates with
 * the station's row, open its popup and wait for that station's name, lay out list rows, and click
 * with an idle afterwards. Favourites are set up by posting straight to the server and read back
 * from `state.favourites`, so assertions compare the screens with what the server holds. The
 * closing rule tests cover location shutdown, the no-station toast and city ordering.
 */
package com.caldetix.nechargeassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import chargeserver.ServerState.Row;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.CityObject;
import com.caldetix.nechargeassist.object.CollectStationObject;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.ui.AllListActivity;
import com.caldetix.nechargeassist.ui.BNDemoGuideActivity;
import com.caldetix.nechargeassist.ui.ChargeStationDetailActivity;
import com.caldetix.nechargeassist.ui.CityStationActivity;
import com.caldetix.nechargeassist.ui.CollectStationActivity;
import com.caldetix.nechargeassist.ui.LoginActivity;
import com.caldetix.nechargeassist.ui.MainActivity;
import com.caldetix.nechargeassist.ui.SerchStationActivity;
import com.caldetix.nechargeassist.ui.adapters.CityComparatorAdapter;
import com.caldetix.nechargeassist.ui.adapters.MyCollectAdapter;
import com.caldetix.nechargeassist.utils.CityComparateor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Stations and the map from the app's start, and the rules they rest on. */
public class StationJobsTest extends AppTest {

    /**
     * Credentials passed to signIn by the favourite and navigation tests; j14 signs in with them
     * only after the popup has sent a signed-out user to LoginActivity.
     */
    private static final String PHONE = "13900000009";
    private static final String PWD = "pw123456";

    /**
     * Markers and map status in the assertions are read from the BaiduMap behind the MapView, not
     * from the view itself.
     */
    private static BaiduMap map(MainActivity main) {
        return ((MapView) main.findViewById(R.id.bmapView)).getMap();
    }

    /** The app from its start, once the first fix has put this many station markers on the map. */
    private MainActivity mapWithMarkers(int count) {
        MainActivity main = startApp();
        // The wait ends only on an exact count, so a map with more or fewer markers than expected
        // never satisfies it.
        waitFor(count + " markers", () -> map(main).getMarkers().size() == count);
        return main;
    }

    private Marker marker(MainActivity main, String stationId) {
        // Markers are matched by exact equality of both coordinates with the values parsed from
        // the station's row, so a marker placed at a rounded or shifted point is not found.
        Row s = state.station(stationId);
        for (Marker m : map(main).getMarkers()) {
            if (m.getPosition().latitude == Double.parseDouble(s.s("Latitude"))
                    && m.getPosition().longitude == Double.parseDouble(s.s("Longitude"))) {
                return m;
            }
        }
        // fail throws an AssertionError, so the return below is never reached; it only gives the
        // method a value on that path.
        fail("no marker for station " + stationId);
        return null;
    }

    private static PopupWindow latestPopup() {
        // Robolectric keeps the most recently shown PopupWindow on the application's shadow, and
        // it stays the latest after dismissal, which is why callers also check isShowing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the station's marker and waits for its summary in the popup; returns the popup's view. */
    private View popup(MainActivity main, String stationId) {
        // The click goes through the map's marker-click path, so the app's own marker listener
        // fills the popup.
        map(main).performMarkerClick(marker(main, stationId));
        String name = state.station(stationId).s("ChStationName");
        // Checking the name as well as isShowing keeps a second call, as in j11, from returning
        // the popup of the previous station before the new one is filled in.
        waitFor("the popup of " + name, () -> latestPopup() != null && latestPopup().isShowing()
                && name.equals(text(latestPopup().getContentView(), R.id.chstationNameTV)));
        return latestPopup().getContentView();
    }

    private static View row(ListView list, int i) {
        // A Robolectric ListView has no child views until populated; populateItems creates them so
        // getChildAt returns the i-th visible row, or null past the last.
        shadowOf(list).populateItems();
        return list.getChildAt(i);
    }

    private static void tap(View v) {
        // performClick runs the listener directly; idle then drains the main looper so work the
        // listener posted has run before the caller asserts.
        v.performClick();
        idle();
    }

    private static void favourite(UserInfoObject u, String stationId) throws Exception {
        // Stores a favourite through the same UserSaveCollection server method with a hand-built
        // JSON body, so a test can start with favourites saved without going through the screens.
        post(GlobalValue.ServerMethod + "UserSaveCollection",
                "{\"User_id\":\"" + u.getUser_id() + "\",\"ChStation_id\":\"" + stationId + "\"}");
    }

    /** The station ids the server holds as favourites. */
    private List<String> favourites() {
        // Ids come out in the server's stored order, which lets tests compare with an exact list
        // such as ["1"] or ["4"].
        List<String> ids = new ArrayList<String>();
        for (Row f : state.favourites) {
            ids.add(f.s("ChStation_id"));
        }
        return ids;
    }

    /**
     * Station 4 is given Fuzhou's province id 350100 so it comes back in the city's reply; waiting
     * for exactly three markers then also checks that the distant station was left off.
     */
    @Test
    public void j9_firstFixMarksTheCitysStationsWithin100Km() {
        // Fuzhou's reply also holds the Xiamen station (~200 km away): it gets no marker.
        state.station("4").set("Provinces_id", "350100");
        MainActivity main = mapWithMarkers(3);
        marker(main, "1");
        marker(main, "2");
        marker(main, "3");
        assertEquals("福州市", text(main, R.id.CityStationTV));
        MapStatus status = map(main).getMapStatus();
        // The camera centres on the middle of the stations' bounds: latitude (26.045 + 26.093) / 2
        // = 26.069 and longitude (119.280 + 119.305) / 2 = 119.2925.
        assertEquals((26.045 + 26.093) / 2, status.target.latitude, 1e-9);
        assertEquals((119.280 + 119.305) / 2, status.target.longitude, 1e-9);
        assertEquals(13.39, status.zoom, 0.01); // zoomed out from 15 to span them
    }

    @Test
    public void j10_pickedCityShowsItsStationsAlsoWithoutAFix() {
        // Clearing stub.location starts the app with no fix, so the map has nothing to show until
        // a city is picked.
        System.clearProperty("stub.location");
        MainActivity main = startApp();
        click(main, R.id.CityStationLL);
        CityStationActivity city = opened(main, CityStationActivity.class);
        RecyclerView list = (RecyclerView) city.findViewById(R.id.city_list);
        waitFor("the city list", () -> list.getAdapter() != null);
        CityComparatorAdapter cities = (CityComparatorAdapter) list.getAdapter();
        assertEquals(15, cities.getItemCount()); // header, 7 letters, 7 cities

        // The letter index has one child before A, hence the offset of one: X is child 1 + 23 =
        // 24.
        ViewGroup letters = (ViewGroup) city.findViewById(R.id.letter_view);
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // x is the adapter position of the X section header; the first city under it sits at x +
        // 1, which is where 厦门市 is expected.
        int x = cities.getScrollPosition("X");
        assertTrue(rows.findLastVisibleItemPosition() < x); // below the fold
        tap(letters.getChildAt(1 + 'X' - 'A'));
        assertTrue(rows.findLastVisibleItemPosition() > x);
        // findViewHolderForAdapterPosition only returns holders for laid-out rows, so this lookup
        // depends on the letter tap having scrolled Xiamen on screen.
        RecyclerView.ViewHolder xiamen = list.findViewHolderForAdapterPosition(x + 1);
        assertEquals("厦门市", text(xiamen.itemView, R.id.contact_name));

        RecyclerView found = (RecyclerView) city.findViewById(R.id.rvSearchList);
        // A search for 州 finds four of the seven cities and shows the search list; clearing the
        // text hides it again.
        type(city, R.id.edtSearchCity, "州");
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(4, found.getAdapter().getItemCount());
        type(city, R.id.edtSearchCity, "");
        assertEquals(View.GONE, found.getVisibility());

        // Picking Xiamen and returning the result to MainActivity makes the map load that city's
        // stations with no fix at all; only station 4 is there, near latitude 24.65.
        tap(xiamen.itemView);
        returnResult(city);
        waitFor("the Xiamen station", () -> map(main).getMarkers().size() == 1);
        marker(main, "4");
        assertEquals("厦门市", text(main, R.id.CityStationTV));
        assertEquals(24.65, map(main).getMapStatus().target.latitude, 0.01);
    }

    @Test
    public void j10_withoutCachedCitiesTheRetryViewReloadsThem() throws Exception {
        // Clearing both global caches leaves the picker with no cities, so it shows its empty view
        // and a toast instead of a list.
        GlobalValue.provinceObjectList = null;
        GlobalValue.cityMaps.clear();
        MainActivity main = startMain();
        click(main, R.id.CityStationLL);
        CityStationActivity city = opened(main, CityStationActivity.class);
        waitForToast("无法获取到城市列表");
        assertEquals(View.VISIBLE, city.findViewById(R.id.llCityEmpty).getVisibility());
        type(city, R.id.edtSearchCity, "州"); // nothing to search yet
        assertEquals(View.GONE, city.findViewById(R.id.rvSearchList).getVisibility());
        type(city, R.id.edtSearchCity, "");

        // A retry after a network failure, and one after the server refused the provinces, both load.
        String base = GlobalValue.ServerUrl;
        // Port 1 on the loopback address refuses the connection, giving the network-error path;
        // base plus none/ then reaches the server on a path that refuses the provinces.
        GlobalValue.ServerUrl = "http://127.0.0.1:1/";
        click(city, R.id.txvRetry);
        waitForToast(city.getString(R.string.network_error));
        GlobalValue.ServerUrl = base + "none/";
        click(city, R.id.txvRetry);
        waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("服务器连接错误!"));
        Thread.sleep(1500); // the waiting thread's next look at its flags: it has ended
        // No live thread may still have CityStationActivity on its stack, which shows the retry's
        // waiting thread ended after the refusal instead of polling on.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            assertFalse(Arrays.toString(stack).contains("CityStationActivity"));
        }
        // With the base URL restored a third retry loads everything: 15 rows as before, the empty
        // view gone, and three entries in cityMaps.
        GlobalValue.ServerUrl = base;
        click(city, R.id.txvRetry);
        RecyclerView list = (RecyclerView) city.findViewById(R.id.city_list);
        waitFor("the reloaded cities", () -> list.getAdapter() != null);
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals(View.GONE, city.findViewById(R.id.llCityEmpty).getVisibility());
        assertEquals(3, GlobalValue.cityMaps.size());

        // When the city requests fail, the list is still built from the cities kept before.
        GlobalValue.provinceObjectList = null;
        // Only the province list is cleared here; cityMaps keeps the three entries from the reload
        // above.
        click(main, R.id.CityStationLL);
        CityStationActivity again = opened(main, CityStationActivity.class);
        waitForToast("无法获取到城市列表");
        click(again, R.id.txvRetry);
        waitFor("the provinces", () -> GlobalValue.provinceObjectList != null);
        // Once the provinces are back the URL is broken, so city requests made from here fail; the
        // 15 rows below can then only come from cityMaps.
        GlobalValue.ServerUrl = "http://127.0.0.1:1/";
        RecyclerView kept = (RecyclerView) again.findViewById(R.id.city_list);
        waitFor("the kept cities", () -> kept.getAdapter() != null);
        assertEquals(15, kept.getAdapter().getItemCount());
    }

    @Test
    public void j11_markerShowsTheStationSummary() throws Exception {
        // The favourite is saved before the app starts, and the wait for the cached favourites
        // makes sure the popup is opened after they have arrived.
        favourite(signIn(PHONE, PWD), "2");
        MainActivity main = mapWithMarkers(3);
        waitFor("the cached favourites", () -> GlobalValue.collectStationObjects != null);

        View pop = popup(main, "2");
        // Distances run from the fix at 26.0745, 119.2965 and show two decimals; station 1 at
        // 26.077, 119.305 comes out at 0.89 km.
        assertEquals("2.09公里", text(pop, R.id.markditanceTV));
        assertEquals("福州市鼓楼区湖滨路70号", text(pop, R.id.markchAddressTV));
        // The second pile figure is the station's pile total (four for station 1, as j13 lists);
        // the first falls when a pile stops being ready, as j13 shows.
        assertEquals("快充 3/3", text(pop, R.id.markIdlePile));
        assertEquals("1元/度", text(pop, R.id.txvPopPice));
        // The star follows the cached favourites: checked for station 2, which was saved,
        // unchecked for station 1.
        assertTrue(((CheckBox) pop.findViewById(R.id.collectStar)).isChecked());

        pop = popup(main, "1");
        assertEquals("0.89公里", text(pop, R.id.markditanceTV));
        assertEquals("快充 3/4", text(pop, R.id.markIdlePile));
        assertFalse(((CheckBox) pop.findViewById(R.id.collectStar)).isChecked());
    }

    @Test
    public void j12_allStationsListWithDistancesOpensTheDetail() {
        MainActivity main = mapWithMarkers(3);
        click(main, R.id.allListImageButton);
        AllListActivity all = opened(main, AllListActivity.class);
        ListView list = (ListView) all.findViewById(R.id.allListView);
        // The list holds the same three stations as the map, with 西湖公园充电站 at row 1.
        assertEquals(3, list.getAdapter().getCount());
        View row = row(list, 1);
        assertEquals("西湖公园充电站", text(row, R.id.chstationNameTV));
        assertEquals("2.09公里", text(row, R.id.markditanceTV));
        assertEquals("3/3", text(row, R.id.markIdlePile));

        // performItemClick goes through the list's item-click listener, which opens the detail of
        // that row's station.
        shadowOf(list).performItemClick(1);
        ChargeStationDetailActivity detail = opened(all, ChargeStationDetailActivity.class);
        assertEquals("西湖公园充电站", text(detail, R.id.chstationNameTV));
    }

    @Test
    public void j13_detailListsThePilesFromTheServer() {
        // Marking pile 4 of station 1 not ready before the start lowers the 3/4 seen in j11 to 2/4
        // here, and that pile's row shows the new status.
        state.setPileStatus("1", "4", "未就绪");
        MainActivity main = mapWithMarkers(3);
        tap(popup(main, "1").findViewById(R.id.moreLL));
        ChargeStationDetailActivity detail = opened(main, ChargeStationDetailActivity.class);
        assertEquals("五一广场充电站", text(detail, R.id.chstationNameTV));
        assertEquals("福州市鼓楼区五一中路88号", text(detail, R.id.chstationAddressTV));
        assertEquals("0.89公里", text(detail, R.id.chargeStationDetailDistanceTV));
        assertEquals("快充 2/4", text(detail, R.id.chargePileStatusTV));

        // The pile list opens by tapping the parent of its label; the list is visible at once,
        // while its adapter arrives only after the server replies.
        tap((View) detail.findViewById(R.id.txvStatePileList).getParent());
        ListView piles = (ListView) detail.findViewById(R.id.chpileListView);
        assertEquals(View.VISIBLE, piles.getVisibility());
        waitFor("the pile list", () -> piles.getAdapter() != null);
        // Rows follow the server's pile order, each showing the pile's code and its status text.
        String[][] expected = {{"FZ010001", "已插枪"}, {"FZ010002", "空闲"}, {"FZ010003", "故障"}, {"FZ010004", "未就绪"}};
        assertEquals(4, piles.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], text(row(piles, i), R.id.chipileNameTV));
            assertEquals(expected[i][1], text(row(piles, i), R.id.statusTV));
        }
    }

    @Test
    public void j14_favouriteFromThePopupAndTheDetail() throws Exception {
        MainActivity main = mapWithMarkers(3);
        View pop = popup(main, "1");
        // Signed out, the favourite control opens LoginActivity instead of saving.
        tap(pop.findViewById(R.id.collectLL));
        opened(main, LoginActivity.class);

        // After signIn the same popup view is tapped again, and this time the favourite is saved.
        signIn(PHONE, PWD);
        CheckBox star = (CheckBox) pop.findViewById(R.id.collectStar);
        tap(pop.findViewById(R.id.collectLL));
        waitForToast("收藏成功");
        assertTrue(star.isChecked());
        assertEquals(Arrays.asList("1"), favourites());
        // Waiting until the cache holds exactly the new favourite means the cancelling tap below
        // runs against the refreshed cache.
        waitFor("the refreshed favourites", () -> GlobalValue.collectStationObjects != null
                && GlobalValue.collectStationObjects.size() == 1);
        tap(pop.findViewById(R.id.collectLL));
        waitForToast("取消成功");
        assertFalse(star.isChecked());
        assertTrue(favourites().isEmpty());
        waitFor("the refreshed favourites", () -> GlobalValue.collectStationObjects.isEmpty());

        tap(pop.findViewById(R.id.moreLL));
        ChargeStationDetailActivity detail = opened(main, ChargeStationDetailActivity.class);
        CheckBox detailStar = (CheckBox) detail.findViewById(R.id.collectStar);
        // The detail's star is toggled by clicking its parent, in the same way as the popup's
        // collectLL.
        tap((View) detailStar.getParent());
        waitForToast("收藏成功");
        assertTrue(detailStar.isChecked());
        assertEquals(Arrays.asList("1"), favourites());
        tap((View) detailStar.getParent());
        waitForToast("取消成功");
        assertFalse(detailStar.isChecked());
        assertTrue(favourites().isEmpty());
    }

    @Test
    public void j14_theStarActsOnTheStationShownAfterASearchPick() throws Exception {
        signIn(PHONE, PWD);
        MainActivity main = mapWithMarkers(3);
        click(main, R.id.serchView);
        SerchStationActivity search = opened(main, SerchStationActivity.class);
        ListView list = (ListView) search.findViewById(R.id.SerchStation_ListView);
        // Picking row 2 of the unfiltered search list and returning leaves one marker; the popup
        // then belongs to station 3, and the star must save that station.
        shadowOf(list).performItemClick(2);
        returnResult(search);
        assertEquals(1, map(main).getMarkers().size());

        tap(popup(main, "3").findViewById(R.id.collectLL));
        waitForToast("收藏成功");
        assertEquals(Arrays.asList("3"), favourites());
    }

    @Test
    public void j15_myFavouriteStations() throws Exception {
        UserInfoObject user = signIn(PHONE, PWD);
        MainActivity main = mapWithMarkers(3);
        click(main, R.id.myCollectLayout);
        CollectStationActivity none = opened(main, CollectStationActivity.class);
        // The user is signed in but has no favourites yet, so the screen shows its empty view.
        waitFor("the empty view", () -> none.findViewById(R.id.nothingLL).getVisibility() == View.VISIBLE);

        // Favourites added after the first screen opened appear when a second one is opened, so
        // the list is fetched again on that open.
        favourite(user, "1");
        favourite(user, "4");
        click(main, R.id.myCollectLayout);
        CollectStationActivity mine = opened(main, CollectStationActivity.class);
        ListView list = (ListView) mine.findViewById(R.id.myCollectListView);
        waitFor("two favourites", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View first = row(list, 0);
        assertEquals("五一广场充电站", text(first, R.id.CollectchstationNameTV));
        assertEquals("0.89公里", text(first, R.id.collectDistanceTV));
        // Station 4 in Xiamen is 208.93 km from the Fuzhou fix, so favourites are not held to the
        // range the map uses.
        assertEquals("208.93公里", text(row(list, 1), R.id.collectDistanceTV));
        assertEquals("快充 3/4", text(first, R.id.txvStationCount));

        // Unticking a row deletes the favourite on the server and drops the row, leaving station
        // 4.
        tap(first.findViewById(R.id.collectCB));
        waitFor("the row removed", () -> list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("4"), favourites());
        assertEquals("厦门软件园充电站", text(row(list, 0), R.id.CollectchstationNameTV));

        // Tapping a favourite returns it to the map, which shows only that station at zoom 15.
        shadowOf(list).performItemClick(0);
        returnResult(mine);
        assertEquals(1, map(main).getMarkers().size());
        marker(main, "4");
        assertEquals(15f, map(main).getMapStatus().zoom, 0f);
    }

    @Test
    public void j15_aRowBoundAgainActsOnTheStationItShows() throws Exception {
        UserInfoObject user = signIn(PHONE, PWD);
        favourite(user, "1");
        favourite(user, "4");
        MainActivity main = startApp();
        click(main, R.id.myCollectLayout);
        CollectStationActivity mine = opened(main, CollectStationActivity.class);
        ListView list = (ListView) mine.findViewById(R.id.myCollectListView);
        waitFor("two favourites", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Scrolling binds a row that left the screen to another station.
        View recycled = list.getAdapter().getView(1, row(list, 0), list);
        assertEquals("厦门软件园充电站", text(recycled, R.id.CollectchstationNameTV));
        tap(recycled.findViewById(R.id.collectCB));
        waitFor("the row removed", () -> list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("1"), favourites());

        // Binding a row tells the callback of no change the user made.
        List<Boolean> told = new ArrayList<Boolean>();
        // A fresh adapter over the same cached favourites, with a callback that records each
        // report it gets.
        MyCollectAdapter quiet = new MyCollectAdapter(mine, GlobalValue.collectStationObjects, new MyCollectAdapter.Callback() {
            public void onCheckedChanged(CompoundButton box, boolean isChecked) {
                told.add(isChecked);
            }

            public void onNav(CollectStationObject station) {
            }
        });
        View row = quiet.getView(0, null, list);
        ((CheckBox) row.findViewById(R.id.collectCB)).setChecked(false);
        // Binding the unchecked row again must leave told holding only the single false from the
        // uncheck above.
        quiet.getView(0, row, list);
        assertEquals(Arrays.asList(false), told);
    }

    @Test
    public void j15_twoRowsUntickedAtOnceAndNavigationBeforeTheEngineIsUp() throws Exception {
        UserInfoObject user = signIn(PHONE, PWD);
        favourite(user, "1");
        favourite(user, "4");
        MainActivity main = mapWithMarkers(3);
        click(main, R.id.myCollectLayout);
        CollectStationActivity mine = opened(main, CollectStationActivity.class);
        ListView list = (ListView) mine.findViewById(R.id.myCollectListView);
        waitFor("two favourites", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        naviInited(false); // no screen has brought the navigation engine up yet
        // With the engine not initialised, the nav button brings up no dialog: the latest one is
        // either absent or not showing.
        tap(row(list, 0).findViewById(R.id.collectNav));
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || !latest.isShowing());

        View first = row(list, 0).findViewById(R.id.collectCB);
        View second = row(list, 1).findViewById(R.id.collectCB);
        // Both boxes are clicked with no idle in between, so the second removal starts before the
        // first has finished; both must still reach the server.
        first.performClick();
        second.performClick();
        waitFor("both rows removed", () -> mine.findViewById(R.id.nothingLL).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(favourites().isEmpty());
    }

    @Test
    public void j16_navigateToAStation() {
        // Mounted external storage lets the navigation engine initialise, which the wait below
        // needs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = mapWithMarkers(3);
        waitFor("navigation initialised", BaiduNaviManager::isNaviInited);
        tap(popup(main, "1").findViewById(R.id.markGuide));
        BNDemoGuideActivity guide = opened(main, BNDemoGuideActivity.class);
        List<BNRoutePlanNode> nodes = BaiduNaviManager.getInstance().getRoutePlanNodes();
        // The route starts at the fix, 26.0745, 119.2965, and ends at station 1, 26.077, 119.305;
        // both are matched exactly.
        assertEquals(26.0745, nodes.get(0).getLatitude(), 0);
        assertEquals(119.2965, nodes.get(0).getLongitude(), 0);
        assertEquals(26.077, nodes.get(1).getLatitude(), 0);
        assertEquals(119.305, nodes.get(1).getLongitude(), 0);
        assertTrue(text(guide, R.id.BNDemoGuide_RouteTV).contains("目的地址（26.077，119.305）"));
    }

    @Test
    public void j16_aRouteFromNoFixFailsToPlan() throws Exception {
        // With no location there is no start for a route, so planning the saved station fails with
        // a toast.
        System.clearProperty("stub.location");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        favourite(signIn(PHONE, PWD), "1");
        MainActivity main = startApp();
        waitFor("navigation initialised", BaiduNaviManager::isNaviInited);
        click(main, R.id.myCollectLayout);
        CollectStationActivity mine = opened(main, CollectStationActivity.class);
        ListView list = (ListView) mine.findViewById(R.id.myCollectListView);
        waitFor("the favourite", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        tap(row(list, 0).findViewById(R.id.collectNav));
        waitForToast("算路失败");
        // All intents started from the favourites screen are drained, and each must have no
        // component, so none of them opens an activity class such as the guide screen.
        for (Intent next; (next = shadowOf(mine).getNextStartedActivity()) != null; ) {
            assertNull("no guide screen", next.getComponent());
        }
    }

    @Test
    public void j16_beforeNavigationIsReadyNoDialogBlocksTheMap() throws Exception {
        naviInited(false); // as in a new process; external storage is not mounted, so it stays so
        MainActivity main = mapWithMarkers(3);
        // Tapping guide before initialisation must not leave a dialog showing over the map.
        tap(popup(main, "1").findViewById(R.id.markGuide));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j17_searchByNameOrAddressAndShowThePick() {
        MainActivity main = mapWithMarkers(3);
        click(main, R.id.serchView);
        SerchStationActivity search = opened(main, SerchStationActivity.class);
        ListView list = (ListView) search.findViewById(R.id.SerchStation_ListView);
        assertEquals(3, list.getAdapter().getCount());
        // The search matches names and addresses: 万达 hits one station's name, and 湖滨路 hits station
        // 2's address.
        type(search, R.id.SerchStation_Edit, "万达");
        waitFor("the name match", () -> list.getAdapter().getCount() == 1);
        assertEquals("仓山万达充电站", text(row(list, 0), R.id.chNameTV));
        type(search, R.id.SerchStation_Edit, "湖滨路");
        waitFor("the address match", () -> list.getAdapter().getCount() == 1
                && "西湖公园充电站".equals(text(row(list, 0), R.id.chNameTV)));

        shadowOf(list).performItemClick(0);
        returnResult(search);
        assertEquals(1, map(main).getMarkers().size());
        marker(main, "2");
        // A pick centres the map on the station's exact latitude at zoom 15.
        assertEquals(26.093, map(main).getMapStatus().target.latitude, 0);
        assertEquals(15f, map(main).getMapStatus().zoom, 0f);
    }

    @Test
    public void j18_customerServiceOpensTheDialer() {
        MainActivity main = mapWithMarkers(3);
        // The service entry starts an ACTION_DIAL intent with the tel: URI of the TelService
        // string and dismisses the popup.
        tap(popup(main, "1").findViewById(R.id.orderLL));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + main.getString(R.string.TelService), dial.getDataString());
        assertFalse(latestPopup().isShowing());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void theMapStopsLocatingWhenItsScreenIsGone() {
        // Built directly with a controller, so the test drives pause, stop and destroy itself.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        waitFor("the first fix", () -> GlobalValue.curLocationObject != null
                && GlobalValue.curLocationObject.getLatitude() == 26.0745);
        // After destroy the location is moved to Xiamen and the looper advanced three seconds; the
        // global location must keep the Fuzhou fix, so no update arrives once the screen is gone.
        main.pause().stop().destroy();
        System.setProperty("stub.location", "24.4798,118.0894,福建省,厦门市");
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(26.0745, GlobalValue.curLocationObject.getLatitude(), 0);
    }

    @Test
    public void noStationWithin100KmGivesAToast() {
        System.setProperty("stub.location", "26.60,120.50,福建省,福州市"); // over 100 km from all of them
        startApp();
        // The fix here lies beyond range of the stations, so the map gets no markers and the app
        // shows this toast.
        waitForToast("50公里内没有可用的充电站");
    }

    @Test
    public void citiesAreOrderedByPinyinInitialLettersFirst() {
        // Four names, one starting with a digit, give the header and then a section and a row for
        // each: F at 1, 福州 2, G 3, 广州 4, H 5, 杭州 6, # 7, 1号市 8.
        List<CityObject> cities = new ArrayList<CityObject>();
        for (String name : new String[]{"杭州市", "1号市", "福州市", "广州市"}) {
            CityObject c = new CityObject();
            c.setPACName(name);
            cities.add(c);
        }
        CityComparatorAdapter a = new CityComparatorAdapter(RuntimeEnvironment.getApplication(), cities, null);
        assertEquals(9, a.getItemCount()); // header, then F 福州, G 广州, H 杭州, # 1号市
        assertEquals(1, a.getScrollPosition("F"));
        assertEquals(3, a.getScrollPosition("G"));
        assertEquals(5, a.getScrollPosition("H"));
        assertEquals(7, a.getScrollPosition("#"));
        // A letter with no section gives -1.
        assertEquals(-1, a.getScrollPosition("A"));

        // Names that read alike (福州市, 抚州市: fuzhoushi) each keep their own row.
        List<CityObject> alike = new ArrayList<CityObject>();
        for (String name : new String[]{"福州市", "抚州市"}) {
            CityObject c = new CityObject();
            c.setPACName(name);
            alike.add(c);
        }
        CityComparatorAdapter both = new CityComparatorAdapter(RuntimeEnvironment.getApplication(), alike, null);
        List<String> shown = new ArrayList<String>();
        // Positions 0 and 1 are the header and the single F section, so binding starts at 2; the
        // two cities share that section but each keeps its own row.
        for (int i = 2; i < both.getItemCount(); i++) {
            // A FrameLayout serves as the parent for inflating each holder outside a RecyclerView.
            RecyclerView.ViewHolder h = both.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), both.getItemViewType(i));
            both.onBindViewHolder(h, i);
            shown.add(text(h.itemView, R.id.contact_name));
        }
        assertEquals(Arrays.asList("福州市", "抚州市"), shown);

        List<CityObject> names = new ArrayList<CityObject>();
        for (String name : new String[]{"xiamen", "2x", "Fuzhou", "fz", "anxi"}) {
            CityObject c = new CityObject();
            c.setPACName(name);
            names.add(c);
        }
        // Collections.sort is stable, so Fuzhou and fz, equal on f, keep their input order; 2x,
        // starting with no letter, goes last.
        Collections.sort(names, new CityComparateor());
        List<String> sorted = new ArrayList<String>();
        for (CityObject c : names) {
            sorted.add(c.getPACName());
        }
        // Only the first letter counts, in either case; the rest keep their order.
        assertEquals(Arrays.asList("anxi", "Fuzhou", "fz", "xiamen", "2x"), sorted);
    }
}
