// Stand-in for the Qiyu customer-service SDK's ConsultSource (not served by any registry): only the
// constructor and field this app uses.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public ProductDetail productDetail;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
    }
}
