// Stand-in for the Qiyu customer-service SDK's OnMessageItemClickListener (not served by any registry):
// the callback this app implements.
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnMessageItemClickListener {
    void onURLClicked(Context context, String url);
}
