/*
 * Stores one account and password pair as a single file in the app's private files directory and
 * reads it back. saveUserInfo joins the two with a fixed delimiter, passes the result through
 * Encrypt.encode and overwrites the file. getUserInfo reads the file as UTF-8, decodes it and
 * splits on the delimiter, and clearUserInfo deletes the file. An MD5 hex helper is also provided.
 */
package com.game.vqs456.utils;

import android.text.TextUtils;

import com.game.vqs456.VqsApplication;
import com.mitaren.utilsLib.utils.Encrypt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UserLogin {

    /**
     * String.split treats this as a regex, but it holds no metacharacters, so it matches
     * literally. An account or password that contains it splits into extra parts.
     */
    private static final String PRIVATE_DELIMITER = "<&&&&&&&>";
    /**
     * Resolved once when the class loads, so VqsApplication.appContext must be set before this
     * class is first used.
     */
    private static final String FILE_PATH = VqsApplication.appContext.getFilesDir().getAbsolutePath() + "/vqs_temporary/";
    private static final String FILE_NAME = "info.txt";

    /**
     * 获取用户信息
     *
     * @return String[0]:账户,String[1]:密码,
     */
    public static String[] getUserInfo() {
        String res = "";
        try {
            File file = new File(FILE_PATH + FILE_NAME);
            FileInputStream fin = new FileInputStream(file);
            // available() is taken as the file's full size, and a single read fills the buffer.
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            res = new String(buffer, StandardCharsets.UTF_8);
            fin.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null when the file is missing, unreadable or empty; the IOException is only
        // logged.
        if (!TextUtils.isEmpty(res)) {
            return Encrypt.decode(res).split(PRIVATE_DELIMITER);
        }
        return null;
    }


    /**
     * MD5加密，32位
     *
     * @param str 待加密的字符串
     */
    public static String md5(String str) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset.
            byte[] byteArray = str.getBytes();
            byte[] md5Bytes = md5.digest(byteArray);
            StringBuffer hexValue = new StringBuffer();
            // Each byte is masked to 0..255 and written as two lowercase hex digits, with values
            // under 16 padded by a leading zero. This yields 32 characters; for example byte 0x0A
            // becomes "0a".
            for (int i = 0; i < md5Bytes.length; i++) {
                int val = ((int) md5Bytes[i]) & 0xff;
                if (val < 16) {
                    hexValue.append("0" + Integer.toHexString(val));
                }
                if (val >= 16) {
                    hexValue.append(Integer.toHexString(val));
                }
            }
            return hexValue.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes the saved account, so that no silent login follows a logout.
     */
    public static void clearUserInfo() {
        new File(FILE_PATH + FILE_NAME).delete();
    }

    /**
     * Creates the directory and file when needed and overwrites any earlier content. Failures are
     * only logged, so the caller cannot tell whether the save happened.
     */
    public static void saveUserInfo(String account, String pass) {
        String sb = account + PRIVATE_DELIMITER + pass;
        try {
            String res = Encrypt.encode(sb);
            File file1 = new File(FILE_PATH);
            if (!file1.exists()) {
                file1.mkdirs();
            }
            File file2 = new File(file1, FILE_NAME);
            if (!file2.exists()) {
                file2.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(file2);
            out.write(res.getBytes());
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
