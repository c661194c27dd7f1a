/*
 * Runs the start screen alone, without the admin server: setUp fills the static app list directly
 * with three apps, and no test checks their images. The tests check each card's title, rating and
 * install colour, and the store page that a click opens. They also check that the banner and
 * native ad appear when ads are on, and that they stay absent when ads are off or there is no
 * network.
 */
package com.melaaniao.couple.photoframe.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import helpers.Bajrangi_AppList;
import helpers.Bajrangi_CommonUtilities;

@RunWith(RobolectricTestRunner.class)
public class Bajrangi_StartActivityTest {

    @Before
    public void setUp() {
        // AdsStatus is static and noAdsWhenTurnedOffAndNoBannerWhenOffline sets it to false, so
        // each test starts from true.
        Bajrangi_CommonUtilities.AdsStatus = true;
        String img = System.getProperty("admin.url") + "app.png";
        Bajrangi_CommonUtilities.arrAppList.clear();
        Bajrangi_CommonUtilities.arrAppList.addAll(Arrays.asList(
                new Bajrangi_AppList(8, "Love Frames", "com.example.love", img, "#FF4081"),
                new Bajrangi_AppList(10, "Wedding Frames", "com.example.wedding", img, "#3F51B5"),
                new Bajrangi_AppList(7, "Heart Collage", "com.example.heart", img, "#4CAF50")));
    }

    @Test
    public void appsGridShowsEachAppAndOpensItsStorePage() {
        Bajrangi_StartActivity activity = Robolectric.buildActivity(Bajrangi_StartActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_applist);

        assertEquals(3, grid.getChildCount());
        String[] titles = {"Love Frames", "Wedding Frames", "Heart Collage"};
        // Ratings are not part of Bajrangi_AppList, yet each card position is expected to show
        // these values.
        float[] ratings = {4.5f, 4.0f, 5.0f};
        String[] colors = {"#FF4081", "#3F51B5", "#4CAF50"};
        for (int i = 0; i < 3; i++) {
            View card = grid.getChildAt(i);
            assertEquals(titles[i], ((TextView) card.findViewById(R.id.txt_title)).getText().toString());
            assertEquals(ratings[i], ((RatingBar) card.findViewById(R.id.ratingBar)).getRating(), 0.01f);
            // For example, Color.parseColor("#FF4081") gives the opaque int 0xFFFF4081, which the
            // ColorDrawable must report exactly.
            assertEquals(Color.parseColor(colors[i]),
                    ((ColorDrawable) card.findViewById(R.id.btn_intall).getBackground()).getColor());
        }

        // Clicking the second card must open the store page for its own package,
        // com.example.wedding.
        grid.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.wedding", intent.getDataString());
    }

    @Test
    public void adsShowBannerAndNativeAd() {
        Bajrangi_StartActivity activity = Robolectric.buildActivity(Bajrangi_StartActivity.class).setup().get();

        ViewGroup banner = activity.findViewById(R.id.adView);
        assertEquals(1, banner.getChildCount());
        // The banner must be 50 dp converted to pixels; for example, density 1.0 gives 50 px and
        // 2.0 gives 100 px.
        assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density),
                banner.getChildAt(0).getHeight());
        // The expected texts are read from the static nativeAd itself, so this checks that the
        // views show whatever that ad returns.
        assertEquals(Bajrangi_CommonUtilities.nativeAd.getAdvertiserName(), textOf(activity, R.id.native_ad_title));
        assertEquals(Bajrangi_CommonUtilities.nativeAd.getAdBodyText(), textOf(activity, R.id.native_ad_body));
        assertEquals(Bajrangi_CommonUtilities.nativeAd.getAdSocialContext(),
                textOf(activity, R.id.native_ad_social_context));
        assertEquals(Bajrangi_CommonUtilities.nativeAd.getAdCallToAction(),
                textOf(activity, R.id.native_ad_call_to_action));
        // The sponsored label comes from the app's own string resource, not from the ad.
        assertEquals(activity.getString(R.string.sponsored), textOf(activity, R.id.native_ad_sponsored_label));
    }

    @Test
    public void noAdsWhenTurnedOffAndNoBannerWhenOffline() {
        Bajrangi_CommonUtilities.AdsStatus = false;
        Bajrangi_StartActivity activity = Robolectric.buildActivity(Bajrangi_StartActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
        // With ads off, the native ad title keeps empty text.
        assertEquals("", textOf(activity, R.id.native_ad_title));

        Bajrangi_CommonUtilities.AdsStatus = true;
        ActivityController<Bajrangi_StartActivity> offline = Robolectric.buildActivity(Bajrangi_StartActivity.class);
        // The network is removed before setup, so onCreate already finds no active network when it
        // asks for the banner.
        ConnectivityManager cm = (ConnectivityManager) offline.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // setup runs create, start and resume, so all ad calls happen under the offline state set
        // above.
        activity = offline.setup().get();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
    }

    private static String textOf(Bajrangi_StartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
