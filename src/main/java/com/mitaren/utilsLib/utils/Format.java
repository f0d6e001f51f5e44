/*
 * Turns byte counts, times and decimals into display text; numbers use US symbols, so a decimal
 * point and never a comma appears whatever the device locale.
 */
package com.mitaren.utilsLib.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Format {
    private static final String[] UNITS = {"", "K", "M", "G", "T"};

    public static String formatCount(long bytes) {
        return formatCount((double) bytes);
    }

    /**
     * Bytes in 1024 steps with at most one decimal: 512 gives "512", 1258291 gives "1.2M".
     */
    public static String formatCount(double bytes) {
        int unit = 0;
        // Stops at T, so larger counts stay in terabytes, e.g. 2048 T prints as "2048T".
        while (bytes >= 1024 && unit < UNITS.length - 1) {
            bytes /= 1024;
            unit++;
        }
        return new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(bytes) + UNITS[unit];
    }

    public static String formatDate(long millis) {
        // Uses the device's time zone and default locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatDouble(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
