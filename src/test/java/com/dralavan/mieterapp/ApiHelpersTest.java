/*
 * Checks that the helpers in ExternalSyntheticApiModelOutline0 and
 * ExternalSyntheticApiModelOutline3 give the same results as the platform APIs they are called
 * with. Each test builds its own inputs, such as a temporary JPEG or a freshly set-up
 * MainActivity, and compares what the helper returns with what Android reports directly.
 */
package com.dralavan.mieterapp;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.media.ExifInterface;
import android.os.OutcomeReceiver;

import androidx.core.graphics.ExternalSyntheticApiModelOutline0;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlin.streams.jdk8.ExternalSyntheticApiModelOutline3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/**
 * The custom runner is needed because ExternalSyntheticApiModelOutline3 sits in
 * kotlin.streams.jdk8, which the plain Robolectric runner does not load into its sandbox.
 */
@RunWith(KotlinPackageRunner.class)
public class ApiHelpersTest {

    @Test
    public void castsListenersAndBuildsInsets() {
        ImageDecoder.OnHeaderDecodedListener listener = (decoder, info, source) -> { };
        OutcomeReceiver<String, Exception> receiver = result -> { };
        // assertSame proves the helpers return the very object passed in, not a wrapper.
        assertSame(listener, ExternalSyntheticApiModelOutline0.toHeaderDecodedListener(listener));
        assertSame(receiver, ExternalSyntheticApiModelOutline0.toOutcomeReceiver(receiver));
        // The helper casts rather than adapts, so a header listener that is not an OutcomeReceiver
        // fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> ExternalSyntheticApiModelOutline0.toOutcomeReceiver(listener));
        assertNotNull(ExternalSyntheticApiModelOutline0.newWindowInsetsBuilder().build());
    }

    @Test
    public void readsExifFromStream() throws Exception {
        File jpeg = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // A blank 8x8 bitmap compressed to JPEG gives a real file that has room for an EXIF
            // block.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(jpeg.getPath());
        exif.setAttribute(ExifInterface.TAG_MAKE, "Mieter");
        // saveAttributes rewrites the file on disk, so the stream opened below sees the Make tag.
        exif.saveAttributes();
        try (FileInputStream in = new FileInputStream(jpeg)) {
            // Reading back through the stream helper shows that it parses the same EXIF data that
            // the path-based constructor wrote.
            assertEquals("Mieter", ExternalSyntheticApiModelOutline3.createExifInterface(in).getAttribute(ExifInterface.TAG_MAKE));
        }
    }

    @Test
    public void getsClassValue() {
        ClassValue<String> names = new ClassValue<String>() {
            @Override
            protected String computeValue(Class<?> type) {
                return type.getSimpleName();
            }
        };
        // The helper must return computeValue's result for the class it is given, here the simple
        // name "String".
        assertEquals("String", ExternalSyntheticApiModelOutline3.getCachedValue(names, String.class));
    }

    @Test
    public void checksAndRequestsPermissions() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String camera = Manifest.permission.CAMERA;
        // The permission starts out ungranted in Robolectric, so the first check must report
        // denied before it is granted on the application.
        assertEquals(PERMISSION_DENIED, ExternalSyntheticApiModelOutline3.checkActivityPermission(activity, camera));
        shadowOf(activity.getApplication()).grantPermissions(camera);
        assertEquals(PERMISSION_GRANTED, ExternalSyntheticApiModelOutline3.checkActivityPermission(activity, camera));
        // The request code 7 is checked below to show it is handed through unchanged.
        ExternalSyntheticApiModelOutline3.requestActivityPermissions(activity, new String[] {camera}, 7);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertArrayEquals(new String[] {camera}, request.requestedPermissions);
    }
}
