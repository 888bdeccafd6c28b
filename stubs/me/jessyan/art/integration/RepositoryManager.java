// Stand-in for MVPArt (me.jessyan:art, not served by any registry): only the members this app calls.
package me.jessyan.art.integration;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes each Retrofit service and each repository once and hands out the same one after that.
 * The Retrofit instance (Gson, RxJava2, OkHttp) is built on first use from the ConfigModules.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Application mApplication;
    private final List<ConfigModule> mModules;
    private final Gson mGson;
    private Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private final Map<Class<?>, IModel> mRepositories = new HashMap<>();

    public RepositoryManager(Application application, List<ConfigModule> modules, Gson gson) {
        mApplication = application;
        mModules = modules;
        mGson = gson;
    }

    @Override
    public synchronized <T> T createRetrofitService(Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            instance = retrofit().create(service);
            mServices.put(service, instance);
        }
        return service.cast(instance);
    }

    /**
     * Repositories are made with their (IRepositoryManager) constructor.
     */
    @Override
    public synchronized <T extends IModel> T createRepository(Class<T> repository) {
        IModel instance = mRepositories.get(repository);
        if (instance == null) {
            try {
                instance = repository.getConstructor(IRepositoryManager.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot create " + repository.getName(), e);
            }
            mRepositories.put(repository, instance);
        }
        return repository.cast(instance);
    }

    @Override
    public Context getContext() {
        return mApplication;
    }

    private Retrofit retrofit() {
        if (mRetrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            String baseUrl = null;
            for (ConfigModule module : mModules) {
                baseUrl = module.baseUrl(mApplication);
                module.applyOkHttp(mApplication, client);
            }
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
