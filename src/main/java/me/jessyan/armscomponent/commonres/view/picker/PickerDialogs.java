/*
 * Builds picker dialogs from the Android-PickerView library and styles them as bottom sheets. The
 * four time pickers differ in which columns they show (year through minute, date, or year-month)
 * and in whether a range of 25 years either side of now applies. The option pickers show a single
 * wheel of PickerOption names. Each picker starts from createTimeBuilder or createOptionBuilder
 * for shared text and colours, switches on dialog mode, builds, and passes the result to
 * applyBottomStyle.
 */
package me.jessyan.armscomponent.commonres.view.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.List;

public class PickerDialogs {

    /**
     * 日期时间选择弹框
     */
    public static TimePickerView buildDateTimePicker(Context context, String title, OnTimeSelectListener listener) {
        //选中的时间
        Calendar selectedDate = Calendar.getInstance();

        //起始时间
        Calendar startDate = Calendar.getInstance();
        //结束时间
        Calendar endDate = Calendar.getInstance();

        //设置时间范围
        //正负25年
        startDate.set(startDate.get(Calendar.YEAR) - 25, 1,1);
        // Calendar months count from 0, so month 1 is February. The range runs from February 1 of
        // the year 25 before the current year (set just above) to February 1 of the year 25 after
        // it.
        endDate.set( endDate.get(Calendar.YEAR) + 25,1,1);
        //时间选择器，以什么粒度(年，月，日，时，分，秒)选择
        TimePickerBuilder dialogBuilder = createTimeBuilder(context, title, listener);
        // The flags follow year, month, day, hour, minute, second, so this picker shows everything
        // down to minutes and has no seconds column.
        dialogBuilder.setType(new boolean[]{true, true, true, true, true, false});
        // The wheels cannot scroll outside startDate..endDate.
        dialogBuilder.setRangDate(startDate, endDate);
        // This preselects the current moment, taken when the method runs.
        dialogBuilder.setDate(selectedDate);
        // This must come before build(). applyBottomStyle restyles only pickers that have a
        // dialog, so without dialog mode the bottom styling is skipped.
        dialogBuilder.isDialog(true);
        TimePickerView picker = dialogBuilder.build();
        applyBottomStyle(picker);
        return picker;
    }

    /**
     * 日期选择弹框
     */
    public static TimePickerView buildDatePicker(Context context, String title, OnTimeSelectListener listener) {

        //选中的时间
        Calendar selectedDate = Calendar.getInstance();

        //时间选择器，以什么粒度(年，月，日，时，分，秒)选择
        TimePickerBuilder dialogBuilder = createTimeBuilder(context, title, listener);
        // This picker shows year, month and day only. No range is set here, so the scroll limits
        // come from the builder's own defaults.
        dialogBuilder.setType(new boolean[]{true, true, true, false, false, false});
        dialogBuilder.setDate(selectedDate);
        dialogBuilder.isDialog(true);
        TimePickerView picker = dialogBuilder.build();
        applyBottomStyle(picker);
        return picker;
    }

    /**
     * 年月选择器
     */
    public static TimePickerView buildYearMonthPicker(Context context, String title, OnTimeSelectListener listener) {
        //选中的时间
        Calendar selectedDate = Calendar.getInstance();

        //起始时间
        Calendar startDate = Calendar.getInstance();
        //结束时间
        Calendar endDate = Calendar.getInstance();

        //设置时间范围
        //正负25年
        startDate.set(startDate.get(Calendar.YEAR) - 25, 1, 1);
        endDate.set(endDate.get(Calendar.YEAR) + 25, 1, 1);
        //时间选择器，以什么粒度(年，月，日，时，分，秒)选择
        TimePickerBuilder dialogBuilder = createTimeBuilder(context, title, listener);
        // Only the year and month columns show, within the same 25-year range on either side as
        // the date-time picker.
        dialogBuilder.setType(new boolean[]{true, true, false, false, false, false});
        dialogBuilder.setRangDate(startDate, endDate);
        dialogBuilder.setDate(selectedDate);
        dialogBuilder.isDialog(true);

        TimePickerView picker = dialogBuilder.build();
        applyBottomStyle(picker);

        return picker;
    }

    /**
     * 日期选择器，可选范围为前后25年
     */
    public static TimePickerView buildDateRangePicker(Context context, String title, OnTimeSelectListener listener) {
        //选中的时间
        Calendar selectedDate = Calendar.getInstance();

        //起始时间
        Calendar startDate = Calendar.getInstance();
        //结束时间
        Calendar endDate = Calendar.getInstance();

        //设置时间范围
        //正负25年
        startDate.set(startDate.get(Calendar.YEAR) - 25, 1, 1);
        endDate.set(endDate.get(Calendar.YEAR) + 25, 1, 1);
        //时间选择器，以什么粒度(年，月，日，时，分，秒)选择
        TimePickerBuilder dialogBuilder = createTimeBuilder(context, title, listener);
        // The columns are the same as buildDatePicker's, but bounded to the 25-year range computed
        // above.
        dialogBuilder.setType(new boolean[]{true, true, true, false, false, false});
        dialogBuilder.setRangDate(startDate, endDate);
        dialogBuilder.setDate(selectedDate);
        dialogBuilder.isDialog(true);

        TimePickerView picker = dialogBuilder.build();
        applyBottomStyle(picker);

        return picker;
    }

    /**
     * Holds the styling shared by the time pickers. A null or empty title becomes "请选择". The 取消/确定
     * buttons use the same dark grey as the centred item text. Each column carries its 年/月/日/时/分/秒
     * label centred on the selection line.
     */
    private static TimePickerBuilder createTimeBuilder(Context context, String title, OnTimeSelectListener listener) {
        TimePickerBuilder builder = new TimePickerBuilder(context, listener);
        builder.setTitleText(TextUtils.isEmpty(title) ? "请选择" : title);
        builder.setTitleSize(13);
        builder.setTitleColor(Color.GRAY);
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setCancelColor(Color.parseColor("#333334"));
        builder.setSubmitColor(Color.parseColor("#333334"));
        builder.setSubCalSize(14);
        builder.setContentTextSize(15);
        builder.setTextColorCenter(Color.parseColor("#333334"));
        builder.setOutSideCancelable(true);
        builder.setLineSpacingMultiplier(3.0f);
        builder.isCenterLabel(true);
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        // The wheels stop at their first and last values instead of wrapping around.
        builder.isCyclic(false);
        return builder;
    }

    /**
     * Builds one PickerOption per options[i], paired with optionCodes[i], and appends it to datas,
     * which is not cleared first. It then shows the picker over the whole list. optionCodes must
     * be at least as long as options, or an ArrayIndexOutOfBoundsException is thrown. Example:
     * options {A,B}, codes {1,2} and select 1 add A/1 and B/2 with B marked selected; a select
     * outside 0..length-1 marks none.
     */
    public static OptionsPickerView<PickerOption> buildOptionPickerFromArrays(Context context, String title, OnOptionsSelectListener listener,
                                                  List<PickerOption> datas, String[] options, String[] optionCodes, int select) {
        PickerOption option;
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

    public static OptionsPickerView<PickerOption> buildOptionPicker(Context context, String title, OnOptionsSelectListener listener,
                                        List<PickerOption> datas) {
        OptionsPickerBuilder dialogBuilder = createOptionBuilder(context, title, listener);
        dialogBuilder.isDialog(true);
        OptionsPickerView<PickerOption> picker = dialogBuilder.build();
        applyBottomStyle(picker);
        // The data is attached after build and styling. The single wheel lists each option's
        // getPickerViewText(), which is its name.
        picker.setPicker(datas);
        return picker;
    }

    /**
     * Returns {name, code} of the entry at selectedIndex and marks only that entry selected,
     * clearing the flag on the rest. An index outside the list leaves both slots null and clears
     * every flag. Example: index 2 on a three-item list returns the third item's name and code.
     */
    public static String[] getSelectedOptions(int selectedIndex, List<PickerOption> datas) {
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
    private static OptionsPickerBuilder createOptionBuilder(Context context, String title, OnOptionsSelectListener listener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, listener);
        // Uses the same fallback title, button text and colours as createTimeBuilder, but without
        // column labels or a cyclic setting.
        builder.setTitleText(TextUtils.isEmpty(title) ? "请选择" : title);
        builder.setTitleSize(13);
        builder.setTitleColor(Color.GRAY);
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setCancelColor(Color.parseColor("#333334"));
        builder.setSubmitColor(Color.parseColor("#333334"));
        builder.setSubCalSize(14);
        builder.setContentTextSize(15);
        builder.setTextColorCenter(Color.parseColor("#333334"));
        builder.setOutSideCancelable(true);
        builder.setLineSpacingMultiplier(3.0f);
        builder.isCenterLabel(true);
        builder.isRestoreItem(true);
        return builder;
    }

    /**
     * Turns a built dialog-mode picker into a bottom sheet. The content container fills the width
     * at the bottom, and the dialog window is resized to full width and wrap-content height,
     * anchored to the bottom edge.
     */
    private static void applyBottomStyle(BasePickerView picker) {
        // Restyling happens only when picker.getDialog() is non-null; otherwise the picker is left
        // unchanged.
        if (picker.getDialog() != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // picker.getDialogContainerLayout() gets full width, bottom gravity and no side margins.
            picker.getDialogContainerLayout().setLayoutParams(params);
            Window window = picker.getDialog().getWindow();
            // getWindow() can return null, in which case only the container layout is changed.
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(1));
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                windowParams.gravity = Gravity.BOTTOM;
                // The enter and exit animation comes from the public_dialog_inout_anim style, and
                // the screen behind is dimmed with a dimAmount of 0.65.
                windowParams.windowAnimations = me.jessyan.armscomponent.commonres.R.style.public_dialog_inout_anim;
                windowParams.dimAmount = 0.65f;
                window.setAttributes(windowParams);
            }
        }
    }
}
