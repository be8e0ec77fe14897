/*
 * Search screen for groups. It reads route extras, sets up a title-bar search box, a list with
 * pinned headers and an empty-state view, then starts the presenter's search pipeline and loads
 * the groups. Typed text and voice input both end in mPresenter.search, and the latest query is
 * kept in searchKey so the empty view can name the term that found nothing. Voice input first asks
 * the presenter for a record-permission check, and showYuYinDialog receives the permission result.
 * Tapping a group opens the contact structure screen with a two-step path: its department, then
 * the group itself.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.app.helper.VoiceResultParser;
import com.talrivex.modulecontacts.app.util.helper.PathIndexHelper;
import com.talrivex.modulecontacts.di.DaggerSearchGroupComponent;
import com.talrivex.modulecontacts.contract.ContactSearchInputView;
import com.talrivex.modulecontacts.mvp.presenter.SearchGroupPresenter;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchGroupAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/contacts/SearchGroupActivity")
public class SearchGroupActivity extends BaseActivity<SearchGroupPresenter> implements ContactSearchInputView {
    @Autowired
    String book_id;
    @Autowired
    String group_id;
    @Autowired
    String desc;
    @Autowired
    String searchKey;

    SearchGroupAdapter groupAdapter;

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.rcvList)
    RecyclerView rcvList;

    private ViewGroup emptyView;

    private CustomSearchView searchView;

    /**
     * Prefills the search box with the key passed by the caller; a null or empty key leaves the
     * box untouched.
     */
    @Override
    public void autoSearchByKey() {
        if (!TextUtils.isEmpty(searchKey)) {
            searchView.setSearchInputText(searchKey);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ImmersionBar.with(this).keyboardMode(20);
        searchView = publicToolbar.getTitleCustomView().findViewById(R.id.custom_search_view);
        // The lambda parameter shadows the field, hence this.searchKey; the text is stored after
        // searching so hideLoading can later name it.
        searchView.setCustomSearchListener((searchKey, isEdit)->{
            mPresenter.search(searchKey);
            this.searchKey = searchKey;
        });
        // desc serves twice: here as hint text, and in hideLoading as the empty-state message when
        // no query is set.
        if (!TextUtils.isEmpty(desc)) {
            searchView.setSearchHintText(desc);
        }

        KeyboardUtils.hideSoftInput(searchView.getSearchEditView());

        //region 语音识别
        ImageView voiceView = searchView.getVoiceView();
        voiceView.setVisibility(View.VISIBLE);
        // The voice button only triggers the permission check; the dialog itself is opened from
        // showYuYinDialog.
        ClickFilter.throttleClick(voiceView, v->{
            mPresenter.checkRecordPermission();
        });
        //endregion

        //region 列表初始化
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(this));
        rcvList.setAdapter(groupAdapter);
        // Any touch on the list hides the keyboard; returning false leaves scrolling and item
        // clicks to the RecyclerView.
        rcvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(rcvList);
                return false;
            }
        });
        rcvList.addItemDecoration(new com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration.Builder(0).create());
        // The list's parent supplies layout params but the view is not attached (false), because
        // the adapter shows it; showLoading and hideLoading write into this same view.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) rcvList.getParent(), false);
        groupAdapter.setEmptyView(emptyView);
        // 设置点击事件
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object data = adapter.getItem(position);
            // Rows that are not Group items are ignored on click.
            if (data instanceof Group) {
                Group group = (Group) data;
                //构建层级
                List<Map<String, String>> tree = new ArrayList<>();
                Map<String, String> department = new HashMap<>();
                department.put("id", group.getGovId());
                department.put("name", group.getGovName());
                tree.add(department);
                Map<String, String> cur = new HashMap<>();
                cur.put("id", group.getId());
                cur.put("name", group.getName());
                tree.add(cur);
                ContactStructureActivity.toContactStructureActivity(this, group.getGovId(), group.getGovName(), tree);
            }
        });
        //endregion

        mPresenter.initSearchSubject();
        // The search pipeline is set up before the initial fetch for the given book and group.
        mPresenter.fetchGroups(book_id, group_id);

        //region 语音识别初始化
        initIat();
        //endregion
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Injection runs in initView, before initData reads book_id, group_id, desc and searchKey.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        return R.layout.contacts_activity_search_group;
    }

    @Override
    public void hideLoading() {
        // With no query the empty view shows desc; otherwise it shows contacts_search_no formatted
        // with the query. For example, searchKey "abc" puts "abc" into that string.
        String defAbout = TextUtils.isEmpty(searchKey) ? desc : getString(R.string.contacts_search_no, searchKey);
        StatusViewHelper.showMessage(emptyView, defAbout, true);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // groupAdapter is never assigned in this class, so it must come from this injection before
        // initData uses it.
        DaggerSearchGroupComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public void showLoading() {
        StatusViewHelper.showLoading(emptyView);

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    //region 语音识别
    @Override
    public void showYuYinDialog(boolean permission) {
        // Without record permission a toast is shown and no dialog opens.
        if (!permission) {
            ToastUtils.showShort("该功能需要授权录音权限，请开启后重试");
            return;
        }
        // Clearing stops fragments from an earlier voice session being joined onto the new text.
        resultMap.clear();
        // 弹出语音输入框界面
        recognizerDialog.setParameter("asr_ptt", "0");
        recognizerDialog.setListener(new RecognizerDialogListener() {

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                showRecognizedResult(results, isLast);
            }

            @Override
            public void onError(SpeechError speechError) {
                ToastUtils.showShort(speechError.getPlainDescription(true));

            }
        });
        recognizerDialog.show();
        // After showing the dialog, the view tagged "textlink" in its window is blanked and
        // disabled; the null check covers a dialog that has no such view.
        TextView txt = (TextView) recognizerDialog.getWindow().getDecorView().findViewWithTag("textlink");
        if (txt != null) {
            txt.setText("");
            txt.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);
            txt.setEnabled(false);
        }
    }

    /**
     * Keyed by the "sn" field of each result. Insertion order keeps fragments joined in arrival
     * order, and a repeated sn replaces its earlier text rather than appending to it.
     */
    private HashMap<String, String> resultMap = new LinkedHashMap<>();

    /**
     * 显示识别结果
     *
     * @param results
     * @param full    是否完整结果
     */
    private void showRecognizedResult(RecognizerResult results, boolean full) {
        String resultText = VoiceResultParser.parseText(results.getResultString());
        // If parsing fails, sn stays null and the text is stored under the null key, which a
        // HashMap allows.
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        resultMap.put(sn, resultText);
        StringBuffer resultSb = new StringBuffer();
        // Fragments are joined in order; for example, sn 1 "hel" then sn 2 "lo" gives "hello".
        for (String key : resultMap.keySet()) {
            resultSb.append(resultMap.get(key));
        }
        // 显示
        String result = resultSb.toString();
        // An empty joined text returns early, even on the last result.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Only the final result starts a search; partial results only accumulate in resultMap.
        if (full) {
            Object[] strings = PathIndexHelper.splitPath(result);
            StringBuffer finalStr = new StringBuffer();
            // The first element of splitPath is taken as a String[] and concatenated, then
            // lowercased; for example, keys ["Ab","C"] give "abc".
            String[] keys = (String[]) strings[0];
            for (int i = 0; i < keys.length; i++) {
                finalStr.append(keys[i]);
            }
            String searchKey = finalStr.toString().toLowerCase();
            this.searchKey = searchKey;
            mPresenter.search(searchKey);
            searchView.setSearchInputText(searchKey);
            // Places the cursor at the end of the inserted query.
            searchView.getSearchEditView().setSelection(this.searchKey.length());
        }
    }
    //endregion

    private RecognizerDialog recognizerDialog;

    private void initIat() {
        recognizerDialog = new RecognizerDialog(getActivity(), new InitListener() {
            @Override
            public void onInit(int code) {
                Log.d(TAG, "SpeechRecognizer init() code = " + code);
                // A nonzero init code is shown to the user as a toast containing the code.
                if (code != 0) {
                    ToastUtils.showShort("初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                }
            }
        });

    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
