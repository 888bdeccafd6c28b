// Stand-in for MVPArt (me.jessyan:art, not served by any registry): only the members this app calls.
package me.jessyan.art.mvp;

import android.content.Context;

/**
 * Makes the Retrofit services and the repositories; both are made once and then shared.
 */
public interface IRepositoryManager {
    <T> T createRetrofitService(Class<T> service);

    <T extends IModel> T createRepository(Class<T> repository);

    Context getContext();
}
