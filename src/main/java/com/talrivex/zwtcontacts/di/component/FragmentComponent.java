/*
 * Wires the "more" page. The constructor makes two empty lists, latest messages and function
 * modules, and gives each to its adapter. It then passes the same lists and adapters to
 * MorePresenter, together with the app's error handler and image loader. The presenter fills the
 * lists and notifies the adapters, and inject() places those adapters and the presenter in the
 * fragment. The Builder requires a non-null AppComponent and view before build().
 */
package com.talrivex.zwtcontacts.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.zwtcontacts.mvp.contract.more.MoreContractView;
import com.talrivex.zwtcontacts.mvp.model.MoreModel;
import com.talrivex.zwtcontacts.mvp.presenter.MorePresenter;
import com.talrivex.zwtcontacts.mvp.ui.adapter.FuncModuleAdapter;
import com.talrivex.zwtcontacts.mvp.ui.adapter.LastestNewsAdapter;
import com.talrivex.zwtcontacts.mvp.ui.fragment.MoreFragment;
import com.talrivex.zwtcontacts.mvp.ui.fragment.MoreFragment_MembersInjector;

import java.util.ArrayList;
import java.util.List;

import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.app.bean.FuncModuleInfo;
import me.jessyan.armscomponent.commonservice.app.bean.LatestNewsInfo;

/**
 * Builds the "more" page's object graph: the message list and the function grid are each one list
 * shared by its adapter and the presenter.
 */
public final class FragmentComponent {
    private final LastestNewsAdapter lastestNewsAdapter;
    private final FuncModuleAdapter funcModuleAdapter;
    private final MorePresenter presenter;

    private FragmentComponent(AppComponent appComponent, MoreContractView view) {
        // Each list is shared by reference: if adapter and presenter held different instances,
        // refreshNews and loadBooks would update a list the adapter never shows.
        List<LatestNewsInfo> newsInfos = new ArrayList<>();
        List<FuncModuleInfo> funcModules = new ArrayList<>();
        lastestNewsAdapter = new LastestNewsAdapter(newsInfos);
        funcModuleAdapter = new FuncModuleAdapter(funcModules);
        presenter = new MorePresenter(new MoreModel(appComponent.repositoryManager()), view, appComponent.rxErrorHandler(),
                appComponent.imageLoader(), newsInfos, lastestNewsAdapter, funcModules, funcModuleAdapter);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Calling inject on several fragments from one component gives them all the same presenter and
     * adapters.
     */
    public void inject(MoreFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenter);
        MoreFragment_MembersInjector.injectLastestNewsAdapter(fragment, lastestNewsAdapter);
        MoreFragment_MembersInjector.injectFuncModuleAdapter(fragment, funcModuleAdapter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MoreContractView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(MoreContractView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, MoreContractView.class);
            return new FragmentComponent(appComponent, view);
        }
    }
}
