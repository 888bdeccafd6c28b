package com.rensalor.xhr;

import android.net.InetAddresses;
import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric answers InetAddresses.isNumericAddress by resolving the name, so "localhost" counts
 * as an IP literal there, unlike on a device; the OSS SDK then builds its IP-host request (which
 * needs a configured Host header) for the stand-in server at localhost. This answers as a device:
 * only IPv4 and IPv6 literals are numeric.
 */
@Implements(value = InetAddresses.class, minSdk = Build.VERSION_CODES.Q)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":");
    }
}
