/*
 * Holds the module's base URL as a String constant built from ZwtUtils.baseUrl.
 */
package com.talrivex.modulegesturelock.mvp.config;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;

public interface AppConfig {
  public final static String baseUrl = "" + ZwtUtils.baseUrl;
}
