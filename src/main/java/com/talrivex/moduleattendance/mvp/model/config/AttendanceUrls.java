package com.talrivex.moduleattendance.mvp.model.config;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;

/**
 * Interface fields are implicitly public static final. This value is fixed once the interface is
 * initialized, and later changes to ZwtUtils.baseUrl are not seen here.
 */
public interface AttendanceUrls {
    String baseUrl = "" + ZwtUtils.baseUrl;
}
