package com.talrivex.workplatform.contract;

import com.jess.arms.mvp.IModel;

/** The model of the web module page, which asks nothing of the server through it. */
public interface WorkModuleModel extends IModel {
}
