/*
 * A Callable that makes one GET to the given URL, then pull-parses the XML reply and keeps only
 * the digits of the position and duration elements.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Asks a Roku TV for its player state (GET .../query/media-player) and reads the position and
 * duration elements of the XML answer, e.g. {@code <position>12000 ms</position>}.
 */
public final class QueryTask implements Callable<RokuMediaResult> {
    public final String url;

    public QueryTask(String url) {
        this.url = url;
    }

    @Override
    public final RokuMediaResult call() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        // Three-second connect and read timeouts limit how long a silent TV blocks the calling
        // thread; a timeout or an HTTP error surfaces as an exception from call().
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        RokuMediaResult result = new RokuMediaResult();
        try (InputStream in = connection.getInputStream()) {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser take the encoding from the XML itself.
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "position".equals(parser.getName())) {
                    // All non-digits are stripped, so "12000 ms" becomes "12000". An element that
                    // is missing leaves that field as it was when constructed.
                    result.position = parser.nextText().replaceAll("\\D", "");
                } else if (event == XmlPullParser.START_TAG && "duration".equals(parser.getName())) {
                    result.duration = parser.nextText().replaceAll("\\D", "");
                }
            }
        } finally {
            // Disconnects whether parsing succeeds or throws.
            connection.disconnect();
        }
        return result;
    }
}
