/*
 * Drives the car, visitor-authorisation and community-binding screens under Robolectric against a
 * fresh backend store, then checks both what the screens show and the rows the store ends up
 * holding. Each test seeds rows owned by the logged-in user through the car, binding, authPark and
 * lot helpers, builds a screen, and waits with TestBackend.waitUntil for its asynchronous loads
 * before tapping views. Rows are read through row(list, position), which forces a layout so that
 * view holders exist, and follow takes the screen the app started next so that form screens
 * receive their intent. The list tests expect pages of twenty rows.
 */
package com.torvalio.sdzh.act.mine.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.torvalio.sdzh.TestBackend.type;
import static com.torvalio.sdzh.TestBackend.tapExpectingToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.TestBackend;
import com.torvalio.sdzh.act.mine.BindingApplyActivity;
import com.torvalio.sdzh.act.mine.BindingCommunityActivity;
import com.torvalio.sdzh.act.mine.parking.ChoiseLotparkingActivity;
import com.torvalio.sdzh.bean.BeanAuthCompanyList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import backend.Store;

/** Cars, visitor-car authorisations and community bindings through their screens. */
@RunWith(RobolectricTestRunner.class)
public class CarJobsTest {
    /**
     * Pattern of the store's time strings, such as "2020-01-01 08:00:00"; parse and the expected
     * effective time in the renewal test both go through it, so the formats match exactly.
     */
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Replaced before every test, so rows seeded by one test never show up in another.
     */
    private Store store;
    /**
     * Id of the logged-in user; every seeded car, binding and authorisation is stored under it, so
     * the screens list them as the user's own.
     */
    private String userId;

    @Before
    public void setUp() {
        store = TestBackend.freshStore();
        // Logs in a user whose row carries a mobile and isAuth "1", and keeps the returned id for
        // seeding and for checking who owns what the screens save.
        userId = TestBackend.logIn(row("mobile", "13800138000", "isAuth", "1"));
    }

    @Test
    public void addCar_needsAPlateAndAGoodPhone() {
        AddMineCarActivity screen = Robolectric.buildActivity(AddMineCarActivity.class).setup().get();
        type(screen, R.id.ed_name, "张三");
        type(screen, R.id.ed_phone, "1380013");
        // The phone is checked before the plate, so a seven-digit phone fails even with no plate
        // typed; only after a valid phone does the next tap reach the missing-plate check.
        tapExpectingToast(screen, R.id.btn_submit, "请输入正确的手机号码");
        type(screen, R.id.ed_phone, "13900139000");
        tapExpectingToast(screen, R.id.btn_submit, "请输入车牌号");

        type(screen, R.id.ed_car_no, "京A12345");
        tapExpectingToast(screen, R.id.btn_submit, "添加成功");
        assertTrue(screen.isFinishing());
        // The first car the user adds is expected to become the default one, hence isDefault "1".
        JsonObject car = store.first("cars", "carNo", "京A12345");
        assertEquals(userId, Store.str(car, "userId"));
        assertEquals("1", Store.str(car, "isDefault"));
    }

    @Test
    public void myCars_onlyOneIsDefault_andDeleteRemovesTheCar() {
        // Seeds one default and one non-default car; row 0 is expected to carry the visible
        // default title.
        String first = car("京A11111", "1");
        String second = car("京B22222", "0");
        MineCarActivity screen = Robolectric.buildActivity(MineCarActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_default_title).getVisibility());

        // Making the second car default must also clear the flag on the first, so the store ends
        // with exactly one default; the wait covers both the request and the list refresh.
        row(list, 1).findViewById(R.id.tv_default).performClick();
        TestBackend.waitUntil(() -> "1".equals(Store.str(store.first("cars", "carId", second), "isDefault")));
        assertEquals("0", Store.str(store.first("cars", "carId", first), "isDefault"));
        TestBackend.waitUntil(() -> row(list, 0).findViewById(R.id.tv_default_title).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_default_title).getVisibility());

        // Deleting row 0, the former default, leaves only the second car, both in the list and in
        // the store.
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("京B22222", text(row(list, 0), R.id.tv_carCard));
        assertEquals(1, store.find("cars", "userId", userId).size());
    }

    @Test
    public void modifyCar_fillsTheForm_andSavesKeepingTheDefault() {
        String carId = car("京A11111", "1");
        MineCarActivity cars = Robolectric.buildActivity(MineCarActivity.class).setup().get();
        RecyclerView list = cars.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Tapping modify starts the edit screen; follow consumes that start and builds the screen
        // with its intent, so the form can load the car.
        row(list, 0).findViewById(R.id.tv_modify).performClick();
        ModfiyMineCarActivity screen = follow(ModfiyMineCarActivity.class);
        TestBackend.waitUntil(() -> "张三".equals(text(screen, R.id.ed_name)));
        assertEquals("京A11111", text(screen, R.id.ed_car_no));

        type(screen, R.id.ed_phone, "123");
        // A three-digit phone is rejected before anything is saved.
        tapExpectingToast(screen, R.id.btn_submit, "请输入正确的手机号码");
        type(screen, R.id.ed_name, "李四");
        type(screen, R.id.ed_phone, "13700137000");
        tapExpectingToast(screen, R.id.btn_submit, "修改成功");
        assertTrue(screen.isFinishing());
        JsonObject car = store.first("cars", "carId", carId);
        assertEquals("李四", Store.str(car, "name"));
        assertEquals("13700137000", Store.str(car, "mobile"));
        // Saving an edit keeps the car's default flag as it was.
        assertEquals("1", Store.str(car, "isDefault"));
    }

    @Test
    public void addAuthorisation_onlyForALotWhoseBindingPassedReview() {
        // Audit result "1" marks a passed binding and "9" one still in review, as the bound-list
        // test also shows.
        binding("L1", "阳光小区", "1");
        binding("L2", "翠湖花园", "9");
        AuthorizateAddActivity screen = Robolectric.buildActivity(AuthorizateAddActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The form opens with the lot last bound and passed (阳光小区) ticked, and takes it.
        TestBackend.waitUntil(() -> ((CheckBox) row(list, 1).findViewById(R.id.check)).isChecked());
        // Even with a lot ticked, an empty form stops at the missing-plate toast.
        tapExpectingToast(screen, R.id.btnSubmit, "请输入车牌号");
        row(list, 0).findViewById(R.id.check).performClick();   // newest first: 翠湖花园, in review
        type(screen, R.id.ed_name, "王五");
        type(screen, R.id.ed_phone, "13600136000");
        // Name and phone alone still lack the plate.
        tapExpectingToast(screen, R.id.btnSubmit, "请输入车牌号");
        type(screen, R.id.ed_car_no, "沪C33333");
        // With the form complete, the in-review lot is refused at submit time; the list does not
        // stop it from being ticked.
        tapExpectingToast(screen, R.id.btnSubmit, "该小区绑定审核中，暂不能授权");

        // Ticking the passed lot again moves the selection back to it before the final submit.
        row(list, 1).findViewById(R.id.check).performClick();
        tapExpectingToast(screen, R.id.btnSubmit, "授权成功");
        assertTrue(screen.isFinishing());
        JsonObject auth = store.first("authParks", "carNo", "沪C33333");
        assertEquals("阳光小区", Store.str(auth, "lotName"));
        // Integer division truncates: an expiry set 24 hours from now, read back a few
        // milliseconds later, is just under 24 hours away, so hours comes out as 23.
        long hours = (parse(Store.str(auth, "expireTime")) - System.currentTimeMillis()) / 3_600_000L;
        assertEquals(23, hours);   // short term (the default radio): 24 hours from now
    }

    @Test
    public void authorisations_expiredOneIsRenewedFromNow_liveOneFromItsExpiry_thenDeleted() {
        binding("L1", "阳光小区", "1");
        // An expiry in 2020 is long past, so the row is labelled expired and offers the restart
        // action.
        String authId = authPark("京D44444", "2020-01-01 08:00:00");
        AuthorizateCarActivity screen = Robolectric.buildActivity(AuthorizateCarActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("授权过期", text(row(list, 0), R.id.tv_author_type));

        // Renewing an expired authorisation counts 24 hours from now rather than from the old
        // expiry, which the 23-hour check below confirms the same way as in the add test.
        row(list, 0).findViewById(R.id.tv_restart).performClick();
        TestBackend.waitUntil(() -> "已授权".equals(text(row(list, 0), R.id.tv_author_type)));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_restart).getVisibility());
        long renewed = parse(Store.str(store.first("authParks", "authId", authId), "expireTime"));
        assertEquals(23, (renewed - System.currentTimeMillis()) / 3_600_000L);

        Map<String, Object> again = new HashMap<>();
        again.put("authId", authId);
        // Calling the presenter directly reauthorises the now-live row; this time the new expiry
        // is the current one plus 24 hours, e.g. renewed at T gives T + 86,400,000 ms, formatted
        // with TIME to match the row text.
        screen.mPresenter.authParkReauth(again);
        String extended = TIME.format(new Date(renewed + 24 * 3_600_000L));
        TestBackend.waitUntil(() -> extended.equals(text(row(list, 0), R.id.tv_effective_time)));

        row(list, 0).findViewById(R.id.tv_delete).performClick();
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // After the last row is deleted the empty hint must show, and the user's authParks rows
        // must be gone from the store.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());
        assertTrue(store.find("authParks", "userId", userId).isEmpty());
    }

    @Test
    public void modifyAuthorisation_fillsTheForm_andSaves() {
        binding("L1", "阳光小区", "1");
        // An expiry far in the future keeps the row live, and the edit below must leave expireTime
        // untouched.
        String authId = authPark("京D44444", "2099-01-01 08:00:00");
        AuthorizateCarActivity auths = Robolectric.buildActivity(AuthorizateCarActivity.class).setup().get();
        RecyclerView list = auths.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.tv_modify).performClick();
        AuthorizateModfiyActivity screen = follow(AuthorizateModfiyActivity.class);
        TestBackend.waitUntil(() -> "京D44444".equals(text(screen, R.id.ed_car_no)));
        assertEquals("阳光小区", text(screen, R.id.tv_parking_area));

        type(screen, R.id.ed_phone, "2345");
        // The owner-phone check rejects a four-digit number with its own wording, different from
        // the car screens' toast.
        tapExpectingToast(screen, R.id.btn_submit, "请输入正确的车主电话");
        type(screen, R.id.ed_car_no, "京D55555");
        type(screen, R.id.ed_phone, "13500135000");
        tapExpectingToast(screen, R.id.btn_submit, "修改成功");
        JsonObject auth = store.first("authParks", "authId", authId);
        assertEquals("京D55555", Store.str(auth, "carNo"));
        // Editing plate and phone does not move the expiry.
        assertEquals("2099-01-01 08:00:00", Store.str(auth, "expireTime"));
    }

    @Test
    public void applyBinding_searchesLots_needsAnAddress_andStartsInReview() {
        // Lots are plain table rows with no owner; the apply screen lists them by name.
        lot("A1", "阳光小区");
        lot("A2", "翠湖花园");
        BindingApplyActivity screen = Robolectric.buildActivity(BindingApplyActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for at least the two seeded lots before searching.
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        type(screen, R.id.ed_search_video, "翠湖");
        screen.findViewById(R.id.btn_search).performClick();
        // The search leaves only 翠湖花园, the one seeded lot matching the keyword.
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View found = row(list, 0);
        assertEquals("翠湖花园", text(found, R.id.tv_parking_area));

        found.findViewById(R.id.layout_item).performClick();
        // Picking a lot is not enough; the address is required before the request is sent.
        tapExpectingToast(screen, R.id.btn_binding, "请输入详细地址");
        type(screen, R.id.ed_address, "3栋201");
        tapExpectingToast(screen, R.id.btn_binding, "申请已提交，请等待审核");
        assertTrue(screen.isFinishing());
        JsonObject binding = store.first("authCompanies", "companyId", "A2");
        assertEquals("翠湖花园", Store.str(binding, "lotName"));
        // A new binding starts with audit result "9", the in-review state that the
        // add-authorisation test refuses.
        assertEquals("9", Store.str(binding, "auditResult"));
    }

    @Test
    public void boundList_showsEachAuditState_andDeletes() {
        binding("L1", "阳光小区", "1");
        binding("L2", "翠湖花园", "0");
        String pending = binding("L3", "金桂苑", "9");
        BindingCommunityActivity screen = Robolectric.buildActivity(BindingCommunityActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Rows come newest first, so 金桂苑, inserted last and still in review, is row 0, followed by
        // the failed and then the passed binding.
        assertEquals("审核中", text(row(list, 0), R.id.tv_type));
        assertEquals("未通过", text(row(list, 1), R.id.tv_type));
        assertEquals("已通过", text(row(list, 2), R.id.tv_type));

        // A binding still in review can be deleted, and deleting removes its store row by authId.
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertNull(store.first("authCompanies", "authId", pending));
    }

    @Test
    public void boundList_loadMoreFetchesTheNextPageOnce() {
        // Twenty-five passed bindings: the first load shows 20, one load more brings 25, and a
        // second load more finds nothing and sets the footer text.
        for (int i = 0; i < 25; i++) {
            binding("L" + i, "小区" + i, "1");
        }
        BindingCommunityActivity screen = Robolectric.buildActivity(BindingCommunityActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // reloadData(false) asks for the next page and appends it to the list.
        screen.reloadData(false);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 25);
        screen.reloadData(false);
        TestBackend.waitUntil(() -> ((TextView) footer(screen)).getText().toString().equals("没有更多数据了"));
        // Twenty-five distinct names show the second page was appended once, without repeating
        // rows of the first.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 25; i++) {
            names.add(text(row(list, i), R.id.tv_name));
        }
        assertEquals(25, names.size());
    }

    @Test
    public void chooseLot_searchShowsOnlyItsResults_andReturnsTheTappedBinding() {
        binding("L1", "阳光小区", "1");
        binding("L2", "翠湖花园", "1");
        ChoiseLotparkingActivity screen = Robolectric.buildActivity(ChoiseLotparkingActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // With two passed bindings, the chooser opens with row 0 ticked.
        TestBackend.waitUntil(() -> ((CheckBox) row(list, 0).findViewById(R.id.check)).isChecked());
        type(screen, R.id.ed_search_video, "阳光");
        screen.findViewById(R.id.btn_search).performClick();
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 1);

        // Tapping a row ends the choice with result code 231 and the tapped binding as the
        // serializable "bean" extra, here L1, the only search result.
        row(list, 0).findViewById(R.id.layout_item).performClick();
        assertEquals(231, shadowOf(screen).getResultCode());
        BeanAuthCompanyList bean = (BeanAuthCompanyList) shadowOf(screen).getResultIntent().getSerializableExtra("bean");
        assertNotNull(bean);
        assertEquals("L1", bean.getCompanyId());
    }

    @Test
    public void emptyLists_showTheEmptyHintFromTheFirstLoad() {
        // Built with no seeded rows, each screen must show its empty view after its first load,
        // not only after a later refresh.
        Activity[] screens = {Robolectric.buildActivity(AuthorizateCarActivity.class).setup().get(),
                Robolectric.buildActivity(BindingCommunityActivity.class).setup().get(),
                Robolectric.buildActivity(AuthorizateAddActivity.class).setup().get(),
                Robolectric.buildActivity(ChoiseLotparkingActivity.class).setup().get()};
        for (Activity screen : screens) {
            TestBackend.waitUntil(() -> screen.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void lotLists_loadMorePagesOn_andKeepsTheSearch() {
        // Each round adds one binding named 阳光i and one lot named 翠湖i, so each keyword matches 21
        // rows; the four 金桂 bindings bring the binding total to 25 and match neither keyword.
        for (int i = 0; i < 21; i++) {
            binding("L" + i, "阳光" + i, "1");
            lot("A" + i, "翠湖" + i);
        }
        for (int i = 0; i < 4; i++) {
            binding("M" + i, "金桂" + i, "1");
        }
        ChoiseLotparkingActivity choose = Robolectric.buildActivity(ChoiseLotparkingActivity.class).setup().get();
        RecyclerView bindings = choose.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> bindings.getAdapter().getItemCount() == 20);
        choose.reloadData(false);
        TestBackend.waitUntil(() -> bindings.getAdapter().getItemCount() == 25);
        // Search results must page too: 21 matches show 20 first, and load more must keep the
        // keyword and add the one remaining match.
        searchThenLoadMore(choose, "阳光", () -> choose.reloadData(false));

        BindingApplyActivity apply = Robolectric.buildActivity(BindingApplyActivity.class).setup().get();
        RecyclerView lots = apply.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> lots.getAdapter().getItemCount() == 20);
        searchThenLoadMore(apply, "翠湖", () -> apply.reloadData(false));
    }

    /** Searches for the keyword (21 matches), loads more and checks that exactly the matches show. */
    private static void searchThenLoadMore(Activity screen, String keyword, Runnable loadMore) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        type(screen, R.id.ed_search_video, keyword);
        screen.findViewById(R.id.btn_search).performClick();
        // Waiting for row 0 to carry the keyword shows that the search results have replaced the
        // unfiltered list.
        TestBackend.waitUntil(() -> text(row(list, 0), R.id.tv_parking_area).startsWith(keyword));
        loadMore.run();
        // Waiting for more than 20 rows, then for the last one to get a view holder, lets the
        // count and the row texts be read without racing the append.
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() > 20);
        TestBackend.waitUntil(() -> row(list, list.getAdapter().getItemCount() - 1) != null);
        // Exactly 21 means load more neither dropped the search, which would add non-matching
        // rows, nor appended a page twice.
        assertEquals(21, list.getAdapter().getItemCount());
        for (int i = 0; i < 21; i++) {
            assertTrue(text(row(list, i), R.id.tv_parking_area).startsWith(keyword));
        }
    }

    /**
     * Inserts a car of the user under a generated carId and returns that id; isDefault is passed
     * as "1" or "0".
     */
    private String car(String carNo, String isDefault) {
        return store.insert("cars", "carId", row("userId", userId, "carNo", carNo, "name", "张三",
                "mobile", "13800138000", "isDefault", isDefault));
    }

    /**
     * Inserts a binding of the user with a fixed address and creation time and returns its authId;
     * auditResult "1" is passed, "0" failed and "9" in review, as the bound-list test asserts.
     */
    private String binding(String companyId, String lotName, String auditResult) {
        return store.insert("authCompanies", "authId", row("userId", userId, "companyId", companyId,
                "lotName", lotName, "address", "1栋101", "createTime", "2024-05-01 10:00:00", "auditResult", auditResult));
    }

    /**
     * Every authorisation points at lot L1, 阳光小区, so tests pair it with binding("L1", ...).
     */
    private String authPark(String carNo, String expireTime) {
        return store.insert("authParks", "authId", row("userId", userId, "companyId", "L1", "lotName", "阳光小区",
                "carNo", carNo, "visitName", "王五", "visitPhoneNo", "13600136000", "authDataType", "1",
                "expireTime", expireTime));
    }

    /**
     * Lots go into the table with no generated id; their userAreaId is what the apply screen
     * stores as the binding's companyId.
     */
    private void lot(String userAreaId, String name) {
        store.table("lots").add(row("userAreaId", userAreaId, "name", name, "address", name + "路1号"));
    }

    /**
     * Takes alternating names and values, so an odd number of arguments throws
     * ArrayIndexOutOfBoundsException; every value is stored as a string property.
     */
    private static JsonObject row(String... fields) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            o.addProperty(fields[i], fields[i + 1]);
        }
        return o;
    }

    /** The item view at position, after laying the list out. */
    private static View row(RecyclerView list, int position) {
        // Holders exist only for laid-out rows, so the list is measured and laid out by hand in a
        // 1080 by 20000 pixel box before a holder is looked up; the tall box lets rows far down
        // the list be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when the position has no holder yet, which callers such as searchThenLoadMore wait
        // out.
        return holder == null ? null : holder.itemView;
    }

    /** The refresh layout's footer (added last). */
    private static View footer(Activity screen) {
        android.view.ViewGroup rl = screen.findViewById(R.id.rl);
        // Relies on the footer being the last child of the refresh layout.
        return rl.getChildAt(rl.getChildCount() - 1);
    }

    private static long parse(String time) {
        try {
            return TIME.parse(time).getTime();
        } catch (Exception e) {
            // Turns a bad time string into a test failure, so callers need not declare
            // ParseException.
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Builds the screen the app navigated to last. */
    private static <T extends Activity> T follow(Class<T> type) {
        // Started activities are queued on the application; peeking first and then taking with
        // getNextStartedActivity consumes the intent, so a later follow sees the next one.
        TestBackend.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails if the app opened a different screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent hands the screen the extras the app put into it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
