// Stand-in for ConnectSDK (com.connectsdk.service.capability.listeners.ResponseListener): the answer to a command sent to a TV.
package com.connectsdk.service.capability.listeners

import com.connectsdk.service.command.ServiceCommandError

interface ResponseListener<T> {
    fun onSuccess(`object`: T)
    fun onError(error: ServiceCommandError)
}
