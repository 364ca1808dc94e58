// Stand-in for the vimedia social SDK's SocialManager (com.vimedia.social): sign-in through a
// social platform (1 = WeChat). There is no platform here: on the main looper it answers each
// request with success and a user built from the request (the platform number).
package com.vimedia.social;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import app.wxapi.auth.AuthResult;
import app.wxapi.auth.AuthResultListener;

public class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    public void login(int platform, AuthResultListener listener) {
        answer(platform, listener);
    }

    public void updateUserInfo(int platform, AuthResultListener listener) {
        answer(platform, listener);
    }

    private void answer(int platform, final AuthResultListener listener) {
        if (listener == null) {
            return;
        }
        final Map<String, String> user = new HashMap<>();
        user.put("openid", "user-" + platform);
        user.put("unionid", "user-" + platform);
        user.put("nickname", "User " + platform);
        user.put("headimgurl", "");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAuthResult(new AuthResult(1, "", user));
            }
        });
    }
}
