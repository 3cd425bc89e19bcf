// Stand-in for Google Play services, which is not rebuilt here: a call's result.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
