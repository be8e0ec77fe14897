package com.talrivex.moduleattendance.mvp.model.config;

import me.jessyan.armscomponent.commonsdk.core.ServerConfig;

/**
 * Interface fields are implicitly public static final. This value is fixed once the interface is
 * initialized, and later changes to ServerConfig.baseUrl are not seen here.
 */
public interface AttendanceUrls {
    String baseUrl = "" + ServerConfig.baseUrl;
}
