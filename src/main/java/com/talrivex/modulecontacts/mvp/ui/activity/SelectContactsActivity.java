/*
 * Shows a contact book as a breadcrumb bar of groups above a list of groups and users, so the user
 * can drill into groups and dial users. Each navigation step relaunches this same route with
 * FLAG_ACTIVITY_SINGLE_TOP, so the running instance gets the new extras through onNewIntent and
 * applyIntent rebuilds state and listeners from them. structureList is the shared path: the
 * breadcrumb adapter displays it, and the click handlers change it before passing it on. Without
 * book extras the screen starts at the root and asks the presenter for the structure and all
 * contacts; with them it loads the contacts under the last path node.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.contract.BookStructureView;
import com.talrivex.modulecontacts.di.SelectContactsComponent;
import com.talrivex.modulecontacts.di.SelectContactsComponentImpl;
import com.talrivex.modulecontacts.mvp.presenter.SelectContactsPresenter;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactStructureNavigateAdapter;
import com.talrivex.modulecontacts.mvp.ui.adapter.SelectContactAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonres.view.titlebar.OnTitleBarListener;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 选择联系人
 *
 */
@Route(path = "/contacts/SelectContactActivity")
public class SelectContactsActivity extends BaseActivity<SelectContactsPresenter> implements BookStructureView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.rcvStructure)
    RecyclerView rcvStructure;
    @BindView(R2.id.rcvDataList)
    RecyclerView rcvDataList;

    ContactStructureNavigateAdapter structureAdapter;
    SelectContactAdapter contactAdapter;
    /**
     * In root mode bookId and bookName are empty strings; currentNodeId is the id of the last
     * breadcrumb entry.
     */
    String bookId, bookName, currentNodeId;
    List<Map<String, String>> structureList;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SelectContactsComponent.Builder builder = SelectContactsComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.contacts_activity_select_contact;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        applyIntent(getIntent());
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
     * Because navigation uses SINGLE_TOP, the running instance receives each new path here instead
     * of a new activity starting, so the intent is applied again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntent(intent);
    }

    /**
     * Resets all state from the intent on every call. If book_id, book_name or structure_list is
     * missing, all three fall back to root mode with an empty path.
     */
    private void applyIntent(Intent intent) {
        bookId = intent.getStringExtra("book_id");
        bookName = intent.getStringExtra("book_name");
        structureList = (List<Map<String, String>>) intent.getSerializableExtra("structure_list");
        if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(bookName) || structureList == null) {
            bookId = "";
            bookName = "";
            structureList = new ArrayList<>();
            currentNodeId = "";
        } else {
            // In this branch the path must hold at least one entry, because its last entry
            // supplies the current node.
            currentNodeId = structureList.get(structureList.size() - 1).get("id");
        }
        publicToolbar.setTitle("选择联系人");
        // Both title bar buttons call onBackPressed.
        publicToolbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                onBackPressed();
            }

            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rcvStructure, layoutManager);
        structureAdapter = new ContactStructureNavigateAdapter(structureList);
        // Breadcrumb taps work like this: the last entry is the current node and is ignored; entry
        // 0 relaunches with no extras, which means root mode; any other entry trims the path to
        // that entry before relaunching.
        structureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == adapter.getData().size() - 1) {
                    return;
                }
                if (position == 0) {
                    ARouter.getInstance()
                            .build("/contacts/SelectContactActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation(SelectContactsActivity.this);
                } else {
                    // Removes entries from the end down to position+1. With path [book, g1, g2,
                    // g3] and a tap on position 1, indices 3 and 2 go, leaving [book, g1], so g1
                    // becomes the current node.
                    for (int i = structureList.size() - 1; i > position; i--) {
                        structureList.remove(i);
                    }
                    ARouter.getInstance()
                            .build("/contacts/SelectContactActivity")
                            .withString("book_id", bookId)
                            .withString("book_name", bookName)
                            .withSerializable("structure_list", (Serializable) structureList)
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation(SelectContactsActivity.this);
                }
            }
        });
        rcvStructure.setAdapter(structureAdapter);
        ArmsUtils.configRecyclerView(rcvDataList, new LinearLayoutManager(this));
        rcvDataList.setAdapter(contactAdapter);
        // Tapping a group appends its id and name to the path and relaunches with it; tapping a
        // user runs no code.
        contactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                if (item instanceof Group) {
                    Map<String, String> group = new HashMap<>();
                    group.put("id", ((Group) item).getId());
                    group.put("name", ((Group) item).getName());
                    structureList.add(group);
                    ARouter.getInstance()
                            .build("/contacts/SelectContactActivity")
                            .withString("book_id", bookId)
                            .withString("book_name", bookName)
                            .withSerializable("structure_list", (Serializable) structureList)
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation(SelectContactsActivity.this);
                } else if (item instanceof User) {

                }
            }
        });
        contactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivSelect) {
                    Object item = adapter.getItem(position);
                    if (item instanceof Group) {

                    } else if (item instanceof User) {
                    }
                } else if (view.getId() == R.id.iv_call) {
                    // Only users with at least one phone get a picker dialog, and the text of the
                    // chosen entry is dialled. An empty list shows the toast "你没有权限" instead.
                    String[] phoneList = User.getPhoneList((User) adapter.getItem(position));
                    if (phoneList.length > 0) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(SelectContactsActivity.this);
                        builder.title("拨打电话");
                        builder.items(phoneList);
                        builder.itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View sender, int which, CharSequence text) {
                                PhoneUtils.dial(sender.getContext(), dialog.getItems().get(which).toString());
                            }
                        });
                        builder.show();
                    } else {
                        ToastUtils.showShort("你没有权限");
                    }
                }
            }
        });

        // A path with a book loads only the contacts under currentNodeId; root mode loads the
        // structure and all contacts.
        if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(bookName)) {
            mPresenter.loadContactsByFilter(bookId, currentNodeId);
        } else {
            mPresenter.loadStructure();
            mPresenter.loadAllContacts();
        }
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    /**
     * In root mode the path starts empty, so the book added here becomes entry 0, the entry the
     * breadcrumb handler relaunches without extras. Later taps pass these id and name values as
     * book_id and book_name. A null book leaves the path unchanged.
     */
    @Override
    public void refreshStructureNavigateView(Book book) {
        if (book != null) {
            bookId = book.getId();
            bookName = book.getName();
            Map<String, String> map = new HashMap<>();
            map.put("id", bookId);
            map.put("name", bookName);
            structureList.add(map);
            structureAdapter.notifyDataSetChanged();
        }
    }
}
