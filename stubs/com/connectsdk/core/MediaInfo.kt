// Stand-in for ConnectSDK (com.connectsdk.core.MediaInfo): the address, type, title and description of the media handed to a TV.
package com.connectsdk.core

class MediaInfo private constructor(val url: String, val mimeType: String, val title: String?, val description: String?) {
    class Builder(private val url: String, private val mimeType: String) {
        private var title: String? = null
        private var description: String? = null
        fun setTitle(title: String) = apply { this.title = title }
        fun setDescription(description: String) = apply { this.description = description }
        fun build() = MediaInfo(url, mimeType, title, description)
    }
}
