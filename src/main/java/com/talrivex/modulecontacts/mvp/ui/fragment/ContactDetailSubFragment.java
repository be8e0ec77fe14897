/*
 * Shows the User records passed under the "userInfos" argument as a list and lets the viewer act
 * on them. initData takes the first user's id and govId, asks the presenter for the address book,
 * fills the list and wires each row's child clicks: error report, inline edit dialogs for email
 * and office, edit screens, and passport photo upload. Dialog edits, calls and SMS are handed to
 * the host activity, which must be a ContactDetailActivity. Changed users come back through
 * setData, which swaps them into the list in place. onResume copies the stored passport photo URL
 * into the first row.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.contract.ContactTabView;
import com.talrivex.modulecontacts.di.ContactDetailSubComponent;
import com.talrivex.modulecontacts.di.ContactDetailSubComponentImpl;
import com.talrivex.modulecontacts.mvp.presenter.ContactDetailSubPresenter;
import com.talrivex.modulecontacts.mvp.ui.activity.ContactDetailActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.EditMyInfoActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.SendErrorInfoActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.UploadPassportPhotoActivity;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactDetailSubAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class ContactDetailSubFragment extends BaseFragment<ContactDetailSubPresenter>
        implements ContactTabView {
    @BindView(3352)
    RecyclerView rcvDataList;

    /**
     * users is the list the adapter displays. initData clears and refills it, and setData edits it
     * in place before notifying the adapter.
     */
    ContactDetailSubAdapter adapter;
    List<User> users;

    private List<User> userList;
    private String contactId;
    private String govId;
    /**
     * Holds the user of the last row whose child view was tapped. A non-null value also tells
     * onResume that a row was used.
     */
    private User selectedUser;
    /**
     * Built once. Each edit tap reconfigures its builder and shows a dialog from it.
     */
    MaterialDialog inputDialog;

    /**
     * The callback reads which field and which user to edit from the dialog's tag, which the click
     * handler sets as [view id, user].
     */
    private void showInputDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.input("请输入", null, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence charSequence) {
                String input = charSequence.toString().trim();

                Object[] params = (Object[]) dialog.getTag();
                int viewId = (int) params[0];
                User user = (User) params[1];
                // Email input must pass RegexUtils.isEmail; otherwise a toast is shown and nothing
                // is sent. Office input is sent under the key "address" without any check.
                if (viewId == R.id.ivInputEmail) {
                    if (!RegexUtils.isEmail(input)){
                        ToastUtils.showShort("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u90ae\u7bb1\u5730\u5740");
                        return;
                    }
                    ((ContactDetailActivity) getActivity()).editUserInfo("email", input, user);
                } else if (viewId == R.id.ivInputRoomNum) {
                    ((ContactDetailActivity) getActivity()).editUserInfo("address", input, user);
                }
            }
        });

        builder.positiveText("确定");
        builder.negativeText("取消");
        inputDialog = builder.build();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The argument list must hold at least one user. The first entry's id and govId stand for
        // the whole page.
        userList = (List<User>) getArguments().getSerializable("userInfos");

        contactId = userList.get(0).getId();
        govId = userList.get(0).getGovId();

        // The loaded book is read later by the error-report tap, which stops while getBook() is
        // still null.
        mPresenter.loadBook(userList.get(0).getGovId());

        users.clear();
        users.addAll(userList);
        // For govIds where ZwtUtils.isExemptCode is true, the first user's passport photo goes
        // into AppPrefs. The license tap and onResume both read it from there.
        if (!users.isEmpty() && ZwtUtils.isExemptCode(govId)) {
            AppPrefs.setPassportLicense(users.get(0).getPassportPhoto());
        }
        ArmsUtils.configRecyclerView(rcvDataList, new LinearLayoutManager(getContext()));
        // The row layout is chosen by isExemptCode(null), which does not depend on this page's
        // govId.
        if (ZwtUtils.isExemptCode(null)) {
            adapter = new ContactDetailSubAdapter(R.layout.contacts_adapter_contact_detail_sub_item_lcmb, users);
        } else {
            adapter = new ContactDetailSubAdapter(R.layout.contacts_adapter_contact_detail_sub_item, users);
        }

        rcvDataList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes users directly, which matches the rows because the adapter
                // was built on this same list.
                selectedUser = users.get(position);

                if (view.getId() == R.id.laySendUserError) {
                    // An error report needs the book's id and name, so without a loaded book only
                    // a toast is shown.
                    if (mPresenter.getBook() == null) {
                        Toast.makeText(mContext.getApplicationContext(), "\u6ca1\u6709\u5f53\u524d\u901a\u8baf\u5f55\u4fe1\u606f", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(mContext, SendErrorInfoActivity.class);
                    intent.putExtra("bookId", mPresenter.getBook().getId());
                    intent.putExtra("bookName", mPresenter.getBook().getName());
                    intent.putExtra("userInfo", selectedUser);
                    mContext.startActivity(intent);
                } else if (view.getId() == R.id.ivInputEmail) {
                    String email = selectedUser.getEmail();
                    if (TextUtils.isEmpty(email)) {
                        email = "";
                    }

                    // Reusing the shared builder overwrites the title, content and tag left by an
                    // earlier tap. The tag carries the view id so the callback knows which field
                    // it is editing.
                    MaterialDialog.Builder builder = inputDialog.getBuilder();
                    builder.title("修改邮箱");

                    builder.content("当前邮箱：" + email);
                    builder.contentColor(getResources().getColor(R.color.public_color_959292));
                    builder.inputType(InputType.TYPE_CLASS_TEXT);
                    builder.tag(new Object[]{view.getId(), selectedUser});
                    builder.show();
                } else if (view.getId() == R.id.ivInputRoomNum) {
                    String roomNum = selectedUser.getRoomNum();
                    if (TextUtils.isEmpty(roomNum)) {
                        roomNum = "";
                    }

                    MaterialDialog.Builder builder = inputDialog.getBuilder();
                    builder.title("修改办公室");

                    builder.content("当前办公室：" + roomNum);
                    builder.contentColor(getResources().getColor(R.color.public_color_959292));
                    builder.inputType(InputType.TYPE_CLASS_TEXT);
                    builder.tag(new Object[]{view.getId(), selectedUser});
                    builder.show();
                } else if (view.getId() == R.id.ivInputManageWork) {
                    Intent intent = new Intent(getActivity(), EditMyInfoActivity.class);
                    intent.putExtra("type", "Describe");
                    intent.putExtra("userInfo", selectedUser);
                    startActivity(intent);
                } else if (view.getId() == R.id.ivInputUserDetail) {
                    Intent intent = new Intent(getActivity(), EditMyInfoActivity.class);
                    intent.putExtra("type", "Resume");
                    intent.putExtra("userInfo", selectedUser);
                    startActivity(intent);
                } else if (view.getId() == R.id.ll_license) {
                    String imgUrl = AppPrefs.getPassportLicense();
                    Intent intent = new Intent(getActivity(), UploadPassportPhotoActivity.class);
                    intent.putExtra("license", imgUrl);
                    intent.putExtra("ContactId", contactId);
                    intent.putExtra("GovId", govId);
                    startActivity(intent);
                }
            }
        });

        // Dial and SMS actions from rows are forwarded unchanged to the host activity.
        adapter.setListener(new ContactDetailSubAdapter.ContactActionListener() {
            @Override
            public void onDialUser(User user) {
                ((ContactDetailActivity) getActivity()).toCallPhone(user, true);
            }

            @Override
            public void onSendSms(String mobilePhone, String tel, String imgUrl, String userName) {
                ((ContactDetailActivity) getActivity()).toSendSms(mobilePhone, tel, imgUrl, userName);
            }
        });

        // The dialog is built last; row taps are handled on the main thread only after initData
        // returns.
        showInputDialog();
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs only for exempt govIds and only after a row child was tapped. The stored
        // license URL is written into the first user, and only row 0 is redrawn.
        if (ZwtUtils.isExemptCode(govId)) {
            if (selectedUser != null) {
                String imgUrl = AppPrefs.getPassportLicense();
                if (users != null && !users.isEmpty()) {
                    adapter.getData().get(0).setPassportPhoto(imgUrl);
                    adapter.notifyItemChanged(0);
                }
            }
        }
    }

    /**
     * Returns the fragment's own list instance, not a copy.
     */
    public List<User> getUsers() {
        return users;
    }

    /**
     * Loading state and killMyself have no effect in this fragment.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Preconditions.checkNotNull throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the DI component from the app component, with this fragment as the sub-module,
        // then injects this fragment's dependencies.
        ContactDetailSubComponent.Builder builder = ContactDetailSubComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.subModule(this);
        builder.build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contacts_fragment_contact_detail_sub, container, false);
    }

    @Override
    public void setData(Object msg) {
        // msg must be an android.os.Message. what 1 enables IM calls for every user, what 2
        // replaces one user, and any other value is ignored.
        Message message = (Message) msg;
        switch (message.what) {
            case 1:
                if (users != null) {
                    for (int i = 0; i < users.size(); i++) {
                        users.get(i).setIMCallEnable(true);
                    }

                    // Every row changed, so the whole list is refreshed.
                    adapter.notifyDataSetChanged();
                }
                break;

            // obj is the updated User, matched by id, whose getId() must be non-null. For example,
            // with users [A, B, C] and a new B, index 1 is removed and the new B is inserted
            // there, giving [A, B', C]. With no match nothing is inserted, yet the list is still
            // refreshed.
            case 2:
                if (users != null) {
                    User user = (User) message.obj;
                    int BeforeUserIndex = -1;
                    for (int i = 0; i < users.size(); i++) {
                        if (user.getId().equals(users.get(i).getId())) {
                            //找到要修改的用户的位置并修改被修改的item
                            BeforeUserIndex = i;
                            users.remove(BeforeUserIndex);
                            break;
                        }
                    }
                    if (BeforeUserIndex >= 0) {
                        users.add(BeforeUserIndex, user);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Fragment getTabFragment() {
        // The fragment itself is the page handed to the tab host.
        return this;
    }
}
