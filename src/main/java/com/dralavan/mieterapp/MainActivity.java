/*
 * Cordova host activity that loads its configured launch page and keeps a static in-app browser
 * flag that plugins set.
 */
package com.dralavan.mieterapp;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {

    public static boolean isInAppBrowserOpen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
    }
}
