/*
 * Stores this app's flags, counters and one token in a single private SharedPreferences file,
 * shown to callers as properties and helpers on a singleton. Each getter reads the stored value
 * and falls back to the second half of its key/default pair, and each setter writes through the
 * private edit helper. init must run before any other member, because every accessor goes through
 * the lateinit preferences field. Ad counters use keys built at runtime from a prefix plus a
 * caller-given name, rather than fixed pairs.
 */
package com.teldebex.remotecontrol.manager

import android.content.Context
import android.content.SharedPreferences

object AppPreference {

    private const val NAME = "RemotePreferences"
    private const val MODE = Context.MODE_PRIVATE
    /**
     * Reading this before init has assigned it throws UninitializedPropertyAccessException, so any
     * property access made too early fails at once.
     */
    private lateinit var preferences: SharedPreferences

    // list of app specific preferences
    private val FLOATING_REMOTE = Pair("floating_remote", false)
    /**
     * The default is null, so tokenTizen reads null until a token has been stored.
     */
    private val TOKEN_TIZEN = Pair("token", null)
    private val OPEN_APP_FIRST_TIME = Pair("first_time", true)
    private val NUMBER_OPEN_APP = Pair("NUMBER_OPEN_APP", 0)
    private val SHOW_RATING = Pair("SHOW_RATING", false)
    private val IS_PURCHASED = Pair("IS_PURCHASED", false)
    /**
     * Read and written with getFloat and putFloat. If a value of another type were stored under
     * this key, getFloat would throw ClassCastException.
     */
    private val TroasCache = Pair("TroasCache", 0f)
    private val TargetAddRemote = Pair("TargetAddRemote", false)
    private val TargetCast = Pair("TargetCast", false)
    private val TargetIR = Pair("TargetIR", false)
    private val TargetWifi = Pair("TargetWifi", false)
    private val TargetChoose = Pair("TargetChoose", false)
    private val TargetCastPhoto = Pair("TargetCastPhoto", false)
    private val TargetCastItemPhoto = Pair("TargetCastItemPhoto", false)

    private val TargetButtonCheckConfig = Pair("TargetButtonCheckConfig", false)
    private val TargetClickRemote = Pair("TargetClickRemote", false)

    private val ShowParingSamSung = Pair("ShowParingSamSung", false)
    private val ShowRatingOpenFirstRemote = Pair("ShowRatingOpenFirstRemote", false)

    /**
     * Must be called before any other member is used
     */
    fun init(context: Context) {
        // Each call assigns the field again. Within one process the platform hands back the same
        // instance for the same file name.
        preferences = context.getSharedPreferences(NAME, MODE)
    }

    /**
     * extension function for Shared Preferences edit() using apply
     */
    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        // apply updates the in-memory values at once and writes to disk in the background. A
        // getter called right after a setter therefore already sees the new value, but no success
        // result is returned.
        editor.apply()
    }

    /**
     * properties for fields
     * to access directly by AppPreference.param_xx
     */
    var floating_remote: Boolean
        get() = preferences.getBoolean(FLOATING_REMOTE.first, FLOATING_REMOTE.second)
        set(value) = preferences.edit {
            it.putBoolean(FLOATING_REMOTE.first, value)
        }
    var tokenTizen: String?
        get() = preferences.getString(TOKEN_TIZEN.first, TOKEN_TIZEN.second)
        set(value) = preferences.edit {
            // Passing null to putString removes the key, so setting the token to null brings the
            // getter back to its null default.
            it.putString(TOKEN_TIZEN.first, value)
        }

    var openAppFirstTime: Boolean
        get() = preferences.getBoolean(OPEN_APP_FIRST_TIME.first, OPEN_APP_FIRST_TIME.second)
        set(value) = preferences.edit {
            it.putBoolean(OPEN_APP_FIRST_TIME.first, value)
        }

    var isPurchased: Boolean
        get() = preferences.getBoolean(IS_PURCHASED.first, IS_PURCHASED.second)
        set(value) = preferences.edit {
            it.putBoolean(IS_PURCHASED.first, value)
        }
    var isShowedRating: Boolean
        get() = preferences.getBoolean(SHOW_RATING.first, SHOW_RATING.second)
        set(value) = preferences.edit {
            it.putBoolean(SHOW_RATING.first, value)
        }
    var numberOpenApp: Int
        get() = preferences.getInt(NUMBER_OPEN_APP.first, NUMBER_OPEN_APP.second)
        set(value) = preferences.edit {
            it.putInt(NUMBER_OPEN_APP.first, value)
        }

    fun clearAllAdsNote() {
        preferences.edit {
            // The check matches the substring anywhere in a key, not only as a prefix. Keys under
            // the number_open_ads_ prefix do not contain it, so those counters are left alone.
            for (key in preferences.all.keys) {
                if (key.contains("number_display_ads_")) {
                    it.remove(key)
                }
            }
        }
    }

    fun getAdsNumberShowed(name: String): Int {
        return preferences.getInt("number_display_ads_$name", 0)
    }

    fun plusAdsNumberShowed(name: String) {
        // The count is read first and then written back plus one. For the name "banner" with 2
        // stored, 3 is written to number_display_ads_banner. A missing key reads as 0, so the
        // first call stores 1.
        var numberAdsNow = getAdsNumberShowed(name)
        preferences.edit {
            it.putInt("number_display_ads_$name", numberAdsNow + 1)
        }
    }

    fun getAdsNumberOpenApp(name: String): Int {
        return preferences.getInt("number_open_ads_$name", 0)
    }

    /**
     * Uses its own number_open_ads_ key space, counted the same way as plusAdsNumberShowed.
     * clearAllAdsNote does not reset these counts.
     */
    fun plusAdsNumberOpenApp(name: String) {
        var numberAdsNow = getAdsNumberOpenApp(name)
        preferences.edit {
            it.putInt("number_open_ads_$name", numberAdsNow + 1)
        }
    }

    var troasCache: Float
        get() = preferences.getFloat(TroasCache.first, TroasCache.second)
        set(value) = preferences.edit {
            it.putFloat(TroasCache.first, value)
        }
    /**
     * This and each Boolean flag after it reads false until it is first set. The key strings must
     * stay the same, or values already saved under the old key are no longer read.
     */
    var targetCastPhoto: Boolean
        get() = preferences.getBoolean(TargetCastPhoto.first, TargetCastPhoto.second)
        set(value) = preferences.edit {
            it.putBoolean(TargetCastPhoto.first, value)
        }

    var targetCastItemPhoto: Boolean
        get() = preferences.getBoolean(TargetCastItemPhoto.first, TargetCastItemPhoto.second)
        set(value) = preferences.edit {
            it.putBoolean(TargetCastItemPhoto.first, value)
        }

    var targetAddRemote: Boolean
        get() = preferences.getBoolean(TargetAddRemote.first, TargetAddRemote.second)
        set(value) = preferences.edit {
            it.putBoolean(TargetAddRemote.first, value)
        }

    var targetCast: Boolean
        get() = preferences.getBoolean(TargetCast.first, TargetCast.second)
        set(value) = preferences.edit {
            it.putBoolean(TargetCast.first, value)
        }

    var targetIR: Boolean
        get() = preferences.getBoolean(TargetIR.first, TargetIR.second)
        set(value) = preferences.edit {
            it.putBoolean(TargetIR.first, value)
        }

    var targetWifi: Boolean
        get() = preferences.getBoolean(TargetWifi.first, TargetWifi.second)
        set(value) = preferences.edit {
            it.putBoolean(TargetWifi.first, value)
        }

    var targetChoose: Boolean
        get() = preferences.getBoolean(TargetChoose.first, TargetChoose.second)
        set(value) = preferences.edit {
            it.putBoolean(TargetChoose.first, value)
        }

    var targetButtonCheckConfig: Boolean
        get() = preferences.getBoolean(
            TargetButtonCheckConfig.first,
            TargetButtonCheckConfig.second
        )
        set(value) = preferences.edit {
            it.putBoolean(TargetButtonCheckConfig.first, value)
        }
    var targetClickRemote: Boolean
        get() = preferences.getBoolean(TargetClickRemote.first, TargetClickRemote.second)
        set(value) = preferences.edit {
            it.putBoolean(TargetClickRemote.first, value)
        }

    var showParingSamSung: Boolean
        get() = preferences.getBoolean(ShowParingSamSung.first, ShowParingSamSung.second)
        set(value) = preferences.edit {
            it.putBoolean(ShowParingSamSung.first, value)
        }

    /**
     * Same pattern as the flags above: it reads false until set and is written through apply, like
     * every other setter here.
     */
    var showRatingOpenFirstRemote: Boolean
        get() = preferences.getBoolean(ShowRatingOpenFirstRemote.first, ShowRatingOpenFirstRemote.second)
        set(value) = preferences.edit {
            it.putBoolean(ShowRatingOpenFirstRemote.first, value)
        }
}
