/*
 * Adds no methods; implementers supply only the base IModel contract.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

public interface UploadModel extends IModel {
}
