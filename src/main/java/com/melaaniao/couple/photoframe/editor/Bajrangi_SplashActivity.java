package com.melaaniao.couple.photoframe.editor;

import android.app.Activity;
import android.os.Bundle;

import helpers.Bajrangi_CommonUtilities;

/**
 * launcher of the app: registers with the admin server, which opens the start screen or the app-closed note.
 */
public class Bajrangi_SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets no layout of its own; what follows, start screen or note, comes from the
        // registration call.
        Bajrangi_CommonUtilities.registerToServer(this, "");
    }
}
