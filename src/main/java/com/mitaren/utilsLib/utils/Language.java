package com.mitaren.utilsLib.utils;

import java.util.Locale;

/**
 * Tells the language of the current Locale.
 */
public class Language {
    private static final Language instance = new Language();

    private Language() {
    }

    public static Language get() {
        return instance;
    }

    private String language() {
        // Read on each call, so a change of locale shows at once.
        return Locale.getDefault().getLanguage();
    }

    public boolean 英语() {
        // Only the language is compared, not the region; for example, en_GB counts as English.
        return "en".equals(language());
    }

    /**
     * Java reports Indonesian as "in" (its old code), newer systems as "id".
     */
    public boolean 印尼语() {
        return "in".equals(language()) || "id".equals(language());
    }

    public boolean 马来语() {
        return "ms".equals(language());
    }
}
