/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the members this app calls. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/** What the builders set and the picker views read. Sizes are in sp. */
public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;
    public int layoutRes;
    public CustomListener customListener;

    public String textContentCancel;
    public String textContentConfirm;
    public String textContentTitle = "";
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 1.6f;
    public int outSideColor = 0x60000000;
    public boolean cancelable = true;
    public boolean isDialog;
    public boolean cyclic;
    public boolean isCenterLabel = true;
    public boolean isRestoreItem;

    public int option1;

    /** Year, month, day, hour, minute, second: which wheels the time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = new String[6];

    /**
     * This takes the context, unlike the library's PickerOptions, whose constructor takes a build
     * type that picks the default layout; here a layoutRes of 0 selects the built-in layout.
     */
    public PickerOptions(Context context) {
        this.context = context;
        textContentCancel = context.getString(R.string.pickerview_cancel);
        textContentConfirm = context.getString(R.string.pickerview_submit);
    }
}
