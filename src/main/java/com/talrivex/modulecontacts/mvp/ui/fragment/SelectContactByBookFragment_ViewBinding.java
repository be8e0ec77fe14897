/*
 * Binds seven views of a SelectContactByBookFragment layout into the fragment's fields, and
 * releases them. The constructor looks up each id under source and checks its type, failing with
 * the field's name if the view is absent or of the wrong type. unbind clears the fields once and
 * throws if it is called again.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

public class SelectContactByBookFragment_ViewBinding implements Unbinder {
  private SelectContactByBookFragment target;

  public SelectContactByBookFragment_ViewBinding(SelectContactByBookFragment target, View source) {
    this.target = target;

    target.tvExpendStaute = Utils.findRequiredViewAsType(source, R.id.tvExpendStaute, "field 'tvExpendStaute'", TextView.class);
    target.ivExpendStaute = Utils.findRequiredViewAsType(source, R.id.ivExpendStaute, "field 'ivExpendStaute'", ImageView.class);
    target.layExpendOrCoal = Utils.findRequiredViewAsType(source, R.id.layExpendOrCoal, "field 'layExpendOrCoal'", LinearLayout.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    // Here the field names differ from the ids: et_search feeds etSearch, and iv_edit_del feeds
    // ivEditDel.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivEditDel = Utils.findRequiredViewAsType(source, R.id.iv_edit_del, "field 'ivEditDel'", ImageView.class);
    target.ll_edit_container = Utils.findRequiredViewAsType(source, R.id.ll_edit_container, "field 'll_edit_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectContactByBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeated call reaches the exception above.
    this.target = null;

    target.tvExpendStaute = null;
    target.ivExpendStaute = null;
    target.layExpendOrCoal = null;
    target.rcvList = null;
    target.etSearch = null;
    target.ivEditDel = null;
    target.ll_edit_container = null;
  }
}
