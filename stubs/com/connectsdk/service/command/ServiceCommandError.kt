// Stand-in for ConnectSDK (com.connectsdk.service.command.ServiceCommandError): why a TV refused or failed a command.
package com.connectsdk.service.command

class ServiceCommandError(message: String) : Exception(message)
