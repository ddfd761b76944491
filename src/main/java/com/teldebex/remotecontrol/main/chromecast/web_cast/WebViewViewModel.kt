/*
 * ViewModel with no state or methods of its own.
 */
package com.teldebex.remotecontrol.main.chromecast.web_cast

import androidx.lifecycle.ViewModel

class WebViewViewModel : ViewModel()
