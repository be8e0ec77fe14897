package com.talrivex.workplatform.contract;

import com.jess.arms.mvp.IModel;

/** The model of the module introduction page, which asks nothing of the server. */
public interface WorkPlatformModel2 extends IModel {
}
