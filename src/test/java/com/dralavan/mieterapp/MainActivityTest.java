/*
 * Launches MainActivity under Robolectric and calls its Cordova plugins through the plugin
 * manager, reading their replies from the web view's native-to-JS queue. Setup pulls that queue
 * out by reflection so that each exec call can return the encoded reply at once. The tests cover
 * plugin registration and the launch page, the in-app browser flag, and clearing the cache and
 * user data.
 */
package com.dralavan.mieterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;

import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.NativeToJsMessageQueue;
import org.apache.cordova.PluginManager;
import org.apache.cordova.custompluginolli.custompluginolli;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.inappbrowserstatusplugin.inappbrowserstatusplugin;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The encoded reply for a successful call on callback cb1 with message OK, led by its length:
     * "S01 cb1 sOK" is 11 characters.
     */
    private static final String OK = "11 S01 cb1 sOK";

    private MainActivity activity;
    private SystemWebView webView;
    private PluginManager plugins;
    private NativeToJsMessageQueue queue;

    @Before
    public void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(100);
        plugins = webView.getCordovaWebView().getPluginManager();
        // the queue of answers that the page's bridge reads
        Field field = CordovaWebViewImpl.class.getDeclaredField("nativeToJsMessageQueue");
        field.setAccessible(true);
        queue = (NativeToJsMessageQueue) field.get(webView.getCordovaWebView());
        queue.setBridgeMode(0);
    }

    /**
     * Every call uses callback id cb1 and returns the next queued reply, or null when the plugin
     * queued none.
     */
    private String exec(String service, String action, String args) {
        plugins.exec(service, action, "cb1", args);
        return queue.popAndEncode(false);
    }

    @Test
    public void startsCordovaWithPluginsAndLaunchPage() throws Exception {
        assertTrue(plugins.getPlugin("inappbrowserstatusplugin") instanceof inappbrowserstatusplugin);
        assertTrue(plugins.getPlugin("custompluginolli") instanceof custompluginolli);
        // MainActivity loads launchUrl, which must resolve to this address.
        assertEquals("https://localhost/index.html", shadowOf(webView).getLastLoadedUrl());
        // open throws if the asset is absent, so this checks that the launch page is packaged.
        activity.getAssets().open("www/index.html").close();
    }

    @Test
    public void setsInAppBrowserStatus() {
        assertEquals(OK, exec("inappbrowserstatusplugin", "setInAppBrowserStatus", "[true]"));
        assertTrue(MainActivity.isInAppBrowserOpen);
        // An unknown action fails with "Invalid action" and leaves the flag as it was.
        assertEquals("23 F07 cb1 sInvalid action", exec("inappbrowserstatusplugin", "other", "[false]"));
        assertTrue(MainActivity.isInAppBrowserOpen);
        assertEquals(OK, exec("inappbrowserstatusplugin", "setInAppBrowserStatus", "[false]"));
        assertFalse(MainActivity.isInAppBrowserOpen);
        // The flag is static and shared with other tests, so it is set directly here to make the
        // next call's effect visible.
        MainActivity.isInAppBrowserOpen = true;
        // Empty arguments still reset the flag to false.
        assertEquals(OK, exec("inappbrowserstatusplugin", "setInAppBrowserStatus", "[]"));
        assertFalse(MainActivity.isInAppBrowserOpen);
    }

    @Test
    public void clearsCacheAndUserData() throws Exception {
        File cache = activity.getCacheDir();
        File sub = new File(cache, "sub");
        assertTrue(sub.mkdir() && new File(sub, "a.txt").createNewFile() && new File(cache, "b.txt").createNewFile());
        // Any action name triggers clearing, and the plugin queues no reply, so the result is
        // null.
        assertNull(exec("custompluginolli", "anything", "[]"));
        // The cache directory itself is removed along with its nested folder and files.
        assertFalse(cache.exists());
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // The plugin also clears the app's user data through ActivityManager.
        assertTrue(shadowOf(am).isApplicationUserDataCleared());
        // deleteDir returns false both for null and for a path that does not exist.
        assertFalse(custompluginolli.deleteDir(null));
        assertFalse(custompluginolli.deleteDir(new File(cache, "missing")));
    }
}
