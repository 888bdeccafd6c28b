package com.rensalor.xhr.profile;

import com.rensalor.xhr.AppTestSupport;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.SettingActivity;

/** The profile and settings jobs start in the mine tab's settings. */
abstract class ProfileTestSupport extends AppTestSupport {

    /** Logs the seeded user in and opens settings from the mine tab. */
    protected SettingActivity openSettings(String phone, String password) {
        loginAs(phone, password);
        MainActivity main = open(MainActivity.class);
        main.getNavigationBar().selectTab(4, false);
        settle();
        click(main, R.id.my_setting_click);
        return follow(SettingActivity.class);
    }
}
