/*
 * Stand-in for Facebook Audience Network (an ad service that is not rebuilt here): a native ad. Each load fills with a test
 * ad's texts and reports onAdLoaded with the ad itself.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase implements Ad {

    private NativeAdListener listener;
    final List<View> clickableViews = new ArrayList<>();

    public NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always fills at once; the real SDK loads over the network and may report onError.
     */
    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public void unregisterView() {
        setOnTouchListener(null);
        clickableViews.clear();
    }

    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        for (View view : clickableViews) {
            view.setOnTouchListener(onTouchListener);
        }
    }

    public String getAdvertiserName() {
        return "Test Advertiser";
    }

    public String getAdBodyText() {
        return "This is a test ad.";
    }

    public String getAdSocialContext() {
        return "Test social context";
    }

    public String getAdCallToAction() {
        return "Install Now";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public enum NativeComponentTag {
        AD_ICON,
        AD_TITLE,
        AD_BODY,
        AD_SOCIAL_CONTEXT,
        AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
            view.setTag(tag);
        }
    }
}
