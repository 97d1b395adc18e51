/*
 * Tests WebBrowseActivity and BookMarkHistoryActivity against LitePal tables that are emptied
 * before each test. Static helpers build each flow: open starts the browser, type submits text
 * through the GO editor action, visit loads a URL and plays the WebViewClient callbacks, and
 * openList opens bookmarks or history by the IS_BOOK_MARK extra. History is written without
 * blocking the test, so tests poll with waitFor before reading tables or lists. RecyclerViews get
 * an explicit measure and layout before rows are read.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.bean.db.BookMarkDB;
import com.gardelia.to.tv.screen.mirroring.smart.view.bean.db.BrowseHistoryDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The browser's jobs: open a URL or a search, bookmarks, history, paste a copied URL, navigation
 * and the load-error view. Robolectric's WebView loads no page, so a page "visit" is played by
 * calling the WebViewClient the browser installed. Favicons point at 127.0.0.1, so Glide reaches
 * no outside host.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowseActivityTest {

    /** LitePal keeps one database for the JVM: each test starts with no bookmark and no history. */
    @Before
    public void emptyTables() {
        LitePal.deleteAll(BookMarkDB.class);
        LitePal.deleteAll(BrowseHistoryDB.class);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds, each moving the main looper 50 ms and sleeping 10 ms of real time so
        // other threads can finish. That caps the wait at about 2 s of real time and 10 s of
        // looper time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Checked again after the loop, so running out of rounds fails the test instead of
        // returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    static WebBrowseActivity open(Intent intent) {
        return Robolectric.buildActivity(WebBrowseActivity.class, intent).setup().get();
    }

    static WebView webView(WebBrowseActivity activity) {
        // The WebView AgentWeb created, whose shadow records loads, history and the installed
        // client.
        return activity.getAgentWeb().getWebCreator().getWebView();
    }

    static void type(WebBrowseActivity activity, String text) {
        EditText search = activity.findViewById(R.id.search_et);
        search.setText(text);
        // onEditorAction with GO runs the field's editor-action listener, the path a keyboard
        // submit takes.
        search.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    /** What a real WebView does when the page at url loads: start, a history entry, finish. */
    static void visit(WebBrowseActivity activity, String url) {
        activity.loadUrl(url);
        WebView view = webView(activity);
        // The entry is pushed before the callbacks run, so back and forward have real history to
        // move through.
        shadowOf(view).pushEntryToHistory(url);
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
        client.doUpdateVisitedHistory(view, url, false);
        client.onPageFinished(view, url);
    }

    static List<String> urls(List<?> rows) {
        List<String> urls = new ArrayList<>();
        for (Object row : rows) {
            // Any row that is not a BookMarkDB is cast to BrowseHistoryDB, so a list of some other
            // type throws ClassCastException.
            urls.add(row instanceof BookMarkDB ? ((BookMarkDB) row).getUrl() : ((BrowseHistoryDB) row).getUrl());
        }
        return urls;
    }

    static BookMarkHistoryActivity openList(boolean bookmarks) {
        // true opens the bookmark list, false the history list.
        return Robolectric.buildActivity(BookMarkHistoryActivity.class,
                new Intent().putExtra("IS_BOOK_MARK", bookmarks)).setup().get();
    }

    @Test
    public void typedUrlLoadsWithSchemeAndOtherTextSearches() {
        WebBrowseActivity activity = open(new Intent());
        type(activity, "example.com/page");
        assertEquals("https://example.com/page", shadowOf(webView(activity)).getLastLoadedUrl());
        type(activity, "http://example.org/");
        assertEquals("http://example.org/", shadowOf(webView(activity)).getLastLoadedUrl());
        type(activity, "cute cats");
        assertEquals("https://www.google.com/search?q=cute+cats", shadowOf(webView(activity)).getLastLoadedUrl());
        // After a load the web view shows and the home panel web_main is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.web_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.web_main).getVisibility());
    }

    @Test
    public void urlFromMainLoadsAtStart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowseActivity.class)
                .putExtra("URL_FROM_MAIN", "https://m.youtube.com");
        assertEquals("https://m.youtube.com", shadowOf(webView(open(intent))).getLastLoadedUrl());
    }

    @Test
    public void shortcutLoadsItsSite() {
        WebBrowseActivity activity = open(new Intent());
        // Idle so the shortcut list gets its data; measure and layout then create the rows, which
        // Robolectric does not do by itself.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView shortcuts = activity.findViewById(R.id.hot_rv);
        shortcuts.measure(1000, 1000);
        shortcuts.layout(0, 0, 1000, 1000);
        shortcuts.getChildAt(1).findViewById(R.id.hot_item_iv).performClick();
        assertEquals("https://www.google.com", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void starredPageIsInBookmarksAndUnstarringRemovesIt() {
        WebBrowseActivity activity = open(new Intent());
        visit(activity, "http://127.0.0.1:9/a");
        View star = activity.findViewById(R.id.favorite_btn);
        // Starring saves the current page as a bookmark and selects the star, and a second tap
        // deselects it and removes the bookmark. Each check opens a new list screen, so it reads
        // the table rather than an earlier adapter.
        star.performClick();
        assertTrue(star.isSelected());
        assertEquals(List.of("http://127.0.0.1:9/a"), urls(openList(true).adapter.getItems()));

        star.performClick();
        assertFalse(star.isSelected());
        assertEquals(0, openList(true).adapter.getItemCount());
    }

    @Test
    public void visitedPagesAreInHistoryNewestFirst() throws Exception {
        WebBrowseActivity activity = open(new Intent());
        visit(activity, "https://example.com/1");
        // The second visit waits until the first row is stored, so ids grow in visit order and id
        // desc lists /2 before /1.
        waitFor(() -> LitePal.order("id desc").find(BrowseHistoryDB.class).size() == 1);
        visit(activity, "https://example.com/2");
        waitFor(() -> LitePal.order("id desc").find(BrowseHistoryDB.class).size() == 2);
        assertEquals(List.of("https://example.com/2", "https://example.com/1"), urls(openList(false).adapter.getItems()));

        // Back past the first page shows the browser home, which lists them too; a row loads its page.
        shadowOf(Looper.getMainLooper()).idle();
        // The first back goes from page 2 to page 1, the second from page 1 to the browser home.
        activity.findViewById(R.id.back_btn).performClick();
        activity.findViewById(R.id.back_btn).performClick();
        RecyclerView home = activity.findViewById(R.id.history_rv);
        assertTrue(home.isShown());
        waitFor(() -> home.getAdapter().getItemCount() == 2);
        home.measure(1000, 1000);
        home.layout(0, 0, 1000, 1000);
        // Newest first, so row 1 is the older page, example.com/1.
        home.getChildAt(1).performClick();
        assertEquals("https://example.com/1", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void deleteOneAndClearAllOnBothScreens() throws Exception {
        // The same steps run for bookmarks and then for history, each time saving a, b and c in
        // that order.
        for (boolean bookmarks : new boolean[] {true, false}) {
            for (String url : new String[] {"https://a.example/", "https://b.example/", "https://c.example/"}) {
                if (bookmarks) {
                    new BookMarkDB("http://127.0.0.1:9/favicon.ico", url).save();
                } else {
                    new BrowseHistoryDB(url).save();
                }
            }
            BookMarkHistoryActivity screen = openList(bookmarks);
            RecyclerView list = screen.findViewById(R.id.book_mark_history_rv);
            list.measure(1000, 1000);
            list.layout(0, 0, 1000, 1000);
            int delete = bookmarks ? R.id.book_mark_delete_btn : R.id.history_delete_btn;
            // The list is newest first, [c, b, a], so deleting row 1 removes b. That leaves c then
            // a on screen, and a freshly opened list counts 2.
            list.getChildAt(1).findViewById(delete).performClick();
            assertEquals(List.of("https://c.example/", "https://a.example/"), urls(screen.adapter.getItems()));
            assertEquals(2, openList(bookmarks).adapter.getItemCount());

            // Clear all empties both the screen's adapter and the stored table, as a new list
            // shows.
            screen.findViewById(R.id.clear_all_btn).performClick();
            assertEquals(0, screen.adapter.getItemCount());
            assertEquals(0, openList(bookmarks).adapter.getItemCount());
        }
        // The browser home's clear all empties the stored history and its list.
        new BrowseHistoryDB("https://d.example/").save();
        WebBrowseActivity activity = open(new Intent());
        RecyclerView home = activity.findViewById(R.id.history_rv);
        // The browser home loads history without blocking the test, hence a wait both before and
        // after clearing.
        waitFor(() -> home.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.clear_all_btn).performClick();
        waitFor(() -> home.getAdapter().getItemCount() == 0);
        assertEquals(0, LitePal.order("id desc").find(BrowseHistoryDB.class).size());
    }

    @Test
    public void rowOfBookmarksOpensInBrowserAndBackCloses() {
        new BookMarkDB("http://127.0.0.1:9/favicon.ico", "https://a.example/").save();
        BookMarkHistoryActivity screen = openList(true);
        RecyclerView list = screen.findViewById(R.id.book_mark_history_rv);
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        // A row tap starts WebBrowseActivity. That intent is then opened itself to check it loads
        // the row's URL.
        list.getChildAt(0).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebBrowseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://a.example/", shadowOf(webView(open(started))).getLastLoadedUrl());
        screen.findViewById(R.id.back_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void copiedUrlShowsPasteButtonThatLoadsIt() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The URL is on the clipboard before the browser opens. After 600 ms of looper time the
        // paste button shows, and pasting loads the URL and hides the button.
        clipboard.setPrimaryClip(ClipData.newPlainText("url", "https://example.com/copied"));
        WebBrowseActivity activity = open(new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View paste = activity.findViewById(R.id.past_btn);
        assertEquals(View.VISIBLE, paste.getVisibility());
        paste.performClick();
        assertEquals("https://example.com/copied", shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals(View.GONE, paste.getVisibility());
    }

    @Test
    public void backForwardRefreshAndClose() {
        WebBrowseActivity activity = open(new Intent());
        visit(activity, "https://example.com/1");
        // Idle so the visit's posted updates land before the navigation clicks.
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the first page shows the browser home; forward returns to the page.
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.findViewById(R.id.web_main).isShown());
        activity.findViewById(R.id.forward_btn).performClick();
        assertTrue(activity.findViewById(R.id.web_view).isShown());

        visit(activity, "https://example.com/2");
        shadowOf(Looper.getMainLooper()).idle();
        WebView view = webView(activity);
        // With two entries pushed, back and forward move the WebView between them, and refresh
        // counts as a single reload.
        activity.findViewById(R.id.back_btn).performClick();
        assertEquals("https://example.com/1", view.getUrl());
        activity.findViewById(R.id.forward_btn).performClick();
        assertEquals("https://example.com/2", view.getUrl());
        activity.findViewById(R.id.refresh_btn).performClick();
        assertEquals(1, shadowOf(view).getReloadInvocations());

        // Close goes back while there is a page to go back to; then, with no ad shown, it leaves.
        activity.findViewById(R.id.close_btn).performClick();
        assertEquals("https://example.com/1", view.getUrl());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.close_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadErrorShowsErrorViewWithRetry() {
        WebBrowseActivity activity = open(new Intent());
        visit(activity, "https://example.com/");
        WebView view = webView(activity);
        // A host-lookup error on the loaded URL brings up the error view, and its retry button
        // reloads once.
        shadowOf(view).getWebViewClient().onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "no host", "https://example.com/");
        View retry = activity.findViewById(R.id.fail_and_refresh_btn);
        assertTrue(retry.isShown());
        retry.performClick();
        assertEquals(1, shadowOf(view).getReloadInvocations());
    }
}
