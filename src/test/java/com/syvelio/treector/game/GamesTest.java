/*
 * Plays each mini-game end to end under Robolectric against the test server. The setup registers
 * 300 ms media for the four sounds, records every media player the app creates, logs in and loads
 * the labels of lesson L101. open finds the action of a given type, starts GameDispatchActivity
 * with the intent the real start helper builds, and returns the game's root view. The gesture
 * helpers turn view-relative points into screen coordinates and feed them to the activity's
 * dispatchTouchEvent, so the app's own hit-testing decides what is touched. played rebuilds the
 * order of sounds from the recorded players, and expectResult steps time until the activity
 * finishes, then checks the result extras and the score stored on the server.
 */
package com.syvelio.treector.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.recyclerview.widget.RecyclerView;

import com.syvelio.treector.AppTestSupport;
import com.syvelio.treector.R;
import com.syvelio.treector.business.game.GameDispatchActivity;
import com.syvelio.treector.business.lesson.data.ActionBean;
import com.syvelio.treector.business.lesson.data.ActionEventBean;
import com.syvelio.treector.business.lesson.data.ClassDetailBean;
import com.syvelio.treector.business.lesson.data.LabelItemBean;
import com.syvelio.treector.business.lesson.data.LessonListRequest;
import com.syvelio.treector.business.lesson.data.PickItemListItem;
import com.syvelio.treector.business.login.data.login.LoginResponseBean;
import com.syvelio.treector.componete.game.diff.DiffGameComponent;
import com.syvelio.treector.login.ApiLogin;
import com.syvelio.treector.views.ActionSelectView;
import com.syvelio.treector.views.FlashStartView;
import com.syvelio.treector.views.action.DragView;
import com.syvelio.treector.views.action.jigsaw.JigsawActionLayout;
import com.syvelio.treector.views.action.line.ConnectionLineLayout;
import com.syvelio.treector.views.action.match.MatchActionLayout;
import com.syvelio.treector.views.action.sort.SortActionLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityGameDispatchBindingSw600dpImpl;
import app.databinding.ActivityGameDispatchBindingImpl;

/**
 * The seven games of issue 13, each opened through GameDispatchActivity with its action from the
 * stand-in's lesson L101 (fetched through the app's API), played with a wrong answer and the right ones
 * through the activity's touch dispatch; the score comes back in the result and reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GamesTest extends AppTestSupport {
    /**
     * The account the setup logs in with; expectResult reads the server's scores under this
     * login's user id.
     */
    private static final String PHONE = "13900000013";
    /**
     * Sound names the app loads as "<name>.wav" from the server's media path; played() only
     * reports sounds listed here.
     */
    private static final String[] SOUNDS = {"say", "correct", "wrong", "wait"};

    /**
     * Filled by the login in setup and used to look up this user's scores on the server.
     */
    private String userId;
    /**
     * Every label of lesson L101, in server order; open scans their action lists and takes the
     * first action of the requested type.
     */
    private final List<LabelItemBean> labels = new ArrayList<>();
    /**
     * Shadows of every MediaPlayer created, in creation order; open clears it so played() covers
     * only the current game.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * The activity from the latest open call; the gesture helpers and expectResult act on it, so
     * they must come after open.
     */
    private GameDispatchActivity game;

    @Before
    public void loginAndFetchLesson() throws Exception {
        // The second MediaInfo argument is a preparation delay of 0, so a sound starts as soon as
        // it is prepared and the time steps below (such as 300 + 600) count from the tap.
        for (String s : SOUNDS) // each sound lasts 300 ms
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media(s + ".wav")), new ShadowMediaPlayer.MediaInfo(300, 0));
        // The create listener is how played() later learns which sounds ran and in what order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        LoginResponseBean bean = ApiLogin.login(server, PHONE);
        userId = bean.getId();

        LessonListRequest lesson = new LessonListRequest();
        lesson.setLessonId("L101");
        lesson.setToken(bean.getToken());
        lesson.setUserid(userId);
        // The detail request carries the token and user id of this login; its content holds the
        // label list the games are opened from.
        ClassDetailBean detail = ApiLogin.<ClassDetailBean>call((api, c) -> api.getLessonDetail(lesson.getRequestBody(), c)).content;
        labels.addAll(detail.getLabelList());
    }

    @Test
    public void jigsawTakesEveryPieceToItsCell() {
        JigsawActionLayout layout = open(1, JigsawActionLayout.class);
        assertFalse(layout.willNotDraw()); // else Android never draws the board's cells
        List<DragView> pieces = children(layout, DragView.class);
        // Four pieces, each with its own target cell given as targetLeft and targetTop inside the
        // layout.
        assertEquals(4, pieces.size());
        // This first drop is the one miss, which is why expectResult expects two stars and one
        // wrong time.
        dragTo(pieces.get(0), layout, pieces.get(1).targetLeft, pieces.get(1).targetTop); // a neighbour's cell
        // Every piece, including the one that was misplaced, then goes to its own cell.
        for (DragView piece : pieces) dragTo(piece, layout, piece.targetLeft, piece.targetTop);
        expectResult("A1", 2, 1);
    }

    @Test
    public void matchDropsAPictureOnItsTwin() {
        MatchActionLayout layout = open(2, MatchActionLayout.class);
        DragView blue = children(layout, DragView.class).get(0);
        // Index 3 is not blue's answer, so the drop is a miss and plays the wrong sound.
        dragOnto(blue, layout.findShowView(3)); // yellow
        assertTrue(played().endsWith("wrong"));
        // getAnswerIndex()[0] is the index of the show view that accepts this picture.
        dragOnto(blue, layout.findShowView(((PickItemListItem) blue.itemBean).getAnswerIndex()[0]));
        expectResult("A2", 2, 1);
        assertTrue(played().endsWith("say,correct")); // the picture's own sound, then the correct one
    }

    @Test
    public void spotTheDifferenceTapsTheChangedArea() {
        DiffGameComponent component = open(3, DiffGameComponent.class);
        // Drawing before both bitmaps have loaded would lay out nothing, leaving diffRect unset.
        waitUntil(() -> component.gameView.baseBitmap != null && component.gameView.diffBitmap != null);
        // Robolectric renders no frames: draw one so the view lays out its two pictures
        component.gameView.draw(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)));
        // The rectangle of the second picture, in the game view's own coordinates, as set by the
        // drawn frame.
        android.graphics.Rect right = component.gameView.diffRect;
        // A miss, so the result carries one wrong time and two stars.
        tap(component.gameView, right.left + right.width() * 0.9f, right.top + right.height() * 0.65f); // right of the area
        // The changed area lies at 0.675 of the width and 0.65 of the height; for a 400 x 300
        // rectangle at (400, 90) the tap lands at (670, 285).
        tap(component.gameView, right.left + right.width() * 0.675f, right.top + right.height() * 0.65f);
        expectResult("A3", 2, 1);
    }

    @Test
    public void sortPutsEachPictureInItsPlace() {
        SortActionLayout layout = open(4, SortActionLayout.class);
        List<DragView> pieces = children(layout, DragView.class);
        dragOnto(pieces.get(0), layout.findShowView(0)); // blue belongs at 2
        // Each piece is dropped on the slot its own answer index names, so pieces already placed
        // are placed again the same way.
        for (DragView piece : pieces)
            dragOnto(piece, layout.findShowView(((PickItemListItem) piece.itemBean).getAnswerIndex()[0]));
        expectResult("A4", 2, 1);
    }

    @Test
    public void chooseTapsEveryAnswer() {
        // Only the root is checked here, so View is enough; the answers are found below it.
        open(5, View.class);
        // The answers are the first RecyclerView met in a depth-first walk of the root.
        RecyclerView list = findFirst(game.getBinding().rootLayout, RecyclerView.class);
        tap(list.getChildAt(0));
        // Lets the first tap's sound and handling finish before the next answer is tapped.
        advance(200);
        assertTrue(played().endsWith("correct")); // one of two answers found
        tap(list.getChildAt(1));
        assertTrue(played().endsWith("wrong"));
        tap(list.getChildAt(2));
        tap(list.getChildAt(2)); // again before the 200 ms mark: reported once
        // The wrong sound from item 1, then item 2's own sound and the correct one, only once
        // although item 2 was tapped twice.
        advance(500);
        assertTrue(played(), played().endsWith("wrong,say,correct"));
        // The holder is looked up by adapter position so the view is the one currently bound to
        // item 2.
        ActionSelectView chosen = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_choose_select);
        assertEquals(View.VISIBLE, chosen.getVisibility());
        // the stars pulse about their own centre
        FlashStartView star = chosen.flashStartView1;
        Animation pulse = star.getAnimation();
        // Both the star's and its parent's sizes are given, so pivots relative to either resolve
        // to real pixels.
        pulse.initialize(star.getWidth(), star.getHeight(), chosen.getWidth(), chosen.getHeight());
        Transformation t = new Transformation();
        // Samples the pulse 300 ms after its start, when it is partly scaled.
        pulse.getTransformation(pulse.getStartTime() + 300, t);
        float[] centre = {star.getWidth() / 2f, star.getHeight() / 2f};
        t.getMatrix().mapPoints(centre);
        // Comparing both coordinates as one string gives exact equality and shows both in a
        // failure message.
        assertEquals(star.getWidth() / 2f + " " + star.getHeight() / 2f, centre[0] + " " + centre[1]);
        // Item 1 was the one miss, so two stars and one wrong time.
        expectResult("A5", 2, 1);
    }

    @Test
    public void touchLightScoresTheLitArea() {
        View layout = open(6, View.class);
        // Outside the lit area: a miss.
        tap(layout, layout.getWidth() * 0.8f, layout.getHeight() * 0.8f);
        // Inside the lit area, which ends the game.
        tap(layout, layout.getWidth() * 0.25f, layout.getHeight() * 0.25f);
        // 300 ms of the area's sound, then the 600 ms until the star panel shows.
        advance(300 + 600);
        ((ActivityGameDispatchBindingImpl) game.getBinding()).panelLayout.performClick(); // a tap on the stars goes back at once
        // Checked right after the click, without the 3 s wait the panel otherwise takes.
        assertTrue(game.isFinishing());
        expectResult("A6", 2, 1);
    }

    @Test
    public void connectLinesJoinsEachPair() {
        // Pictures sit in two columns, line_left_ll and line_right_ll, and a line is drawn by
        // dragging from one picture to another.
        ConnectionLineLayout layout = open(7, ConnectionLineLayout.class);
        ViewGroup left = layout.findViewById(R.id.line_left_ll), right = layout.findViewById(R.id.line_right_ll);
        line(left.getChildAt(0), right.getChildAt(0)); // red to green
        assertTrue(played().endsWith("wrong"));
        line(left.getChildAt(0), right.getChildAt(1));
        assertTrue(played().endsWith("correct"));
        line(left.getChildAt(0), right.getChildAt(0)); // a matched picture starts no line
        assertTrue(played().endsWith("correct"));
        line(right.getChildAt(0), left.getChildAt(1)); // from either side
        // One wrong line in all, so two stars and one wrong time.
        expectResult("A7", 2, 1);
    }

    /** Score 3/2/1 by 0/1/2+ misses, shown as game_star_N on the panel 600 ms after the sounds. */
    @Test
    public void scoreFollowsTheMisses() {
        View layout = open(6, View.class);
        // A hit on the first tap: no misses, so three stars.
        tap(layout, layout.getWidth() * 0.25f, layout.getHeight() * 0.25f);
        View panel = ((ActivityGameDispatchBindingImpl) game.getBinding()).panelLayout;
        advance(300 + 550); // the area's sound, then 550 ms of the correct sound
        // At 850 ms the panel is still hidden and at 950 ms it shows, which places it at the 900
        // ms mark.
        assertEquals(View.GONE, panel.getVisibility());
        advance(100);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertSame(panel, game.getBinding().leftIcon.getParent()); // the stars sit on the panel
        assertEquals(R.mipmap.game_star_3, shadowOf(game.getBinding().leftIcon.getDrawable()).getCreatedFromResId());
        // 900 + 2900 leaves the clock at 3850 ms, under the 3900 ms at which the result goes back.
        advance(2900); // the result goes back 3 s after the panel shows
        // No click on the panel this time, so only the timer can finish the game.
        assertFalse(game.isFinishing());
        // expectResult steps 100 ms at a time and so crosses the 3 s mark itself.
        expectResult("A6", 3, 0);

        // Reopening clears players, so played() and the second result belong only to this game.
        layout = open(6, View.class);
        // Three misses; the score bottoms out at one star while wrongTimes counts all three.
        for (int i = 0; i < 3; i++) tap(layout, layout.getWidth() * 0.8f, layout.getHeight() * 0.8f);
        tap(layout, layout.getWidth() * 0.25f, layout.getHeight() * 0.25f);
        advance(300 + 700);
        assertEquals(R.mipmap.game_star_1, shadowOf(game.getBinding().leftIcon.getDrawable()).getCreatedFromResId());
        expectResult("A6", 1, 3);
    }

    /** The wait sound plays 10 s after the background sound when nothing is touched; a touch starts the 10 s again (on a tablet). */
    @Test
    @Config(qualifiers = "w960dp-h600dp-land-mdpi")
    public void idlePromptAndNoBack() {
        open(6, View.class);
        // The w960dp-h600dp qualifiers select the sw600dp layout, whose binding class is checked
        // here.
        assertTrue(game.getBinding() instanceof ActivityGameDispatchBindingSw600dpImpl);
        assertEquals("say", played());
        // Just short of 10 s of idling after the background sound: no prompt yet.
        advance(280 + 9900);
        assertEquals("say", played());
        advance(200);
        assertEquals("say,wait", played());

        // The replay plays "say" again and starts a new 10 s wait from its end.
        game.getBinding().rightIcon.performClick(); // the replay button plays the background sound again
        advance(300 + 5000);
        // A down then a cancel counts as a touch and restarts the 10 s wait.
        touch(MotionEvent.ACTION_DOWN, 1, 1);
        touch(MotionEvent.ACTION_CANCEL, 1, 1);
        // Without the restart, 5000 + 9900 ms of idling would be past 10 s and the wait sound
        // would already have played.
        advance(9900);
        assertEquals("say,wait,say", played());
        advance(200);
        assertEquals("say,wait,say,wait", played());

        // Back during a game is ignored: the activity keeps running.
        game.onBackPressed();
        assertFalse(game.isFinishing());
    }

    // ---- opening a game and reading its result ----

    private <T extends View> T open(int actionType, Class<T> type) {
        for (LabelItemBean label : labels)
            for (ActionBean action : label.getActionInfoBean().getActionList())
                if (action.getActionType() == actionType) {
                    // A plain host activity, so the start helper's request is recorded by the
                    // shadow instead of being run.
                    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
                    GameDispatchActivity.Companion.start(host, "L101", label, label.getActionInfoBean(), action);
                    Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
                    // Cleared before the game is built, so its background sound is the first one
                    // recorded.
                    players.clear();
                    game = Robolectric.buildActivity(GameDispatchActivity.class, intent).setup().get();
                    // A 20 ms step lets posted setup work put the game view in place.
                    advance(20);
                    // The game's own view is always the first child of rootLayout; type.cast fails
                    // the test if its class differs.
                    View view = game.getBinding().rootLayout.getChildAt(0);
                    assertNotNull(view);
                    return type.cast(view);
                }
        // No label of the lesson carries this action type.
        throw new AssertionError("no action of type " + actionType);
    }

    private void expectResult(String actionId, int score, int wrongTimes) {
        // Each check steps 100 ms, so time moves on until the game finishes itself.
        waitUntil(() -> {
            advance(100);
            return game.isFinishing();
        });
        // The result intent holds the serialized ActionEventBean under "actionEventBean".
        ActionEventBean event = (ActionEventBean) shadowOf(game).getResultIntent().getSerializableExtra("actionEventBean");
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
        assertEquals(actionId, event.actionId);
        assertEquals(score, event.score);
        assertEquals(wrongTimes, event.wrongTimes);
        // The score reaches the server after the result, so this waits until the server holds it
        // under the action id.
        waitUntil(() -> Integer.valueOf(score).equals(server.scoresOf(userId, "L101").get(actionId)));
    }

    /** The sounds played so far, by name, e.g. "say,wrong". */
    private String played() {
        List<String> names = new ArrayList<>();
        for (ShadowMediaPlayer p : players)
            for (String s : SOUNDS)
                if (DataSource.toDataSource(media(s + ".wav")).equals(p.getDataSource())) names.add(s);
        return String.join(",", names);
    }

    private String media(String name) {
        return server.baseUrl() + "/media/" + name;
    }

    // ---- gestures, in screen coordinates through the activity ----

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are the same instant with no meta state; x and y are raw window
        // coordinates since dispatch starts at the activity.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        game.dispatchTouchEvent(e);
        // The event is recycled only after dispatch has returned.
        e.recycle();
    }

    private void tap(View v, float x, float y) {
        int[] at = new int[2];
        // The view's screen position turns the view-relative point into the coordinates dispatch
        // expects.
        v.getLocationOnScreen(at);
        touch(MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y);
        touch(MotionEvent.ACTION_UP, at[0] + x, at[1] + y);
        // A zero step runs work the touch handlers posted, so checks right after a tap see its
        // effects.
        advance(0);
    }

    private void tap(View v) {
        tap(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /** Drags v by its centre along a straight path and lets go there. */
    private void drag(View v, float toX, float toY) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        // A midway move before the final one, so the gesture is seen as a drag and not a jump.
        touch(MotionEvent.ACTION_MOVE, (x + toX) / 2, (y + toY) / 2);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
        advance(0);
    }

    /** Drags a piece so that its top-left corner lands on (left, top) of parent. */
    private void dragTo(View piece, View parent, int left, int top) {
        int[] at = new int[2];
        parent.getLocationOnScreen(at);
        // The centre is aimed at parent position + (left, top) + half the piece; for a parent at
        // (0, 60), a cell at (100, 0) and an 80 x 80 piece, the drop is at (140, 100).
        drag(piece, at[0] + left + piece.getWidth() / 2f, at[1] + top + piece.getHeight() / 2f);
    }

    private void dragOnto(View piece, View target) {
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        // The piece's centre is dropped on the target's centre.
        drag(piece, at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f);
    }

    /** A line from one picture to another: down on the first, move onto the second, up. */
    private void line(View from, View to) {
        int[] at = new int[2];
        to.getLocationOnScreen(at);
        // The same drag as the other games, from the first picture's centre to the second's.
        drag(from, at[0] + to.getWidth() / 2f, at[1] + to.getHeight() / 2f);
    }

    private static <T> List<T> children(ViewGroup group, Class<T> type) {
        // Only direct children are checked, kept in child order.
        List<T> found = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++)
            if (type.isInstance(group.getChildAt(i))) found.add(type.cast(group.getChildAt(i)));
        return found;
    }

    private static <T> T findFirst(View v, Class<T> type) {
        // Depth-first in child order, the given view first; null when no view of the type is
        // found.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = findFirst(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }
}
