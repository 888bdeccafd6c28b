/*
 * Provides an Alibaba Cloud OSS credential provider. Its signContent signs each string the SDK
 * hands it with OSSUtils.sign, using the two key constants AK and SK, on the device itself.
 */
package com.rensalor.xhr.utils;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;

public class OSSConfig {
    public static final String AK = "YOUR_OSS_ACCESS_KEY_ID";
    public static final String SK = "YOUR_OSS_ACCESS_KEY_SECRET";

    /**
     * Each call returns a new provider object, and all of them sign with the same AK and SK pair.
     */
    public static OSSCredentialProvider newCustomSignerCredentialProvider() {
        return new OSSCustomSignerCredentialProvider() {

            @Override
            public String signContent(String content) {
                // 使用本地AccessKey对内容加签
                String signature = OSSUtils.sign(AK, SK, content);

                return signature;
            }

        };
    }



}
