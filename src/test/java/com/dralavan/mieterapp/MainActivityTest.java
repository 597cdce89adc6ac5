package com.dralavan.mieterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.apache.cordova.PluginManager;
import org.apache.cordova.custompluginolli.custompluginolli;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.inappbrowserstatusplugin.inappbrowserstatusplugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsCordovaWithPluginsAndLaunchPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SystemWebView webView = activity.findViewById(100);
        PluginManager plugins = webView.getCordovaWebView().getPluginManager();
        assertTrue(plugins.getPlugin("inappbrowserstatusplugin") instanceof inappbrowserstatusplugin);
        assertTrue(plugins.getPlugin("custompluginolli") instanceof custompluginolli);
        assertEquals("https://localhost/index.html", shadowOf(webView).getLastLoadedUrl());
        activity.getAssets().open("www/index.html").close();
    }
}
