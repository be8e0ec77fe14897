/*
 * Shows a web page inside an AgentWeb-wrapped WebView, with a title bar that has back, close,
 * bookmark and share buttons. initData does the wiring in order: it reads the address, optional
 * news id, title and image from intent extras or from the launching URI, binds the title bar
 * clicks, asks the server whether the item is bookmarked, then builds the WebView with custom
 * settings and clients and starts loading. The bookmark icon's tag holds a Boolean that the three
 * bookmark calls set and the click handler reads to pick add or remove. Sharing goes through
 * OnekeyShare; when no picture URL is given it first needs storage access to write a default
 * image.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.mvp.model.config.api.ApiService;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.MyWebView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;

/**
 * Registered under this ARouter path so it can be opened by path with extras such as newsId and
 * domainUrl.
 */
@Route(path = "/app/BrowserActivity")
public class BrowserActivity extends BaseActivity {
    @BindView(R.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R.id.layContainer)
    LinearLayout layContainer;
    @BindView(R.id.refreshLayoutTwk)
    SwipeRefreshLayout refreshLayoutTwk;
    /**
     * domainUrl is loaded and shared; newsId turns on the bookmark button and the share=1 suffix;
     * newsTitle overrides the page title and is filled from it when empty; newsImg is the share
     * picture URL.
     */
    private String domainUrl, newsId, newsTitle, newsImg;
    private AgentWeb agentWeb;
    private boolean showShare, canPullRefresh;
    /**
     * Bookmark toggle; initData sets its tag to false before any click is possible, and true means
     * the item is bookmarked.
     */
    ImageView collectIcon;
    /**
     * Lower-case extensions whose links are handed to an external app instead of loading in the
     * WebView; filled at the end of initData.
     */
    private List<String> fileExtensions;
    /**
     * Set once the pre-Android 11 runtime request has been made, so a later denial with no
     * rationale is treated as "don't ask again" and leads to the settings dialog.
     */
    private boolean storagePermissionRequested;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_browser;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Asks the server to remove the bookmark for the stored phone number; on success the tag and
     * icon switch to not-bookmarked, otherwise the server message is toasted. Network errors leave
     * the icon unchanged.
     */
    private void cancelCollect(String newsId) {
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // because onNext changes views.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiService.class).cancelNewsBookmark(AppPrefs.getUserPhone(), newsId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse t) {
                        if (t.isSuccess()) {
                            collectIcon.setTag(false);
                            collectIcon.setImageResource(R.drawable.public_ic_collection_normal);
                        } else {
                            ToastUtils.showShort(t.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Counterpart of cancelCollect: adds the bookmark and, on success, shows the activated icon
     * with tag true.
     */
    private void collect(String newsId) {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiService.class).setNewsBookmark(AppPrefs.getUserPhone(), newsId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse t) {
                        if (t.isSuccess()) {
                            collectIcon.setTag(true);
                            collectIcon.setImageResource(R.drawable.public_ic_collection_activated);
                        } else {
                            ToastUtils.showShort(t.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Intercepts navigation: tel: links are sent out as ACTION_VIEW intents, and links to document
     * or archive files go to an external app; anything else gets the default handling.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {

            String url = webResourceRequest.getUrl().toString();

            boolean touchUrl = false;
            // Compares the lower-cased extension of the URL path with the list; for example, a
            // path ending in Report.PDF gives PDF, lowered to pdf, which matches.
            for (String formatItem : fileExtensions) { // 文件后缀跳转至浏览器下载或打开
                if (FileUtils.getFileExtension(webResourceRequest.getUrl().getPath()).toLowerCase().equals(formatItem)) {
                    touchUrl = true;
                    break;
                }
            }
            // tel: is tested before the extension match, so it wins when both apply.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                webView.getContext().startActivity(intent);
                // Returning true stops the WebView from loading the URL itself.
                return true;
            } else if (touchUrl) {
                openInBrowser(url);
                return true;
            }

            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

    };

    /**
     * Opens the URL in any app that handles BROWSABLE VIEW intents; startActivity throws
     * ActivityNotFoundException if no app does.
     */
    private void openInBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {         //标题栏动态改变
            String showTitle = "";
            if (!TextUtils.isEmpty(newsTitle)) {
                showTitle = newsTitle;
            } else if (!TextUtils.isEmpty(title)) {
                showTitle = title.trim();
            }
            publicToolbar.setTitle(showTitle);
            if (TextUtils.isEmpty(newsTitle) && !TextUtils.isEmpty(showTitle)) {
                newsTitle = showTitle;
            }
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * Runs once at start-up; only a true result changes the icon, since initData already set the
     * tag to false.
     */
    private void checkCollected(String newsId) {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiService.class).checkNewsBookmark(AppPrefs.getUserPhone(), newsId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Boolean> t) {
                        if (t.isSuccess()) {
                            if (t.getResult()) {
                                collectIcon.setImageResource(R.drawable.public_ic_collection_activated);
                                collectIcon.setTag(true);
                            }
                        } else {
                            ToastUtils.showShort(t.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the settings object AgentWeb applies to its WebView; toSetting adjusts the raw
     * WebSettings and then returns through the base implementation.
     */
    private IAgentWebSettings createAgentWebSettings() {
        return new AbsAgentWebSettings() {

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // Removes these JavaScript interface names so page scripts cannot reach objects
                // registered under them.
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");

                WebSettings ws = webView.getSettings();
                ws.setBlockNetworkImage(false);
                ws.setAllowFileAccess(false);      // 禁止file协议，默认允许。

                // These two setters exist only from API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ws.setAllowFileAccessFromFileURLs(false);
                    ws.setAllowUniversalAccessFromFileURLs(false);
                }
                ws.setNeedInitialFocus(false); //当webview调用requestFocus时为webview设置节点

                ws.setDefaultTextEncodingName("gb2312");//设置编码格式
                ws.setDefaultFontSize(16);
                ws.setMinimumFontSize(12);
                ws.setGeolocationEnabled(true);//启用地理定位
                // Appends zwt directly to the default user-agent string, with no separator.
                ws.setUserAgentString(ws.getUserAgentString().concat("zwt"));
                ws.setSavePassword(false);
                ws.setAllowFileAccess(false);

                return super.toSetting(webView);
            }
        };

    }

    /**
     * Entries are lower-case because shouldOverrideUrlLoading lower-cases the URL's extension
     * before comparing.
     */
    private void initFileExtensions() {
        fileExtensions = new ArrayList<>();
        fileExtensions.add("txt");
        fileExtensions.add("doc");
        fileExtensions.add("docx");
        fileExtensions.add("xls");
        fileExtensions.add("xlsx");
        fileExtensions.add("pdf");
        fileExtensions.add("ppt");
        fileExtensions.add("apk");
        fileExtensions.add("zip");
        fileExtensions.add("rar");

    }

    /**
     * Explains why storage is needed. On Android 11 and later it opens the all-files-access screen
     * for this package, and falls back to the general screen if that cannot start. On older
     * versions it requests the storage permissions at runtime, or shows the settings dialog after
     * a permanent denial. Cancelling only toasts that sharing was cancelled.
     */
    private void showStoragePermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("权限说明")
                .setMessage("为了生成并保存分享所需的默认图片，请允许访问设备的存储空间。")
                .setPositiveButton("确定", (dialog, which) -> {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                        // Android 11+ → 跳转到“所有文件访问权限”页面
                        try {
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 1001);
                        } catch (Exception e) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivityForResult(intent, 1001);
                        }
                    } else {
                        // Android 10 及以下 → 动态申请 WRITE / READ_EXTERNAL_STORAGE 权限
                        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {

                            // The first request always goes through. Afterwards, a denied
                            // permission with no rationale to show means the user chose not to be
                            // asked again.
                            if (!storagePermissionRequested || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                // 首次申请，或首次被拒绝后再次申请
                                storagePermissionRequested = true;
                                ActivityCompat.requestPermissions(this,
                                        new String[]{
                                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                android.Manifest.permission.READ_EXTERNAL_STORAGE
                                        }, 1001);
                            } else {
                                // 已“不再提示”时引导去系统设置开启权限
                                showStorageSettingsDialog();
                            }
                        }
                    }
                })
                .setNegativeButton("取消",
                        (dialog, which) -> ToastUtils.showShort("已取消分享"))
                .setCancelable(false)
                .show();
    }

    /**
     * Opens this app's system details page, where the storage permission can be switched on.
     */
    private void showStorageSettingsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("需要存储权限")
                .setMessage("此功能需要访问存储空间，请在设置中允许“存储”权限。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 检查是否已开通存储权限
     * Android 11+：检查 MANAGE_EXTERNAL_STORAGE（所有文件访问权限）
     * 旧版本：检查 WRITE_EXTERNAL_STORAGE
     */
    public boolean checkStoragePermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // Android 11+ 检查“所有文件访问权限”
            return android.os.Environment.isExternalStorageManager();
        } else {
            // Android 10 及以下检查常规存储权限
            int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return writePermission == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Lets the layout move up by the given offset when the soft keyboard opens, so inputs in
        // the page stay visible.
        ImmersionBar.with(this).keyboardEnable(true, 20);
        newsId = getIntent().getStringExtra("newsId");
        domainUrl = getIntent().getStringExtra("domainUrl");
        newsTitle = getIntent().getStringExtra("newsTitle");
        newsImg = getIntent().getStringExtra("newsImg");
        // Both flags default to true when the extras are absent.
        showShare = getIntent().getBooleanExtra("isShowShare", true);
        canPullRefresh = getIntent().getBooleanExtra("isCanPullRefresh", true);

        // A launching URI carrying newsId or newsUrl query parameters overrides the extras, but
        // only where the parameter is non-empty.
        Uri uri = getIntent().getData();
        if (uri != null) {
            uri.toString();
            String id = uri.getQueryParameter("newsId");
            String url = uri.getQueryParameter("newsUrl");
            if (!TextUtils.isEmpty(id)) {
                newsId = id;
            }
            if (!TextUtils.isEmpty(url)) {
                domainUrl = url;
            }

        }
        // The left back icon steps back in WebView history first, and leaves the page only when
        // there is no history left.
        publicToolbar.getLeftCustomView()
                .findViewById(R.id.ivLeft)
                .setOnClickListener(v -> {
                    if (agentWeb.back()) {
                        return;
                    }
                    onBackPressed();
                });
        // The second left icon closes the page whatever the WebView history.
        publicToolbar.getLeftCustomView()
                .findViewById(R.id.ivRight)
                .setOnClickListener(v -> onBackPressed());
        // The bookmark icon is the ivLeft view inside the right-hand custom view, which is a
        // different view from the left one with the same id.
        collectIcon = publicToolbar.getRightCustomView()
                .findViewById(R.id.ivLeft);
        // Bookmark and share controls are set up only when there is an address; without newsId the
        // bookmark icon is hidden and the title bar is refreshed.
        if (!TextUtils.isEmpty(domainUrl)) {
            if (!TextUtils.isEmpty(newsId)) {
                collectIcon.setVisibility(View.VISIBLE);
                collectIcon.setTag(false);
                collectIcon.setOnClickListener(v -> {
                    // An empty token means the user is not logged in, so the click opens login
                    // instead of calling the server.
                    if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                        //没登录要跳转登录
                        ARouter.getInstance()
                                .build("/login/HomeActivity")
                                .navigation(this);
                        return;
                    }
                    // The tag is set to false just above and only ever replaced with Booleans, so
                    // the cast does not see null.
                    if ((boolean) collectIcon.getTag()) {
                        cancelCollect(newsId);
                    } else {
                        collect(newsId);
                    }
                });
                checkCollected(newsId);
            } else {
                collectIcon.setVisibility(View.GONE);
                publicToolbar.refreshTitleBar();
            }
            publicToolbar.getRightCustomView()
                    .findViewById(R.id.ivRight)
                    .setOnClickListener(v -> {
                        // Fallback title so the share sheet does not get an empty title.
                        if (TextUtils.isEmpty(newsTitle)) {
                            newsTitle = "分享内容";
                        }
                        if (!TextUtils.isEmpty(newsId)) {
                            // With a news id, &share=1 is appended as given; for example, an
                            // address ending in ?id=7 becomes ?id=7&share=1.
                            shareContent(newsTitle, domainUrl + "&share=1", newsImg);
                        } else {
                            shareContent(newsTitle, domainUrl, newsImg);
                        }

                    });
            // INVISIBLE rather than GONE keeps the button's space in the title bar.
            if (!showShare) {
                publicToolbar.getRightCustomView()
                        .findViewById(R.id.ivRight)
                        .setVisibility(View.INVISIBLE);
            }
        }
        MyWebView myWebView = new MyWebView(this);
        // Pull-to-refresh is enabled only while the page is scrolled to the top and only if
        // allowed, so a downward swipe mid-page scrolls instead of reloading.
        myWebView.setOnScrollListener(new MyWebView.OnScrollListener() {
            @Override
            public void onScrolled(int scrollY) {
                if (scrollY == 0 ) {
                    if (canPullRefresh) {
                        refreshLayoutTwk.setEnabled(true);
                    }

                } else {
                    refreshLayoutTwk.setEnabled(false);
                }
            }
        });
        // The WebView is attached at full size inside the refresh layout, uses the settings and
        // both clients above, and shows agentweb_error_page when the main frame fails; go starts
        // loading domainUrl at once.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(refreshLayoutTwk, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(createAgentWebSettings())                   // 传入AgentWebSettings
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .setWebView(myWebView)
                .createAgentWeb()
                .ready()
                .go(domainUrl);
        if (canPullRefresh) {
            refreshLayoutTwk.setEnabled(true);
            refreshLayoutTwk.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    agentWeb.getUrlLoader().reload();
                    // The spinner is stopped after a fixed 1.5 seconds, not when the reload
                    // finishes.
                    refreshLayoutTwk.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayoutTwk.setRefreshing(false);
                        }
                    },1500);

                }
            });
        } else {
            refreshLayoutTwk.setEnabled(false);
        }
        // Runs after loading has started; page navigation reaches shouldOverrideUrlLoading, which
        // iterates this list.
        initFileExtensions();
    }

    /**
     * If AppManager tracks at most one activity, launches the app's entry activity so leaving this
     * page does not close the app entirely.
     */
    public void mainPageIsLaunched() {
        // 任务栈中只剩当前页面时
        if (AppManager.getAppManager().getActivityList().size() <= 1) {
            com.blankj.utilcode.util.AppUtils.launchApp(com.blankj.utilcode.util.AppUtils.getAppPackageName());
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mainPageIsLaunched();
    }
    @Override
    protected void onDestroy() {
        // AgentWeb's lifecycle hooks are forwarded here and in onPause and onResume so the WebView
        // follows the activity state.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

        @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Lets AgentWeb consume key presses such as back for its own history navigation first.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    /**
     * Fills every OnekeyShare text and URL field from the same title and URL, and adds an SMS
     * entry. With a picture URL it opens the share sheet at once. Without one it needs a local
     * default image, so if storage access is missing only the explanation dialog appears and
     * nothing is shared on this tap.
     */
    private void shareContent(String title, String url, String picUrl) {
        final OnekeyShare oks = new OnekeyShare();
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.img_share_sms);
        oks.setCustomerLogo(b, "短信", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SMS body is a fixed prefix with the title in brackets, a newline, then the
                // URL.
                String content = "来自政务通App：【" + title + "】\n" + url;
                PhoneUtils.sendSmsBody(v.getContext(), content);
            }
        });
        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(title);
        oks.setUrl(url);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(url);

        if (TextUtils.isEmpty(picUrl)) {

            if (!checkStoragePermission()) {
                showStoragePermissionDialog();
            } else {
                shareWithIcon(oks);
            }
        } else {
            if (picUrl.startsWith("https://")) {
                picUrl = picUrl.replace("https://", "http://");
            }
            oks.setImageUrl(picUrl);
            // 启动分享GUI
            oks.show(getApplicationContext());
        }
    }

    /**
     * Requests storage through RxPermissions. On success it reuses shareIcon.jpg in the image
     * directory if present, otherwise writes the logo bitmap there, and passes the bitmap in
     * memory if the write fails. Both failure callbacks only show a toast asking for the
     * permission, and the share sheet does not open.
     */
    private void shareWithIcon(final OnekeyShare oks) {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                File file = new File(ZwtUtils.getImageDir(), "shareIcon.jpg");
                if (FileUtils.isFileExists(file)) {
                    oks.setImagePath(file.getPath());
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_notification);
                    if (FileIOUtils.writeFileFromBytesByStream(file, ImageUtils.bitmap2Bytes(bitmap))) {
                        oks.setImagePath(file.getPath());
                    } else {
                        oks.setImageData(bitmap);
                    }
                }
                oks.show(getApplicationContext());
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermission) {
                ToastUtils.showLong("分享无图片的内容，需要生成并使用默认图片，请授权本地存储权限后，重新分享!");
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermission) {
                ToastUtils.showLong("分享无图片的内容，需要生成并使用默认图片，请授权本地存储权限后，重新分享!");
            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
    }
}
