/*
 * Lets other modules query gesture-password state and clear local data for a login JSON, via
 * ARouter's IProvider lookup.
 */
package me.jessyan.armscomponent.commonservice.gesturelock.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface GesturelockInfoService extends IProvider {
     boolean isSetGesturePassword();
     void cleanLocalData(String loginJson);
}
