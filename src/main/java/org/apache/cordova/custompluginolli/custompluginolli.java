/*
 * Wipes this app's own cache and stored data whenever the plugin is called from JavaScript. Every
 * action name leads to customFunctionCalled, which first deletes the cache directory recursively,
 * then runs package-manager clear commands through a shell, and then asks ActivityManager to clear
 * the application's user data. Each step catches its own exceptions, so a failure in one step does
 * not stop the next.
 */
package org.apache.cordova.custompluginolli;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class custompluginolli extends  CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // The action name and arguments are ignored, so any call from JavaScript triggers the full
        // wipe.
        customFunctionCalled();
        // Returning true reports every action as handled, and no result is sent back through
        // callbackContext.
        return true;
    }

    public void customFunctionCalled() {
        Log.e("CustomFunctionCalled 1", "Custom Function Called 1");
        // Cache deletion runs first because the later user-data clear can end the app's process.
        deleteCache(this.cordova.getContext());
        Log.e("CustomFunctionCalled 2", "Custom Function Called 2");
        clearAppData2();
        clearAppData(webView.getContext());

        Log.e("CustomFunctionCalled 3", "Custom Function Called 3");
    }

    private void clearAppData2() {

        try {
            Runtime runtime = Runtime.getRuntime();
            Log.e("CustomFunctionCalled 2a", "Custom Function clearAppData2");
            runtime.exec("pm clear all data");
            Log.e("CustomFunctionCalled 2b", "Custom Function clearAppData2");

            // The package name comes from the application context, so this pm clear command names
            // this app itself.
            runtime.exec("pm clear " + webView.getContext().getApplicationContext().getPackageName());
            Log.e("CustomFunctionCalled 2b", "Custom Function clearAppData2");

            Log.e("CustomFunctionCalled 2b", "Custom Function clearAppData2");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void clearAppData(Context context) {

        try {
            Log.e("CustomFunctionCalled 2b", "Custom Function clearAppData");


            Log.e("CustomFunctionCalled 2b", "Custom Function clearAppData");

            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // On the platform, clearApplicationUserData also stops the app, so code after this
            // call may not run.
            am.clearApplicationUserData();

            Intent openURL = new Intent(Intent.ACTION_VIEW);

            openURL.setData(Uri.parse("http://www.google.com"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteCache(Context context) {
        File cache = context.getCacheDir();
        try {
            deleteDir(cache);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, removing children before their directory, because a non-empty directory
     * cannot be deleted. It returns false at the first child that fails, and also for null or a
     * path that is neither a file nor a directory.
     */
    public static boolean deleteDir(File dir) {

        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {

                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {

            return dir.delete();
        } else {

            return false;
        }

    }

}
