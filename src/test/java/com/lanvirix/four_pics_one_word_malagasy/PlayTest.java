/*
 * Plays the first levels as a player would and checks the screen and the database together. It
 * covers keys and slots, a wrong word, solving with the interstitial shown or absent, repeated
 * letters, the fifth-level bonus, the game's end, picture zoom, the back button and a tip-locked
 * slot. Level 1 is RANO with the keys K A S R T O B E N I M A D Y, so key 2 is an A and key 4 an
 * R.
 */
package com.lanvirix.four_pics_one_word_malagasy;

import static com.lanvirix.four_pics_one_word_malagasy.Play.dialog;
import static com.lanvirix.four_pics_one_word_malagasy.Play.key;
import static com.lanvirix.four_pics_one_word_malagasy.Play.press;
import static com.lanvirix.four_pics_one_word_malagasy.Play.query;
import static com.lanvirix.four_pics_one_word_malagasy.Play.slot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Test
    public void aKeyFillsTheLeftmostFreeSlotAndIsSaved() {
        GameActivity game = Play.open();
        key(game, 2).performClick();
        key(game, 4).performClick();

        // A and then R fill slots 1 and 2. The slot stores the key's id (2) in show, the key
        // stores the slot's id (1) in hide, and the used key is emptied and dimmed to 0.2.
        assertEquals("AR", game.GetLetter());
        assertEquals("", key(game, 2).getText().toString());
        assertEquals(0.2f, key(game, 2).getAlpha(), 0.001f);
        assertEquals("2", query(game, "SELECT show FROM letter_hide WHERE _id = 1"));
        assertEquals("1", query(game, "SELECT hide FROM letter_show WHERE _id = 2"));
    }

    @Test
    public void aFilledSlotGivesItsLetterBackAndIsSaved() {
        GameActivity game = Play.open();
        key(game, 2).performClick();
        key(game, 4).performClick();
        // Emptying slot 1 gives A back to key 2 at full alpha and zeroes both links.
        slot(game, 1).performClick();

        assertEquals("A", key(game, 2).getText().toString());
        assertEquals(1f, key(game, 2).getAlpha(), 0f);
        assertEquals("", slot(game, 1).getText().toString());
        assertEquals("0", query(game, "SELECT show FROM letter_hide WHERE _id = 1"));
        assertEquals("0", query(game, "SELECT hide FROM letter_show WHERE _id = 2"));
        // The next key takes the slot given back, left of the R.
        key(game, 9).performClick();
        assertEquals("NR", game.GetLetter());
    }

    @Test
    public void aWrongWordTurnsTheSlotsRed() {
        GameActivity game = Play.open();
        key(game, 1).performClick();
        key(game, 2).performClick();
        key(game, 3).performClick();
        // K A S leave the slots white while the word is unfinished; the fourth key, T, fills all
        // four slots, and the wrong KAST turns them red.
        assertEquals(Color.WHITE, slot(game, 3).getCurrentTextColor());
        key(game, 5).performClick();

        assertEquals(Color.parseColor("#FF052D"), slot(game, 1).getCurrentTextColor());
        assertEquals(Color.parseColor("#FF052D"), slot(game, 4).getCurrentTextColor());
        // A null result means no user row has a status_level other than 1, so the level did not
        // advance.
        assertEquals(null, query(game, "SELECT _id FROM user WHERE status_level != 1"));
    }

    @Test
    public void solvingALevelAddsStarsAndItsButtonShowsTheInterstitialThenTheNextLevel() {
        GameActivity game = Play.open();
        Play.solve(game);

        AlertDialog level = dialog();
        assertEquals("RANO", Play.spelled(level));
        // The 100 stars a new game starts with, plus 5 for the solve.
        assertEquals("105", query(game, "SELECT stars FROM user"));
        press(level, "imageViewDialogLevel_ok");

        assertNextLevel(game);
        // The interstitial was shown and a new one requested.
        assertTrue(game.mPublisherInterstitialAd.isLoaded());
    }

    @Test
    public void withoutAnInterstitialTheLevelButtonLaysOutTheNextLevel() {
        GameActivity game = Play.open();
        // This fresh interstitial was never loaded, so its show() does nothing and never calls
        // onAdClosed. The next level must still be laid out, and isLoaded staying false shows that
        // this path requested no new load.
        game.mPublisherInterstitialAd = new PublisherInterstitialAd(game);
        Play.solve(game);
        press(dialog(), "imageViewDialogLevel_ok");

        assertNextLevel(game);
        assertFalse(game.mPublisherInterstitialAd.isLoaded());
    }

    /**
     * Level 2 is ALIKA, so five slots show, all empty, and slot 6 is gone. Every key is at full
     * alpha and matches the letters saved in letter_show, and each letter of ALIKA is among them.
     * The level is passed back in the result intent, and the picture prefix is alika.
     */
    private static void assertNextLevel(GameActivity game) {
        assertEquals("2", game.textViewGameLevelText.getText().toString());
        assertEquals("105", game.textViewGameStars.getText().toString());
        assertEquals(View.VISIBLE, slot(game, 5).getVisibility());
        assertEquals(View.GONE, slot(game, 6).getVisibility());
        assertEquals("", game.GetLetter());
        StringBuilder keys = new StringBuilder();
        for (int i = 1; i <= 14; i++) {
            assertEquals(1f, key(game, i).getAlpha(), 0f);
            keys.append(key(game, i).getText());
        }
        assertEquals(keys.toString(), query(game, "SELECT group_concat(letter, '') FROM letter_show"));
        // split("") yields one string per character, A L I K A, with no leading empty string.
        for (String letter : "ALIKA".split("")) {
            assertTrue(keys.toString(), keys.indexOf(letter) >= 0);
        }
        assertEquals("2", shadowOf(game).getResultIntent().getStringExtra("level"));
        assertEquals("alika", game.db_image);
        assertEquals(200, game.imageViewLevel_4.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void repeatedLettersOfAWordLandOnSeparateKeys() {
        GameActivity game = Play.open();
        Play.solve(game);
        press(dialog(), "imageViewDialogLevel_ok");

        Set<String> keys = new HashSet<>();
        // ALIKA has two A's, so each slot must map to its own key holding its letter. The keys
        // found therefore form a set of 5.
        for (int slot = 1; slot <= 5; slot++) {
            String key = query(game, "SELECT _id FROM letter_show WHERE parent_letter_hide_id = " + slot);
            assertEquals("ALIKA".substring(slot - 1, slot),
                    query(game, "SELECT letter FROM letter_show WHERE _id = " + key));
            keys.add(key);
        }
        assertEquals(5, keys.size());
        // Played through those keys, the word is right.
        Play.solve(game);
        assertEquals("ALIKA", Play.spelled(dialog()));
    }

    @Test
    public void everyFifthSolvedLevelAddsFiveMoreStars() {
        GameActivity game = Play.open();
        // With four games already counted, this solve is the fifth: 100 + 5 + 5 = 110 stars, and
        // the counter resets to 0.
        Play.setUser(game, "game", 4);
        Play.solve(game);

        assertEquals("110", query(game, "SELECT stars FROM user"));
        assertEquals("0", query(game, "SELECT game FROM user"));
    }

    @Test
    public void solvingTheLastLevelFinishesTheGameForGood() {
        GameActivity game = Play.open();
        // Levels 1 and 2 are solved and dismissed, which leaves VORONA, the last of the three
        // shipped levels.
        for (int level = 1; level < 3; level++) {
            Play.solve(game);
            press(dialog(), "imageViewDialogLevel_ok");
        }
        Play.solve(game);

        AlertDialog finish = dialog();
        assertEquals("VORONA", Play.spelled(finish));
        // A status_level one past the level count, 3 + 1 = 4, marks the game as finished.
        assertEquals("4", query(game, "SELECT status_level FROM user"));
        press(finish, "textDialogTextLanvirix");
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lanvirix.four_pics_one_word_malagasy",
                store.getDataString());
        press(finish, "imageViewDialogLevel_finish");
        assertTrue(game.isFinishing());

        // A new screen opened on the same database shows the finishing dialog at once, because
        // status_level stays at 4.
        GameActivity again = Play.open();
        assertTrue(dialog().isShowing());
        assertEquals("VORONA", Play.spelled(dialog()));
        assertEquals("4", again.textViewGameLevelText.getText().toString());
    }

    @Test
    public void aTappedPictureIsEnlargedWithItsCaptionUntilTappedAgain() {
        GameActivity game = Play.open();
        game.imageViewLevel_2.performClick();

        assertEquals(View.VISIBLE, game.imageViewZoom.getVisibility());
        // The caption is the second one stored for level 1.
        assertEquals("Orana", game.imageTextZoom.getText().toString());
        assertEquals(200, game.imageViewZoom.getDrawable().getIntrinsicWidth());
        game.imageViewZoom.performClick();
        assertEquals(View.GONE, game.imageViewZoom.getVisibility());
        assertEquals(View.GONE, game.imageTextZoom.getVisibility());
    }

    @Test
    public void theBackButtonClosesTheGameScreen() {
        GameActivity game = Play.open();
        game.imageButtonGameBack.performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void aSlotFilledByATipCannotBeEmptied() {
        GameActivity game = Play.open();
        game.imageButtonGameHideLater.performClick();
        press(dialog(), "buttonDialogLetterYes");

        // Takes the first of inp_1 to inp_3 that equals 2, falling back to 4, then expects that
        // slot to hold RANO's letter at the same position and to keep it when clicked.
        int locked = game.inp_1 == 2 ? 1 : game.inp_2 == 2 ? 2 : game.inp_3 == 2 ? 3 : 4;
        String letter = slot(game, locked).getText().toString();
        assertEquals("RANO".substring(locked - 1, locked), letter);
        slot(game, locked).performClick();
        assertEquals(letter, slot(game, locked).getText().toString());
    }
}
