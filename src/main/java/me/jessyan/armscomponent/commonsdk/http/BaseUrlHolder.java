package me.jessyan.armscomponent.commonsdk.http;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;

public interface BaseUrlHolder {
    /**
     * Concatenating with "" turns a null ZwtUtils.baseUrl into the text "null".
     */
    String baseUrl = "" + ZwtUtils.baseUrl;
}
