/*
 * Checks that billing, OneSignal, Fyber, Play achievements, GameAnalytics and Flurry behave as the
 * engine's calls expect. Each test sets the engine's settings as system properties before
 * Launch.launch(), then calls the game's GamePlatform methods. Each service's answers are read
 * back through ShadowLog by tag. Lifecycle steps on the controller drive session ends and
 * teardown.
 */
package com.elrovan.lm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The optional services as the engine calls them; each stand-in's answers are read from the log. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Every system property these tests set is read back as an engine setting. All are cleared
     * after each test, so one test's settings never reach a later launch in the same JVM.
     */
    private static final String[] SETTINGS = { "ONESIGNAL_PUSH", "ONESIGNAL_APP_ID", "GOOGLE_PROJECT_NUMBER", "FYBER",
            "FLURRY", "FLURRY_APP_ID", "GAMEANALYTICS_SECRET_KEY", "GAMEANALYTICS_GAME_KEY" };

    @After
    public void clearSettings() {
        for (final String setting : SETTINGS) {
            System.clearProperty(setting);
        }
    }

    /**
     * The messages alone, in logging order, for comparison as plain strings.
     */
    private static List<String> logged(final String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void billingIsAvailableAfterInitAndAnswersItsOwnResultsNotPaid() {
        final ActivityController<? extends Activity> controller = Launch.launch();
        final GameActivity game = (GameActivity) controller.get();
        // Billing stays off until initBilling.
        assertFalse(game.isBillingAvailable());
        game.initBilling();
        assertTrue(game.isBillingAvailable());

        game.sendBillingRequest("coins");
        // The purchase screen is started for a result with BillingManager's request code, 10001.
        final ShadowActivity.IntentForResult purchase = shadowOf(game).getNextStartedActivityForResult();
        // Any other request code is not BillingManager's, so handleActivityResult returns false
        // and nothing is logged.
        shadowOf(game).callOnActivityResult(purchase.requestCode + 1, Activity.RESULT_OK, null);
        assertFalse(logged("BillingManager").contains("coins not paid"));
        // receiveResult answers with the purchase's own request code, so the pending pack is
        // logged as not paid.
        shadowOf(game).receiveResult(purchase.intent, Activity.RESULT_OK, new Intent());
        assertTrue(logged("BillingManager").contains("coins not paid"));

        // Destroying the activity reaches BillingManager.onDestroy, which turns billing off again.
        controller.pause().stop().destroy();
        assertFalse(game.isBillingAvailable());
    }

    @Test
    public void oneSignalAndFyberRunOnlyWhenSetToYes() {
        // Lower-case yes counts as off: only YES turns OneSignal or Fyber on.
        System.setProperty("ONESIGNAL_PUSH", "yes");
        System.setProperty("ONESIGNAL_APP_ID", "app");
        System.setProperty("FYBER", "yes");
        final GameActivity off = (GameActivity) Launch.launch().get();
        // OneSignal did not start, so there is no user id.
        assertNull(off.getOneSignalUserId());
        assertFalse(off.isEnableVideoFyber());
        off.showVideoFyber();
        // With Fyber off, showVideoFyber shows nothing. Once it is on, FyberAdapter toasts that no
        // video is available.
        assertNull(ShadowToast.getLatestToast());

        // ONESIGNAL_APP_ID is still set, so this launch registers a user id. GOOGLE_PROJECT_NUMBER
        // is not set, so the push id stays null.
        System.setProperty("ONESIGNAL_PUSH", "YES");
        System.setProperty("FYBER", "YES");
        final GameActivity on = (GameActivity) Launch.launch().get();
        assertTrue(on.isOneSignalAvailable());
        assertNotNull(on.getOneSignalUserId());
        assertNull(on.getPushNotificationId());
        assertTrue(on.isEnableVideoFyber());
        on.showVideoFyber();
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAchievementUnlocksOnlyAfterLogin() {
        final GameActivity game = (GameActivity) Launch.launch().get();
        game.unlockPlayCenterAchievement("first win");
        // Before loginPlayCenter the helper is not signed in, so the unlock is dropped without a
        // log line.
        assertFalse(logged("PlayServicesHelper").contains("unlocked first win"));
        game.loginPlayCenter();
        game.unlockPlayCenterAchievement("first win");
        assertTrue(logged("PlayServicesHelper").contains("unlocked first win"));
    }

    @Test
    public void gameAnalyticsSendsOnlyWithBothKeysAndClosesTheSessionOnStop() {
        System.setProperty("GAMEANALYTICS_SECRET_KEY", "secret");
        ((GameActivity) Launch.launch().get()).reportEventGA("level");
        // With only the secret key, GameAnalytics is not initialised and nothing is sent, not even
        // a session start.
        assertTrue(logged("GameAnalytics").isEmpty());

        System.setProperty("GAMEANALYTICS_GAME_KEY", "game");
        final ActivityController<? extends Activity> controller = Launch.launch();
        final GameActivity game = (GameActivity) controller.get();
        game.reportEventGA("level");
        game.reportEventGA("score", 7);
        game.reportPurchaseGA("coins", "USD", 99);
        controller.pause().stop();
        final List<String> sent = logged("GameAnalytics");
        // Every message ends with " in session " and the session's id. Cutting "session start"
        // from the first message leaves that suffix, which all later messages must share.
        final String session = sent.get(0).substring("session start".length());
        // The int 7 travels as a Float, hence "7.0". The session starts on launch and ends on
        // stop.
        assertEquals(Arrays.asList("session start" + session, "design level" + session, "design score 7.0" + session,
                "business coins USD 99" + session, "session end" + session), sent);
    }

    @Test
    public void flurrySendsTutorialCompleteOnlyForActionZeroWhenYes() {
        ((GameActivity) Launch.launch().get()).actionComplete(0);
        assertTrue(logged("Flurry").isEmpty());

        System.setProperty("FLURRY", "YES");
        System.setProperty("FLURRY_APP_ID", "key");
        final ActivityController<? extends Activity> controller = Launch.launch();
        ((GameActivity) controller.get()).actionComplete(1);
        ((GameActivity) controller.get()).actionComplete(0);
        controller.pause().stop();
        // The session starts with FLURRY_APP_ID as its key and ends when the activity stops.
        assertEquals(Arrays.asList("session start with key key", "event Tutorial Complete", "session end"), logged("Flurry"));
    }

}
