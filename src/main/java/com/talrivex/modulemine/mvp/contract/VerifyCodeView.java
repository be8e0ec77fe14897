/*
 * View with one callback that receives an error message string.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * 验证码View
 */
public interface VerifyCodeView extends IView {

    void getVerifyCodeResultError(String msg);
}
