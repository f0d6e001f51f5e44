package com.mitaren.utilsLib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Standard Base64 (padded, no line breaks) of the UTF-8 text; the server encodes its pay answer the
 * same way.
 */
public class Encrypt {

    public static String encode(String text) {
        // NO_WRAP keeps the output on one line; for example, "abc" gives "YWJj".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Text that is not Base64 gives "", so a damaged account file or answer reads as empty instead
     * of crashing the caller.
     */
    public static String decode(String text) {
        try {
            // trim drops whitespace around the text, such as a trailing newline from a file.
            // DEFAULT also accepts line-wrapped input.
            return new String(Base64.decode(text.trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        }
    }
}
