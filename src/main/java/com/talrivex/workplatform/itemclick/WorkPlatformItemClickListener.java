/*
 * Routes taps on work-platform list entries to the screen that serves each one. onItemClick takes
 * the tapped object from the adapter and hands it to dispatchItemClick, which branches on the item
 * type. App entries are matched by their code, and in two cases by display name, then opened
 * through ARouter routes or a plain Intent. Group headers either reload the host fragment or open
 * the group's full list. Most app entries require bean.isCanUseModule() and otherwise show a
 * dialog whose text depends on unitDisabled. Seven codes go through openBookByRequest, which asks
 * the server for a module URL and shows a shared loading dialog while the request runs.
 */
package com.talrivex.workplatform.itemclick;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.workplatform.menu.model.WorkAppManager;
import com.talrivex.workplatform.mvp.model.remote.api.WorkPlatformApi;
import com.talrivex.workplatform.mvp.ui.activity.WorkplatformAllActivity;
import com.talrivex.workplatform.mvp.ui.fragment.WorkPlatformNewFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppMultipleItem;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkGroup;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * One instance keeps the loading dialog, the unit flag and the host fragment, so these values
 * persist across clicks for as long as the instance is kept. The setters must be called before the
 * first click for the group-reload branch and the unit message to take effect.
 */
public class WorkPlatformItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /** The module introduction page, which the mine module holds. */
    static final String MODULE_INTRO = "com.talrivex.modulemine.mvp.ui.activity.ModuleIntroActivity";
    /**
     * Read only by showUnavailableDialog, where a true value replaces both other messages. It
     * stays false until setUnitDisabled is called.
     */
    boolean unitDisabled = false;//所在单位未开通此功能
    /**
     * Set through setFragment. dispatchItemClick reads it only for the "dangzhengbangong" group,
     * and only when it is a WorkPlatformNewFragment, so a null or different fragment makes that
     * tap do nothing.
     */
    private Fragment fragment;
    /**
     * Created lazily by showLoading on the first request and then reused, so it stays bound to the
     * Context of that first call.
     */
    LoadingDialog loadingDialog;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The Context comes from the tapped view rather than a stored field, so navigation starts
        // from the screen currently hosting the list.
        Context context = view.getContext();
        // The element is taken from the adapter's data list as a plain Object, so it can be of any
        // type. dispatchItemClick ignores anything that is not a WorkAppMultipleItem.
        Object object = adapter.getData().get(position);
        dispatchItemClick(object, context);

    }

    /**
     * Changes only the text of later unavailable dialogs, not which entries can be opened.
     */
    public void setUnitDisabled(boolean unitDisabled) {
        this.unitDisabled = unitDisabled;
    }

    /**
     * Called from doOnSubscribe in openBookByRequest. The dialog is built once with cancelling
     * disabled, so a back press cannot close it and only hideLoading dismisses it.
     */
    private void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(false);
            // Keeps the dim behind the dialog light (0.1) so the list underneath stays visible
            // while the request runs.
            loadingDialog.getWindow().setDimAmount(0.1f);
        }
        // The isShowing check keeps a second request that starts before the first ends from
        // calling show again on the same dialog.
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    /**
     * Does nothing when no request has created the dialog yet or it is already closed, so
     * doFinally can call it on every termination without extra checks.
     */
    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Picks one of three messages by overwriting them in order. The default is the
     * contact-authorization text. If WorkAppManager's power list is empty, the data-still-loading
     * text replaces it. If unitDisabled is true, the unit text replaces that. For example, with an
     * empty power list and unitDisabled true, the unit message is shown because its assignment
     * comes last.
     */
    private void showUnavailableDialog(Context context) {
        String message = "无通讯录授权，请先开通通讯录。如需帮助请拨打技术支持电话！";
        // An empty power list is the only sign checked here that permissions have not arrived yet.
        if (WorkAppManager.getInstance().getPowerList().isEmpty()) {
            message = "正在请求数据,请检查网络后刷新重试";
        }
        if (unitDisabled) {
            message = "您所在单位未开通此功能，请联系单位管理员开通此功能！";
        }
        // A plain dialog with one confirm button and no callback, so closing it just returns to
        // the list without changing any state.
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(context);
        dialog.content(message);
        dialog.positiveText("确定");
        dialog.build().show();


    }

    // 返回地址为空时打开原生页面，否则打开网页模块
    public void openBookByRequest(String phone, String pageCode, String userId, String bookType, Context context) {
        // Callers pass the current book id in the userId slot and a numeric page code paired with
        // the bookType. Only whether the returned String is empty decides the route: empty opens a
        // native page, otherwise the web module. The URL itself is not forwarded to either page.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(WorkPlatformApi.class)
                .getModuleUrl(phone, pageCode, userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(context))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        // A response whose success flag is false never navigates; its message is
                        // shown as a short toast instead.
                        if (baseResponse.isSuccess()) {
                            String url = baseResponse.getResult();
                            // bookType is compared against the seven codes dispatchItemClick sends
                            // here. Any other value matches no branch, and the successful response
                            // is dropped without opening anything.
                            if (bookType.equals("receiveOfficial")) {
                                if (url.isEmpty()) {
                                    // The three official-document types share one native list page
                                    // and are told apart by pageType. receiveOfficial sends 1,
                                    // sendOfficial sends 2 and petitionOfficial sends 3, each also
                                    // passing its bookType.
                                    ARouter.getInstance().build("/notice/GwdbListActivity")
                                            .withInt("pageType", 1)
                                            .withString("selectBookType", bookType)
                                            .navigation(context);
                                } else {
                                    // The web module gets only the book type constant, which
                                    // equals bookType in this branch. The page receives no URL
                                    // from this response.
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("selectBookType", "receiveOfficial")
                                            .navigation(context);
                                }
                            } else if (bookType.equals("sendOfficial")) {
                                if (url.isEmpty()) {
                                    ARouter.getInstance().build("/notice/GwdbListActivity")
                                            .withInt("pageType", 2)
                                            .withString("selectBookType", bookType)
                                            .navigation(context);
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("selectBookType", "sendOfficial")
                                            .navigation(context);
                                }
                            } else if (bookType.equals("petitionOfficial")) {
                                if (url.isEmpty()) {
                                    ARouter.getInstance().build("/notice/GwdbListActivity")
                                            .withInt("pageType", 3)
                                            .withString("selectBookType", bookType)
                                            .navigation(context);
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("selectBookType", "petitionOfficial")
                                            .navigation(context);
                                }
                            } else if (bookType.equals("supervision")) {//督导考评
                                if (url.isEmpty()) {
                                    ARouter.getInstance().build("/notice/DudaoDubanActivity")
                                            .navigation(context);
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("selectBookType", "supervision")
                                            .navigation(context);
                                }
                            } else if (bookType.equals("leave")) {
                                if (url.isEmpty()) {
                                    // The leave list page is also reused for vehicle management,
                                    // which dispatchItemClick opens directly with an extra flag.
                                    ARouter.getInstance().build("/attendance/QingJiaListActivity")
                                            .withString("selectBookType", bookType).navigation(context);
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("selectBookType", "leave")
                                            .navigation(context);
                                }
                            } else if (bookType.equals("workscheduling")) {
                                if (url.isEmpty()) {
                                    // The scheduling page also receives the current book manager's
                                    // mobile number, read from AppPrefs when the response arrives
                                    // rather than when the tap happened.
                                    ARouter.getInstance().build("/attendance/ZhiBanBiaoNewActivity")
                                            .withString("selectBookType", bookType)
                                            .withString("ManagerMobile", AppPrefs.getCurBookManagerMobile())
                                            .navigation(context);
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("selectBookType", "workscheduling")
                                            .navigation(context);
                                }
                            } else if (bookType.equals("gongzuobaogao")) {//工作报告
                                // For the report type, both the native and the web route pass
                                // bookType itself, which here is always "gongzuobaogao".
                                if (url.isEmpty()) {
                                    ARouter.getInstance().build("/workdynamic/WorkdynamicActivity")
                                            .withString("selectBookType", bookType)
                                            .navigation(context);
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("selectBookType", bookType)
                                            .navigation(context);
                                }
                            }

                        } else {
                            // Shown only for a delivered response marked unsuccessful. Transport
                            // failures are handled by the error handler instead.
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Must be called before a group header is tapped, or the reload branch finds no fragment and
     * does nothing.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Public, so callers can route an object without going through the adapter. Only a
     * WorkAppMultipleItem of item type 2 carrying a WorkAppItemBean, or of type 1 carrying a
     * WorkGroup, leads to any action. Other types or data classes are ignored silently.
     */
    public void dispatchItemClick(Object o, Context context) {
        if (o instanceof WorkAppMultipleItem) {
            WorkAppMultipleItem item = (WorkAppMultipleItem) o;
            if (2 == item.getItemType()) {
                Object data = item.getData();
                if (data instanceof WorkAppItemBean) {
                    WorkAppItemBean bean = (WorkAppItemBean) data;
                    // The bean code selects the branch. Comparisons put the constant first, so a
                    // null code fails every code test without throwing and ends in the final else.
                    String selectBookType = bean.getCode();
                    // Only the "assetmanagerment" and "all_data" branches assign this. Every other
                    // branch navigates by itself, and the launch after the chain runs only when an
                    // Intent was set.
                    Intent intent = null;
                    // Branch order matters. Codes are tested first, and the two display-name tests
                    // sit partway down the chain. An item is routed by name only if its code
                    // matched none of the codes tested before those two checks.
                    if ("duanxinliebiao".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance()
                                    .build("/notice/ReceiveSmsNetActivity")
                                    .navigation(context);
                        } else {
                            // Each gated branch follows this pattern: the route opens only when
                            // isCanUseModule is true, otherwise the shared dialog explains why
                            // nothing opened.
                            showUnavailableDialog(context);
                        }
                    } else if ("platformsms".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance()
                                    .build("/notice/SmsNetRecordActivity")
                                    .withString("selectBookType", selectBookType)
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("batchsms".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance()
                                    .build("/notice/SendSmsPhoneActivity")
                                    .withString("selectBookType", selectBookType).navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("tongzhixiaoxi".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance()
                                    .build("/notice/NoticeListActivity")
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("documentCirculation".equals(selectBookType)) {//文件传阅
                        // File circulation reuses the notice list page with isSendFile set, and
                        // the work-items entry below reuses it with type "2". The plain notice
                        // entry passes neither extra.
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance()
                                    .build("/notice/NoticeListActivity")
                                    .withBoolean("isSendFile", true)
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("gongzuoshixiang".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance()
                                    .build("/notice/NoticeListActivity")
                                    .withString("type", "2")
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("meeting".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance()
                                    .build("/meeting/MeetingManageActivity")
                                    .withString("selectBookType", selectBookType)
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("shiguanjuhuiyi".equals(selectBookType)) {
                        //市管局会议
                        JsonMap jsonMap = WorkAppManager.getInstance().findShiguanPower(AppPrefs.getCurBookId(), selectBookType);
                        // Opens without an isCanUseModule check. The sgjFlagCode extra is read
                        // from the power entry WorkAppManager finds for the current book id and
                        // this code.
                        ARouter.getInstance()
                                .build("/meeting/MeetingManageActivity")
                                .withString("selectBookType", selectBookType)
                                .withString("sgjFlagCode", jsonMap.getString("sgjFlagCode"))
                                .navigation(context);
                    } else if ("gongzuobaogao".equals(selectBookType)) {//工作报告
                        if (bean.isCanUseModule()) {
                            // The numeric page codes passed here and in the other
                            // openBookByRequest calls go to getModuleUrl unchanged. Each is paired
                            // with the bookType that selects the native page when the server
                            // returns an empty URL.
                            openBookByRequest(AppPrefs.getUserPhone(), "50", AppPrefs.getCurBookId(), selectBookType, context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("attendance".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance().build("/attendance/AttendanceActivity").navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("papercirculation".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            // Paper circulation opens the document list directly without pageType,
                            // unlike the three official types, which reach the same page through
                            // openBookByRequest.
                            ARouter.getInstance()
                                    .build("/notice/GwdbListActivity")
                                    .withString("selectBookType", selectBookType)
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("receiveOfficial".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            openBookByRequest(AppPrefs.getUserPhone(), "21", AppPrefs.getCurBookId(), selectBookType, context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("sendOfficial".equals(selectBookType)) {//发文申报
                        if (bean.isCanUseModule()) {
                            openBookByRequest(AppPrefs.getUserPhone(), "22", AppPrefs.getCurBookId(), selectBookType, context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("petitionOfficial".equals(selectBookType)) {//信访接待
                        if (bean.isCanUseModule()) {
                            openBookByRequest(AppPrefs.getUserPhone(), "23", AppPrefs.getCurBookId(), selectBookType, context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("workscheduling".equals(selectBookType)) {//值班表
                        if (bean.isCanUseModule()) {
                            openBookByRequest(AppPrefs.getUserPhone(), "8", AppPrefs.getCurBookId(), selectBookType, context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("assetmanagerment".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            // The target is named by a class string, so this module needs no
                            // compile-time reference to the mine module's activity. The Intent is
                            // started after the branch chain.
                            intent = new Intent().setClassName(context, MODULE_INTRO);
                            intent.putExtra("title", "资产管理");
                        } else {
                            showUnavailableDialog(context);
                        }

                    } else if ("DangJian".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                    .withString("selectBookType", selectBookType)
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }

                    } else if ("vehice".equals(selectBookType)) {//车辆管理
                        if (bean.isCanUseModule()) {
                            // Vehicle management reuses the leave list page, told apart by the
                            // isCarManage flag.
                            ARouter.getInstance().build("/attendance/QingJiaListActivity")
                                    .withString("selectBookType", selectBookType)
                                    .withBoolean("isCarManage", true)
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }

                    } else if ("leave".equals(selectBookType)) {//请假申报
                        if (bean.isCanUseModule()) {
                            openBookByRequest(AppPrefs.getUserPhone(), "25", AppPrefs.getCurBookId(), selectBookType, context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("fileManager".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                    .withString("selectBookType", "fileManager")
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }

                    } else if ("emaiManager".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                    .withString("selectBookType", "emaiManager")
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }

                    } else if ("newsManager".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                    .withString("selectBookType", "newsManager")
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }

                    } else if ("supervision".equals(selectBookType)) {//督导考评
                        if (bean.isCanUseModule()) {
                            openBookByRequest(AppPrefs.getUserPhone(), "3", AppPrefs.getCurBookId(), selectBookType, context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("voteManager".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                    .withString("selectBookType", "voteManager")
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("userseal".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance()
                                    .build("/workplatform/ModuleWebActivity")
                                    .withString("selectBookType", "userseal")
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("SummaryCompilation".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance()
                                    .build("/workplatform/ModuleWebActivity")
                                    .withString("selectBookType", "SummaryCompilation")
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("all_data".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            // Opens the full list without a group id, unlike the group-header
                            // path, which passes the id and name through actionStart.
                            intent = new Intent(context, WorkplatformAllActivity.class);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("renshirenmian".equals(selectBookType)) {
                        // This entry opens without an isCanUseModule check.
                        ARouter.getInstance().build("/news/PersonnelChangesNewsActivity").navigation(context);
                    } else if ("MeetingTopicReport".equals(selectBookType)) {//会议主题申报
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance()
                                    .build("/workplatform/ModuleWebActivity")
                                    .withString("selectBookType", "MeetingTopicReport")
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }

                    } else if ("partygovernment".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance()
                                    .build("/workplatform/ModuleWebActivity")
                                    .withString("selectBookType", "partygovernment")
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("InformationDelivery".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance()
                                    .build("/workplatform/ModuleWebActivity")
                                    .withString("selectBookType", "InformationDelivery")
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("guidang".equals(selectBookType)) {
                        // Entries that pass isAlreadyInterceptor as true skip the isCanUseModule
                        // check here, and the flag is forwarded to the web page unchanged.
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "guidang")
                                .withBoolean("isAlreadyInterceptor", true)
                                .navigation(context);
                    } else if ("ChuChai".equals(selectBookType)) {
                        // This entry and the next five open the web module with only their code,
                        // with no permission check and no interceptor flag.
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "ChuChai")
                                .navigation(context);
                    } else if ("RenYuanKaoHei".equals(selectBookType)) {
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "RenYuanKaoHei")
                                .navigation(context);
                    } else if ("WenYinShenPi".equals(selectBookType)) {
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "WenYinShenPi")
                                .navigation(context);
                    } else if ("ChuRuJing".equals(selectBookType)) {
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "ChuRuJing")
                                .navigation(context);
                    } else if ("YunCunChu".equals(selectBookType)) {
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "YunCunChu")
                                .navigation(context);
                    } else if ("QiYeDuiJie".equals(selectBookType)) {
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "QiYeDuiJie")
                                .navigation(context);
                    } else if (bean.getName().equals("云动洛阳")) {
                        Uri uri = Uri.parse("http://203.0.113.10/apply.html#/download");
                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } else if (bean.getName().equals("十四届运动会")) {
                        ARouter.getInstance()
                                .build("/app/BrowserActivity")
                                .withString("newsTitle", "洛阳市第十四届运动会")
                                .withString("domainUrl", "http://203.0.113.10/apply.html#/ydhIndex")
                                .withBoolean("isShowShare", false)
                                .withBoolean("isCanPullRefresh", false).navigation(context);
                    } else if ("lilunxuexi".equals(selectBookType)) {
                        // Same route as the final else, which would produce the same navigation
                        // for this code.
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "lilunxuexi")
                                .withBoolean("isAlreadyInterceptor", true)
                                .navigation(context);
                    } else if ("kaoshilianbing".equals(selectBookType)) {
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "kaoshilianbing")
                                .withBoolean("isAlreadyInterceptor", true)
                                .navigation(context);
                    } else if ("shujufenxi".equals(selectBookType)) {
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "shujufenxi")
                                .withBoolean("isAlreadyInterceptor", true)
                                .navigation(context);
                    } else if ("yingzhiyinghui".equals(selectBookType)) {
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "yingzhiyinghui")
                                .withBoolean("isAlreadyInterceptor", true)
                                .navigation(context);
                    } else if ("minbingdongtai".equals(selectBookType)) {
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "minbingdongtai")
                                .withBoolean("isAlreadyInterceptor", true)
                                .navigation(context);
                    } else if ("xinxikuaibao".equals(selectBookType)) {
                        // Gated like the other web entries, and without the interceptor flag that
                        // the ungated web entries above pass.
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                    .withString("selectBookType", "xinxikuaibao")
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }

                    } else if ("JingFeiYuSuan".equals(selectBookType)) {
                        // These four finance entries share one pattern: the web module is opened
                        // with their code only when isCanUseModule is true.
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance()
                                    .build("/workplatform/ModuleWebActivity")
                                    .withString("selectBookType", "JingFeiYuSuan")
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("FeiYongBaoXiao".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance()
                                    .build("/workplatform/ModuleWebActivity")
                                    .withString("selectBookType", "FeiYongBaoXiao")
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("ChaiLvFeiBaoXiao".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance()
                                    .build("/workplatform/ModuleWebActivity")
                                    .withString("selectBookType", "ChaiLvFeiBaoXiao")
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("WuPinShenLing".equals(selectBookType)) {
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance()
                                    .build("/workplatform/ModuleWebActivity")
                                    .withString("selectBookType", "WuPinShenLing")
                                    .navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("zonghekaoping".equals(selectBookType)) {
                        // Like the earlier interceptor entries, opened without a permission check.
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "zonghekaoping")
                                .withBoolean("isAlreadyInterceptor", true)
                                .navigation(context);
                    } else if ("yingshanghuanjing".equals(selectBookType)) {
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "yingshanghuanjing")
                                .withBoolean("isAlreadyInterceptor", true)
                                .navigation(context);
                    } else if ("Invoice".equals(selectBookType)) {
                        // These three entries open the web module with neither a permission check
                        // nor the interceptor flag.
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "Invoice")
                                .navigation(context);
                    } else if ("Reception".equals(selectBookType)) {
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "Reception")
                                .navigation(context);
                    } else if ("Loan".equals(selectBookType)) {
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", "Loan")
                                .navigation(context);
                    } else if ("fangkefuwu".equals(selectBookType)) {
                        // The three service entries check for a login first. An empty stored token
                        // sends the user to the login route and returns before the permission
                        // check, so no dialog appears.
                        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                            ARouter.getInstance().build("/login/HomeActivity").navigation(context);
                            return;
                        }
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance().build("/mine/VisitManagerServiceActivity").navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("yongcanfuwu".equals(selectBookType)) {
                        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                            ARouter.getInstance().build("/login/HomeActivity").navigation(context);
                            return;
                        }
                        //用餐服务
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance().build("/mine/DiningActivity").navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else if ("tongxingfuwu".equals(selectBookType)) {
                        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                            ARouter.getInstance().build("/login/HomeActivity").navigation(context);
                            return;
                        }
                        //通行服务
                        if (bean.isCanUseModule()) {
                            ARouter.getInstance().build("/mine/CurrentServiceActivity").navigation(context);
                        } else {
                            showUnavailableDialog(context);
                        }
                    } else {
                        // Any code not listed above opens the web module with its own code and
                        // isAlreadyInterceptor true, with no isCanUseModule check. A code without
                        // its own branch therefore still opens a page.
                        ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                .withString("selectBookType", selectBookType)
                                .withBoolean("isAlreadyInterceptor", true)
                                .navigation(context);
                    }
                    // Started through ArmsUtils rather than the view's Context; reached only by
                    // the two Intent-building branches, since the login returns leave the method
                    // earlier.
                    if (null != intent) ArmsUtils.startActivity(intent);
                }
            } else if (1 == item.getItemType()) {
                Object data = item.getData();
                // For group headers, the "dangzhengbangong" group never opens a page, and every
                // other group opens WorkplatformAllActivity with its id and name.
                if (data instanceof WorkGroup) {
                    WorkGroup group = (WorkGroup) data;
                    if ("dangzhengbangong".equals(group.getCode())) {
                        //党政办
                        Boolean restartPage = AppPrefs.isBindDzpt();
                        // reloadWorkApps runs only when the stored fragment is a
                        // WorkPlatformNewFragment and AppPrefs.isBindDzpt() is true; in every
                        // other case the tap has no effect. The instanceof test also rejects a
                        // null fragment.
                        if (fragment != null && fragment instanceof WorkPlatformNewFragment) {
                            WorkPlatformNewFragment partyAffairFragment = (WorkPlatformNewFragment) fragment;
                            if (restartPage) {
                                partyAffairFragment.reloadWorkApps();
                            }
                        }
                    } else {
                        // Passes the group's id and name so the full-list screen opens on that
                        // group, unlike the all_data entry, which passes neither.
                        WorkplatformAllActivity.actionStart(context, group.getApplicationGroupId(), group.getName());
                    }
                }
            }
        }
    }
}
