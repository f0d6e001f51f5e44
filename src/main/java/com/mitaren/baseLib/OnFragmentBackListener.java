/*
 * One hook a fragment implements to answer a back press with a boolean.
 */
package com.mitaren.baseLib;

public interface OnFragmentBackListener {
    boolean onBackPressed();
}
