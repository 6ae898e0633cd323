/*
 * Drives the launcher activity through Robolectric against the shared test backend. launch()
 * resolves the manifest's launch intent, checks that it names IMSplashActivity and builds that
 * activity from it. The tests cover declining the consent dialog, accepting it (keys land in Room
 * and SpUtil, then MainActivity starts), a second launch that skips the dialog, and a launch whose
 * base URL points at a port with nothing listening.
 */
package com.torvalio.sdzh.act;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.base.common.room.RoomDB;
import com.base.common.room.bean.AuthListDTO;
import com.base.common.sp.SpUtil;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash as the manifest launches it: privacy consent, then the app config fetch. */
@RunWith(RobolectricTestRunner.class)
public class IMSplashActivityTest {

    @Before
    public void setUp() {
        // Starts the server once per JVM and sets the base URL again on every test, which undoes a
        // closed-port URL that an earlier test left in the system property.
        TestBackend.start();
    }

    private static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checking the launch intent's class proves that the manifest makes the splash the
        // launcher, instead of only building the class directly.
        assertEquals(IMSplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(IMSplashActivity.class, launch).setup().get();
    }

    @Test
    public void declineClosesTheAppAndAsksAgainNextTime() {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String body = ((TextView) dialog.findViewById(R.id.tv_body)).getText().toString();
        assertTrue(body.contains("《隐私政策》") && body.contains("《用户协议》"));

        // Declining must finish the splash and leave the second-login flag false, so that the next
        // launch asks again.
        dialog.findViewById(R.id.tv_unagree).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(SpUtil.getSecondLogin());
        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void consentStoresTheDecryptedKeysAndOpensMain() {
        Activity splash = launch();
        // Agreeing sets the second-login flag at once, before any network answer arrives.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        assertTrue(SpUtil.getSecondLogin());

        // The config fetch answers on the app's io thread, so waitUntil idles the main looper
        // until Room holds an auth row.
        TestBackend.waitUntil(() -> !RoomDB.getInstance().getAuthListDTODbDao().getData().isEmpty());
        List<AuthListDTO> auths = RoomDB.getInstance().getAuthListDTODbDao().getData();
        // The store keeps the plain key under authId sdzh-android, so equality shows that the app
        // decrypted what the server sent.
        String plainKey = TestBackend.store().first("auths", "authId", "sdzh-android").get("aesKey").getAsString();
        assertEquals(plainKey, auths.get(0).getAesKey());
        assertEquals(plainKey, SpUtil.getAesKey());
        assertNotNull(RoomDB.getInstance().getGdMapKeyDTODbDao().getData());

        // One second of main-looper time lets the splash's delayed navigation run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // a second launch skips the dialog and fetches straight away
        Dialog consent = ShadowDialog.getLatestDialog();
        Activity again = launch();
        // The latest dialog is still the earlier consent dialog, so the relaunch opened no new
        // one.
        assertSame(consent, ShadowDialog.getLatestDialog());
        TestBackend.waitUntil(() -> {
            // Each poll also moves the main looper on by 100 ms, so a delayed finish can fire once
            // the fetch is done.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return again.isFinishing();
        });
    }

    @Test
    public void withTheBackendDownTheSplashShowsTheErrorAndStays() throws Exception {
        // With consent already recorded the dialog is skipped and the launch goes straight to the
        // fetch.
        SpUtil.setSecondLogin(true);
        // Binding port 0 and then closing the socket leaves a free port with nothing listening, so
        // every request fails to connect.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("sdzh.baseUrl", "http://localhost:" + free.getLocalPort());
        }
        Activity splash = launch();
        TestBackend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
        // Two more seconds of looper time show that the splash neither finishes nor moves on after
        // the failure.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(splash.isFinishing());
    }
}
