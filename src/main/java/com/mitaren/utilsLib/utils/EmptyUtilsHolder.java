/*
 * Declares a final class with no fields, methods or other members.
 */
package com.mitaren.utilsLib.utils;

public final class EmptyUtilsHolder {
}
