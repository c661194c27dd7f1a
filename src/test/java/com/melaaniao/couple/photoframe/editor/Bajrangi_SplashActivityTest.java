/*
 * Runs the splash against Bajrangi_AdminServer in five cases: a normal answer, ads turned off with
 * new placement ids, the app closed with a note, a broken or refused answer, and no server at all.
 * Each test resets the static fields in Bajrangi_CommonUtilities and rereads the data file. It may
 * then edit that JSON before serve() gives it to a new server. tearDown stops the server so the
 * next test can bind admin.url again.
 */
package com.melaaniao.couple.photoframe.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import adminserver.Bajrangi_AdminServer;
import helpers.Bajrangi_CommonUtilities;

@RunWith(RobolectricTestRunner.class)
public class Bajrangi_SplashActivityTest {

    private Bajrangi_AdminServer server;
    private JSONObject data;

    @Before
    public void setUp() throws Exception {
        // These fields are static, so without this reset they could carry values left by an
        // earlier test into the next one.
        Bajrangi_CommonUtilities.arrAppList.clear();
        Bajrangi_CommonUtilities.AdsStatus = true;
        Bajrangi_CommonUtilities.AppStatus = true;
        data = Bajrangi_AdminServer.readData();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private JSONObject application() throws Exception {
        // Accounts and applications are keyed by their codes as strings; 14 and 543 are the codes
        // that launchRegistersAndOpensStartScreen expects the app to register with.
        return data.getJSONObject("accounts").getJSONObject("14").getJSONObject("applications").getJSONObject("543");
    }

    private void serve() throws Exception {
        // The server keeps this same JSONObject, so edits made to data after serve() still change
        // its later answers, as serverBrokenAnswerOrRefusalOpensStartScreen relies on.
        server = new Bajrangi_AdminServer(data);
        server.start(System.getProperty("admin.url"));
    }

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(Bajrangi_CommonUtilities.MyPREFERENCES, Context.MODE_PRIVATE);
    }

    @Test
    public void launchRegistersAndOpensStartScreen() throws Exception {
        serve();
        Activity splash = Bajrangi_Run.launch();

        // Exactly one POST must reach the server, and its form fields carry the codes that the
        // server uses to pick the answer.
        assertEquals(1, server.registrations.size());
        assertEquals("14", server.registrations.get(0).get("accountCode"));
        assertEquals("543", server.registrations.get(0).get("applicationCode"));
        assertTrue(splash.isFinishing());
        Activity start = Bajrangi_Run.next(splash);
        assertTrue(start instanceof Bajrangi_StartActivity);
        RecyclerView grid = start.findViewById(R.id.rv_applist);
        // Three cards are expected from the applist that the data file gives account 14.
        assertEquals(3, grid.getChildCount());
        assertEquals("Love & Heart Frames",
                ((TextView) grid.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        ImageView image = grid.getChildAt(0).findViewById(R.id.iv);
        // The card image comes over HTTP from the server's images path, so the loop advances the
        // main looper in 50 ms steps, up to 100 times, until a drawable appears.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertNotNull(image.getDrawable());
        assertEquals(application().getString("sharingText"),
                preferences().getString(Bajrangi_CommonUtilities.PREF_SHARING_TEXT, ""));
        // The answer's sharing text and app status must be stored, because
        // serverUnreachableCarriesOnFromStoredPreferences later runs with no server and reads
        // them.
        assertTrue(preferences().getBoolean(Bajrangi_CommonUtilities.PREF_APP_STATUS, false));
    }

    @Test
    public void serverTurnsAdsOffAndChangesPlacements() throws Exception {
        // With changeAdsStatus true, the test expects the three placement ids to replace the
        // static ones and the banner id to be stored; with adsStatus false, it expects no banner.
        application().put("adsStatus", false).put("changeAdsStatus", true)
                .put("adsBanner", "banner-1").put("adsFull", "full-1").put("adsNative", "native-1");
        serve();
        Activity start = Bajrangi_Run.next(Bajrangi_Run.launch());

        assertEquals(0, ((ViewGroup) start.findViewById(R.id.adView)).getChildCount());
        assertEquals("banner-1", Bajrangi_CommonUtilities.BannerAds);
        assertEquals("full-1", Bajrangi_CommonUtilities.FullAds);
        assertEquals("native-1", Bajrangi_CommonUtilities.NativeAds);
        assertEquals("banner-1", preferences().getString(Bajrangi_CommonUtilities.PREF_CHANGE_ADS_BANNER_STATUS, ""));
        assertFalse(preferences().getBoolean(Bajrangi_CommonUtilities.PREF_ADS_STATUS, true));
    }

    @Test
    public void serverClosesAppWithNoteToNewApp() throws Exception {
        application().put("status", false).put("newApplink", "com.melaaniao.new.frames");
        serve();
        Activity splash = Bajrangi_Run.launch();

        // The splash stays open behind the note instead of finishing.
        assertFalse(splash.isFinishing());
        Dialog note = ShadowDialog.getLatestDialog();
        assertEquals(application().getString("sharingText"),
                ((TextView) note.findViewById(R.id.txt_info)).getText().toString());
        note.findViewById(R.id.btn_upgrade).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.melaaniao.new.frames", intent.getDataString());
    }

    @Test
    public void serverBrokenAnswerOrRefusalOpensStartScreen() throws Exception {
        // An answer without sharingText must still lead to the start screen rather than stop the
        // app.
        application().remove("sharingText");
        serve();
        assertTrue(Bajrangi_Run.next(Bajrangi_Run.launch()) instanceof Bajrangi_StartActivity);

        // With application 543 gone, the running server answers success false with empty lists;
        // the test expects the app to carry on to the start screen.
        data.getJSONObject("accounts").getJSONObject("14").getJSONObject("applications").remove("543");
        assertTrue(Bajrangi_Run.next(Bajrangi_Run.launch()) instanceof Bajrangi_StartActivity);
        // Two registrations show that both launches reached the same server.
        assertEquals(2, server.registrations.size());
    }

    @Test
    public void serverUnreachableCarriesOnFromStoredPreferences() throws Exception {
        // serve() is not called, so nothing listens at admin.url and server stays null, which
        // makes tearDown skip stop. Stored ads off must then leave the banner container empty.
        preferences().edit().putBoolean(Bajrangi_CommonUtilities.PREF_ADS_STATUS, false).commit();
        Activity start = Bajrangi_Run.next(Bajrangi_Run.launch());
        assertTrue(start instanceof Bajrangi_StartActivity);
        assertEquals(0, ((ViewGroup) start.findViewById(R.id.adView)).getChildCount());

        // commit writes synchronously, so the values are stored before the next launch reads them.
        preferences().edit().putBoolean(Bajrangi_CommonUtilities.PREF_APP_STATUS, false)
                .putString(Bajrangi_CommonUtilities.PREF_SHARING_TEXT, "This app has moved").commit();
        // With no server and a stored app status of false, the note must show the stored sharing
        // text.
        Activity splash = Bajrangi_Run.launch();
        assertFalse(splash.isFinishing());
        assertEquals("This app has moved",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_info)).getText().toString());
    }
}
