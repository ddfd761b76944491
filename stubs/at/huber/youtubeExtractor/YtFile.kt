// Stand-in for android-youtubeExtractor (at.huber.youtubeExtractor): one extracted stream, its format and its URL.
package at.huber.youtubeExtractor

class YtFile(val format: Format, val url: String)
