/*
 * Runs on a background thread: doInBackground fetches pageUrl through YoutubeParseTask.fetchText
 * and pulls the escaped config address out of the HTML with CONFIG_URL. It then fetches that
 * config and walks config.request.files.progressive. Each entry with a url becomes a VimeoFile and
 * also a VideoUrlEvent, posted at once from the worker thread, so subscribers hear of streams
 * before the returned list is complete.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;
import android.os.AsyncTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the streams of a Vimeo page: fetches the page at pageUrl, follows its player config address
 * ("config_url"), reads the config's progressive files into VimeoFile records and posts a
 * VideoUrlEvent for each, with its quality.
 */
public class VimeoParseTask extends AsyncTask<Void, Void, List<VimeoFile>> {
    /**
     * Group 1 is the quoted value of the first "config_url" key, with any whitespace allowed
     * around the colon.
     */
    private static final Pattern CONFIG_URL = Pattern.compile("\"config_url\"\\s*:\\s*\"([^\"]+)\"");

    public String pageUrl;
    public final Context context;
    public final String title;

    public VimeoParseTask(String pageUrl, Context context, String title) {
        this.pageUrl = pageUrl;
        this.context = context;
        this.title = title;
    }

    @Override
    protected List<VimeoFile> doInBackground(Void... voids) {
        List<VimeoFile> files = new ArrayList<>();
        try {
            Matcher matcher = CONFIG_URL.matcher(YoutubeParseTask.fetchText(pageUrl));
            if (!matcher.find()) {
                return files;
            }
            String configUrl = matcher.group(1).replace("\\/", "/").replace("\\u0026", "&");
            JSONObject config = new JSONObject(YoutubeParseTask.fetchText(configUrl));
            JSONObject video = config.optJSONObject("video");
            JSONObject owner = video != null ? video.optJSONObject("owner") : null;
            JSONObject request = config.optJSONObject("request");
            JSONObject fileSet = request != null ? request.optJSONObject("files") : null;
            JSONArray progressive = fileSet != null ? fileSet.optJSONArray("progressive") : null;
            // If any level (video, request, files, progressive) is absent, the loop makes no
            // passes and the list comes back empty instead of throwing.
            for (int i = 0; progressive != null && i < progressive.length(); i++) {
                JSONObject item = progressive.getJSONObject(i);
                VimeoFile file = new VimeoFile();
                file.url = item.optString("url", null);
                file.quality = item.optString("quality", null);
                // The extension is the MIME type with "video/" removed, so "video/mp4" gives
                // "mp4"; an entry without a mime counts as video/mp4.
                file.extension = item.optString("mime", "video/mp4").replace("video/", "");
                file.fileName = video != null ? video.optString("title", title) : title;
                file.author = owner != null ? owner.optString("name", null) : null;
                file.duration = video != null && video.has("duration") ? video.optInt("duration") : null;
                // Entries without a url are skipped: they are neither kept nor posted.
                if (file.url != null) {
                    files.add(file);
                    EventBus.getDefault().post(new VideoUrlEvent(pageUrl, file.url,
                            item.optString("mime", "video/mp4"), file.quality, title));
                }
            }
        } catch (Exception e) {
            // Any network or JSON failure ends the loop; files already added stay in the result
            // and events already posted stand.
            e.printStackTrace();
        }
        return files;
    }
}
