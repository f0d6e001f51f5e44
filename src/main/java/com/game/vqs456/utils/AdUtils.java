/*
 * Declares an empty public utility class with no fields or methods.
 */
package com.game.vqs456.utils;

public class AdUtils {
}
