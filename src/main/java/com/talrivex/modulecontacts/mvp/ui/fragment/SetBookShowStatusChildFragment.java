/*
 * Lists the books of one area in a RecyclerView, where rows can be dragged to reorder and each
 * row's switch hides or shows a book. initData calls setupList, which wires drag handling and the
 * switch listener, attaches the injected adapter and asks the presenter to loadBooks with the
 * areaKey argument. Switch changes go to mPresenter.updateHideStatus, except that switching a book
 * off is refused while fewer than two books are shown. getAreaKey and getAdapter expose that key
 * and adapter to other code.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.contract.ContactBlankView;
import com.talrivex.modulecontacts.di.SetBookShowStatusChildComponentImpl;
import com.talrivex.modulecontacts.di.SetBookShowStatusChildComponent;
import com.talrivex.modulecontacts.mvp.presenter.SetBookShowStatusChildPresenter;
import com.talrivex.modulecontacts.mvp.ui.adapter.SetBookShowStatusAdapter;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;

public class SetBookShowStatusChildFragment extends BaseFragment<SetBookShowStatusChildPresenter> implements ContactBlankView {

    @BindView(R2.id.rcvList)
    RecyclerView rcvList;

    @Inject
    SetBookShowStatusAdapter adapter;

    private String areaKey;// 地区

    LoadingDialog dialog;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contacts_fragment_set_book_show_status_child, container, false);
    }

    @Override
    public void initData(Bundle bundle) {
        setupList();
    }

    private void setupList(){
        rcvList.setLayoutManager(new LinearLayoutManager(requireContext()));
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // The helper drives drag gestures through the adapter's callback, and enableDragItem must
        // get the same helper instance that was attached to rcvList.
        itemTouchHelper.attachToRecyclerView(rcvList);
        adapter.enableDragItem(itemTouchHelper);

        // Records the position where a drag starts and the position where it ends into
        // dragFromPosition and dragToPosition.
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder source, int pos) {
                dragFromPosition = pos;
            }
            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder source, int pos) {
                dragToPosition = pos;
                int endPos = dragFromPosition;

            }
        });

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if(view.getId() == R.id.tb_book_switch){
                ToggleButton tb = (ToggleButton) view ;
                // Switching a book on is always forwarded.
                if(tb.isChecked()){
                    mPresenter.updateHideStatus(tb.isChecked(),position);
                }else{
                    //统计当前为显示状态的通讯录数量
                    int sum = 0;
                    for(int i = 0;i< mPresenter.getBooks().size();i++){
                        if(!mPresenter.getBooks().get(i).isHide()){
                            sum++;
                        }
                    }
                    // sum counts books whose isHide() is false in the presenter's list at click
                    // time. With 2 shown, switching one off is allowed; with 1 shown, the switch
                    // is set back on and a message says at least one must stay shown.
                    if(sum >= 2){
                        mPresenter.updateHideStatus(tb.isChecked(),position);
                    }else{
                        tb.setChecked(true);
                        showMessage("至少要保证有一个通讯录为显示状态");
                    }
                }
            }
        });

        // The loading dialog's window is given a light dim of 0.1.
        dialog = new LoadingDialog(requireContext());
        dialog.getWindow().setDimAmount(0.1F);
        rcvList.setAdapter(adapter);

        // Books are requested only when the presenter was injected and arguments exist; otherwise
        // nothing is loaded and areaKey stays null.
        if (mPresenter != null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                areaKey = arguments.getString("areaKey");
                mPresenter.loadBooks(areaKey);
            }
        }
    }

    /**
     * Null until setupList has read the arguments.
     */
    public String getAreaKey() {
        return areaKey;
    }

    public SetBookShowStatusAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component with this fragment as its module, then
        // injects the adapter and the other @Inject fields into this fragment.
        SetBookShowStatusChildComponent.Builder builder = SetBookShowStatusChildComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
    /**
     * Written by the drag listener in setupList with the start and end positions of the most
     * recent drag.
     */
    int dragFromPosition = 0; // 拖拽起始位置
    int dragToPosition = 0;  // 拖拽目标位置
    @Override
    public void setData(Object o) {

    }

}
