/*
 * Checks that the shared login helper, given a phone number, leaves the user logged in under
 * exactly that phone and returns a login screen that has closed itself.
 */
package com.allatia.yaqi.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.allatia.yaqi.AppTest;
import com.allatia.yaqi.utils.user.LoginTask;

import org.junit.Test;

/** Logging in with a phone number and the SMS code. */
public class LoginTest extends AppTest {

    @Test
    public void smsCodeLogsInAndClosesTheLoginScreen() throws Exception {
        Activity login = login("13800000001");
        assertTrue(LoginTask.isLogin());
        assertEquals("13800000001", LoginTask.getPhone());
        // isFinishing turns true once finish has been called, so the screen ended itself after the
        // code was accepted.
        assertTrue(login.isFinishing());
    }
}
