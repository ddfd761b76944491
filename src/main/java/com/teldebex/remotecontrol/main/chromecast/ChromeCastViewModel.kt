/*
 * Empty ViewModel; ChromeCastFragment obtains it but holds no state in it.
 */
package com.teldebex.remotecontrol.main.chromecast

import androidx.lifecycle.ViewModel

class ChromeCastViewModel : ViewModel() {
}
