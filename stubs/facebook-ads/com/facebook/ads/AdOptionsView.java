/*
 * Stand-in for Facebook Audience Network (an ad service that is not rebuilt here): the ad's choices icon, here a grey label
 * with its word.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        TextView label = new TextView(context);
        label.setText("AdChoices");
        label.setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        addView(label);
    }
}
