/*
 * Lets the user pick contacts from two tabs, an organization-structure page and a tag page, either
 * to change the people on a duty schedule entry or to hand a selection back to the caller.
 * initData reads the schedule entry, source and gov id from the intent, sets up the title bar and
 * gives both tab fragments one shared Bundle. The selection arrives through EventBus events with
 * code 50004 on the "contacts/page" tag, and each event overwrites every selection field at once.
 * Pressing the right title either sends an addContacts request to the presenter, or posts code
 * 50013 and returns the selection through returnResult.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.contract.WorkSchedulingView;
import com.talrivex.modulecontacts.di.SelectContact4Component;
import com.talrivex.modulecontacts.di.SelectContact4ComponentImpl;
import com.talrivex.modulecontacts.mvp.presenter.SelectContact4Presenter;
import com.talrivex.modulecontacts.mvp.ui.fragment.SelectContactByBookFragment;
import com.talrivex.modulecontacts.mvp.ui.fragment.SelectContactByTagFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonres.view.titlebar.OnTitleBarListener;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 选择联系人（用于工作调度的添加联系人、值班表的更换人员）
 *
 */
@Route(path = "/contacts/SelectContact4Activity")
public class SelectContact4Activity extends BaseActivity<SelectContact4Presenter> implements WorkSchedulingView {

    /**
     * View fields that SelectContact4Activity_ViewBinding fills from the layout returned by
     * initView; unbind sets them back to null.
     */
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tlTitle)
    SlidingTabLayout tlTitle;
    @BindView(R2.id.vpContent)
    ViewPager vpContent;
    @BindView(R2.id.tvDefaultUserName)
    TextView tvDefaultUserName;
    @BindView(R2.id.layDefaultUser)
    LinearLayout layDefaultUser;

    //是否选取了默认的多用户
    boolean isSelectDefault;

    //当前通讯录id
    String curBookId = "";
    //已选取用户id(逗号分隔)
    String selectUserIds = "";
    //已选取用户手机号码(分号分隔)
    String selectUserPhones = "";
    //已选取用户名(链表)
    ArrayList<String> selectUserNames = new ArrayList<>();
    //已选取的部门id
    String selectDeptIds = "";
    //已选取的部门名字
    String selectDeptNames = "";
    /**
     * from chooses what the right title does: "1" sends an addContacts request, "3" does nothing,
     * and any other value posts 50013 and returns the selection. govId and schedule only feed the
     * "1" request.
     */
    String from = "";
    String govId = "";
    ZhiBanBiao schedule;
    //已选取用户唯一id
    ArrayList<String> selectUserUniqueIds = new ArrayList<>();
    //已选取用户头像url
    ArrayList<String> selectUserImgs = new ArrayList<>();
    //初始指定用户
    String initialUserIds;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SelectContact4Component.Builder builder = SelectContact4ComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.selectContact4Module(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.contacts_activity_select_contact3;
    }

    /**
     * Runs on the main thread for the "contacts/page" tag and handles only code 50004. The payload
     * is an Object array read by position: 0 book id, 1 comma-separated user ids, 2
     * semicolon-separated phones, 3 names, 4 dept ids, 5 dept names, 6 unique ids, 7 image urls.
     * The sender must keep this order and these types, or the casts throw ClassCastException. Each
     * event also clears isSelectDefault.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "contacts/page")
    void contactsPageEvent(ValueHolder valueHolder) {
        if (valueHolder.code == 50004) {
            isSelectDefault = false;
            Object[] values = (Object[]) valueHolder.payload;
            curBookId = (String) values[0];
            selectUserIds = (String) values[1];
            selectUserPhones = (String) values[2];
            selectUserNames = (ArrayList<String>) values[3];
            selectDeptIds = (String) values[4];
            selectDeptNames = (String) values[5];
            selectUserUniqueIds = (ArrayList<String>) values[6];
            selectUserImgs = (ArrayList<String>) values[7];
            // The done label counts the names, so three names give "完成(3)"; a null or empty list
            // shows plain "完成".
            if (selectUserNames != null && selectUserNames.size() > 0) {
                publicToolbar.setRightTitle("完成(" + selectUserNames.size() + ")");
            } else {
                publicToolbar.setRightTitle("完成");
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This is only the preselection handed to the fragments; the field selectUserIds starts
        // empty and is filled later by 50004 events.
        initialUserIds = getIntent().getStringExtra("selectUserIds");
        schedule = (ZhiBanBiao) getIntent().getSerializableExtra("item");
        from = getIntent().getStringExtra("from");
        govId = getIntent().getStringExtra("govid");
        // Without a from value or a schedule item, the method returns here, before the title bar
        // listener and the two tabs are set up.
        if (TextUtils.isEmpty(from)) {
            return;
        }
        if (schedule == null) {
            return;
        }
        publicToolbar.setTitle("修改人员");
        publicToolbar.setLineVisible(false);
        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("完成");
        publicToolbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // If the payload held null at index 3, the screen closes without setting a result.
                if (selectUserNames == null) {
                    finish();
                    return;
                }
                //在值班表中添加人员
                if ("1".equals(from)) {
                    Map<String, Object> param = new HashMap<>();
                    param.put("govid", govId);
                    param.put("mobile", AppPrefs.getUserPhone());
                    param.put("id", schedule.getId());
                    param.put("workday", schedule.getWorkday());
                    param.put("week", schedule.getWeek());
                    // The three parallel values are zipped by index j and deduplicated by id,
                    // keeping the first occurrence. For example, ids "a,b,a", phones "p1;p2;p1"
                    // and names [A,B,A] yield ids [a,b], phones [p1,p2] and names [A,B]. Splitting
                    // the phones with limit -1 keeps trailing empty entries: "p1;;" gives three
                    // slots, so users without a phone stay on their own index.
                    List<String> idList = new ArrayList<>();
                    String[] selectIds = selectUserIds.split(",");
                    List<String> mobile = new ArrayList<>();
                    String[] selectPhones = selectUserPhones.split(";", -1);
                    List<String> name = new ArrayList<>();
                    for (int j = 0; j < selectUserNames.size(); j++) {
                        if (!idList.contains(selectIds[j])) {
                            idList.add(selectIds[j]);
                            mobile.add(selectPhones[j]);
                            name.add(selectUserNames.get(j));
                        }
                    }
                    //这是一个数组，里面包含三个属性值
                    // "contactId": "id", "targetmobile": "手机", "targetname": "名字"
                    List<Map<String, String>> target = new ArrayList<>();
                    // Each surviving index becomes one target map; the request body is a list
                    // holding this single schedule map.
                    for (int i = 0; i < name.size(); i++) {
                        Map<String, String> curTar = new HashMap<>();
                        curTar.put("contactId", idList.get(i));
                        curTar.put("targetmobile", mobile.get(i));
                        curTar.put("targetname", name.get(i));
                        target.add(curTar);
                    }
                    param.put("target", target);
                    List<Map<String, Object>> params = new ArrayList<>();
                    params.add(param);
                    mPresenter.addContacts(params);
                } else if ("3".equals(from)) {//调到值班表的选人不处理返回事件
                } else {
                    // Posts 50013 on the same tag first; returnResult then sets the result and
                    // finishes.
                    EventBus.getDefault().post(new ValueHolder(50013), "contacts/page");
                    returnResult();
                }
            }

            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
        // Both fragments receive the same Bundle instance. The book id comes from AppPrefs rather
        // than the intent, multi-select is on and group-only selection is off.
        ArrayList<Fragment> fragments = new ArrayList<>();
        //按部门选
        Bundle bundleByBook = new Bundle();
        bundleByBook.putString("curBookId", AppPrefs.getCurBookId());
        bundleByBook.putString("selectUserIds", initialUserIds);
        bundleByBook.putBoolean("isSingleSelect", false);
        bundleByBook.putBoolean("isOnlySelectGroup", false);

        SelectContactByBookFragment frByBook = new SelectContactByBookFragment();
        frByBook.setArguments(bundleByBook);
        fragments.add(frByBook);
        SelectContactByTagFragment fragmentByTag = new SelectContactByTagFragment();
        fragmentByTag.setArguments(bundleByBook);
        fragments.add(fragmentByTag);
        // Titles pair with fragments by index: organization first, tag second.
        String[] titles = new String[]{"组织架构", "标签"};
        tlTitle.setViewPager(vpContent, titles, this, fragments);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * View callback that ends the flow the same way as the other branch of the right-title click:
     * it posts 50013, then returns the current selection.
     */
    @Override
    public void refreshWorkSchedulingAddContact() {
        EventBus.getDefault().post(new ValueHolder(50013), "contacts/page");
        returnResult();
    }

    /**
     * 返回结果
     */
    private void returnResult() {
        // The name, unique id and image lists go under keys ending in "List", which differ from
        // the field names. The activity finishes right after setting RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("curBookId", curBookId);
        intent.putExtra("selectUserIds", selectUserIds);
        intent.putExtra("selectUserPhones", selectUserPhones);
        intent.putStringArrayListExtra("selectUserNameList", selectUserNames);
        intent.putExtra("selectDeptIds", selectDeptIds);
        intent.putExtra("selectDeptNames", selectDeptNames);
        intent.putExtra("selectUserUniqueIdList", selectUserUniqueIds);
        intent.putExtra("selectUserImgList", selectUserImgs);
        intent.putExtra("isSelectDefault", isSelectDefault);
        setResult(RESULT_OK, intent);
        finish();
    }
}
