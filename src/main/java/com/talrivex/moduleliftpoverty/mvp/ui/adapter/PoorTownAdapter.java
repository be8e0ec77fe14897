/*
 * Shows town, village and family records in one list by checking each item's runtime type in
 * bindInfo, which convert calls for every row. Town and village rows show a name with a household
 * count, while family rows show the owner, the helper and the family size in a second block. Town
 * and village rows set the visibility flags of layPeople and group_count one way, and family rows
 * set them the opposite way, so a recycled row never keeps the other kind's layout.
 */
package com.talrivex.moduleliftpoverty.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.moduleliftpoverty.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.liftpoverty.bean.FamilyInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.IDataType;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.TownInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.VillageInfo;

public class PoorTownAdapter extends BaseQuickAdapter<IDataType, BaseViewHolder> {

	@Override
	protected void convert(BaseViewHolder helper, IDataType villageInfo) {
		bindInfo(helper, villageInfo);
	}

	public PoorTownAdapter(@Nullable List<IDataType> data) {
		super(R.layout.liftpoverty_adapter_poor_town, data);

	}

	/**
	 * Items that are none of the three types get no bindings, so a reused row keeps the texts and
	 * visibility of whatever it showed before.
	 */
	protected void bindInfo(BaseViewHolder baseViewHolder, IDataType o) {
		if (o instanceof TownInfo) {
			baseViewHolder.setGone(R.id.layPeople, false);
			baseViewHolder.setGone(R.id.group_count, true);
			TownInfo townInfo = (TownInfo) o;
			baseViewHolder.setText(R.id.group_department, townInfo.getName());
			baseViewHolder.setText(R.id.group_count, townInfo.getCount() + "户");
		} else if (o instanceof VillageInfo) {
			baseViewHolder.setGone(R.id.layPeople, false);
			baseViewHolder.setGone(R.id.group_count, true);
			VillageInfo villageInfo = (VillageInfo) o;
			baseViewHolder.setText(R.id.group_department, villageInfo.getName());
			baseViewHolder.setText(R.id.group_count, villageInfo.getCount() + "户");
		} else if (o instanceof FamilyInfo) {
			// These flags are the reverse of the two branches above, so switching a recycled row
			// between a village and a family swaps which block is shown.
			baseViewHolder.setGone(R.id.layPeople, true);
			baseViewHolder.setGone(R.id.group_count, false);
			FamilyInfo familyInfo = (FamilyInfo) o;
			baseViewHolder.setText(R.id.group_department, familyInfo.getOwner());
			baseViewHolder.setText(R.id.people_charge, "帮扶负责人:" + familyInfo.getHelper());
			baseViewHolder.setText(R.id.people_count, "家庭人数:" + familyInfo.getCount() + "人");

			// This runs after the default texts on purpose: it overwrites the title with the
			// person's name and puts the household owner into the people_count line, replacing the
			// family size.
			if(familyInfo.isShowPersonName()){
				baseViewHolder.setText(R.id.people_count, "户主:" + familyInfo.getOwner());
				baseViewHolder.setText(R.id.group_department, familyInfo.getPersonName());
			}

		}

	}

}
