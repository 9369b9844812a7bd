/*
 * Extracts a video ID from a YouTube-style URL; input without a recognised prefix is returned
 * unchanged as UNEXPECTED.
 */
package app.media.impl

import app.media.provider.MediaProvider2
import app.ui.media.MediaProviderData
import app.ui.media.MediaProvider as MediaProviderType
import java.util.regex.Pattern

class YoutubeProvider : MediaProvider2() {

    private val urlPattern = "^(https?)?(://)?(www.)?(m.)?((youtube.com)|(youtu.be))/"

    private val idPatterns = arrayOf(
        "\\?vi?=([^&]*)",
        "watch\\?.*v=([^&]*)",
        "(?:embed|vi?)/([^/?]*)",
        "^([A-Za-z0-9\\-_]*)"
    )

    override suspend fun resolve(data: String): MediaProviderData {
        var id: String? = null

        if (Pattern.compile(urlPattern).matcher(data).find()) {
            for (pattern in idPatterns) {
                val compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)
                var url = data
                var matcher = Pattern.compile(urlPattern, Pattern.CASE_INSENSITIVE)
                    .matcher(url)
                if (matcher.find()) {
                    val tempUrl: String = url
                    url = tempUrl.replace(matcher.group(), "")
                }
                matcher = compiledPattern.matcher(url)
                if (matcher.find()) {
                    id = matcher.group(1)
                    break
                }
            }
            id?.let { return MediaProviderData(it, MediaProviderType.YOUTUBE) } ?: throw Exception("Nullable id")

        } else {
            return MediaProviderData(data, MediaProviderType.UNEXPECTED)
        }
    }

    override suspend fun isAvailable(data: String): Boolean {
        return false
    }
}
