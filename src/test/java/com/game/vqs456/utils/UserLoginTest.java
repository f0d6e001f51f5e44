package com.game.vqs456.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

    @Test
    public void savedAccountAndTokenReadBack() {
        UserLogin.saveUserInfo("13800000000", "tok-1");
        UserLogin.saveUserInfo("13800000000", "tok-2");
        assertArrayEquals(new String[]{"13800000000", "tok-2"}, UserLogin.getUserInfo());
    }
}
