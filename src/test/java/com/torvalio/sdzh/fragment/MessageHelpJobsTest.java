package com.torvalio.sdzh.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.room.RoomDB;
import com.base.common.room.bean.User;
import com.base.common.sp.SpUtil;
import com.base.common.utils.encrypt.EncryptMD5Util;
import com.google.gson.JsonObject;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.TestBackend;
import com.torvalio.sdzh.act.MainActivity;
import com.torvalio.sdzh.act.login.LoginActivity;
import com.torvalio.sdzh.act.mine.help.AboutActivity;
import com.torvalio.sdzh.act.mine.help.HelpCenterActivity;
import com.torvalio.sdzh.act.mine.help.HelpCenterDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import cn.jpush.android.api.JPushInterface;

/** Messages, the Mine tab, help articles, the push alias and the no-network tip, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageHelpJobsTest {
    /**
     * One number serves as mobile, account, Room phone and login input, so the login in pushAlias
     * finds the row that account() inserted.
     */
    private static final String PHONE = "13900139000";
    private Store store;

    @Before
    public void setUp() {
        // A new store before each test keeps rows seeded by one test out of the next.
        store = TestBackend.freshStore();
    }

    @Test
    public void mine_loggedOut_offersTheLogIn_andTheGridAsksToLogInFirst() {
        // Index 2 makes tab() look up the fragment tagged "tab2", the Mine tab.
        Fragment mine = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.tv_tab_mine, 2);
        TextView name = mine.getView().findViewById(R.id.tv_username);
        // With no token and no Room user, the name field shows the log-in/sign-up label, and
        // tapping it starts LoginActivity.
        assertEquals("登录/注册", name.getText().toString());
        name.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Every queued start intent is drained so the assertNull below sees only what the grid tap
        // started.
        while (nextStarted() != null) {
            // drops what the park tab asked for at start (its permission request)
        }
        // Toasts are cleared so the latest toast can only come from the grid tap.
        ShadowToast.reset();
        // Logged out, the first grid cell shows the log-in-first toast instead of starting a
        // screen.
        row(mine.getView().findViewById(R.id.recycler), 0).performClick();
        assertEquals("请先登录后再操作", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void messages_listTheUsersOwnNewestFirst_loadMore_andShowTheEmptyState() {
        // The 25 own messages fill more than one page, and the extra row for "someone-else" must
        // never be listed.
        String userId = loggedIn(account());
        for (int i = 1; i <= 25; i++) {
            store.addMessage(userId, "订单消息" + i, "内容" + i);
        }
        store.addMessage("someone-else", "别人的消息", "");
        Fragment messages = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.tv_tab_message, 1);
        RecyclerView list = messages.getView().findViewById(R.id.recyclerView);
        // The first page holds 20 rows, newest first, so row 0 is message 25, not message 1.
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("订单消息25", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());

        ((MessageFragment) messages).reloadData(false);
        // reloadData(false) appends the next page: 20 plus the 5 left gives 25, and a count of 26
        // would mean the other user's row leaked in.
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 25);
        assertEquals(View.GONE, messages.getView().findViewById(R.id.empty).getVisibility());

        // With all of this user's messages removed, reloadData(true) reloads from the first page,
        // gets nothing, empties the adapter and shows the empty view.
        store.remove("messages", "userId", userId);
        ((MessageFragment) messages).reloadData(true);
        TestBackend.waitUntil(() -> messages.getView().findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aLoadMoreThatFails_keepsTheRowsShown_messagesAndHelpArticles() {
        String userId = loggedIn(account());
        // 21 messages leave one row for a second page; waiting for 20 in both lists below means
        // each first page is full.
        for (int i = 1; i <= 21; i++) {
            store.addMessage(userId, "订单消息" + i, "");
        }
        for (int i = 1; i <= 15; i++) {
            JsonObject article = new JsonObject();
            article.addProperty("classId", "15");
            article.addProperty("title", "文章" + i);
            store.insert("articles", "articleId", article);
        }
        MessageFragment messages = (MessageFragment) tab(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.tv_tab_message, 1);
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        RecyclerView messageRows = messages.getView().findViewById(R.id.recyclerView);
        RecyclerView helpRows = help.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> messageRows.getAdapter().getItemCount() == 20 && helpRows.getAdapter().getItemCount() == 20);

        // From here requests fail, so each load-more ends in an error.
        TestBackend.offline();
        // failing() returns only once the loading dialog closes, so the counts below are read
        // after each failed request has finished.
        failing(() -> messages.reloadData(false));
        failing(() -> help.reloadData(false));
        // A failed load-more neither clears nor changes the 20 rows already shown, and the help
        // screen does not switch to its empty view.
        assertEquals(20, messageRows.getAdapter().getItemCount());
        assertEquals(20, helpRows.getAdapter().getItemCount());
        assertEquals(View.GONE, help.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void helpCentre_fromMine_opensAnArticleWithItsText_andCountsTheHit() {
        loggedIn(account());
        Fragment mine = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.tv_tab_mine, 2);
        // The sixth grid cell starts HelpCenterActivity, which follow() checks and builds from the
        // intent.
        row(mine.getView().findViewById(R.id.recycler), 5).performClick();
        HelpCenterActivity help = follow(HelpCenterActivity.class, nextStarted());
        RecyclerView list = help.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 6);

        row(list, 1).performClick();
        HelpCenterDetailActivity article = follow(HelpCenterDetailActivity.class, nextStarted());
        // The second help row opens the seeded article with id "102", whose stored content and
        // title the detail screen must show.
        JsonObject seeded = store.first("articles", "articleId", "102");
        TextView content = article.findViewById(R.id.tv_content);
        // Content and hit count both arrive asynchronously, so the wait covers both; a hits of "1"
        // shows the detail load counted one view.
        TestBackend.waitUntil(() -> Store.str(seeded, "content").equals(content.getText().toString())
                && "1".equals(Store.str(seeded, "hits")));
        assertEquals(Store.str(seeded, "title"), ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void pushAlias_isTheUserIdAfterLogin_andGoneAfterLogout() {
        String userId = account();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.accountEditText)).setText(PHONE);
        ((TextView) login.findViewById(R.id.passwordEditText)).setText("123456");
        // The login checks the typed password against the MD5 hash that account() stored.
        login.findViewById(R.id.btn_login).performClick();
        // After login, the alias bound for push is the user id itself.
        TestBackend.waitUntil(() -> userId.equals(JPushInterface.getAlias()));

        Fragment mine = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.tv_tab_mine, 2);
        // Logging out deletes the alias, empties the Room user table and sets the token to an
        // empty string.
        mine.getView().findViewById(R.id.btn_unlogin).performClick();
        assertNull(JPushInterface.getAlias());
        assertTrue(RoomDB.getInstance().getUserDbDao().getData().isEmpty());
        assertEquals("", SpUtil.getToken());
    }

    @Test
    public void noNetwork_showsTheTip_untilTheNetworkIsBack() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String tip = screen.getString(R.string.no_new_work);
        ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null active network means no connection; the broadcast reaches the screen's receiver
        // only when the main looper is idled.
        shadowOf(manager).setActiveNetworkInfo(null);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // The tip is found by its text in the content tree, so the test needs no view id.
        View shown = findText(screen.findViewById(android.R.id.content), tip);
        assertEquals(View.VISIBLE, shown.getVisibility());

        // A connected Wi-Fi network makes the same broadcast hide the tip again.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // The same view object is checked, so the tip is hidden, not replaced.
        assertEquals(View.GONE, shown.getVisibility());
    }

    /** A "users" row with password "123456"; returns its id. */
    private String account() {
        // sex 0 and isAuth "1" give a complete, verified user, and insert returns the generated
        // userId.
        JsonObject user = new JsonObject();
        user.addProperty("mobile", PHONE);
        user.addProperty("account", PHONE);
        user.addProperty("password", EncryptMD5Util.MD5String("123456"));
        user.addProperty("sex", 0);
        user.addProperty("isAuth", "1");
        return store.insert("users", "userId", user);
    }

    /** The app's state after a login: a token and the Room user. */
    private String loggedIn(String userId) {
        // The token comes from the store, so requests made with it are answered as this user.
        SpUtil.setToken(store.issueToken(userId));
        User user = new User();
        user.setUserId(userId);
        user.setPhone(PHONE);
        user.setIsAuth("1");
        RoomDB.getInstance().getUserDbDao().add(user);
        return userId;
    }

    /** Taps the tab and returns its fragment once it is shown. */
    private static Fragment tab(MainActivity main, int tabId, int index) {
        main.findViewById(tabId).performClick();
        // Idling the main looper lets the tab's fragment transaction commit before the lookup by
        // tag.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    private static View row(RecyclerView list, int position) {
        // Robolectric runs no layout pass by itself; measuring at 1080x5000 and laying out binds
        // enough rows, and a position left unbound makes findViewHolderForAdapterPosition return
        // null and the call fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View findText(View view, String text) {
        // Depth-first search in child order: the first matching TextView wins, and null comes back
        // when none matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts a request and waits until the loading dialog it shows closes. */
    private static void failing(Runnable request) {
        request.run();
        // The latest dialog is taken right after run(), so the request must show its loading
        // dialog before run() returns.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestBackend.waitUntil(() -> !loading.isShowing());
    }

    private static Intent nextStarted() {
        // Each call pops one started intent and returns null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T follow(Class<T> type, Intent intent) {
        // The activity is built from the started intent itself, so the extras the caller put in
        // reach it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
