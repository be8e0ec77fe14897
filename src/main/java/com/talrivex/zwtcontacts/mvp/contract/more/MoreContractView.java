package com.talrivex.zwtcontacts.mvp.contract.more;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.app.bean.FuncModuleInfo;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;

/** The "more" page: banner, title of the chosen book, function grid, latest messages and the scanner. */
public interface MoreContractView extends IView {
    void updateBanner();

    void changeTitle(int position);

    void updateFuncModules(Book selectedBook, List<FuncModuleInfo> moduleInfos);

    void showEmptyView();

    void showEmptyMessage(String message);

    Fragment asFragment();

    void startScanCapture();
}
