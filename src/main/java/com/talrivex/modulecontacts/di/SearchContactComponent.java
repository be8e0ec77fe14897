/*
 * Declares the injector for SearchContactActivity and its builder, which takes the AppComponent
 * and a VoiceInputView before build() returns the component.
 */
package com.talrivex.modulecontacts.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulecontacts.contract.VoiceInputView;
import com.talrivex.modulecontacts.mvp.ui.activity.SearchContactActivity;

public interface SearchContactComponent {
  void inject(SearchContactActivity activity);

  interface Builder {
    Builder appComponent(AppComponent appComponent);
    Builder module(VoiceInputView module);

    SearchContactComponent build();
  }
}
