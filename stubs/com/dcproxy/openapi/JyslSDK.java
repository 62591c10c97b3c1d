// Stand-in for the dcproxy framework's JyslSDK, which the game calls and which hands results back to it.
package com.dcproxy.openapi;

import android.app.Activity;

import org.json.JSONObject;

public class JyslSDK {
    private static final JyslSDK instance = new JyslSDK();
    private Activity mActivity;
    private ResultCallback mResultCallback;

    /** The game's result callback. */
    public interface ResultCallback {
        void onResult(int code, JSONObject data);
    }

    public static JyslSDK getInstance() {
        return instance;
    }

    public void init(Activity activity, ResultCallback callback) {
        mActivity = activity;
        mResultCallback = callback;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public ResultCallback getResultCallback() {
        return mResultCallback;
    }
}
