// Stand-in for the Facebook Audience Network SDK: the error reported when no ad loads.
package com.facebook.ads;

/**
 * Carries no error code or message, unlike the SDK's AdError.
 */
public class AdError {
}
