/*
 * Lets JavaScript record whether the InAppBrowser is open by setting a static flag on
 * MainActivity. Only "setInAppBrowserStatus" is handled, and other actions return false.
 */
package org.apache.cordova.inappbrowserstatusplugin;

import com.dralavan.mieterapp.MainActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

/**
 * Sets the InAppBrowser status
 */
public class inappbrowserstatusplugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) {
        boolean result = false;
        if ("setInAppBrowserStatus".equals(action)) {
            // A missing first argument, or one that cannot be read as a boolean, sets the flag to
            // false.
            MainActivity.isInAppBrowserOpen = args.optBoolean(0, false);
            callbackContext.success();
            result = true;
        }
        return result;
    }
}
