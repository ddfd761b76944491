package com.teldebex.remotecontrol.main.chromecast

/** Callback that does nothing when invoked. */
internal object WebViewActivitySetUpViewClosure10 : () -> Unit {
        override fun invoke() {
        }

    }
