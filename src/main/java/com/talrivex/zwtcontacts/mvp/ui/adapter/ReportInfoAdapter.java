/*
 * Binds a questionnaire as a flat list of three row kinds: a question header, its selectable
 * options, and a free-text remark. Headers and options only display the wrapped data, and an
 * option is highlighted when its item is flagged selected. The remark row writes each edit back
 * into its own item, so the list itself ends up holding the typed text.
 */
package com.talrivex.zwtcontacts.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.zwtcontacts.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.app.bean.ReportInfo;
import me.jessyan.armscomponent.commonservice.app.bean.ReportMultipleItem;

public class ReportInfoAdapter extends BaseMultiItemQuickAdapter<ReportMultipleItem, BaseViewHolder> {
    public ReportInfoAdapter(List<ReportMultipleItem> data) {
        super(data);
        // 1: 题目头部, 2: 选项, 3: 备注
        this.addItemType(1, R.layout.adapter_report_info_header);
        this.addItemType(2, R.layout.adapter_report_info_item);
        this.addItemType(3, R.layout.adapter_report_info_remark);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReportMultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                ReportInfo.QuestionListBean questionListBean = (ReportInfo.QuestionListBean) item.getData();
                // Example: order 2, type 39001, content X gives "2.(单选)X"; any other type code
                // gets the "(多选)" label instead.
                String header = questionListBean.getQuestionOrder() + ".";
                String type = questionListBean.getQuestionType()==39001?"(单选)":"(多选)";
                String questionContent = questionListBean.getContent();
                header += type + questionContent;
                helper.setText(R.id.header, header);
                break;
            case 2:
                ReportInfo.QuestionListBean.OptionListBean optionListBean = (ReportInfo.QuestionListBean.OptionListBean) item.getData();
                helper.setText(R.id.tvIndex, optionListBean.getOptionOrder() + ".");
                helper.setText(R.id.tvContent, optionListBean.getOptionContent());
                // Both branches set a color, so a recycled row never keeps the highlight of the
                // option it showed before.
                if (item.isSelect()) {
                    helper.setBackgroundColor(R.id.layOption, mContext.getResources().getColor(R.color.public_color_FF9C15));
                } else {
                    helper.setBackgroundColor(R.id.layOption, mContext.getResources().getColor(R.color.public_white));
                }
                break;
            case 3:
                String remark = (String) item.getData();
                final EditText etRemark = helper.getView(R.id.etRemark);
                // Rows are recycled, so the watcher attached for an earlier item is kept in the
                // tag and detached first. Otherwise it would keep writing into that earlier item,
                // and the setText below would overwrite that item with this one's remark.
                if (etRemark.getTag() instanceof TextWatcher) {
                    etRemark.removeTextChangedListener((TextWatcher) etRemark.getTag());
                }
                helper.setText(R.id.etRemark, remark);
                // Attached only after setText, so loading the stored remark does not trigger it.
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Replaces the item's data with the current text, which the next bind of
                        // this row reads back.
                        item.setData(editable.toString());
                    }
                };
                etRemark.addTextChangedListener(textWatcher);
                etRemark.setTag(textWatcher);
                break;
        }
    }
}
