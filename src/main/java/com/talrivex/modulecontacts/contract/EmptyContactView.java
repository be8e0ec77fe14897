/*
 * Marker view contract with no operations beyond the IView base.
 */
package com.talrivex.modulecontacts.contract;

import com.jess.arms.mvp.IView;

public interface EmptyContactView extends IView {
}
