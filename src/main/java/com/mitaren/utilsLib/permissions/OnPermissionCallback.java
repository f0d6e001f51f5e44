package com.mitaren.utilsLib.permissions;

import java.util.List;

/**
 * Either method or both may be called for one request, each with its own list.
 */
public interface OnPermissionCallback {
    /**
     * all is true only when every requested permission is granted.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * never is true when the system will no longer show the prompt for these permissions.
     */
    void onDenied(List<String> permissions, boolean never);
}
