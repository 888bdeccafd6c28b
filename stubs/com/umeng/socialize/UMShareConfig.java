// Stand-in for the Umeng share SDK's UMShareConfig (not served by any registry): only the member this app
// calls.
package com.umeng.socialize;

public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
