/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

/** An application that holds the {@link AppComponent}. */
public interface App {
    AppComponent getAppComponent();
}
