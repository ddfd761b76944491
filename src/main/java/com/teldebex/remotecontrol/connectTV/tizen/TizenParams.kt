/*
 * Fixed click fields plus the key, possibly null, in DataOfCmd.
 */
package com.teldebex.remotecontrol.connectTV.tizen

class TizenParams(key: TizenKey?) {
    val Cmd = "Click"
    val DataOfCmd = key
    val Option = "false"
    val TypeOfRemote = "SendRemoteKey"
}
