/*
 * Runs on a background thread: doInBackground fetches the first address passed to execute, while
 * pageUrl is only copied into the events. It finds the first "{" after the ytInitialPlayerResponse
 * marker and parses one JSON object from there. It then walks streamingData.formats, skips formats
 * without a url and posts one event for each remaining format from the worker thread; the task
 * returns nothing. fetchText is static and VimeoParseTask uses it as well.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Finds the streams of a YouTube watch page: fetches the page at the address given to execute,
 * reads its player response (ytInitialPlayerResponse) and posts a VideoUrlEvent for each stream
 * that has a plain URL, with its MIME type and quality label.
 */
public class YoutubeParseTask extends AsyncTask<String, Void, Void> {
    public final String pageUrl;
    public final Context context;
    public final Activity activity;

    public YoutubeParseTask(String pageUrl, Context context, Activity activity) {
        this.pageUrl = pageUrl;
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(String... urls) {
        try {
            String page = fetchText(urls[0]);
            int start = page.indexOf("ytInitialPlayerResponse");
            // If there is no marker, or no brace after it, the task ends quietly with nothing
            // posted.
            if (start < 0 || page.indexOf('{', start) < 0) {
                return null;
            }
            // JSONTokener reads one object and stops at its closing brace, so the script and HTML
            // after it are never parsed.
            JSONObject response = new JSONObject(new JSONTokener(page.substring(page.indexOf('{', start))));
            // The title is null when videoDetails or its title is absent; every event from this
            // page shares the same title.
            String title = response.optJSONObject("videoDetails") != null
                    ? response.getJSONObject("videoDetails").optString("title", null) : null;
            JSONObject streamingData = response.optJSONObject("streamingData");
            JSONArray formats = streamingData != null ? streamingData.optJSONArray("formats") : null;
            for (int i = 0; formats != null && i < formats.length(); i++) {
                JSONObject format = formats.getJSONObject(i);
                if (!format.has("url")) {
                    continue;
                }
                // Keeps the part before the first ';', e.g. video/mp4; codecs="avc1.42001E,
                // mp4a.40.2" gives video/mp4.
                String mimeType = format.optString("mimeType", "video/mp4").split(";")[0].trim();
                EventBus.getDefault().post(new VideoUrlEvent(pageUrl, format.getString("url"), mimeType,
                        format.optString("qualityLabel", null), title));
            }
        } catch (Exception e) {
            // Any failure stops the loop, and events already posted stand.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The body of a GET at the address, read as UTF-8.
     */
    public static String fetchText(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // The connect and read steps each wait up to 10 seconds before failing with an exception.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // getInputStream throws an IOException for error statuses (400 and up), and that exception
        // reaches the caller; the finally block disconnects either way.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // All the bytes are gathered before decoding, so UTF-8 characters split across
            // 8192-byte reads still decode intact.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
