package com.lanvirix.four_pics_one_word_malagasy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Levels database: one words row per level, its _id being the level number. A row holds the
 * answer, the prefix of its four pictures (/assets/images/<image>1.jpg to 4.jpg) and their
 * captions.
 */
public class DataBaseHelperLevels extends SQLiteOpenHelper {

    private static final String DB_NAME = "levels.db";

    /**
     * The shipped levels in order: word, image, then the four captions.
     */
    static final String[][] LEVELS = {
            {"RANO", "rano", "Ranomasina", "Orana", "Renirano", "Farihy"},
            {"ALIKA", "alika", "Alika kely", "Alika mihaza", "Alika matory", "Alika mihinana"},
            {"VORONA", "vorona", "Vorona manidina", "Akoho", "Gana", "Vorondolo"},
    };

    public DataBaseHelperLevels(Context context) {
        // Version 1 with an empty onUpgrade: onCreate runs only when levels.db does not exist yet,
        // so later edits to LEVELS never reach a database already on the device.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE words (_id INTEGER PRIMARY KEY, word TEXT, image TEXT,"
                + " caption_1 TEXT, caption_2 TEXT, caption_3 TEXT, caption_4 TEXT)");
        for (int i = 0; i < LEVELS.length; i++) {
            // Each row needs all six entries; a shorter row throws here.
            String[] level = LEVELS[i];
            // _id is i + 1, so level n is LEVELS[n - 1] and the array's order is the play order.
            db.execSQL("INSERT INTO words VALUES (?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{i + 1, level[0], level[1], level[2], level[3], level[4], level[5]});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
