/*
 * Binds each visitor entry row: it shows the leading label on the first row only, fills the phone
 * EditText from the bean, and reports the delete icon as a child click. Edits flow back into the
 * bean through a TextWatcher that is attached only while the field has focus. Each change also
 * notifies the optional OnEditChangedListener.
 */
package com.talrivex.modulemine.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonservice.mine.bean.MineVisitorAddBean;

/** 添加访客 adapter
 */
public class MineVisitorAddAdapter extends BaseQuickAdapter<MineVisitorAddBean, BaseViewHolder> {
    /**
     * Optional; it stays null until setOnEditChangedListener is called, and the watcher checks for
     * null before each call.
     */
    private OnEditChangedListener editListener;

    public MineVisitorAddAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MineVisitorAddBean item) {
        // Holders are not recycled, so an EditText and its focus listener stay with one row
        // instead of being rebound to another item.
        helper.setIsRecyclable(false);

        if (helper.getAdapterPosition() == 0){
            helper.setVisible(R.id.tvLeft, true);
        }else {
            helper.setVisible(R.id.tvLeft, false);
        }

        final EditText view = helper.getView(R.id.etPhone);
        // Runs before this bind attaches its watcher, which is added only on focus, so this
        // setText does not go through the new watcher.
        view.setText(item.getEdit());
        helper.addOnClickListener(R.id.ivDelete);

        final TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                item.setEdit(editable.toString());
                if (editListener != null){
                    editListener.onEditChanged();
                }
            }
        };
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    view.addTextChangedListener(watcher);
                }else {
                    view.removeTextChangedListener(watcher);
                }
            }
        });
    }

    public void setOnEditChangedListener(OnEditChangedListener editChangedListener){
        this.editListener = editChangedListener;
    }
    public interface OnEditChangedListener{
        void onEditChanged();
    }
}
