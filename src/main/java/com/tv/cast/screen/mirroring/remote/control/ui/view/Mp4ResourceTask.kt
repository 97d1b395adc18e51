package com.tv.cast.screen.mirroring.remote.control.ui.view

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.WebBrowseActivity
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import java.net.HttpURLConnection
import java.net.URL

/**
 * The block of GlobalScope.launch for an .mp4 resource a page loaded: asks the server at that
 * address for its content type and, when it is a video, posts it as a VideoUrlEvent.
 */
class Mp4ResourceTask(
    val videoUrl: String,
    val pageUrl: String,
    val activity: WebBrowseActivity,
    val title: String?,
    val quality: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = contentTypeOf(videoUrl) ?: return
        if (type.startsWith("video/")) {
            EventBus.getDefault().post(VideoUrlEvent(pageUrl, activity.filterHtmlEntities(videoUrl), type, quality, title))
        }
    }

    companion object {
        /**
         * The content type (without parameters, lower case) the server gives for the address, asked
         * with HEAD and, when HEAD is refused, with GET; null when the server cannot be asked.
         */
        @JvmStatic
        fun contentTypeOf(address: String): String? {
            for (method in arrayOf("HEAD", "GET")) {
                try {
                    val connection = URL(address).openConnection() as HttpURLConnection
                    connection.requestMethod = method
                    connection.connectTimeout = 10000
                    connection.readTimeout = 10000
                    try {
                        if (connection.responseCode < 400) {
                            return connection.contentType?.substringBefore(';')?.trim()?.lowercase()
                        }
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    return null
                }
            }
            return null
        }
    }
}
