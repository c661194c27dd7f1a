/*
 * Stand-in for Facebook Audience Network (an ad service that is not rebuilt here): an ad of any kind.
 */
package com.facebook.ads;

public interface Ad {
}
