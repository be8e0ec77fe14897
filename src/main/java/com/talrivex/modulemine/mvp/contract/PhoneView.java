/*
 * View callback receiving a phone number together with a type string.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

public interface PhoneView extends IView {

    void refreshPhoneView(String telNumber, String telType);
}
