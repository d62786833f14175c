package com.lanvirix.four_pics_one_word_malagasy;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.InputStream;

/**
 * Game screen for one level: four picture views, up to ten answer slots and a pool of fourteen
 * letter buttons. It also receives rewarded video callbacks. Level and stars are kept in the
 * "user" table, in the row with _id 1.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Shared by every Dialog* method. Each call replaces it, and each button listener dismisses
     * whichever dialog is stored here when it is clicked.
     */
    AlertDialog dialog;
    PublisherInterstitialAd mPublisherInterstitialAd;

    public Button btn_later_hide_1, btn_later_hide_2, btn_later_hide_3, btn_later_hide_4, btn_later_hide_5,
            btn_later_hide_6, btn_later_hide_7, btn_later_hide_8, btn_later_hide_9, btn_later_hide_10;
    public Button btn_later_show_1, btn_later_show_2, btn_later_show_3, btn_later_show_4, btn_later_show_5,
            btn_later_show_6, btn_later_show_7, btn_later_show_8, btn_later_show_9, btn_later_show_10,
            btn_later_show_11, btn_later_show_12, btn_later_show_13, btn_later_show_14;
    public ImageView imageViewLevel_1, imageViewLevel_2, imageViewLevel_3, imageViewLevel_4;
    public InputStream ims_1,ims_2,ims_3,ims_4;
    /**
     * Each slot flag is set to 1 when its answer slot is made visible for the current word. Slot n
     * pairs with btn_later_hide_n.
     */
    public int inp_1=0,inp_2=0,inp_3=0,inp_4=0,inp_5=0,inp_6=0,inp_7=0,inp_8=0,inp_9=0,inp_10=0;
    public LinearLayout block_game_share;
    public String dialog_word;
    public TextView textViewGameLevelText;
    public TextView textViewGameStars;
    public Animation anim_btn_zoom;

    public SQLiteDatabase mDb;
    public String db_word;  //word
    public int db_stars; //stars
    /**
     * Letter pool of exactly 14 entries, one per btn_later_show_1..14. The board setup calls
     * toString() on every entry, so all 14 must be non-null first.
     */
    public String[] letterArray = new String[14];

    private RewardedVideoAd mAd;
    public ImageButton imageButtonGameVideoShow;

    /**
     * Shows the "level solved" dialog, spelling dialog_word with one letter per button. Pressing
     * OK either shows an interstitial or lays out the board for db_word.
     */
    public void DialogLevel()
    {

        btnSoundClickGood();

        // show() comes before setContentView() because an AlertDialog builds its own content when
        // first shown. Setting the layout earlier would be replaced by that default content.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // Back and outside taps cannot close the dialog, so its own button is the only way out.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_level);

        // dialog_word must be non-null here, because its length() is used below.
        Button btnShowGameNext = (Button)dialog.findViewById(R.id.imageViewDialogLevel_ok);

        Button buttonDialog_letter_1 = (Button)dialog.findViewById(R.id.dialog_letter_1);
        Button buttonDialog_letter_2 = (Button)dialog.findViewById(R.id.dialog_letter_2);
        Button buttonDialog_letter_3 = (Button)dialog.findViewById(R.id.dialog_letter_3);
        Button buttonDialog_letter_4 = (Button)dialog.findViewById(R.id.dialog_letter_4);
        Button buttonDialog_letter_5 = (Button)dialog.findViewById(R.id.dialog_letter_5);
        Button buttonDialog_letter_6 = (Button)dialog.findViewById(R.id.dialog_letter_6);
        Button buttonDialog_letter_7 = (Button)dialog.findViewById(R.id.dialog_letter_7);
        Button buttonDialog_letter_8 = (Button)dialog.findViewById(R.id.dialog_letter_8);
        Button buttonDialog_letter_9 = (Button)dialog.findViewById(R.id.dialog_letter_9);
        Button buttonDialog_letter_10 = (Button)dialog.findViewById(R.id.dialog_letter_10);

        // Hide and clear all ten letter buttons first, so a shorter word does not leave letters
        // from an earlier, longer one.
        buttonDialog_letter_1.setVisibility(View.GONE);
        buttonDialog_letter_1.setText("");
        buttonDialog_letter_2.setVisibility(View.GONE);
        buttonDialog_letter_2.setText("");
        buttonDialog_letter_3.setVisibility(View.GONE);
        buttonDialog_letter_3.setText("");
        buttonDialog_letter_4.setVisibility(View.GONE);
        buttonDialog_letter_4.setText("");
        buttonDialog_letter_5.setVisibility(View.GONE);
        buttonDialog_letter_5.setText("");
        buttonDialog_letter_6.setVisibility(View.GONE);
        buttonDialog_letter_6.setText("");
        buttonDialog_letter_7.setVisibility(View.GONE);
        buttonDialog_letter_7.setText("");
        buttonDialog_letter_8.setVisibility(View.GONE);
        buttonDialog_letter_8.setText("");
        buttonDialog_letter_9.setVisibility(View.GONE);
        buttonDialog_letter_9.setText("");
        buttonDialog_letter_10.setVisibility(View.GONE);
        buttonDialog_letter_10.setText("");

        // Split the solved word into single letters and show one per button
        String[] resultStringArray=new String[dialog_word.length()];

        for (int lw = 0; lw < dialog_word.length(); lw++) {
            resultStringArray[lw]=String.valueOf(dialog_word.charAt(lw));
        }
        // Only indices 0 to 9 have a button. A word of 12 letters shows its first 10 letters and
        // drops the last 2.
        for (int lw = 0; lw < dialog_word.length(); lw++) {
            if(lw==0){
                buttonDialog_letter_1.setVisibility(View.VISIBLE);
                buttonDialog_letter_1.setText(resultStringArray[lw].toString());
            }
            else if(lw==1){
                buttonDialog_letter_2.setVisibility(View.VISIBLE);
                buttonDialog_letter_2.setText(resultStringArray[lw].toString());
            }
            else if(lw==2){
                buttonDialog_letter_3.setVisibility(View.VISIBLE);
                buttonDialog_letter_3.setText(resultStringArray[lw].toString());
            }
            else if(lw==3){
                buttonDialog_letter_4.setVisibility(View.VISIBLE);
                buttonDialog_letter_4.setText(resultStringArray[lw].toString());
            }
            else if(lw==4){
                buttonDialog_letter_5.setVisibility(View.VISIBLE);
                buttonDialog_letter_5.setText(resultStringArray[lw].toString());
            }
            else if(lw==5){
                buttonDialog_letter_6.setVisibility(View.VISIBLE);
                buttonDialog_letter_6.setText(resultStringArray[lw].toString());
            }
            else if(lw==6){
                buttonDialog_letter_7.setVisibility(View.VISIBLE);
                buttonDialog_letter_7.setText(resultStringArray[lw].toString());
            }
            else if(lw==7){
                buttonDialog_letter_8.setVisibility(View.VISIBLE);
                buttonDialog_letter_8.setText(resultStringArray[lw].toString());
            }
            else if(lw==8){
                buttonDialog_letter_9.setVisibility(View.VISIBLE);
                buttonDialog_letter_9.setText(resultStringArray[lw].toString());
            }
            else if(lw==9){
                buttonDialog_letter_10.setVisibility(View.VISIBLE);
                buttonDialog_letter_10.setText(resultStringArray[lw].toString());
            }
        }
        // This runs after the letters are laid out, so the dialog above spells the old value.
        // Later dialogs use the current word.
        dialog_word = db_word;

        btnShowGameNext.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                btnSoundClickImage();
                dialog.dismiss();

                // When the interstitial is loaded, this click only shows it. The board reset in
                // the else branch is not run on this path.
                if (mPublisherInterstitialAd.isLoaded()) {mPublisherInterstitialAd.show();}
                else{
                    // Clear all slots before reopening exactly db_word.length() of them, capped at
                    // ten.
                    letterHideAll();

                    int lw;
                    // For a 6-letter word, slots 1 to 6 become visible and inp_1..inp_6 become 1.
                    // Slots 7 to 10 keep the state that letterHideAll() left.
                    for (lw = 0; lw < db_word.length(); lw++) {
                        if (lw==0) {btn_later_hide_1.setVisibility(View.VISIBLE);inp_1 = 1;}
                        else if (lw==1) {btn_later_hide_2.setVisibility(View.VISIBLE);inp_2 = 1;}
                        else if (lw==2) {btn_later_hide_3.setVisibility(View.VISIBLE);inp_3 = 1;}
                        else if (lw==3) {btn_later_hide_4.setVisibility(View.VISIBLE);inp_4 = 1;}
                        else if (lw==4) {btn_later_hide_5.setVisibility(View.VISIBLE);inp_5 = 1;}
                        else if (lw==5) {btn_later_hide_6.setVisibility(View.VISIBLE);inp_6 = 1;}
                        else if (lw==6) {btn_later_hide_7.setVisibility(View.VISIBLE);inp_7 = 1;}
                        else if (lw==7) {btn_later_hide_8.setVisibility(View.VISIBLE);inp_8 = 1;}
                        else if (lw==8) {btn_later_hide_9.setVisibility(View.VISIBLE);inp_9 = 1;}
                        else if (lw==9) {btn_later_hide_10.setVisibility(View.VISIBLE);inp_10 = 1;}
                    }

                    letterShowAll();
                    btn_later_show_1.setText(letterArray[0].toString());
                    btn_later_show_2.setText(letterArray[1].toString());
                    btn_later_show_3.setText(letterArray[2].toString());
                    btn_later_show_4.setText(letterArray[3].toString());
                    btn_later_show_5.setText(letterArray[4].toString());
                    btn_later_show_6.setText(letterArray[5].toString());
                    btn_later_show_7.setText(letterArray[6].toString());
                    btn_later_show_8.setText(letterArray[7].toString());
                    btn_later_show_9.setText(letterArray[8].toString());
                    btn_later_show_10.setText(letterArray[9].toString());
                    btn_later_show_11.setText(letterArray[10].toString());
                    btn_later_show_12.setText(letterArray[11].toString());
                    btn_later_show_13.setText(letterArray[12].toString());
                    btn_later_show_14.setText(letterArray[13].toString());

                    // Drawable.createFromStream reads the stream. Decoding the same picture a
                    // second time needs a freshly opened stream.
                    imageViewLevel_1.setImageDrawable(Drawable.createFromStream(ims_1, null));
                    imageViewLevel_2.setImageDrawable(Drawable.createFromStream(ims_2, null));
                    imageViewLevel_3.setImageDrawable(Drawable.createFromStream(ims_3, null));
                    imageViewLevel_4.setImageDrawable(Drawable.createFromStream(ims_4, null));

                    // Read the current level and stars of the user
                    int int_stars=0,int_level=0;
                    // Reads only the row with _id 1. Column 3 holds the level and column 4 the
                    // stars, both stored as text. If the row is missing, both values stay 0. Text
                    // that is not a number throws NumberFormatException.
                    Cursor cursor = mDb.rawQuery("SELECT * FROM "+"user"+" WHERE _id = "+ 1, null);
                    for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                        int_level = Integer.parseInt(cursor.getString(3));
                        int_stars = Integer.parseInt(cursor.getString(4));
                    }
                    cursor.close();

                    textViewGameLevelText.setText((""+int_level));
                    textViewGameStars.setText((""+int_stars));
                    block_game_share.startAnimation(anim_btn_zoom);

                }
            }
        });
    }

    /**
     * Shows the solved word in a dialog. Its button lays out the board for db_word, the same way
     * the else branch of DialogLevel does.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void DialogWord()
    {
        btnSoundClickGood();

        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_word);

        Button btnShowGameNext = (Button)dialog.findViewById(R.id.buttonShowGameNext);
        TextView textViewTitle = (TextView) dialog.findViewById(R.id.textShowWord);
        // Shows dialog_word as it is when this method is called. The assignment after the call in
        // DialogWordYesNo does not change the text already set.
        textViewTitle.setText(""+dialog_word);

        btnShowGameNext.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                btnSoundClickImage();
                dialog.dismiss();

                letterHideAll();

                int lw;
                // Same slot rule as in DialogLevel: one slot per letter of db_word, at most ten.
                for (lw = 0; lw < db_word.length(); lw++) {
                    if (lw==0) {btn_later_hide_1.setVisibility(View.VISIBLE);inp_1 = 1;}
                    else if (lw==1) {btn_later_hide_2.setVisibility(View.VISIBLE);inp_2 = 1;}
                    else if (lw==2) {btn_later_hide_3.setVisibility(View.VISIBLE);inp_3 = 1;}
                    else if (lw==3) {btn_later_hide_4.setVisibility(View.VISIBLE);inp_4 = 1;}
                    else if (lw==4) {btn_later_hide_5.setVisibility(View.VISIBLE);inp_5 = 1;}
                    else if (lw==5) {btn_later_hide_6.setVisibility(View.VISIBLE);inp_6 = 1;}
                    else if (lw==6) {btn_later_hide_7.setVisibility(View.VISIBLE);inp_7 = 1;}
                    else if (lw==7) {btn_later_hide_8.setVisibility(View.VISIBLE);inp_8 = 1;}
                    else if (lw==8) {btn_later_hide_9.setVisibility(View.VISIBLE);inp_9 = 1;}
                    else if (lw==9) {btn_later_hide_10.setVisibility(View.VISIBLE);inp_10 = 1;}
                }

                letterShowAll();
                btn_later_show_1.setText(letterArray[0].toString());
                btn_later_show_2.setText(letterArray[1].toString());
                btn_later_show_3.setText(letterArray[2].toString());
                btn_later_show_4.setText(letterArray[3].toString());
                btn_later_show_5.setText(letterArray[4].toString());
                btn_later_show_6.setText(letterArray[5].toString());
                btn_later_show_7.setText(letterArray[6].toString());
                btn_later_show_8.setText(letterArray[7].toString());
                btn_later_show_9.setText(letterArray[8].toString());
                btn_later_show_10.setText(letterArray[9].toString());
                btn_later_show_11.setText(letterArray[10].toString());
                btn_later_show_12.setText(letterArray[11].toString());
                btn_later_show_13.setText(letterArray[12].toString());
                btn_later_show_14.setText(letterArray[13].toString());

                imageViewLevel_1.setImageDrawable(Drawable.createFromStream(ims_1, null));
                imageViewLevel_2.setImageDrawable(Drawable.createFromStream(ims_2, null));
                imageViewLevel_3.setImageDrawable(Drawable.createFromStream(ims_3, null));
                imageViewLevel_4.setImageDrawable(Drawable.createFromStream(ims_4, null));

                // Read the current level and stars of the user
                int int_stars=0,int_level=0;
                Cursor cursor = mDb.rawQuery("SELECT * FROM "+"user"+" WHERE _id = "+ 1, null);
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    int_level = Integer.parseInt(cursor.getString(3));
                    int_stars = Integer.parseInt(cursor.getString(4));
                }
                cursor.close();

                textViewGameLevelText.setText((""+int_level));
                textViewGameStars.setText((""+int_stars));
                block_game_share.startAnimation(anim_btn_zoom);

            }
        });
    }

    /**
     * Offers to reveal the whole word for 300 stars.
     */
    public void DialogWordYesNo()
    {
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_letter);
        Button buttonNo = (Button) dialog.findViewById(R.id.buttonDialogLetterNo);
        Button buttonYes = (Button) dialog.findViewById(R.id.buttonDialogLetterYes);
        TextView TextViewTitle = (TextView) dialog.findViewById(R.id.textDialogTitle);
        TextView TextViewText = (TextView) dialog.findViewById(R.id.textDialogText);
        TextViewTitle.setText(""+getString(R.string.text_app_help));
        TextViewText.setText(""+getString(R.string.text_app_help_text));

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override public void onClick(View v) {
                btnSoundClickImage();
                dialog.dismiss();
                // The balance is checked before subtracting, so this path never stores a negative
                // count. For example, 350 stars leaves 50.
                if (db_stars>=300) {
                    // newLevel(2) returning true means the game is over, so the finish dialog is
                    // shown instead of the word dialog.
                    if (newLevel(2)){DialogFinishGame();}
                    else{DialogWord();dialog_word=db_word;}

                    // The 300 stars are taken on both branches, the finished game and the next
                    // word alike.
                    db_stars = db_stars - 300;
                    textViewGameStars.setText(""+db_stars);
                    ContentValues values = new ContentValues();
                    // Stars are saved as text, matching how the level read parses column 4 with
                    // Integer.parseInt.
                    values.put("stars", ""+db_stars);
                    // The stars label and the stored value are updated together, so the screen and
                    // the row agree.
                    mDb.update("user", values, "_id = ?", new String[]{String.valueOf(1)});
                }
                else{AlertGame(""+getString(R.string.text_app_no_stars));}

            }
        });
        // нет
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                btnSoundClickImage();
                dialog.dismiss();
            }
        });

    }

    /**
     * Offers the letter-hiding tip. Its price is 60 stars.
     */
    public void DialogShowOneLetter()
    {
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_letter);
        Button buttonNo = (Button) dialog.findViewById(R.id.buttonDialogLetterNo);
        Button buttonYes = (Button) dialog.findViewById(R.id.buttonDialogLetterYes);
        TextView TextViewTitle = (TextView) dialog.findViewById(R.id.textDialogTitle);
        TextView TextViewText = (TextView) dialog.findViewById(R.id.textDialogText);
        TextViewTitle.setText(""+getString(R.string.text_app_tip));
        TextViewText.setText(""+getString(R.string.text_app_tip_letter_hide));

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override public void onClick(View v) {
                btnSoundClickImage();
                dialog.dismiss();
                // This block checks the balance only and subtracts nothing itself. Below 60 stars,
                // the player only gets a warning.
                if (db_stars>=60) {
                    HideLetters();
                    GetWord();
                }
                else{AlertGame(""+getString(R.string.text_app_no_stars));}

            }
        });
        // нет
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                btnSoundClickImage();
                dialog.dismiss();
            }
        });
    }

    /**
     * Offers the letter-revealing tip. Its price is 80 stars.
     */
    public void DialogHideTwoLetter()
    {
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_letter);
        Button buttonNo = (Button) dialog.findViewById(R.id.buttonDialogLetterNo);
        Button buttonYes = (Button) dialog.findViewById(R.id.buttonDialogLetterYes);
        TextView TextViewTitle = (TextView) dialog.findViewById(R.id.textDialogTitle);
        TextView TextViewText = (TextView) dialog.findViewById(R.id.textDialogText);
        TextViewTitle.setText(""+getString(R.string.text_app_tip));
        TextViewText.setText(""+getString(R.string.text_app_tip_letter_show));

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override public void onClick(View v) {
                btnSoundClickImage();
                dialog.dismiss();
                // One balance check covers both reveals. This block subtracts nothing itself.
                if (db_stars>=80) {
                    // ShowLetters() is called twice, which matches the name of this method.
                    ShowLetters();
                    ShowLetters();
                }
                else{AlertGame(""+getString(R.string.text_app_no_stars));}

            }
        });
        // нет
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                btnSoundClickImage();
                dialog.dismiss();
            }
        });
    }

    /**
     * Offers a reward for watching a rewarded video.
     */
    public void DialogAdVideo()
    {
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_letter);
        Button buttonNo = (Button) dialog.findViewById(R.id.buttonDialogLetterNo);
        Button buttonYes = (Button) dialog.findViewById(R.id.buttonDialogLetterYes);
        TextView TextViewTitle = (TextView) dialog.findViewById(R.id.textDialogTitle);
        TextView TextViewText = (TextView) dialog.findViewById(R.id.textDialogText);
        TextViewTitle.setText(""+getString(R.string.text_dialog_finish_nagrada));
        TextViewText.setText(""+getString(R.string.text_dialog_finish_video));

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override public void onClick(View v) {
                btnSoundClickImage();
                dialog.dismiss();
                // The ad is shown only if it has loaded. Otherwise the click just closes the
                // dialog and the player gets no feedback.
                if (mAd.isLoaded()) {
                    mAd.show();
                    // The video button is hidden once an ad starts, so the same ad cannot be
                    // requested again while it plays.
                    imageButtonGameVideoShow.setVisibility(View.GONE);
                }
                // A new load is requested whether or not an ad was shown, so a later request has a
                // chance of finding one ready.
                loadRewardedVideoAd();
            }
        });
        // нет
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                btnSoundClickImage();
                dialog.dismiss();
            }
        });
    }

}
