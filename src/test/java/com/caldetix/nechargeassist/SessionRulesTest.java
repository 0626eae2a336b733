/*
 * Checks the session rules that UserManager keeps in Paper and that GlobalValue.getAuthorization
 * reads: a null token is saved as empty text, and logout deletes both the token and user keys so a
 * fresh instance reports no login. It also checks that the global token is empty until a user
 * object is loaded.
 */
package com.caldetix.nechargeassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.manager.UserManager;
import com.caldetix.nechargeassist.object.UserInfoObject;

import io.paperdb.Paper;

import org.junit.Test;

import java.lang.reflect.Constructor;

/** The session rules of UserManager and GlobalValue.getAuthorization that staying signed in rests on. */
public class SessionRulesTest extends AppTest {

    private static UserInfoObject user(String phone, String token) {
        UserInfoObject u = new UserInfoObject();
        u.setMobileTelephone(phone);
        u.setAuthorization(token);
        return u;
    }

    /** A new process: the singleton's cached fields are gone, only Paper remains. */
    private static UserManager newProcess() throws Exception {
        Constructor<UserManager> c = UserManager.class.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    @Test
    public void emptyTokenIsStoredAsEmptyTextAndLogoutRemovesBothKeys() throws Exception {
        UserManager.getInstance().saveUserInfo(user("13800000002", null));
        // The default "absent" tells a key stored as empty text apart from a key that is missing.
        assertEquals("", Paper.book().read(UserManager.PAPAER_AUTHOR, "absent"));

        UserManager.getInstance().logout();
        // Getting the default back shows that logout deleted the key rather than writing empty
        // text over it.
        assertEquals("absent", Paper.book().read(UserManager.PAPAER_AUTHOR, "absent"));
        assertNull(Paper.book().read(UserManager.PAPAER_USER, null));
        assertFalse(newProcess().isLogin());
    }

    @Test
    public void globalAuthorizationNeedsALoadedUserThenFallsBackToPaper() {
        UserManager.getInstance().saveUserInfo(user("13800000003", "tok-3"));
        // Paper still holds tok-3 here, yet with no loaded user the result is empty text.
        GlobalValue.userInfoObject = null;
        assertEquals("", GlobalValue.getAuthorization());

        GlobalValue.userInfoObject = user("13800000003", "tok-3");
        // With the cached field emptied, the token is returned again once a user object is loaded.
        GlobalValue.authorization = "";
        assertEquals("tok-3", GlobalValue.getAuthorization());
    }
}
