/*
 * Checks that UserLogin saves a phone and token and reads the latest pair back, and that its
 * private FILE_PATH ends in the app's own files folder.
 */
package com.game.vqs456.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

    @Test
    public void savedAccountAndTokenReadBack() throws Exception {
        UserLogin.saveUserInfo("13800000000", "tok-1");
        // A second save for the same phone replaces the token: the read gives tok-2 alone.
        UserLogin.saveUserInfo("13800000000", "tok-2");
        assertArrayEquals(new String[]{"13800000000", "tok-2"}, UserLogin.getUserInfo());
        // in the app's own files folder, not on shared storage that other apps read
        Field path = UserLogin.class.getDeclaredField("FILE_PATH");
        // FILE_PATH is private, so reflection opens it; get(null) works because the field is
        // static.
        path.setAccessible(true);
        Context app = RuntimeEnvironment.getApplication();
        // Built from the last names of the data and files folders, so the check holds whatever
        // absolute prefix Robolectric gives them.
        String own = "/" + app.getDataDir().getName() + "/" + app.getFilesDir().getName() + "/vqs_temporary/";
        assertTrue((String) path.get(null), ((String) path.get(null)).endsWith(own));
    }
}
