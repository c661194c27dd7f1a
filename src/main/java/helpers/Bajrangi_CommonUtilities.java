/*
 * Loads Audience Network banner, interstitial and native ads into the current Activity, and
 * registers the device with an admin server through Volley. The server reply fills the shared app
 * lists, ad placement IDs and status flags, and these are saved to SharedPreferences. LoadDeafalut
 * reads the saved values back whenever the request fails or the reply is unusable. Every ad loader
 * first checks AdsStatus, which is set by the server reply or by the stored preference. Control
 * then either shows the blocking update dialog, when the app status is false, or opens
 * Bajrangi_StartActivity and finishes the caller.
 */
package helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.melaaniao.couple.photoframe.editor.Bajrangi_StartActivity;
import com.melaaniao.couple.photoframe.editor.R;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * this class contain huge data find all utilities of application according to our sufficiancy.
 */
public final class Bajrangi_CommonUtilities {

    /**
     * Sent as the accountCode and applicationCode form fields in registerToServer.
     */
    public static final String ACCOUNTID = "14";
    public static final String ApplicationID = "543";

    /**
     * Name of the private SharedPreferences file. The PREF_ keys below store the server's last
     * values so that LoadDeafalut can restore them when the server cannot be reached.
     */
    public static final String MyPREFERENCES = "MyPREFERENCES";

    public static final String PREF_SHARING_TEXT = "sharingText";
    public static final String PREF_ADS_STATUS = "adsStatus";
    public static final String PREF_APP_STATUS = "appStatus";
    public static final String PREF_NEW_APP_LINK = "newAppLink";

    /**
     * The placement-ID keys below are read back only while the stored changeAdsStatus flag is
     * true.
     */
    public static final String PREF_CHANGE_ADS_STATUS = "changeAdsStatus";
    public static final String PREF_CHANGE_ADS_ACCOUNTID = "accountIdAds";
    public static final String PREF_CHANGE_ADS_BANNER_STATUS = "bannerAds";
    public static final String PREF_CHANGE_ADS_FULL_STATUS = "fullAds";
    public static final String PREF_CHANGE_ADS_NATIVE_STATUS = "nativeAds";

    public static final String PREF_ACCOUNT_LINK = "accountLink";

    /**
     * Cleared and refilled on each parsed server reply. Bajrangi_CustomAllAppGrid indexes
     * arrAppList directly by adapter position.
     */
    public static List<Bajrangi_AppList> arrAppList = new ArrayList<>();
    public static List<Bajrangi_AppList> arrSpecialAppList = new ArrayList<>();

    // Global Variables

    // Facebook Audience Network
    public static InterstitialAd interstitialAd;
    /**
     * Static so that the next GetBannerAds call can destroy the previous banner before creating a
     * new one.
     */
    public static AdView adViewBanner;
    /**
     * Dismissed by the interstitial callbacks once an ad loads or fails. Dismissal errors are
     * swallowed there.
     */
    static AlertDialog loading;

    public static RelativeLayout adViewBannerContainer;

    /**
     * The base URL comes from the admin.url system property, with a built-in default; both
     * endpoints are appended to it.
     */
    static final String URL = System.getProperty("admin.url", "https://api.example/play/admin/");
    public static final String URL_REGISTER_USER = URL + "json-register-user.php";
    public static final String URL_SPECIAL_APP = URL + "json-special-app-list.php";
    public static LinearLayout adView;

    public static NativeAd nativeAd;
    private static NativeAdLayout nativeAdLayout;
    private static LinearLayout adChoicesContainer;
    private static AdOptionsView adOptionsView;

    public static MediaView nativeAdMedia;
    // Sharing Text
    public static String SharingText = "";

    /**
     * AdsStatus gates all three ad loaders. AppStatus false leads to the update dialog instead of
     * the start screen.
     */
    public static boolean AdsStatus = true, AppStatus = true;
    public static String NewAppLink = "";
    public static String AccountLink = "https://play.google.com/store/apps/developer?id=Example+Studio";

    public static String AccountIdAds = "";

    /**
     * Placement IDs passed to the ad constructors. The server reply replaces them when
     * changeAdsStatus is true.
     */
    public static String BannerAds = "YOUR_BANNER_PLACEMENT_ID";
    public static String FullAds = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String NativeAds = "YOUR_NATIVE_PLACEMENT_ID";


    // GCM Variables
    static String email = "";
    static String track_country = "";
    static String DeviceId = "", Model = "";

    //GCM ID
    private static String SENDER_ID = "YOUR_SENDER_ID";

    /**
     * While true, setINIT registers a test device before every ad request.
     */
    public static boolean isTestAdsApp = true;

    /**
     * will highlight differnet category apps
     */
    private static int ProductId = 0;

    public static String getSENDER_ID() {
        return SENDER_ID;
    }

    public static int getProductId() {
        return ProductId;
    }

    public static void setProductId(int productId) {
        ProductId = productId;
    }

    /**
     * Called at the start of each ad loader so the test-device setting is applied before any ad
     * object is built.
     */
    public static void setINIT() {
        if (isTestAdsApp) {
            AdSettings.addTestDevice("");
        }
    }

    /*
    This Class Use to Load Ads.
     */
    /**
     * Facebook Banner Ad.
     *
     * @param context
     */
    public static void GetBannerAds(Context context) {
        // Nothing is loaded when ads are switched off; the container is also left unlooked-up in
        // that case.
        if (AdsStatus) {
            try {
                setINIT();
                // Destroys and forgets the previous banner so that the static field only ever
                // refers to the latest one.
                if (adViewBanner != null) {
                    adViewBanner.destroy();
                    adViewBanner = null;
                }
                // The cast needs an Activity context whose layout has R.id.adView. A
                // ClassCastException or a null container is caught by the catch below and only
                // logged.
                adViewBannerContainer = ((Activity) context).findViewById(R.id.adView);

                if (isOnline(context)) {
                    // A tablet resource flag picks the 90-high banner; otherwise the 50-high one
                    // is used.
                    boolean isTab = context.getResources().getBoolean(R.bool.is_tablet);

                    adViewBanner = new AdView(context, BannerAds,
                            isTab ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
                    adViewBannerContainer.addView(adViewBanner);
                    adViewBanner.loadAd();
                }
            } catch (Exception p) {
                p.printStackTrace();
            }
        }
    }

    /**
     * Facebook Full Ad
     *
     * @param context
     */
    public static void GetiInterstitialAds(final Context context) {
        // Ads are loaded only when AdsStatus is true and a network is active.
        if (AdsStatus) {
            try {
                setINIT();
                if (isOnline(context)) {

                    // Releases the previous interstitial so that the listener's identity check
                    // below only matches the newest ad.
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
                        interstitialAd = null;
                    }

                    interstitialAd = new InterstitialAd(context, FullAds);
                    // Set listeners for the Interstitial Ad
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial displayed callback
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Interstitial dismissed callback
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad error callback
                            try {
                                // Closes the loading dialog on failure so the user is not left
                                // waiting; any exception from the dismiss is ignored.
                                loading.dismiss();
                            } catch (Exception i) {
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                            // Show the ad
                            if (ad == interstitialAd) {
                                // The ad is shown as soon as it arrives, so calling
                                // GetiInterstitialAds means displaying a full-screen ad, not
                                // preloading one. A callback for a replaced ad is ignored because
                                // it no longer equals the static field.
                                interstitialAd.show();
                                try {
                                    loading.dismiss();
                                } catch (Exception i) {
                                }
                            }
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                        }
                    });
                    Log.d("Faceebook", "run full");
                    // Caches video assets as well before onAdLoaded fires.
                    interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
                }
            } catch (Exception p) {
                p.printStackTrace();
            }
        }
    }

    public static void GetNativeAds(final Context context) {

        if (AdsStatus) {
            try {
                setINIT();
                // The new ad replaces the static reference at once. A callback still pending for
                // the old ad then fails the identity check in onAdLoaded.
                nativeAd = new NativeAd(context, NativeAds);


                // Set a listener to get notified on changes or when the native ad is loaded.
                nativeAdLayout = ((Activity) context).findViewById(R.id.native_ad_container);
                // Both containers come from the current Activity. A null native container makes
                // onAdLoaded return early; a null choices container only skips the options view.
                adChoicesContainer = ((Activity) context).findViewById(R.id.ad_choices_container);

                NativeAdListener nativeAdListener = new NativeAdListener() {

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                    }

                    @Override
                    public void onError(Ad ad, AdError error) {
                        // Native ad failed to load
                        Log.e("ERROR Native ads", error.getErrorCode() + ":" + error.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Race condition, load() called again before last ad was displayed
                        if (nativeAd == null || nativeAd != ad) {
                            // Drops results for any ad that is no longer the current one, for
                            // example when GetNativeAds was called again before the earlier ad
                            // finished loading.
                            return;
                        }
                        if (nativeAdLayout == null) {
                            return;
                        }
                        // Unregister last ad
                        nativeAd.unregisterView();

                        // Add the Ad view into the ad container.
                        if (adChoicesContainer != null) {
                            adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
                            adChoicesContainer.removeAllViews();
                            adChoicesContainer.addView(adOptionsView, 0);
                        }
                        // Clears bindings from the previously shown ad before inflateAd registers
                        // the new one on the same layout.
                        inflateAd(nativeAd, nativeAdLayout);

                        nativeAd.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent e) {
                                // The touch listener consumes nothing (it returns false), so
                                // normal click handling on the ad views still runs.
                                switch (e.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        view.getId();
                                        break;
                                    default:
                                        break;
                                }
                                return false;
                            }
                        });
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Native ad clicked
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                    }
                };

                nativeAd.setAdListener(nativeAdListener);
                // Request an ad
                nativeAd.loadAd();
            } catch (Exception i) {
                i.printStackTrace();
            }
        }
    }

    /**
     * Looks up the child views inside adView, fills in the ad's text and registers icon, media and
     * button for clicks. Registration uses the static nativeAdLayout rather than the adView
     * argument, so GetNativeAds must have set that field first. A missing view ID leads to a
     * NullPointerException, which is caught in the calling onAdLoaded's enclosing try only if
     * thrown synchronously.
     */
    public static void inflateAd(NativeAd nativeAd, View adView) {

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


        // Stored statically so other code can reach the media view after the ad is shown. Its
        // listener methods are all empty.
        nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        MediaViewListener listener = new MediaViewListener() {
            @Override
            public void onVolumeChange(MediaView mediaView, float v) {
            }

            @Override
            public void onPause(MediaView mediaView) {
            }

            @Override
            public void onPlay(MediaView mediaView) {
            }

            @Override
            public void onComplete(MediaView mediaView) {
            }

            @Override
            public void onFullscreenBackground(MediaView mediaView) {
            }

            @Override
            public void onFullscreenForeground(MediaView mediaView) {
            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {
            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {
            }
        };

        nativeAdMedia.setListener(listener);

        // Setting the Text.
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's layout space when the ad has no call to
        // action.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(R.string.sponsored);


        // Register the icon, media and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);

        // Registers the icon, media and button views for clicks, together with the native ad
        // container held in the static field.
        nativeAd.registerViewForInteraction(
                nativeAdLayout, nativeAdMedia, nativeAdIcon, clickableViews);

        // Tag the ad components
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        // Tags each component view with its native-ad role.
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    /**
     * Gets Network MAC ADDRESS
     *
     * @param context
     * @return deviceid
     */

    public static String getMacAddress(Context context) {
        // Scans all network interfaces and formats the hardware address of the one named wlan0
        // (case-insensitive) into DeviceId. If no such interface exists, or listing fails, the
        // previous DeviceId is returned unchanged, which starts as an empty string.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                StringBuilder res1 = new StringBuilder();
                if (macBytes != null) {
                    for (byte b : macBytes) {
                        // Each byte becomes two lowercase hex digits plus a colon; for example,
                        // bytes 0x0a, 0x1b build "0a:1b:".
                        res1.append(String.format("%02x:", b));
                    }

                    if (res1.length() > 0) {
                        // Removes the trailing colon, turning "0a:1b:" into "0a:1b".
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    DeviceId = res1.toString();
                } else {
                    // When wlan0 reports no hardware address, this fixed string is returned and
                    // DeviceId itself is left as it was.
                    return "123";
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return DeviceId;
    }

    /**
     * Checks Network Status.
     *
     * @param context
     * @return Internet status
     */
    public static boolean isOnline(Context context) {
        // True only when an active network exists and is connected or connecting. The context must
        // be able to supply the connectivity service.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting());
    }

    /**
     * Posts the device registration and, on the reply, updates the static state and preferences
     * before moving on. Every outcome ends in either the update dialog or LoadDeafalut, so the
     * context has to be an Activity that may be finished.
     */
    public static void registerToServer(final Context context, final String User) {
        // DeviceId must be set before the request is queued, because getParams reads the static
        // field when Volley builds the request body.
        DeviceId = getMacAddress(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL_REGISTER_USER,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        SharedPreferences preferences = context.getSharedPreferences(Bajrangi_CommonUtilities.MyPREFERENCES, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        try {
                            JSONObject jObj = new JSONObject(response);
                            // getBoolean throws if the key is missing. That JSONException sends
                            // control to the catch, which falls back to the stored values.
                            boolean isSuccess = jObj.getBoolean("success");

                            JSONArray applist = jObj.getJSONArray("applist");
                            // Both lists are replaced even when success is false, because they are
                            // parsed before the success check. A missing array aborts parsing
                            // partway, so one list may be cleared while the other keeps its old
                            // entries.
                            arrAppList.clear();
                            for (int i = 0; i < applist.length(); i++) {
                                arrAppList.add(convertAppList(applist.getJSONObject(i)));
                            }

                            JSONArray specialapplist = jObj.getJSONArray("specialapplist");
                            arrSpecialAppList.clear();
                            for (int i = 0; i < specialapplist.length(); i++) {
                                arrSpecialAppList.add(convertAppList(specialapplist.getJSONObject(i)));
                            }
                            boolean changeAdsStatus, appStatus;
                            String sharingText, newAppLink;
                            if (isSuccess) {
                                sharingText = jObj.getString("sharingText");
                                changeAdsStatus = jObj.getBoolean("changeAdsStatus");
                                boolean adsStatus = jObj.getBoolean("adsStatus");
                                appStatus = jObj.getBoolean("status");
                                newAppLink = jObj.getString("newApplink");


                                editor.putBoolean(Bajrangi_CommonUtilities.PREF_ADS_STATUS, adsStatus);
                                editor.putBoolean(Bajrangi_CommonUtilities.PREF_APP_STATUS, appStatus);
                                editor.putString(Bajrangi_CommonUtilities.PREF_NEW_APP_LINK, newAppLink);
                                editor.putBoolean(Bajrangi_CommonUtilities.PREF_CHANGE_ADS_STATUS, changeAdsStatus);
                                // An empty sharing text leaves the stored text and the SharingText
                                // field as they were.
                                if (!sharingText.isEmpty()) {
                                    editor.putString(Bajrangi_CommonUtilities.PREF_SHARING_TEXT, sharingText);
                                    SharingText = sharingText;
                                }


                                // The new placement IDs are stored only when all four keys are
                                // present. A missing key is logged, and any IDs already assigned
                                // before it stay in memory but are not saved.
                                if (changeAdsStatus) {
                                    try {
                                        BannerAds = jObj.getString("adsBanner");
                                        FullAds = jObj.getString("adsFull");
                                        NativeAds = jObj.getString("adsNative");
                                        AccountIdAds = jObj.getString("adsAccountId");
                                        editor.putString(Bajrangi_CommonUtilities.PREF_CHANGE_ADS_BANNER_STATUS, BannerAds);
                                        editor.putString(Bajrangi_CommonUtilities.PREF_CHANGE_ADS_FULL_STATUS, FullAds);
                                        editor.putString(Bajrangi_CommonUtilities.PREF_CHANGE_ADS_NATIVE_STATUS, NativeAds);
                                        editor.putString(Bajrangi_CommonUtilities.PREF_CHANGE_ADS_ACCOUNTID, AccountIdAds);
                                    } catch (Exception ex) {
                                        Log.i("ads key ", "NOT FOUND-" + ex.getStackTrace());
                                    }
                                }

                                AccountLink = jObj.getString("accountLink");
                                editor.putString(Bajrangi_CommonUtilities.PREF_ACCOUNT_LINK, AccountLink);
                                // AdsStatus takes effect in memory only after the other required
                                // keys have been read, so a missing accountLink leaves the old
                                // flag in place.
                                AdsStatus = adsStatus;
                                editor.commit();
                                // When the server marks the app inactive, the update dialog is
                                // shown with the sharing text and the new package name. Otherwise
                                // LoadDeafalut re-reads the values just committed and opens the
                                // start screen.
                                if (!appStatus) {
                                    AppStatus = appStatus;
                                    NewAppLink = newAppLink;
                                    openCloseAddNote(context, SharingText, NewAppLink);
                                } else {
                                    LoadDeafalut(context);
                                }
                            } else {
                                LoadDeafalut(context);
                            }


                        } catch (JSONException e) {
                            // A malformed reply shows a toast and falls back to the stored
                            // preferences, including any values this reply had already put into
                            // the editor.
                            e.printStackTrace();
                            Toast.makeText(context, "Database Problem!", Toast.LENGTH_LONG).show();
                            LoadDeafalut(context);
                        } finally {
                            // Runs on every path, so values put before a parse failure are still
                            // saved.
                            editor.commit();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or server failures take the same fallback path as a malformed
                        // reply.
                        Log.e("Error", "Register Error: " + error.getMessage());
                        LoadDeafalut(context);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Form fields sent with the POST. fcmRegId is always sent empty.
                Map<String, String> params = new HashMap<String, String>();
                params.put("fcmRegId", "");
                params.put("accountCode", ACCOUNTID);
                params.put("applicationCode", ApplicationID);
                params.put("deviceId", DeviceId);
                return params;
            }
        };
        // Adding request to request queue
        Volley.newRequestQueue(context).add(stringRequest);
    }

    /**
     * Restores the status flags, sharing text and, when the stored change flag is set, the
     * placement IDs from preferences. Missing keys default to ads on and app active. It then shows
     * the update dialog or opens Bajrangi_StartActivity. The context must be an Activity, since it
     * is cast in order to finish it.
     */
    static void LoadDeafalut(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(Bajrangi_CommonUtilities.MyPREFERENCES, Context.MODE_PRIVATE);
        SharingText = preferences.getString(Bajrangi_CommonUtilities.PREF_SHARING_TEXT, "");
        AdsStatus = preferences.getBoolean(Bajrangi_CommonUtilities.PREF_ADS_STATUS, true);
        AppStatus = preferences.getBoolean(Bajrangi_CommonUtilities.PREF_APP_STATUS, true);
        NewAppLink = preferences.getString(Bajrangi_CommonUtilities.PREF_NEW_APP_LINK, "");


        // Without the stored flag, the in-memory placement IDs are kept, whether they are the
        // built-in ones or values set earlier in this process.
        boolean changeAdsStatus = preferences.getBoolean(Bajrangi_CommonUtilities.PREF_CHANGE_ADS_STATUS, false);
        if (changeAdsStatus) {

            BannerAds = preferences.getString(Bajrangi_CommonUtilities.PREF_CHANGE_ADS_BANNER_STATUS, "");
            FullAds = preferences.getString(Bajrangi_CommonUtilities.PREF_CHANGE_ADS_FULL_STATUS, "");
            NativeAds = preferences.getString(Bajrangi_CommonUtilities.PREF_CHANGE_ADS_NATIVE_STATUS, "");
            AccountIdAds = preferences.getString(Bajrangi_CommonUtilities.PREF_CHANGE_ADS_ACCOUNTID, "");
        }
        if (!AppStatus) {
            openCloseAddNote(context, SharingText, NewAppLink);
        } else {
            // Finishes the calling Activity after starting the next one, so the caller does not
            // stay in the back stack.
            Intent intent = new Intent(context, Bajrangi_StartActivity.class);
            context.startActivity(intent);
            ((Activity) context).finish();
        }
    }
    // Here convert AP list is complete app information such as app name, app package, app thumbnails etc

    private static final Bajrangi_AppList convertAppList(JSONObject jsonObject) throws JSONException {
        // Throws JSONException if any of the five keys is missing or code is not an integer. The
        // whole parse in registerToServer then stops.
        int code = jsonObject.getInt("code");
        String title = jsonObject.getString("title");
        String packageName = jsonObject.getString("packagename");
        String thumbnail = jsonObject.getString("imgpath");
        String buttonColor = jsonObject.getString("buttoncolor");

        // Html.fromHtml decodes entities and strips tags from the title, so a title like "A &amp;
        // B" is stored as "A & B".
        return new Bajrangi_AppList(code, Html.fromHtml(title).toString(), packageName, thumbnail, buttonColor);
    }

    /**
     * Shows a transparent-background dialog with the message and an upgrade button that opens the
     * store page for newAppLink. Touching outside does not close it. Nothing in this method closes
     * it either; only the upgrade button reacts.
     */
    static public void openCloseAddNote(final Context context, String Message, final String newAppLink) {
        Dialog dialog = new Dialog(context);
        View popupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bajrangi_helper_popup, null, false);
        // set content view after getting it from the LayoutInflater
        dialog.setCanceledOnTouchOutside(false);
        // Touches outside the dialog do not close it.
        dialog.setContentView(popupView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //init dialog view components
        TextView txt_Msg = popupView.findViewById(R.id.txt_info);
        txt_Msg.setText(Message);

        View btn_upgrade = popupView.findViewById(R.id.btn_upgrade);


        btn_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the store app first. If no activity handles the market scheme, it retries
                // with the web store URL, and only if both fail does it show a toast.
                Intent pageview = new Intent(Intent.ACTION_VIEW);
                pageview.setData(Uri.parse("market://details?id=" + newAppLink));
                if (!MyStartActivity(context, pageview)) {
                    pageview.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + newAppLink));
                    if (!MyStartActivity(context, pageview)) {
                        Toast.makeText(
                                context,
                                "Could not open Android market, please install the market app.",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Reports whether an activity was started, turning ActivityNotFoundException into false so the
     * caller can try another URI. Other exceptions still propagate.
     */
    private static boolean MyStartActivity(Context context, Intent aIntent) {
        try {
            context.startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
