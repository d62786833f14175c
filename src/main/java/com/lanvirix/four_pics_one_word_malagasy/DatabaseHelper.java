package com.lanvirix.four_pics_one_word_malagasy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * Progress database: the user row, the ten answer slots (letter_hide) and the fourteen letter keys
 * (letter_show). It starts the player on level 1, its board laid out as newLevel lays one out.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "game.db";

    /**
     * Level 1's keys in button order, and the answer slot each key's letter belongs to (0 for
     * none): the first free key holding each letter of the word, as newLevel picks them.
     */
    private static final String[] LEVEL_1_KEYS =
            {"K", "A", "S", "R", "T", "O", "B", "E", "N", "I", "M", "A", "D", "Y"};
    /**
     * For RANO: R is key 4 for slot 1, A key 2 for slot 2, N key 9 for slot 3, O key 6 for slot 4;
     * the second A, key 12, stays 0. Both arrays must change whenever LEVELS[0] does.
     */
    private static final int[] LEVEL_1_SLOTS = {0, 2, 0, 1, 0, 4, 0, 0, 3, 0, 0, 0, 0, 0};

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user (_id INTEGER PRIMARY KEY, word TEXT, levels INTEGER,"
                + " status_level INTEGER, stars INTEGER, day TEXT, gift TEXT, image TEXT,"
                + " sound INTEGER, game INTEGER, lesson INTEGER)");
        db.execSQL("CREATE TABLE letter_hide (_id INTEGER PRIMARY KEY, letter TEXT,"
                + " value INTEGER, show INTEGER)");
        db.execSQL("CREATE TABLE letter_show (_id INTEGER PRIMARY KEY, letter TEXT,"
                + " value INTEGER, hide INTEGER, parent_letter_hide_id INTEGER)");

        String[] level = DataBaseHelperLevels.LEVELS[0];
        // Starts on level 1 with 100 stars; levels holds the number of shipped levels.
        db.execSQL("INSERT INTO user VALUES (1, ?, ?, 1, 100, '0', '0', ?, 0, 0, 0)",
                new Object[]{level[0], DataBaseHelperLevels.LEVELS.length, level[1]});
        for (int i = 1; i <= 10; i++) {
            // Slots past the word's end get an empty letter; a word over ten letters loses its
            // tail.
            String letter = i <= level[0].length() ? level[0].substring(i - 1, i) : "";
            db.execSQL("INSERT INTO letter_hide VALUES (?, ?, 0, 0)", new Object[]{i, letter});
        }
        for (int i = 1; i <= 14; i++) {
            db.execSQL("INSERT INTO letter_show VALUES (?, ?, 0, 0, ?)",
                    new Object[]{i, LEVEL_1_KEYS[i - 1], LEVEL_1_SLOTS[i - 1]});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Brings the database up to date before it is read: the first opening writes its tables and
     * the shipped data.
     */
    public void updateDataBase() throws IOException {
        getWritableDatabase();
    }
}
