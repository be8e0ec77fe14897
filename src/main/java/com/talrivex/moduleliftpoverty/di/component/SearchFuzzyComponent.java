/*
 * Unlike the activity components beside it, this one injects a fragment: the builder takes the
 * search view and the AppComponent, and build() yields the injector for SearchFuzzyFragment.
 */
package com.talrivex.moduleliftpoverty.di.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleliftpoverty.mvp.contract.SearchFuzzyContract;
import com.talrivex.moduleliftpoverty.mvp.ui.fragment.SearchFuzzyFragment;

/**
 * Injection contract for SearchFuzzyFragment.
 */
public interface SearchFuzzyComponent {

  void inject(SearchFuzzyFragment fragment);

  interface Builder {
    Builder view(SearchFuzzyContract.SearchFuzzyView view);
    Builder appComponent(AppComponent appComponent);
    SearchFuzzyComponent build();
  }
}
