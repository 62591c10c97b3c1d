// Stand-in for the channel's SDK (a sign-in and billing service that is not rebuilt).
package com.jiaozi.sdk.union.api;

public interface OnExitListener {
    void onSdkExit();
}
