package me.jessyan.armscomponent.commonres.view.picker;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Holds a code beside the displayed name; the picker shows only the name, through getPickerViewText().
 */
public class PickerOption implements IPickerViewData {
    private String code;
    private String name;

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // 选择器中显示的文字
    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setSelected(boolean selected) {
    }
}
