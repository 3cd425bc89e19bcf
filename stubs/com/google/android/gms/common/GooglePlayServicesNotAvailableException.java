// Stand-in for the Google Play services app, which is not rebuilt here: the exception that the
// advertising ID lookup declares.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
