/*
 * Wires the newspaper screen by hand. The Builder collects a non-null AppComponent and view, and
 * build() rejects one that was never set. The constructor makes one NewsListPresenter over a
 * NewsListModel built from the app's repository manager, with the app's error handler. inject()
 * puts that presenter into the activity's mPresenter field, so each inject call on one component
 * hands out the same presenter.
 */
package com.talrivex.zwtcontacts.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.zwtcontacts.mvp.contract.newslist.NewsListContractView;
import com.talrivex.zwtcontacts.mvp.model.NewsListModel;
import com.talrivex.zwtcontacts.mvp.presenter.NewsListPresenter;
import com.talrivex.zwtcontacts.mvp.ui.activity.NewsListActivity;

import dagger.internal.Preconditions;

/** Builds the newspaper screen's presenter from an AppComponent and the screen. */
public final class DaggerNewsListComponent {
    private final NewsListPresenter presenter;

    private DaggerNewsListComponent(AppComponent appComponent, NewsListContractView view) {
        presenter = new NewsListPresenter(new NewsListModel(appComponent.repositoryManager()), view, appComponent.rxErrorHandler());
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(NewsListActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private NewsListContractView view;

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull rejects a null passed here, while checkBuilderRequirement in build()
            // catches a setter that was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(NewsListContractView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerNewsListComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, NewsListContractView.class);
            return new DaggerNewsListComponent(appComponent, view);
        }
    }
}
