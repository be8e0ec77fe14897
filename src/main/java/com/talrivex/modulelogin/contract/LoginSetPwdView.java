/*
 * Declares no methods, so this view offers only what IView declares.
 */
package com.talrivex.modulelogin.contract;

public interface LoginSetPwdView extends com.jess.arms.mvp.IView {

}
