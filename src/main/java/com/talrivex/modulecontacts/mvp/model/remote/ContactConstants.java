package com.talrivex.modulecontacts.mvp.model.remote;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;

public interface ContactConstants {

    /**
     * ZwtUtils.BASE_URL in string form; the "" + forces String conversion.
     */
    String keyPrefix = "" + ZwtUtils.BASE_URL;

}
