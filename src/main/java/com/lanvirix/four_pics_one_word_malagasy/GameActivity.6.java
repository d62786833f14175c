package com.lanvirix.four_pics_one_word_malagasy;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.InputStream;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Button k pairs with anim_btn_zoom_k and btn_status_show_k for k from 1 to 14.
     */
    public Button btn_later_show_1, btn_later_show_2, btn_later_show_3,
            btn_later_show_4, btn_later_show_5, btn_later_show_6, btn_later_show_7,
            btn_later_show_8, btn_later_show_9, btn_later_show_10, btn_later_show_11,
            btn_later_show_12, btn_later_show_13, btn_later_show_14;
    public ImageView imageViewZoom;
    public TextView imageTextZoom;
    public Animation anim_btn_zoom_1, anim_btn_zoom_2, anim_btn_zoom_3, anim_btn_zoom_4, anim_btn_zoom_5,
            anim_btn_zoom_6, anim_btn_zoom_7, anim_btn_zoom_8, anim_btn_zoom_9, anim_btn_zoom_10,
            anim_btn_zoom_11, anim_btn_zoom_12, anim_btn_zoom_13, anim_btn_zoom_14;

    public String c_img_1, c_img_2, c_img_3, c_img_4, db_word, db_image;
    public InputStream ims_1, ims_2, ims_3, ims_4;
    /**
     * The alphabet has 21 letters, so any index taken from RandomABC must lie from 0 to 20.
     */
    public String[] alphabet = {"A","B","D","E","F","G","H","I","J","K","L","M","N","O","P","R","S","T","V","Y","Z"};
    public SQLiteDatabase mDb, mDbL;
    /**
     * A btn_status_show flag of 0 marks its button as free for getAnimShow. Any other value makes
     * the search skip it.
     */
    public int db_status_level, db_stars,
            btn_status_show_1 = 0, btn_status_show_2 = 0, btn_status_show_3 = 0,
            btn_status_show_4 = 0, btn_status_show_5 = 0, btn_status_show_6 = 0,
            btn_status_show_7 = 0, btn_status_show_8 = 0, btn_status_show_9 = 0,
            btn_status_show_10 = 0, btn_status_show_11 = 0, btn_status_show_12 = 0,
            btn_status_show_13 = 0, btn_status_show_14 = 0;
    /**
     * The 14 entries match the 14 btn_later_show buttons and the 14 letter_show rows.
     */
    public String[] letterArray = new String[14];

    /**
     * Sets up the level after the stored one, or reports that it lies beyond state_level. The
     * method returns true in that case and false once a new board has been written. gam selects
     * the reward: 1 adds stars, 2 adds none.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean newLevel(int gam) {
        // An ad load is started on every call, before either branch.
        loadRewardedVideoAd();

        // Only row _id 1 is read. If it is missing, the loop never runs, so db_stars and
        // db_status_level keep their previous values and games and state_level stay 0.
        Cursor cursor = mDb.rawQuery("SELECT * FROM user WHERE _id = 1", null);
        cursor.moveToFirst();
        int state_level = 0, games = 0;
        while (!cursor.isAfterLast()) {
            // Columns are read by position: 2 is state_level, 3 is status_level, 4 is stars and 9
            // is the game counter. Reordering the table's columns would change what these read.
            db_status_level = Integer.parseInt(cursor.getString(3));
            state_level = Integer.parseInt(cursor.getString(2));
            db_stars = Integer.parseInt(cursor.getString(4));
            games = Integer.parseInt(cursor.getString(9));
            cursor.moveToNext();
        }
        cursor.close();
        // The level is incremented before the compare, so the check asks whether the next level
        // exceeds state_level.
        db_status_level++;

        // When the next level is beyond state_level, the method updates the row and returns true
        // without loading a word or touching the letter tables.
        if (db_status_level > state_level) {
            ContentValues values = new ContentValues();
            values.put("status_level", state_level + "1");
            mDb.update("user", values, "_id = ?", new String[]{String.valueOf(1)});
            imageViewZoom.setVisibility(View.GONE);
            imageTextZoom.setVisibility(View.GONE);
            return true;
        } else {
            // db_status_level selects the words row directly by _id, so word ids must line up with
            // level numbers.
            Cursor cursor_l = mDbL.rawQuery("SELECT * FROM words WHERE _id = " + db_status_level, null);
            cursor_l.moveToFirst();
            // If no words row has this _id, the fields keep the previous level's word and images.
            while (!cursor_l.isAfterLast()) {
                db_word = cursor_l.getString(1);
                db_image = cursor_l.getString(2);
                c_img_1 = cursor_l.getString(3);
                c_img_2 = cursor_l.getString(4);
                c_img_3 = cursor_l.getString(5);
                c_img_4 = cursor_l.getString(6);
                cursor_l.moveToNext();
            }
            cursor_l.close();

            if (gam == 1) {
                // With gam 1 a solved level adds 5 stars, and every fifth one adds 5 more. For
                // example, games 4 and stars 20 become ga 5 and then ga 0, with stars 30.
                db_stars = db_stars + 5;
                int ga = games + 1;
                if (ga == 5) {
                    db_stars = db_stars + 5;
                    ga = 0;
                }

                ContentValues values = new ContentValues();
                // Values are stored as strings, matching the Integer.parseInt reads above.
                values.put("word", "" + db_word);
                values.put("status_level", "" + db_status_level);
                values.put("stars", "" + db_stars);
                values.put("image", "" + db_image);
                values.put("game", "" + ga);
                mDb.update("user", values, "_id = ?", new String[]{String.valueOf(1)});
            }
            // With gam 2 no stars are added and the game counter goes back to 0. Any other gam
            // value writes nothing to user, yet the board is still rebuilt.
            if (gam == 2) {
                ContentValues values = new ContentValues();
                values.put("word", "" + db_word);
                values.put("status_level", "" + db_status_level);
                values.put("image", "" + db_image);
                values.put("game", "0");
                mDb.update("user", values, "_id = ?", new String[]{String.valueOf(1)});
            }

            // The four images are named after db_image with the digits 1 to 4 and a .jpg suffix.
            // They are looked up as classpath resources under /assets/images.
            ims_1 = getClass().getResourceAsStream("/assets/images/" + (db_image) + "1.jpg");
            ims_2 = getClass().getResourceAsStream("/assets/images/" + (db_image) + "2.jpg");
            ims_3 = getClass().getResourceAsStream("/assets/images/" + (db_image) + "3.jpg");
            ims_4 = getClass().getResourceAsStream("/assets/images/" + (db_image) + "4.jpg");

            // The single-letter counters after dbWordLength are the slot trackers used by the
            // placement search below.
            int dbWordLength = db_word.length(),
                    i_ = 0, onum = 0, u = 0, k = 0, l = 0, m = 0, n = 0, p = 0, q = 0, s = 0;
            // Fill the 14 letter slots with random letters followed by the word itself
            StringBuilder alphabetRand = new StringBuilder();
            for (int i = 0; i < (14 - dbWordLength); i++) {
                i_ = RandomABC();
                alphabetRand.append(alphabet[i_].toString());
            }
            // The random letters come first and the word last, giving exactly 14 characters when
            // the word has 14 or fewer letters. For example, a 6-letter word gets 8 random letters
            // plus its own 6, which is 14.
            String alphabetRnd = alphabetRand.append(db_word).toString();
            String[] dbWordsChar = new String[dbWordLength];
            // charAt(i) for i up to 13 needs alphabetRnd to be at least 14 long. The padding above
            // guarantees this for any word. A word longer than 14 also works, but only its first
            // 14 letters reach letterArray.
            for (int i = 0; i < 14; i++) {
                letterArray[i] = String.valueOf(alphabetRnd.charAt(i));
            }
            for (int i = 0; i < dbWordLength; i++) {
                dbWordsChar[i] = String.valueOf(db_word.charAt(i));
            }
            // The shuffle has to run after letterArray is filled, otherwise the word's letters
            // would always sit in the last slots.
            shuffleArray(letterArray);
            // Only letter_hide rows 1 to 10 are cleared. This matches the ten q1 branches below,
            // so words longer than 10 letters leave later rows stale.
            for (int i = 1; i < 11; i++) {
                ContentValues values = new ContentValues();
                values.put("letter", "");
                values.put("value", "0");
                values.put("show", "0");
                mDb.update("letter_hide", values, "_id = ?", new String[]{String.valueOf(i)});
            }
            int j = 1;
            // Row j holds letter j - 1 of the word, so letter_hide rows follow the word's order.
            for (int i = 0; i < dbWordLength; i++) {
                ContentValues values = new ContentValues();
                values.put("letter", "" + dbWordsChar[i]);
                mDb.update("letter_hide", values, "_id = ?", new String[]{String.valueOf(j)});
                j++;
            }

            // All 14 letter_show rows are cleared before refilling, one row per button.
            for (int i = 1; i < 15; i++) {
                ContentValues values = new ContentValues();
                values.put("letter", "");
                values.put("value", "0");
                values.put("hide", "0");
                values.put("parent_letter_hide_id", "0");
                mDb.update("letter_show", values, "_id = ?", new String[]{String.valueOf(i)});
            }
            // j always equals i + 1, because the rows are 1-based while letterArray is 0-based.
            j = 1;
            for (int i = 0; i < 14; i++) {
                ContentValues values = new ContentValues();
                values.put("letter", "" + letterArray[i].toString());
                mDb.update("letter_show", values, "_id = ?", new String[]{String.valueOf(j)});
                j++;
            }
            // For each letter of the word, pick a slot not taken by an earlier letter; e = 15 ends the search
            for (int q1 = 0; q1 < db_word.length(); q1++) {
                // onum, u, k, l, m, n, p, q and s hold the 1-based slot taken by letters 0 to 8 of
                // the word, with 0 meaning not yet taken. Subtracting 1 turns that into an index
                // in letterArray, and 0 becomes -1, which never equals e. So a letter is only kept
                // off slots that were really claimed.
                if (q1 == 0) {
                    // The word itself was appended before the shuffle, so every letter of it is
                    // somewhere in letterArray. Skipping claimed slots lets repeated letters land
                    // on separate buttons. For example, in "ANA" the second A is matched to a
                    // different A slot than the first.
                    for (int e = 0; e < 14; e++) {
                        if (dbWordsChar[q1].toString().equals(letterArray[e].toString())) {
                            saveLetter((e + 1), 1, letterArray[e].toString());
                            onum = (e + 1);
                            // Setting e to 15 stops the search at the first match, because the
                            // next e++ gives 16 and fails e < 14. Only one slot is claimed per
                            // letter.
                            e = 15;
                        }
                    }
                } else if (q1 == 1) {
                    for (int e = 0; e < 14; e++) {
                        if (!((onum - 1) == e)) {
                            if (dbWordsChar[q1].toString().equals(letterArray[e].toString())) {
                                saveLetter((e + 1), 2, letterArray[e].toString());
                                u = (e + 1);
                                e = 15;
                            }
                        }
                    }
                } else if (q1 == 2) {
                    for (int e = 0; e < 14; e++) {
                        if (!((onum - 1) == e)) {
                            if (!((u - 1) == e)) {
                                if (dbWordsChar[q1].toString().equals(letterArray[e].toString())) {
                                    saveLetter((e + 1), 3, letterArray[e].toString());
                                    k = (e + 1);
                                    e = 15;
                                }
                            }
                        }
                    }
                } else if (q1 == 3) {
                    for (int e = 0; e < 14; e++) {
                        if (!((onum - 1) == e)) {
                            if (!((u - 1) == e)) {
                                if (!((k - 1) == e)) {
                                    if (dbWordsChar[q1].toString().equals(letterArray[e].toString())) {
                                        saveLetter((e + 1), 4, letterArray[e].toString());
                                        l = (e + 1);
                                        e = 15;
                                    }
                                }
                            }
                        }
                    }
                } else if (q1 == 4) {
                    for (int e = 0; e < 14; e++) {
                        if (!((onum - 1) == e)) {
                            if (!((u - 1) == e)) {
                                if (!((k - 1) == e)) {
                                    if (!((l - 1) == e)) {
                                        if (dbWordsChar[q1].toString().equals(letterArray[e].toString())) {
                                            saveLetter((e + 1), 5, letterArray[e].toString());
                                            m = (e + 1);
                                            e = 15;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (q1 == 5) {
                    for (int e = 0; e < 14; e++) {
                        if (!((onum - 1) == e)) {
                            if (!((u - 1) == e)) {
                                if (!((k - 1) == e)) {
                                    if (!((l - 1) == e)) {
                                        if (!((m - 1) == e)) {
                                            if (dbWordsChar[q1].toString().equals(letterArray[e].toString())) {
                                                saveLetter((e + 1), 6, letterArray[e].toString());
                                                n = (e + 1);
                                                e = 15;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (q1 == 6) {
                    for (int e = 0; e < 14; e++) {
                        if (!((onum - 1) == e)) {
                            if (!((u - 1) == e)) {
                                if (!((k - 1) == e)) {
                                    if (!((l - 1) == e)) {
                                        if (!((m - 1) == e)) {
                                            if (!((n - 1) == e)) {
                                                if (dbWordsChar[q1].toString().equals(letterArray[e].toString())) {
                                                    saveLetter((e + 1), 7, letterArray[e].toString());
                                                    p = (e + 1);
                                                    e = 15;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (q1 == 7) {
                    for (int e = 0; e < 14; e++) {
                        if (!((onum - 1) == e)) {
                            if (!((u - 1) == e)) {
                                if (!((k - 1) == e)) {
                                    if (!((l - 1) == e)) {
                                        if (!((m - 1) == e)) {
                                            if (!((n - 1) == e)) {
                                                if (!((p - 1) == e)) {
                                                    if (dbWordsChar[q1].toString().equals(letterArray[e].toString())) {
                                                        saveLetter((e + 1), 8, letterArray[e].toString());
                                                        q = (e + 1);
                                                        e = 15;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (q1 == 8) {
                    for (int e = 0; e < 14; e++) {
                        if (!((onum - 1) == e)) {
                            if (!((u - 1) == e)) {
                                if (!((k - 1) == e)) {
                                    if (!((l - 1) == e)) {
                                        if (!((m - 1) == e)) {
                                            if (!((n - 1) == e)) {
                                                if (!((p - 1) == e)) {
                                                    if (!((q - 1) == e)) {
                                                        if (dbWordsChar[q1].toString().equals(letterArray[e].toString())) {
                                                            saveLetter((e + 1), 9, letterArray[e].toString());
                                                            s = (e + 1);
                                                            e = 15;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (q1 == 9) {
                    for (int e = 0; e < 14; e++) {
                        if (!((onum - 1) == e)) {
                            if (!((u - 1) == e)) {
                                if (!((k - 1) == e)) {
                                    if (!((l - 1) == e)) {
                                        if (!((m - 1) == e)) {
                                            if (!((n - 1) == e)) {
                                                if (!((p - 1) == e)) {
                                                    if (!((q - 1) == e)) {
                                                        if (!((s - 1) == e)) {
                                                            if (dbWordsChar[q1].toString().equals(letterArray[e].toString())) {
                                                                saveLetter((e + 1), 10, letterArray[e].toString());
                                                                // No slot is stored for the tenth letter because no
                                                                // later letter checks against it. The chain stops at
                                                                // q1 == 9, so any eleventh or later letter gets no
                                                                // saveLetter call.
                                                                e = 15;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every show flag goes back to 0 for the new board, so getAnimShow treats all 14
            // buttons as free again.
            btn_status_show_1 = 0;
            btn_status_show_2 = 0;
            btn_status_show_3 = 0;
            btn_status_show_4 = 0;
            btn_status_show_5 = 0;
            btn_status_show_6 = 0;
            btn_status_show_7 = 0;
            btn_status_show_8 = 0;
            btn_status_show_9 = 0;
            btn_status_show_10 = 0;
            btn_status_show_11 = 0;
            btn_status_show_12 = 0;
            btn_status_show_13 = 0;
            btn_status_show_14 = 0;

            // ResultIntentVars is called only on this branch, after the user row and both letter
            // tables are written.
            ResultIntentVars(db_status_level, db_stars, db_image);
            // Both branches hide the zoom views before returning.
            imageViewZoom.setVisibility(View.GONE);
            imageTextZoom.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Shows button w by restoring full alpha and playing its own zoom animation. Values outside 1
     * to 14 do nothing.
     */
    public void startAnimShow(int w) {
        if (w == 1) {
            btn_later_show_1.setAlpha(1);
            btn_later_show_1.startAnimation(anim_btn_zoom_1);
        } else if (w == 2) {
            btn_later_show_2.setAlpha(1);
            btn_later_show_2.startAnimation(anim_btn_zoom_2);
        } else if (w == 3) {
            btn_later_show_3.setAlpha(1);
            btn_later_show_3.startAnimation(anim_btn_zoom_3);
        } else if (w == 4) {
            btn_later_show_4.setAlpha(1);
            btn_later_show_4.startAnimation(anim_btn_zoom_4);
        } else if (w == 5) {
            btn_later_show_5.setAlpha(1);
            btn_later_show_5.startAnimation(anim_btn_zoom_5);
        } else if (w == 6) {
            btn_later_show_6.setAlpha(1);
            btn_later_show_6.startAnimation(anim_btn_zoom_6);
        } else if (w == 7) {
            btn_later_show_7.setAlpha(1);
            btn_later_show_7.startAnimation(anim_btn_zoom_7);
        } else if (w == 8) {
            btn_later_show_8.setAlpha(1);
            btn_later_show_8.startAnimation(anim_btn_zoom_8);
        } else if (w == 9) {
            btn_later_show_9.setAlpha(1);
            btn_later_show_9.startAnimation(anim_btn_zoom_9);
        } else if (w == 10) {
            btn_later_show_10.setAlpha(1);
            btn_later_show_10.startAnimation(anim_btn_zoom_10);
        } else if (w == 11) {
            btn_later_show_11.setAlpha(1);
            btn_later_show_11.startAnimation(anim_btn_zoom_11);
        } else if (w == 12) {
            btn_later_show_12.setAlpha(1);
            btn_later_show_12.startAnimation(anim_btn_zoom_12);
        } else if (w == 13) {
            btn_later_show_13.setAlpha(1);
            btn_later_show_13.startAnimation(anim_btn_zoom_13);
        } else if (w == 14) {
            btn_later_show_14.setAlpha(1);
            btn_later_show_14.startAnimation(anim_btn_zoom_14);
        }
    }

    /**
     * Returns the lowest button number, from u up to 14, whose show flag is 0. It returns 0 if
     * none is free or u is outside 1 to 14. For example, with flags 3 and 4 set and u = 3, the
     * result is 5.
     */
    public int getAnimShow(int u) {
        int s = 0;
        // Unlike the other branches, u == 1 stores the result in s and falls through to the final
        // return. No later branch matches, so the result is the same.
        if (u == 1) {
            if (btn_status_show_1 == 0) s = 1;
            else if (btn_status_show_2 == 0) s = 2;
            else if (btn_status_show_3 == 0) s = 3;
            else if (btn_status_show_4 == 0) s = 4;
            else if (btn_status_show_5 == 0) s = 5;
            else if (btn_status_show_6 == 0) s = 6;
            else if (btn_status_show_7 == 0) s = 7;
            else if (btn_status_show_8 == 0) s = 8;
            else if (btn_status_show_9 == 0) s = 9;
            else if (btn_status_show_10 == 0) s = 10;
            else if (btn_status_show_11 == 0) s = 11;
            else if (btn_status_show_12 == 0) s = 12;
            else if (btn_status_show_13 == 0) s = 13;
            else if (btn_status_show_14 == 0) s = 14;
        }
        if (u == 2) {
            if (btn_status_show_2 == 0) return 2;
            else if (btn_status_show_3 == 0) return 3;
            else if (btn_status_show_4 == 0) return 4;
            else if (btn_status_show_5 == 0) return 5;
            else if (btn_status_show_6 == 0) return 6;
            else if (btn_status_show_7 == 0) return 7;
            else if (btn_status_show_8 == 0) return 8;
            else if (btn_status_show_9 == 0) return 9;
            else if (btn_status_show_10 == 0) return 10;
            else if (btn_status_show_11 == 0) return 11;
            else if (btn_status_show_12 == 0) return 12;
            else if (btn_status_show_13 == 0) return 13;
            else if (btn_status_show_14 == 0) return 14;
        }
        if (u == 3) {
            if (btn_status_show_3 == 0) return 3;
            else if (btn_status_show_4 == 0) return 4;
            else if (btn_status_show_5 == 0) return 5;
            else if (btn_status_show_6 == 0) return 6;
            else if (btn_status_show_7 == 0) return 7;
            else if (btn_status_show_8 == 0) return 8;
            else if (btn_status_show_9 == 0) return 9;
            else if (btn_status_show_10 == 0) return 10;
            else if (btn_status_show_11 == 0) return 11;
            else if (btn_status_show_12 == 0) return 12;
            else if (btn_status_show_13 == 0) return 13;
            else if (btn_status_show_14 == 0) return 14;
        }
        if (u == 4) {
            if (btn_status_show_4 == 0) return 4;
            else if (btn_status_show_5 == 0) return 5;
            else if (btn_status_show_6 == 0) return 6;
            else if (btn_status_show_7 == 0) return 7;
            else if (btn_status_show_8 == 0) return 8;
            else if (btn_status_show_9 == 0) return 9;
            else if (btn_status_show_10 == 0) return 10;
            else if (btn_status_show_11 == 0) return 11;
            else if (btn_status_show_12 == 0) return 12;
            else if (btn_status_show_13 == 0) return 13;
            else if (btn_status_show_14 == 0) return 14;
        }
        if (u == 5) {
            if (btn_status_show_5 == 0) return 5;
            else if (btn_status_show_6 == 0) return 6;
            else if (btn_status_show_7 == 0) return 7;
            else if (btn_status_show_8 == 0) return 8;
            else if (btn_status_show_9 == 0) return 9;
            else if (btn_status_show_10 == 0) return 10;
            else if (btn_status_show_11 == 0) return 11;
            else if (btn_status_show_12 == 0) return 12;
            else if (btn_status_show_13 == 0) return 13;
            else if (btn_status_show_14 == 0) return 14;
        }
        if (u == 6) {
            if (btn_status_show_6 == 0) return 6;
            else if (btn_status_show_7 == 0) return 7;
            else if (btn_status_show_8 == 0) return 8;
            else if (btn_status_show_9 == 0) return 9;
            else if (btn_status_show_10 == 0) return 10;
            else if (btn_status_show_11 == 0) return 11;
            else if (btn_status_show_12 == 0) return 12;
            else if (btn_status_show_13 == 0) return 13;
            else if (btn_status_show_14 == 0) return 14;
        }
        if (u == 7) {
            if (btn_status_show_7 == 0) return 7;
            else if (btn_status_show_8 == 0) return 8;
            else if (btn_status_show_9 == 0) return 9;
            else if (btn_status_show_10 == 0) return 10;
            else if (btn_status_show_11 == 0) return 11;
            else if (btn_status_show_12 == 0) return 12;
            else if (btn_status_show_13 == 0) return 13;
            else if (btn_status_show_14 == 0) return 14;
        }
        if (u == 8) {
            if (btn_status_show_8 == 0) return 8;
            else if (btn_status_show_9 == 0) return 9;
            else if (btn_status_show_10 == 0) return 10;
            else if (btn_status_show_11 == 0) return 11;
            else if (btn_status_show_12 == 0) return 12;
            else if (btn_status_show_13 == 0) return 13;
            else if (btn_status_show_14 == 0) return 14;
        }
        if (u == 9) {
            if (btn_status_show_9 == 0) return 9;
            else if (btn_status_show_10 == 0) return 10;
            else if (btn_status_show_11 == 0) return 11;
            else if (btn_status_show_12 == 0) return 12;
            else if (btn_status_show_13 == 0) return 13;
            else if (btn_status_show_14 == 0) return 14;
        }
        if (u == 10) {
            if (btn_status_show_10 == 0) return 10;
            else if (btn_status_show_11 == 0) return 11;
            else if (btn_status_show_12 == 0) return 12;
            else if (btn_status_show_13 == 0) return 13;
            else if (btn_status_show_14 == 0) return 14;
        }
        if (u == 11) {
            if (btn_status_show_11 == 0) return 11;
            else if (btn_status_show_12 == 0) return 12;
            else if (btn_status_show_13 == 0) return 13;
            else if (btn_status_show_14 == 0) return 14;
        }
        if (u == 12) {
            if (btn_status_show_12 == 0) return 12;
            else if (btn_status_show_13 == 0) return 13;
            else if (btn_status_show_14 == 0) return 14;
        }
        if (u == 13) {
            if (btn_status_show_13 == 0) return 13;
            else if (btn_status_show_14 == 0) return 14;
        }
        // Reaching here with every flag from u up to 14 set leaves s at 0.
        if (u == 14) {
            if (btn_status_show_14 == 0) return 14;
        }
        return s;
    }
}
