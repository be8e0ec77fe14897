/*
 * Tabbed contact picker that hosts the book, tag and common-use fragments in a ViewPager and
 * returns what they select. initData reads the caller's extras, forwards them to the fragments
 * through one shared Bundle, and picks the pages and tab titles from the group-only flag and the
 * label type. The fragments report selections on the event bus under the tag "contacts/page", and
 * contactsPageEvent copies them into the fields that returnSelection later packs into the result
 * Intent. Returning more than 20 names needs a confirmation, and in multi-select mode the back key
 * also returns the selection.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.mvp.ui.fragment.SelectContactByBookFragment;
import com.talrivex.modulecontacts.mvp.ui.fragment.SelectContactByCommonUseFragment;
import com.talrivex.modulecontacts.mvp.ui.fragment.SelectContactByTagFragment;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonres.view.titlebar.OnTitleBarListener;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 联系人选择 按常用、组织架构、标签分页显示
 */
@Route(path = "/contacts/SelectContact3Activity")
public class SelectContact3Activity extends BaseActivity {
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

    private ArrayList<Fragment> fragments;
    private Bundle fragmentArgs;


    String curBookId = "", selectedUserIds = "", selectedUserPhones = "";
    ArrayList<String> selectedUserNameList = new ArrayList<>();
    String selectedDeptIds = "", selectedDeptNames = "";
    ArrayList<String> selectedUserUniqueIdList = new ArrayList<>();
    ArrayList<String> selectedUserImgList = new ArrayList<>();
    String position = "";
    boolean isShowDefault;
    boolean isSelectDefault; //是否选择了默认人员

    String initialUserIds; //初始选中的人员ID
    private String selectDeptId; //所选的部门
    private String defaultUserPhone; //默认用户的电话
    private String defaultUserDeptId; //默认用户的部门id
    private String nextAuditDeptId; //下一审核环节的部门id
    String curGovId;
    private String areaUrl;
    boolean isSingleSelect, isOnlySelectGroup;
    int labelType;


    @Override
    public void initData(Bundle bundle) {
        // An empty or missing govid extra falls back to the book ID stored in AppPrefs.
        curGovId = getIntent().getStringExtra("govid");
        if (TextUtils.isEmpty(curGovId)) {
            curGovId = AppPrefs.getCurBookId();
        }

        initialUserIds = getIntent().getStringExtra("selectUserIds");
        selectDeptId = getIntent().getStringExtra("selectDeptId");
        defaultUserPhone = getIntent().getStringExtra("defaultUserPhone");
        defaultUserDeptId = getIntent().getStringExtra("defaultUserDeptId");
        nextAuditDeptId = getIntent().getStringExtra("nextAuditDeptId");
        isSingleSelect = getIntent().getBooleanExtra("isSingleSelect", false);
        isOnlySelectGroup = getIntent().getBooleanExtra("isOnlySelectGroup", false);
        isShowDefault = getIntent().getBooleanExtra("isShowDefault", false);
        getIntent().getBooleanExtra("isShowCommonUse", false);
        String defaultUserName = getIntent().getStringExtra("defaultUserName");
        labelType = getIntent().getIntExtra("label", 0);
        areaUrl = getIntent().getStringExtra("areaUrl");

        if (isOnlySelectGroup) {
            publicToolbar.setTitle("选择分组");
        } else {
            publicToolbar.setTitle("选择联系人");
        }


        publicToolbar.setLineVisible(false);
        // Single-select hides the done button, since each selection event then returns at once.
        if (isSingleSelect) {
            publicToolbar.getRightView().setVisibility(View.GONE);
        }
        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("完成");

        publicToolbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                returnSelection();
            }

            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }
        });


        // The default-user row appears only in single-select mode, with isShowDefault set and a
        // non-empty name. isSelectDefault is raised here already, but a 50004 event sets it back
        // to false before returning, so only a tap on this row returns it as true.
        if (isShowDefault && isSingleSelect && !TextUtils.isEmpty(defaultUserName)) {
            isSelectDefault = true;
            tvDefaultUserName.setText(defaultUserName);
            layDefaultUser.setVisibility(View.VISIBLE);
            layDefaultUser.setOnClickListener(view -> {
                isSelectDefault = true;
                returnSelection();
            });
        }


        //传给各页面的参数
        fragments = new ArrayList<>();
        // One Bundle instance is given to every fragment, so they all see the same arguments.
        fragmentArgs = new Bundle();
        fragmentArgs.putString("curBookId", curGovId);
        fragmentArgs.putString("selectUserIds", initialUserIds);
        fragmentArgs.putString("selectDeptId", selectDeptId);
        fragmentArgs.putString("defaultUserPhone", defaultUserPhone);
        fragmentArgs.putString("defaultUserDeptId", defaultUserDeptId);
        fragmentArgs.putString("nextAuditDeptId", nextAuditDeptId);
        fragmentArgs.putBoolean("isSingleSelect", isSingleSelect);
        fragmentArgs.putBoolean("isOnlySelectGroup", isOnlySelectGroup);
        fragmentArgs.putString("areaUrl", areaUrl);
        fragmentArgs.putInt("label", labelType);


        SelectContactByBookFragment selectContactByBookFragment = new SelectContactByBookFragment();
        selectContactByBookFragment.setArguments(fragmentArgs);
        // The book fragment is used only when labelType is below 1; a missing label extra gives 0,
        // so it is used by default.
        if (labelType < 1) {
            fragments.add(selectContactByBookFragment);
        }


        // Group-only mode shows at most one page and no tabs. getCount caps the page count at 1,
        // and with labelType 1 or more the list is empty, so the pager then has no pages.
        if (isOnlySelectGroup) {
            vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    // At most one page, the first entry of fragments.
                    return Math.min(1, fragments.size());
                }
            });
            tlTitle.setVisibility(View.GONE);
        } else {
            // Outside group-only mode, the tag fragment is appended after the book fragment when
            // that one was added.
            SelectContactByTagFragment selectContactByTagFragment = new SelectContactByTagFragment();
            selectContactByTagFragment.setArguments(fragmentArgs);
            fragments.add(selectContactByTagFragment);

            SelectContactByCommonUseFragment selectContactByCommonUseFragment = new SelectContactByCommonUseFragment();
            selectContactByCommonUseFragment.setArguments(fragmentArgs);
            String thirdTitle;
            // The third title depends on the book ID: "6447" gives 常用, any other ID gives 标签.
            if ("6447".equals(curGovId)) {
                thirdTitle = "常用";
            } else {
                thirdTitle = "标签";
            }
            String[] mTitles;
            // Inserting the common-use fragment at index 0 gives the order common-use, book, tag,
            // which matches the three titles. With labelType 1 or more, only the tag fragment and
            // its single title remain.
            if (labelType < 1) {
                fragments.add(0, selectContactByCommonUseFragment);

                mTitles = new String[]{"OA办公常用", "组织架构", thirdTitle,};
            } else {
                mTitles = new String[]{thirdTitle,};
            }


            //绑定 TabLayout  和 ViewPager
            tlTitle.setViewPager(vpContent, mTitles, this, fragments);
            // A limit of 3 keeps all three pages alive, so none is destroyed while the user swipes
            // between them.
            if (labelType < 1) {
                vpContent.setOffscreenPageLimit(3);
            }
        }


    }

    /**
     * 刷新选择的用户
     */
    @Subscriber(tag = "contacts/page", mode = ThreadMode.MAIN)
    void contactsPageEvent(ValueHolder data) {
        // Events arrive on the main thread, so the toolbar can be updated directly; codes other
        // than the two below are ignored.
        switch (data.code) {
            case 50004:
                //选择联系人
                isSelectDefault = false;
                // Code 50004 expects an Object[] with at least nine entries in this fixed order; a
                // shorter array or a different type throws at these casts.
                Object[] values = (Object[]) data.payload;
                curBookId = (String) values[0];
                selectedUserIds = (String) values[1];
                selectedUserPhones = (String) values[2];
                selectedUserNameList = (ArrayList<String>) values[3];
                selectedDeptIds = (String) values[4];
                selectedDeptNames = (String) values[5];
                selectedUserUniqueIdList = (ArrayList<String>) values[6];
                selectedUserImgList = (ArrayList<String>) values[7];
                position = (String) values[8];
                // Three names, for example, give 完成(3).
                if (selectedUserNameList.size() > 0) {
                    publicToolbar.setRightTitle("完成" + "(" + selectedUserNameList.size() + ")");
                } else {
                    publicToolbar.setRightTitle("完成");
                }
                // Single-select and group-only modes return on the first event, which is why the
                // done button is hidden in single-select mode.
                if (isSingleSelect || isOnlySelectGroup) {
                    returnSelection();
                }
                break;

            // Code 50020 selects tab index 1, which is the book page when the three-page layout is
            // in use.
            case 50020:
                //切换到第二页
                tlTitle.setCurrentTab(1);
                break;
        }
    }

    private MaterialDialog.Builder confirmDialog;
    private boolean isConfirmed;

    @Override
    public void onBackPressed() {
        // In multi-select mode, back returns the selection. With nothing selected it goes back
        // without setting a result here; above 20 names it asks first; otherwise it returns at
        // once. Single-select mode goes back plainly.
        if (!isSingleSelect) {
            if (selectedUserNameList.isEmpty()) {
                super.onBackPressed();
            } else if (selectedUserNameList.size() > 20) {
                // The builder is created once and reused, so its content is set again before each
                // show because the count may have changed.
                if (null == confirmDialog) {
                    confirmDialog = new MaterialDialog.Builder(this);
                    confirmDialog.title("提示!");
                    confirmDialog.content("您选择了" + selectedUserNameList.size() + "个人，请确认");
                    confirmDialog.positiveText("确认");
                    confirmDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            //完成选择返回
                            isConfirmed = true;
                            // isConfirmed is set first, so returnSelection skips its own
                            // confirmation for more than 20 names.
                            returnSelection();
                        }
                    });
                    confirmDialog.negativeText("取消");
                }
                confirmDialog.content("您选择了" + selectedUserNameList.size() + "个人，请确认");
                confirmDialog.show();
            } else {
                //完成选择返回
                returnSelection();
            }
        } else {
            super.onBackPressed();
        }

    }

    private void returnSelection() {
        // The fields are read at call time, and the Intent is built before the branch so the
        // dialog callback below sends this same Intent.
        Intent intent = new Intent();
        intent.putExtra("curBookId", curBookId);
        intent.putExtra("selectUserIds", selectedUserIds);
        intent.putExtra("selectUserPhones", selectedUserPhones);
        intent.putStringArrayListExtra("selectUserNameList", selectedUserNameList);
        intent.putExtra("selectDeptIds", selectedDeptIds);
        intent.putExtra("selectDeptNames", selectedDeptNames);
        intent.putExtra("selectUserUniqueIdList", selectedUserUniqueIdList);//用户唯一标识
        intent.putExtra("selectUserImgList", selectedUserImgList);
        intent.putExtra("isSelectDefault", isSelectDefault);
        intent.putExtra("position", position);
        // An empty selection still ends with RESULT_OK and empty extras.
        if(selectedUserNameList.isEmpty()){
            setResult(RESULT_OK, intent);
            finish();
        } else if (selectedUserNameList.size() > 20 && !isConfirmed) {
            //每次重新创建，确认时返回当前的选择结果
            MaterialDialog.Builder resultDialog = new MaterialDialog.Builder(this);
            resultDialog.title("提示!");
            resultDialog.content("您选择了" + selectedUserNameList.size() + "个人，请确认");
            resultDialog.positiveText("确认");
            resultDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    //完成选择返回
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            resultDialog.negativeText("取消");
            // Cancelling calls nothing, so the activity stays open with the selection unchanged.
            resultDialog.show();
        } else {
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public int initView(Bundle bundle) {
        //切换夜间模式
        if (MiscUtils.isDarkMode(this)) {
            // This activity's local night mode follows MiscUtils.isDarkMode, and it is set before
            // the layout ID is returned.
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        return R.layout.contacts_activity_select_contact3;
    }

    /**
     * Nothing is injected, and this activity uses no presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


}
