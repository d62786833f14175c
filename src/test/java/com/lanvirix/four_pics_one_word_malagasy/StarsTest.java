/*
 * Checks the game screen's stars: each tip costs stars and is refused when too few remain, and the
 * video adds stars. Each tip button opens a dialog, and useTip presses its Yes. Stars are checked
 * both on screen and in the user row. The traced costs are 60 to reveal a letter, 80 to remove two
 * keys and 300 to reveal the word; the video adds 15.
 */
package com.lanvirix.four_pics_one_word_malagasy;

import static com.lanvirix.four_pics_one_word_malagasy.Play.dialog;
import static com.lanvirix.four_pics_one_word_malagasy.Play.key;
import static com.lanvirix.four_pics_one_word_malagasy.Play.press;
import static com.lanvirix.four_pics_one_word_malagasy.Play.query;
import static com.lanvirix.four_pics_one_word_malagasy.Play.slot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StarsTest {

    private static GameActivity openWithStars(int stars) {
        // The first screen writes the stars into game.db, and the second screen opens fresh and
        // reads them from there.
        Play.setUser(Play.open(), "stars", stars);
        return Play.open();
    }

    private static void useTip(View button) {
        button.performClick();
        press(dialog(), "buttonDialogLetterYes");
    }

    private static void assertStars(GameActivity game, String stars) {
        assertEquals(stars, game.textViewGameStars.getText().toString());
        assertEquals(stars, query(game, "SELECT stars FROM user"));
    }

    @Test
    public void revealingALetterLocksItInItsSlotForSixtyStars() {
        GameActivity game = Play.open();
        useTip(game.imageButtonGameHideLater);

        // The revealed slot and the key it used are both marked with value 1. The key must link
        // back to that slot and be emptied, and 100 − 60 leaves 40.
        String slot = query(game, "SELECT _id FROM letter_hide WHERE value = 1");
        String key = query(game, "SELECT _id FROM letter_show WHERE value = 1");
        int n = Integer.parseInt(slot);
        assertEquals("RANO".substring(n - 1, n), slot(game, n).getText().toString());
        assertEquals(Color.parseColor("#F5D305"), slot(game, n).getCurrentTextColor());
        assertEquals(slot, query(game, "SELECT parent_letter_hide_id FROM letter_show WHERE _id = " + key));
        assertEquals("", key(game, Integer.parseInt(key)).getText().toString());
        assertStars(game, "40");
        assertEquals("40", shadowOf(game).getResultIntent().getStringExtra("stars"));
        assertEquals("1", shadowOf(game).getResultIntent().getStringExtra("level"));
    }

    @Test
    public void aRevealedLetterThatCompletesTheWordSolvesTheLevel() {
        GameActivity game = openWithStars(1000);
        // Four letter tips fill all of RANO: 1000 − 4 × 60 = 760, plus 5 for the solve gives 765,
        // and status_level moves to 2.
        for (int i = 0; i < 4; i++) {
            useTip(game.imageButtonGameHideLater);
        }

        assertEquals("RANO", Play.spelled(dialog()));
        assertEquals("2", query(game, "SELECT status_level FROM user"));
        assertEquals("765", query(game, "SELECT stars FROM user"));
    }

    @Test
    public void removingTwoLettersTakesTwoKeysOutsideTheAnswerForEightyStars() {
        GameActivity game = Play.open();
        useTip(game.imageButtonGameShowLater);

        assertEquals("2", query(game, "SELECT count(*) FROM letter_show WHERE value = 1"));
        // Neither removed key belongs to an answer slot. A removed key is emptied and fully
        // transparent, unlike a played key at 0.2; 100 − 80 = 20.
        assertEquals("0", query(game, "SELECT count(*) FROM letter_show WHERE value = 1 AND parent_letter_hide_id != 0"));
        String removed = query(game, "SELECT _id FROM letter_show WHERE value = 1");
        assertEquals("", key(game, Integer.parseInt(removed)).getText().toString());
        assertEquals(0f, key(game, Integer.parseInt(removed)).getAlpha(), 0f);
        assertStars(game, "20");
        assertEquals("20", shadowOf(game).getResultIntent().getStringExtra("stars"));
    }

    @Test
    public void withNoLetterLeftToRemoveTheTipSaysSoAndTakesNoStars() {
        GameActivity game = openWithStars(1000);
        // Level 1 has 14 keys, 4 of them in the answer, so 10 can be removed at two per tip. Five
        // tips take all 10 and cost 5 × 80 = 400, leaving 600. The sixth tip finds none, shows the
        // toast and takes no stars.
        for (int i = 0; i < 5; i++) {
            useTip(game.imageButtonGameShowLater);
        }
        assertStars(game, "600");

        useTip(game.imageButtonGameShowLater);
        assertEquals(game.getString(R.string.text_not_show_letter), ShadowToast.getTextOfLatestToast());
        assertStars(game, "600");
        assertEquals("10", query(game, "SELECT count(*) FROM letter_show WHERE value = 1"));
    }

    @Test
    public void revealingTheWordShowsItLaysOutTheNextLevelAndFinishesAfterTheLast() {
        GameActivity game = openWithStars(1000);
        useTip(game.imageButtonGameWordLater);

        AlertDialog word = dialog();
        assertEquals("RANO", ((TextView) word.findViewById(R.id.textShowWord)).getText().toString());
        // 1000 − 300 = 700; revealing the word earns no solve bonus.
        assertStars(game, "700");
        press(word, "buttonShowGameNext");
        assertEquals("2", game.textViewGameLevelText.getText().toString());
        assertEquals(View.VISIBLE, slot(game, 5).getVisibility());
        assertEquals("", game.GetLetter());

        useTip(game.imageButtonGameWordLater);
        press(dialog(), "buttonShowGameNext");
        // After two more reveals, 700 − 300 − 300 = 100, and the third level ends the game with
        // status_level 4.
        useTip(game.imageButtonGameWordLater);
        assertEquals("VORONA", Play.spelled(dialog()));
        assertEquals("4", query(game, "SELECT status_level FROM user"));
        assertStars(game, "100");
    }

    @Test
    public void withTooFewStarsATipSaysSoAndChangesNothing() {
        GameActivity game = Play.open();
        // The word tip costs 300, more than the 100 stars a new game starts with.
        useTip(game.imageButtonGameWordLater);

        assertEquals(game.getString(R.string.text_app_no_stars), ShadowToast.getTextOfLatestToast());
        assertStars(game, "100");
        assertEquals("1", query(game, "SELECT status_level FROM user"));
        assertEquals("0", query(game, "SELECT count(*) FROM letter_show WHERE value = 1"));
    }

    @Test
    public void theVideoButtonShowsWhenAnAdIsReadyAndWatchingAddsFifteenStars() {
        GameActivity game = Play.open();
        // The video's load completes in a posted main-looper task, which open() runs while idling,
        // so the button already shows.
        assertEquals(View.VISIBLE, game.imageButtonGameVideoShow.getVisibility());

        useTip(game.imageButtonGameVideoShow);
        // Playing the video calls onRewarded, which adds 15 to the 100 stars.
        assertStars(game, "115");
        assertEquals("115", shadowOf(game).getResultIntent().getStringExtra("stars"));
        // The next video, loaded once this one closed, brings the button back.
        assertEquals(View.VISIBLE, game.imageButtonGameVideoShow.getVisibility());
    }

    @Test
    public void noInEachDialogClosesItAndChangesNothing() {
        GameActivity game = Play.open();
        game.buttonGameShare.performClick();
        View[] buttons = {game.imageButtonGameHideLater, game.imageButtonGameShowLater,
                game.imageButtonGameWordLater, game.imageButtonGameVideoShow};
        // Each button, the video included, opens a dialog whose No closes it. Afterwards the
        // stars, removed keys and slots are as they were at the start.
        for (View button : buttons) {
            button.performClick();
            AlertDialog asked = dialog();
            press(asked, "buttonDialogLetterNo");
            assertFalse(asked.isShowing());
        }
        assertStars(game, "100");
        assertEquals("0", query(game, "SELECT count(*) FROM letter_show WHERE value = 1"));
        assertEquals("", game.GetLetter());
    }
}
