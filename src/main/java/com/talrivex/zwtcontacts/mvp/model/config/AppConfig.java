/*
 * Holds the module's base address, taken once from ZwtUtils.baseUrl as a string constant.
 */
package com.talrivex.zwtcontacts.mvp.model.config;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;

public interface AppConfig {
    String baseUrl = "" + ZwtUtils.baseUrl;
}
