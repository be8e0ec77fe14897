/*
 * Shows one row per QingjiaUserInfo, each holding a horizontal nested list of that entry's items
 * rendered by SelectFileOtherAdapter.
 */
package com.talrivex.moduleattendance.mvp.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaUserInfo;

public class SelectUserOtherAdapter extends BaseQuickAdapter<QingjiaUserInfo, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, QingjiaUserInfo item) {
        // A fresh inner adapter is built on every bind, so rows share no state. Its showDelete
        // stays false, so the delete icons stay hidden.
        BaseQuickAdapter smallAdapter = new SelectFileOtherAdapter(R.layout.attendance_adapter_qingjia_fujian_item);
        RecycleViewMaxHeight smllRecyclerview = helper.getView(R.id.rcvUser);
        smllRecyclerview.setNestedScrollingEnabled(false);
        smllRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        smllRecyclerview.setAdapter(smallAdapter);
        smallAdapter.setNewData(item.getList());

    }

    /**
     * Passes 0 as the layout id and is protected, so only this package or subclasses can create
     * it.
     */
    protected SelectUserOtherAdapter() {
        super(0);
    }

}
