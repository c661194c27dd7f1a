/*
 * Stand-in for Facebook Audience Network (an ad service that is not rebuilt here): what an ad caches before it loads.
 */
package com.facebook.ads;

public enum CacheFlag {
    VIDEO
}
