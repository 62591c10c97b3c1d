// Stand-in for the channel's SDK (a sign-in and billing service that is not rebuilt).
package com.jiaozi.sdk.union.api;

import android.os.Bundle;

public interface OnLogoutListener {
    void onLogout(Bundle bundle);
}
