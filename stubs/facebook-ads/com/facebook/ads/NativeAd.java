/*
 * Stand-in for Facebook Audience Network (an ad service that is not rebuilt here): a native ad that the app lays out itself.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView,
                                           List<View> clickableViews) {
        this.clickableViews.addAll(clickableViews);
        // the test ad's media and icon are plain shapes of two colours
        mediaView.setBackgroundColor(Color.rgb(0x26, 0xA6, 0x9A));
        mediaView.setMinimumHeight((int) (30 * view.getResources().getDisplayMetrics().density));
        adIconView.setBackgroundColor(Color.rgb(0xFF, 0x70, 0x43));
    }
}
