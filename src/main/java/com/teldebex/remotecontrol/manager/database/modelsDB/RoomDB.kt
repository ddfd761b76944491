/*
 * Stores one saved room and the device in it as a Realm object: identity and connection fields,
 * then one nullable command string per remote key. getDrawableDevice picks an icon from
 * deviceType, and getRemoteKey copies fragment and the key fields into a RemoteKey, leaving out
 * id, nameRoom, ip, idTV, serviceName, deviceType, deviceName and brand_id.
 */
package com.teldebex.remotecontrol.manager.database.modelsDB

import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.model.remote.RemoteKey

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.bson.types.ObjectId

/**
 * The class is open and every constructor parameter has a default because Realm subclasses model
 * classes and needs a no-argument constructor, which Kotlin generates when all parameters have
 * defaults. The id default is a fresh 24-character ObjectId hex string, so each new instance gets
 * its own primary key unless the caller passes one.
 */
open class RoomDB(
    @PrimaryKey
    var id: String = ObjectId().toHexString(),
    var nameRoom: String = "",
    var ip: String? = null,
    var idTV: String? = null,
    var serviceName: String? = null,
    var deviceType: String? = null,
    var deviceName: String? = null,
    var brand_id: Int? = null,
    var fragment: String? = null,
    var power: String? = null,
    var input: String? = null,
    var mute: String? = null,
    var volume_up: String? = null,
    var volume_down: String? = null,
    var menu: String? = null,
    var channel_up: String? = null,
    var channel_down: String? = null,
    var home: String? = null,
    var enter: String? = null,
    var ok: String? = null,
    var select: String? = null,
    var navigate_down: String? = null,
    var navigate_up: String? = null,
    var navigate_left: String? = null,
    var navigate_right: String? = null,
    var back: String? = null,
    var exit: String? = null,
    var num_return: String? = null,
    var red: String? = null,
    var green: String? = null,
    var yellow: String? = null,
    var blue: String? = null,
    var num_0: String? = null,
    var num_1: String? = null,
    var num_2: String? = null,
    var num_3: String? = null,
    var num_4: String? = null,
    var num_5: String? = null,
    var num_6: String? = null,
    var num_7: String? = null,
    var num_8: String? = null,
    var num_9: String? = null,
    var power_on: String? = null,
    var power_off: String? = null,
    var heat: String? = null,
    var auto: String? = null,
    var cool: String? = null,
    var fan_medium: String? = null,
    var fan_high: String? = null,
    var fan_auto: String? = null,
    var fan_low: String? = null,
    var swing_auto: String? = null,
    var swing_up: String? = null,
    var swing_down: String? = null,
    var swing_middle: String? = null,
    var swing_1: String? = null,
    var swing_2: String? = null,
    var saveTemp: String? = null,
    var temp_16: String? = null,
    var temp_17: String? = null,
    var temp_18: String? = null,
    var temp_19: String? = null,
    var temp_20: String? = null,
    var temp_21: String? = null,
    var temp_22: String? = null,
    var temp_23: String? = null,
    var temp_24: String? = null,
    var temp_25: String? = null,
    var temp_26: String? = null,
    var temp_27: String? = null,
    var temp_28: String? = null,
    var temp_29: String? = null,
    var temp_30: String? = null,
    var setPower: String? = null
) : RealmObject() {

    // Maps deviceType to a drawable resource for display.
    fun getDrawableDevice(): Int {
        // The match is exact and case-sensitive: "tv" gets the TV icon, but "TV", null or any
        // unlisted type falls through to the receiver icon.
        return when (deviceType) {
            "tv" -> R.drawable.ic_tv
            "ac" -> R.drawable.ic_choose_ac
            "fan" -> R.drawable.ic_choose_fan
            else -> R.drawable.ic_choose_receiver
        }
    }

    // Builds a new RemoteKey from this record's key strings so callers get the key set without the
    // room's identity and connection details.
    fun getRemoteKey(): RemoteKey {
        // Inside apply the receiver is the RemoteKey, which has properties with the same names, so
        // each right-hand side needs the this@RoomDB label; without it every assignment would read
        // the RemoteKey's own field back into itself.
        return RemoteKey().apply {
            // fragment is carried over with the keys, so whatever reads the RemoteKey sees the
            // same value stored for this room.
            fragment = this@RoomDB.fragment
            power = this@RoomDB.power
            input = this@RoomDB.input
            mute = this@RoomDB.mute
            volume_up = this@RoomDB.volume_up
            volume_down = this@RoomDB.volume_down
            menu = this@RoomDB.menu
            channel_up = this@RoomDB.channel_up
            channel_down = this@RoomDB.channel_down
            home = this@RoomDB.home
            enter = this@RoomDB.enter
            navigate_down = this@RoomDB.navigate_down
            navigate_up = this@RoomDB.navigate_up
            navigate_left = this@RoomDB.navigate_left
            navigate_right = this@RoomDB.navigate_right
            back = this@RoomDB.back
            red = this@RoomDB.red
            green = this@RoomDB.green
            yellow = this@RoomDB.yellow
            blue = this@RoomDB.blue
            num_0 = this@RoomDB.num_0
            num_1 = this@RoomDB.num_1
            num_2 = this@RoomDB.num_2
            num_3 = this@RoomDB.num_3
            num_4 = this@RoomDB.num_4
            num_5 = this@RoomDB.num_5
            num_6 = this@RoomDB.num_6
            num_7 = this@RoomDB.num_7
            num_8 = this@RoomDB.num_8
            num_9 = this@RoomDB.num_9
            exit = this@RoomDB.exit
            num_return = this@RoomDB.num_return
            ok = this@RoomDB.ok
            select = this@RoomDB.select
            // From here on the copied fields cover climate and fan controls: power on and off,
            // modes, fan speeds and swing positions, each still null when the device has no such
            // key.
            power_on = this@RoomDB.power_on
            power_off = this@RoomDB.power_off
            heat = this@RoomDB.heat
            auto = this@RoomDB.auto
            cool = this@RoomDB.cool
            fan_auto = this@RoomDB.fan_auto
            fan_high = this@RoomDB.fan_high
            fan_low = this@RoomDB.fan_low
            fan_medium = this@RoomDB.fan_medium
            swing_1 = this@RoomDB.swing_1
            swing_2 = this@RoomDB.swing_2
            swing_down = this@RoomDB.swing_down
            swing_auto = this@RoomDB.swing_auto
            swing_middle = this@RoomDB.swing_middle
            swing_up = this@RoomDB.swing_up
            saveTemp = this@RoomDB.saveTemp
            // The temperature keys cover whole degrees 16 through 30, so 15 fields are copied; a
            // setting outside that range has no field here.
            temp_16 = this@RoomDB.temp_16
            temp_17 = this@RoomDB.temp_17
            temp_18 = this@RoomDB.temp_18
            temp_19 = this@RoomDB.temp_19
            temp_20 = this@RoomDB.temp_20
            temp_21 = this@RoomDB.temp_21
            temp_22 = this@RoomDB.temp_22
            temp_23 = this@RoomDB.temp_23
            temp_24 = this@RoomDB.temp_24
            temp_25 = this@RoomDB.temp_25
            temp_26 = this@RoomDB.temp_26
            temp_27 = this@RoomDB.temp_27
            temp_28 = this@RoomDB.temp_28
            temp_29 = this@RoomDB.temp_29
            temp_30 = this@RoomDB.temp_30
            // setPower is the last key field declared, so after this line every field from
            // fragment and power through setPower has been copied.
            setPower = this@RoomDB.setPower
        }
    }
}
