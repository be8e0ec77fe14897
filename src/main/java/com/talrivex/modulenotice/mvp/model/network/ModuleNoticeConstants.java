/*
 * Holds the module's base URL, taken from ZwtUtils.baseUrl as a String.
 */
package com.talrivex.modulenotice.mvp.model.network;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;

/**
 * 常量
 */
public interface ModuleNoticeConstants {

    String baseUrl = "" + ZwtUtils.baseUrl;
}
