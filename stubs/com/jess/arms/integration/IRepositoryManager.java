/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.integration;

import android.content.Context;

/** Hands out the Retrofit services that the models call. */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    Context getContext();
}
