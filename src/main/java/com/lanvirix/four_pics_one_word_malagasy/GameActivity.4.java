package com.lanvirix.four_pics_one_word_malagasy;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

// Letter show and letter hide database handling: loading letter button state and updating stored letter rows.
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Every method here uses this database handle without a null check, so it must be opened
     * before any of them runs.
     */
    public SQLiteDatabase mDb;

    // Button later for show
    public Button btn_later_show_1,btn_later_show_2,btn_later_show_3,
            btn_later_show_4,btn_later_show_5,btn_later_show_6,
            btn_later_show_7,btn_later_show_8,btn_later_show_9,
            btn_later_show_10,btn_later_show_11,btn_later_show_12,
            btn_later_show_13,btn_later_show_14;

    // Letter values for show
    public String db_letter_show_1,db_letter_show_2,db_letter_show_3,
        db_letter_show_4,db_letter_show_5,db_letter_show_6,
        db_letter_show_7,db_letter_show_8,db_letter_show_9,
        db_letter_show_10,db_letter_show_11,db_letter_show_12,
        db_letter_show_13,db_letter_show_14;

    // Key for under
    public int key_1 = 0, key_2 = 0, key_3 = 0,
        key_4 = 0, key_5 = 0, key_6 = 0,
        key_7 = 0, key_8 = 0, key_9 = 0,
        key_10 = 0, key_11 = 0, key_12 = 0,
        key_13 = 0, key_14 = 0;

    // Button status for show
    public int btn_status_show_1 = 0,btn_status_show_2 = 0,btn_status_show_3 = 0,btn_status_show_4 = 0,
            btn_status_show_5 = 0,btn_status_show_6 = 0,btn_status_show_7 = 0,btn_status_show_8 = 0,
            btn_status_show_9 = 0,btn_status_show_10 = 0,btn_status_show_11 = 0,btn_status_show_12 = 0,
            btn_status_show_13 = 0,btn_status_show_14 = 0;

    // Loads every letter_show row into its button, key and status
    public void getLetterShow(){
        Cursor cursor = mDb.rawQuery("SELECT * FROM letter_show", null);
        // On an empty table moveToFirst returns false and isAfterLast is true, so the loop is
        // skipped and every field keeps its previous value.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column 0 is the row _id. Only ids 1 to 14 map to a button; any other id is read and
            // ignored. Each branch parses the column again, so a non-numeric or null value throws
            // NumberFormatException and leaves the cursor open.
            if(Integer.parseInt(cursor.getString(0)) == 1){
                // Column 2 acts as the hide flag. Any non-zero value, not just 1, sends the row to
                // status 2.
                if(Integer.parseInt(cursor.getString(2)) == 0){
                    // Column 3 decides between status 0 and status 1. Zero means no key is stored.
                    // Any other value is copied into key_1 as it stands.
                    if(Integer.parseInt(cursor.getString(3)) == 0){
                        // Only in status 0 does the button text hold the letter from column 1. In
                        // the other two states the text is empty.
                        db_letter_show_1 = cursor.getString(1);
                        btn_later_show_1.setText("" + db_letter_show_1);
                        key_1 = 0;
                        // In status 0 alpha is 0, the same as in status 2. Text and status are
                        // what tell the two apart, not visibility.
                        btn_later_show_1.setAlpha(0);
                        btn_status_show_1 = 0;
                    } else {
                        db_letter_show_1 = "";
                        btn_later_show_1.setText("" + db_letter_show_1);
                        // In status 1 the key holds the parsed column 3 value. For example, a
                        // stored "7" gives key_1 = 7, alpha 0.2 and empty text.
                        key_1 = Integer.parseInt(cursor.getString(3));
                        btn_later_show_1.setAlpha((float) 0.2);
                        btn_status_show_1 = 1;
                    }
                } else {
                    // Status 2 leaves key_1 at whatever value it had before, unlike the other
                    // branches, which always set it.
                    db_letter_show_1 = "";
                    btn_later_show_1.setText("" + db_letter_show_1);
                    btn_later_show_1.setAlpha(0);
                    btn_status_show_1 = 2;
                }
            } else if(Integer.parseInt(cursor.getString(0)) == 2){
                if(Integer.parseInt(cursor.getString(2)) == 0){
                    if(Integer.parseInt(cursor.getString(3)) == 0){
                        db_letter_show_2 = cursor.getString(1);
                        key_2 = 0;
                        btn_later_show_2.setText("" + db_letter_show_2);
                        btn_later_show_2.setAlpha(0);
                        btn_status_show_2 = 0;
                    } else {
                        db_letter_show_2 = "";
                        btn_later_show_2.setText("" + db_letter_show_2);
                        key_2 = Integer.parseInt(cursor.getString(3));
                        btn_later_show_2.setAlpha((float) 0.2);
                        btn_status_show_2 = 1;
                    }
                } else {
                    db_letter_show_2 = "";
                    btn_later_show_2.setText("" + db_letter_show_2);
                    btn_later_show_2.setAlpha(0);
                    btn_status_show_2 = 2;
                }
            } else if(Integer.parseInt(cursor.getString(0)) == 3){
                if(Integer.parseInt(cursor.getString(2)) == 0){
                    if(Integer.parseInt(cursor.getString(3)) == 0){
                        db_letter_show_3 = cursor.getString(1);
                        btn_later_show_3.setText("" + db_letter_show_3);
                        key_3 = 0;
                        btn_later_show_3.setAlpha(0);
                        btn_status_show_3 = 0;
                    } else {
                        db_letter_show_3 = "";
                        btn_later_show_3.setText("" + db_letter_show_3);
                        key_3 = Integer.parseInt(cursor.getString(3));
                        btn_later_show_3.setAlpha((float) 0.2);
                        btn_status_show_3 = 1;
                    }
                } else {
                    db_letter_show_3 = "";
                    btn_later_show_3.setText("" + db_letter_show_3);
                    btn_later_show_3.setAlpha(0);
                    btn_status_show_3 = 2;
                }
            } else if(Integer.parseInt(cursor.getString(0)) == 4){
                if(Integer.parseInt(cursor.getString(2)) == 0){
                    if(Integer.parseInt(cursor.getString(3)) == 0){
                        db_letter_show_4 = cursor.getString(1);
                        btn_later_show_4.setText("" + db_letter_show_4);
                        key_4 = 0;
                        btn_later_show_4.setAlpha(0);
                        btn_status_show_4 = 0;
                    } else {
                        db_letter_show_4 = "";
                        btn_later_show_4.setText("" + db_letter_show_4);
                        key_4 = Integer.parseInt(cursor.getString(3));
                        btn_later_show_4.setAlpha((float) 0.2);
                        btn_status_show_4 = 1;
                    }
                } else {
                    db_letter_show_4 = "";
                    btn_later_show_4.setText("" + db_letter_show_4);
                    btn_later_show_4.setAlpha(0);
                    btn_status_show_4 = 2;
                }
            } else if(Integer.parseInt(cursor.getString(0)) == 5){
                if(Integer.parseInt(cursor.getString(2)) == 0){
                    if(Integer.parseInt(cursor.getString(3)) == 0){
                        db_letter_show_5 = cursor.getString(1);
                        btn_later_show_5.setText("" + db_letter_show_5);
                        key_5 = 0;
                        btn_later_show_5.setAlpha(0);
                        btn_status_show_5 = 0;
                    } else {
                        db_letter_show_5 = "";
                        btn_later_show_5.setText("" + db_letter_show_5);
                        key_5 = Integer.parseInt(cursor.getString(3));
                        btn_later_show_5.setAlpha((float) 0.2);
                        btn_status_show_5 = 1;
                    }
                } else {
                    db_letter_show_5 = "";
                    btn_later_show_5.setText("" + db_letter_show_5);
                    btn_later_show_5.setAlpha(0);
                    btn_status_show_5 = 2;
                }
            } else if(Integer.parseInt(cursor.getString(0)) == 6){
                if(Integer.parseInt(cursor.getString(2)) == 0){
                    if(Integer.parseInt(cursor.getString(3)) == 0){
                        db_letter_show_6 = cursor.getString(1);
                        btn_later_show_6.setText("" + db_letter_show_6);
                        key_6 = 0;
                        btn_later_show_6.setAlpha(0);
                        btn_status_show_6 = 0;
                    } else {
                        db_letter_show_6 = "";
                        btn_later_show_6.setText("" + db_letter_show_6);
                        key_6 = Integer.parseInt(cursor.getString(3));
                        btn_later_show_6.setAlpha((float) 0.2);
                        btn_status_show_6 = 1;
                    }
                } else {
                    db_letter_show_6 = "";
                    btn_later_show_6.setText("" + db_letter_show_6);
                    btn_later_show_6.setAlpha(0);
                    btn_status_show_6 = 2;
                }
            } else if(Integer.parseInt(cursor.getString(0)) == 7){
                if(Integer.parseInt(cursor.getString(2)) == 0){
                    if(Integer.parseInt(cursor.getString(3)) == 0){
                        db_letter_show_7 = cursor.getString(1);
                        btn_later_show_7.setText("" + db_letter_show_7);
                        key_7 = 0;
                        btn_later_show_7.setAlpha(0);
                        btn_status_show_7 = 0;
                    } else {
                        db_letter_show_7 = "";
                        btn_later_show_7.setText("" + db_letter_show_7);
                        key_7 = Integer.parseInt(cursor.getString(3));
                        btn_later_show_7.setAlpha((float) 0.2);
                        btn_status_show_7 = 1;

                    }
                } else {
                    db_letter_show_7 = "";
                    btn_later_show_7.setText("" + db_letter_show_7);
                    btn_later_show_7.setAlpha(0);
                    btn_status_show_7 = 2;
                }
            } else if(Integer.parseInt(cursor.getString(0)) == 8){
                if(Integer.parseInt(cursor.getString(2)) == 0){
                    if(Integer.parseInt(cursor.getString(3)) == 0){
                        db_letter_show_8 = cursor.getString(1);
                        btn_later_show_8.setText("" + db_letter_show_8);
                        key_8 = 0;
                        btn_later_show_8.setAlpha(0);
                        btn_status_show_8 = 0;
                    } else {
                        db_letter_show_8 = "";
                        btn_later_show_8.setText("" + db_letter_show_8);
                        key_8 = Integer.parseInt(cursor.getString(3));
                        btn_later_show_8.setAlpha((float) 0.2);
                        btn_status_show_8 = 1;
                    }
                } else {
                    db_letter_show_8 = "";
                    btn_later_show_8.setText("" + db_letter_show_8);
                    btn_later_show_8.setAlpha(0);
                    btn_status_show_8 = 2;
                }
            } else if(Integer.parseInt(cursor.getString(0)) == 9){
                if(Integer.parseInt(cursor.getString(2)) == 0){
                    if(Integer.parseInt(cursor.getString(3)) == 0){
                        db_letter_show_9 = cursor.getString(1);
                        btn_later_show_9.setText("" + db_letter_show_9);
                        key_9 = 0;
                        btn_later_show_9.setAlpha(0);
                        btn_status_show_9 = 0;
                    } else {
                        db_letter_show_9 = "";
                        btn_later_show_9.setText("" + db_letter_show_9);
                        key_9 = Integer.parseInt(cursor.getString(3));
                        btn_later_show_9.setAlpha((float) 0.2);
                        btn_status_show_9 = 1;
                    }
                } else {
                    db_letter_show_9 = "";
                    btn_later_show_9.setText("" + db_letter_show_9);
                    btn_later_show_9.setAlpha(0);
                    btn_status_show_9 = 2;
                }
            } else if(Integer.parseInt(cursor.getString(0)) == 10){
                if(Integer.parseInt(cursor.getString(2)) == 0){
                    if(Integer.parseInt(cursor.getString(3)) == 0){
                        db_letter_show_10 = cursor.getString(1);
                        btn_later_show_10.setText("" + db_letter_show_10);
                        key_10 = 0;
                        btn_later_show_10.setAlpha(0);
                        btn_status_show_10 = 0;
                    } else {
                        db_letter_show_10 = "";
                        btn_later_show_10.setText("" + db_letter_show_10);
                        key_10 = Integer.parseInt(cursor.getString(3));
                        btn_later_show_10.setAlpha((float) 0.2);
                        btn_status_show_10 = 1;
                    }
                } else {
                    db_letter_show_10 = "";
                    btn_later_show_10.setText("" + db_letter_show_10);
                    btn_later_show_10.setAlpha(0);
                    btn_status_show_10 = 2;
                }
            } else if(Integer.parseInt(cursor.getString(0)) == 11){
                if(Integer.parseInt(cursor.getString(2)) == 0){
                    if(Integer.parseInt(cursor.getString(3)) == 0){
                        db_letter_show_11 = cursor.getString(1);
                        btn_later_show_11.setText("" + db_letter_show_11);
                        key_11 = 0;
                        btn_later_show_11.setAlpha(0);
                        btn_status_show_11 = 0;
                    } else {
                        db_letter_show_11 = "";
                        btn_later_show_11.setText("" + db_letter_show_11);
                        key_11 = Integer.parseInt(cursor.getString(3));
                        btn_later_show_11.setAlpha((float) 0.2);
                        btn_status_show_11 = 1;
                    }
                } else {
                    db_letter_show_11 = "";
                    btn_later_show_11.setText("" + db_letter_show_11);
                    btn_later_show_11.setAlpha(0);
                    btn_status_show_11 = 2;
                }
            } else if(Integer.parseInt(cursor.getString(0)) == 12){
                if(Integer.parseInt(cursor.getString(2)) == 0){
                    if(Integer.parseInt(cursor.getString(3)) == 0){
                        db_letter_show_12 = cursor.getString(1);
                        btn_later_show_12.setText("" + db_letter_show_12);
                        key_12 = 0;
                        btn_later_show_12.setAlpha(0);
                        btn_status_show_12 = 0;
                    } else {
                        db_letter_show_12 = "";
                        btn_later_show_12.setText("" + db_letter_show_12);
                        key_12 = Integer.parseInt(cursor.getString(3));
                        btn_later_show_12.setAlpha((float) 0.2);
                        btn_status_show_12 = 1;
                    }
                } else {
                    db_letter_show_12 = "";
                    btn_later_show_12.setText("" + db_letter_show_12);
                    btn_later_show_12.setAlpha(0);
                    btn_status_show_12 = 2;
                }
            } else if(Integer.parseInt(cursor.getString(0)) == 13){
                if(Integer.parseInt(cursor.getString(2)) == 0){
                    if(Integer.parseInt(cursor.getString(3)) == 0){
                        db_letter_show_13 = cursor.getString(1);
                        btn_later_show_13.setText("" + db_letter_show_13);
                        key_13 = 0;
                        btn_later_show_13.setAlpha(0);
                        btn_status_show_13 = 0;
                    } else {
                        db_letter_show_13 = "";
                        btn_later_show_13.setText("" + db_letter_show_13);
                        key_13 = Integer.parseInt(cursor.getString(3));
                        btn_later_show_13.setAlpha((float) 0.2);
                        btn_status_show_13 = 1;
                    }
                } else {
                    db_letter_show_13 = "";
                    btn_later_show_13.setText("" + db_letter_show_13);
                    btn_later_show_13.setAlpha(0);
                    btn_status_show_13 = 2;
                }
            } else if(Integer.parseInt(cursor.getString(0)) == 14){
                if(Integer.parseInt(cursor.getString(2)) == 0){
                    if(Integer.parseInt(cursor.getString(3)) == 0){
                        db_letter_show_14 = cursor.getString(1);
                        btn_later_show_14.setText("" + db_letter_show_14);
                        key_14 = 0;
                        btn_later_show_14.setAlpha(0);
                        btn_status_show_14 = 0;
                    } else {
                        db_letter_show_14 = "";
                        btn_later_show_14.setText("" + db_letter_show_14);
                        key_14 = Integer.parseInt(cursor.getString(3));
                        btn_later_show_14.setAlpha((float) 0.2);
                        btn_status_show_14 = 1;
                    }
                } else {
                    db_letter_show_14 = "";
                    btn_later_show_14.setText("" + db_letter_show_14);
                    btn_later_show_14.setAlpha(0);
                    btn_status_show_14 = 2;
                }
            }
            // Rows are processed in query order. A later row with the same _id overwrites the
            // fields set by an earlier one.
            cursor.moveToNext();
        }
        // The cursor is closed only after every row has been read. An exception thrown during
        // parsing skips this line.
        cursor.close();
    }

    /**
     * This writes hideValue into the hide column of the letter_show row with this _id. The value
     * is stored as text, for example 1 becomes "1". If no row has that id, nothing changes.
     */
    public void clickLetterShowDB(int showId, int hideValue){
        ContentValues cv = new ContentValues();
        cv.put("hide","" + hideValue);
        mDb.update("letter_show", cv, "_id = ?", new String[]{String.valueOf("" + showId)});
    }

    /**
     * This stores valShow as text in the show column of the letter_hide row valID.
     * clickLetterHideDB later reads column 3 of that row to find the letter_show id it points to.
     */
    public void setLetterHideDB(int valShow, int valID){
        ContentValues cv1 = new ContentValues();
        cv1.put("show","" + valShow);
        mDb.update("letter_hide", cv1, "_id = ?", new String[]{String.valueOf("" + valID)});
    }

    /**
     * This undoes one placed letter. It reads which letter_show row the letter_hide row points to,
     * clears that pointer, then marks the letter_show row as not hidden.
     */
    public String clickLetterHideDB(int ID){
        String value = "";
        // This stays 0 when no letter_hide row has this id. The final update then targets
        // letter_show _id 0.
        int show = 0;
        // The id is concatenated into the SQL text rather than bound. Since it is an int, the
        // query can only ever hold a number.
        Cursor cursor2 = mDb.rawQuery("SELECT * FROM letter_hide WHERE _id = " + ID, null);

        cursor2.moveToFirst();
        while (!cursor2.isAfterLast()) {
            // Column 3 of the letter_hide row is read before the row is cleared below. Without it
            // the letter_show row to reopen would be unknown. If several rows matched, the last
            // one wins.
            show = Integer.parseInt(cursor2.getString(3));
            cursor2.moveToNext();
        }
        cursor2.close();

        // This clears the link stored in the letter_hide row. It has to run after the read above,
        // because it overwrites the value that read depends on.
        ContentValues cv2 = new ContentValues();
        cv2.put("show","" + 0);
        mDb.update("letter_hide", cv2, "_id = ?", new String[]{String.valueOf("" + ID)});

        // The letter_show row named by the stored link gets hide = 0. In getLetterShow, column 2
        // equal to 0 is the only way a row can reach status 0 or 1 again.
        ContentValues cv3 = new ContentValues();
        cv3.put("hide","" + 0);
        mDb.update("letter_show", cv3, "_id = ?", new String[]{String.valueOf("" + show)});
        // This is always the empty string. No branch assigns value, so callers get nothing from
        // the returned value.
        return value;
    }

    /**
     * This returns column 1 of the letter_show row with this _id. If no row matches it returns "",
     * and if several match it returns the last one.
     */
    public String getLetterShowDataBase(int ID){
        String value = "";
        // The int id is concatenated into the SQL, so only numeric text can reach the query.
        Cursor cursor2 = mDb.rawQuery("SELECT * FROM letter_show WHERE _id = " + ID, null);
        cursor2.moveToFirst();
        while (!cursor2.isAfterLast()) {
            value = cursor2.getString(1);
            cursor2.moveToNext();
        }
        cursor2.close();
        return value;
    }


}
