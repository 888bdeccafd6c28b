// Stand-in for the Qiyu customer-service SDK's UnicornMessageBuilder (not served by any registry): only
// the members this app calls. No chat server is rebuilt, so there is no session.
package com.qiyukf.unicorn.api.msg;

import java.io.File;

public class UnicornMessageBuilder {
    public static String getSessionId() {
        return "";
    }

    public static UnicornMessage buildTextMessage(String sessionId, String text) {
        return new UnicornMessage();
    }

    public static UnicornMessage buildImageMessage(String sessionId, File file, String displayName) {
        return new UnicornMessage();
    }

    public static UnicornMessage buildVideoMessage(File file, long duration, int width, int height, String displayName) {
        return new UnicornMessage();
    }
}
