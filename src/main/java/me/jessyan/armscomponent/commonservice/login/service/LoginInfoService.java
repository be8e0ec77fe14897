/*
 * Lets other modules ask whether a user is logged in and read the login info string, via ARouter's
 * IProvider lookup.
 */
package me.jessyan.armscomponent.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LoginInfoService extends IProvider{

     boolean isLogin();
     String getLoginInfo();

}
