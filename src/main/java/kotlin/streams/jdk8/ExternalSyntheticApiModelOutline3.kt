/*
 * Static wrappers that read EXIF metadata from a stream, look up a ClassValue entry for a class,
 * and request or check runtime permissions through an activity.
 */
package kotlin.streams.jdk8

import android.media.ExifInterface
import androidx.appcompat.app.AppCompatActivity
import java.io.IOException
import java.io.InputStream

object ExternalSyntheticApiModelOutline3 {
    /**
     * The IOException is declared so that Java callers must handle a failed read of the stream.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createExifInterface(inputStream: InputStream) = ExifInterface(inputStream)

    @JvmStatic
    fun noOp() {}

    // The anonymous ClassValue subclass held by ClassValueCtorCache cannot be named in source.
    @JvmStatic
    fun getCachedValue(cache: ClassValue<*>, c: Class<*>): Any? = cache.get(c)

    /**
     * The outcome arrives later through the activity's permission-result callback, tagged with
     * requestCode.
     */
    @JvmStatic
    fun requestActivityPermissions(activity: AppCompatActivity, args: Array<String>, requestCode: Int) =
            activity.requestPermissions(args, requestCode)

    /**
     * Yields PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    @JvmStatic
    fun checkActivityPermission(activity: AppCompatActivity, permission: String) = activity.checkSelfPermission(permission)
}
