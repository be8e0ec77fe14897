package me.jessyan.armscomponent.commonres.view.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.d.e_2;
import com.bigkoo.pickerview.d.g;
import com.bigkoo.pickerview.f.b_2;
import com.bigkoo.pickerview.f.c_2;

import java.util.Calendar;
import java.util.List;

public class PickerDialogs {

    /**
     * 日期时间选择弹框
     */
    public static c_2 buildDateTimePicker(Context context, String title, g listener) {
        //选中的时间
        Calendar selectedDate = Calendar.getInstance();

        //起始时间
        Calendar startDate = Calendar.getInstance();
        //结束时间
        Calendar endDate = Calendar.getInstance();

        //设置时间范围
        //正负25年
        startDate.set(startDate.get(Calendar.YEAR) - 25, 1,1);
        // Calendar months start at 0, so month 1 is February: with current year Y the range runs
        // from February 1 of Y-25 to February 1 of Y+25, keeping the current time of day.
        endDate.set( endDate.get(Calendar.YEAR) + 25,1,1);
        //时间选择器，以什么粒度(年，月，日，时，分，秒)选择
        com.bigkoo.pickerview.b.b_2 dialogBuilder = createTimeBuilder(context, title, listener);
        dialogBuilder.a(new boolean[]{true, true, true, true, true, false});
        dialogBuilder.a(startDate, endDate);
        dialogBuilder.a(selectedDate);
        dialogBuilder.c(true);
        c_2 picker = dialogBuilder.a();
        applyBottomStyle(picker);
        return picker;
    }

    /**
     * 日期选择弹框
     */
    public static c_2 buildDatePicker(Context context, String title, g listener) {

        //选中的时间
        Calendar selectedDate = Calendar.getInstance();

        //时间选择器，以什么粒度(年，月，日，时，分，秒)选择
        com.bigkoo.pickerview.b.b_2 dialogBuilder = createTimeBuilder(context, title, listener);
        // Unlike the other date builders, no start and end range is set here.
        dialogBuilder.a(new boolean[]{true, true, true, false, false, false});
        dialogBuilder.a(selectedDate);
        dialogBuilder.c(true);
        c_2 picker = dialogBuilder.a();
        applyBottomStyle(picker);
        return picker;
    }

    /**
     * 年月选择器
     */
    public static c_2 buildYearMonthPicker(Context context, String title, g listener) {
        //选中的时间
        Calendar selectedDate = Calendar.getInstance();

        //起始时间
        Calendar startDate = Calendar.getInstance();
        //结束时间
        Calendar endDate = Calendar.getInstance();

        //设置时间范围
        //正负25年
        startDate.set(startDate.get(Calendar.YEAR) - 25, 1, 1);
        // Same range as buildDateTimePicker: February 1 of Y-25 to February 1 of Y+25.
        endDate.set(endDate.get(Calendar.YEAR) + 25, 1, 1);
        //时间选择器，以什么粒度(年，月，日，时，分，秒)选择
        com.bigkoo.pickerview.b.b_2 dialogBuilder = createTimeBuilder(context, title, listener);
        dialogBuilder.a(new boolean[]{true, true, false, false, false, false});
        dialogBuilder.a(startDate, endDate);
        dialogBuilder.a(selectedDate);
        dialogBuilder.c(true);

        c_2 picker = dialogBuilder.a();
        applyBottomStyle(picker);

        return picker;
    }

    /**
     * 日期选择器，可选范围为前后25年
     */
    public static c_2 buildDateRangePicker(Context context, String title, g listener) {
        //选中的时间
        Calendar selectedDate = Calendar.getInstance();

        //起始时间
        Calendar startDate = Calendar.getInstance();
        //结束时间
        Calendar endDate = Calendar.getInstance();

        //设置时间范围
        //正负25年
        startDate.set(startDate.get(Calendar.YEAR) - 25, 1, 1);
        // Same February-based range of 25 years either side of the current year.
        endDate.set(endDate.get(Calendar.YEAR) + 25, 1, 1);
        //时间选择器，以什么粒度(年，月，日，时，分，秒)选择
        com.bigkoo.pickerview.b.b_2 dialogBuilder = createTimeBuilder(context, title, listener);
        dialogBuilder.a(new boolean[]{true, true, true, false, false, false});
        dialogBuilder.a(startDate, endDate);
        dialogBuilder.a(selectedDate);
        dialogBuilder.c(true);

        c_2 picker = dialogBuilder.a();
        applyBottomStyle(picker);

        return picker;
    }

    private static com.bigkoo.pickerview.b.b_2 createTimeBuilder(Context context, String title, g listener) {
        com.bigkoo.pickerview.b.b_2 builder = new com.bigkoo.pickerview.b.b_2(context, listener);
        // A null or empty title falls back to "请选择".
        builder.c(TextUtils.isEmpty(title) ? "请选择" : title);
        builder.g(13);
        builder.f(Color.GRAY);
        builder.a("取消");
        builder.b("确定");
        builder.a(Color.parseColor("#333334"));
        builder.d(Color.parseColor("#333334"));
        builder.c(14);
        builder.b(15);
        builder.e(Color.parseColor("#333334"));
        builder.d(true);
        builder.a(3.0f);
        builder.a(true);
        builder.a("年", "月", "日", "时", "分", "秒");
        builder.b(false);
        return builder;
    }

    public static b_2 buildOptionPickerFromArrays(Context context, String title, e_2 listener,
                                                  List<PickerOption> datas, String[] options, String[] optionCodes, int select) {
        PickerOption option;
        // Indexes optionCodes by the same i, so it needs at least options.length entries or this
        // throws ArrayIndexOutOfBoundsException. Items are appended without clearing datas, so
        // reusing a list repeats entries.
        for (int i = 0; i < options.length; i++) {
            option = new PickerOption();
            option.setName(options[i]);
            option.setCode(optionCodes[i]);
            if (i == select) {
                option.setSelected(true);
            }
            datas.add(option);
        }
        return buildOptionPicker(context, title, listener, datas);
    }

    public static b_2 buildOptionPicker(Context context, String title, e_2 listener,
                                        List<PickerOption> datas) {
        com.bigkoo.pickerview.b.a_2 dialogBuilder = createOptionBuilder(context, title, listener);
        dialogBuilder.b(true);
        b_2 picker = dialogBuilder.a();
        applyBottomStyle(picker);
        picker.a(datas);
        return picker;
    }

    public static String[] getSelectedOptions(int selectedIndex, List<PickerOption> datas) {
        // Returns {name, code} of the item at selectedIndex; both stay null when the index falls
        // outside datas. Every item is still visited to reset its flag.
        String[] selected = new String[2];
        PickerOption option;

        for (int i = 0; i < datas.size(); i++) {
            option = datas.get(i);
            if (i == selectedIndex) {
                option.setSelected(true);
                selected[0] = option.getName();
                selected[1] = option.getCode();
            } else {
                option.setSelected(false);
            }
        }
        return selected;
    }

    /**
     * 构建选项选择器
     *
     * @param title    标题
     * @param listener 回调
     */
    private static com.bigkoo.pickerview.b.a_2 createOptionBuilder(Context context, String title, e_2 listener) {
        com.bigkoo.pickerview.b.a_2 builder = new com.bigkoo.pickerview.b.a_2(context, listener);
        // A null or empty title falls back to "请选择", as in createTimeBuilder.
        builder.c(TextUtils.isEmpty(title) ? "请选择" : title);
        builder.i(13);
        builder.h(Color.GRAY);
        builder.a("取消");
        builder.b("确定");
        builder.a(Color.parseColor("#333334"));
        builder.f(Color.parseColor("#333334"));
        builder.e(14);
        builder.b(15);
        builder.g(Color.parseColor("#333334"));
        builder.d(true);
        builder.a(3.0f);
        builder.a(true);
        builder.c(true);
        return builder;
    }

    private static void applyBottomStyle(com.bigkoo.pickerview.f.a_2 picker) {
        // Restyling happens only when picker.d() is non-null; otherwise the picker is left
        // unchanged.
        if (picker.d() != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // picker.e() gets full width, bottom gravity and no side margins.
            picker.e().setLayoutParams(params);
            Window window = picker.d().getWindow();
            if (window != null) {
                // Color int 1 has alpha 0, so the window background is fully transparent.
                window.setBackgroundDrawable(new ColorDrawable(1));
                WindowManager.LayoutParams windowParams = window.getAttributes();
                // The window spans the screen width, sits at the bottom and animates with
                // public_dialog_inout_anim.
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                windowParams.gravity = Gravity.BOTTOM;
                windowParams.windowAnimations = me.jessyan.armscomponent.commonres.R.style.public_dialog_inout_anim;
                // dimAmount runs from 0 (no dim) to 1 (black); 0.65 darkens the content behind the
                // sheet.
                windowParams.dimAmount = 0.65f;
                window.setAttributes(windowParams);
            }
        }
    }
}
