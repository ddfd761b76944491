package com.teldebex.remotecontrol.main.chromecast

/** Callback that does nothing when invoked. */
internal object WebViewActivityDetectCastClick : () -> Unit {
        override fun invoke() {
        }

    }
