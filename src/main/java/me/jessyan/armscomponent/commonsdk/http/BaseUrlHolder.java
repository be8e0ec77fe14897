package me.jessyan.armscomponent.commonsdk.http;

import me.jessyan.armscomponent.commonsdk.core.CoreConfig;

public interface BaseUrlHolder {
    /**
     * Concatenating with "" turns a null CoreConfig.baseUrl into the text "null".
     */
    String baseUrl = "" + CoreConfig.baseUrl;
}
