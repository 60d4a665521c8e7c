// Stand-in for the Google Mobile Ads SDK (not served here): the apps' listeners override nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
}
