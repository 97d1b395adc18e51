/*
 * Drives WebBrowseActivity through finding and casting videos. Each test serves page and media
 * replies from a local HttpServer, feeds resource URLs into the activity's WebViewClient, then
 * checks CastUrlCache.videoUrlMap and the cast button. Detection results arrive asynchronously, so
 * assertions wait through waitFor or an idled main looper. Casting tests first connect a TV
 * through pickTv, which writes the DiscoveryManager.TVS_PROPERTY device list and taps the picker's
 * only row. tearDown clears that property and the ConnectionManager singleton so no connection
 * carries into the next test.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import static com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.WebBrowseActivityTest.waitFor;
import static com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.WebBrowseActivityTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.connectsdk.discovery.DiscoveryManager;
import com.gardelia.to.tv.screen.mirroring.smart.view.MediaTestSupport;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.VideoResolutionDialog;
import com.sun.net.httpserver.HttpServer;
import com.tv.cast.screen.mirroring.remote.control.ui.view.CastUrlCache;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ConnectionManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PrefUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.VideoUrlEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Finding the videos of a page and casting them. A server on 127.0.0.1 serves the page's
 * resources; Robolectric's WebView loads nothing, so the page's resource requests are played by
 * calling the browser's WebViewClient (onLoadResource) with the server's addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class WebVideoCastTest {
    /**
     * Created on a fresh port in setUp and stopped in tearDown; its single handler answers every
     * path with status 200, choosing content type and body from the path.
     */
    private HttpServer server;
    private String base;
    private WebBrowseActivity activity;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The full request URI including any query; the checks below run in order and the
            // first match wins, so /movie.mp4.html, /text and /poster.png all fall through to an
            // empty HTML page.
            String path = exchange.getRequestURI().toString();
            String type = "text/html";
            String body = "<html></html>";
            if (path.endsWith(".mp4")) {
                type = "video/mp4";
                body = "mp4";
            } else if (path.startsWith("/live")) {
                type = "application/vnd.apple.mpegurl";
                body = "#EXTM3U";
            } else if (path.contains("youtube.com/watch")) {
                // The inline player response lists three formats, but the 480p one has only a
                // signatureCipher and no url, so the tests expect just the 360p and 720p streams.
                body = "<script>var ytInitialPlayerResponse = {\"videoDetails\":{\"title\":\"Clip\"},"
                        + "\"streamingData\":{\"formats\":["
                        + "{\"url\":\"" + base + "/yt360.mp4\",\"mimeType\":\"video/mp4; codecs=\\\"avc1\\\"\",\"qualityLabel\":\"360p\"},"
                        + "{\"signatureCipher\":\"s=1\",\"qualityLabel\":\"480p\"},"
                        + "{\"url\":\"" + base + "/yt720.mp4\",\"mimeType\":\"video/mp4\",\"qualityLabel\":\"720p\"}]}};</script>";
            } else if (path.contains("vimeo.com")) {
                // The Vimeo page only points to its config, with slashes escaped as \/ the way
                // JSON inside a script writes them; the files themselves come from /config/5.
                body = "<script>window.x = {\"config_url\":\"" + base.replace("/", "\\/") + "\\/config\\/5\"};</script>";
            } else if (path.startsWith("/config/5")) {
                type = "application/json";
                // Two progressive files at 540p and 1080p, each with its own quality that the
                // Vimeo test reads back per URL.
                body = "{\"video\":{\"title\":\"Film\",\"duration\":5,\"owner\":{\"name\":\"Me\"}},"
                        + "\"request\":{\"files\":{\"progressive\":["
                        + "{\"url\":\"" + base + "/v540.mp4\",\"quality\":\"540p\",\"mime\":\"video/mp4\"},"
                        + "{\"url\":\"" + base + "/v1080.mp4\",\"quality\":\"1080p\",\"mime\":\"video/mp4\"}]}}}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", type);
            // HEAD gets headers only; length -1 tells HttpServer there is no body to send.
            if (exchange.getRequestMethod().equals("HEAD")) {
                exchange.sendResponseHeaders(200, -1);
            } else {
                // The length is the UTF-8 byte count, which must match what is written.
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            exchange.close();
        });
        server.start();
        // Only known after start, because the port was chosen by the system.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The map is static, so videos found in an earlier test would otherwise show up in this
        // test's assertions.
        CastUrlCache.videoUrlMap.clear();
        // setup() takes the activity through create, start and resume so its views and WebView
        // client exist.
        activity = Robolectric.buildActivity(WebBrowseActivity.class, new Intent()).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Discovery reads its TV list from this property; clearing it keeps later tests from
        // finding the TV named in pickTv.
        System.clearProperty(DiscoveryManager.TVS_PROPERTY);
        // Drops the connection singleton so the next test starts with no connected device.
        ConnectionManager.instance = null;
    }

    /** The page at pageUrl is on screen and asks for the resource. */
    private void loadResource(String pageUrl, String resourceUrl) {
        // A change of page is what empties the video list, so the page is loaded only when its URL
        // differs from the one on screen; further calls for the same page just add resources to
        // it.
        if (activity.getAgentWeb() == null || !pageUrl.equals(webView(activity).getUrl())) {
            activity.loadUrl(pageUrl);
        }
        WebView view = webView(activity);
        // Calls the client directly, as the WebView would when the page fetches resourceUrl;
        // callers wait afterwards because the outcome lands asynchronously.
        shadowOf(view).getWebViewClient().onLoadResource(view, resourceUrl);
    }

    private List<String> videoUrls() {
        // A copy of the keys in the map's own order, safe to compare after later changes.
        return new ArrayList<>(CastUrlCache.videoUrlMap.keySet());
    }

    private LottieAnimationView castButton() {
        return activity.findViewById(R.id.cast_btn);
    }

    private com.connectsdk.device.ConnectableDevice pickTv() throws Exception {
        return pickTv(false);
    }

    /** Wi-Fi on, a stand-in TV on the network, picked in the device picker (the first pick asks for a rating). */
    private com.connectsdk.device.ConnectableDevice pickTv(boolean firstPick) throws Exception {
        MediaTestSupport.wifi();
        // The rating prompt follows a pick only while this preference is true, which is why the
        // firstPick branch below closes it.
        PrefUtils.putBoolean(activity, "THE_FIRST_TIME_ENTER_RATE", firstPick);
        System.setProperty(DiscoveryManager.TVS_PROPERTY, "Living Room@127.0.0.2/Roku");
        DiscoveryManager.getInstance().start();
        // The picker must already be showing: callers open it first, through the connect button or
        // by tapping cast with no TV.
        SearchDeviceDialog picker = (SearchDeviceDialog) ShadowDialog.getLatestDialog();
        // Discovery fills the adapter asynchronously, so this waits for the single row.
        waitFor(() -> picker.adapter.getItemCount() == 1);
        RecyclerView devices = picker.findViewById(R.id.rv_wifi);
        // Robolectric lays nothing out by itself, so the list is measured and laid out by hand to
        // create its row views.
        devices.measure(1000, 1000);
        devices.layout(0, 0, 1000, 1000);
        devices.getChildAt(0).performClick();
        waitFor(() -> ConnectionManager.getInstance().isDeviceReady(activity));
        if (firstPick) {
            // Closes the rating dialog that the first pick brings up, then runs the main-thread
            // work its closing queued.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return ConnectionManager.getInstance().connectedDevice;
    }

    @Test
    public void mp4AndPlaylistOnPageLightCastButton() throws Exception {
        String page = base + "/page";
        assertFalse(castButton().isEnabled());
        loadResource(page, base + "/movie.mp4");
        waitFor(() -> castButton().isEnabled());
        assertEquals(List.of(base + "/movie.mp4"), videoUrls());
        // With a single entry, index 0 is movie.mp4, stored with the type the server gave it.
        assertEquals("video/mp4", CastUrlCache.videoUrlMap.valueAt(0).mimeType);

        loadResource(page, base + "/live/stream");
        // The playlist replaces the mp4 instead of joining it, and its
        // application/vnd.apple.mpegurl reply is stored as video/m3u8.
        waitFor(() -> videoUrls().equals(List.of(base + "/live/stream")));
        assertEquals("video/m3u8", CastUrlCache.videoUrlMap.valueAt(0).mimeType);
        assertTrue(castButton().isEnabled());
    }

    @Test
    public void onlyVideosAreKeptAndEachQualityOnce() throws Exception {
        String page = base + "/page";
        // Of these five candidates the assertion below expects only the .m3u8 one to be kept: a
        // name merely containing .mp4, a plain page, a URL this server does not answer and an
        // image are all dropped.
        loadResource(page, base + "/movie.mp4.html");
        loadResource(page, base + "/text");
        loadResource(page, "http://127.0.0.1:1/gone.mp4");
        loadResource(page, base + "/poster.png");
        loadResource(page, base + "/a.m3u8?x=1&y=2");
        waitFor(() -> castButton().isEnabled());
        // The button turns on with the first kept video; the pause and the idle give the checks of
        // the other URLs time to finish and post their results before the list is compared.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of(base + "/a.m3u8?x=1&y=2"), videoUrls());

        // Streams with a quality label add up, one per label; a label with "-" is skipped.
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        // Traced: q1 adds 720p, q2 carries the same 720p and is dropped, q3's hls-360 holds a dash
        // and is dropped, leaving the playlist plus q1.
        bus.post(new VideoUrlEvent(page, base + "/q1.mp4", "video/mp4", "720p", null));
        bus.post(new VideoUrlEvent(page, base + "/q2.mp4", "video/mp4", "720p", null));
        bus.post(new VideoUrlEvent(page, base + "/q3.mp4", "video/mp4", "hls-360", null));
        // videoUrlMap is an ArrayMap: its order follows the keys' hashes, not the order they came in.
        assertEquals(java.util.Set.of(base + "/a.m3u8?x=1&y=2", base + "/q1.mp4"), new java.util.HashSet<>(videoUrls()));
    }

    @Test
    public void newPageClearsPreviousVideos() throws Exception {
        loadResource(base + "/page", base + "/movie.mp4");
        waitFor(() -> castButton().isEnabled());
        // Opening another page empties the map and disables the button at once, before anything is
        // waited on, and currentPageUrl follows the new page.
        loadResource(base + "/other", base + "/style.css");
        assertTrue(CastUrlCache.videoUrlMap.isEmpty());
        assertFalse(castButton().isEnabled());
        assertEquals(base + "/other", CastUrlCache.currentPageUrl);
    }

    @Test
    public void oneVideoCastsStraightToConnectedTv() throws Exception {
        // Connects first through the toolbar button, so a TV is ready before any video is found.
        activity.findViewById(R.id.connect_device_btn).performClick();
        com.connectsdk.device.ConnectableDevice tv = pickTv();
        // Closes the dialog left on top after the pick so it is out of the way of the cast button.
        ShadowDialog.getLatestDialog().dismiss();
        loadResource(base + "/page", base + "/movie.mp4");
        waitFor(() -> castButton().isEnabled());
        // A TV is connected and there is one video, so the click casts straight away with no
        // dialog.
        castButton().performClick();
        assertEquals(base + "/movie.mp4", tv.getMediaUrl());
    }

    private int remotesStarted() {
        int remotes = 0;
        // Drains every started activity intent and counts those for CastControllerActivity;
        // draining also means a later call only sees newer starts.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            remotes += CastControllerActivity.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
        }
        return remotes;
    }

    @Test
    public void oneVideoWithNoTvOpensPickerThenCastsOnceToPickedTv() throws Exception {
        // Runs the flow once without and once with the rating prompt after the pick, since both
        // paths must cast exactly once.
        for (boolean firstPick : new boolean[]{false, true}) {
            // Forgets the previous pass's TV, so the cast click finds no connection and opens the
            // picker.
            ConnectionManager.instance = null;
            loadResource(base + "/page", base + "/movie.mp4");
            waitFor(() -> castButton().isEnabled());
            castButton().performClick();
            SearchDeviceDialog picker = (SearchDeviceDialog) ShadowDialog.getLatestDialog();
            com.connectsdk.device.ConnectableDevice tv = pickTv(firstPick);
            // Waits both for the picker to close and for the video to reach the TV that was
            // picked.
            waitFor(() -> !picker.isShowing() && (base + "/movie.mp4").equals(tv.getMediaUrl()));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // One remote screen per pass; two would mean the video was cast twice.
            assertEquals("rating dialog: " + firstPick, 1, remotesStarted());
            // Disconnects so the next pass again starts with no connected TV.
            tv.disconnect();
        }
    }

    @Test
    public void twoVideosOpenResolutionDialogAndChosenOneIsCast() throws Exception {
        activity.findViewById(R.id.connect_device_btn).performClick();
        com.connectsdk.device.ConnectableDevice tv = pickTv();
        ShadowDialog.getLatestDialog().dismiss();
        // The YouTube page yields two streams, 360p and 720p.
        loadResource(base + "/youtube.com/watch?v=1", base + "/player");
        waitFor(() -> CastUrlCache.videoUrlMap.size() == 2);
        // With two videos the click opens the resolution chooser instead of casting.
        castButton().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VideoResolutionDialog);
        RecyclerView rows = dialog.findViewById(R.id.video_resolution_rv);
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(2, rows.getChildCount());
        // Rows follow map order, so row 1 is valueAt(1); it is captured before the click to
        // compare with what the TV receives.
        VideoUrlEvent chosen = CastUrlCache.videoUrlMap.valueAt(1);
        rows.getChildAt(1).findViewById(R.id.video_resolution_item).performClick();
        // Choosing a row closes the chooser and casts that stream to the connected TV.
        assertFalse(dialog.isShowing());
        assertEquals(chosen.videoUrl, tv.getMediaUrl());
    }

    @Test
    public void youtubeAndVimeoPagesYieldTheirStreams() throws Exception {
        loadResource(base + "/youtube.com/watch?v=1", base + "/player");
        waitFor(() -> CastUrlCache.videoUrlMap.size() == 2);
        // containsAll, because the map's order follows key hashes.
        assertTrue(videoUrls().containsAll(List.of(base + "/yt360.mp4", base + "/yt720.mp4")));
        assertEquals("720p", CastUrlCache.videoUrlMap.get(base + "/yt720.mp4").quality);
        assertEquals("Clip", CastUrlCache.videoUrlMap.get(base + "/yt720.mp4").title);
        assertTrue(castButton().isEnabled());

        // vimeo.com in the path makes the server return the Vimeo page; being a new page, it also
        // clears the YouTube streams.
        String vimeoPage = base + "/https://vimeo.com/5";
        loadResource(vimeoPage, base + "/player");
        // Size 2 alone already holds with the YouTube streams, so the wait also requires a Vimeo
        // URL.
        waitFor(() -> CastUrlCache.videoUrlMap.size() == 2 && videoUrls().contains(base + "/v1080.mp4"));
        assertEquals("540p", CastUrlCache.videoUrlMap.get(base + "/v540.mp4").quality);
        // Each stream keeps the page it was found on, here the Vimeo page and not its config URL.
        assertEquals(vimeoPage, CastUrlCache.videoUrlMap.get(base + "/v540.mp4").pageUrl);
    }
}
