/*
 * Callback a game uses to hand its score, and optionally the picked item, back to its host.
 */
package app.view.callback;

import com.syvelio.treector.business.lesson.data.BaseActionItemBean;

/**
 * A game's result: score 0 is a miss, 1 to 3 ends the game with that many stars. itemBean is the
 * item that was picked, or null when the game has none to name.
 */
public interface ItemSelectListener {
    void onItemSelected(int score, BaseActionItemBean itemBean);
}
