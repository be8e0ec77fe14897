/*
 * Contact search screen for one address book and group. Text typed in the title bar's search box,
 * or text recognised from speech, is stored as searchKey and passed to the presenter's search.
 * Results appear in a list with pinned headers. Office entries, whose id is 办公电话, open number and
 * info pickers; personal contacts open a call sheet or the detail screen. The empty view and the
 * floating button both open group search with the current key. initView must run before initData,
 * because the routing injection it does supplies the book_id, group_id and desc that initData
 * reads.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.app.helper.VoiceResultParser;
import com.talrivex.modulecontacts.app.util.helper.PathIndexHelper;
import com.talrivex.modulecontacts.contract.VoiceInputView;
import com.talrivex.modulecontacts.di.SearchContactComponent;
import com.talrivex.modulecontacts.di.SearchContactComponentImpl;
import com.talrivex.modulecontacts.mvp.presenter.SearchContactPresenter;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchContactAdapter;
import com.talrivex.modulecontacts.mvp.ui.listener.RecyclerScrollListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/contacts/SearchContactActivity")
public class SearchContactActivity extends BaseActivity<SearchContactPresenter> implements VoiceInputView {

    /**
     * Filled from the launch intent by the injection in initView. It is passed to fetchUsers and
     * forwarded to group search, together with group_id.
     */
    @Autowired
    String book_id;
    @Autowired
    String group_id;
    /**
     * Used as the search box hint and in the empty-list messages; null when the caller gave no
     * desc.
     */
    @Autowired
    String desc;
    /**
     * Last query typed or spoken; null until the first search. hideLoading uses it to choose
     * between the plain hint and the no-result message, and openSearchGroup forwards it.
     */
    private String searchKey;
    CustomSearchView searchView;

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.rcvList)
    RecyclerView rcvList;
    @BindView(R2.id.fab)
    com.google.android.material.floatingactionbutton.FloatingActionButton fab;

    /**
     * initData dereferences this adapter right away, so it must already be set when initData runs.
     */
    SearchContactAdapter adapter;
    /**
     * Created only while null, so a repeated initData does not attach a second scroll listener to
     * the list.
     */
    RecyclerScrollListener exposureListener;
    /**
     * Shared empty-list view: showLoading and hideLoading write their state into it, and a tap on
     * it opens group search.
     */
    private ViewGroup emptyView;
    //讯飞语音
    private RecognizerDialog speechDialog;
    /**
     * Voice fragments keyed by the sn field of each result. The linked map keeps arrival order,
     * and a repeated sn replaces its earlier text instead of appending a duplicate.
     */
    private HashMap<String, String> resultMap = new LinkedHashMap();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Injection comes before the layout id is returned, so the routed fields are set before
        // initData reads them.
        ARouter.getInstance().inject(this);
        return R.layout.contacts_activity_search_contact;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true, 20);
        searchView = (CustomSearchView) publicToolbar.getTitleCustomView().findViewById(R.id.custom_search_view);
        // Every text change, including a delete, overwrites searchKey and starts a new search; the
        // isDelete flag is not looked at.
        searchView.setCustomSearchListener((searchText, isDelete) -> {
            searchKey = searchText;
            mPresenter.search(searchText);
        });
        //添加搜索的EditText 的默认内容
        if (!TextUtils.isEmpty(desc)) {
            searchView.setSearchHintText(desc);
        }
        KeyboardUtils.hideSoftInput(searchView.getSearchEditView());

        ImageView voiceView = searchView.getVoiceView();
        voiceView.setVisibility(View.VISIBLE);
        //语音输入
        ClickFilter.throttleClick(voiceView, view -> {
            mPresenter.checkRecordPermission();
        });

        ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);
        // Returning false hides the keyboard on any touch yet leaves the event to the list, so
        // scrolling and item clicks still work.
        rcvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(SearchContactActivity.this);
                return false;
            }
        });
        rcvList.addItemDecoration(new PinnedHeaderItemDecoration.Builder(0).create());
        // Inflated against the list's parent only for layout params and not attached; the adapter
        // decides where it is shown.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) rcvList.getParent(),false);
        emptyView.setOnClickListener(v->{
            openSearchGroup();
        });
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the call icon reacts here; taps on other child views of a row do nothing.
                if (view.getId() == R.id.iv_call) {
                    Object o = adapter.getItem(position);
                    if (o instanceof User) {
                        User user = (User) o;
                        String[] phoneList = User.getPhoneList(user);
                        // An empty phone list ends here with a toast. Office entries report that
                        // there is no number, and other contacts report that the user lacks
                        // permission.
                        if (phoneList.length <= 0) {
                            if (user.getId().equals("办公电话")) {
                                ToastUtils.showShort("没有电话号码");
                                return;
                            }
                            ToastUtils.showShort("你没有权限");
                            return;
                        }
                        // Office entries list all their numbers in a picker and dial the one
                        // chosen; personal contacts get the custom call sheet instead.
                        if (user.getId().equals("办公电话")) {
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(SearchContactActivity.this);
                            builder.title("拨打电话");
                            builder.items(phoneList);
                            builder.itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog1, View itemView, int which, CharSequence text) {
                                    PhoneUtils.dial(itemView.getContext(), dialog1.getItems().get(which).toString());
                                }
                            });
                            builder.show();
                        } else {
                            showCallDialog(user);
                        }
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object o = adapter.getItem(position);
                if (o instanceof User) {
                    User user = (User) o;
                    if (user.getId().equals("办公电话")) {
                        // Item order is fixed: 0 department, 1 and 2 phones, 3 fax, 4 email, 5
                        // room number. The selection handler below relies on these indexes.
                        String[] matterPhoneList = new String[]{"部门："+user.getPosition(), "电话1："+user.getMobile(), "电话2："+user.getTel(), "传真："+user.getFax(), "邮箱："+user.getEmail(), "房间号："+user.getRoomNum()};
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(SearchContactActivity.this);
                        builder.title("办公室信息");
                        builder.items(matterPhoneList);
                        builder.itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog2, View itemView, int which, CharSequence text) {
                                String phoneNumber;
                                // Department and room rows only display. For the other rows the
                                // value is the text after the full-width colon. For example,
                                // "电话1：" has its colon at index 3, which equals length minus 1, so
                                // it gets the no-number toast instead of a dial.
                                if (which != 0 && which != 5) {
                                    String txt = text.toString();
                                    int index = txt.indexOf("：");
                                    if (index != txt.length() - 1) {
                                        phoneNumber = txt.substring(index + 1);
                                        // Index 4, the email, is copied to the clipboard instead
                                        // of dialed; the fax at index 3 is dialed like the two
                                        // phones.
                                        if (which == 4) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                ClipData clipData = ClipData.newPlainText("zwtApkUrl", phoneNumber);
                                                cm.setPrimaryClip(clipData);
                                            } else {
                                                android.text.ClipboardManager cm = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                cm.setText(phoneNumber);
                                            }
                                            ToastUtils.showShort("邮箱地址复制成功!");
                                        } else {
                                            PhoneUtils.dial(itemView.getContext(), phoneNumber);
                                        }
                                    } else {
                                        if (which == 4) {
                                            ToastUtils.showShort("无邮箱地址");
                                        } else {
                                            ToastUtils.showShort("无电话号码");
                                        }
                                    }
                                }

                            }
                        });
                        builder.show();
                    } else {
                        // Personal contacts open the detail screen with their mobile, image url
                        // and the value of getGovId as user_bookId.
                        Bundle bundle = new Bundle();
                        bundle.putString("user_phone", user.getMobile());
                        bundle.putString("user_imgurl", user.getImgUrl());
                        bundle.putString("user_bookId", user.getGovId());
                        ARouter.getInstance().build("/contacts/ContactDetailActivity").with(bundle).navigation(SearchContactActivity.this);
                    }
                }
            }
        });

        if (exposureListener == null){
            exposureListener = new RecyclerScrollListener();
            exposureListener.attachToRecyclerView(rcvList);
            // Both callbacks log the position. onItemEnter first checks the position against the
            // current data size, so an out-of-range position never reaches the data list.
            exposureListener.setScrollCallback(new RecyclerScrollListener.ScrollCallback() {
                @Override
                public void onItemExit(int firstCompletelyVisibleItemPosition) {
                    Log.v("XYZ","退出Exit："+firstCompletelyVisibleItemPosition);
                }

                @Override
                public void onItemEnter(int childAdapterPosition) {
                    Log.v("XYZ","进入Enter："+childAdapterPosition);
                    if (childAdapterPosition >= 0 && childAdapterPosition < adapter.getData().size()){
                        Object o = adapter.getData().get(childAdapterPosition);
                        if (o instanceof User) {
                            User user = (User) o;
                            if (!user.getId().equals("办公电话")) {
                                user.isIMCallEnable();
                            }
                        }
                    }
                }
            });
        }

        fab.setOnClickListener(v->{
            openSearchGroup();
        });
        // Initial load for the routed book and group. It runs after the adapter and empty view are
        // wired, so results and loading states have a target.
        mPresenter.fetchUsers(book_id, group_id);
        // Built once here and reused by every showYuYinDialog call. A non-zero init code is only
        // reported by toast, so the dialog object still exists afterwards.
        speechDialog = new RecognizerDialog(getActivity(), new InitListener() {
            @Override
            public void onInit(int code) {
                Log.d(TAG, "SpeechRecognizer init() code = " + code);
                if (code != 0) {
                    ToastUtils.showShort("初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                }
            }
        });
    }

    /**
     * Opens group search with the same book and group and the current searchKey. desc has 联系人及值班电话
     * replaced by 部门, so "搜索联系人及值班电话" becomes "搜索部门". An empty desc is passed on unchanged.
     */
    private void openSearchGroup(){
        String desc1 = this.desc;
        if (!TextUtils.isEmpty(desc)) {
            desc1 = desc1.replace("联系人及值班电话", "部门");
        }
        ARouter.getInstance().build("/contacts/SearchGroupActivity").withString("book_id", book_id)
                .withString("group_id", group_id)
                .withString("desc", desc1)
                .withString("searchKey", searchKey)
                .navigation(SearchContactActivity.this);
    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component from the app component and this activity as the module
        // argument, then injects into the activity.
        SearchContactComponent.Builder builder = SearchContactComponentImpl.newBuilder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void showYuYinDialog(boolean hasPermission) {
        // Without record permission the recognizer never opens; only a toast explains why.
        if (!hasPermission) {
            ToastUtils.showShort("该功能需要授权录音权限，请开启后重试");
            return;
        }
        // Cleared so that fragments from an earlier recognition session are not prepended to the
        // new sentence.
        resultMap.clear();
        speechDialog.setParameter("asr_ptt", "0");
        speechDialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                handleRecognizerResult(recognizerResult, isLast);
            }

            @Override
            public void onError(SpeechError speechError) {
                ToastUtils.showShort(speechError.getPlainDescription(true));
            }
        });
        //显示dialog，接收语音输入
        speechDialog.show();
        // Looked up only after show(). If the view tagged textlink exists it is blanked and
        // disabled, and resetting its paint flags to subpixel only also drops any underline.
        TextView snTextView = (TextView) speechDialog.getWindow().getDecorView().findViewWithTag("textlink");
        if (snTextView != null) {
            snTextView.setText("");
            snTextView.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);
            snTextView.setEnabled(false);
        }
    }

    /**
     * Call sheet for a personal contact: dial the mobile or open the detail page. Each action
     * closes the sheet by clicking the dialog's positive action button, and the cancel text does
     * the same.
     */
    private void showCallDialog(final User user) {
        //联系人 弹出框
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(R.layout.contacts_layout_materia_dialog_call_phone, true);
        MaterialDialog dialog = builder.build();
        final MaterialDialog materialDialog = dialog;
        View contentView = materialDialog.getCustomView();
        TextView tvCallName = (TextView) contentView.findViewById(R.id.tvCallName);
        LinearLayout layCallPhone = (LinearLayout) contentView.findViewById(R.id.layCallPhone);
        TextView tvPhoneNum = (TextView) contentView.findViewById(R.id.tvPhoneNum);
        LinearLayout layMoreCallWay = (LinearLayout) contentView.findViewById(R.id.layMoreCallWay);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tvCancel);
        tvCallName.setText("呼叫 " + user.getName());
        layCallPhone.setOnClickListener(v -> {
            //拨电话
            String mobile = user.getMobile();
            // Calling one's own number skips the presenter's shareContact report. Any other number
            // is reported, with the caller's phone and the contact's ids, before dialing.
            if (!mobile.equals(AppPrefs.getUserPhone())) {
                mPresenter.shareContact(false, user.getGovId(), user.getGovName(), AppPrefs.getUserPhone(), mobile, user.getName(), user.getUserId());
            }
            PhoneUtils.dial(contentView.getContext(), mobile);
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
        });
        tvPhoneNum.setText("(" + user.getMobile() + ")");
        layMoreCallWay.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("user_phone", user.getMobile());
            bundle.putString("user_imgurl", user.getImgUrl());
            bundle.putString("user_bookId", user.getGovId());
            // Unlike the plain item-click route to the same screen, this path adds jumpToMainPage
            // set to true.
            bundle.putBoolean("jumpToMainPage", true);
            ARouter.getInstance().build("/contacts/ContactDetailActivity").with(bundle).navigation(SearchContactActivity.this);
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
        });
        tvCancel.setOnClickListener(v -> dialog.getActionButton(DialogAction.POSITIVE).performClick());
        dialog.show();
    }

    /**
     * Marks each personal contact whose userId matches and whose IM call flag is off as enabled.
     * Office rows and rows already enabled are skipped. The list is redrawn once, and only when at
     * least one entry changed.
     */
    public void refreshCallPhoneDialog(MaterialDialog dialog, String userId) {
        boolean changed = false;
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object o = adapter.getData().get(i);
            if (o instanceof User) {
                User user = (User) o;
                if (!user.getId().equals("办公电话") && !user.isIMCallEnable()
                        && user.getUserId().equals(userId)) {
                    user.setIMCallEnable(true);
                    changed = true;
                }
            }
        }
        if (changed) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        StatusViewHelper.showLoading(emptyView);
    }

    @Override
    public void hideLoading() {
        // With no query yet, the message is "可" plus desc and a prompt to tap for department
        // search. After a query it formats contacts_search_group with the department-style desc
        // and the key.
        String hitText;
        if (TextUtils.isEmpty(searchKey)) {
            hitText = "可" + desc + "\n\n点击可搜索部门>>";
        } else {
            String desc1 = desc;
            if (!TextUtils.isEmpty(desc1)) {
                desc1 = desc1.replace("联系人及值班电话", "部门");
            }
            hitText = this.getString(R.string.contacts_search_group,desc1,searchKey);
        }
        StatusViewHelper.showMessage(emptyView, hitText, true);
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unDispose is only reached when a presenter was injected, after the base class teardown.
        if (mPresenter != null) {
            mPresenter.unDispose();
        }
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Each result is stored under its sn, and the whole sentence is rebuilt from all stored
     * fragments in order. For example, sn 1 "张" followed by sn 2 "三" gives "张三". Only the last
     * result drives a search.
     */
    private void handleRecognizerResult(RecognizerResult recognizerResult, boolean isLast) {
        String text = VoiceResultParser.parseText(recognizerResult.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
            // If the JSON cannot be read, sn stays null and the fragment goes under a null key,
            // which a linked hash map accepts.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resultMap.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : resultMap.keySet()) {
            resultBuffer.append(resultMap.get(key));
        }
        String sentence = resultBuffer.toString();
        // Nothing is searched while the rebuilt text is empty, even on the last result.
        if (TextUtils.isEmpty(sentence)) {
            return;
        }
        if (isLast) {
            // The first element of splitPath's result is cast to a string array, and its pieces
            // are concatenated and lower-cased to form the key.
            String[] split = (String[]) PathIndexHelper.splitPath(sentence)[0];
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                stringBuffer.append(split[i]);
            }
            searchKey = stringBuffer.toString().toLowerCase();
            mPresenter.search(searchKey);
            // The key is written into the box and the cursor is moved to its end; the search
            // itself was already started on the line above.
            searchView.setSearchInputText(searchKey);
            int lengtn = searchKey.length();
            searchView.getSearchEditView().setSelection(lengtn);
        }
    }

}
