/*
 * A browser screen built on AgentWeb. onViewCreated builds the WebView inside the layout's
 * container with this class's two clients and loads the URL made from the "url_key" argument; only
 * then does it bind the toolbar, option menu and ad views. The chrome client mirrors each page's
 * title and URL into the toolbar and the search box. The view client times page loads, shows the
 * toolbar extras away from the first page, cancels SSL errors, and passes intercepted requests and
 * resource loads to videoClient, whose found media land in foundList. Favorites are toggled in the
 * greenDAO store and shown through the favorited flag and the opFav icon, and the lifecycle
 * methods forward to AgentWeb's web lifecycle.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.obvador.framework.db.WebFavDbDao;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Hosts one AgentWeb page; the views below are bound in bindViews and each access throws if it
 * runs before binding.
 */
public class AgentWebFragment extends Fragment implements VideoFoundListener, PageChangeListener {
    /**
     * Set to 0 in the static initializer and never changed in this class.
     */
    public static final int defaultSearchFlag;
    /**
     * Assigned once in onViewCreated; read through getAgentWeb, which throws until it has been
     * assigned.
     */
    public AgentWeb agentWeb;
    public ImageView backImageView;
    public FrameLayout adView;
    public View lineView;
    public LinearLayout optionMenu;
    public TextView opAd;
    public ImageView opFav;
    public TextView opDownload;
    public View opPlay;
    public LinearLayout webViewParent;
    public View refreshView;
    public ImageView finishImageView;
    public SimpleSearchView searchView;
    public TextView titleTextView;
    public ConfigHolder configHolder;
    public View downloadButton;
    public View searchBar;
    /**
     * True only while the current page is known to be a favorite; updateFavIcon sets it and
     * onReceivedTitle clears it when a new http page arrives.
     */
    public boolean favorited;
    public TextView opFound;

    /**
     * Holds the last title reported by the chrome client; it starts empty, so reloadPage can save
     * a favorite before any title arrives.
     */
    public String pageTitle = "";

    /** The media VideoWebClient found on the pages shown here, each URL once (WebMediaActions.kt). */
    public final ArrayList<Media> foundList = new ArrayList<>();
    /** Set once the found list was handed to the player (AppState.pendingList); later finds follow it. */
    public boolean playerOpened;
    /** Sees the requests and resource loads viewClient hands on: the media and the pages shown. */
    public final VideoWebClient videoClient = new VideoWebClient(this, this);

    /**
     * Keeps pageTitle for favorites and mirrors http(s) URLs into the toolbar title and the search
     * query.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public final void onReceivedTitle(final WebView view, final String title) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(title, "title");
            super.onReceivedTitle(view, title);
            // Stored before the URL check, so pageTitle also changes for pages whose URL does not
            // start with http.
            pageTitle = title;
            final String url = view.getUrl();
            // The title view must already be bound even for non-http pages, because this check
            // runs before the scheme test.
            if (titleTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTitleTextView");
                throw null;
            }
            // A null URL throws here; WebView.getUrl can return null before any page has been
            // committed.
            Intrinsics.checkNotNull(url);
            // Only URLs starting with "http" (case-sensitive) are shown, so non-web schemes leave
            // the title unchanged.
            if (StringsKt.startsWith(url, "http", false)) {
                TextView textView = titleTextView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTitleTextView");
                    throw null;
                }
                textView.setText(url);
                SimpleSearchView simpleSearchView = searchView;
                if (simpleSearchView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSimpleSearchView");
                    throw null;
                }
                simpleSearchView.setQuery(url, false);
                // A new page title means a new page, so the favorite flag and icon are reset;
                // updateFavIcon sets them again.
                if (favorited) {
                    favorited = false;
                    ImageView imageView = opFav;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mOpFav");
                        throw null;
                    }
                    // like_normal is the same not-favorited icon that updateFavIcon sets.
                    imageView.setImageResource(R.drawable.like_normal);
                }
            }
            return;
        }
    };

    /**
     * Handles page-level events; its loadTimes map lives inside this anonymous object, so each
     * fragment instance keeps its own map.
     */
    public WebViewClient viewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest req) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(req, "request");
            // No URL is taken over here; the decision is left to the AgentWeb superclass.
            return super.shouldOverrideUrlLoading(view, req);
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap iconBit) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            // The favicon is usually null when a page starts loading
            super.onPageStarted(view, url, iconBit);
            Timber.Forest forest = Timber.Forest;
            // The return value is unused here, but requireArguments inside it still throws if the
            // fragment has no arguments.
            getInitialUrl();
            Objects.requireNonNull(forest);
            // The start time is keyed by URL, so a URL loaded twice overwrites its earlier entry,
            // and entries are never removed.
            loadTimes.put(url, System.currentTimeMillis());
            // Toolbar extras stay hidden (GONE) on the starting page and become VISIBLE once the
            // user navigates away.
            if (Intrinsics.areEqual(url, getInitialUrl())) {
                setToolbarVisibility(8);
            } else {
                setToolbarVisibility(0);
            }
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            super.onPageFinished(view, url);
            // A page that finishes without a recorded start is skipped, which avoids unboxing a
            // null Long.
            if (loadTimes.get(url) != null) {
                // Elapsed milliseconds since the matching onPageStarted. The start entry is kept,
                // so a later finish for the same URL measures from the same start unless a new
                // start has overwritten it.
                Long time = System.currentTimeMillis() - loadTimes.get(url);
                Timber.Forest forest = Timber.Forest;
                Intrinsics.checkNotNull(time);
                time.longValue();
                Objects.requireNonNull(forest);
            }
        }

        @Override
        public void onReceivedError(final WebView view, final int errCode,
                                    final String desc, final String failUrl) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(desc, "description");
            Intrinsics.checkNotNullParameter(failUrl, "failingUrl");
            super.onReceivedError(view, errCode, desc, failUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view,
                                                          final WebResourceRequest req) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(req, "request");
            // Every intercepted request goes to videoClient, and whatever it returns is passed
            // back unchanged, including null, which lets the WebView load the resource itself.
            return videoClient.shouldInterceptRequest(view, req);
        }

        @Override
        public void onLoadResource(final WebView view, final String url) {
            // The superclass is not called here; videoClient alone receives each resource load.
            videoClient.onLoadResource(view, url);
        }

        @Override
        public void onReceivedHttpError(final WebView view, final WebResourceRequest req,
                                        final WebResourceResponse rsp) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(req, "request");
            Intrinsics.checkNotNullParameter(rsp, "errorResponse");
            super.onReceivedHttpError(view, req, rsp);
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler,
                                       final SslError err) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(err, "error");
            // Every SSL error cancels the load; there is no path that proceeds past a certificate
            // problem.
            handler.cancel();
        }

        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request,
                                    final WebResourceError err) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(err, "error");
            super.onReceivedError(view, request, err);
        }

        // Shared by onPageStarted and onPageFinished; it is filled on the WebView callback thread.
        private final HashMap<String, Long> loadTimes = new HashMap<>();
    };
    /**
     * The listeners are built when the fields initialize, before any view exists, and are attached
     * to views in bindViews.
     */
    public final BackLongClickListener longClickListener = new BackLongClickListener(this);
    /**
     * In bindViews this one instance is shared by opAd, opFav, opDownload, opPlay and opFound.
     */
    public DownloadButtonClickListener opClickListener = new DownloadButtonClickListener(this, 4);
    public final BrowserActionHandler unusedListener = new BrowserActionHandler(this, 7);

    /**
     * In bindViews this one instance handles taps on back, refresh, finish, more and search.
     */
    public final ToolbarClickListener clickListener = new ToolbarClickListener(this, 4);

    static {
        defaultSearchFlag = 0;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_agentweb, container, false);
    }

    @Override
    public void onDestroyView() {
        // The web lifecycle is ended before the ad is torn down and before the superclass releases
        // the view.
        getAgentWeb().getWebLifeCycle().onDestroy();
        // getCurrentConfig is called twice; the checkNotNull on the second read throws if the
        // value turned null between the check and the use.
        AdManager res = AdManager.instance;
        // Only an ad config that is present is asked to destroy its ad in the container.
        if (res.getCurrentConfig() != null) {
          AdConfig c = res.getCurrentConfig();
          Intrinsics.checkNotNull(c);
          FrameLayout fl = this.adView;
          // adView is bound in bindViews, so if the view is destroyed before binding while an ad
          // config exists, this throws.
          if (fl != null) {
            c.destroyAd(fl);
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
            throw null;
          }
        }
      super.onDestroyView();
    }

    @Override
    public final void onPause() {
        // The web lifecycle is paused before the fragment's own onPause, and onResume below
        // resumes it before super. Both calls throw if onViewCreated never built AgentWeb.
        getAgentWeb().getWebLifeCycle().onPause();
      super.onPause();
    }

    @Override
    public final void onResume() {
        getAgentWeb().getWebLifeCycle().onResume();
      super.onResume();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The same container is looked up again in bindViews; this early lookup is needed because
        // AgentWeb is attached to the container before binding runs.
        View findViewById = view.findViewById(R.id.linearLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.linearLayout)");
        this.webViewParent = (LinearLayout) findViewById;
        
        // The WebView fills the parent (-1, -1 means MATCH_PARENT in both directions).
        AgentWeb.CommonBuilder builder = AgentWeb.with((Fragment)this).setAgentWebParent(
            (ViewGroup)this.webViewParent,
            (ViewGroup.LayoutParams)new LinearLayout.LayoutParams(-1, -1)
        ).useDefaultIndicator(-1, 3);
        
      // viewClient and chromeClient are the anonymous clients above, so load timing, title
      // mirroring and media finding all start with the first load below.
      builder = builder.setWebViewClient(this.viewClient).
        setWebChromeClient(this.chromeClient).
        setSecurityType(AgentWeb.SecurityType.STRICT_CHECK).
        setAgentWebUIController(new BrowserUiController()).
        setMainFrameErrorView(R.layout.browser_error_page, -1).
        setOpenOtherPageWays((DefaultWebClient.OpenOtherPageWays)DefaultWebClient.OpenOtherPageWays.ASK).
        interceptUnkownUrl();
        
      // The first page is loaded here, so the fragment arguments must already hold "url_key".
      AgentWeb agentWebTemp = builder.createAgentWeb().ready().go(getInitialUrl());
      // From here on getAgentWeb succeeds, which the pause, resume and destroy methods rely on.
      this.agentWeb = agentWebTemp;
    
      // Views are bound after AgentWeb exists, but a page callback that fires before binding would
      // reach the uninitialized title view and throw.
      this.bindViews(view);
      // Overscroll mode 2 is View.OVER_SCROLL_NEVER, so the page never shows an edge glow at its
      // ends.
      AgentWeb agent = this.getAgentWeb();
      (agent.getWebCreator().getWebView()).setOverScrollMode(2);
    }

    public final AgentWeb getAgentWeb() {
        // Called before onViewCreated has assigned agentWeb, this throws
        // UninitializedPropertyAccessException rather than returning null.
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
          return agentWeb;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("mAgentWeb");
          throw null;
        }
      }

    /**
     * Despite its name, this toggles the current page's favorite entry, shows a toast and
     * refreshes the icon; any failure is swallowed.
     */
    public final void reloadPage() {
      try {
        String pageTitle = this.pageTitle;
        // A null URL throws inside the try, so nothing is toggled and no toast appears.
        String pageUrl = this.getAgentWeb().getWebCreator().getWebView().getUrl();
        Intrinsics.checkNotNull(pageUrl);
        GreenDaoHelperKt.toggleWebFav(pageTitle, pageUrl);
        AppUtilities.showShortResourceToast(R.string.bookmark_updated);
        // The icon is re-read from the database rather than flipped, so it matches whatever
        // toggleWebFav stored.
        this.updateFavIcon();
      } catch (Exception e) {}
    }

    public final String buildUrl(String input) {
        // TextUtils.isEmpty treats null and "" alike, so a missing url_key also opens the fixed
        // home page.
        if (TextUtils.isEmpty((CharSequence)input)) {
          return "https://www.google.com/";
        } else {
        Intrinsics.checkNotNull(input);
        if (StringsKt.startsWith(input, "http", false)) {
            return input;
        } else {
            // A search text is encoded, so spaces or '&' stay part of the query.
            return StringsKt.contains(input, ".", false) ? Intrinsics.stringPlus("http://", input)
                    : Intrinsics.stringPlus("https://www.google.com/search?q=", android.net.Uri.encode(input));
          }
        }
      }

    public final String getInitialUrl() {
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // bundle without url_key gives null, which buildUrl turns into the home page.
        Bundle args = this.requireArguments();
        String argUrl = args.getString("url_key");
        String url = this.buildUrl(argUrl);
        return url;
      }

    /**
     * Looks up every toolbar, search, option-menu and ad view in the given root and wires the
     * shared click listeners. It then sets the initial title and the search settings, and as its
     * last step decides whether to load an ad into adView.
     */
    public final void bindViews(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.iv_refresh);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<ImageView>(R.id.iv_refresh)");
        this.refreshView = findViewById;
        View findViewById2 = view.findViewById(R.id.iv_back);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById<ImageView>(R.id.iv_back)");
        this.backImageView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.view_line);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.view_line)");
        this.lineView = findViewById3;
        View findViewById4 = view.findViewById(R.id.iv_finish);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById<ImageView>(R.id.iv_finish)");
        this.finishImageView = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.toolbar_title);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById<TextView>(R.id.toolbar_title)");
        this.titleTextView = (TextView) findViewById5;
        ImageView imageView = backImageView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackImageView");
            throw null;
        }
        // Back, refresh, finish, more and search all share clickListener, which receives the
        // tapped view.
        imageView.setOnClickListener(this.clickListener);
        View view2 = refreshView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshView");
            throw null;
        }
        view2.setOnClickListener(this.clickListener);
        ImageView imageView2 = backImageView;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackImageView");
            throw null;
        }
        // A long press on back goes to longClickListener, separately from a tap on the same
        // button.
        imageView2.setOnLongClickListener(longClickListener);
        ImageView imageView3 = finishImageView;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFinishImageView");
            throw null;
        }
        imageView3.setOnClickListener(this.clickListener);
        View findViewById6 = view.findViewById(R.id.iv_more);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById<ImageView>(R.id.iv_more)");
        ((ImageView) findViewById6).setOnClickListener(this.clickListener);
        View findViewById7 = view.findViewById(R.id.iv_search);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.iv_search)");
        ((ImageView) findViewById7).setOnClickListener(this.clickListener);
        View findViewById8 = view.findViewById(R.id.search_view);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.search_view)");
        this.searchView = (SimpleSearchView) findViewById8;
        View findViewById9 = view.findViewById(R.id.downloadBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.downloadBtn)");
        this.downloadButton = findViewById9;
        // webViewParent is assigned again from the same id, which gives the same view that
        // onViewCreated set.
        View findViewById10 = view.findViewById(R.id.linearLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.linearLayout)");
        this.webViewParent = (LinearLayout) findViewById10;
        View findViewById11 = view.findViewById(R.id.ad_view);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.ad_view)");
        this.adView = (FrameLayout) findViewById11;
        View findViewById12 = view.findViewById(R.id.search_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.search_bar)");
        this.searchBar = findViewById12;
        View findViewById13 = view.findViewById(R.id.optionMenu);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.optionMenu)");
        this.optionMenu = (LinearLayout) findViewById13;
        View findViewById14 = view.findViewById(R.id.opFound);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "view.findViewById(R.id.opFound)");
        this.opFound = (TextView) findViewById14;
        View findViewById15 = view.findViewById(R.id.opAd);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "view.findViewById(R.id.opAd)");
        this.opAd = (TextView) findViewById15;
        View findViewById16 = view.findViewById(R.id.opFav);
        Intrinsics.checkNotNullExpressionValue(findViewById16, "view.findViewById(R.id.opFav)");
        this.opFav = (ImageView) findViewById16;
        View findViewById17 = view.findViewById(R.id.opDownload);
        Intrinsics.checkNotNullExpressionValue(findViewById17, "view.findViewById(R.id.opDownload)");
        this.opDownload = (TextView) findViewById17;
        View findViewById18 = view.findViewById(R.id.opPlay);
        Intrinsics.checkNotNullExpressionValue(findViewById18, "view.findViewById(R.id.opPlay)");
        this.opPlay = findViewById18;
        TextView textView = opAd;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOpAd");
            throw null;
        }
        textView.setOnClickListener(this.opClickListener);
        ImageView imageView4 = opFav;
        if (imageView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOpFav");
            throw null;
        }
        imageView4.setOnClickListener(this.opClickListener);
        TextView textView3 = opDownload;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOpDownload");
            throw null;
        }
        textView3.setOnClickListener(this.opClickListener);
        opPlay.setOnClickListener(this.opClickListener);
        opFound.setOnClickListener(this.opClickListener);
        TextView textView2 = titleTextView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTextView");
            throw null;
        }
        // The title starts out showing the URL built from the arguments, before any page reports
        // its title.
        textView2.setText(this.getInitialUrl());
        // 8 is View.GONE, matching the state that onPageStarted keeps while the initial URL is
        // showing.
        setToolbarVisibility(8);
        SimpleSearchView simpleSearchView = searchView;
        if (simpleSearchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSimpleSearchView");
            throw null;
        }
        simpleSearchView.setHint(getString(R.string.hint_search_web));
        SimpleSearchView simpleSearchView2 = searchView;
        if (simpleSearchView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSimpleSearchView");
            throw null;
        }
        simpleSearchView2.setKeepQuery(true);
        
        View foundView = searchView;
        if (foundView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mSimpleSearchView");
          throw null;
        }
          
        // The search view's inner EditText is found by its id; if the layout lacked that id, et
        // would be null and the next line would throw.
        EditText et = (EditText)foundView.findViewById(R.id.searchEdt);
        // 2 is EditorInfo.IME_ACTION_GO.
        et.setImeOptions(2);
        
        
        SimpleSearchView searchViewRef = searchView;
        if (searchViewRef == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mSimpleSearchView");
          throw null;
        }
          
        SimpleSearchView.OnQueryTextListener listener = (new SimpleSearchView.OnQueryTextListener() {
            @Override
            public final void onQueryTextSubmit(String inputText) {
              Intrinsics.checkNotNullParameter(inputText, "s");
              // A submitted query goes through the same rules as the initial URL.
              String urlToLoad = buildUrl(inputText);
              // The load goes through AgentWeb's loader, so viewClient sees it like any other
              // navigation.
              getAgentWeb().getUrlLoader().loadUrl(urlToLoad);
            }

            // Per-keystroke changes and clearing are ignored; only a submitted query loads
            // anything.
            @Override
            public final void onQueryTextChange(String input1) {
              Intrinsics.checkNotNullParameter(input1, "s");
            }

            @Override
            public final void onQueryTextCleared() {
            }
          });
        searchViewRef.setOnQueryTextListener((SimpleSearchView.OnQueryTextListener)listener);
        
        View searchBarView = searchBar;
        if (searchBarView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mSearchbar");
          throw null;
        }
        
        // Taps on the search bar are handled by SearchBarClickListener, which holds this fragment.
        searchBarView.setOnClickListener((View.OnClickListener)(new SearchBarClickListener(this, 3)));
        // The ad container stays hidden while ads are suppressed or no ad config is available
        if (AppState.instance.isGpCheckPending() || AppState.instance.isInNoAdPeriod() || AdManager.instance.getAvailableConfig() == null) {
          FrameLayout adLayout = this.adView;
          if (adLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
            throw null;
          }
          adLayout.setVisibility((int)8);
          // Ad handling is the last step of binding, so returning early skips nothing else.
          return;
        } else {
          FrameLayout adFrame = this.adView;
          if (adFrame == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
            throw null;
          } else {
            // The container is made visible before the load, so it takes up space until an ad
            // fills it.
            adFrame.setVisibility(0);
            // Banner play type uses loadBanner; every other type falls back to a standard
            // BANNER-sized loadAd.
            if (AppState.instance.getDefaultAdPlayType() == AdSizeType.BANNER) {
              // getAvailableConfig is asked again; if it has turned null since the check above,
              // the container stays visible but empty.
              AdConfig adConfig = AdManager.instance.getAvailableConfig();
              if (adConfig != null) {
                // requireActivity throws if the fragment is no longer attached at this point.
                FragmentActivity host = this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(host, "requireActivity()");
                FrameLayout adHolder = this.adView;
                if (adHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
                            throw null;
                        } else {
                            adConfig.loadBanner(host, adHolder);
                        }
                    }
                } else {
                    AdConfig adcfg = AdManager.instance.getAvailableConfig();
                    if (adcfg != null) {
                        FragmentActivity act = this.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(act, "requireActivity()");
                        FrameLayout frame = this.adView;
                        if (frame == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
                            throw null;
                        } else {
                            AdSize size = AdSize.BANNER;
                            adcfg.loadAd(act, frame, size);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * An open search view is closed first and the key goes no further; otherwise AgentWeb handles
     * it, for example going back in history.
     */
    public boolean handleKey(final int keyCode, final KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        SimpleSearchView search = this.searchView;
    if (search == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSimpleSearchView");
            throw null;
        }
        // An open search view consumes the key by closing itself
        boolean handled = search.isSearchOpen();
        boolean state = handled;
        if (handled) {
            search.closeSearch();
            state = true;
        }
        // When the search view has consumed the key, AgentWeb never sees it; otherwise AgentWeb's
        // result says whether the key was used.
        return state || this.getAgentWeb().handleKeyEvent(keyCode, event);
    }

  /**
   * Takes a View visibility constant such as 0 (VISIBLE) or 8 (GONE) and applies it only to the
   * finish button and the divider line.
   */
  public final void setToolbarVisibility(int visibility) {
    ImageView foundView = this.finishImageView;
    if (foundView != null) {
      foundView.setVisibility(visibility);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mFinishImageView");
      throw null;
    }

    View line = this.lineView;
    // Unlike finishImageView, lineView is not null-checked, so calling this before bindViews
    // throws a NullPointerException here.
    line.setVisibility(visibility);
  }

  public final void updateFavIcon() {
    try {
      // A null URL, for example before any load, throws, and the outer catch leaves the icon
      // unchanged.
      var url = this.getAgentWeb().getWebCreator().getWebView().getUrl();
      Intrinsics.checkNotNull(url);
      boolean hasFavStatus = false;
      try {
        Objects.requireNonNull(Timber.Forest);
        AppState app = AppState.instance;
        // The session is a shared static; a null session throws inside the inner try and is
        // treated as not favorited.
        DaoSession dataSession = AppState.daoSession;
        Intrinsics.checkNotNull(dataSession);
        QueryBuilder queryBuilder = dataSession.getWebFavDbDao().queryBuilder();
        // Counts favorites whose stored URL equals the current URL exactly; a database failure
        // counts as not favorited.
        queryBuilder.where(WebFavDbDao.Properties.Url.eq(url));
        // count() runs a count query, so one match or several both mean favorited.
        if (queryBuilder.count() > 0L) {
          hasFavStatus = true;
        }
      } catch (Exception e) {
        e.toString();
        Objects.requireNonNull(Timber.Forest);
      }
      if (hasFavStatus) {
        // favorited is only set to true here and cleared by onReceivedTitle, so the two must stay
        // paired.
        this.favorited = true;
        ImageView favIcon = this.opFav;
        if (favIcon != null) {
          favIcon.setImageResource(R.drawable.ic_fav);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("mOpFav");
          throw null;
        }
      } else {
        ImageView plainIcon = this.opFav;
        if (plainIcon != null) {
          plainIcon.setImageResource(R.drawable.like_normal);
          // Returning here only skips the outer catch; favorited is left as it was, and
          // onReceivedTitle has already cleared it for a new http page.
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mOpFav");
        throw null;
      }
    } catch (Exception e) {
      // Failures from getAgentWeb, a null URL or an unbound opFav end here and leave both the icon
      // and the flag as they were.
      Objects.requireNonNull(Timber.Forest);
    }
  }

  /**
   * Throws until bindViews has bound the menu, like the other view accessors.
   */
  public final LinearLayout getOptionMenu() {
    var menu = this.optionMenu;
    if (menu == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mOpMenu");
      throw null;
    }
    return menu;
  }

  @Override
  public final void onVideoFound(String url, Map<String, String> headers, String pageUrl, String title) {
    // addFound receives the media URL, its headers and the title; the pageUrl argument is not
    // passed on.
    WebMediaActionsKt.addFound(this, url, headers, title);
  }

  @Override
  public final void onPageChanged(String url, String title) {
    // Only the URL and title are passed on; this fragment keeps no page history of its own.
    WebMediaActionsKt.recordPage(url, title);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results are not handled here; only the superclass sees them.
    super.onActivityResult(requestCode, resultCode, data);
  }
}
