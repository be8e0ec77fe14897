/*
 * Builds the list of function-menu entries from an address book's authorization states and routes
 * taps on those entries to their screens. buildFuncModules refills a caller-owned list in place
 * and records in hasBook whether a book was present. onItemClick later reads hasBook, through
 * showNoPermissionDialog, to pick its message. The list's first entry also holds the unread
 * counts: each rebuild reads them back before clearing the list and reattaches them afterwards.
 * Clicks are dropped while busy is set, and skipFilter decides whether the user's saved module
 * selection trims and reorders the list.
 */
package com.talrivex.modulemine.mvp.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.mvp.ui.activity.ModuleIntroActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.mine.bean.BookAuthInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.UnReadCountInfo;

import com.jess.arms.utils.ArmsUtils;

//功能菜单
public class ModuleMenu implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Set by each buildFuncModules call to whether a non-null book was passed; before the first
     * call it is false, so the dialog shows the no-authorization text.
     */
    boolean hasBook = false;
    /**
     * While true, onItemClick returns before reading the item or checking login; changed through
     * setBusy.
     */
    boolean busy;
    /**
     * When true, buildFuncModules keeps all entries in their built order instead of applying the
     * user's saved selection.
     */
    boolean skipFilter;//跳过过滤
    /**
     * Shown when a tapped entry's canUseModule is false. The text depends on hasBook from the
     * latest buildFuncModules call: without a book the user is told to open address-book
     * authorization, and with one that the unit has not enabled the function.
     */
    private void showNoPermissionDialog(Context context) {
        String permissionString = "无通讯录授权，请先开通通讯录。如需帮助请拨打技术支持电话！";
        if (hasBook) {
            permissionString = "您所在单位未开通此功能，请联系单位管理员开通此功能！";
        }
        MaterialDialog noPermissionDialog = new MaterialDialog.Builder(context)
                .content(permissionString)
                .positiveText("确定")
                .build();
        noPermissionDialog.show();
    }

    /**
     * Takes effect on the next buildFuncModules call; a list already built is not refiltered.
     */
    public void setSkipFilter(boolean skipFilter) {
        this.skipFilter = skipFilter;
    }

    /**
     * Dispatches a tap by the entry's title: each known title either navigates through ARouter,
     * sometimes to the same route with different extras, or shows the no-permission dialog when
     * the entry is not usable.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeated taps caught by ClickFilter, and taps while busy, end here before any item is
        // read or any login check is made.
        if (ClickFilter.isDoubleClick()) {
            return;
        }
        if(busy){
            return;
        }
        // The clicked view's context serves both for navigation and for building the dialog.
        Context context = view.getContext();
        Intent intent = null;
        // The adapter's data must be FuncModuleInfo objects, as built by buildFuncModules, or this
        // cast fails.
        FuncModuleInfo info = (FuncModuleInfo) adapter.getItem(position);
        // A missing login token overrides every entry: the user is sent to the login route and no
        // title or permission check happens, even for disabled entries.
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            RouterUtils.navigate(context, "/login/HomeActivity");
            return;
        }
        // Titles are compared by exact string equality, so they must match the strings set in
        // buildFuncModules character for character.
        if (info.getTitle().equals("短信列表")) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/notice/ReceiveSmsNetActivity").navigation(context);
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("平台短信")) {
            if (info.isCanUseModule()) {
                // The selectBookType extra repeats the entry's title for the target screen.
                ARouter.getInstance().build("/notice/SmsNetRecordActivity")
                        .withString("selectBookType", "平台短信").navigation(context);
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("群发短信")) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/notice/SendSmsPhoneActivity")
                        .withString("selectBookType", "群发短信").navigation(context);
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("通知消息")) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/notice/NoticeListActivity").navigation(context);
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("文件传阅")) {
            if (info.isCanUseModule()) {
                // Shares the NoticeListActivity route with 通知消息; the isSendFile flag is what
                // distinguishes the two.
                ARouter.getInstance().build("/notice/NoticeListActivity").withBoolean("isSendFile", true)
                        .navigation(context);
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("会议管理")) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/meeting/MeetingManageActivity")
                        .withString("selectBookType", "会议管理").navigation(context);
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("工作报告")) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/workdynamic/WorkdynamicActivity")
                        .withString("selectBookType", "工作报告").navigation(context);
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("工作状态")) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/attendance/AttendanceActivity").navigation(context);
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("公文流转")) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/notice/GwdbListActivity").navigation(context);
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("收文管理")) {
            if (info.isCanUseModule()) {
                // 收文管理, 发文管理 and 呈文管理 open the same list as 公文流转 with pageType 1, 2 and 3
                // respectively, while 公文流转 passes no pageType.
                ARouter.getInstance().build("/notice/GwdbListActivity").withInt("pageType", 1)
                        .navigation(context);
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("发文管理")) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/notice/GwdbListActivity").withInt("pageType", 2)
                        .navigation(context);
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("呈文管理")) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/notice/GwdbListActivity").withInt("pageType", 3)
                        .navigation(context);
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("督导督办")) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/notice/DudaoDubanActivity").navigation(context);
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("值班排班")) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/attendance/ZhiBanBiaoActivity")
                        .withString("selectBookType", "值班排班").navigation(context);
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("资产管理")) {
            if (info.isCanUseModule()) {
                // These two titles build an Intent for ModuleIntroActivity carrying the title
                // instead of navigating; it is started after the whole chain.
                intent = new Intent(context, ModuleIntroActivity.class);
                intent.putExtra("title", "资产管理");
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("党建系统")) {
            if (info.isCanUseModule()) {
                intent = new Intent(context, ModuleIntroActivity.class);
                intent.putExtra("title", "党建系统");
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("用车管理")) {
            if (info.isCanUseModule()) {
                // Shares the QingJiaListActivity route with 请假管理; a different selectBookType plus
                // isCarManage true tell them apart.
                ARouter.getInstance().build("/attendance/QingJiaListActivity")
                        .withString("selectBookType", "用车管理").withBoolean("isCarManage", true)
                        .navigation(context);
            } else {
                showNoPermissionDialog(context);
            }
        } else if (info.getTitle().equals("请假管理")) {
            if (info.isCanUseModule()) {
                ARouter.getInstance().build("/attendance/QingJiaListActivity")
                        .withString("selectBookType", "请假管理").navigation(context);
            } else {
                showNoPermissionDialog(context);
            }
        }

        // intent stays null for every routed or denied branch and for a title no branch matches,
        // so just the two intro entries reach this start.
        if (intent != null) {
            ArmsUtils.startActivity(intent);
        }
    }

    //构建功能菜单功能数据
    public void buildFuncModules(Book book, List<FuncModuleInfo> funcModuleInfoList) {
        // Rebuilds funcModuleInfoList in place. The unread counters kept on the old first entry
        // are read back here before clear() discards them, so the rebuild carries the previous
        // counts forward instead of resetting them.
        UnReadCountInfo unReadCountInfo = new UnReadCountInfo();
        int count = 0;
        // With an empty list, the fresh UnReadCountInfo and a zero IM count are used. A null info
        // on a non-empty list is also replaced by a fresh one, so the getters below can be called
        // on it.
        if(funcModuleInfoList.size()>0){
                    unReadCountInfo = funcModuleInfoList.get(0).getUnReadCountInfo();
                    if (unReadCountInfo == null) {
                        unReadCountInfo = new UnReadCountInfo();
                    }
                    // The old first entry's IM unread count was stored there at the end of the
                    // previous call.
                    count = funcModuleInfoList.get(0).getUnReadCountIM();
        }
        // Clearing mutates the caller's list, so whoever holds a reference to it sees the new
        // entries without a new list being handed over.
        funcModuleInfoList.clear();
        // Fresh auth states are kept when the book or its states are null, so the per-entry checks
        // below never call methods on null; with a null book they are not consulted at all.
        BookAuthInfo.BookAuthState bookAuth = new BookAuthInfo.BookAuthState();
        BookAuthInfo.BookAuthState keziBookAuth = new BookAuthInfo.BookAuthState();

        // hasBook is recorded here for showNoPermissionDialog to read on later clicks.
        if (book != null) {
            hasBook = true;
            if (book.getBookAuthState() != null) {
                bookAuth = book.getBookAuthState();
            }

            if (book.getBookAuthStateSomeOne() != null) {
                keziBookAuth = book.getBookAuthStateSomeOne();
            }
        }else {
            hasBook = false;
        }

        // Each entry starts with a gray icon and canUseModule false, then is upgraded only when a
        // book exists. The twenty-one entries below, in this order, form the menu order unless the
        // saved selection reorders it.
        FuncModuleInfo FuncModuleInfo = new FuncModuleInfo();
        // Unread counts come from the UnReadCountInfo recovered above, not from the book.
        FuncModuleInfo.setUnReadNoticeCount(unReadCountInfo.getMessageCount());
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_msg_list_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            // 短信列表 needs only a non-null book, with no auth flag checked; 通知消息 and 工作报告 follow the
            // same rule.
            FuncModuleInfo.setImageResId(R.drawable.mine_img_module_msg_list);
            FuncModuleInfo.setCanUseModule(true);
        }
        FuncModuleInfo.setTitle("短信列表");
        funcModuleInfoList.add(FuncModuleInfo);

        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_enterprise_sms_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isPlatformsms()) {
                FuncModuleInfo.setImageResId(R.drawable.mine_img_module_enterprise_sms);
                FuncModuleInfo.setCanUseModule(true);
                FuncModuleInfo.setCanOperate(bookAuth.isPlatformsmsOperate());
            } else if (keziBookAuth.isPlatformsms()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("平台短信");
        funcModuleInfoList.add(FuncModuleInfo);

        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_mass_sms_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isBatchsms()) {
                FuncModuleInfo.setImageResId(R.drawable.mine_img_module_mass_sms);
                FuncModuleInfo.setCanUseModule(true);
            } else if (keziBookAuth.isBatchsms()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("群发短信");
        funcModuleInfoList.add(FuncModuleInfo);

        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setUnReadNoticeCount(unReadCountInfo.getNoticeNum());
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_send_message_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            FuncModuleInfo.setImageResId(R.drawable.mine_img_module_send_message);
            FuncModuleInfo.setCanUseModule(true);
            // 通知消息 takes canOperate from the platform-SMS operate flag rather than a flag of its
            // own.
            FuncModuleInfo.setCanOperate(bookAuth.isPlatformsmsOperate());
        }
        FuncModuleInfo.setTitle("通知消息");
        funcModuleInfoList.add(FuncModuleInfo);

        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setUnReadNoticeCount(unReadCountInfo.getFileCirculationCount());
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_send_file_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isDocumentCirculation()) {
                FuncModuleInfo.setImageResId(R.drawable.mine_img_module_send_file);
                FuncModuleInfo.setCanUseModule(true);
                FuncModuleInfo.setCanOperate(bookAuth.isDocumentCirculationOperate());
            } else if (keziBookAuth.isDocumentCirculation()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("文件传阅");
        funcModuleInfoList.add(FuncModuleInfo);

        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setUnReadNoticeCount(unReadCountInfo.getPaperCirculationCoune());
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_file_agent_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isPapercirculation()) {
                FuncModuleInfo.setImageResId(R.drawable.mine_img_module_file_agent);
                FuncModuleInfo.setCanUseModule(true);
                FuncModuleInfo.setCanOperate(bookAuth.isPapercirculationOperate());
            } else if (keziBookAuth.isPapercirculation()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("公文流转");
        funcModuleInfoList.add(FuncModuleInfo);


        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setUnReadNoticeCount(unReadCountInfo.getReceiveOfficialDocumentsCount());
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_check_and_notice_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isReceiveOfficial()) {
                FuncModuleInfo.setImageResId(R.drawable.mine_img_module_check_and_notice);
                FuncModuleInfo.setCanUseModule(true);
                FuncModuleInfo.setCanOperate(bookAuth.isReceiveOfficialOperate());
            } else if (keziBookAuth.isReceiveOfficial()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("收文管理");
        funcModuleInfoList.add(FuncModuleInfo);


        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setUnReadNoticeCount(unReadCountInfo.getSendOfficialDocumentsCount());
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_fwgl_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isSendOfficial()) {
                FuncModuleInfo.setImageResId(R.drawable.mine_img_module_fwgl);
                FuncModuleInfo.setCanUseModule(true);
                FuncModuleInfo.setCanOperate(bookAuth.isSendOfficialOperate());
            } else if (keziBookAuth.isSendOfficial()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("发文管理");
        funcModuleInfoList.add(FuncModuleInfo);

        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setUnReadNoticeCount(unReadCountInfo.getPetitionOfficialDocumentsCount());
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_cwgl_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isPetitionOfficial()) {
                FuncModuleInfo.setImageResId(R.drawable.mine_img_module_cwgl);
                FuncModuleInfo.setCanUseModule(true);
                FuncModuleInfo.setCanOperate(bookAuth.isPetitionOfficialOperate());
            } else if (keziBookAuth.isPetitionOfficial()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("呈文管理");
        funcModuleInfoList.add(FuncModuleInfo);


        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setUnReadNoticeCount(unReadCountInfo.getWorkReport());
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_work_report_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            FuncModuleInfo.setImageResId(R.drawable.mine_img_module_work_report);
            FuncModuleInfo.setCanUseModule(true);
        }
        FuncModuleInfo.setTitle("工作报告");
        funcModuleInfoList.add(FuncModuleInfo);


        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_meeting_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isMeeting()) {
                FuncModuleInfo.setImageResId(R.drawable.mine_img_module_meeting);
                FuncModuleInfo.setCanUseModule(true);
            } else if (keziBookAuth.isMeeting()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("会议管理");
        funcModuleInfoList.add(FuncModuleInfo);

        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_workattend_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isAttendance()) {
                FuncModuleInfo.setImageResId(R.drawable.mine_img_module_workattend);
                FuncModuleInfo.setCanUseModule(true);
            } else if (keziBookAuth.isAttendance()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("工作状态");
        funcModuleInfoList.add(FuncModuleInfo);

        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_manage_work_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isSupervision()) {
                FuncModuleInfo.setImageResId(R.drawable.mine_img_module_manage_work);
                FuncModuleInfo.setCanUseModule(true);
                FuncModuleInfo.setCanOperate(bookAuth.isSupervisionOperate());
            } else if (keziBookAuth.isSupervision()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("督导督办");
        funcModuleInfoList.add(FuncModuleInfo);

        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setUnReadNoticeCount(unReadCountInfo.getVehiceCount());
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_polling_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isVehice()) {
                FuncModuleInfo.setImageResId(R.drawable.mine_img_module_polling);
                FuncModuleInfo.setCanUseModule(true);
                FuncModuleInfo.setCanOperate(bookAuth.isVehiceOperate());
            } else if (keziBookAuth.isVehice()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("用车管理");
        funcModuleInfoList.add(FuncModuleInfo);

        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_zhi_ban_biao_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isWorkscheduling()) {
                FuncModuleInfo.setImageResId(R.drawable.mine_img_module_zhi_ban_biao);
                FuncModuleInfo.setCanUseModule(true);
            } else if (keziBookAuth.isWorkscheduling()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("值班排班");
        funcModuleInfoList.add(FuncModuleInfo);

        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_zichan_guanli_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isAssetmanagerment()) {
                FuncModuleInfo.setImageResId(R.drawable.mine_img_module_zichan_guanli);
                FuncModuleInfo.setCanUseModule(true);
            } else if (keziBookAuth.isAssetmanagerment()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("资产管理");
        funcModuleInfoList.add(FuncModuleInfo);

        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_jiceng_dangjian_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isBasiclevelbuilding()) {
                FuncModuleInfo.setImageResId(R.drawable.mine_img_module_jiceng_dangjian);
                FuncModuleInfo.setCanUseModule(true);
            } else if (keziBookAuth.isBasiclevelbuilding()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("党建系统");
        funcModuleInfoList.add(FuncModuleInfo);

        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setUnReadNoticeCount(unReadCountInfo.getLeaveCount());
        FuncModuleInfo.setImageResId(R.drawable.mine_img_module_qingjia_gray);
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isLeave()) {
                FuncModuleInfo.setImageResId(R.drawable.mine_img_module_qingjia);
                FuncModuleInfo.setCanUseModule(true);
            } else if (keziBookAuth.isLeave()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("请假管理");
        funcModuleInfoList.add(FuncModuleInfo);

        // The last three entries set no image resource and no unread count; only canUseModule and
        // the title are filled.
        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isYcManage()) {
                FuncModuleInfo.setCanUseModule(true);
            } else if (keziBookAuth.isYcManage()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("用餐服务");
        funcModuleInfoList.add(FuncModuleInfo);

        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isFkManage()) {
                FuncModuleInfo.setCanUseModule(true);
            } else if (keziBookAuth.isFkManage()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("访客服务");
        funcModuleInfoList.add(FuncModuleInfo);

        FuncModuleInfo = new FuncModuleInfo();
        FuncModuleInfo.setCanUseModule(false);
        if (book != null) {
            if (bookAuth.isTxManage()) {
                FuncModuleInfo.setCanUseModule(true);
            } else if (keziBookAuth.isTxManage()) {
                FuncModuleInfo.setCanUseModule(true);
            }
        }
        FuncModuleInfo.setTitle("通行服务");
        funcModuleInfoList.add(FuncModuleInfo);

        // With skipFilter set, every entry is kept in the built order.
        if(!skipFilter) {
            //只保留用户选中的功能，按保存的顺序排列
            if (AppPrefs.isEditMyModule()) {
                // Each saved title picks the first entry with that exact title, in saved order;
                // unknown titles are skipped and a repeated title adds the same entry object
                // again. Example: saved "会议管理,短信列表,未知" leaves [会议管理, 短信列表].
                List<FuncModuleInfo> selectedFuncs = new ArrayList<>();
                String selectedFuncNames = AppPrefs.getMyModuleList();
                // If editing is on but the saved string is empty, selectedFuncs stays empty and
                // the menu ends up with no entries.
                if (!TextUtils.isEmpty(selectedFuncNames)) {
                    // Split on bare commas with no trimming, so a name saved as " 短信列表" with a
                    // leading space matches nothing.
                    String[] selectedTitles = selectedFuncNames.split(",");
                    for (int i = 0; i < selectedTitles.length; i++) {
                        for (int j = 0; j < funcModuleInfoList.size(); j++) {
                            if (selectedTitles[i].equals(funcModuleInfoList.get(j).getTitle())) {
                                selectedFuncs.add(funcModuleInfoList.get(j));
                                break;
                            }
                        }
                    }
                }
                // Entries outside the saved selection are removed from the caller's list, not
                // merely hidden.
                funcModuleInfoList.clear();
                funcModuleInfoList.addAll(selectedFuncs);
            }
        }

        // Reattach the recovered counters to whatever entry is now first, which is where the next
        // rebuild reads them. If the list ended empty they are not stored, and the next call
        // starts from a fresh UnReadCountInfo and zero.
        if (funcModuleInfoList.size() > 0) {
            funcModuleInfoList.get(0).setUnReadCountInfo(unReadCountInfo);
            funcModuleInfoList.get(0).setUnReadCountIM(count);
        }
    }

    /**
     * Read at the start of each onItemClick, so it affects taps that arrive after it is set.
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
    }
}
