package me.jessyan.armscomponent.commonservice.liftpoverty.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A poverty-relief town: its id (cityId), name and the number of poor households in it.
 */
public class TownInfo implements IDataType, IPickerViewData {
    private int cityId;
    private String name;
    private int count;

    @Override
    public int getType() {
        return TYPE_TOWN;
    }

    /** What the pickers show. */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public int getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }
}
