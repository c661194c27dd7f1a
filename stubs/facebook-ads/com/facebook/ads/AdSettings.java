/*
 * Stand-in for Facebook Audience Network (an ad service that is not rebuilt here): the SDK's settings.
 */
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
        // the stand-in serves test ads to every device
    }
}
