/*
 * Shows a dialog with a title, a list of strings, OK and cancel buttons and, on request, a line of
 * agreement text whose two bracketed titles are tappable. onCreateView binds the views and
 * onViewCreated then fills them from the arguments bundle, so the arguments must be set before the
 * dialog is shown. A tap on either button dismisses the dialog and then calls the matching
 * ChoiceListener method, if a listener was given through setListener. show first removes any
 * fragment already held under the same tag.
 */
package me.jessyan.armscomponent.commonres.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import me.jessyan.armscomponent.commonres.R;

/**
 * The dialog is its own click listener, so both buttons are handled by the single onClick below
 * and told apart by view id.
 */
public class ChoiceDialog extends AppCompatDialogFragment implements android.view.View.OnClickListener {

    RecyclerView listView;
    TextView cancelButton;
    TextView okButton;
    TextView titleView;
    TextView agreementView;

    /**
     * Read from the "stringList" argument and handed to the adapter as is; the argument must be
     * present, because the adapter calls size() on this list.
     */
    List<String> items;
    String title;
    String okLabel;
    String cancelLabel;
    /**
     * May stay null, in which case the buttons only dismiss the dialog.
     */
    private ChoiceListener listener;

    /**
     * Builds one string and finds each bracketed title in it with indexOf. "请您认真阅读" is 6 chars and
     * "《用户使用协议》" is 8, giving the range [6, 14); "和" sits at 14, so "《隐私政策》" (6 chars) takes [15,
     * 21). Each range gets a clickable span plus a color span. EXCLUSIVE_EXCLUSIVE keeps text
     * inserted at a range's edges out of that span.
     */
    private void setupAgreementText() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String spanStr = "请您认真阅读" + "《用户使用协议》" + "和" + "《隐私政策》";
        sb.append(spanStr);
        // 可点击的文字
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the browser route with a page title and page address, with sharing and
                // pull-to-refresh turned off. getContext() is read at tap time, when the fragment
                // is attached.
                ARouter.getInstance()
                        .build("/app/BrowserActivity")
                        .withString("newsTitle", "用户使用协议")
                        .withString("domainUrl", "http://agreement.example/ServiceAgreement.html")
                        .withBoolean("isShowShare", false)
                        .withBoolean("isCanPullRefresh", false)
                        .navigation(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Not calling super drops the default link color and underline, so the text color
                // comes only from the ForegroundColorSpan set next.
                ds.setUnderlineText(false); // 去除下划线
            }
        }, spanStr.indexOf("《用户使用协议》"), spanStr.indexOf("《用户使用协议》") + "《用户使用协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 可点击的文字颜色
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#0F79FD")), spanStr.indexOf("《用户使用协议》"), spanStr.indexOf("《用户使用协议》") + "《用户使用协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementView.setText(sb);

        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance()
                        .build("/app/BrowserActivity")
                        .withString("newsTitle", "隐私政策")
                        .withString("domainUrl", "http://agreement.example/ServiceAgreement.html")
                        .withBoolean("isShowShare", false)
                        .withBoolean("isCanPullRefresh", false)
                        .navigation(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 去除下划线
            }
        }, spanStr.indexOf("《隐私政策》"), spanStr.indexOf("《隐私政策》") + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 可点击的文字颜色
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#0F79FD")), spanStr.indexOf("《隐私政策》"), spanStr.indexOf("《隐私政策》") + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementView.setText(sb);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons fall through and do nothing.
        int id = v.getId();
        if (id == R.id.tvOk) {
            // The dialog is dismissed before the callback runs, so the listener can open other
            // screens or dialogs without this one still showing.
            dismiss();
            if (listener != null) {
                listener.onOk();
            }
        } else if (id == R.id.tvCancel) {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.public_layout_dialog_list, container, false);
        titleView = view.findViewById(R.id.tvTitle);
        listView = view.findViewById(R.id.rcvList);
        cancelButton = view.findViewById(R.id.tvCancel);
        cancelButton.setOnClickListener(this);
        okButton = view.findViewById(R.id.tvOk);
        okButton.setOnClickListener(this);
        agreementView = view.findViewById(R.id.tvUserAgreement);
        // A transparent window background leaves only the inflated layout visible. params.y shifts
        // the window's vertical position by -30 pixels.
        Window window = getDialog().getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.y = -30;
            window.setAttributes(params);
        }
        // This is only a default; onViewCreated replaces it with the "cancelable" argument, which
        // itself defaults to false.
        setCancelable(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must not be null here. Missing string keys give null, which the isEmpty
        // checks below treat as "keep the layout's default".
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        cancelLabel = bundle.getString("cancel");
        okLabel = bundle.getString("ok");
        items = bundle.getStringArrayList("stringList");
        boolean showUserAgreement = bundle.getBoolean("showUserAgreement", false);
        boolean cancelable = bundle.getBoolean("cancelable", false);
        setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // The cancel button is made visible only when a label is given; otherwise it keeps the
        // visibility set in its layout.
        if (!TextUtils.isEmpty(cancelLabel)) {
            cancelButton.setText(cancelLabel);
            cancelButton.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(okLabel)) {
            okButton.setText(okLabel);
        }
        // The agreement text is built only when asked for, so its spans and movement method are
        // not set up otherwise.
        if (showUserAgreement) {
            setupAgreementText();
            agreementView.setVisibility(View.VISIBLE);
        }
        ChoiceAdapter adapter = new ChoiceAdapter(getContext(), items);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The removal is committed in its own transaction before super.show adds the new fragment,
        // so showing again with the same tag does not leave two dialogs stacked.
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.commit();
        super.show(manager, tag);
    }


    /**
     * Binds each string in the list to one row, in list order.
     */
    public class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder> {
        private List<String> items;
        private Context context;

        public ChoiceAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public void onBindViewHolder(@NonNull ChoiceViewHolder holder, int position) {
            holder.nameView.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public ChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.public_layout_dialog_list_item, parent, false);
            return new ChoiceViewHolder(view);
        }

        public class ChoiceViewHolder extends RecyclerView.ViewHolder {
            private TextView nameView;

            public ChoiceViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tvName);
            }
        }
    }

    /**
     * Both callbacks run after the dialog has already been dismissed.
     */
    public interface ChoiceListener {
        void onOk();

        void onCancel();
    }
}
