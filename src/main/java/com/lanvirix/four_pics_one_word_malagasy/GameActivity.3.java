package com.lanvirix.four_pics_one_word_malagasy;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Letters live in two banks of buttons: ten answer slots (btn_later_hide_*) and fourteen pickable
 * letters (btn_later_show_*). Each slot has a state in inp_N and each letter button a link value
 * in key_N. Both are plain fields, so every method here must keep button and field in step by
 * hand.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener{

    public Button
            btn_later_hide_1,btn_later_hide_2,btn_later_hide_3,btn_later_hide_4,btn_later_hide_5,
            btn_later_hide_6,btn_later_hide_7,btn_later_hide_8,btn_later_hide_9,btn_later_hide_10,

            btn_later_show_1,btn_later_show_2,btn_later_show_3,btn_later_show_4,btn_later_show_5,
            btn_later_show_6,btn_later_show_7,btn_later_show_8,btn_later_show_9,btn_later_show_10,
            btn_later_show_11,btn_later_show_12,btn_later_show_13,btn_later_show_14;

    public static int alphabet_count = 21;
    public String  db_word;
    public int
            inp_1=0, inp_2=0, inp_3=0, inp_4=0, inp_5=0,
            inp_6=0, inp_7=0, inp_8=0, inp_9=0, inp_10=0;

    public int
            key_1=0, key_2=0, key_3=0, key_4=0, key_5=0,
            key_6=0, key_7=0, key_8=0, key_9=0, key_10=0,
            key_11=0, key_12=0, key_13=0, key_14=0;

    public void  AlertGame(String mess) {
        Toast.makeText(getApplicationContext(),""+mess,Toast.LENGTH_SHORT).show();
    }
    /**
     * Joins the ten slot texts in slot order. Hidden or empty slots add nothing, so the length
     * equals the number of filled characters, not ten.
     */
    public String GetLetter(){
        return btn_later_hide_1.getText().toString() +
                btn_later_hide_2.getText().toString() +
                btn_later_hide_3.getText().toString() +
                btn_later_hide_4.getText().toString() +
                btn_later_hide_5.getText().toString() +
                btn_later_hide_6.getText().toString() +
                btn_later_hide_7.getText().toString() +
                btn_later_hide_8.getText().toString() +
                btn_later_hide_9.getText().toString() +
                btn_later_hide_10.getText().toString();
    }
    public String db_letter_hide_1,db_letter_hide_2,db_letter_hide_3,db_letter_hide_4,db_letter_hide_5,
            db_letter_hide_6,db_letter_hide_7,db_letter_hide_8,db_letter_hide_9,db_letter_hide_10;
    public String dialog_word;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void GetWord(){
        // GetLetter skips empty slots, so the lengths only match once every filled slot adds up to
        // the answer. Until then nothing happens and no error is shown.
        if(db_word.length() == GetLetter().length()){
            if(db_word.equals(GetLetter())){
                // The level dialog shows before dialog_word is set. Code that needs dialog_word
                // must not run synchronously inside DialogLevel.
                if (newLevel(1)){
                    DialogFinishGame();
                }else {
                    DialogLevel();
                    dialog_word = db_word;
                }
            }else{
                SetTextColorHideRed();
                btnSoundClickError();
            }
        }
    }
    public SQLiteDatabase mDb;

    /**
     * Writes a letter_show row by _id, storing both values as text. If no row has that id, the
     * update changes nothing and reports no error.
     */
    public void saveLetter(int id,int value,String letter){
        ContentValues cv = new ContentValues();
        cv.put("parent_letter_hide_id", ""+value);
        cv.put("letter", ""+letter);
        mDb.update("letter_show", cv, "_id = ?", new String[]{String.valueOf(id)});
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void shuffleArray(String[] array) {
        int index;
        Random random = ThreadLocalRandom.current();
        for (int i = array.length - 1; i > 0; i--) {
            // The bound is i + 1 so that an element may stay where it is. Using i instead would
            // rule out those orders.
            index = random.nextInt(i + 1);
            String a = array[index];
            array[index] = array[i];
            array[i] = a;
        }
    }

    public static int RandomABC(){
        // Math.random is in [0, 1), so with alphabet_count 21 the result runs from 0 to 20. For
        // example, 0.999 × 21 = 20.979, which floors to 20. Changing alphabet_count changes this
        // range for every caller, since the field is static and public.
        double rand = alphabet_count * Math.random();
        return (int) Math.floor(rand);
    }

    /**
     * Fills the leftmost slot that is empty and in state inp 1, so letters always land left to
     * right. Returns that slot's number (1 to 10), or 0 when no slot can take a letter. Callers
     * must treat 0 as "nothing placed". The single & evaluates both sides, which only matters if
     * one side has side effects.
     */
    public int SetLetterHide(String letter){
        int i=0;
        if(btn_later_hide_1.getText().length() == 0 & inp_1 ==1){
            btn_later_hide_1.setText(""+letter.toString());
            btn_later_hide_1.setBackgroundResource(R.drawable.btn_hide_active);
            i=1;
        }else if(btn_later_hide_2.getText().length() == 0 & inp_2 ==1){
            btn_later_hide_2.setText(""+letter.toString());
            btn_later_hide_2.setBackgroundResource(R.drawable.btn_hide_active);
            i=2;
        }else if(btn_later_hide_3.getText().length() == 0 & inp_3 ==1){
            btn_later_hide_3.setText(""+letter.toString());
            btn_later_hide_3.setBackgroundResource(R.drawable.btn_hide_active);
            i=3;
        }else if(btn_later_hide_4.getText().length() == 0 & inp_4 ==1){
            btn_later_hide_4.setText(""+letter.toString());
            btn_later_hide_4.setBackgroundResource(R.drawable.btn_hide_active);
            i=4;
        }else if(btn_later_hide_5.getText().length() == 0 & inp_5 ==1){
            btn_later_hide_5.setText(""+letter.toString());
            btn_later_hide_5.setBackgroundResource(R.drawable.btn_hide_active);
            i=5;
        }else if(btn_later_hide_6.getText().length() == 0 & inp_6 ==1){
            btn_later_hide_6.setText(""+letter.toString());
            btn_later_hide_6.setBackgroundResource(R.drawable.btn_hide_active);
            i=6;
        }else if(btn_later_hide_7.getText().length() == 0 & inp_7 ==1){
            btn_later_hide_7.setText(""+letter.toString());
            btn_later_hide_7.setBackgroundResource(R.drawable.btn_hide_active);
            i=7;
        }else if(btn_later_hide_8.getText().length() == 0 & inp_8 ==1){
            btn_later_hide_8.setText(""+letter.toString());
            btn_later_hide_8.setBackgroundResource(R.drawable.btn_hide_active);
            i=8;
        }else if(btn_later_hide_9.getText().length() == 0 & inp_9 ==1){
            btn_later_hide_9.setText(""+letter.toString());
            btn_later_hide_9.setBackgroundResource(R.drawable.btn_hide_active);
            i=9;
        }else if(btn_later_hide_10.getText().length() == 0 & inp_10 ==1){
            btn_later_hide_10.setText(""+letter.toString());
            btn_later_hide_10.setBackgroundResource(R.drawable.btn_hide_active);
            i=10;
        }
        return i;
    }

    /**
     * key_id is compared against key_1 through key_14 in order, and the first equal one is
     * restored. Because of that, two letter buttons holding the same key value cannot be told
     * apart. The restored button is made fully opaque and its key is reset to 0. All slot text
     * goes back to white afterwards, clearing any red left by a wrong guess.
     */
    public void BackLetterHide(int key_id,String letter){
        if(key_id == key_1){
            btn_later_show_1.setText(""+letter.toString());
            btn_later_show_1.setAlpha(1);
            key_1 = 0;
        }else if(key_id == key_2){
            btn_later_show_2.setText(""+letter.toString());
            btn_later_show_2.setAlpha(1);
            key_2 = 0;
        }else if(key_id == key_3){
            btn_later_show_3.setText(""+letter.toString());
            btn_later_show_3.setAlpha(1);
            key_3 = 0;
        }else if(key_id == key_4){
            btn_later_show_4.setText(""+letter.toString());
            btn_later_show_4.setAlpha(1);
            key_4 = 0;
        }else if(key_id == key_5){
            btn_later_show_5.setText(""+letter.toString());
            btn_later_show_5.setAlpha(1);
            key_5 = 0;
        }else if(key_id == key_6){
            btn_later_show_6.setText(""+letter.toString());
            btn_later_show_6.setAlpha(1);
            key_6 = 0;
        }else if(key_id == key_7){
            btn_later_show_7.setText(""+letter.toString());
            btn_later_show_7.setAlpha(1);
            key_7 = 0;
        }else if(key_id == key_8){
            btn_later_show_8.setText(""+letter.toString());
            btn_later_show_8.setAlpha(1);
            key_8 = 0;
        }else if(key_id == key_9){
            btn_later_show_9.setText(""+letter.toString());
            btn_later_show_9.setAlpha(1);
            key_9 = 0;
        }else if(key_id == key_10){
            btn_later_show_10.setText(""+letter.toString());
            btn_later_show_10.setAlpha(1);
            key_10 = 0;
        }else if(key_id == key_11){
            btn_later_show_11.setText(""+letter.toString());
            btn_later_show_11.setAlpha(1);
            key_11 = 0;
        }else if(key_id == key_12){
            btn_later_show_12.setText(""+letter.toString());
            btn_later_show_12.setAlpha(1);
            key_12 = 0;
        }else if(key_id == key_13){
            btn_later_show_13.setText(""+letter.toString());
            btn_later_show_13.setAlpha(1);
            key_13 = 0;
        }else if(key_id == key_14){
            btn_later_show_14.setText(""+letter.toString());
            btn_later_show_14.setAlpha(1);
            key_14 = 0;
        }
        SetTextColorHideWhite();
    }

    /**
     * Hides all ten slots, clears their text and resets every inp to 0. Until getLetterHide runs
     * again, SetLetterHide will place nothing and return 0.
     */
    public void letterHideAll(){
        btn_later_hide_1.setVisibility(View.GONE);
        btn_later_hide_1.setTextColor(Color.parseColor("#FFFFFF"));
        btn_later_hide_1.setBackgroundResource(R.drawable.btn_hide_off);
        btn_later_hide_1.setText("");

        btn_later_hide_2.setVisibility(View.GONE);
        btn_later_hide_2.setTextColor(Color.parseColor("#FFFFFF"));
        btn_later_hide_2.setBackgroundResource(R.drawable.btn_hide_off);
        btn_later_hide_2.setText("");

        btn_later_hide_3.setVisibility(View.GONE);
        btn_later_hide_3.setTextColor(Color.parseColor("#FFFFFF"));
        btn_later_hide_3.setBackgroundResource(R.drawable.btn_hide_off);
        btn_later_hide_3.setText("");

        btn_later_hide_4.setVisibility(View.GONE);
        btn_later_hide_4.setTextColor(Color.parseColor("#FFFFFF"));
        btn_later_hide_4.setBackgroundResource(R.drawable.btn_hide_off);
        btn_later_hide_4.setText("");

        btn_later_hide_5.setVisibility(View.GONE);
        btn_later_hide_5.setTextColor(Color.parseColor("#FFFFFF"));
        btn_later_hide_5.setBackgroundResource(R.drawable.btn_hide_off);
        btn_later_hide_5.setText("");

        btn_later_hide_6.setVisibility(View.GONE);
        btn_later_hide_6.setTextColor(Color.parseColor("#FFFFFF"));
        btn_later_hide_6.setBackgroundResource(R.drawable.btn_hide_off);
        btn_later_hide_6.setText("");

        btn_later_hide_7.setVisibility(View.GONE);
        btn_later_hide_7.setTextColor(Color.parseColor("#FFFFFF"));
        btn_later_hide_7.setBackgroundResource(R.drawable.btn_hide_off);
        btn_later_hide_7.setText("");

        btn_later_hide_8.setVisibility(View.GONE);
        btn_later_hide_8.setTextColor(Color.parseColor("#FFFFFF"));
        btn_later_hide_8.setBackgroundResource(R.drawable.btn_hide_off);
        btn_later_hide_8.setText("");

        btn_later_hide_9.setVisibility(View.GONE);
        btn_later_hide_9.setTextColor(Color.parseColor("#FFFFFF"));
        btn_later_hide_9.setBackgroundResource(R.drawable.btn_hide_off);
        btn_later_hide_9.setText("");

        btn_later_hide_10.setVisibility(View.GONE);
        btn_later_hide_10.setTextColor(Color.parseColor("#FFFFFF"));
        btn_later_hide_10.setBackgroundResource(R.drawable.btn_hide_off);
        btn_later_hide_10.setText("");

        inp_1=0;inp_2=0;inp_3=0;inp_4=0;
        inp_5=0;inp_6=0;inp_7=0;inp_8=0;inp_9=0;inp_10=0;
    }

    /**
     * Blanks all fourteen letter buttons and makes them transparent with alpha 0, without changing
     * their visibility. It also resets every key to 0, so BackLetterHide must not be called with 0
     * before new keys are assigned.
     */
    public void letterShowAll(){
        btn_later_show_1.setText("");
        btn_later_show_1.setAlpha(0);

        btn_later_show_2.setText("");
        btn_later_show_2.setAlpha(0);

        btn_later_show_3.setText("");
        btn_later_show_3.setAlpha(0);

        btn_later_show_4.setText("");
        btn_later_show_4.setAlpha(0);

        btn_later_show_5.setText("");
        btn_later_show_5.setAlpha(0);

        btn_later_show_6.setText("");
        btn_later_show_6.setAlpha(0);

        btn_later_show_7.setText("");
        btn_later_show_7.setAlpha(0);

        btn_later_show_8.setText("");
        btn_later_show_8.setAlpha(0);

        btn_later_show_9.setText("");
        btn_later_show_9.setAlpha(0);

        btn_later_show_10.setText("");
        btn_later_show_10.setAlpha(0);

        btn_later_show_11.setText("");
        btn_later_show_11.setAlpha(0);

        btn_later_show_12.setText("");
        btn_later_show_12.setAlpha(0);

        btn_later_show_13.setText("");
        btn_later_show_13.setAlpha(0);

        btn_later_show_14.setText("");
        btn_later_show_14.setAlpha(0);

        key_1=0;key_2=0;key_3=0;key_4=0;key_5=0;key_6=0;key_7=0;
        key_8=0;key_9=0;key_10=0;key_11=0;key_12=0;key_13=0;key_14=0;
    }

    /**
     * Returns a uniformly chosen element. An empty array makes nextInt throw
     * IllegalArgumentException.
     */
    public static int getRandom(int[] array) {
        int rnd = new Random().nextInt(array.length);
        return array[rnd];
    }

    public void getLetterHide(){
        Cursor cursor = mDb.rawQuery("SELECT * FROM letter_hide",null);
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop body
        // never runs. Integer.parseInt throws on a null or non-numeric cell, and the cursor is not
        // closed in that case.
        cursor.moveToFirst();
        while(!cursor.isAfterLast())
        {
            // Columns are read by position: 0 is the slot number (1 to 10), 1 is a fixed letter, 2
            // is a flag and 3 is a letter_show id. Any schema change that reorders columns breaks
            // every branch below. Rows whose slot number falls outside 1 to 10 are skipped
            // silently.
            if(Integer.parseInt(cursor.getString(0)) == 1){
                // Flag 0 with a zero link gives inp 0. Flag 0 with a link gives inp 1, which is
                // the only state SetLetterHide will fill. A nonzero flag gives inp 2, and the
                // stored letter is shown right away.
                if (Integer.parseInt(cursor.getString(2))==0){
                    if(Integer.parseInt(cursor.getString(3))==0){
                        db_letter_hide_1 = "";
                        inp_1=0;
                    }else{
                        db_letter_hide_1 = getLetterShowDataBase(Integer.parseInt(cursor.getString(3)));
                        inp_1=1;
                    }
                }else{
                    // The button text is only set in this branch. Slots in the other two states
                    // keep whatever text they already had, so letterHideAll must run first if
                    // earlier state should not carry over.
                    db_letter_hide_1 = cursor.getString(1);
                    btn_later_hide_1.setText(""+db_letter_hide_1);
                    inp_1=2;
                }
            }else if(Integer.parseInt(cursor.getString(0)) == 2){
                if (Integer.parseInt(cursor.getString(2))==0){
                    if(Integer.parseInt(cursor.getString(3))==0){
                        db_letter_hide_2 = "";
                        inp_2=0;
                    }else{
                        db_letter_hide_2 =getLetterShowDataBase(Integer.parseInt(cursor.getString(3)));
                        inp_2=1;
                    }
                }else{
                    db_letter_hide_2 = cursor.getString(1);
                    btn_later_hide_2.setText(""+db_letter_hide_2);
                    inp_2=2;
                }
            }else if(Integer.parseInt(cursor.getString(0)) == 3){
                if (Integer.parseInt(cursor.getString(2))==0){
                    if(Integer.parseInt(cursor.getString(3))==0){
                        db_letter_hide_3 = "";
                        inp_3=0;
                    }else{
                        db_letter_hide_3 = getLetterShowDataBase(Integer.parseInt(cursor.getString(3)));
                        inp_3=1;
                    }
                }else{
                    db_letter_hide_3 = cursor.getString(1);
                    btn_later_hide_3.setText(""+db_letter_hide_3);
                    inp_3=2;
                }
            }else if(Integer.parseInt(cursor.getString(0)) == 4){
                if (Integer.parseInt(cursor.getString(2))==0){
                    if(Integer.parseInt(cursor.getString(3))==0){
                        db_letter_hide_4 = "";
                        inp_4=0;
                    }else{
                        db_letter_hide_4 = getLetterShowDataBase(Integer.parseInt(cursor.getString(3)));
                        inp_4=1;
                    }
                }else{
                    db_letter_hide_4 = cursor.getString(1);
                    btn_later_hide_4.setText(""+db_letter_hide_4);
                    inp_4=2;
                }
            }else if(Integer.parseInt(cursor.getString(0)) == 5){
                if (Integer.parseInt(cursor.getString(2))==0){
                    if(Integer.parseInt(cursor.getString(3))==0){
                        db_letter_hide_5 = "";
                        inp_5=0;
                    }else{
                        db_letter_hide_5 = getLetterShowDataBase(Integer.parseInt(cursor.getString(3)));
                        inp_5=1;
                    }
                }else{
                    db_letter_hide_5 = cursor.getString(1);
                    btn_later_hide_5.setText(""+db_letter_hide_5);
                    inp_5=2;
                }
            }else if(Integer.parseInt(cursor.getString(0)) == 6){
                if (Integer.parseInt(cursor.getString(2))==0){
                    if(Integer.parseInt(cursor.getString(3))==0){
                        db_letter_hide_6 = "";
                        inp_6=0;
                    }else{
                        db_letter_hide_6 = getLetterShowDataBase(Integer.parseInt(cursor.getString(3)));
                        inp_6=1;
                    }
                }else{
                    db_letter_hide_6 = cursor.getString(1);
                    btn_later_hide_6.setText(""+db_letter_hide_6);
                    inp_6=2;
                }
            }else if(Integer.parseInt(cursor.getString(0)) == 7){
                if (Integer.parseInt(cursor.getString(2))==0){
                    if(Integer.parseInt(cursor.getString(3))==0){
                        db_letter_hide_7 = "";
                        inp_7=0;
                    }else{
                        db_letter_hide_7 = getLetterShowDataBase(Integer.parseInt(cursor.getString(3)));
                        inp_7=1;
                    }
                }else{
                    db_letter_hide_7 = cursor.getString(1);
                    btn_later_hide_7.setText(""+db_letter_hide_7);
                    inp_7=2;
                }
            }else if(Integer.parseInt(cursor.getString(0)) == 8){
                if (Integer.parseInt(cursor.getString(2))==0){
                    if(Integer.parseInt(cursor.getString(3))==0){
                        db_letter_hide_8 = "";
                        inp_8=0;
                    }else{
                        db_letter_hide_8 = getLetterShowDataBase(Integer.parseInt(cursor.getString(3)));
                        inp_8=1;
                    }
                }else{
                    db_letter_hide_8 = cursor.getString(1);
                    btn_later_hide_8.setText(""+db_letter_hide_8);
                    inp_8=2;
                }
            }else if(Integer.parseInt(cursor.getString(0)) == 9){
                if (Integer.parseInt(cursor.getString(2))==0){
                    if(Integer.parseInt(cursor.getString(3))==0){
                        db_letter_hide_9 = "";
                        inp_9=0;
                    }else{
                        db_letter_hide_9 = getLetterShowDataBase(Integer.parseInt(cursor.getString(3)));
                        inp_9=1;
                    }
                }else{
                    db_letter_hide_9 = cursor.getString(1);
                    btn_later_hide_9.setText(""+db_letter_hide_9);
                    inp_9=2;
                }
            }else if(Integer.parseInt(cursor.getString(0)) == 10){
                if (Integer.parseInt(cursor.getString(2))==0){
                    if(Integer.parseInt(cursor.getString(3))==0){
                        db_letter_hide_10 = "";
                        inp_10=0;
                    }else{
                        db_letter_hide_10 = getLetterShowDataBase(Integer.parseInt(cursor.getString(3)));
                        inp_10=1;
                    }
                }else{
                    db_letter_hide_10 = cursor.getString(1);
                    btn_later_hide_10.setText(""+db_letter_hide_10);
                    inp_10=2;
                }
            }

            cursor.moveToNext();
        }
        cursor.close();
    }

}
