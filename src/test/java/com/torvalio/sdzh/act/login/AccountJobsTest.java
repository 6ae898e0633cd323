/*
 * Exercises registration, password and SMS login, password reset and change, the profile screen
 * with account deletion, logout, the agreement pages and the About page, each through its
 * activities against the test backend. setUp resets the store and the app's keys; account()
 * inserts the user row directly and loggedIn() rebuilds the app's post-login state in SpUtil and
 * Room. Navigation is checked through nextStarted, which waits because ARouter starts activities
 * asynchronously, and follow builds the started activity from that intent.
 */
package com.torvalio.sdzh.act.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.torvalio.sdzh.TestBackend.type;
import static com.torvalio.sdzh.TestBackend.tapExpectingToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.base.common.room.RoomDB;
import com.base.common.room.bean.User;
import com.base.common.sp.SpUtil;
import com.base.common.utils.encrypt.EncryptMD5Util;
import com.google.gson.JsonObject;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.TestBackend;
import com.torvalio.sdzh.act.MainActivity;
import com.torvalio.sdzh.act.UserAgreementActivity;
import com.torvalio.sdzh.act.mine.PersonalDataActivity;
import com.torvalio.sdzh.act.mine.help.AboutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.ref.WeakReference;
import java.util.List;

import backend.Store;

/** The account jobs through their screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Used both as the login account and as the phone the server stores SMS codes under.
     */
    private static final String PHONE = "13800138000";
    private Store store;

    @Before
    public void setUp() {
        store = TestBackend.freshStore();
    }

    @Test
    public void register_withTheIssuedCode_logsInAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // follow taps tv_register, waits for the started intent and builds RegisterActivity from
        // it.
        RegisterActivity register = follow(RegisterActivity.class, login, R.id.tv_register);
        // An empty form is first refused for the missing phone number.
        tapExpectingToast(register, R.id.btn_register, "请输入手机号码");

        type(register, R.id.ed_phone, PHONE);
        tapExpectingToast(register, R.id.btn_verifyCode, "验证码已发送");
        // wrong() always returns a code other than the issued one, so the refusal cannot depend on
        // chance.
        type(register, R.id.ed_verifyCode, wrong(lastCode(PHONE)));
        type(register, R.id.ed_password, "abc123");
        type(register, R.id.ed_confirm_password, "abc123");
        tapExpectingToast(register, R.id.btn_register, "验证码错误");

        type(register, R.id.ed_verifyCode, lastCode(PHONE));
        // A plain tap is used because success shows up as the Room user and the started activity,
        // not as a toast.
        tap(register, R.id.btn_register);
        User user = waitForUser();
        assertEquals(PHONE, user.getPhone());
        // The server keeps the MD5 of the password, the same digest that account() writes.
        assertEquals(EncryptMD5Util.MD5String("abc123"), Store.str(store.first("users", "mobile", PHONE), "password"));
        assertTrue(SpUtil.getToken().length() > 0);
        assertMainOpened();
    }

    @Test
    public void passwordLogin_wrongPasswordIsRefused_rightOneStoresTheUser() {
        String userId = account("123456");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.accountEditText, PHONE);
        type(login, R.id.passwordEditText, "654321");
        tapExpectingToast(login, R.id.btn_login, "账号或密码错误");

        type(login, R.id.passwordEditText, "123456");
        tap(login, R.id.btn_login);
        assertEquals(userId, waitForUser().getUserId());
        // The token the app saved maps back to the same user on the server.
        assertEquals(userId, store.userIdForToken(SpUtil.getToken()));
        assertMainOpened();
    }

    @Test
    public void smsLogin_onlyTheLastCodeSentToThePhoneCounts() {
        String userId = account("123456");
        VerifyCodeLoginActivity screen = Robolectric.buildActivity(VerifyCodeLoginActivity.class).setup().get();
        // A ten-digit number is refused as an invalid phone number.
        type(screen, R.id.ed_phone, "1380013800");
        tapExpectingToast(screen, R.id.btn_login, "请输入正确的手机号码");

        type(screen, R.id.ed_phone, PHONE);
        tapExpectingToast(screen, R.id.btn_verifyCode, "验证码已发送");
        String first = lastCode(PHONE);
        tapExpectingToast(screen, R.id.btn_verifyCode, "验证码已发送");
        // A second request may issue the same code again; only when it differs is the first code
        // checked to be refused.
        if (!first.equals(lastCode(PHONE))) {
            type(screen, R.id.ed_verifyCode, first);
            tapExpectingToast(screen, R.id.btn_login, "验证码错误");
        }
        type(screen, R.id.ed_verifyCode, lastCode(PHONE));
        tap(screen, R.id.btn_login);
        assertEquals(userId, waitForUser().getUserId());
        assertMainOpened();
    }

    @Test
    public void forgetPassword_resetsItWithTheCode() {
        account("123456");
        ForgetPsdActivity screen = Robolectric.buildActivity(ForgetPsdActivity.class).setup().get();
        type(screen, R.id.ed_phone, PHONE);
        tapExpectingToast(screen, R.id.btn_verifyCode, "验证码已发送");
        type(screen, R.id.ed_verifyCode, lastCode(PHONE));
        type(screen, R.id.ed_password, "newpass1");
        type(screen, R.id.ed_confirm_password, "newpass2");
        // The mismatched confirmation is refused, and the code typed above stays in place for the
        // retry.
        tapExpectingToast(screen, R.id.btn_submit, "两次输入的密码不一致");

        type(screen, R.id.ed_confirm_password, "newpass1");
        tapExpectingToast(screen, R.id.btn_submit, "密码重置成功");
        assertEquals(EncryptMD5Util.MD5String("newpass1"), Store.str(store.first("users", "mobile", PHONE), "password"));
    }

    @Test
    public void modifyPassword_checksConfirmAndOldPassword_andAStaleTokenReLogs() {
        loggedIn(account("123456"));
        ModifyPsdActivity screen = Robolectric.buildActivity(ModifyPsdActivity.class).setup().get();
        type(screen, R.id.ed_old_psd, "000000");
        type(screen, R.id.ed_new_password, "abcdef");
        type(screen, R.id.ed_confirm_password, "abcdeg");
        // With the confirmation and the old password both wrong, the mismatch toast comes first,
        // so that check runs before the old-password check.
        tapExpectingToast(screen, R.id.btn_submit, "2次输入的密码不一致");
        type(screen, R.id.ed_confirm_password, "abcdef");
        tapExpectingToast(screen, R.id.btn_submit, "原密码错误");

        type(screen, R.id.ed_old_psd, "123456");
        tapExpectingToast(screen, R.id.btn_submit, "密码修改成功");
        assertTrue(screen.isFinishing());
        assertEquals(EncryptMD5Util.MD5String("abcdef"), Store.str(store.first("users", "mobile", PHONE), "password"));

        // Dropping the user's server tokens makes the saved token stale; the next submit must
        // clear the Room user, finish the screen and start LoginActivity.
        store.dropTokens(RoomDB.getInstance().getUserDbDao().getData().get(0).getUserId());
        ModifyPsdActivity again = Robolectric.buildActivity(ModifyPsdActivity.class).setup().get();
        tap(again, R.id.btn_submit);
        TestBackend.waitUntil(again::isFinishing);
        assertTrue(RoomDB.getInstance().getUserDbDao().getData().isEmpty());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void personalData_showsTheProfile_andDeletingTheAccountEndsIt() {
        String userId = account("123456");
        loggedIn(userId);
        PersonalDataActivity screen = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        assertEquals(PHONE, text(screen, R.id.tv_phone));
        // The Room user's sex 0 is shown as female.
        assertEquals("女", text(screen, R.id.tv_sex));

        tap(screen, R.id.btn_submit);
        // Deleting asks for confirmation in an AlertDialog before anything is sent.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否永久注销账户?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitUntil(() -> RoomDB.getInstance().getUserDbDao().getData().isEmpty());
        // Deletion removes the server row, sets the token to an empty string and goes back to
        // main.
        assertNull(store.first("users", "mobile", PHONE));
        assertEquals("", SpUtil.getToken());
        assertMainOpened();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.accountEditText, PHONE);
        type(login, R.id.passwordEditText, "123456");
        tapExpectingToast(login, R.id.btn_login, "账号或密码错误");
        assertNotEquals(userId, account("123456")); // a new account never takes the deleted one's id, nor its data
    }

    @Test
    public void logOut_fromTheMineTab_clearsTheSession() {
        loggedIn(account("123456"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        // Idling lets the tab switch attach the Mine fragment before its logout button is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_unlogin).performClick();
        // Logout is checked straight after the click, without waiting.
        assertTrue(RoomDB.getInstance().getUserDbDao().getData().isEmpty());
        assertEquals("", SpUtil.getToken());
        assertMainOpened();
    }

    @Test
    public void agreementAndPrivacy_openFromTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UserAgreementActivity agreement = follow(UserAgreementActivity.class, login, R.id.tv_agreement);
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.tv_content).getVisibility());
        // The agreement shows local text with the web view hidden, while the privacy page hides
        // the text and loads its page in the web view.
        assertEquals(View.GONE, agreement.findViewById(R.id.web_view).getVisibility());

        UserAgreementActivity privacy = follow(UserAgreementActivity.class, login, R.id.tv_privacy);
        assertEquals(View.GONE, privacy.findViewById(R.id.tv_content).getVisibility());
        assertEquals("https://www.app.example/h5/privacy.html",
                shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void about_showsTheVersion_andIsLetGoOnceClosed() throws InterruptedException {
        ActivityController<AboutActivity> page = Robolectric.buildActivity(AboutActivity.class).setup();
        assertEquals("当前版本：1.0.1", text(page.get(), R.id.tv_version));
        WeakReference<AboutActivity> about = new WeakReference<>(page.get());
        // After the activity is destroyed and the controller dropped, up to 20 rounds of GC with
        // 50 ms pauses must clear the weak reference, showing that nothing still holds the
        // activity.
        page.pause().stop().destroy();
        page = null;
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 20 && about.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(about.get());
    }

    /** A "users" row with the phone and the MD5 of password, as registration makes it; returns its id. */
    private String account(String password) {
        JsonObject user = new JsonObject();
        user.addProperty("mobile", PHONE);
        user.addProperty("account", PHONE);
        user.addProperty("password", EncryptMD5Util.MD5String(password));
        // sex 0 is the value the profile screen shows as female.
        user.addProperty("sex", 0);
        user.addProperty("isAuth", "0");
        return store.insert("users", "userId", user);
    }

    /** The app's state after a login: a token and the Room user. */
    private void loggedIn(String userId) {
        // The token is issued by the server store, so it maps back to userId.
        SpUtil.setToken(store.issueToken(userId));
        User user = new User();
        user.setUserId(userId);
        user.setPhone(PHONE);
        user.setSex(0);
        user.setIsAuth("0");
        RoomDB.getInstance().getUserDbDao().add(user);
    }

    private String lastCode(String phone) {
        List<JsonObject> codes = store.find("smsCodes", "phoneNo", phone);
        // The last entry find returns for the phone is treated as the newest code.
        return Store.str(codes.get(codes.size() - 1), "code");
    }

    private static String wrong(String code) {
        // 111111 is used only when the issued code is itself 000000.
        return code.equals("000000") ? "111111" : "000000";
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The next activity the app started; ARouter starts it asynchronously. */
    private static Intent nextStarted() {
        // peek leaves the intent queued, so getNextStartedActivity can then take it.
        TestBackend.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the view and builds the activity the app navigated to, which must be of type. */
    private static <T extends Activity> T follow(Class<T> type, Activity a, int id) {
        tap(a, id);
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static User waitForUser() {
        // Login writes the user to Room once it completes, which is what marks success here.
        TestBackend.waitUntil(() -> !RoomDB.getInstance().getUserDbDao().getData().isEmpty());
        return RoomDB.getInstance().getUserDbDao().getData().get(0);
    }

    private static void assertMainOpened() {
        Intent intent = nextStarted();
        assertEquals("com.torvalio.sdzh.act.MainActivity", intent.getComponent().getClassName());
    }
}
