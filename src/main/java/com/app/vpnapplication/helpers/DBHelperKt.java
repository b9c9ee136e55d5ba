package com.app.vpnapplication.helpers;

/**
 * Calls to toInt store the inverse of the usual 1-for-true encoding.
 */
public final class DBHelperKt {
    
    // Maps false to 1 and true to 0
    public static final int toInt(boolean value) {
        return !value ? 1 : 0;
    }
}
