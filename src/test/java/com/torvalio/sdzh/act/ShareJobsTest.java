/*
 * Runs the avatar, real-name, space-sharing and wallet screens end to end through Robolectric
 * against the test backend's Store. setUp resets the store to its seed, logs in a fresh
 * unauthenticated user, grants camera and storage permissions and installs DeviceMedia, which
 * tearDown shuts down. Tests seed rows straight into the store (a space becomes the user's when
 * userIds holds the user's id; orders, withdrawals and company bindings are inserted too), drive
 * the screens by taps and typed text, then check both the views and the stored rows. Helpers pick
 * photos through the real picture-selector activity, open bottom sheets and read row texts.
 */
package com.torvalio.sdzh.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.torvalio.sdzh.TestBackend.type;
import static com.torvalio.sdzh.TestBackend.tapExpectingToast;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.refresh.resh.SmartRefreshLayout;
import com.base.refresh.resh.header.ClassicsHeader;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.TestBackend;
import com.torvalio.sdzh.act.mine.MineAccountActivity;
import com.torvalio.sdzh.act.mine.RealNameAuthActivity;
import com.torvalio.sdzh.act.mine.car.ParkingSpaceActivity;
import com.torvalio.sdzh.act.mine.parking.ChoiseLotparkingActivity;
import com.torvalio.sdzh.adapter.ParkingSpaceShareAdapter;
import com.torvalio.sdzh.bean.BeanAuthCompanyList;
import com.torvalio.sdzh.devrun.DeviceMedia;
import com.torvalio.sdzh.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.Store;

/** Avatar, real-name authentication, space sharing and the wallet through their screens. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
    /**
     * Typed as the contact phone on the real-name form; the SMS codes the server issues are looked
     * up in the store by this number.
     */
    private static final String PHONE = "13800138000";
    /**
     * Reset to its seed in every setUp, so rows inserted by one test never reach the next.
     */
    private Store store;
    /**
     * Id of the user that setUp logs in; tests make a space this user's by writing the id into the
     * space's userIds.
     */
    private String userId;
    /**
     * Created by DeviceMedia.install() in setUp; pickFor adds photos through it, and tearDown
     * shuts it down.
     */
    private DeviceMedia media;

    @Before
    public void setUp() throws Exception {
        store = TestBackend.freshStore();
        JsonObject row = new JsonObject();
        row.addProperty("mobile", PHONE);
        // isAuth "0" leaves the user unauthenticated; the real-name test expects the server to
        // turn it into "1".
        row.addProperty("isAuth", "0");
        userId = TestBackend.logIn(row);
        // Permissions are granted on the application before any screen is built, so screens that
        // check them find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        media = DeviceMedia.install();
    }

    @After
    public void tearDown() {
        media.shutdown();
    }

    @Test
    public void avatar_tapPickUpload_savesTheNewUrlOnTheUser() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // MineFragment is hosted in a bare AppCompatActivity and committed with commitNow, so its
        // view exists before pickFor looks up the avatar image.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        // A 48-pixel-wide photo is picked for the avatar; that width later identifies the uploaded
        // file.
        pickFor(mine.getView().findViewById(R.id.iv_headerImg), 48);
        TestBackend.waitUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The user's headerImg holds the uploaded URL, which is also the imgUrl key of an images
        // row whose imgType must be "1".
        String url = Store.str(store.first("users", "userId", userId), "headerImg");
        assertEquals("1", Store.str(store.first("images", "imgUrl", url), "imgType"));
        // width reads the file behind the URL, so 48 shows that the stored image is the photo that
        // was picked.
        assertEquals(48, width(url));
    }

    @Test
    public void realNameAuth_checksTheForm_thenAuthenticatesWithTheSmsCode_andMineShowsIt() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MineFragment mine = new MineFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // The Mine tab is created first and then paused, so host.resume() below shows whether it
        // reloads the profile after authentication.
        host.pause();
        RealNameAuthActivity screen = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        // The empty form is first refused for the missing ID-card photo.
        tapExpectingToast(screen, R.id.btn_submit, "请上传身份证正面照");
        pickFor(screen.findViewById(R.id.iv_card_img), 48);
        type(screen, R.id.ed_idcard, "11010519491231002X");
        type(screen, R.id.ed_address, "杭州市西湖区1号");
        type(screen, R.id.ed_phone, PHONE);
        // A code is filled in here so that, at the next submit, the name is the only field left
        // empty.
        type(screen, R.id.ed_verifyCode, "000000");
        tapExpectingToast(screen, R.id.btn_submit, "请输入姓名");

        type(screen, R.id.ed_name, "张三");
        // Requesting a code makes the server add an smsCodes row for the phone.
        tapExpectingToast(screen, R.id.btn_verifyCode, "验证码已发送");
        List<JsonObject> codes = store.find("smsCodes", "phoneNo", PHONE);
        // The last entry that find returns for the phone is typed as the current code.
        type(screen, R.id.ed_verifyCode, Store.str(codes.get(codes.size() - 1), "code"));
        tapExpectingToast(screen, R.id.btn_submit, "实名认证成功");
        assertTrue(screen.isFinishing());
        JsonObject user = store.first("users", "userId", userId);
        assertEquals("1", Store.str(user, "isAuth"));
        assertEquals("张三", Store.str(user, "realName"));
        // sex is never typed on the form, so the value the test expects comes from the server's
        // handling of the submitted details.
        assertEquals("1", Store.str(user, "sex"));
        // Resuming the paused host makes the Mine tab show the new real name and the authenticated
        // label.
        host.resume();
        assertEquals("张三", ((TextView) mine.getView().findViewById(R.id.tv_username)).getText().toString());
        assertEquals("已认证", ((TextView) mine.getView().findViewById(R.id.tv_authentication)).getText().toString());
    }

    /** Each upload lands in the slot its photo was picked for, whatever order the slots were filled in. */
    @Test
    public void joinShare_needsALot_thenAppliesWithEachPhotoInItsSlot_andTheRecordShows() throws Exception {
        // Inserts an approved binding of the user to lot 1001, so the lot chooser has exactly one
        // row to show.
        bindLot("1001");
        JoinShareActivity join = Robolectric.buildActivity(JoinShareActivity.class).setup().get();
        // Submitting before any lot is chosen shows the missing-lot refusal.
        tapExpectingToast(join, R.id.btn_sumbit, "请选择停车场");

        join.findViewById(R.id.tv_choise).performClick();
        // The chooser is started for a result; its request intent is used both to build the
        // chooser and to deliver the answer back.
        Intent request = shadowOf(join).getNextStartedActivityForResult().intent;
        ChoiseLotparkingActivity choise = Robolectric.buildActivity(ChoiseLotparkingActivity.class, request).setup().get();
        RecyclerView lots = choise.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> lots.getAdapter().getItemCount() == 1);
        // The tapped row answers result 231 with the binding under "bean".
        Intent result = new Intent().putExtra("bean", new Gson().fromJson(
                Store.GSON.toJson(store.first("authCompanies", "userId", userId)), BeanAuthCompanyList.class));
        // The store row is copied into the app's BeanAuthCompanyList through JSON, then
        // receiveResult answers with code 231 as if the row had been tapped.
        shadowOf(join).receiveResult(request, 231, result);
        // The chosen lot's name from the seed must appear in tv_choise.
        TestBackend.waitUntil(() -> "武林广场停车场".equals(text(join, R.id.tv_choise)));

        // Slots are filled in the order supplement, ID card, contract with widths 60, 40 and 50,
        // an order unlike the upload fields below, so a photo landing in the wrong slot shows up
        // as a wrong width.
        int[] slots = {R.id.iv_supplement_img, R.id.iv_card_img, R.id.iv_contract_img};
        int[] sizes = {60, 40, 50};
        for (int i = 0; i < slots.length; i++) {
            pickFor(join.findViewById(slots[i]), sizes[i]);
        }
        type(join, R.id.ed_car, "A区-009");
        type(join, R.id.ed_car_no, "浙A12345");
        // tv_out_time is set directly as text instead of through a picker.
        type(join, R.id.tv_out_time, "2099-12-31");
        // Space A区-009 is not in the chosen lot and the server refuses it; the photos stay picked,
        // so the retry needs only the corrected space.
        tapExpectingToast(join, R.id.btn_sumbit, "该停车场没有此车位");
        type(join, R.id.ed_car, "A区-001");   // corrected after the refusal, the same screen submits again
        tapExpectingToast(join, R.id.btn_sumbit, "申请已提交，请等待审核");
        JsonObject apply = store.first("shareApplies", "userId", userId);
        // Widths map back to slots: 40 (ID card) must be in spaceImgUrl, 50 (contract) in
        // contractImgUrl and 60 (supplement) in otherImgUrl.
        assertEquals(40, width(Store.str(apply, "spaceImgUrl")));
        assertEquals(50, width(Store.str(apply, "contractImgUrl")));
        assertEquals(60, width(Store.str(apply, "otherImgUrl")));

        JoinShareRecordActivity records = Robolectric.buildActivity(JoinShareRecordActivity.class).setup().get();
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        // The record list loads from the server; one child stands for the single application just
        // made.
        TestBackend.waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("武林广场停车场", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_share_address)).getText().toString());
        // The new application is listed with the under-review state.
        assertEquals("审核中", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_share_type)).getText().toString());
    }

    @Test
    public void shareWindows_addSwitchDelete_areKeptAndShownWithNextDayAndWeeks() {
        // Writing the user's id into seed space 10011 makes it the user's only space, so the list
        // shows one row.
        store.first("spaces", "parkFloorId", "10011").addProperty("userIds", userId);
        ParkingSpaceActivity spaces = Robolectric.buildActivity(ParkingSpaceActivity.class).setup().get();
        RecyclerView spaceRows = spaces.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> spaceRows.getChildCount() == 1);
        spaceRows.getChildAt(0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping the row starts the share screen with the space's parkFloorId as an extra.
        assertEquals("10011", intent.getStringExtra("parkFloorId"));

        ParkingSpaceShareActivity screen = Robolectric.buildActivity(ParkingSpaceShareActivity.class, intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        screen.findViewById(R.id.btn_add).performClick();
        // sheet() waits for the add dialog and returns its root view.
        View sheet = sheet();
        ShadowToast.reset();
        sheet.findViewById(R.id.bottom_sheet_confirm).performClick();
        // Confirming with no repeat option chosen is refused right away, so the toast is read
        // without waiting.
        assertEquals("未选择重复时间", ShadowToast.getTextOfLatestToast());
        ((TextView) sheet.findViewById(R.id.bottom_sheet_start_time)).setText("22:00");
        ((TextView) sheet.findViewById(R.id.bottom_sheet_end_time)).setText("6:00");
        // Option 0 is the weekday repeat, shown as Monday to Friday; an end of 6:00 before the
        // start of 22:00 is shown as the next day.
        option(sheet, 0);
        sheet.findViewById(R.id.bottom_sheet_confirm).performClick();
        TestBackend.waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("22:00~次日6:00", rowText(rows, 0, R.id.tv_time));
        assertEquals("周一,周二,周三,周四,周五", rowText(rows, 0, R.id.tv_weeks));

        screen.findViewById(R.id.btn_add).performClick();
        sheet = sheet();
        ((TextView) sheet.findViewById(R.id.bottom_sheet_start_time)).setText("8:00");
        ((TextView) sheet.findViewById(R.id.bottom_sheet_end_time)).setText("18:30");
        // Choosing option 3 opens a second dialog that asks for a date range instead of weekdays.
        option(sheet, 3);
        // The range dialog uses the same view ids as the sheet, so it is fetched as the latest
        // dialog and filled before either confirm.
        Dialog range = ShadowDialog.getLatestDialog();
        ((TextView) range.findViewById(R.id.bottom_sheet_start_time)).setText("2099-1-1");
        ((TextView) range.findViewById(R.id.bottom_sheet_end_time)).setText("2099-2-28");
        range.findViewById(R.id.bottom_sheet_confirm).performClick();
        // The range is confirmed first, then the sheet, which submits the window with those dates.
        sheet.findViewById(R.id.bottom_sheet_confirm).performClick();
        TestBackend.waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("8:00~18:30", rowText(rows, 1, R.id.tv_time));
        // A date-range window shows its dates in the weeks column instead of day names.
        assertEquals("2099-1-1~2099-2-28", rowText(rows, 1, R.id.tv_weeks));

        // Switching the first window off: the wait checks both the success toast and that the
        // adapter's first item now has isEnable "0".
        rows.getChildAt(0).findViewById(R.id.switchs).performClick();
        TestBackend.waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())
                && "0".equals(((ParkingSpaceShareAdapter) rows.getAdapter()).getData().get(0).getIsEnable()));
        rows.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        // Deleting the second window removes its row once the server confirms.
        TestBackend.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getChildCount() == 1);

        // A new screen built from the same intent reloads from the server, so its single disabled
        // row proves that both changes were stored.
        ParkingSpaceShareActivity again = Robolectric.buildActivity(ParkingSpaceShareActivity.class, intent).setup().get();
        RecyclerView kept = again.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> kept.getChildCount() == 1);
        assertEquals("22:00~次日6:00", rowText(kept, 0, R.id.tv_time));
        assertTrue(!((android.widget.Switch) kept.getChildAt(0).findViewById(R.id.switchs)).isChecked());
        // With its only remaining window switched off, the store's space 10011 has isShare "0".
        assertEquals("0", Store.str(store.first("spaces", "parkFloorId", "10011"), "isShare"));
    }

    @Test
    public void wallet_showsTheBalanceAndTheThreeRecordTabs() {
        // Space 10011 becomes the user's, so orders other users place on it count as the user's
        // income.
        store.first("spaces", "parkFloorId", "10011").addProperty("userIds", userId);
        String other = store.insert("users", "userId", new JsonObject());
        // The user's own 30 order on 10012 is spending, the other user's 120.5 on 10011 is income,
        // and the 99 on 10012 belongs to neither the user nor the user's space.
        order(userId, "10012", 30);
        order(other, "10011", 120.5);
        order(other, "10012", 99);
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("userId", userId);
        withdrawal.addProperty("money", "20.00");
        withdrawal.addProperty("payTime", "2024-05-01 10:00:00");
        // An earlier 20.00 withdrawal by the user is also on record.
        store.insert("withdrawals", "withdrawId", withdrawal);

        MineAccountActivity screen = Robolectric.buildActivity(MineAccountActivity.class).setup().get();
        // Balance 100.50 matches income 120.50 less the 20.00 withdrawn, while the 30.00 spent is
        // left out.
        TestBackend.waitUntil(() -> "100.50".equals(text(screen, R.id.tv_balance)));
        assertEquals("100.50", text(screen, R.id.tv_kt_money));
        String[] verbs = {"消费", "收入", "提现"};
        String[] money = {"30.00", "120.50", "20.00"};
        // The three tab fragments attach asynchronously, so their count is awaited before they are
        // indexed.
        TestBackend.waitUntil(() -> screen.getSupportFragmentManager().getFragments().size() == 3);
        List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        for (int i = 0; i < 3; i++) {
            // Tabs come in the order spending, income, withdrawal; each has one row whose label
            // ends in the tab's verb and whose amount has two decimals.
            Fragment tab = tabs.get(i);
            RecyclerView rows = tab.getView().findViewById(R.id.recyclerView);
            TestBackend.waitUntil(() -> rows.getChildCount() == 1);
            assertTrue(rowText(rows, 0, R.id.tv_content1).endsWith(verbs[i]));
            assertEquals(money[i], rowText(rows, 0, R.id.tv_content2));
        }

        // 提现 withdraws all that is withdrawable, once; the server refuses more than that, and 0.
        screen.mPresenter.withDrawal(Map.<String, Object>of("userId", userId, "money", "100.51"));
        // Asking the presenter for 100.51, one cent over the withdrawable 100.50, is refused by
        // the server.
        TestBackend.waitUntil(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The button then withdraws the whole 100.50, after which the withdrawable amount reads
        // 0.00.
        tapExpectingToast(screen, R.id.tv_tixian, "提现成功");
        TestBackend.waitUntil(() -> "0.00".equals(text(screen, R.id.tv_kt_money)));
        RecyclerView withdrawals = tabs.get(2).getView().findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> withdrawals.getChildCount() == 2);
        // The withdrawal tab now lists two rows, with the new 100.50 first.
        assertEquals("100.50", rowText(withdrawals, 0, R.id.tv_content2));
        // With nothing left to withdraw a second tap is refused, and the store still holds only
        // the two withdrawals.
        tapExpectingToast(screen, R.id.tv_tixian, "可提现金额不足");
        assertEquals(2, store.find("withdrawals", "userId", userId).size());
    }
    @Test
    public void mySpaces_emptyShowsTheHint_andEachRowShowsOnlyItsOwnLeases() {
        ParkingSpaceActivity screen = Robolectric.buildActivity(ParkingSpaceActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Before any space carries the user's id the list is empty and the empty view is shown.
        TestBackend.waitUntil(() -> screen.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        JsonObject full = store.first("spaces", "parkFloorId", "10011");   // leased by the day, month and year
        full.addProperty("userIds", userId);
        store.first("spaces", "parkFloorId", "40011").addProperty("userIds", userId);   // by the day only
        // reloadData(true) fetches again after the store was changed behind the screen's back.
        screen.reloadData(true);
        TestBackend.waitUntil(() -> rows.getChildCount() == 2);
        full.addProperty("userIds", "");   // handed over: the other space moves up into its row
        screen.reloadData(true);
        TestBackend.waitUntil(() -> rows.getChildCount() == 1);
        // The row left is space 40011, titled C3-001, which is leased by the day only, so its
        // month price is hidden.
        assertEquals("C3-001", rowText(rows, 0, R.id.tv_title));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.tv_month).getVisibility());
    }


    @Test
    public void aRefreshThatFails_ends_walletRecordsAndMySpaces() {
        // Gives the user one space so the my-spaces list has a row, while the wallet's income tab
        // stays empty.
        store.first("spaces", "parkFloorId", "10011").addProperty("userIds", userId);
        MineAccountActivity wallet = Robolectric.buildActivity(MineAccountActivity.class).setup().get();
        TestBackend.waitUntil(() -> wallet.getSupportFragmentManager().getFragments().size() == 3);
        // Fragment 1 is the income tab.
        View incomes = wallet.getSupportFragmentManager().getFragments().get(1).getView();
        ParkingSpaceActivity spaces = Robolectric.buildActivity(ParkingSpaceActivity.class).setup().get();
        // Taking android.R.id.content as the root lets the loop below treat both screens as plain
        // views.
        View mine = spaces.findViewById(android.R.id.content);
        TestBackend.waitUntil(() -> incomes.findViewById(R.id.empty).getVisibility() == View.VISIBLE
                && ((RecyclerView) mine.findViewById(R.id.recyclerView)).getChildCount() == 1);

        // From here every request goes to a port with nothing listening.
        TestBackend.offline();
        for (View screen : new View[]{incomes, mine}) {
            SmartRefreshLayout refresh = screen.findViewById(R.id.rl);
            ShadowToast.reset();
            refresh.autoRefresh();
            TestBackend.waitUntil(() -> "网络异常，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            // After the network-error toast the header must be back to its idle pull-down text,
            // which shows that the failed refresh was ended.
            assertEquals("下拉刷新", header(refresh));
        }
    }

    // ---- helpers

    private static String header(ViewGroup refresh) {
        // Returns the text of the first ClassicsHeader among the layout's direct children, or null
        // if it has none.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof ClassicsHeader) {
                return ((TextView) refresh.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    private void bindLot(String lotId) {
        JsonObject binding = new JsonObject();
        binding.addProperty("userId", userId);
        binding.addProperty("companyId", lotId);
        // The binding takes its lotName from the seed lot whose userAreaId is lotId, and
        // auditResult "1" marks it as approved.
        binding.addProperty("lotName", Store.str(store.first("lots", "userAreaId", lotId), "name"));
        binding.addProperty("address", "1号楼");
        binding.addProperty("createTime", Store.now());
        binding.addProperty("auditResult", "1");
        store.insert("authCompanies", "authId", binding);
    }

    /**
     * Inserts an order with orderState "1", dated now, on the given space for the given owner,
     * with the amount in totalMoney and money set to 0.
     */
    private void order(String owner, String parkFloorId, double money) {
        JsonObject order = new JsonObject();
        order.addProperty("userId", owner);
        order.addProperty("parkFloorId", parkFloorId);
        order.addProperty("orderState", "1");
        order.addProperty("orderTime", Store.now());
        order.addProperty("totalMoney", money);
        order.addProperty("money", 0);
        store.insert("orders", "orderId", order);
    }

    /**
     * Puts a size x size photo on the device, taps the view that opens the gallery and picks the
     * photo there: the newest, first after the camera cell. The picker ignores a second open
     * within 800 ms.
     */
    private void pickFor(View view, int size) throws Exception {
        media.add(size);
        // Sleeping 850 ms lets the picker's 800 ms guard from an earlier pick run out.
        Thread.sleep(850);
        view.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity gallery = Robolectric.buildActivity(PictureSelectorWeChatStyleActivity.class, open).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.picture_recycler);
        // More than one child means the camera cell and at least one photo are shown.
        TestBackend.waitUntil(() -> grid.getChildCount() > 1);
        // Once it shows the first page the gallery asks for the next; when that answer lands it
        // cancels the work on its thread pool, and with it a pick made meanwhile.
        long loaded = System.currentTimeMillis() + 500;
        TestBackend.waitUntil(() -> System.currentTimeMillis() > loaded);
        // Child 1 is the newest photo, right after the camera cell at position 0.
        grid.getChildAt(1).performClick();
        TestBackend.waitUntil(gallery::isFinishing);
    }

    private static int width(String url) throws Exception {
        // The stored URLs are file URIs, so the image is read back from disk to get its width.
        return ImageIO.read(new File(new URI(url))).getWidth();
    }

    private static View sheet() {
        // Waits until the latest dialog is showing and has a confirm button, then returns its root
        // view so the sheet's other ids resolve from it.
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_confirm) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_confirm).getRootView();
    }

    /** Taps the repeat option at position in the sheet's list. */
    private static void option(View sheet, int position) {
        RecyclerView options = sheet.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = options.getAdapter();
        // A holder is created and bound for the position directly, so the click works whether or
        // not the options list has laid out that row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(options, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    private static String rowText(RecyclerView rows, int position, int id) {
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
