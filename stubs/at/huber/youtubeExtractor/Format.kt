// Stand-in for android-youtubeExtractor (at.huber.youtubeExtractor): a stream's container, video height and audio bitrate (-1 when the stream has none).
package at.huber.youtubeExtractor

class Format(val ext: String, val height: Int, val audioBitrate: Int)
