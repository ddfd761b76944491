// Stand-in for ConnectSDK (com.connectsdk.service.sessions.LaunchSession): the handle of media a TV started, with the address it plays.
package com.connectsdk.service.sessions

class LaunchSession(val url: String)
