package com.talrivex.modulecontacts.mvp.model.remote;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;

public interface ContactConstants {

    /**
     * ZwtUtils.baseUrl in string form; the "" + forces String conversion.
     */
    String keyPrefix = "" + ZwtUtils.baseUrl;

}
