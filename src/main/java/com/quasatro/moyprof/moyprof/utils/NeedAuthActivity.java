/*
 * Gives signed-in screens the stored token, the user id and the signed-in user, read through the
 * inherited getPref or the application. getAuthUser caches the user in the public user field,
 * while getUser_2 goes around that cache. setUser replaces or clears the cached user.
 */
package com.quasatro.moyprof.moyprof.utils;

import android.view.View;

import com.quasatro.moyprof.moyprof.AnalyticsApplication;
import com.quasatro.moyprof.moyprof.models.AuthUser;

import unnamed.PreferenceHelper;

/**
 * Base of the screens of a signed-in user: the stored token, user id and user.
 * Java, so that Kotlin callers can use both the property and the getX()/setX() forms.
 */
public abstract class NeedAuthActivity extends BaseActivity {

    // Retry budget and delay (ms) for chat loading (MessageManager).
    public int cur_count = 0;
    public int max_count = 5;
    public int delay = 2000;

    // A field, not getUser(): Context already has getUser() returning UserHandle.
    public AuthUser user;

    public String getToken() {
        return getPref().getString(PreferenceHelper.USER_TOKEN, "");
    }

    public int getUser_id() {
        // Returns 0 when no id has been stored.
        return getPref().getInt(PreferenceHelper.USER_KEY, 0);
    }

    /**
     * Read from preferences once, then reused from user until user is cleared.
     */
    public AuthUser getAuthUser() {
        // After setUser(null), the next call reads preferences again.
        if (user == null) {
            user = getUser_2();
        }
        return user;
    }

    public void setUser(AuthUser user) {
        this.user = user;
    }

    /**
     * Always read fresh from preferences, as the application's getUser_2.
     */
    public AuthUser getUser_2() {
        return ((AnalyticsApplication) getApplication()).getUser_2();
    }

    public void applySystemWindowInsets(View rootView) {
        applySystemWindowInsets(rootView, 0);
    }

    /**
     * Pads rootView by the system bar insets; top adds extra padding above.
     */
    public void applySystemWindowInsets(View rootView, int top) {
        // Hands over to the Kotlin View extension in Utils.kt, which Java reaches through its
        // UtilsKt class.
        UtilsKt.applySystemWindowInsets(rootView, top);
    }
}
