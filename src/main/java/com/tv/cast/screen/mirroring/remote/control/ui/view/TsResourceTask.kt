package com.tv.cast.screen.mirroring.remote.control.ui.view

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.WebBrowseActivity
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * The block of GlobalScope.launch for any other resource a page loaded: asks the server at that
 * address for its content type and posts a VideoUrlEvent for a playlist (as "video/m3u8") or a video
 * stream (with its own type).
 */
class TsResourceTask(
    val url: String,
    val activity: WebBrowseActivity,
    val pageUrl: String,
    val title: String?,
    val quality: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = Mp4ResourceTask.contentTypeOf(url) ?: return
        val mimeType = when {
            type.contains("mpegurl") -> "video/m3u8"
            type.startsWith("video/") -> type
            else -> return
        }
        EventBus.getDefault().post(VideoUrlEvent(pageUrl, activity.filterHtmlEntities(url), mimeType, quality, title))
    }
}
