/*
 * Holds one remote's codes as nullable strings, one field per button. RCApi's controls call
 * decodes lists of these with Gson, which matches JSON keys to these field names. The mode, fan,
 * swing and temp getters group the air-conditioner codes into name-to-code maps through codes,
 * which skips null entries, so each map holds only the buttons this set has.
 */
package com.teldebex.remotecontrol.model.remote

import androidx.collection.SimpleArrayMap
import java.io.Serializable

// One IR code set; each field holds a code in Pronto hex or "frequency,durations" form
class RemoteKey : Serializable {
    var fragment: String? = null
    var power: String? = null
    var input: String? = null
    var mute: String? = null
    var volume_up: String? = null
    var volume_down: String? = null
    var menu: String? = null
    var channel_up: String? = null
    var channel_down: String? = null
    var home: String? = null
    var enter: String? = null
    var ok: String? = null
    var select: String? = null
    var navigate_up: String? = null
    var navigate_down: String? = null
    var navigate_left: String? = null
    var navigate_right: String? = null
    var back: String? = null
    var exit: String? = null
    var num_return: String? = null
    var red: String? = null
    var green: String? = null
    var yellow: String? = null
    var blue: String? = null
    var num_0: String? = null
    var num_1: String? = null
    var num_2: String? = null
    var num_3: String? = null
    var num_4: String? = null
    var num_5: String? = null
    var num_6: String? = null
    var num_7: String? = null
    var num_8: String? = null
    var num_9: String? = null
    var power_on: String? = null
    var power_off: String? = null
    var heat: String? = null
    var auto: String? = null
    var cool: String? = null
    var fan_auto: String? = null
    var fan_low: String? = null
    var fan_medium: String? = null
    var fan_high: String? = null
    var swing_auto: String? = null
    var swing_up: String? = null
    var swing_middle: String? = null
    var swing_down: String? = null
    var swing_1: String? = null
    var swing_2: String? = null
    var saveTemp: String? = null
    var temp_16: String? = null
    var temp_17: String? = null
    var temp_18: String? = null
    var temp_19: String? = null
    var temp_20: String? = null
    var temp_21: String? = null
    var temp_22: String? = null
    var temp_23: String? = null
    var temp_24: String? = null
    var temp_25: String? = null
    var temp_26: String? = null
    var temp_27: String? = null
    var temp_28: String? = null
    var temp_29: String? = null
    var temp_30: String? = null
    var setPower: String? = null

    /**
     * If only heat and cool are set, mode has two entries, heat and cool, and no auto key.
     */
    val mode: SimpleArrayMap<String, String> get() = codes("heat" to heat, "auto" to auto, "cool" to cool)
    val fan: SimpleArrayMap<String, String> get() = codes("auto" to fan_auto, "low" to fan_low, "medium" to fan_medium, "high" to fan_high)
    /**
     * Swing positions 1 and 2 are keyed by the strings "1" and "2".
     */
    val swing: SimpleArrayMap<String, String> get() = codes("auto" to swing_auto, "up" to swing_up, "middle" to swing_middle, "down" to swing_down, "1" to swing_1, "2" to swing_2)
    /**
     * Keys are the degrees 16 to 30 as strings, so a lookup for 22 uses "22", and a temperature
     * with no code has no key.
     */
    val temp: SimpleArrayMap<String, String> get() = codes("16" to temp_16, "17" to temp_17, "18" to temp_18, "19" to temp_19, "20" to temp_20, "21" to temp_21, "22" to temp_22, "23" to temp_23, "24" to temp_24, "25" to temp_25, "26" to temp_26, "27" to temp_27, "28" to temp_28, "29" to temp_29, "30" to temp_30)

    // the codes this set holds, by name (kept in the map's hash order)
    private fun codes(vararg pairs: Pair<String, String?>): SimpleArrayMap<String, String> {
        // The map is built anew on every getter call, so changing a returned map leaves the fields
        // as they are, and each read in a loop rebuilds it.
        val map = SimpleArrayMap<String, String>()
        pairs.forEach { (name, code) -> if (code != null) map.put(name, code) }
        return map
    }
}
