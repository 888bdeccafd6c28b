// Stand-in for the vendor payment SDK (not served by any registry): only the members this app calls.
package core;

/** One payment request: channel ("ali_web" or "wx"), the server-issued pay info and trade numbers. */
public class RequestEntity {
    private final String channel;
    private final String payInfo;
    private final String tradeNo;
    private final String outTradeNo;

    private RequestEntity(Builder builder) {
        channel = builder.channel;
        payInfo = builder.payInfo;
        tradeNo = builder.tradeNo;
        outTradeNo = builder.outTradeNo;
    }

    public static class Builder {
        private String channel;
        private String payInfo;
        private String tradeNo;
        private String outTradeNo;

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setPayInfo(String payInfo) {
            this.payInfo = payInfo;
            return this;
        }

        public Builder setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
            return this;
        }

        public Builder setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
            return this;
        }

        public RequestEntity build() {
            return new RequestEntity(this);
        }
    }
}
