// Stand-in for android-youtubeExtractor (at.huber.youtubeExtractor): the video's id, title, thumbnail and length in seconds.
package at.huber.youtubeExtractor

class VideoMeta(val videoId: String, val title: String, val thumbUrl: String, val videoLength: Long)
