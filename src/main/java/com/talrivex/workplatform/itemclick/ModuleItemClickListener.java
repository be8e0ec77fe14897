/*
 * Routes a tap on a work-platform module tile to that module's screen. The branch is chosen by the
 * item's permissionId, or by its title for two tiles. Most branches first check isCanUseModule and
 * otherwise show a dialog whose wording depends on unitNotEnabled, which callers set through
 * setUnitNotEnabled. Most modules navigate at once through ARouter paths; two build an Intent that
 * is launched at the end of onItemClick; six ask the server through navigateByServerResult whether
 * to open a native screen or ModuleWebActivity. The context field is taken from the tapped view on
 * every click and is shared by showLoading and the network call, so onItemClick must run before
 * navigateByServerResult is used.
 */
package com.talrivex.workplatform.itemclick;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.workplatform.mvp.model.remote.api.WorkPlatformApi;
import com.talrivex.workplatform.mvp.ui.activity.WorkplatformAllActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ModuleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Context of the most recently tapped view. It is replaced on every click and read later by
     * showLoading and by the request callbacks, so it is null until the first click.
     */
    private Context context;
    /**
     * Created lazily by the first server lookup and reused for every later one, so it stays bound
     * to the context that was current when it was built.
     */
    LoadingDialog loadingDialog;
    /**
     * Picks the text in showNotEnabledDialog. True says the user's unit has not enabled the
     * function; false, the default, says address-book authorization is missing.
     */
    boolean unitNotEnabled = false;

    /**
     * Runs when the module-URL request is subscribed. It builds the dialog only once and shows it
     * only if it is not already visible, so overlapping lookups never stack two loaders.
     */
    private void showLoading() {
        if (loadingDialog == null) {//保证只有一个
            loadingDialog = new LoadingDialog(context);
            // Not cancelable, so the back key can't close it while the request is running;
            // dismissLoading closes it when the stream ends.
            loadingDialog.setCancelable(false);
            // Only a faint 10% dim behind the loader.
            loadingDialog.getWindow().setDimAmount(0.10f);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When ClickFilter reports a repeated click, the tap is dropped before the item is read.
        // This stops a fast double tap from opening a screen twice or firing two server requests.
        if (ClickFilter.isDoubleClick()) {
            return;
        }
        AppPrefs.getCurBookId();
        // The adapter data must hold FuncModuleInfo objects; position is the adapter index handed
        // in by BaseQuickAdapter.
        FuncModuleInfo info = (FuncModuleInfo) adapter.getData().get(position);
        String permissionId = info.getPermissionId();
        // Stays null unless a branch builds an explicit Intent; only then does the check at the
        // end launch anything.
        Intent intent = null;
        // Saved in the field so the loading dialog and the request callbacks use this click's
        // context.
        context = view.getContext();

        // Branches are tested top to bottom and the first match wins. A permissionId that matches
        // none of them falls through to the two title checks, and if those fail too, the tap does
        // nothing.
        if ("duanxinliebiao".equals(permissionId)) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/notice/ReceiveSmsNetActivity").navigation(context);
            } else {
                showNotEnabledDialog(context);
            }
        } else if ("platformsms".equals(permissionId)) {
            if (info.isCanUseModule()) {
                // selectBookType forwards the permissionId itself here; many later branches do the
                // same, while the web modules pass a literal key instead.
                ARouter.getInstance().build("/notice/SmsNetRecordActivity").withString("selectBookType", permissionId).navigation(context);
            } else {
                showNotEnabledDialog(context);
            }
        } else if ("batchsms".equals(permissionId)) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/notice/SendSmsPhoneActivity").withString("selectBookType", permissionId).navigation(context);
            } else {
                showNotEnabledDialog(context);
            }
        } else if ("tongzhixiaoxi".equals(permissionId)) {
            if (info.isCanUseModule()) {
                // tongzhixiaoxi, documentCirculation and gongzuoshixiang all open
                // NoticeListActivity. Only the extra differs: none here, isSendFile=true below,
                // then type "2".
                ARouter.getInstance().build("/notice/NoticeListActivity").navigation(context);
            } else {
                showNotEnabledDialog(context);
            }
        } else if ("documentCirculation".equals(permissionId)) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/notice/NoticeListActivity").withBoolean("isSendFile", true).navigation(context);
            } else {
                showNotEnabledDialog(context);
            }
        } else if ("gongzuoshixiang".equals(permissionId)) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/notice/NoticeListActivity").withString("type", "2").navigation(context);
            } else {
                showNotEnabledDialog(context);
            }
        } else if ("meeting".equals(permissionId)) {
            if (info.isCanUseModule()) {
                // Meeting and work-report modules pass the permissionId as selectBookType, like
                // the SMS modules above.
                ARouter.getInstance().build("/meeting/MeetingManageActivity").withString("selectBookType", permissionId).navigation(context);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("gongzuobaogao".equals(permissionId)) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/workdynamic/WorkdynamicActivity").withString("selectBookType", permissionId).navigation(context);
            } else {
                showNotEnabledDialog(context);
            }
        } else if ("attendance".equals(permissionId)) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/attendance/AttendanceActivity").navigation(context);
            } else {
                showNotEnabledDialog(context);
            }
        } else if ("papercirculation".equals(permissionId)) {
            if (info.isCanUseModule()) {
                // Paper circulation opens GwdbListActivity without a pageType, unlike the
                // server-routed official-document modules below, which add one.
                ARouter.getInstance().build("/notice/GwdbListActivity").withString("selectBookType", permissionId).navigation(context);
            } else {
                showNotEnabledDialog(context);
            }
        } else if ("receiveOfficial".equals(permissionId)) {
            if (info.isCanUseModule()) {
                // Sends type code "21" with the user's phone and current book id; the reply
                // decides between the native list and the web module (see navigateByServerResult).
                navigateByServerResult(AppPrefs.getUserPhone(), "21", AppPrefs.getCurBookId(), permissionId);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("sendOfficial".equals(permissionId)) {
            if (info.isCanUseModule()) {
                // Same server lookup with type code "22".
                navigateByServerResult(AppPrefs.getUserPhone(), "22", AppPrefs.getCurBookId(), permissionId);
            } else {
                showNotEnabledDialog(context);
            }
        } else if ("petitionOfficial".equals(permissionId)) {
            if (info.isCanUseModule()) {
                // Same server lookup with type code "23".
                navigateByServerResult(AppPrefs.getUserPhone(), "23", AppPrefs.getCurBookId(), permissionId);
            } else {
                showNotEnabledDialog(context);
            }
        } else if ("workscheduling".equals(permissionId)) {
            if (info.isCanUseModule()) {
                // Same server lookup with type code "8"; the native fallback adds the book
                // manager's mobile.
                navigateByServerResult(AppPrefs.getUserPhone(), "8", AppPrefs.getCurBookId(), permissionId);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("assetmanagerment".equals(permissionId)) {
            if (info.isCanUseModule()) {
                // Explicit Intent built from the class name in
                // WorkPlatformItemClickListener.MODULE_INTRO, with a title extra. It is started by
                // the check at the end of onItemClick, not here.
                intent = new Intent().setClassName(context, WorkPlatformItemClickListener.MODULE_INTRO);
                intent.putExtra("title", "资产管理");
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("DangJian".equals(permissionId)) {
            if (info.isCanUseModule()) {
                // Web modules all open ModuleWebActivity and differ only in the selectBookType key
                // they pass.
                ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "DangJian").navigation(context);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("vehice".equals(permissionId)) {
            if (info.isCanUseModule()) {
                // Vehicle management reuses the leave list screen, with isCarManage=true added to
                // the extras.
                ARouter.getInstance().build("/attendance/QingJiaListActivity").withString("selectBookType", permissionId).withBoolean("isCarManage", true).navigation(context);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("leave".equals(permissionId)) {
            if (info.isCanUseModule()) {
                // Server lookup with type code "25"; an empty result falls back to the same
                // QingJiaListActivity, without isCarManage.
                navigateByServerResult(AppPrefs.getUserPhone(), "25", AppPrefs.getCurBookId(), permissionId);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("fileManager".equals(permissionId)) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "fileManager").navigation(context);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("emaiManager".equals(permissionId)) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "emaiManager").navigation(context);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("newsManager".equals(permissionId)) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "newsManager").navigation(context);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("supervision".equals(permissionId)) {
            if (info.isCanUseModule()) {
                // Server lookup with type code "3"; an empty result falls back to
                // DudaoDubanActivity.
                navigateByServerResult(AppPrefs.getUserPhone(), "3", AppPrefs.getCurBookId(), permissionId);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("voteManager".equals(permissionId)) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "voteManager").navigation(context);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("userseal".equals(permissionId)) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "userseal").navigation(context);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("SummaryCompilation".equals(permissionId)) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "SummaryCompilation").navigation(context);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("all_data".equals(permissionId)) {

            if (info.isCanUseModule()) {
                // Launched by the final intent check, and only when the module is usable.
                intent = new Intent(context, WorkplatformAllActivity.class);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("renshirenmian".equals(permissionId)) {
            // No isCanUseModule check here. The same holds for guidang through minbingdongtai and
            // for zonghekaoping through Loan, which always navigate.
            ARouter.getInstance().build("/news/PersonnelChangesNewsActivity").navigation(context);
        } else if ("MeetingTopicReport".equals(permissionId)) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "MeetingTopicReport").navigation(context);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("partygovernment".equals(permissionId)) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "partygovernment").navigation(context);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("InformationDelivery".equals(permissionId)) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "InformationDelivery").navigation(context);
            } else {
                showNotEnabledDialog(context);
            }

        } else if ("guidang".equals(permissionId)) {
            // isAlreadyInterceptor=true is set only on some web modules: guidang, lilunxuexi
            // through minbingdongtai, xinxikuaibao, zonghekaoping and yingshanghuanjing. The rest
            // omit it.
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "guidang")
                    .withBoolean("isAlreadyInterceptor",true)
                    .navigation(context);
        } else if ("ChuChai".equals(permissionId)) {
            //出差
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "ChuChai")
                    .navigation(context);

        } else if ("RenYuanKaoHei".equals(permissionId)) {
            //人员靠黑
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "RenYuanKaoHei")
                    .navigation(context);

        } else if ("WenYinShenPi".equals(permissionId)) {
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "WenYinShenPi")
                    .navigation(context);
        } else if ("ChuRuJing".equals(permissionId)) {
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "ChuRuJing")
                    .navigation(context);
        } else if ("YunCunChu".equals(permissionId)) {
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "YunCunChu")
                    .navigation(context);
        } else if ("QiYeDuiJie".equals(permissionId)) {
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "QiYeDuiJie")
                    .navigation(context);
        } else if (info.getTitle().equals("云动洛阳")) {
            //打开下载页
            Uri uri = Uri.parse("http://203.0.113.10/apply.html#/download");
            // Matched by title rather than permissionId, and reached only when no earlier
            // permissionId branch matched. It hands the page to whatever app handles ACTION_VIEW
            // for that URI.
            Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
            // Started directly on the tapped view's context, not through the intent variable
            // checked at the end.
            context.startActivity(downloadIntent);
        } else if (info.getTitle().equals("十四届运动会")) {
            // Also matched by title. It opens the in-app browser route with a fixed title and
            // page, and turns off sharing and pull-to-refresh.
            ARouter.getInstance().build("/app/BrowserActivity")
                    .withString("newsTitle", "洛阳市第十四届运动会")
                    .withString("domainUrl", "http://203.0.113.10/apply.html#/ydhIndex")
                    .withBoolean("isShowShare", false)
                    .withBoolean("isCanPullRefresh", false)
                    .navigation(context);
        } else if ("lilunxuexi".equals(permissionId)) {
            //理论学习
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "lilunxuexi")
                    .withBoolean("isAlreadyInterceptor",true)
                    .navigation(context);
        } else if ("kaoshilianbing".equals(permissionId)) {
            //考试练兵
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "kaoshilianbing")
                    .withBoolean("isAlreadyInterceptor",true)
                    .navigation(context);
        } else if ("shujufenxi".equals(permissionId)) {
            //数据分析
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "shujufenxi")
                    .withBoolean("isAlreadyInterceptor",true)
                    .navigation(context);
        } else if ("yingzhiyinghui".equals(permissionId)) {
            //赢治英辉
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "yingzhiyinghui")
                    .withBoolean("isAlreadyInterceptor",true)
                    .navigation(context);
        } else if ("minbingdongtai".equals(permissionId)) {
            //民兵动态
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "minbingdongtai")
                    .withBoolean("isAlreadyInterceptor",true)
                    .navigation(context);
        } else if ("xinxikuaibao".equals(permissionId)) {
            //信息快报
            if (info.isCanUseModule()) {
                // Unlike the other isAlreadyInterceptor modules, this one is gated by
                // isCanUseModule.
                ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "xinxikuaibao")
                        .withBoolean("isAlreadyInterceptor",true)
                        .navigation(context);
            }else {
                showNotEnabledDialog(context);
            }

        } else if ("JingFeiYuSuan".equals(permissionId)) {
            //经费预算
            if (info.isCanUseModule()) {
                // The four finance and supplies modules from here down are gated by isCanUseModule
                // and open without isAlreadyInterceptor.
                ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "JingFeiYuSuan")
                        .navigation(context);
            }else {
                showNotEnabledDialog(context);
            }
        } else if ("FeiYongBaoXiao".equals(permissionId)) {
            //费用报销
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "FeiYongBaoXiao")
                        .navigation(context);
            }else {
                showNotEnabledDialog(context);
            }
        } else if ("ChaiLvFeiBaoXiao".equals(permissionId)) {
            //差旅费报销
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "ChaiLvFeiBaoXiao")
                        .navigation(context);
            }else {
                showNotEnabledDialog(context);
            }
        } else if ("WuPinShenLing".equals(permissionId)) {
            //物品申领
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "WuPinShenLing")
                        .navigation(context);
            }else {
                showNotEnabledDialog(context);
            }
        } else if ("zonghekaoping".equals(permissionId)) {
            //综合考评
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "zonghekaoping")
                    .withBoolean("isAlreadyInterceptor",true)
                    .navigation(context);
        } else if ("yingshanghuanjing".equals(permissionId)) {
            //营商环境
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "yingshanghuanjing")
                    .withBoolean("isAlreadyInterceptor",true)
                    .navigation(context);
        } else if ("Invoice".equals(permissionId)) {
            // Invoice, Reception and Loan open with no gate and no extra flag.
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "Invoice")
                    .navigation(context);
        } else if ("Reception".equals(permissionId)) {
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "Reception")
                    .navigation(context);
        } else if ("Loan".equals(permissionId)) {
            ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType", "Loan")
                    .navigation(context);
        }

        // Only assetmanagerment and all_data assign intent, and only when usable. Every other path
        // has already navigated, asked the server or shown a dialog by this point.
        if (intent != null) {
           ArmsUtils.startActivity(intent);
        }
    }

    /**
     * Builds a one-button MaterialDialog on the given context. The text is read from
     * unitNotEnabled when the dialog is shown, so setUnitNotEnabled must be called before the tap
     * for the matching wording.
     */
    private void showNotEnabledDialog(Context context) {
        String msg = unitNotEnabled ? "您所在单位未开通此功能，请联系单位管理员开通此功能！" : "无通讯录授权，请先开通通讯录。如需帮助请拨打技术支持电话！";
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(context);
        dialog.content(msg);
        dialog.positiveText("确定");
        dialog.build().show();
    }

    /**
     * Called from outside to switch the not-enabled wording; it takes effect the next time a
     * dialog is shown.
     */
    public void setUnitNotEnabled(boolean unitNotEnabled) {
        this.unitNotEnabled = unitNotEnabled;
    }

    /**
     * Calls WorkPlatformApi.getModuleUrl with the phone, a module type code and the book id, then
     * routes on the reply. A successful empty result opens the module's native screen; a non-empty
     * one opens ModuleWebActivity keyed by permissionId. The result text itself is not forwarded.
     * It relies on the context field set by onItemClick. For example, receiveOfficial sends "21",
     * and an empty result opens GwdbListActivity with pageType 1.
     */
    public void navigateByServerResult(String phone, String type, String bookId, String permissionId) {
        // The request runs on the io scheduler. doOnSubscribe sits below subscribeOn, so
        // showLoading runs on the calling click thread. observeOn moves onNext and doFinally to
        // the main thread, where navigation, toasts and dismissLoading touch the UI. Errors go to
        // the app's rxErrorHandler through ErrorHandleSubscriber, and doFinally closes the loader
        // on success and on error alike.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(WorkPlatformApi.class)
                .getModuleUrl(phone, type, bookId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> baseErrorResult) {
                        // Routing happens only on success. The six ids tested below are exactly
                        // those whose onItemClick branches call this method; any other id does
                        // nothing.
                        if (baseErrorResult.isSuccess()) {
                            String result = baseErrorResult.getResult();
                            if (permissionId.equals("receiveOfficial")) {//收文管理
                                if (result.isEmpty()) {
                                    // pageType picks the list variant on the same
                                    // GwdbListActivity: 1 here, 2 for sendOfficial and 3 for
                                    // petitionOfficial.
                                    ARouter.getInstance().build("/notice/GwdbListActivity").withInt("pageType", 1)
                                            .withString("selectBookType", permissionId).navigation(context);
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("selectBookType", "receiveOfficial").navigation(context);
                                }
                            } else if (permissionId.equals("sendOfficial")) {//发文管理
                                if (result.isEmpty()) {
                                    ARouter.getInstance().build("/notice/GwdbListActivity").withInt("pageType", 2)
                                            .withString("selectBookType", permissionId).navigation(context);
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("selectBookType", "sendOfficial").navigation(context);
                                }
                            } else if (permissionId.equals("petitionOfficial")) {//上访管理
                                if (result.isEmpty()) {
                                    ARouter.getInstance().build("/notice/GwdbListActivity")
                                            .withInt("pageType", 3)
                                            .withString("selectBookType", permissionId).navigation(context);
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("selectBookType", "petitionOfficial").navigation(context);
                                }
                            } else if (permissionId.equals("supervision")) {//督办督查
                                if (result.isEmpty()) {
                                    ARouter.getInstance().build("/notice/DudaoDubanActivity").navigation(context);
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("selectBookType", "supervision").navigation(context);
                                }
                            } else if (permissionId.equals("leave")) {//请假管理
                                if (result.isEmpty()) {
                                    ARouter.getInstance().build("/attendance/QingJiaListActivity")
                                            .withString("selectBookType", permissionId).navigation(context);
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("selectBookType", "leave").navigation(context);
                                }
                            }else if (permissionId.equals("workscheduling")) {//值班表
                                if (result.isEmpty()) {
                                    // Besides selectBookType, passes the current book's manager
                                    // mobile, read from AppPrefs when the reply arrives.
                                    ARouter.getInstance().build("/attendance/ZhiBanBiaoNewActivity")
                                            .withString("selectBookType", permissionId)
                                            .withString("ManagerMobile", AppPrefs.getCurBookManagerMobile())
                                            .navigation(context);
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("selectBookType", "workscheduling").navigation(context);
                                }
                            }
                        } else {
                            // A failed response shows the server's message as a short toast and
                            // navigates nowhere.
                            ToastUtils.showShort(baseErrorResult.getMsg());
                        }
                    }
                });
    }
    /**
     * Called from doFinally. The null and visibility checks make it do nothing if no lookup ever
     * created the dialog or it is already closed.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


}
