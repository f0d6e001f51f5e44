package com.game.vqs456.ui.adapter;

/**
 * Holds the callback a download row uses to tell its list that the row was removed.
 */
public class GameAdapter {

    public interface ItemCallback {
        /**
         * Takes no argument, so whoever implements it must already know which row it belongs to.
         */
        void onRemove();
    }
}
