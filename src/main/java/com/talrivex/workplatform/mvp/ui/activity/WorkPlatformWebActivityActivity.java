/*
 * Hosts a web module of the work platform in an AgentWeb view and links it to native screens and
 * device features. onCreate injects the routed services and fixes the night mode. initData then
 * reads the intent extras and any deep-link query to choose a bookType. getUrlByType turns that
 * type into a page URL, either built locally or fetched from the server, and getModuleUrl loads it
 * or routes an empty result to a native screen. The web clients adjust the title bar, open phone
 * links, and send document links to a download or the browser. Results from pickers, GPS settings
 * and location lookups go back to the page through named JavaScript functions.
 */
package com.talrivex.workplatform.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.talrivex.workplatform.R;
import com.talrivex.moduleattendance.app.util.WifiUtils;
import com.talrivex.workplatform.menu.model.StatusBarUtils;
import com.talrivex.workplatform.menu.model.WorkAppManager;
import com.talrivex.workplatform.web.AgentWebSettingsImpl;
import com.talrivex.workplatform.web.WorkPlatformJsBridge;
import com.talrivex.workplatform.mvp.model.remote.api.WorkPlatformApi;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.api.BasicGalleryWrapper;
import com.yanzhenjie.album.api.GalleryWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.LocationHelper;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

@Route(path = "/workplatform/ModuleWebActivity")
public class WorkPlatformWebActivityActivity extends AppCompatActivity  {

    /**
     * Request code for the file chooser opened by onShowFileChooser. onActivityResult matches it
     * to deliver the picked files to uploadMessage.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Page loaded directly for the fangkefuwu type; it comes from the visitListUrl intent extra in
     * onCreate.
     */
    private String visitListUrl;
    /**
     * The live AgentWeb returned by preAgentWeb.go. It stays null until a page has been loaded,
     * which is why the key, back and JavaScript-call paths check it.
     */
    private AgentWeb agentWeb;
    /**
     * Built once by initAgentWeb and reused; each go call on it loads a new URL into the same web
     * view.
     */
    private AgentWeb.PreAgentWeb preAgentWeb;
    private LoadingDialog loadingDialog;
    private TitleBar titleBar;
    private LinearLayout webParent;
    private String defaultTitle;

    @Autowired(name = "/app/service/AppInfoService" )
    AppInfoService appInfoService ;

    @Autowired(name = "/contacts/service/ContactsInfoService" )
    ContactsInfoService contactsInfoService ;

    /**
     * Selects which module to load. It comes from the selectBookType extra or from the deep-link
     * query in initData, and it may itself be a full http URL.
     */
    private String bookType;
    /**
     * Lower-case extensions that shouldOverrideUrlLoading treats as files. initData fills the list
     * through initFileTypes before any page loads.
     */
    private List<String> fileTypes;


    private TextView leftTextView;


    private TextView titleTextView;

    private TextView rightTextView;

    private ImageView rightImageView;


    /**
     * Created the first time GPS is found off, then reused for later checks.
     */
    private MaterialDialog gpsDialog;

    /**
     * Replaced by a new helper on each startLocationTracking call.
     */
    private LocationHelper locationHelper;

    /**
     * Last non-empty address reported by the location helper.
     */
    private String address;

    /**
     * Request code whose result carries a contact selection, which onActivityResult turns into
     * JSON for the page.
     */
    public final static int WEB_SELECT_USER_BY_ANDROID = 123;

    /**
     * Id appended as id= to the meeting and information detail URLs. It comes from the id extra or
     * from the deep-link id parameter.
     */
    private String recordId;
    /**
     * Hidden for the fangkefuwu type and for bookmark/apply pages, and shown otherwise.
     */
    private RelativeLayout titleBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills appInfoService and contactsInfoService before initData can start a page that needs
        // them.
        ARouter.getInstance().inject(this);
        // Sets the night mode from MiscUtils.isDarkMode instead of leaving it to the system
        // setting.
        if (MiscUtils.isDarkMode(this)) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.workplatform_activity_work_platform_web);
        // The field starts null, so on a new instance this reads the extra. It has to happen
        // before initData, because the fangkefuwu branch loads visitListUrl.
        if (TextUtils.isEmpty(visitListUrl)) {
            visitListUrl = getIntent().getStringExtra("visitListUrl");
        }
        initData(savedInstanceState);
        initLoadingDialog();
    }


    /**
     * Sends page console output and alerts to the WebTrace log, sets the title bar text, and
     * routes file-input requests to a system picker.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // The log line has the form [LEVEL] message(source:line).
            Timber.tag("WebTrace").d("[" + consoleMessage.messageLevel() + "] " + consoleMessage.message() + "(" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")");
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Timber.tag("WebTrace").d( "onJsAlert::" + message);
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The title is the page's trimmed title, else defaultTitle, else empty. bookType can
            // then replace it. userseal shows 用印申请. SummaryCompilation shows 督查督办 for govId 132,
            // 表单管理 for 107114, and 汇总汇编 for any other or empty govId.
            String newTitle = "";
            if (!TextUtils.isEmpty(title)) {
                newTitle = title.trim();
            } else if (!TextUtils.isEmpty(defaultTitle)) {
                newTitle = defaultTitle;
            }
            Timber.tag("ArmsHttpLog").d("onReceivedTitle:" + title);

            if (!TextUtils.isEmpty(bookType)) {
                if (bookType.equals("userseal")) {
                    newTitle = "用印申请";
                }
            }
            if (!TextUtils.isEmpty(bookType)) {
                if (bookType.equals("SummaryCompilation")) {
                    newTitle = "汇总汇编";
                    if (TextUtils.isEmpty(govId)) {
                        newTitle = "汇总汇编";
                    } else {
                        if ("132".equals(govId)) {
                            newTitle = "督查督办";
                        } else if ("107114".equals(govId)) {
                            newTitle = "表单管理";
                        } else {
                            newTitle = "汇总汇编";
                        }
                    }
                }
            }
            titleTextView.setText(newTitle);
            // The right image closes the activity directly. It appears only when the page has
            // history, which is when the left button would step back inside the page instead.
            if (view != null && view.canGoBack()) {
                rightImageView.setVisibility(View.VISIBLE);
            } else {
                rightImageView.setVisibility(View.GONE);
            }
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Keeps the callback so that onActivityResult can deliver the chosen files. Returning
            // true tells the WebView that the app will answer it.
            uploadMessage = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Offers every MIME type, whatever fileChooserParams asks for.
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_SELECT_FILE);
            return true;
        }
    };
    /**
     * Id from the govid extra, falling back to AppPrefs.getCurBookId() in getUrlByType. It selects
     * titles and several module URLs.
     */
    private String govId;
    /**
     * Pending file-chooser callback. It is cleared after each result so the same callback is not
     * answered twice.
     */
    public ValueCallback<Uri[]> uploadMessage;
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Same title bar rule as in shouldOverrideUrlLoading. It is applied at every page
            // start as well, which covers loads made through go() that do not pass through
            // shouldOverrideUrlLoading.
            if ("fangkefuwu".equals(bookType) || url.contains("bookmark/apply")) {
                if (titleBarLayout != null) {
                    titleBarLayout.setVisibility(View.GONE);
                }
            } else {
                if (titleBarLayout != null) {
                    titleBarLayout.setVisibility(View.VISIBLE);
                }
            }
            Timber.tag("WebTrace").d("BaseWebActivity onPageStarted----" + url);
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The WebResourceError accessors need API 23, so on older devices this callback logs
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Error code -6 is WebViewClient.ERROR_CONNECT; those errors are not logged.
                if (error.getErrorCode() != -6){
                    Timber.tag("WebTrace").d("descript:" +error.getDescription() + "code::" + error.getErrorCode());
                }

            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Timber.tag("ArmsHttpLog").d("shouldOverrideUrlLoading:" + url);

            // The extension is compared exactly against fileTypes after lower-casing, so
            // report.PDF matches as pdf.
            String extension = FileUtils.getFileExtension(url).toLowerCase();
            boolean contains = false;
            for (String item : fileTypes) {
                if (extension.equals(item)) {
                    contains = true;
                    break;
                }
            }
            // tel: links are opened with ACTION_VIEW outside the web view and never loaded in the
            // page. This check runs before the file-type branch.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
                return true;
            }
            if (contains) {
                // apk, rar and zip links go to the external browser. Every other listed type, such
                // as pdf, is URL-decoded and then downloaded inside the app once storage
                // permission is granted.
                if (extension.equals("apk") || extension.equals("rar") || extension.equals("zip")) {
                    openUrlInBrowser(url);
                    return true;
                } else {
                    String decodedUrl = url;
                    try {
                        // If decoding throws, the raw URL is downloaded instead.
                        decodedUrl = EncodeUtils.urlDecode(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    downloadFileWithPermission(decodedUrl);
                }

                return true;

            } else {
                // workflow/file links open in the browser even when they have no listed extension.
                if (url.contains("workflow/file")) {
                    openUrlInBrowser(url);
                    return true;
                }
                if ("fangkefuwu".equals(bookType) || url.contains("bookmark/apply")) {
                    if (titleBarLayout != null) {
                        titleBarLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (titleBarLayout != null) {
                        titleBarLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Falling through to super lets the web view load the URL itself.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Callback used on older API levels, with the same -6 filtering as the newer one.
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (errorCode != -6){
                Timber.tag("WebTrace").d("descript-----" +description + "code----" + errorCode);
            }

        }
    };
    /**
     * Shown while a location is being fetched. It is created once in showLocatingAndLocate, and
     * the location callback dismisses it on success or failure.
     */
    LoadingDialog locatingDialog;

    private void initAgentWeb() {
        // The pipeline is built only on the first call, so that call fixes the parent view,
        // clients, settings and strict security type. Later calls reuse preAgentWeb.
        if (preAgentWeb == null) {
            preAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                    .setAgentWebParent(webParent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                    .useDefaultIndicator()// 使用默认进度条
                    .setAgentWebWebSettings(new AgentWebSettingsImpl())//设置 AgentWebSettings
                    .setWebChromeClient(webChromeClient)
                    .setWebViewClient(webViewClient)
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他页面时，弹窗质询用户前往其他应用
                    .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                    .createAgentWeb()//创建AgentWeb
                    .ready();
        }

    }

    private void startLocationTracking() {
        // The helper overrides stopLocationUpdates to receive the final result. With a non-empty
        // address it sends coordinates, address, network name and device id to the page's
        // pushPlayCardParams function. With no address it shows a failure toast. The locating
        // dialog is dismissed in both cases.
        locationHelper = new LocationHelper(this) {
            @Override
            public void stopLocationUpdates(double longitude, double latitude, String address) {
                super.stopLocationUpdates(longitude, latitude, address);
                if (!TextUtils.isEmpty(address)) {
                    WorkPlatformWebActivityActivity.this.address = address;
                    if (locatingDialog != null) {
                        locatingDialog.dismiss();
                    }
                    String type;
                    // On Wi-Fi the network name is the SSID; otherwise it is the name of the
                    // NetworkType constant.
                    if (NetworkUtils.getNetworkType().equals(NetworkUtils.NetworkType.NETWORK_WIFI)) {
                        type = WifiUtils.getWifiSsid(WorkPlatformWebActivityActivity.this);
                    } else {
                        type = NetworkUtils.getNetworkType().toString();
                    }
                    Map<String, String> locationMap = new HashMap<>();
                    // The coordinates are read back from the helper rather than from the callback
                    // arguments, and concatenated with an empty string to become text.
                    locationMap.put("latitude", "" + locationHelper.getLatitude());
                    locationMap.put("longitude", "" + locationHelper.getLongitude());
                    locationMap.put("address", address);
                    locationMap.put("wifiName", type);
                    locationMap.put("mobileImei", ZwtUtils.getDeviceId());
                    agentWeb.getJsAccessEntrace().quickCallJs("pushPlayCardParams", new Gson().toJson(locationMap));
                } else {
                    if (locatingDialog != null) {
                        locatingDialog.dismiss();
                    }
                    ToastUtils.showShort("获取定位失败");
                }


            }
        };
        locationHelper.startLocationUpdates();

    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        Window window = loadingDialog.getWindow();
        window.setDimAmount(0.1f);
    }

    /**
     * Entries must be lower case to match the lower-cased URL extension. apk, zip and rar open in
     * the browser, and the rest are downloaded.
     */
    private void initFileTypes() {
        fileTypes = new ArrayList<>();
        fileTypes.add("txt");
        fileTypes.add("doc");
        fileTypes.add("docx");
        fileTypes.add("xls");
        fileTypes.add("et");
        fileTypes.add("xlsx");
        fileTypes.add("pdf");
        fileTypes.add("ppt");
        fileTypes.add("apk");
        fileTypes.add("zip");
        fileTypes.add("rar");
    }

    public ContactsInfoService getContactsInfoService() {
        return contactsInfoService;
    }

    public void getModuleUrl(String workPlatformModulesBeans) {
        Timber.tag("ArmsHttpLog").d(workPlatformModulesBeans);
        // bookType must already be set; getUrlByType is only reached with a non-empty one. An
        // empty URL means the module has no web page. supervision and the three official types
        // open native lists and close this screen, with pageType 1, 2 and 3 for receive, send and
        // petition. leave and gongzuobaogao open native screens and keep this one open. Any other
        // type shows a not-enabled toast and closes.
        if (bookType.equals("supervision") && TextUtils.isEmpty(workPlatformModulesBeans)) {
            ARouter.getInstance().build("/notice/DudaoDubanActivity").navigation(this);
            finish();
        } else if (bookType.equals("receiveOfficial") && TextUtils.isEmpty(workPlatformModulesBeans)) {
            ARouter.getInstance().build("/notice/GwdbListActivity").withInt("pageType", 1).withString("selectBookType", bookType).navigation(this);
            finish();
        } else if (bookType.equals("sendOfficial") && TextUtils.isEmpty(workPlatformModulesBeans)) {
            ARouter.getInstance().build("/notice/GwdbListActivity").withInt("pageType", 2).withString("selectBookType", bookType).navigation(this);
            finish();
        } else if (bookType.equals("petitionOfficial") && TextUtils.isEmpty(workPlatformModulesBeans)) {
            ARouter.getInstance().build("/notice/GwdbListActivity").withInt("pageType", 3).withString("selectBookType", bookType).navigation(this);
            finish();
        } else if (bookType.equals("leave") && TextUtils.isEmpty(workPlatformModulesBeans)) {
            ARouter.getInstance().build("/attendance/QingJiaListActivity").withString("selectBookType", bookType).navigation(this);
        } else if (bookType.equals("gongzuobaogao") && TextUtils.isEmpty(workPlatformModulesBeans)) {
            ARouter.getInstance().build("/workdynamic/WorkdynamicActivity").withString("selectBookType", bookType).navigation(this);
        } else if (TextUtils.isEmpty(workPlatformModulesBeans)) {
            ToastUtils.showShort("未开通，请联系管理员开通");
            finish();
        } else {
            initAgentWeb();
            if (bookType.equals("supervision")) {
                // Only supervision gets the user token appended. It is joined with &, so it reads
                // as an extra query parameter only when the returned URL already has a ?.
                agentWeb = preAgentWeb.go(workPlatformModulesBeans + "&token=" + AppPrefs.getUserToken());
            } else {
                agentWeb = preAgentWeb.go(workPlatformModulesBeans);

            }
            agentWeb.clearWebCache();
            // Registers WorkPlatformJsBridge under the name androidBridge, so page scripts can
            // call into the activity.
            agentWeb.getJsInterfaceHolder().addJavaObject("androidBridge", new WorkPlatformJsBridge(this));
        }
    }

    public void getModuleWebUrl(String mobile, String appid, String govid) {
        // Fetches the module URL for this phone, app id and govid on the io thread and handles the
        // reply on the main thread. A successful reply goes to getModuleUrl, which also treats an
        // empty result as no web page. A failed reply shows the server message and closes the
        // activity. Transport errors go to the shared RxErrorHandler.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(WorkPlatformApi.class).getModuleUrl(mobile, appid, govid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            getModuleUrl(listBaseResponse.getResult());
                        } else {
                            ToastUtils.showShort(listBaseResponse.getMsg());
                            finish();
                        }
                    }
                });
    }

    public void getUrlByType(String bookType) {
        // A govId from the intent wins, and the stored current book id is the fallback. With
        // neither, the method returns without loading anything.
        if (TextUtils.isEmpty(govId)) {
            govId = AppPrefs.getCurBookId();
        }
        if (TextUtils.isEmpty(govId)) {
            return;
        }
        // Branch order matters. Types with locally built URLs come first. Next comes any bookType
        // that is itself an http URL. Then types missing from WorkAppManager's code map are
        // rejected, except MeetingTopicReport. Every remaining type fetches its URL from the
        // server using its mapped app id.
        if (bookType.equals("voteManager")) {
            // System.currentTimeMillis() is appended as version or sn, which gives each load a
            // distinct URL.
            getModuleUrl(AppPrefs.getServiceUrlAndPort() + "/Html/toupiao/index.html?token=" + AppPrefs.getUserToken() + "&version=" + System.currentTimeMillis());
        } else if (bookType.equals("supervision")) {
            getModuleWebUrl(AppPrefs.getUserPhone(), "3", govId);
            // For govid 6927 the right text becomes a toggle. Its tag, detail or see, drives the
            // click handler set up in initData.
            if (govId.equals("6927")) {
                rightTextView.setText("切换为明细");
                rightTextView.setTag("detail");
            }
        } else if (bookType.equals("fangkefuwu")) {

            // fangkefuwu bypasses getModuleUrl. It hides the title bar and loads visitListUrl from
            // the intent directly, with the bridge registered but no cache clearing.
            titleBarLayout.setVisibility(View.GONE);
            initAgentWeb();
            agentWeb = preAgentWeb.go(visitListUrl);
            agentWeb.getJsInterfaceHolder().addJavaObject("androidBridge", new WorkPlatformJsBridge(this));
        } else if (bookType.equals("MeetingTopicReportDetail")) {
            getModuleUrl(AppPrefs.getServiceUrlAndPort() + "/Html/dist/meeting/apply.html#/DeclarationDetail?token=" + AppPrefs.getUserToken() + "&id=" + recordId + "&sn=" + System.currentTimeMillis());
        } else if (bookType.equals("partygovernment")) {
            getModuleUrl(AppPrefs.getServiceUrlAndPort() + "/Html/dzpt/index.html?token=" + AppPrefs.getUserToken() + "&govId=" + govId + "&sn=" + System.currentTimeMillis() + "&isBindDzpt=" + AppPrefs.isBindDzpt());
        } else if (bookType.equals("InformationDeliveryDetail")) {
            getModuleUrl(AppPrefs.getServiceUrlAndPort() + "/Html/dist/InformationDelivery/apply.html#/DtetailBureau?token=" + AppPrefs.getUserToken() + "&govId=" + govId + "&sn=" + System.currentTimeMillis() + "&id=" + recordId);
        } else if (bookType.startsWith("http")) {
            // A bookType that is itself a URL is loaded as given, and bookmark/apply pages hide
            // the title bar from the start.
            if (bookType.contains("bookmark/apply")) {
                titleBarLayout.setVisibility(View.GONE);
            }
            getModuleUrl(bookType);
        } else if (TextUtils.isEmpty(WorkAppManager.getInstance().getCodeMap().get(bookType)) && !bookType.equals("MeetingTopicReport")) {
            ToastUtils.showShort("请联系管理员或者升级App后重试");
            finish();
        } else if (bookType.equals("MeetingTopicReport")) {
            // Only govid 6447 fetches the MeetingTopicReport URL from the server, with app id 107.
            // Other ids build the local apply page URL.
            if ("6447".equals(govId)) {
                getModuleWebUrl(AppPrefs.getUserPhone(), "107", govId);
            } else {
                getModuleUrl(AppPrefs.getServiceUrlAndPort() + "/Html/dist/meeting/apply.html#/AddressEdit?token=" + AppPrefs.getUserToken() + "&govId=" + govId + "&sn=" + System.currentTimeMillis());
            }
        } else {
            // The app id comes from WorkAppManager's code map; the branch above has already
            // ensured it is not empty for this type.
            getModuleWebUrl(AppPrefs.getUserPhone(), WorkAppManager.getInstance().getCodeMap().get(bookType), govId);
        }
    }

    public void initData(Bundle savedInstanceState) {
        // Clears AgentWeb's disk cache before any page of this screen is loaded.
        AgentWebConfig.clearDiskCache(this);
        titleBar = findViewById(R.id.titleBar);
        leftTextView = findViewById(R.id.ivLeft);
        titleTextView = findViewById(R.id.tvTitle);
        rightTextView = findViewById(R.id.tvRight);
        rightImageView = findViewById(R.id.ivRight);
        titleBarLayout = findViewById(R.id.rlTitleBar);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.public_color_theme_primary));
        // Must run before any page loads, because shouldOverrideUrlLoading iterates over
        // fileTypes.
        initFileTypes();
        // The left button steps back inside the page when it has history, and otherwise leaves the
        // activity.
        leftTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agentWeb != null && agentWeb.back()){
                    return;
                }
                onBackPressed();
            }
        });
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rightTextView.setTextColor(ContextCompat.getColor(this, R.color.public_color_F55122));
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag flips between detail and see. From detail it loads Index.html and offers
                // 切换为看板. From see it loads echrt.html and offers 切换为明细. With no tag, as for any
                // govid other than 6927, the click does nothing.
                String tag = (String) v.getTag();
                if (!TextUtils.isEmpty(tag) && tag.equals("detail")) {
                    rightTextView.setTag("see");
                    rightTextView.setText("切换为看板");
                    if (preAgentWeb != null) {
                        preAgentWeb.go(AppPrefs.getServiceUrlAndPort() + "/Html/OAStatistics/Index.html?mobile=" + AppPrefs.getUserPhone() + "&token=" + AppPrefs.getUserToken() + "&sn=" + System.currentTimeMillis());
                    }

                } else if (!TextUtils.isEmpty(tag) && tag.equals("see")) {
                    rightTextView.setTag("detail");
                    rightTextView.setText("切换为明细");
                    if (preAgentWeb != null) {
                        preAgentWeb.go(AppPrefs.getServiceUrlAndPort() + "/Html/OAStatistics/echrt.html?mobile=" + AppPrefs.getUserPhone() + "&token=" + AppPrefs.getUserToken() + "&sn=" + System.currentTimeMillis());
                    }

                }

            }
        });
        webParent = findViewById(R.id.web_parent);
        Intent intent = getIntent();
        Uri data = getIntent().getData();
        Timber.tag("ArmsHttpLog").d("------------------------------------------");
        if (intent != null) {
            // Extras are read first, and the deep-link query below may then override bookType and
            // recordId.
            govId = getIntent().getStringExtra("govid");
            bookType = getIntent().getStringExtra("selectBookType");
            recordId = getIntent().getStringExtra("id");
        }
        if (data != null) {
            String url = data.toString();
            String type = data.getQueryParameter("type");
            String areaKey = data.getQueryParameter("areaKey");
            String bookTypeTemp = data.getQueryParameter("url");

            // The cached records are read as string maps keyed by AreaKey, Protocol and Host,
            // through an unchecked cast.
            List<Map<String, String>> cities = (List) ZwtUtils.getCachedRecords();

            // 按 areaKey 切换接口域名
            for (Map<String, String> city : cities) {
                String AreaKey = city.get("AreaKey");
                if (!TextUtils.isEmpty(AreaKey) && AreaKey.equals(areaKey)) {
                    String Protocol = city.get("Protocol");
                    String Host = city.get("Host");
                    String protocolHost = Protocol + "://" + Host;
                    AppPrefs.setServiceUrlAndPort(protocolHost);
                    RetrofitUrlManager.getInstance().setGlobalDomain(protocolHost);
                    // Stops at the first city whose AreaKey matches. With no match the base domain
                    // is left unchanged.
                    break;
                }
            }
            Timber.tag("ArmsHttpLog").d("UTI:url:" + url);
            // A url parameter wins when it is a plain type name, or an http URL on a known host.
            // Otherwise type selects a fixed module: type=12&id=7 gives MeetingTopicReportDetail
            // with recordId 7. Other type values, or no type at all, leave bookType as read from
            // the extras.
            if (!TextUtils.isEmpty(type)) {
                if (!TextUtils.isEmpty(bookTypeTemp)
                        && (!bookTypeTemp.startsWith("http") || isKnownHost(bookTypeTemp, cities))) {
                    bookType = bookTypeTemp;
                } else {
                    if ("6".equals(type)) {
                        bookType = "SummaryCompilation";
                    } else if ("5".equals(type)) {
                        bookType = "userseal";
                    } else if ("12".equals(type)) {
                        bookType = "MeetingTopicReportDetail";
                        recordId = data.getQueryParameter("id");
                    } else if ("13".equals(type)) {
                        bookType = "InformationDeliveryDetail";
                        recordId = data.getQueryParameter("id");
                    }
                }

            }
        }
        // Nothing loads when no bookType was found in the extras or the deep link.
        if (!TextUtils.isEmpty(bookType)) {
            getUrlByType(bookType);
        }
        Timber.tag("ArmsHttpLog").d("initData");
    }

    private boolean isKnownHost(String url, List<Map<String, String>> cities) {
        // Accepts only http or https URLs that have a host. That host must match, ignoring case,
        // the host of the current service base URL or the host of a cached city record. Ports and
        // paths are not compared.
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(host) || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        String baseUrl = AppPrefs.getServiceUrlAndPort();
        // Runs after the areaKey switch in initData, so the base URL here may already belong to
        // the deep link's city.
        if (!TextUtils.isEmpty(baseUrl) && host.equalsIgnoreCase(Uri.parse(baseUrl).getHost())) {
            return true;
        }
        for (Map<String, String> city : cities) {
            String cityHost = city.get("Host");
            if (!TextUtils.isEmpty(cityHost)
                    && host.equalsIgnoreCase(Uri.parse(city.get("Protocol") + "://" + cityHost).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * An http urlJump is loaded in this web view and takes priority over type. Otherwise type
     * selects a route. Types 1 to 3 open SWGLDetailNewActivity with pageType set to the type, and
     * 4 opens the GWDB detail. 5 opens QingjiaDetailActivity, 8 NoticeDetailActivity, 9
     * FilecirculDetailActivity with cycleUserId as sendMobile, and 10 SmsInternetDetailActivity.
     * 7, 12 and 13 reopen this activity, and any other type does nothing.
     */
    public void jumpPageByTypeAndId(int type, int id, String cycleUserId, boolean fromBackground, String urlJump) {
        //有url跳转优先
        if (!TextUtils.isEmpty(urlJump) && urlJump.startsWith("http")) { 
            Timber.tag("ArmsHttpLog").d("jumpPageByTypeAndId-url:" + urlJump);
            initAgentWeb();
            agentWeb = preAgentWeb.go(urlJump);

            return;
        }

        if (type == 1 || type == 2 || type == 3) {
            ARouter.getInstance().build("/notice/SWGLDetailNewActivity").withInt("pageType", type).withString("noticId", "" + id).withString("type", "1").navigation(this, new NavigationCallback() {

                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    // Runs only on arrival; if the route is lost or interrupted, the activity
                    // stays open.
                    if (fromBackground) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        } else if (type == 4) {
            ARouter.getInstance().build("/notice/NOTICE_ACTIVITY_GWDB_DETAIL_NEW").withString("noticId", id + "").withString("type", "1").navigation(this, new NavigationCallback() {

                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (fromBackground) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        } else if (type == 5) {
            // Here id is passed as a long leaveId, while the other routes pass it as a string.
            ARouter.getInstance().build("/attendance/QingjiaDetailActivity").withInt("dataType", 0).withBoolean("isRead", false).withLong("leaveId", id).navigation(this, new NavigationCallback() {

                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (fromBackground) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        } else if (type == 8) {
            ARouter.getInstance().build("/notice/NoticeDetailActivity").withString("noticId", String.valueOf(id)).navigation(this, new NavigationCallback() {

                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (fromBackground) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        } else if (type == 9) {
            ARouter.getInstance().build("/notice/FilecirculDetailActivity").withString("noticId", String.valueOf(id)).withString("sendMobile", cycleUserId).withBoolean("isReaded", false).navigation(this, new NavigationCallback() {

                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (fromBackground) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        } else if (type == 10) {
            ARouter.getInstance().build("/notice/SmsInternetDetailActivity").withString("recordId", String.valueOf(id)).navigation(this, new NavigationCallback() {

                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (fromBackground) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        } else if (type == 7) {
            // Opens a new instance of this activity with a fixed selectBookType, so its own
            // initData builds the URL.
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType","voteManager").navigation(this, new NavigationCallback() {

                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (fromBackground) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        } else if (type== 12){
            // id becomes the id extra, which initData of the new instance reads into recordId.
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "MeetingTopicReportDetail").withString("id",id+"").navigation(this, new NavigationCallback() {

                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (fromBackground) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        } else if (type == 13) {
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "InformationDeliveryDetail").withString("id",id+"").navigation(this, new NavigationCallback() {

                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (fromBackground) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Four results are handled: the file chooser, a signature image path (101), return from
        // location settings (105), and a contact selection.
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null)
                return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // parseResult gives null on cancel. Passing that on still answers the page's
                // request, so a later chooser can open.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            }
            // Cleared so the next onShowFileChooser starts with a new callback.
            uploadMessage = null;
        } else if (requestCode == 101) {
            if (data != null) {
                String path = data.getStringExtra("path");
                // The image at the returned path is uploaded, and the server's result is later
                // pushed to the page.
                uploadSignImage(path);
            }
        } else if (requestCode == 105) {
            // 从定位设置页返回
            if (isGpsEnabled()) {
                // GPS is checked again on return, since the user may have left it off.
                startLocationNew();
            } else {
                ToastUtils.showShort("请打开GPS后重试");
            }
        } else if (requestCode == WEB_SELECT_USER_BY_ANDROID) {
            if (data != null) {
                data.getBooleanExtra("isSelectDefault", false);
                List<String> selectUserUniqueIdList = data.getStringArrayListExtra("selectUserUniqueIdList");
                String deptIdS = data.getStringExtra("selectDeptIds");
                List<String> uamesList = data.getStringArrayListExtra("selectUserNameList");
                String userNameS = data.getStringExtra("selectUserPhones");

                String selectDeptNames = data.getStringExtra("selectDeptNames");
                String selectUserIds = data.getStringExtra("selectUserIds");
                String position = data.getStringExtra("position");
                // The delimited extras are split and indexed in step with selectUserNameList.
                // Phones are separated by ';' and the others by ','. Each extra must be present
                // and hold at least as many entries as there are names: two names need two phones,
                // such as a;b.
                String[] deptIds = deptIdS.split(",");
                String[] userNames = userNameS.split(";");
                String[] deptNames = selectDeptNames.split(",");
                String[] userIds = selectUserIds.split(",");
                String[] postions = position.split(",");
                List<Map<String, String>> selectUsers = new ArrayList<>();
                for (int i = 0; i < uamesList.size(); i++) {
                    Map<String, String> user = new HashMap<>();
                    user.put("deptId", deptIds[i]);
                    user.put("name", uamesList.get(i));
                    user.put("mobile", userNames[i]);
                    user.put("deptName", deptNames[i]);
                    user.put("position", postions[i]);
                    user.put("id", userIds[i]);
                    user.put("userId", selectUserUniqueIdList.get(i));
                    selectUsers.add(user);
                }
                // Sent to pushCallNativeContacts as a JSON array of objects with deptId, name,
                // mobile, deptName, position, id and userId.
                String result = new Gson().toJson(selectUsers);
                Timber.tag("WebTrace").d(result);
                if (agentWeb != null) {
                    agentWeb.getJsAccessEntrace().quickCallJs("pushCallNativeContacts", result);
                }
            }


        }


    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, and only keys it does not handle reach the default
        // handling.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    public void openFileByPath(String url, String localFilePath) {
        // Reached from FileSaveSubscriber and FileSaveCallback once the file is on disk. jpeg, jpg
        // and png files, judged by extension ignoring case, open in a non-checkable Album gallery
        // titled 附件查看. Other files go to appInfoService's openFileByX5, which is skipped when the
        // service is null.
        String ext = FileUtils.getFileExtension(localFilePath);
        final ArrayList<String> files = new ArrayList<>();
        files.add(localFilePath);
        if ("jpeg".equalsIgnoreCase(ext) || "jpg".equalsIgnoreCase(ext) || "png".equalsIgnoreCase(ext)) {
            BasicGalleryWrapper<GalleryWrapper, String, String, String> album = Album.gallery(this);
            album.checkable(false);
            ((GalleryWrapper) album).checkedList(files);
            ((GalleryWrapper) album).widget(Widget.newDarkBuilder(this).title("附件查看").build());
            ((GalleryWrapper) album).start();
        } else {

            if(appInfoService != null){
                appInfoService.openFileByX5(this, localFilePath);
            }
        }
    }

    public void startLocationNew() {
        // Asks for fine location permission. On grant it checks GPS and starts locating, and on
        // denial it shows a snackbar. On a permanent denial it shows a non-cancelable dialog that
        // offers the app's settings page.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                checkGpsAndLocate();

            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissionList) {
                ArmsUtils.snackbarText("位置手机权限被拒绝，请开启权限后重试");

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissionList) {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(WorkPlatformWebActivityActivity.this);
                builder.content("该功能需要手机位置权限，请开启后重试！");
                builder.positiveText("去设置");
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        AppUtils.launchAppDetailsSettings();
                    }
                });
                builder.negativeText("取消");
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
                builder.cancelable(false);
                builder.show();
            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(WorkPlatformWebActivityActivity.this).rxErrorHandler(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void downloadFile(String url) {
        // #url_ignore is appended only to the request URL. FileSaveSubscriber gets the bare URL,
        // and it strips the same marker from any name it builds.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(WorkPlatformApi.class).downloadFile(url + "#url_ignore")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileSaveSubscriber(this, ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler(), url));
    }

    private void openUrlInBrowser(String url) {

        // Hands the URL to an app that handles browsable VIEW intents.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    private void downloadFileWithPermission(final String url) {

        // The download starts only once storage permission is granted. A denial, whether temporary
        // or permanent, ends the request without any message.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                WorkPlatformWebActivityActivity.this.downloadFile(url);
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissionList) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissionList) {

            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());

    }

    private void uploadSignImage(String path) {

        // Uploads the file at path as multipart field file under its own name. On success the
        // server result goes to the page's pushSignImagePath function, and a failed reply shows
        // the server message.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("Auto"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(WorkPlatformApi.class)
                .uploadFile(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            if (agentWeb != null) {
                                agentWeb.getJsAccessEntrace().quickCallJs("pushSignImagePath", listBaseResponse.getResult());
                            }
                        } else {
                            ToastUtils.showShort(listBaseResponse.getMsg());
                        }
                    }
                });
    }

    private void checkGpsAndLocate() {
        // With GPS off, a reusable dialog offers the location settings screen, opened with request
        // code 105 so that onActivityResult can try again. With GPS on, locating starts at once.
        if (!isGpsEnabled()) {
            if (gpsDialog == null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(WorkPlatformWebActivityActivity.this);
                builder.content("该功能需要打开GPS，请开启后重试！");
                builder.positiveText("去设置");
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 105);
                    }
                });
                builder.negativeText("取消");
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
                builder.cancelable(false);
                gpsDialog = builder.build();
            }
            gpsDialog.show();
        } else {
            showLocatingAndLocate();
        }
    }

    private boolean isGpsEnabled() {
        LocationManager locationManager
                = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network-based location alone does not count as
        // enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void showLocatingAndLocate() {
        // The dialog is created once and labelled 定位中. Each call shows it again and starts a new
        // location helper, whose callback dismisses it.
        if (locatingDialog == null) {
            locatingDialog = new LoadingDialog(this);
            locatingDialog.setCancelable(false);
            Window window = locatingDialog.getWindow();
            window.setDimAmount(0.1f);
            TextView txt_load = locatingDialog.findViewById(R.id.txt_load);
            txt_load.setText("定位中");
        }
        locatingDialog.show();
        startLocationTracking();
    }

}
