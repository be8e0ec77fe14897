/*
 * ARouter IProvider contract exposing a single string lookup, getMineInfo.
 */
package me.jessyan.armscomponent.commonservice.mine.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MineInfoService extends IProvider {
    String getMineInfo();
}
