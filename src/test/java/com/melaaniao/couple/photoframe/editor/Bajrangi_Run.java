/*
 * Uses Robolectric to start the launcher against Bajrangi_AdminServer. It then either prints the
 * text of the note dialog, or builds whichever activity the launcher started and prints each grid
 * card, the banner height and the native ad texts. launch and next are static so that
 * Bajrangi_SplashActivityTest reuses them.
 */
package com.melaaniao.couple.photoframe.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import adminserver.Bajrangi_AdminServer;

/**
 * the README's start command: runs the app from its launcher against the stand-in admin server at admin.url,
 * doing the host's part, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Bajrangi_Run {

    /**
     * starts the launcher and idles the main looper until it has finished or shown its note.
     */
    public static Activity launch() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(Bajrangi_SplashActivity.class).setup().get();
        // Allows up to 200 rounds of idle plus a 50 ms sleep, about 10 s, because the server
        // answers from its own threads. The loop stops early once the splash finishes or any
        // dialog appears. If neither happens, the unfinished splash is returned anyway.
        for (int i = 0; i < 200 && !splash.isFinishing() && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return splash;
    }

    /**
     * starts the activity that the launcher started.
     */
    public static Activity next(Activity splash) throws ClassNotFoundException {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // The intent names its target only by class name, so the class is loaded by reflection.
        // This fails with a NullPointerException if the splash started nothing, and asSubclass
        // throws if the class is not an Activity.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent lets the new activity read whatever extras the splash put in it.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void run() throws Exception {
        Bajrangi_AdminServer server = new Bajrangi_AdminServer(Bajrangi_AdminServer.readData());
        server.start(System.getProperty("admin.url"));
        try {
            Activity splash = launch();
            Dialog note = ShadowDialog.getLatestDialog();
            if (note != null) {
                System.out.println("note: " + ((TextView) note.findViewById(R.id.txt_info)).getText());
                return;
            }
            Activity start = next(splash);
            System.out.println(start.getClass().getSimpleName());
            RecyclerView grid = start.findViewById(R.id.rv_applist);
            for (int i = 0; i < grid.getChildCount(); i++) {
                View card = grid.getChildAt(i);
                System.out.printf("app: %s, rating %.1f, install #%06X%n",
                        ((TextView) card.findViewById(R.id.txt_title)).getText(),
                        ((RatingBar) card.findViewById(R.id.ratingBar)).getRating(),
                        ((ColorDrawable) card.findViewById(R.id.btn_intall).getBackground()).getColor() & 0xFFFFFF);
            }
            ViewGroup banner = start.findViewById(R.id.adView);
            // No child means no banner was added, which the start screen tests expect when ads are
            // off or there is no network.
            System.out.println(banner.getChildCount() == 0 ? "banner: none"
                    : "banner: " + banner.getChildAt(0).getHeight() + "px high");
            System.out.println("native ad: " + text(start, R.id.native_ad_title) + " | " + text(start, R.id.native_ad_body)
                    + " | " + text(start, R.id.native_ad_social_context) + " | " + text(start, R.id.native_ad_call_to_action)
                    + " | " + text(start, R.id.native_ad_sponsored_label));
        } finally {
            // Stopping in finally frees the port at admin.url even when an assertion or lookup
            // throws.
            server.stop();
        }
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
