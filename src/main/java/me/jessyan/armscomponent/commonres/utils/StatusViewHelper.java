/*
 * Switches a shared status layout between loading, network error, empty and custom message states
 * by toggling three children found by id: the progress bar, the message text and the empty
 * picture-and-text group. Each show method makes the layout visible and leaves exactly one of the
 * three children visible. The layout must contain all three ids. A null layout is ignored by every
 * method.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import me.jessyan.armscomponent.commonres.R;

public class StatusViewHelper {


    /**
     * Hides only the container; child visibility is kept, and every show method sets it again.
     */
    public static void hideView(ViewGroup layout) {
        if (layout == null) {
            return;
        }

        layout.setVisibility(View.GONE);
    }

    public static void showLoading(ViewGroup layout) {
        if (layout == null) {
            return;
        }

        layout.setVisibility(View.VISIBLE);
        // The cast and the calls below require the layout to contain pb_loading, tv_empty_message
        // and layEmptyPicAndText.
        ProgressBar pb = (ProgressBar) layout.findViewById(R.id.pb_loading);
        pb.setVisibility(View.VISIBLE);

        TextView tv = (TextView) layout.findViewById(R.id.tv_empty_message);
        tv.setVisibility(View.GONE);

        layout.findViewById(R.id.layEmptyPicAndText).setVisibility(View.GONE);
    }

    public static void showNetworkError(ViewGroup layout) {
        if (layout == null) {
            return;
        }
        layout.setVisibility(View.VISIBLE);

        ProgressBar pb = (ProgressBar) layout.findViewById(R.id.pb_loading);
        pb.setVisibility(View.GONE);

        TextView tv = (TextView) layout.findViewById(R.id.tv_empty_message);
        tv.setVisibility(View.VISIBLE);
        tv.setText("网络异常~请检查你的网络无误后再重试");

        layout.findViewById(R.id.layEmptyPicAndText).setVisibility(View.GONE);

    }


    public static void showEmpty(ViewGroup layout) {
        if (layout == null) {
            return;
        }
        layout.setVisibility(View.VISIBLE);

        ProgressBar pb = (ProgressBar) layout.findViewById(R.id.pb_loading);
        pb.setVisibility(View.GONE);

        TextView tv = (TextView) layout.findViewById(R.id.tv_empty_message);
        tv.setVisibility(View.GONE);
        // The text is set while the TextView stays hidden; the visible empty state is the
        // picture-and-text group.
        tv.setText("^_^没有任何数据,点击刷新");

        layout.findViewById(R.id.layEmptyPicAndText).setVisibility(View.VISIBLE);
    }


    /**
     * 显示自定义消息，同时指定是否要加高亮
     *
     * @param isHighlight 是否要加高亮
     */
    public static void showMessage(ViewGroup layout, String msg, boolean isHighlight) {
        if (layout == null) {
            return;
        }

        // An empty message falls back to showEmpty.
        if (TextUtils.isEmpty(msg)) {
            showEmpty(layout);
            return;
        }
        layout.setVisibility(View.VISIBLE);

        ProgressBar pb = (ProgressBar) layout.findViewById(R.id.pb_loading);
        pb.setVisibility(View.GONE);

        TextView tv = (TextView) layout.findViewById(R.id.tv_empty_message);
        tv.setVisibility(View.VISIBLE);

        layout.findViewById(R.id.layEmptyPicAndText).setVisibility(View.GONE);

        // 高亮处理
        if (isHighlight) {
            // The outermost quotes decide the range: in a"b"c"d, first=1 and last=5, so the red
            // span covers b"c, including the inner quote.
            int first = msg.indexOf("\"");
            int last = msg.lastIndexOf("\"");
            // A quote at index 0 turns highlighting off. For ab"cd"e, first=2 and last=5, so red
            // covers "cd" at 3..5. A single quote turns highlighting off.
            if (first > 0 && last > first) {
                SpannableString ss = new SpannableString(msg);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF0000);
                ss.setSpan(colorSpan, first + 1, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(ss);
            } else {
                tv.setText(msg);
            }

        } else {
            tv.setText(msg);
        }

    }

}
