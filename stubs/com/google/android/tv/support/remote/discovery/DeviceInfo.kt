// Stand-in for the Android TV remote library (com.google.android.tv.support.remote.discovery.DeviceInfo): a found Android TV's name and address.
package com.google.android.tv.support.remote.discovery

import android.net.Uri

class DeviceInfo(val name: String, val uri: Uri)
