/*
 * Sets up the start screen: a grid of app cards filled by Bajrangi_CustomAllAppGrid, then banner,
 * native and full-screen ad calls in Bajrangi_CommonUtilities that fill views in this layout.
 */
package com.melaaniao.couple.photoframe.editor;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import helpers.Bajrangi_CommonUtilities;
import helpers.Bajrangi_CustomAllAppGrid;

/**
 * start screen of the app: the maker's apps and the ads.
 */
public class Bajrangi_StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or findViewById returns null for rv_applist and the ad
        // views.
        setContentView(R.layout.bajrangi_activity_start);

        RecyclerView rv_applist = findViewById(R.id.rv_applist);
        // A span count of 3 puts the cards in rows of three, so three apps make one full row.
        rv_applist.setLayoutManager(new GridLayoutManager(this, 3));
        rv_applist.setAdapter(new Bajrangi_CustomAllAppGrid(this));

        Bajrangi_CommonUtilities.GetBannerAds(this);
        Bajrangi_CommonUtilities.GetNativeAds(this);
        Bajrangi_CommonUtilities.GetiInterstitialAds(this);
    }
}
