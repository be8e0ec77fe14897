/*
 * Wires one newspaper page. The constructor creates one empty NewsInfo list and gives that same
 * instance to the NewsListAdapter and, through NewsListSubPresenterMembers, to the
 * NewsListSubPresenter. Items the presenter puts in the list are therefore what the adapter
 * displays. The presenter is built with the model and view, then receives its error handler, list
 * and adapter by field injection. inject() gives the fragment that presenter and adapter, and
 * build() needs both AppComponent and view to be set.
 */
package com.talrivex.zwtcontacts.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.zwtcontacts.mvp.contract.NewsListSubContract;
import com.talrivex.zwtcontacts.mvp.model.NewsListModel;
import com.talrivex.zwtcontacts.mvp.presenter.NewsListSubPresenter;
import com.talrivex.zwtcontacts.mvp.presenter.NewsListSubPresenterMembers;
import com.talrivex.zwtcontacts.mvp.ui.adapter.NewsListAdapter;
import com.talrivex.zwtcontacts.mvp.ui.fragment.NewsListSubFragment;
import com.talrivex.zwtcontacts.mvp.ui.fragment.NewsListSubFragment_MembersInjector;

import java.util.ArrayList;
import java.util.List;

import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.app.bean.NewsInfo;

/** Builds one newspaper page: its news list is shared by the adapter and the presenter. */
public final class DaggerNewsListFragmentComponent {
    private final NewsListAdapter adapter;
    private final NewsListSubPresenter presenter;

    private DaggerNewsListFragmentComponent(AppComponent appComponent, NewsListSubContract.View view) {
        // The adapter and the presenter must share this one list object; separate lists would
        // leave the adapter blind to what the presenter loads.
        List<NewsInfo> newsInfos = new ArrayList<>();
        adapter = new NewsListAdapter(newsInfos);
        presenter = new NewsListSubPresenter(new NewsListModel(appComponent.repositoryManager()), view);
        // These three fields are set only after the presenter's constructor has returned, so that
        // constructor cannot use them.
        NewsListSubPresenterMembers.injectErrorHandler(presenter, appComponent.rxErrorHandler());
        NewsListSubPresenterMembers.injectNewsInfos(presenter, newsInfos);
        NewsListSubPresenterMembers.injectAdapter(presenter, adapter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(NewsListSubFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenter);
        NewsListSubFragment_MembersInjector.injectAdapter(fragment, adapter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private NewsListSubContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(NewsListSubContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerNewsListFragmentComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, NewsListSubContract.View.class);
            return new DaggerNewsListFragmentComponent(appComponent, view);
        }
    }
}
