/*
 * Key names as constants; under Gson each is written as its own name, except KEY_BLUE, which is
 * written as "KEY_CYAN".
 */
package com.teldebex.remotecontrol.connectTV.tizen

import com.google.gson.annotations.SerializedName

// Samsung remote key names, sent as they are
enum class TizenKey {
    KEY_POWER, KEY_HOME, KEY_MENU, KEY_SOURCE, KEY_MUTE,
    KEY_VOLUP, KEY_VOLDOWN, KEY_CHUP, KEY_CHDOWN, KEY_RETURN,
    KEY_UP, KEY_DOWN, KEY_LEFT, KEY_RIGHT, KEY_ENTER,
    KEY_0, KEY_1, KEY_2, KEY_3, KEY_4, KEY_5, KEY_6, KEY_7, KEY_8, KEY_9,
    KEY_RED, KEY_GREEN, KEY_YELLOW,
    @SerializedName("KEY_CYAN") KEY_BLUE
}
