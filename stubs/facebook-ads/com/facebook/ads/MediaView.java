/*
 * Stand-in for Facebook Audience Network (an ad service that is not rebuilt here): the view of an ad's icon or media,
 * here a plain shape that the native ad fills with its colour.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MediaViewListener listener) {
        // blank media: nothing plays, so nothing is reported
    }
}
