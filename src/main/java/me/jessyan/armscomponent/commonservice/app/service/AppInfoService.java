/*
 * Interface registered with ARouter as an IProvider; callers get an implementation through the
 * router and pass a Context to each method.
 */
package me.jessyan.armscomponent.commonservice.app.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppInfoService extends IProvider {

    public void startCallListenerService(Context context);

    public void openFileByX5(Context context, String filePath);
}
