// Stand-in for the Audience Network ad service, which isn't served here: an ad.
package com.facebook.ads;

/**
 * Empty here; the SDK's Ad declares methods such as loadAd and destroy.
 */
public interface Ad {
}
