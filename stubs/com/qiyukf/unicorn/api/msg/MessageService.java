// Stand-in for the Qiyu customer-service SDK's MessageService (not served by any registry): only the
// member this app calls. No chat server is rebuilt, so nothing is sent.
package com.qiyukf.unicorn.api.msg;

public class MessageService {
    public static void sendMessage(UnicornMessage message) {
    }
}
