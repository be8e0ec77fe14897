/*
 * Declares an export call that sends a book id and a list of contact maps and emits the raw OkHttp
 * ResponseBody for the caller to read and close.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;
import okhttp3.ResponseBody;

public interface ContactExportFileModel extends IModel {
    /**
     * 导出联系人文件
     */
    Observable<ResponseBody> exportContactFile(String bookId, List<Map<String, Object>> contacts);

}
