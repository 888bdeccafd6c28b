// Stand-in for the JPush Android SDK's CustomMessage (not served by any registry): the app only logs it.
package cn.jpush.android.api;

public class CustomMessage {
}
