// Stand-in for RxPermissions 0.10 (not served by any registry): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Reports permissions as they are granted now. The stand-in shows no system dialog (there is no
 * dialog host), so a permission not yet granted is reported as refused.
 */
public class RxPermissions {

    private final Activity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    /** The fragment's activity is looked up when a request is made. */
    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity host() {
        return activity != null ? activity : fragment.getActivity();
    }

    /** Emits true once if every permission is granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }

    /** Emits one Permission per name, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        List<Permission> list = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = isGranted(permission);
            boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(host(), permission);
            list.add(new Permission(permission, granted, rationale));
        }
        return Observable.fromIterable(list);
    }

    /** Emits one Permission for all names: granted if each is, rationale if any asks for one. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        boolean granted = true;
        boolean rationale = false;
        for (Permission permission : requestEach(permissions).toList().blockingGet()) {
            granted &= permission.granted;
            rationale |= permission.shouldShowRequestPermissionRationale;
        }
        return Observable.just(new Permission(String.join(", ", permissions), granted, rationale));
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(host(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
