/*
 * Saves and reads five of the user's fields under fixed keys in one private preferences file: id,
 * name, role, district code and block code. Other UserInfo fields are neither stored nor restored,
 * including the password, the IMEI and the authentication flag.
 */
package app.in.nic.bih.elabharthistatus.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.in.nic.bih.elabharthistatus.entity.UserInfo;

/**
 * Keeps the signed-in user in the app's shared preferences.
 */
public class CommonPref {

    private static final String PREF_NAME = "UserDetails";

    /**
     * The stored user; with none stored, a user whose fields are all "".
     */
    public static UserInfo getUserDetails(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        UserInfo user = new UserInfo();
        user.set_UserID(prefs.getString("UserId", ""));
        user.set_UserName(prefs.getString("UserName", ""));
        user.set_Role(prefs.getString("Role", ""));
        user.set_DistCode(prefs.getString("DistCode", ""));
        user.set_BlockCode(prefs.getString("BlockCode", ""));
        return user;
    }

    public static void setUserDetails(Context context, UserInfo user) {
        // commit writes synchronously before it returns, so a getUserDetails call made right after
        // sees the new values.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString("UserId", user.get_UserID())
                .putString("UserName", user.get_UserName())
                .putString("Role", user.get_Role())
                .putString("DistCode", user.get_DistCode())
                .putString("BlockCode", user.get_BlockCode())
                .commit();
    }
}
