package com.lanvirix.four_pics_one_word_malagasy;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener
{
    public SQLiteDatabase mDb;

    public Button btn_later_hide_1,
            btn_later_hide_2,
            btn_later_hide_3,
            btn_later_hide_4,
            btn_later_hide_5,
            btn_later_hide_6,
            btn_later_hide_7,
            btn_later_hide_8,
            btn_later_hide_9,
            btn_later_hide_10,

            btn_later_show_1,
            btn_later_show_2,
            btn_later_show_3,
            btn_later_show_4,
            btn_later_show_5,
            btn_later_show_6,
            btn_later_show_7,
            btn_later_show_8,
            btn_later_show_9,
            btn_later_show_10,
            btn_later_show_11,
            btn_later_show_12,
            btn_later_show_13,
            btn_later_show_14;

    public TextView textViewGameStars;

    //level vars
    public int db_levels;
    public int db_stars;
    public String db_image;
    //level vars

    public int inp_1 = 0,
            inp_2 = 0,
            inp_3 = 0,
            inp_4 = 0,
            inp_5 = 0,
            inp_6 = 0,
            inp_7 = 0,
            inp_8 = 0,
            inp_9 = 0,
            inp_10 = 0;

    public int key_1 = 0,
            key_2 = 0,
            key_3 = 0,
            key_4 = 0,
            key_5 = 0,
            key_6 = 0,
            key_7 = 0,
            key_8 = 0,
            key_9 = 0,
            key_10 = 0,
            key_11 = 0,
            key_12 = 0,
            key_13 = 0,
            key_14 = 0;

//show letters
    public void ShowLetters()
    {
        // Show letters with no parent_letter_hide_id are not part of the answer; the hint picks
        // one still visible (value = 0) and removes it. An empty result shows the
        // text_not_show_letter alert and charges no stars.
        Cursor show_c = mDb.rawQuery("SELECT * FROM letter_show WHERE parent_letter_hide_id = 0 AND value = 0 ", null);
        if (show_c.getCount() > 0 ) {
            //get count
            show_c.moveToFirst();
            // The rows are counted by walking the cursor, so the id array can be sized before it
            // is filled. The first column is read as the row _id.
            int counter = 0;
            while (!show_c.isAfterLast()) {
                counter = counter + 1;
                show_c.moveToNext();
            }
            show_c.close();
            //get id list
            int list_id[] = new int[counter];

            // The same query runs again for the fill pass. If the table changes between the two
            // queries, the counts may differ and list_id can be too short or partly zero.
            show_c = mDb.rawQuery("SELECT * FROM letter_show WHERE parent_letter_hide_id = 0 AND value = 0 ", null);
            show_c.moveToFirst();
            int counter2 = 0;
            while (!show_c.isAfterLast()) {
                list_id[counter2] = Integer.parseInt(show_c.getString(0));//id
                counter2 = counter2 + 1;
                show_c.moveToNext();
            }
            show_c.close();
            // One random id is drawn from the visible non-answer letters. With a single candidate,
            // that candidate is the one drawn.
            int _newid = getRandom(list_id);

            int letter_id = 0;
            //clear letter_show
            clearLetterShow(_newid);

            //update value to 1 in letter_show
            ContentValues value = new ContentValues();
            // A value of 1 marks the show letter as used, so later hints do not draw it again.
            value.put("value", "1");
            mDb.update("letter_show", value, "_id = ?", new String[]{String.valueOf("" + _newid)});
            //end update value

            show_c = mDb.rawQuery("SELECT * FROM letter_show WHERE _id = "+_newid, null);
            show_c.moveToFirst();
            while (!show_c.isAfterLast()) {
                // This reads column 0 of the row fetched by _id, so letter_id always equals _newid
                // when the row exists, and stays 0 when it does not.
                letter_id = Integer.parseInt(show_c.getString(0));//id
                show_c.moveToNext();
            }
            show_c.close();

            // Show button N maps to letter_show _id N, with ids 1 to 14. An id outside that range
            // leaves every button unchanged.
            if(letter_id==1){btn_later_show_1.setText(""); btn_later_show_1.setAlpha(0.0f);}
            else if(letter_id==2){btn_later_show_2.setText(""); btn_later_show_2.setAlpha(0.0f);}
            else if(letter_id==3){btn_later_show_3.setText(""); btn_later_show_3.setAlpha(0.0f);}
            else if(letter_id==4){btn_later_show_4.setText(""); btn_later_show_4.setAlpha(0.0f);}
            else if(letter_id==5){btn_later_show_5.setText(""); btn_later_show_5.setAlpha(0.0f);}
            else if(letter_id==6){btn_later_show_6.setText(""); btn_later_show_6.setAlpha(0.0f);}
            else if(letter_id==7){btn_later_show_7.setText(""); btn_later_show_7.setAlpha(0.0f);}
            else if(letter_id==8){btn_later_show_8.setText(""); btn_later_show_8.setAlpha(0.0f);}
            else if(letter_id==9){btn_later_show_9.setText(""); btn_later_show_9.setAlpha(0.0f);}
            else if(letter_id==10){btn_later_show_10.setText(""); btn_later_show_10.setAlpha(0.0f);}
            else if(letter_id==11){btn_later_show_11.setText(""); btn_later_show_11.setAlpha(0.0f);}
            else if(letter_id==12){btn_later_show_12.setText(""); btn_later_show_12.setAlpha(0.0f);}
            else if(letter_id==13){btn_later_show_13.setText(""); btn_later_show_13.setAlpha(0.0f);}
            else if(letter_id==14){btn_later_show_14.setText(""); btn_later_show_14.setAlpha(0.0f);}

            //-stars
            db_stars = db_stars - 40;
            // Removing a letter costs 40 stars. There is no lower bound, so the balance can go
            // negative, for example 30 becomes -10.
            textViewGameStars.setText(""+db_stars);
            ContentValues value_stars = new ContentValues();
            value_stars.put("stars",""+db_stars);
            // Stars are stored as text on the user row with _id 1. The memory value and the
            // database value are kept in step here.
            mDb.update("user", value_stars, "_id = ?", new String[]{String.valueOf(1)});
            //go to result
            ResultIntentVars(db_levels, db_stars, db_image);
        }
        else{
            // This runs when no removable letter is left. Stars are not charged.
            String _TXT = getString(R.string.text_not_show_letter);
            AlertGame(""+_TXT);
        }

    }//-show letters

    //hide letters
    public void HideLetters()
    {
        // Show letters that have a parent_letter_hide_id belong to the answer, and value = 0 means
        // they are not yet placed. Revealing one costs 60 stars.
        Cursor hide_gt1_c = mDb.rawQuery("SELECT * FROM letter_show WHERE parent_letter_hide_id != 0 AND value = 0 ", null);
        if (hide_gt1_c.getCount() > 0 ) {
            //get count
            int counter = hide_gt1_c.getCount();
            hide_gt1_c.close();
            //get id list
            int list_id[] = new int[counter];
            hide_gt1_c = mDb.rawQuery("SELECT * FROM letter_show WHERE parent_letter_hide_id != 0 AND value = 0 ", null);
            hide_gt1_c.moveToFirst();
            int counter2 = 0;
            while (!hide_gt1_c.isAfterLast()) {
                // Column 4 holds the parent hide slot id, so list_id collects answer positions,
                // not show letter ids.
                list_id[counter2] = Integer.parseInt(hide_gt1_c.getString(4));//id parent id
                counter2 = counter2 + 1;
                hide_gt1_c.moveToNext();
            }
            hide_gt1_c.close();
            int _newid;
            // A single candidate skips the random pick. Either way, _newid is a hide slot id.
            if (counter > 1)//multiple letters
                _newid = getRandom(list_id);
            else
                _newid = list_id[0];

            int show_letter_id = 0;
            String show_letter_val = "";
            //update value to 1 in letter_show
            ContentValues value_show = new ContentValues();
            value_show.put("value", "1");
            // Every show letter linked to this hide slot is marked used. If several share a
            // parent, all are consumed at once.
            mDb.update("letter_show", value_show, "parent_letter_hide_id = ?", new String[]{String.valueOf("" + _newid)});
            //end update value
            //update value to 1 in letter_hide
            ContentValues value_hide = new ContentValues();
            value_hide.put("value", "1");
            // The hide slot itself is marked filled in letter_hide, and its _id equals the parent
            // id chosen above.
            mDb.update("letter_hide", value_hide, "_id = ?", new String[]{String.valueOf("" + _newid)});
            //end update value
            hide_gt1_c = mDb.rawQuery("SELECT * FROM letter_show WHERE parent_letter_hide_id = "+_newid, null);
            hide_gt1_c.moveToFirst();
            //collect data
            while (!hide_gt1_c.isAfterLast()) {
                // Column 1 holds the letter text and column 0 holds its _id. With more than one
                // linked row, the last row read wins.
                show_letter_val = hide_gt1_c.getString(1);
                show_letter_id = Integer.parseInt(hide_gt1_c.getString(0));
                hide_gt1_c.moveToNext();
            }
            hide_gt1_c.close();
            //end collect data
            if(_newid==1){
                //hide
                btn_later_hide_1.setText(""+show_letter_val);
                btn_later_hide_1.setBackgroundResource(R.drawable.btn_hide_checked);
                btn_later_hide_1.setTextColor(Color.parseColor("#F5D305"));
                // An inp value of 2 marks the slot as filled by a hint. The yellow text and the
                // checked background show it as locked.
                inp_1 = 2; //locked list
            }
           else if(_newid==2){
                //hide
                btn_later_hide_2.setText(""+show_letter_val);
                btn_later_hide_2.setBackgroundResource(R.drawable.btn_hide_checked);
                btn_later_hide_2.setTextColor(Color.parseColor("#F5D305"));
               inp_2 = 2; //locked list
           }
           else if(_newid==3){
                //hide
                btn_later_hide_3.setText(""+show_letter_val);
                btn_later_hide_3.setBackgroundResource(R.drawable.btn_hide_checked);
                btn_later_hide_3.setTextColor(Color.parseColor("#F5D305"));
               inp_3 = 2; //locked list
            }
           else if(_newid==4){
                //hide
                btn_later_hide_4.setText(""+show_letter_val);
                btn_later_hide_4.setBackgroundResource(R.drawable.btn_hide_checked);
                btn_later_hide_4.setTextColor(Color.parseColor("#F5D305"));
               inp_4 = 2; //locked list
            }
           else if(_newid==5){
                //hide
                btn_later_hide_5.setText(""+show_letter_val);
                btn_later_hide_5.setBackgroundResource(R.drawable.btn_hide_checked);
                btn_later_hide_5.setTextColor(Color.parseColor("#F5D305"));
               inp_5 = 2; //locked list
            }
           else if(_newid==6){
                //hide
                btn_later_hide_6.setText(""+show_letter_val);
                btn_later_hide_6.setBackgroundResource(R.drawable.btn_hide_checked);
                btn_later_hide_6.setTextColor(Color.parseColor("#F5D305"));
               inp_6 = 2; //locked list
            }
           else if(_newid==7){
                //hide
                btn_later_hide_7.setText(""+show_letter_val);
                btn_later_hide_7.setBackgroundResource(R.drawable.btn_hide_checked);
                btn_later_hide_7.setTextColor(Color.parseColor("#F5D305"));
               inp_7 = 2; //locked list
            }
           else if(_newid==8){
                //hide
                btn_later_hide_8.setText(""+show_letter_val);
                btn_later_hide_8.setBackgroundResource(R.drawable.btn_hide_checked);
                btn_later_hide_8.setTextColor(Color.parseColor("#F5D305"));
               inp_8 = 2; //locked list
            }
           else if(_newid==9){
                //hide
                btn_later_hide_9.setText(""+show_letter_val);
                btn_later_hide_9.setBackgroundResource(R.drawable.btn_hide_checked);
                btn_later_hide_9.setTextColor(Color.parseColor("#F5D305"));
               inp_9 = 2; //locked list
            }
           else if(_newid==10){
                //hide
                btn_later_hide_10.setText(""+show_letter_val);
                btn_later_hide_10.setBackgroundResource(R.drawable.btn_hide_checked);
                btn_later_hide_10.setTextColor(Color.parseColor("#F5D305"));
               inp_10 = 2; //locked list
            }
           
           //hide show
            if(show_letter_id==1){btn_later_show_1.setText(""); btn_later_show_1.setAlpha(0.0f);}
           else if(show_letter_id==2){btn_later_show_2.setText(""); btn_later_show_2.setAlpha(0.0f);}
           else if(show_letter_id==3){btn_later_show_3.setText(""); btn_later_show_3.setAlpha(0.0f);}
           else if(show_letter_id==4){btn_later_show_4.setText(""); btn_later_show_4.setAlpha(0.0f);}
           else if(show_letter_id==5){btn_later_show_5.setText(""); btn_later_show_5.setAlpha(0.0f);}
           else if(show_letter_id==6){btn_later_show_6.setText(""); btn_later_show_6.setAlpha(0.0f);}
           else if(show_letter_id==7){btn_later_show_7.setText(""); btn_later_show_7.setAlpha(0.0f);}
           else if(show_letter_id==8){btn_later_show_8.setText(""); btn_later_show_8.setAlpha(0.0f);}
           else if(show_letter_id==9){btn_later_show_9.setText(""); btn_later_show_9.setAlpha(0.0f);}
           else if(show_letter_id==10){btn_later_show_10.setText(""); btn_later_show_10.setAlpha(0.0f);}
           else if(show_letter_id==11){btn_later_show_11.setText(""); btn_later_show_11.setAlpha(0.0f);}
           else if(show_letter_id==12){btn_later_show_12.setText(""); btn_later_show_12.setAlpha(0.0f);}
           else if(show_letter_id==13){btn_later_show_13.setText(""); btn_later_show_13.setAlpha(0.0f);}
           else if(show_letter_id==14){btn_later_show_14.setText(""); btn_later_show_14.setAlpha(0.0f);}
            //end hide show
            //-stars
            db_stars = db_stars - 60;
            // Revealing costs 60 stars, with no lower bound. For example, 100 becomes 40.
            textViewGameStars.setText(""+db_stars);
            ContentValues value_stars = new ContentValues();
            value_stars.put("stars",""+db_stars);
            mDb.update("user", value_stars, "_id = ?", new String[]{String.valueOf(1)});
            //go to result
            ResultIntentVars(db_levels, db_stars, db_image);
        }
    }//-hide letters

    /**
     * This blanks the text of hide button N for N from 1 to 10. It always returns 0, so the
     * caller's key slot is reset to 0.
     */
    public int clearLetterHide(int value){
        int rez = 0;
        if(value==1)
        btn_later_hide_1.setText("");
        else if(value==2)
        btn_later_hide_2.setText("");
        else if(value==3)
        btn_later_hide_3.setText("");
        else if(value==4)
        btn_later_hide_4.setText("");
        else if(value==5)
        btn_later_hide_5.setText("");
        else if(value==6)
        btn_later_hide_6.setText("");
        else if(value==7)
        btn_later_hide_7.setText("");
        else if(value==8)
        btn_later_hide_8.setText("");
        else if(value==9)
        btn_later_hide_9.setText("");
        else if(value==10)
        btn_later_hide_10.setText("");

        return rez;
    }//clearLetterHide

    //clear letter hide
    public void clearLetterShow(int value){
        
        // The key_N of show letter N holds the hide slot number its letter currently sits in, or 0
        // when it is unplaced. The matching hide button is cleared, and the key is reset before
        // the show letter is removed.
        if(value==1){
            key_1 = clearLetterHide(key_1);
        }
        else if(value==2){
            key_2 = clearLetterHide(key_2);
        }
        else if(value==3){
            key_3 = clearLetterHide(key_3);
        }
        else if(value==4){
            key_4 = clearLetterHide(key_4);
        }
        else if(value==5){
            key_5 = clearLetterHide(key_5);
        }
        else if(value==6){
            key_6 = clearLetterHide(key_6);
        }
        else if(value==7){
            key_7 = clearLetterHide(key_7);
        }
        else if(value==8){
            key_8 = clearLetterHide(key_8);
        }
        else if(value==9){
            key_9 = clearLetterHide(key_9);
        }
        else if(value==10){
            key_10 = clearLetterHide(key_10);
        }
        else if(value==11){
            key_11 = clearLetterHide(key_11);
        }
        else if(value==12){
            key_12 = clearLetterHide(key_12);
        }
        else if(value==13){
            key_13 = clearLetterHide(key_13);
        }
        else if(value==14){
            // Keys 11 to 14 hold hide slot numbers, so passing a value above 10 clears no button
            // but still zeroes the key.
            key_14 = clearLetterHide(key_14);
        }
    }//-clear letter hide 
}
