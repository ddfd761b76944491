// Stand-in for the phone's IR emitter (the consumer IR service behind android.hardware.ConsumerIrManager, absent
// under Robolectric): the manager has an emitter unless -Dir.emitter=none (or hasEmitter=false), and records each transmit.
package standin

import android.content.Context
import android.hardware.ConsumerIrManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Collections

@Implements(ConsumerIrManager::class)
class ShadowConsumerIrManager {
    @Implementation
    protected fun __constructor__(context: Context) {
    }

    @Implementation
    protected fun hasIrEmitter(): Boolean = hasEmitter

    @Implementation
    protected fun transmit(carrierFrequency: Int, pattern: IntArray) {
        if (!hasEmitter) throw UnsupportedOperationException("IR emitter not available")
        require(pattern.all { it > 0 }) { "Non-positive IR slice" }
        sent.add(carrierFrequency to pattern.toList())
        println("IR transmit $carrierFrequency Hz: ${pattern.joinToString(",")}")
    }

    companion object {
        @JvmStatic
        var hasEmitter = System.getProperty("ir.emitter") != "none"

        /** Every transmit (frequency to pattern), in order. */
        @JvmField
        val sent: MutableList<Pair<Int, List<Int>>> = Collections.synchronizedList(mutableListOf())
    }
}
