/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/** What Dagger generates for {@link BaseActivity}'s injected presenter. */
public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
