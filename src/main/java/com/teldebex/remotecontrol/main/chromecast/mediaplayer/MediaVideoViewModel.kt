/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package com.teldebex.remotecontrol.main.chromecast.mediaplayer

import androidx.lifecycle.ViewModel

class MediaVideoViewModel : ViewModel()
