/*
 * Single call returning the raw ResponseBody, leaving all parsing to the caller.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface DownloadModel extends IModel {
	Observable<ResponseBody> getMeetingTimeList(Map<String, String> params);
}
