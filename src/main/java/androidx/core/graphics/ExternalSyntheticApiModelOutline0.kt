/*
 * Static helpers, callable from Java without an instance, that cast untyped values to platform
 * callback interfaces or create an empty WindowInsets builder.
 */
package androidx.core.graphics

import android.graphics.ImageDecoder
import android.os.OutcomeReceiver
import android.view.WindowInsets

object ExternalSyntheticApiModelOutline0 {
    /**
     * The unchecked cast throws ClassCastException when the value is not a header listener.
     */
    @JvmStatic
    fun toHeaderDecodedListener(value: Any) = value as ImageDecoder.OnHeaderDecodedListener

    @JvmStatic
    fun toOutcomeReceiver(value: Any) = value as OutcomeReceiver<*, *>

    @JvmStatic
    fun newWindowInsetsBuilder() = WindowInsets.Builder()
}
