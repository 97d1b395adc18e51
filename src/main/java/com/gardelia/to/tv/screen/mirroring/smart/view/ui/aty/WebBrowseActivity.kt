/*
 * Runs an in-app browser built on AgentWeb that switches between a home panel (a shortcut grid and
 * browsing history stored with LitePal) and a WebView panel. The WebView is built lazily on the
 * first loadUrl call, and typed or passed-in text goes through toSearchUrl first. As resources
 * load, the middleware client sorts candidate media URLs into parse tasks or VideoUrlEvent posts.
 * onEvent gathers those into CastUrlCache.videoUrlMap and enables the cast button, and the cast
 * button then casts the single URL or opens a resolution picker. Page changes go through
 * resetForUrl, which clears that shared cache, and database work runs on GlobalScope under
 * loadJob, which onDestroy cancels.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Nullable
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.airbnb.lottie.LottieAnimationView
import com.gardelia.to.tv.screen.mirroring.smart.view.R
import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.WebMainHistoryRvAdapter
import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.WebMainHotRvAdapter
import com.gardelia.to.tv.screen.mirroring.smart.view.bean.db.BookMarkDB
import com.gardelia.to.tv.screen.mirroring.smart.view.bean.db.BrowseHistoryDB
import com.gardelia.to.tv.screen.mirroring.smart.view.common.BaseActivity
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.VideoResolutionDialog
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.MarqueeTextView
import com.just.agentweb.AgentWeb
import com.just.agentweb.MiddlewareWebClientBase
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdManager
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdShowChecker
import com.tv.cast.screen.mirroring.remote.control.ui.view.Analytics
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils
import com.tv.cast.screen.mirroring.remote.control.ui.view.CastDeviceCallback
import com.tv.cast.screen.mirroring.remote.control.ui.view.CastSessionChangedEvent
import com.tv.cast.screen.mirroring.remote.control.ui.view.BackPressEvent
import com.tv.cast.screen.mirroring.remote.control.ui.view.CastUrlCache
import com.tv.cast.screen.mirroring.remote.control.ui.view.ConnectionManager
import com.tv.cast.screen.mirroring.remote.control.ui.view.CustomIndicatorView
import com.tv.cast.screen.mirroring.remote.control.ui.view.CustomWebView
import org.apache.commons.text.StringEscapeUtils
import org.apache.commons.text.translate.CharSequenceTranslator
import org.greenrobot.eventbus.EventBus
import com.tv.cast.screen.mirroring.remote.control.ui.view.HistoryClickAdapter
import com.tv.cast.screen.mirroring.remote.control.ui.view.HotListSetupRunnable
import com.tv.cast.screen.mirroring.remote.control.ui.view.Mp4ResourceTask
import com.tv.cast.screen.mirroring.remote.control.ui.view.ResumePostRunnable
import com.tv.cast.screen.mirroring.remote.control.ui.view.SearchShortcut
import com.tv.cast.screen.mirroring.remote.control.ui.view.StatusBarHelper
import com.tv.cast.screen.mirroring.remote.control.ui.view.StatusBarPostRunnable
import org.greenrobot.eventbus.Subscribe
import com.tv.cast.screen.mirroring.remote.control.ui.view.TsResourceTask
import com.tv.cast.screen.mirroring.remote.control.ui.view.MediaItem
import com.tv.cast.screen.mirroring.remote.control.ui.view.VideoCustomViewHelper
import com.tv.cast.screen.mirroring.remote.control.ui.view.VideoUrlEvent
import com.tv.cast.screen.mirroring.remote.control.ui.view.ViewUtils
import com.tv.cast.screen.mirroring.remote.control.ui.view.VimeoParseTask
import com.tv.cast.screen.mirroring.remote.control.ui.view.YoutubeParseTask

import java.io.IOException
import java.io.StringWriter
import java.net.URL
import java.net.URLEncoder
import java.util.Objects

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

/**
 * Acts as the click listener for every button wired in initData and for the failure layout's
 * refresh button. onClick dispatches on view id, so a new button needs both a
 * setOnClickListener(this) call and a branch there.
 */
class WebBrowseActivity : BaseActivity(), View.OnClickListener {
    
    /**
     * Holds the last media or page URL handed to a detection step. onLoadResource skips a resource
     * URL or a page URL equal to it, and back, forward, reload and close reset it to an empty
     * string so media on the page reached can be detected again.
     */
    var lastMediaUrl: String? = null
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the activity. It
     * carries the delayed ResumePostRunnable, and onDestroy clears it.
     */
    val handler = Handler()
    /**
     * Despite its name, this is the FrameLayout container that AgentWeb fills with its WebView.
     * Toggling its visibility against webMain switches between the browser and the home panel.
     */
    @BindView(R.id.web_view) lateinit var webView: FrameLayout
    @BindView(R.id.close_btn) lateinit var closeBtn: ImageView
    @BindView(R.id.search_et) lateinit var searchEt: EditText
    @BindView(R.id.back_btn) lateinit var backBtn: ImageView
    @BindView(R.id.forward_btn) lateinit var forwardBtn: ImageView
    @BindView(R.id.cast_btn) lateinit var castBtn: LottieAnimationView
    @BindView(R.id.refresh_btn) lateinit var refreshBtn: ImageView
    @BindView(R.id.favorite_btn) lateinit var favoriteBtn: ImageView
    @BindView(R.id.web_main) lateinit var webMain: ConstraintLayout
    @BindView(R.id.hot_rv) lateinit var hotRv: RecyclerView
    @BindView(R.id.clear_all_btn) lateinit var clearAllBtn: TextView
    @BindView(R.id.history_rv) lateinit var historyRv: RecyclerView
    @BindView(R.id.connect_device_btn) lateinit var connectDeviceBtn: ImageView
    @BindView(R.id.past_btn) lateinit var pastBtn: LinearLayout
    @BindView(R.id.clip_board_url) lateinit var clipBoardUrl: TextView
    @BindView(R.id.web_control_bar) lateinit var webControlBar: ConstraintLayout
    /**
     * These three views are looked up from webControlBar in initData rather than bound by
     * annotation. They stay uninitialised until initData runs, and onStickyEvent writes to them.
     */
    lateinit var castPlayName:MarqueeTextView
    lateinit var castPlayIcon:ImageView
    lateinit var castTypeIcon:ImageView
    @BindView(R.id.status_bar_view) lateinit var statusBarView: View
    lateinit var hotAdapter: WebMainHotRvAdapter
    /**
     * Starts as an empty ArrayList and is replaced by the LitePal query result. initData and
     * updateHistoryList both cast it to ArrayList, so whatever is assigned here must be an
     * ArrayList at runtime.
     */
    var historyList: List<BrowseHistoryDB> = ArrayList()
    lateinit var historyAdapter: WebMainHistoryRvAdapter
    /**
     * Null until the first loadUrl builds it. The methods here check for null before touching the
     * WebView, and updateNavButtons uses that check to decide whether back, forward and refresh
     * can be enabled.
     */
    var agentWeb: AgentWeb? = null
    /**
     * URL of the page shown, as last seen by onPageStarted or onLoadResource. A change triggers
     * resetForUrl, and onEvent compares it with CastUrlCache.currentPageUrl.
     */
    var currentUrl: String? = null
    /**
     * Set when back leaves the WebView for the home panel. The next doUpdateVisitedHistory resets
     * it and clears the WebView history, so browsing restarts from the next page visited.
     */
    var showHistory = false
    var clipboardManager: ClipboardManager? = null
    /**
     * Created only after AgentWeb is built. The chrome client's ?. calls skip fullscreen show and
     * hide callbacks that arrive before it exists.
     */
    var customViewHelper: VideoCustomViewHelper? = null
    
    
    override fun getLayoutId(): Int = R.layout.activity_web_browse

    /** The parent of every job launched here, so onDestroy cancels them all. */
    val loadJob = SupervisorJob()
    /**
     * Reloads the whole history table, newest first by descending id, on the IO dispatcher, then
     * swaps the adapter's list on the main thread. Launching under loadJob lets onDestroy cancel a
     * query still in flight.
     */
    fun updateHistoryList() {
        GlobalScope.launch(Dispatchers.IO + loadJob) {
            historyList = LitePal.order("id desc").find(BrowseHistoryDB::class.java)
            withContext(Dispatchers.Main) {

                historyAdapter.historyList.clear()
                historyAdapter.historyList = historyList as ArrayList<BrowseHistoryDB>
                // The list is replaced wholesale rather than diffed, so every row is redrawn.
                historyAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Left empty, because all setup happens in initData, which uses the ButterKnife-bound fields.
     */
    override fun initView() {

    }

    /**
     * Wires the control bar, status bar, search box, both lists and every button, and starts the
     * history load. If the activity was launched with URL_FROM_MAIN, it opens that address at
     * once.
     */
    override fun initData() {
        castPlayName = webControlBar.findViewById(R.id.cast_play_name)
        castPlayIcon = webControlBar.findViewById(R.id.iv_cast_play)
        castTypeIcon = webControlBar.findViewById(R.id.iv_cast_type)
        // The control bar and its three buttons route to onClick, which forwards each one to
        // AppUtils.sendCastCommand with its own number.
        webControlBar.findViewById<ImageView>(R.id.iv_back_cast_ward).setOnClickListener(this)
        webControlBar.findViewById<ImageView>(R.id.iv_cast_play).setOnClickListener(this)
        webControlBar.findViewById<ImageView>(R.id.iv_for_cast_ward).setOnClickListener(this)
        webControlBar.setOnClickListener(this)

        StatusBarHelper.setTransparent(this)
        // Posted rather than run now, so it runs once the view is attached and laid out.
        statusBarView.post(StatusBarPostRunnable(this))

        AppUtils.setStatusBarLight(this, true)
        searchEt.setOnEditorActionListener (object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Go action with non-empty text is handled. Returning false for anything
                // else leaves the keyboard's default behaviour in place.
                if (actionId == EditorInfo.IME_ACTION_GO && !TextUtils.isEmpty(searchEt.text.toString())) {
                    val url =searchEt.text.toString()
                    val searchUrl = toSearchUrl(url)
                    loadUrl(searchUrl)
                    return true
                }
                return false
            }
        })

        // 初始化 Hot 列表
        val hotList: ArrayList<SearchShortcut> = arrayListOf(
            SearchShortcut(R.drawable.ic_web_btn_youtube,"https://m.youtube.com"),
            SearchShortcut(R.drawable.ic_web_btn_google,"https://www.google.com"),
            SearchShortcut(R.drawable.ic_web_btn_facebook,"https://www.facebook.com"),
            SearchShortcut(R.drawable.btn_web_disney,"https://www.disneyplus.com"),
            SearchShortcut(R.drawable.ic_web_btn_tubidy,"https://www.tubidy.com"),
            SearchShortcut(R.drawable.ic_web_btn_dailymotion,"https://www.dailymotion.com"),
            SearchShortcut(R.drawable.ic_web_btn_twitter,"https://www.twitter.com"),
            SearchShortcut(R.drawable.ic_web_btn_prime_video,"https://www.amazon.com/Prime-Video/b?node=2676882011"))
        // Eight shortcuts fill two rows of the grid. Positions 4 to 7 form the second row, which
        // HotItemDecoration offsets from the top.
        hotAdapter = WebMainHotRvAdapter(hotList)
        val layoutManager = GridLayoutManager(this, 4)
        // The hot list uses four columns, matching the column math in HotItemDecoration.
        hotRv.post(HotListSetupRunnable(this, layoutManager))

        // 初始化 History 列表
        historyAdapter = WebMainHistoryRvAdapter(historyList as ArrayList<BrowseHistoryDB>)
        historyRv.layoutManager = LinearLayoutManager(this)
        historyRv.adapter = historyAdapter
        historyAdapter.listener = HistoryClickAdapter(this)

        // 加载历史记录
        updateHistoryList()

        // URL_FROM_MAIN is the extra that start adds. Its text passes through toSearchUrl, so
        // plain words become a search just as typed input does.
        if (intent.hasExtra("URL_FROM_MAIN")) {
            //如果有直接搜索
            loadUrl(toSearchUrl(intent.getStringExtra("URL_FROM_MAIN")))
        }

        // 粘贴按钮
        pastBtn.setOnClickListener(this)
        closeBtn.setOnClickListener(this)
        connectDeviceBtn.setOnClickListener(this)
        backBtn.setOnClickListener(this)
        forwardBtn.setOnClickListener(this)
        refreshBtn.setOnClickListener(this)
        castBtn.setOnClickListener(this)
        favoriteBtn.setOnClickListener(this)
        clearAllBtn.setOnClickListener(this)
        ViewUtils.addPressEffect(clearAllBtn, castBtn)

        // On a plain launch agentWeb is still null and the home panel shows, so back, refresh,
        // cast, favourite and forward all end up disabled. If URL_FROM_MAIN already opened a page,
        // the web-panel branch applies instead.
        updateNavButtons()
    }

    /**
     * Both cases set isEnabled first. Enabling plays the Lottie animation, and disabling rewinds
     * it to progress 0 and pauses it.
     */
    fun setCastButtonState(enabled: Boolean) {
        castBtn.isEnabled = enabled
        if (enabled) {
            castBtn.playAnimation()
        } else {
            // The early return happens after isEnabled is already false, so only the animation
            // reset is skipped when it sits at 0 already.
            if (castBtn.progress == 0f) return
            castBtn.progress = 0f
            castBtn.pauseAnimation()
        }
    }

    /**
     * Back walks the WebView history first. Only when there is nothing to go back to does the
     * activity finish, with an interstitial shown first when AdShowChecker allows it; close_btn
     * also ends up here.
     */
    override fun onBackPressed() {
        if (agentWeb != null && agentWeb!!.webCreator.webView.canGoBack()) {
            agentWeb!!.webCreator.webView.goBack()
        } else if (AdShowChecker.canShowAd(this)) {
            val adManager = AdManager.INSTANCE
            // requireNonNull throws NullPointerException if the ad config is null, so the
            // interstitial is never requested without one.
            Objects.requireNonNull(adManager.getConfig())
            adManager.showInterstitial(this, "Inter_WebBrowser", true, null)
            finish() // 显示广告后关闭当前界面
        } else {
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_btn -> {
                // Cleared so that, when back only moves within the WebView, media on the page
                // reached is detected again rather than skipped as already handled.
                lastMediaUrl = ""
                onBackPressed()
            }

            R.id.connect_device_btn -> {
                // Clearing currentCastItem makes this a plain device search with no media waiting,
                // unlike the cast button path, which sets it before opening the same dialog.
                AppUtils.currentCastItem = null
                SearchDeviceDialog.launch(this, null)
            }

            R.id.clear_all_btn -> {
                // Deletes every history row and logs the event on IO, then empties the adapter's
                // list on the main thread; the job runs under loadJob like the other database
                // work.
                GlobalScope.launch(Dispatchers.IO + loadJob) {
                    LitePal.deleteAll(BrowseHistoryDB::class.java)
                    Analytics.logEvent("click_clear_all")
                    withContext(Dispatchers.Main) {
                        historyAdapter.historyList.clear()
                        historyAdapter.notifyDataSetChanged()
                    }

                }
            }

            // With no WebView history left, back switches to the home panel instead of leaving.
            // showHistory then makes the next visited page wipe the old WebView entries.
            R.id.back_btn -> {
                agentWeb?.let {
                    if (it.webCreator.webView.canGoBack()) {
                        lastMediaUrl = ""
                        it.webCreator.webView.goBack()
                        updateFavoriteState(it.webCreator.webView.url)
                    } else {
                        //显示历史网页界面，并重置 WebView 历史
                        showHistory = true
                        webView.visibility = View.GONE
                        webMain.visibility = View.VISIBLE
                        updateHistoryList()
                        // Null clears the favourite mark, since no page is shown on the home
                        // panel.
                        updateFavoriteState(null)
                    }
                    updateNavButtons()
                }
            }

            // When the WebView cannot go forward, this returns from the home panel to the WebView,
            // which still holds its page. updateNavButtons enables forward on the home panel
            // whenever agentWeb exists, which is what makes that return reachable.
            R.id.forward_btn -> {
                agentWeb?.let {
                    if (it.webCreator.webView.canGoForward()) {
                        lastMediaUrl = ""
                        it.webCreator.webView.goForward()
                    } else {
                        //显示网页界面
                        showHistory = false
                        webView.visibility = View.VISIBLE
                        webMain.visibility = View.GONE
                    }
                    updateFavoriteState(it.webCreator.webView.url)
                    updateNavButtons()
                }
            }

            R.id.cast_btn -> {
                Analytics.logEvent("click_web_cast")
                // With more than one collected URL, the resolution picker opens. With exactly one,
                // it is cast at once, or kept as currentCastItem while a device is chosen; with
                // none collected, the tap does nothing.
                if(CastUrlCache.videoUrlMap.size> 1){
                    VideoResolutionDialog(this).show()
                    Analytics.logEvent("show_resolution")
                }else if(CastUrlCache.videoUrlMap.size==1){
                    val urlVideoMap = CastUrlCache.videoUrlMap
                    // With one entry, keyAt(0) is the only key in the ArrayMap.
                    val urlVideoEvent = urlVideoMap[urlVideoMap.keyAt(0)]
                    if(urlVideoEvent!=null){
                        val videoBean=MediaItem()
                        videoBean.url=urlVideoEvent.videoUrl
                        videoBean.title=urlVideoEvent.title
                        videoBean.mimeType=urlVideoEvent.mimeType
                        if(ConnectionManager.getInstance().isDeviceReady(this)){
                            AppUtils.castMedia(this, videoBean, true)
                        }else{
                            // No device is ready to take the item, so it is stored on AppUtils and
                            // passed to CastDeviceCallback along with the device search.
                            AppUtils.currentCastItem=videoBean
                            SearchDeviceDialog.launch(this, CastDeviceCallback(this,videoBean))
                        }
                    }
                }
            }
            // fail_and_refresh_btn lives in the error layout that loadUrl inflates and wires here.
            // Both buttons reload the page and clear lastMediaUrl so its media can be detected
            // again.
            R.id.refresh_btn,R.id.fail_and_refresh_btn -> {
                agentWeb?.let{
                    lastMediaUrl=""
                    it.webCreator.webView.reload()
                }
            }
            // Toggles the bookmark for the current URL. An existing row is deleted; otherwise a
            // new row is saved whose icon address is https, the page host and /favicon.ico.
            // isSelected takes the inverse of the state before the toggle, so it shows the state
            // after it.
            R.id.favorite_btn -> {
                agentWeb?.let {
                    var oldUrl = it.webCreator.webView.url
                    var existingBookmark = LitePal.where("url = ?", oldUrl)
                        .find(BookMarkDB::class.java)
                    val isFavorite = existingBookmark.isEmpty()
                    favoriteBtn.isSelected=isFavorite
                    if(existingBookmark.isNotEmpty()) {
                        LitePal.deleteAll(BookMarkDB::class.java, "url = ?",oldUrl)
                    } else {
                        val newBookmark = BookMarkDB("https://${URL(oldUrl).host}/favicon.ico", oldUrl)
                        newBookmark.save()
                    }
                }
            }
            // Unlike typed input, the pasted text goes to loadUrl as it is, without passing
            // through toSearchUrl.
            R.id.past_btn->{
                setSearchText(clipBoardUrl.text as String)
                loadUrl(clipBoardUrl.text as String)
                pastBtn.visibility=View.GONE
            }

            // Each view sends its own fixed command number to AppUtils.sendCastCommand.
            R.id.iv_back_cast_ward -> AppUtils.sendCastCommand(this, 1)
            R.id.iv_cast_play -> AppUtils.sendCastCommand(this, 2)
            R.id.iv_for_cast_ward -> AppUtils.sendCastCommand(this, 3)
            R.id.web_control_bar -> AppUtils.sendCastCommand(this, 4)
        }
    }


    /**
     * Every job launched here is cancelled. Removing handler callbacks stops the delayed
     * ResumePostRunnable from running after destroy.
     */
    override fun onDestroy() {
        // AgentWeb's lifecycle is forwarded in onPause, onResume and here, so its WebView pauses,
        // resumes and is destroyed together with the activity.
        agentWeb?.webLifeCycle?.onDestroy()
        loadJob.cancel(null)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * Handles two events: CastSessionChangedEvent enables casting for the current page, and
     * VideoUrlEvent adds a detected URL to CastUrlCache.videoUrlMap unless it counts as a
     * duplicate.
     */
    override fun <T : Any?> onEvent(event: T) {
        super.onEvent(event)
        if (event is CastSessionChangedEvent) {
            // Casting is enabled only while CastUrlCache.currentPageUrl still matches the shown
            // page; otherwise the event falls through and has no effect.
            if (CastUrlCache.currentPageUrl == currentUrl) {
                setCastButtonState(true)
                return
            }
        }
        if (event is VideoUrlEvent) {
            val url = event.videoUrl
            val resolution = event.quality
            // An event is dropped if its URL is already stored, if its quality contains a hyphen,
            // or if a stored event already has the same quality. For example, with a 720p entry
            // stored, a second 720p URL is dropped while a 1080p one is added.
            val isDuplicate = CastUrlCache.videoUrlMap.containsKey(url) ||
                    (resolution != null && resolution.contains("-")) ||
                    (resolution != null && CastUrlCache.videoUrlMap.values.any { it.quality == resolution })
            if (!isDuplicate) {
                // An event with no quality clears the map first, so it replaces every earlier URL
                // and the cast button casts it directly. Events with a quality accumulate, and
                // from two onward the cast button opens the resolution dialog.
                if (resolution == null) {
                    CastUrlCache.videoUrlMap.clear()
                }
                CastUrlCache.videoUrlMap[url] = event
                // When this reaches onEvent, the branch above enables the cast button for the
                // current page.
                EventBus.getDefault().post(CastSessionChangedEvent())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        agentWeb?.let { it.webLifeCycle.onPause() }
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.let { it.webLifeCycle.onResume() }
        // Runs the runnable 500 ms after each resume; onDestroy removes it if the activity is
        // destroyed first.
        handler.postDelayed(ResumePostRunnable(this), 500L)
    }

    /**
     * Being sticky, it also receives the latest BackPressEvent posted before the subscriber
     * registered, so the control bar reflects a cast that is already running.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun <T : Any?> onStickyEvent(event: T) {
        if (event is BackPressEvent) {
            if (event.showing) {
                castPlayName.text = event.name
                webControlBar.visibility = View.VISIBLE
                // The play icon shows while paused and the pause icon while playing.
                castPlayIcon.setImageResource(
                    if (event.paused) R.drawable.ic_player_play else R.drawable.ic_player_pause
                )
                // The mimeType prefix picks the type icon: video and audio get their own icons,
                // and anything else gets the web icon.
                if (event.mimeType.startsWith("video")) {
                    castTypeIcon.setImageResource(R.drawable.ic_player_localvideo)
                } else if (event.mimeType.startsWith("audio")) {
                    castTypeIcon.setImageResource(R.drawable.ic_player_localmusic)
                } else {
                    castTypeIcon.setImageResource(R.drawable.ic_player_web)
                }
            } else {
                webControlBar.visibility = View.GONE
            }
        }
    }

    /**
     * Ignores null or empty input and switches to the web panel. On the first call it builds
     * AgentWeb with this URL as the first page; later calls reuse it, so the client setup below
     * runs once per activity.
     */
    fun loadUrl(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (webMain.visibility == View.VISIBLE) {
            webMain.visibility = View.GONE
            webView.visibility = View.VISIBLE
        }
        if (agentWeb != null) {
            agentWeb!!.urlLoader.loadUrl(url)
        } else {
            // Inflated before the build so that, after go() returns, its refresh button can be
            // wired to onClick.
            val failLayout: View = View.inflate(this, R.layout.layout_web_failed, null)
                val indicatorView = CustomIndicatorView(this)
            agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    .setCustomIndicator(indicatorView)
                    .setWebView(CustomWebView(this))
                    .setMainFrameErrorView(failLayout)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .interceptUnkownUrl()
                    .setWebChromeClient(object : WebChromeClient() {
                        // Falls back to a new 1x1 ARGB_8888 bitmap when the default poster is
                        // null, so the declared non-null return type holds.
                        @Nullable
                        override fun getDefaultVideoPoster(): Bitmap {
                            val defaultPoster = super.getDefaultVideoPoster()
                            return  defaultPoster ?:Bitmap.createBitmap(1,1,Bitmap.Config.ARGB_8888)
                        }
                        override fun onHideCustomView() {
                            super.onHideCustomView()
                            customViewHelper?.onHideCustomView()
                        }
                        // Fullscreen video views are handed to customViewHelper, which owns
                        // showing and hiding them.
                        override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
                            super.onShowCustomView(view, callback)
                            customViewHelper?.onShowCustomView(view, callback)
                        }
                    })
                    .useMiddlewareWebClient(object : MiddlewareWebClientBase() {
                        // Saves every visited URL, reloads included, as a history row on IO. Back
                        // on the main thread, if the user had gone to the home panel, the first
                        // new visit clears the WebView back stack, so back from there returns to
                        // the home panel rather than to old pages.
                        override fun doUpdateVisitedHistory(webView: WebView?, url: String, isReload: Boolean) {
                            if (webView == null) return
                            super.doUpdateVisitedHistory(webView, url, isReload)
                            GlobalScope.launch(Dispatchers.IO + loadJob) {
                                BrowseHistoryDB(url).save()
                                withContext(Dispatchers.Main) {
                                    if (showHistory) {
                                        showHistory = false
                                        webView.clearHistory()
                                    }
                                }
                            }
                        }
                        // Runs for every resource the page loads and is where media detection
                        // happens. Most resources are filtered out, and the rest go to a task or
                        // an event depending on the URL.
                        override fun onLoadResource(view: WebView?, videoUrl: String?) {
                            super.onLoadResource(view, videoUrl)
                            favoriteBtn.isEnabled=true
                            view?.apply {
                                // A new page URL seen between resource loads resets the search
                                // text, favourite, nav buttons, cast button and collected URL map
                                // through resetForUrl.
                                if (currentUrl != this.url) {
                                    currentUrl = this.url
                                    resetForUrl(this@WebBrowseActivity,this.url)
                                }
                                // Detection stops here when the page URL is null.
                                val webPageUrl = this.url?:return
                                val videoTitle = title
                                // A resource must pass shouldDetectMedia, differ from lastMediaUrl
                                // both as resource and as page, and avoid googlevideo.com and the
                                // listed extensions. The test is contains, so a URL holding .json
                                // is also skipped because it contains .js.
                                if (videoUrl != null && AppUtils.shouldDetectMedia(this@WebBrowseActivity)&& videoUrl!=lastMediaUrl && webPageUrl!=lastMediaUrl && !videoUrl.contains("googlevideo.com")
                                    && !videoUrl.contains(".png")
                                    && !videoUrl.contains(".jpg")
                                    && !videoUrl.contains(".js")
                                    && !videoUrl.contains(".jpeg")
                                    && !videoUrl.contains(".mp3")
                                    && !videoUrl.contains(".woff")
                                    && !videoUrl.contains(".ico")
                                    && !videoUrl.contains(".gif")
                                    && !videoUrl.contains(".css")
                                ) {
                                    // Branches are tried in order: an .mp4 resource wins even on a
                                    // YouTube or Vimeo page, then the page URL is checked, then
                                    // .m3u8, then everything else.
                                    when {
                                        videoUrl.contains(".mp4") -> {
                                            lastMediaUrl = videoUrl
                                            GlobalScope.launch(
                                                    Dispatchers.IO + loadJob,
                                                    block = Mp4ResourceTask(videoUrl, webPageUrl, this@WebBrowseActivity,videoTitle, null)
                                                )
                                        }

                                        // YouTube and Vimeo are parsed from the page URL, and
                                        // lastMediaUrl takes that page URL, so the webPageUrl
                                        // check skips all later resources on the same page.
                                        webPageUrl.contains("youtube.com/watch?v") -> {
                                            lastMediaUrl = webPageUrl
                                            YoutubeParseTask(
                                                webPageUrl,
                                                this@WebBrowseActivity,
                                                this@WebBrowseActivity
                                            ).execute(webPageUrl)
                                        }

                                        webPageUrl.contains("https://vimeo.com") -> {
                                              lastMediaUrl = webPageUrl
                                            val vimeoTask = VimeoParseTask(
                                                webPageUrl,
                                                this@WebBrowseActivity,
                                                videoTitle
                                            )
                                            vimeoTask.pageUrl = webPageUrl
                                            vimeoTask.execute()
                                        }

                                        videoUrl.contains(".m3u8") -> {
                                            if (videoUrl.contains("dailymotion.com")) {
                                                if (videoUrl.contains("https://proxy-")) {
                                                    lastMediaUrl = videoUrl
                                                filterHtmlEntities(videoUrl)?.apply {
                                                    val m3u8UrlEvent = VideoUrlEvent(
                                                        webPageUrl,
                                                        filterHtmlEntities(videoUrl),
                                                        "video/m3u8",
                                                        null,
                                                        videoTitle
                                                    )
                                                    EventBus.getDefault().post(m3u8UrlEvent)
                                                }
                                                }
                                                }
                                            else{
                                                lastMediaUrl = videoUrl
                                                filterHtmlEntities(videoUrl)?.apply {
                                                    val m3u8UrlEvent = VideoUrlEvent(
                                                        webPageUrl,
                                                        filterHtmlEntities(videoUrl),
                                                        "video/m3u8",
                                                        null,
                                                        videoTitle
                                                    )
                                                    EventBus.getDefault().post(m3u8UrlEvent)
                                                }

                                                }
                                        }

                                        else -> {
                                            // Non-.ts URLs set lastMediaUrl so they are not
                                            // dispatched twice. .ts segments leave it alone and
                                            // rely on the videoUrlMap check instead.
                                            if (!CastUrlCache.videoUrlMap.containsKey(videoUrl)) {
                                                if(!videoUrl.contains(".ts")){
                                                    lastMediaUrl=videoUrl
                                                }
                                                GlobalScope.launch(
                                                        Dispatchers.IO + loadJob,
                                                        block = TsResourceTask(videoUrl, this@WebBrowseActivity, webPageUrl,videoTitle, null)
                                                    )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Puts the final URL in the search box and refreshes back and forward,
                        // since canGoForward may change once navigation completes.
                        override fun onPageFinished(view: WebView, url: String) {
                            super.onPageFinished(view, url)
                            setSearchText(url)
                            updateNavButtons()
                        }
                        override fun onPageStarted(
                            view: WebView?, url: String, favicon: Bitmap?
                        ) {
                            super.onPageStarted(view, url, favicon)
                            view?.let {
                                if (it.url != null) {
                                    try {
                                        if (currentUrl != null && !currentUrl!!.contains("http")) {
                                            currentUrl = "http://" + currentUrl
                                        }
                                        // Only navigations containing http update currentUrl.
                                        // enter_web_link is logged only when the host differs from
                                        // the previous page's, so moving between paths on one host
                                        // logs nothing, while following a link to another host
                                        // logs that host.
                                        if (url.contains("http")) {
                                            if (currentUrl == null || URL(it.url)
                                                    .host != URL(currentUrl).host
                                            ) {
                                                Analytics.logEventParam("enter_web_link", URL(it.url).getHost())
                                            }
                                            // resetForUrl runs here with the new URL, so
                                            // onLoadResource then finds currentUrl unchanged and
                                            // does not reset a second time.
                                            currentUrl = it.url
                                            resetForUrl(this@WebBrowseActivity,currentUrl)
                                        }
                                    } catch (e: java.lang.Exception) {
                                        // A URL that cannot be parsed lands here, skipping the
                                        // logging and resetForUrl for this page start.
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }

                    }).createAgentWeb().ready().go(url)
            failLayout.findViewById<TextView>(R.id.fail_and_refresh_btn).setOnClickListener(this)
            agentWeb?.apply {
                 // Created only now, after the WebView exists; fullscreen callbacks that come
                 // before this point are skipped.
                 customViewHelper  = VideoCustomViewHelper(this.webCreator.webView, webView)
              val webSetting = this.webCreator?.webView?.settings
              // Wide viewport plus overview mode lets a page use its viewport meta width and makes
              // wide pages zoom out to fit the screen; geolocation is turned off.
              webSetting?.setUseWideViewPort(true)
              webSetting?.setLoadWithOverviewMode(true)
              webSetting?.setGeolocationEnabled(false)
            }
        }

    }

    fun toSearchUrl(url:String?):String{
        if(url==null)return ""
        var searchUrl = ""
        if (!TextUtils.isEmpty(url)) {
            searchUrl = url
            if (!AppUtils.isUrl(searchUrl)) {
                searchUrl = "https://www.google.com/search?q=" + URLEncoder.encode(searchUrl, "UTF-8")
            }
            if (TextUtils.isEmpty(searchUrl) || !searchUrl.lowercase()
                    .matches("^((https|http|ftp|rtsp|mms)?://).*".toRegex())
            ) {
                searchUrl = "https://$searchUrl"
            }
        }
        return searchUrl
    }

    /**
     * On the home panel, only forward may be enabled, and only once a WebView exists, so the user
     * can return to it. On the web panel, back is on whenever a WebView exists because back with
     * no history falls back to the home panel; cast and favourite are left to setCastButtonState
     * and onLoadResource.
     */
    fun updateNavButtons() {
        if (webMain.visibility == View.VISIBLE) {
            backBtn.isEnabled = false
            forwardBtn.isEnabled = agentWeb != null
            castBtn.isEnabled = false
            favoriteBtn.isSelected = false
            refreshBtn.isEnabled = false
            favoriteBtn.isEnabled=false
        } else {
            backBtn.isEnabled = agentWeb != null
            forwardBtn.isEnabled = if (agentWeb != null) agentWeb!!.webCreator.webView.canGoForward() else false
            refreshBtn.isEnabled = agentWeb != null
        }
    }

    /**
     * Runs a LitePal query on the calling thread and marks the button when a bookmark row has
     * exactly this URL; null clears the mark.
     */
    fun updateFavoriteState(url: String?) {
        if (url != null) {
            val existingBookmark = LitePal.where("url = ?", url).find(BookMarkDB::class.java)
            favoriteBtn.isSelected=existingBookmark.isNotEmpty()
        } else {
            favoriteBtn.isSelected = false
        }
    }

     /**
      * The cursor moves to the end so further typing appends.
      */
     fun setSearchText(text: String) {
        searchEt.setText(text)
        searchEt.setSelection(text.length)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String?) {
            val starter = Intent(context, WebBrowseActivity::class.java)
            url?.let {
                starter.putExtra("URL_FROM_MAIN", it)
            }
            context.startActivity(starter)
        }

        @JvmStatic
        fun resetForUrl(activity: WebBrowseActivity, url: String?) {
            url?.let {
                activity.setSearchText(it)
                activity.updateFavoriteState(it)
                activity.updateNavButtons()
                activity.setCastButtonState(false)
                CastUrlCache.currentPageUrl = it
                CastUrlCache.videoUrlMap.clear()
                CastUrlCache.videoUrlMap=ArrayMap()
            }
        }
    }
    /**
     * Offsets hot-list cells: a top gap for every item past the first row, and a left offset that
     * grows by spacePx / 5 per column.
     */
    inner class HotItemDecoration(var spacePx: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)  // 项目在网格中的位置索引
            // With four columns, position above 3 means the second row onward. The top gap is 8 dp
            // converted to px and rounded, so density 2.625 gives 21.5, truncated to 21 px.
            if (position>3) {
                outRect.top =
                    (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt();
            }
            // 根据列数和位置计算左边距
            val column = position % 4  // 取模得到列索引
            // Division comes first, so spacePx 12 gives left offsets 0, 2, 4, 6 px, and 50 gives
            // 0, 10, 20, 30.
            when (column) {
                // A view with no adapter position gives -1, and -1 % 4 is -1, which falls to the
                // else branch.
                0 -> outRect.left = 0  // 第一列左边距为0
                1 -> outRect.left = spacePx / 5  // 第二列左边距
                2 -> outRect.left = spacePx / 5 * 2  // 第三列左边距
                else -> outRect.left = spacePx / 5 * 3  // 第四列左边距
            }
        }
    }
    /**
     * Escapes HTML4 special characters with commons-text ESCAPE_HTML4, then turns every &amp; back
     * into &, and returns an empty string for null. For example, a&b<c escapes to a&amp;b&lt;c and
     * comes back as a&b&lt;c.
     */
    fun filterHtmlEntities(input: String?): String {
        if (input == null) {
            return ""
        }
        try {
            // 获取 HTML4 实体的转换器
            val translator: CharSequenceTranslator = StringEscapeUtils.ESCAPE_HTML4

            // 创建 StringWriter 来接收输出结果
            val stringWriter = StringWriter(input.length * 2) // 初始分配合理的缓冲区大小

            var index = 0
            val length: Int = input.length
            while (index < length) {
                // 尝试对当前字符进行转义处理
                val positionsConsumed: Int = translator.translate(input, index, stringWriter)

                if (positionsConsumed == 0) {
                    // 如果没有转义（0表示无需转义），直接写入原始字符
                    val c = input[index]

                    stringWriter.write(c.code)
                    index++

                    // 高代理项后紧跟低代理项时一并写入
                    if (Character.isHighSurrogate(c) && index < length) {
                        val nextC: Char = input[index]

                        if (Character.isLowSurrogate(nextC)) {
                            stringWriter.write(nextC.code)
                            index++
                        }
                    }
                } else {
                    // 如果有转义序列，根据返回的 positionsConsumed 调整索引位置
                    for (i in 0 until positionsConsumed) {
                        // The translator reports consumed code points, not chars, so each step
                        // advances by one or two chars according to charCount.
                        index += Character.charCount(Character.codePointAt(input, index))
                    }
                }
            }

            // 返回所有字符处理完毕后得到的结果字符串
            val result: String = stringWriter.toString()
            // Any "&amp;" in the escaped text is turned back into "&", whether escaping produced
            // it or the input already held it.
            if(result.contains("&amp;")){
               return result.replace("&amp;","&")
            }
            return result
        } catch (e: IOException) {
            // 包装 IOException 为运行时异常
            throw RuntimeException(e)
        }
    }
}
