// Stand-in for the MVPArt fork this app was built on (me.jessyan:art, not served by any registry):
// only the members this app calls.
package me.jessyan.art.base;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.ConfigModule;
import me.jessyan.art.integration.RepositoryManager;
import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the AppComponent (repository manager, error handler, Gson) in onCreate, with the network
 * setup of the ConfigModules named in the manifest, and keeps the open activities for
 * removeAllActivity.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    private AppComponent mAppComponent;
    private final List<Activity> mActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        final Gson gson = new Gson();
        final IRepositoryManager repositoryManager = new RepositoryManager(this, configModules(), gson);
        final RxErrorHandler rxErrorHandler = new RxErrorHandler();
        mAppComponent = new AppComponent() {
            @Override
            public Application application() {
                return BaseApplication.this;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }

            @Override
            public Gson gson() {
                return gson;
            }
        };
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }
        });
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Finishes every open activity.
     */
    public void removeAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    /**
     * The running application, for ArtUtils.snackbarText, which has no context of its own.
     */
    public static BaseApplication instance() {
        return sInstance;
    }

    /**
     * The classes named by application meta-data entries whose value is "ConfigModule".
     */
    private List<ConfigModule> configModules() {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    if ("ConfigModule".equals(info.metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return modules;
    }
}
