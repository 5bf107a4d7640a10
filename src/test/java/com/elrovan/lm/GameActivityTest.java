/*
 * Checks GameActivity's state right after launch and its bonus page, a WebView found as the first
 * child of the engine's layout. The tests cover loading a URL and following links inside the page.
 * Back steps through the page's history, then hides the page. A close link or a load error also
 * hides it.
 */
package com.elrovan.lm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Goes from the content view to the engine's FrameLayout, then to that layout's first child,
     * so the test depends on the WebView being added first.
     */
    private static WebView bonusPage(final GameActivity game) {
        final ViewGroup layout = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        return (WebView) layout.getChildAt(0);
    }

    @Test
    public void startsWithTheBonusPageHiddenAndTheOptionalServicesOff() {
        final GameActivity game = (GameActivity) Launch.launch().get();
        assertTrue(game.isResumed());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getRequestedOrientation());
        assertNotNull(game.getDrawable(game.getDrawableIcon()));
        assertEquals(View.GONE, bonusPage(game).getVisibility());
        // This test sets no system properties, so no optional service finds a YES setting, and
        // both stay off.
        assertFalse(game.isOneSignalAvailable());
        assertFalse(game.isEnableVideoFyber());
    }

    @Test
    public void bonusPageStepsBackThenHidesAndHidesOnCloseOrError() {
        final GameActivity game = (GameActivity) Launch.launch().get();
        final WebView page = bonusPage(game);
        final WebViewClient client = shadowOf(page).getWebViewClient();
        final KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        game.showElroVanBonus("https://bonus.test/");
        assertEquals("https://bonus.test/", shadowOf(page).getLastLoadedUrl());
        // True means the page takes the link itself, loading it in the same web view.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://bonus.test/more"));
        assertEquals("https://bonus.test/more", shadowOf(page).getLastLoadedUrl());
        // Robolectric's web view keeps no history of its own: the two pages are put in it.
        shadowOf(page).pushEntryToHistory("https://bonus.test/");
        shadowOf(page).pushEntryToHistory("https://bonus.test/more");
        // With two history entries, the first Back steps back and keeps the page shown. The second
        // has nothing to go back to and hides it. Both times the key is consumed.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(View.VISIBLE, page.getVisibility());
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(View.GONE, page.getVisibility());

        game.showElroVanBonus("https://bonus.test/");
        assertEquals(View.VISIBLE, page.getVisibility());
        client.shouldOverrideUrlLoading(page, "close://");
        assertEquals(View.GONE, page.getVisibility());

        game.showElroVanBonus("https://bonus.test/");
        client.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "Host not found", "https://bonus.test/");
        assertEquals(View.GONE, page.getVisibility());
        // The error's description reaches the player as a toast.
        assertEquals("Host not found", ShadowToast.getTextOfLatestToast());
    }

}
