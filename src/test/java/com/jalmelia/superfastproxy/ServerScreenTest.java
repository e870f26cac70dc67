/*
 * Drives the server list screen against the booted backend. listed waits until the answer shows
 * the content. tapRow forces a layout so the rows exist, and taps then go through the rewarded ad
 * before a pick is stored in the shared preferences and finishes the screen. Failure tests stop
 * the backend or feed ServerResponseCallback empty answers directly.
 */
package com.jalmelia.superfastproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmelia.superfastproxy.activity.MainActivity;
import com.jalmelia.superfastproxy.activity.ServerActivity;
import com.jalmelia.superfastproxy.model.ServerResponseModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiResponse;
import app.ui.ServerResponseCallback;
import host.Device;
import uikit.ProgressUtil;

/** The server list screen: both lists, a pick through the rewarded ad, its failures. */
public class ServerScreenTest extends AppTest {
    private ServerActivity listed() throws Exception {
        ServerActivity activity = launch(ServerActivity.class);
        // The content is hidden until the server answer arrives.
        until(() -> activity.binding.content.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static void tapRow(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView has bound no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void bothListsArriveAndProgressHides() throws Exception {
        ServerActivity activity = listed();
        assertEquals(2, activity.binding.countryList.getAdapter().getItemCount());
        assertEquals(2, activity.binding.serverList.getAdapter().getItemCount());
        // others holds the second list, and its first entry is Japan.
        assertEquals("Japan", activity.others.get(0).getCountry());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pickAfterTheRewardIsStoredShownOnTheMainScreenAndASecondAdIsNotShown() throws Exception {
        MainActivity main = launchMain();
        ServerActivity activity = listed();
        tapRow(activity.binding.serverList, 0);
        // A tap on the first list alone does not finish within 200.
        Device.runUntil(() -> false, 200);
        assertFalse(activity.isFinishing());
        tapRow(activity.binding.countryList, 1);
        // The second tap comes while the first reward flow is running. It gets the toast checked
        // below, because no second ad is shown.
        tapRow(activity.binding.countryList, 1);
        until(activity::isFinishing);
        Device.runUntil(() -> false, 100);
        assertEquals("ads not available, try again later", ShadowToast.getTextOfLatestToast());
        // The pick from row 1 of the country list stores that server's ip, city and flag URL under
        // the backend's base URL.
        assertEquals("127.0.0.3", activity.getStringPref("ip", ""));
        assertEquals("Frankfurt", activity.getStringPref("city", ""));
        assertEquals(backend.url + "flags/de.png", activity.getStringPref("flag", ""));
        // Storing a pick also clears the flag that made the first connect tap open the server
        // list.
        assertFalse(activity.getBooleanPref("firsttimeopenvpn", true));
        main.onResume();
        assertEquals("Germany", main.binding.tvCountry.getText().toString());
        assertEquals("127.0.0.3", main.serverIp);
    }

    @Test
    public void malformedRewardUnitStoresNothing() throws Exception {
        ServerActivity activity = listed();
        // This unit fails the screen's format check, so no rewarded ad loads and nothing is
        // stored.
        activity.putStringPref("admobRewardInterstitial", "ca-app-pub-1/2");
        tapRow(activity.binding.countryList, 1);
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(activity.rewardedAd);
        assertFalse(activity.isFinishing());
        assertTrue(activity.getBooleanPref("firsttimeopenvpn", true));
        assertFalse(activity.getStringPref("ip", "").equals("127.0.0.3"));
    }

    @Test
    public void failedOrEmptyAnswerLeavesTheListsHidden() throws Exception {
        // With the backend stopped, the request fails and the progress dialog must still close.
        backend.stop();
        ServerActivity activity = launch(ServerActivity.class);
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.binding.content.getVisibility());
        // The dialog is shown again so the two callbacks below must close it themselves.
        ProgressUtil.showProgress("wait..");
        new ServerResponseCallback(activity).onResponse(null, new ApiResponse<>(null));
        // A null body and a model with no lists are both treated as no answer, so no adapter is
        // ever set.
        new ServerResponseCallback(activity).onResponse(null, new ApiResponse<>(new ServerResponseModel()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.binding.content.getVisibility());
        assertNull(activity.binding.countryList.getAdapter());
    }

    @Test
    public void backButtonCloses() throws Exception {
        ServerActivity activity = listed();
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
