/*
 * Drives the menu screen and the two web pages it opens. The protocol test also uses a main screen
 * launched first, because both screens share the encrypted preferences. A protocol picked in the
 * menu therefore shows up in the config of the main screen's next connect.
 */
package com.jalmelia.superfastproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.jalmelia.superfastproxy.activity.MainActivity;
import com.jalmelia.superfastproxy.activity.MenuActivity;
import com.jalmelia.superfastproxy.activity.PrivacyPolicyActivity;
import com.jalmelia.superfastproxy.activity.ServerActivity;
import com.jalmelia.superfastproxy.activity.TermActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import databinding.WebPageBinding;
import host.Device;

/** The menu, its protocol choice and rating, and the terms and privacy screens. */
public class MenuScreensTest extends AppTest {
    private static String next(Activity activity) {
        // getNextStartedActivity consumes the intent, so each call sees only the start made since
        // the previous call.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreensAndBackCloses() throws Exception {
        MenuActivity menu = launch(MenuActivity.class);
        menu.binding.servers.performClick();
        assertEquals(ServerActivity.class.getName(), next(menu));
        menu.binding.privacy.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), next(menu));
        menu.binding.terms.performClick();
        assertEquals(TermActivity.class.getName(), next(menu));
        menu.binding.back.performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void pickedProtocolIsStoredShownAndUsedByTheNextConnect() throws Exception {
        MainActivity main = launchMain();
        MenuActivity menu = launch(MenuActivity.class);
        // Map.of gives no iteration order, so each pick is checked on its own. Item 2 stores tcp,
        // and items 1 and 0 both store udp.
        for (Map.Entry<Integer, String> pick : Map.of(2, "tcp", 1, "udp", 0, "udp").entrySet()) {
            menu.binding.protocol.performClick();
            ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            String text = dialog.getItems()[pick.getKey()].toString();
            dialog.clickOnItem(pick.getKey());
            // Both the toast and the label repeat the text of the picked item.
            assertEquals(text, ShadowToast.getTextOfLatestToast());
            assertEquals(text, menu.binding.protocolText.getText().toString());
            assertEquals(pick.getValue(), menu.getStringPref("protocol", ""));
        }
        // The protocol is set to tcp again because the loop's last pick may have left udp stored.
        menu.putStringPref("protocol", "tcp");
        main.putBooleanPref("firsttimeopenvpn", false);
        main.onResume();
        main.binding.frameConnect.performClick();
        assertTrue(shadowOf(main.getApplication()).getNextStartedService().getStringExtra("config").contains("\nproto tcp\n"));
    }

    @Test
    public void ratingsThankOrLoadTheNativeAd() throws Exception {
        MenuActivity menu = launch(MenuActivity.class);
        ViewGroup faces = menu.binding.rating;
        // The third toast differs from the first two only in the capital R.
        String[] toasts = {"Thanks for rate", "Thanks for rate", "Thanks for Rate"};
        for (int i = 0; i < toasts.length; i++) {
            faces.getChildAt(i).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // Tapping the face already picked gives Empty Rate instead of a thanks.
        faces.getChildAt(2).performClick();
        assertEquals("Empty Rate", ShadowToast.getTextOfLatestToast());
        faces.getChildAt(4).performClick();
        // The fifth face hides the ad frame at once. The native ad then loads in the background
        // and shows the frame again within the 1000 limit.
        assertEquals(View.GONE, menu.binding.frameAds.getVisibility());
        Device.runUntil(() -> menu.binding.frameAds.getVisibility() == View.VISIBLE, 1000);
        assertEquals(View.VISIBLE, menu.binding.frameAds.getVisibility());
    }

    /**
     * Shared by the terms and privacy screens: url is the string resource the page must load
     * first.
     */
    private static void checkPage(Activity activity, WebPageBinding page, int url) {
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(activity.getString(url), web.getLastLoadedUrl());
        ProgressBar bar = page.progressBar;
        // The bar shows the progress while below 100 and hides at 100.
        web.getWebChromeClient().onProgressChanged(page.webView, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        web.getWebChromeClient().onProgressChanged(page.webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
        Uri link = Uri.parse("http://localhost:8089/other.html");
        // Only the request methods the client reads need real values here. A followed link must
        // load in the same WebView.
        web.getWebViewClient().shouldOverrideUrlLoading(page.webView, new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
        assertEquals(link.toString(), web.getLastLoadedUrl());
        page.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void termsPageLoadsShowsProgressFollowsLinksAndCloses() {
        TermActivity terms = launch(TermActivity.class);
        checkPage(terms, terms.binding, R.string.terms_url);
    }

    @Test
    public void privacyPageLoadsShowsProgressFollowsLinksAndCloses() {
        PrivacyPolicyActivity privacy = launch(PrivacyPolicyActivity.class);
        checkPage(privacy, privacy.binding, R.string.privacy_url);
    }
}
