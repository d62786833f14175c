/*
 * Shared steps for the Robolectric tests. They read and write the progress database through the
 * activity's own connection and find views by resource name. solve follows the answer links stored
 * in letter_show, so it plays whatever board the current level has.
 */
package com.lanvirix.four_pics_one_word_malagasy;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.widget.Button;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helpers: open the game screen, read its databases and press its views as a player would. */
final class Play {

    static GameActivity open() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
        return game;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    static String query(GameActivity game, String sql) {
        try (Cursor c = game.mDb.rawQuery(sql, null)) {
            // Returns the first column of the first row as text, or null when no row matches;
            // several tests use that null to show that nothing changed.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    static void setUser(GameActivity game, String column, Object value) {
        // The column name is joined into the SQL as text while the value is bound, and only the
        // single user row, _id 1, is changed.
        game.mDb.execSQL("UPDATE user SET " + column + " = ? WHERE _id = 1", new Object[]{value});
    }

    /** Presses, for each slot in turn, the key that holds its letter. */
    static void solve(GameActivity game) {
        for (int slot = 1; slot <= game.db_word.length(); slot++) {
            // Each slot's key is the one whose parent_letter_hide_id names that slot; for RANO
            // this presses keys 4, 2, 9 and 6.
            int key = Integer.parseInt(
                    query(game, "SELECT _id FROM letter_show WHERE parent_letter_hide_id = " + slot));
            key(game, key).performClick();
        }
        idle();
    }

    static Button key(GameActivity game, int n) {
        return (Button) game.findViewById(id("btn_later_show_" + n));
    }

    static Button slot(GameActivity game, int n) {
        return (Button) game.findViewById(id("btn_later_hide_" + n));
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, String idName) {
        dialog.findViewById(id(idName)).performClick();
        idle();
    }

    static String spelled(AlertDialog dialog) {
        StringBuilder word = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            Button letter = dialog.findViewById(id("dialog_letter_" + i));
            word.append(letter.getText());
        }
        return word.toString();
    }

    static int id(String name) {
        try {
            // Reads the R.id field by name, so an unknown name fails the test with that name in
            // the error.
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(name, e);
        }
    }

    private Play() {
    }
}
