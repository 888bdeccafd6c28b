// Stand-in for the Qiyu customer-service SDK's OnBotEventListener (not served by any registry): the
// callback this app implements.
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnBotEventListener {
    boolean onUrlClick(Context context, String url);
}
