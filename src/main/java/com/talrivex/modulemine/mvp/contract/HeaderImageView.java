/*
 * View with one callback that receives a header image URL as a String.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

public interface HeaderImageView extends IView {

    void refreshHeaderImg(String headerUrl);
}
