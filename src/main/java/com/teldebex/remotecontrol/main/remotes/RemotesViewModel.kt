/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.teldebex.remotecontrol.main.remotes

import androidx.lifecycle.ViewModel

class RemotesViewModel : ViewModel()
