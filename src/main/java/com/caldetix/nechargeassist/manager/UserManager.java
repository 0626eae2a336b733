/*
 * Keeps the signed-in user's info and authorization token in one shared instance, cached in memory
 * and persisted to Paper's default book under two fixed keys. saveUserInfo writes both the user
 * and the token, updateUserInfo replaces only the user, and logout clears both cached fields and
 * deletes both keys. getUserInfo reloads the user from storage when nothing is cached, and isLogin
 * is true exactly when that gives a non-null object. getAuthorization reads the stored token only
 * once a user object is already cached, so after a restart a user lookup has to come first.
 */
package com.caldetix.nechargeassist.manager;

import android.text.TextUtils;

import com.caldetix.nechargeassist.object.UserInfoObject;

import io.paperdb.Paper;

public class UserManager {

    /**
     * Storage keys for the Paper book; changing either value leaves data written under the old key
     * unread.
     */
    public static final String PAPAER_USER = "PAPAER_USER";
    public static final String PAPAER_AUTHOR = "PAPAER_AUTHOR";

    private UserInfoObject userInfoObject;
    private String authorization;

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static UserManager instance = new UserManager();

    private UserManager() {}

    public static UserManager getInstance() {
        return instance;
    }

    public void logout() {
        userInfoObject = null;
        authorization = null;
        Paper.book().delete(PAPAER_USER);
        Paper.book().delete(PAPAER_AUTHOR);
    }

    public boolean isLogin() {
        return getUserInfo() != null;
    }

    public UserInfoObject getUserInfo() {

        if (userInfoObject == null) {
            // Paper returns the given default, null, when the key is absent, so with no stored
            // user the field stays null and the read repeats on every call.
            userInfoObject = Paper.book().read(PAPAER_USER, null);
        }

        return userInfoObject;
    }

    public void updateUserInfo(UserInfoObject userInfoObject) {
        // Unlike saveUserInfo, this neither rejects null nor touches the token field or its key.
        this.userInfoObject = userInfoObject;
        Paper.book().write(PAPAER_USER, userInfoObject);
    }

    public void saveUserInfo(UserInfoObject userInfoObject){

        if (userInfoObject==null){
            return;
        }

        this.userInfoObject = userInfoObject;
        Paper.book().write(PAPAER_USER,userInfoObject);

        String token = userInfoObject.getAuthorization();
        // A null or empty token is stored as "", so after a save the token key holds a string
        // either way.
        if (TextUtils.isEmpty(token)) {
            Paper.book().write(PAPAER_AUTHOR,"");
            authorization="";
        }else{
            Paper.book().write(PAPAER_AUTHOR,token);
            authorization = token;
        }

    }

    public String getAuthorization(){

        // Tests the field directly instead of calling getUserInfo; after a restart, until
        // getUserInfo or isLogin has loaded the user, this returns "" even when a token is stored.
        if (userInfoObject==null){
            return "";
        }

        // An empty cached token triggers a storage read on each call, with "" as the default when
        // the key is missing.
        if (TextUtils.isEmpty(authorization)){
            authorization=Paper.book().read(PAPAER_AUTHOR,"");
        }
        return authorization;
    }




}
