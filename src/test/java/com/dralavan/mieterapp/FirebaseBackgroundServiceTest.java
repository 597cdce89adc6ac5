/*
 * Sends a push-style broadcast to the app, waits for its receiver to write the file
 * dataofpushJAVA.txt in internal storage, and then checks what was written. The private push
 * helper delivers the broadcast and polls for the file, since the write happens after a delay.
 */
package com.dralavan.mieterapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseBackgroundServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the file the push receiver writes into the app's internal files directory.
     */
    private final File file = new File(context.getFilesDir(), "dataofpushJAVA.txt");

    private void push(Intent intent) throws InterruptedException {
        // setPackage limits delivery to this app's own receivers.
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
        // Idling the main looper runs the queued broadcast delivery before polling starts.
        shadowOf(Looper.getMainLooper()).idle();
        // the receiver writes 2 s later
        for (int i = 0; i < 50 && file.length() == 0; i++) {
            Thread.sleep(100);
        }
    }

    @Test
    public void storesPushExtras() throws Exception {
        push(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "Hello").putExtra("data", "{\"id\":\"7\"}"));
        String text = new String(Files.readAllBytes(file.toPath()));
        // Passing the text as the message shows the whole file when the check fails; the data
        // value must appear followed by ", ", so more fields come after it.
        assertTrue(text, text.contains("\"title\":\"Hello\"") && text.contains("{\"id\":\"7\", ")
                && text.contains("\"click_action\":\"") && text.contains("\"action\":\""));
        // the push stays private to the app
        assertFalse(new File(context.getExternalFilesDir(null), file.getName()).exists());
    }

    @Test
    public void writesNothingWithoutExtras() throws Exception {
        push(new Intent("com.google.android.c2dm.intent.RECEIVE"));
        // With no extras the poll runs its full 5 s, and the file must still not exist afterwards.
        assertFalse(file.exists());
    }
}
