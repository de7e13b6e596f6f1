// Stand-in for the Google Mobile Ads SDK, which is not served here: Main only declares a field of this type.
package com.google.android.gms.ads;

public class AdView {
}
