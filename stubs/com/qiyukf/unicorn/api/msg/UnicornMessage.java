// Stand-in for the Qiyu customer-service SDK's chat message type (not served by any registry): what
// UnicornMessageBuilder builds and MessageService.sendMessage takes. No chat server is rebuilt, so it
// carries nothing.
package com.qiyukf.unicorn.api.msg;

public class UnicornMessage {
}
