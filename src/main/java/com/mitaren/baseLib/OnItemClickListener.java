/*
 * Receives a clicked row's position and item from the adapters' click handlers.
 */
package com.mitaren.baseLib;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T data);
}
