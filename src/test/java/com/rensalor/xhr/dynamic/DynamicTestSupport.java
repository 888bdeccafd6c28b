package com.rensalor.xhr.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rensalor.xhr.AppTestSupport;
import com.rensalor.xhr.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;

/** Ways into the dynamics screens shared by this package's tests. */
abstract class DynamicTestSupport extends AppTestSupport {

    /** Opens the app's main screen and taps its centre tab, the dynamics page. */
    protected MainActivity openDynamicTab() {
        MainActivity main = open(MainActivity.class);
        centreTab(main).performClick();
        settle();
        return main;
    }

    protected View centreTab(MainActivity main) {
        return (View) main.findViewById(R.id.iv_center_image).getParent().getParent();
    }

    /** The screen's fragment of that class, also among the pages nested in another fragment. */
    protected <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager().getFragments(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            T found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Like follow, but the screen gets its intent through a parcel, as the system hands it over:
     * extras are copies, not the caller's own objects.
     */
    protected <T extends Activity> T followCopied(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(type.getClassLoader());
        return open(type, copy);
    }

    /** The laid-out row of a list at an adapter position. */
    protected View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps a view as a user would: after the app's 800 ms guard against double taps, then settles. */
    protected void tap(View view) {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
        settle();
    }

    /** Answers the picture picker the activity started last with these files, as a user picking them. */
    protected void pick(Activity activity, String... names) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker was opened", started);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(app().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(("picture " + name).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setPictureType("image/png");
            picked.add(media);
        }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        settle();
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The stored entries of a list of the domestic shop whose field has that value. */
    protected List<JsonObject> stored(String list, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.shop.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(String.valueOf(value))) {
                out.add(o);
            }
        }
        return out;
    }
}
