// Stand-in for the MVPArt fork this app was built on (not served by any registry): only the members
// this app calls. The fork adds arg3, arg4, str1 and str2 to MVPArt's Message.
package me.jessyan.art.mvp;

import android.os.Bundle;

/**
 * Carries a request's result from a presenter back to the screen (its target) that asked.
 */
public class Message {
    public int what;
    public int arg1;
    public int arg2;
    public int arg3;
    public int arg4;
    public Object obj;
    public Object[] objs;
    public String str1;
    public String str2;
    public String presenter;

    private IView target;
    private Bundle data;

    public static Message obtain(IView target) {
        Message message = new Message();
        message.target = target;
        return message;
    }

    public static Message obtain(IView target, Object obj) {
        Message message = obtain(target);
        message.obj = obj;
        return message;
    }

    public static Message obtain(IView target, Object[] objs) {
        Message message = obtain(target);
        message.objs = objs;
        return message;
    }

    public IView getTarget() {
        return target;
    }

    /**
     * Hands this message to its target's handleMessage and keeps its contents, so the same
     * message can be sent again.
     */
    public void handleMessageToTargetUnrecycle() {
        target.handleMessage(this);
    }

    public Bundle getData() {
        if (data == null) {
            data = new Bundle();
        }
        return data;
    }

    public void setData(Bundle data) {
        this.data = data;
    }
}
