package com.lanvirix.four_pics_one_word_malagasy;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.InputStream;

/**
 * Game screen for one level: four pictures, up to 10 answer slots (btn_later_hide_*) and 14 letter
 * keys (btn_later_show_*). The user row in mDb holds progress, and the words table in mDbL holds
 * per-level picture captions.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

    private RewardedVideoAd mAd;
    PublisherInterstitialAd mPublisherInterstitialAd;

    /**
     * Answer slots 1..10 map to indexes 0..9 of db_word, so a word has room for at most 10
     * letters. Letter keys 1..14 map to letterArray[0..13].
     */
    public Button btn_later_hide_1,btn_later_hide_2,btn_later_hide_3,btn_later_hide_4,btn_later_hide_5,
                  btn_later_hide_6,btn_later_hide_7,btn_later_hide_8,btn_later_hide_9,btn_later_hide_10,

                  btn_later_show_1, btn_later_show_2, btn_later_show_3, btn_later_show_4, btn_later_show_5,
                  btn_later_show_6, btn_later_show_7, btn_later_show_8, btn_later_show_9, btn_later_show_10,
                  btn_later_show_11, btn_later_show_12, btn_later_show_13, btn_later_show_14;

    public ImageButton imageButtonGameBack,
                       imageButtonGameVideoShow,
                       imageButtonGameWordLater,
                       imageButtonGameHideLater,
                       imageButtonGameShowLater;

    public TextView textViewGameStars,
                    textViewGameLevelText;

    public ImageView imageButtonGameLevelFon,
                     imageViewLevel_1,
                     imageViewLevel_2,
                     imageViewLevel_3,
                     imageViewLevel_4,
                     imageViewZoom,
                     imageViewGameSareIcons;

    public TextView imageTextZoom;
    public Button buttonGameShare;
    public LinearLayout block_game_share;
    public RelativeLayout block_new_level;


    public InputStream ims_1,ims_2,ims_3,ims_4;

    /**
     * SoundPool sample ids returned by loadSound, passed back when a sound is played.
     */
    public int btnClick,
                btnDeleteClick,
                btnErrorClick,
                btnGoodClick,
                btnPlayGame,
                btnShowClick;

    public String   db_word,
                    db_gift,
                    db_day,
                    db_image,
                    db_letter_hide_1,
                    db_letter_hide_2,
                    db_letter_hide_3,
                    db_letter_hide_4,
                    db_letter_hide_5,
                    db_letter_hide_6,
                    db_letter_hide_7,
                    db_letter_hide_8,
                    db_letter_hide_9,
                    db_letter_hide_10,
                    c_img_1,
                    c_img_2,
                    c_img_3,
                    c_img_4;
    public int db_levels,
                db_status_level,
                db_stars,
                db_sound,
                db_game,
                db_lesson;

    public  String dialog_word;

    public SQLiteDatabase mDb;
    public DatabaseHelper mDBHelper;
    public SQLiteDatabase mDbL;
    public DataBaseHelperLevels mDBHelperLevel;
    public AssetManager mAssetManager;

    /**
     * Per-slot state for answer slots 1..10. 0 shows the off background, 1 means the slot is
     * active and its letter can be sent back, and 2 means the slot is checked (yellow text) and
     * its letter cannot be sent back.
     */
    public int     inp_1=0,
            inp_2=0,
            inp_3=0,
            inp_4=0,
            inp_5=0,
            inp_6=0,
            inp_7=0,
            inp_8=0,
            inp_9=0,
            inp_10=0;

    /**
     * For each letter key, the value returned by SetLetterHide on its last click. 0 means the
     * letter was not placed, so the key keeps its text.
     */
    public int     key_1=0,
            key_2=0,
            key_3=0,
            key_4=0,
            key_5=0,
            key_6=0,
            key_7=0,
            key_8=0,
            key_9=0,
            key_10=0,
            key_11=0,
            key_12=0,
            key_13=0,
            key_14=0;

    /**
     * Must hold 14 non-null entries before the interstitial closes, because onAdClosed calls
     * toString on every element.
     */
    public String [] letterArray = new String[14];

    /**
     * Fifteen separate instances of the same animation resource, so each can carry its own
     * listener. Each listener is set on the instance one step ahead, so finishing one presumably
     * starts the next. anim_btn_zoom_14 gets no listener, which ends the chain.
     */
    public Animation anim_btn_zoom, anim_btn_zoom_1, anim_btn_zoom_2, anim_btn_zoom_3, anim_btn_zoom_4,
            anim_btn_zoom_5, anim_btn_zoom_6, anim_btn_zoom_7, anim_btn_zoom_8, anim_btn_zoom_9,
            anim_btn_zoom_10, anim_btn_zoom_11, anim_btn_zoom_12, anim_btn_zoom_13, anim_btn_zoom_14;

    /**
     * The method is marked for API 21, yet it still branches on SDK_INT below, so the older
     * SoundPool path stays reachable on earlier devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // Locks the screen to portrait, so the views below are not rebuilt by rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //soundpool
        if (Build.VERSION.SDK_INT < 21) createOldSoundPool();
        else createNewSoundPool();
        // получаем доступ к ресурсам
        mAssetManager = getAssets();

        // загружаем файлы из папки assets в наши переменные
        btnPlayGame = loadSound("btnPlayClick.mp3");
        btnClick = loadSound("btnClick.mp3");
        btnDeleteClick = loadSound("btnDeleteClick.mp3");
        btnErrorClick = loadSound("btnErrorClick.mp3");
        btnGoodClick = loadSound("btnGoodClick.mp3");
        btnShowClick = loadSound("btnShowClick.mp3");


        // Two separate databases. mDb holds the single user row with progress and stars, and mDbL
        // holds the level word table.
        mDBHelper = new DatabaseHelper(this);
        mDBHelperLevel = new DataBaseHelperLevels(this);

        // SQLException is rethrown unchanged, so a database that cannot be opened ends onCreate.
        try {
            mDb = mDBHelper.getWritableDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }

        try {
            mDbL = mDBHelperLevel.getWritableDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }

        MobileAds.initialize(getApplicationContext(), "" + getString(R.string.ad_app_publisher));

        // Получаем ссылку на экземпляр рекламы с вознагрождением.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        // Окружение класса для прослушивания событий воспроизведения видео.
        mAd.setRewardedVideoAdListener(this);

        // The listener is registered before the views are looked up further down. This only works
        // because onAdClosed runs later, after onCreate has assigned every field it touches.
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId(""+getString(R.string.ad_app_full_bunner));
        mPublisherInterstitialAd.setAdListener(new AdListener() {
            // After an interstitial, the screen for the current word is rebuilt. Every answer slot
            // up to the word length is made visible and set to state 1, and every letter key gets
            // its text back from letterArray. Any slot previously in state 2 is reset to 1 here.
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
                letterHideAll();
                int a = 0,s=0;
                // For example, db_word "ABC" shows slots 1-3 and sets inp_1..inp_3 to 1. Letters
                // beyond index 9 have no slot and are skipped.
                for (int i = 0; i < db_word.length(); i++) {
                    if (i == 0) {
                        btn_later_hide_1.setVisibility(View.VISIBLE);
                        inp_1=1;
                    } else if (i == 1) {
                        btn_later_hide_2.setVisibility(View.VISIBLE);
                        inp_2=1;
                    } else if (i == 2) {
                        btn_later_hide_3.setVisibility(View.VISIBLE);
                        inp_3=1;
                    } else if (i == 3) {
                        btn_later_hide_4.setVisibility(View.VISIBLE);
                        inp_4=1;
                    } else if (i == 4) {
                        btn_later_hide_5.setVisibility(View.VISIBLE);
                        inp_5=1;
                    } else if (i == 5) {
                        btn_later_hide_6.setVisibility(View.VISIBLE);
                        inp_6=1;
                    } else if (i == 6) {
                        btn_later_hide_7.setVisibility(View.VISIBLE);
                        inp_7=1;
                    } else if (i == 7) {
                        btn_later_hide_8.setVisibility(View.VISIBLE);
                        inp_8=1;
                    } else if (i == 8) {
                        btn_later_hide_9.setVisibility(View.VISIBLE);
                        inp_9=1;
                    } else if (i == 9) {
                        btn_later_hide_10.setVisibility(View.VISIBLE);
                        inp_10=1;
                    }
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

                //обновление данных по статус уровня и сумма звезд
                Cursor c = mDb.rawQuery("SELECT * FROM user WHERE _id = 1", null);
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    a=Integer.parseInt(c.getString(3));
                    s=Integer.parseInt(c.getString(4));
                    c.moveToNext();
                }
                c.close();
                textViewGameLevelText.setText(""+a);
                textViewGameStars.setText(""+s);

                // Restarts the chained zoom animation from its first step.
                block_game_share.startAnimation(anim_btn_zoom);

            }
        });
        // Requests the first interstitial, so one can be ready before the user triggers it.
        requestNewInterstitial();


        btn_later_hide_1 = (Button) findViewById(R.id.btn_later_hide_1);
        btn_later_hide_2 = (Button) findViewById(R.id.btn_later_hide_2);
        btn_later_hide_3 = (Button) findViewById(R.id.btn_later_hide_3);
        btn_later_hide_4 = (Button) findViewById(R.id.btn_later_hide_4);
        btn_later_hide_5 = (Button) findViewById(R.id.btn_later_hide_5);
        btn_later_hide_6 = (Button) findViewById(R.id.btn_later_hide_6);
        btn_later_hide_7 = (Button) findViewById(R.id.btn_later_hide_7);
        btn_later_hide_8 = (Button) findViewById(R.id.btn_later_hide_8);
        btn_later_hide_9 = (Button) findViewById(R.id.btn_later_hide_9);
        btn_later_hide_10 = (Button) findViewById(R.id.btn_later_hide_10);
        btn_later_show_1 = (Button) findViewById(R.id.btn_later_show_1);
        btn_later_show_2 = (Button) findViewById(R.id.btn_later_show_2);
        btn_later_show_3 = (Button) findViewById(R.id.btn_later_show_3);
        btn_later_show_4 = (Button) findViewById(R.id.btn_later_show_4);
        btn_later_show_5 = (Button) findViewById(R.id.btn_later_show_5);
        btn_later_show_6 = (Button) findViewById(R.id.btn_later_show_6);
        btn_later_show_7 = (Button) findViewById(R.id.btn_later_show_7);
        btn_later_show_8 = (Button) findViewById(R.id.btn_later_show_8);
        btn_later_show_9 = (Button) findViewById(R.id.btn_later_show_9);
        btn_later_show_10 = (Button) findViewById(R.id.btn_later_show_10);
        btn_later_show_11 = (Button) findViewById(R.id.btn_later_show_11);
        btn_later_show_12 = (Button) findViewById(R.id.btn_later_show_12);
        btn_later_show_13 = (Button) findViewById(R.id.btn_later_show_13);
        btn_later_show_14 = (Button) findViewById(R.id.btn_later_show_14);
        imageButtonGameBack = (ImageButton) findViewById(R.id.imageButtonGameBack);
        textViewGameStars = (TextView) findViewById(R.id.textViewGameStars);
        imageButtonGameLevelFon = (ImageView) findViewById(R.id.imageButtonGameLevelFon);
        textViewGameLevelText = (TextView) findViewById(R.id.textViewGameLevelText);
        imageButtonGameVideoShow = (ImageButton) findViewById(R.id.imageButtonGameVideoShow);
        imageButtonGameWordLater = (ImageButton) findViewById(R.id.imageButtonGameWordLater);
        imageButtonGameHideLater = (ImageButton) findViewById(R.id.imageButtonGameHideLater);
        imageButtonGameShowLater = (ImageButton) findViewById(R.id.imageButtonGameShowLater);
        imageViewLevel_1 = (ImageView) findViewById(R.id.imageViewLevel_1);
        imageViewLevel_2 = (ImageView) findViewById(R.id.imageViewLevel_2);
        imageViewLevel_3 = (ImageView) findViewById(R.id.imageViewLevel_3);
        imageViewLevel_4 = (ImageView) findViewById(R.id.imageViewLevel_4);
        imageViewZoom = (ImageView) findViewById(R.id.imageViewZoom);
        imageTextZoom = (TextView) findViewById(R.id.imageTextZoom);
        imageViewGameSareIcons = (ImageView) findViewById(R.id.imageViewGameSareIcons);
        buttonGameShare = (Button) findViewById(R.id.buttonGameShare);
        block_game_share = (LinearLayout) findViewById(R.id.block_game_share);
        block_new_level = (RelativeLayout) findViewById(R.id.block_new_level);

        anim_btn_zoom = AnimationUtils.loadAnimation(this, R.anim.btn_zoom);
        anim_btn_zoom_1 = AnimationUtils.loadAnimation(this, R.anim.btn_zoom);
        anim_btn_zoom_2 = AnimationUtils.loadAnimation(this, R.anim.btn_zoom);
        anim_btn_zoom_3 = AnimationUtils.loadAnimation(this, R.anim.btn_zoom);
        anim_btn_zoom_4 = AnimationUtils.loadAnimation(this, R.anim.btn_zoom);
        anim_btn_zoom_5 = AnimationUtils.loadAnimation(this, R.anim.btn_zoom);
        anim_btn_zoom_6 = AnimationUtils.loadAnimation(this, R.anim.btn_zoom);
        anim_btn_zoom_7 = AnimationUtils.loadAnimation(this, R.anim.btn_zoom);
        anim_btn_zoom_8 = AnimationUtils.loadAnimation(this, R.anim.btn_zoom);
        anim_btn_zoom_9 = AnimationUtils.loadAnimation(this, R.anim.btn_zoom);
        anim_btn_zoom_10 = AnimationUtils.loadAnimation(this, R.anim.btn_zoom);
        anim_btn_zoom_11 = AnimationUtils.loadAnimation(this, R.anim.btn_zoom);
        anim_btn_zoom_12 = AnimationUtils.loadAnimation(this, R.anim.btn_zoom);
        anim_btn_zoom_13 = AnimationUtils.loadAnimation(this, R.anim.btn_zoom);
        anim_btn_zoom_14 = AnimationUtils.loadAnimation(this, R.anim.btn_zoom);

        anim_btn_zoom.setAnimationListener(animation_btn_show_1);
        anim_btn_zoom_1.setAnimationListener(animation_btn_show_2);
        anim_btn_zoom_2.setAnimationListener(animation_btn_show_3);
        anim_btn_zoom_3.setAnimationListener(animation_btn_show_4);
        anim_btn_zoom_4.setAnimationListener(animation_btn_show_5);
        anim_btn_zoom_5.setAnimationListener(animation_btn_show_6);
        anim_btn_zoom_6.setAnimationListener(animation_btn_show_7);
        anim_btn_zoom_7.setAnimationListener(animation_btn_show_8);
        anim_btn_zoom_8.setAnimationListener(animation_btn_show_9);
        anim_btn_zoom_9.setAnimationListener(animation_btn_show_10);
        anim_btn_zoom_10.setAnimationListener(animation_btn_show_11);
        anim_btn_zoom_11.setAnimationListener(animation_btn_show_12);
        anim_btn_zoom_12.setAnimationListener(animation_btn_show_13);
        anim_btn_zoom_13.setAnimationListener(animation_btn_show_14);


        // Starts the zoom chain once the views and all listeners are set. Starting it earlier
        // would leave the later steps without a next link.
        block_game_share.startAnimation(anim_btn_zoom);

        // LOAD REW VIDEO
        loadRewardedVideoAd();

        // узнаем сколько уровней
        Cursor c = mDb.rawQuery("SELECT * FROM user WHERE _id = 1", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            dialog_word=c.getString(1);
            db_word= c.getString(1);
            db_levels= Integer.parseInt(c.getString(2));
            db_status_level= Integer.parseInt(c.getString(3));
            db_stars= Integer.parseInt(c.getString(4));
            db_day= c.getString(5);
            db_gift= c.getString(6);
            db_image= c.getString(7);
            db_sound= Integer.parseInt(c.getString(8));
            db_game= Integer.parseInt(c.getString(9));
            db_lesson= Integer.parseInt(c.getString(10));

            c.moveToNext();
        }
        c.close();

        //картинки
        Cursor cl = mDbL.rawQuery("SELECT * FROM words WHERE _id = "+db_status_level, null);
        cl.moveToFirst();
        while (!cl.isAfterLast()) {
            c_img_1= cl.getString(3);
            c_img_2= cl.getString(4);
            c_img_3= cl.getString(5);
            c_img_4= cl.getString(6);
            cl.moveToNext();
        }
        cl.close();

        // Once the stored level passes the number of levels, the finish dialog opens. onCreate
        // still continues and builds the board with the current data.
        if (db_status_level > db_levels) DialogFinishGame();
        textViewGameStars.setText(""+db_stars);
        textViewGameLevelText.setText(""+db_status_level);

        //adress in assets

        ims_1 = getClass().getResourceAsStream("/assets/images/"+db_image+"1.jpg");
        ims_2 = getClass().getResourceAsStream("/assets/images/"+db_image+"2.jpg");
        ims_3 = getClass().getResourceAsStream("/assets/images/"+db_image+"3.jpg");
        ims_4 = getClass().getResourceAsStream("/assets/images/"+db_image+"4.jpg");
        imageViewLevel_1.setImageDrawable(Drawable.createFromStream(ims_1, null));
        imageViewLevel_2.setImageDrawable(Drawable.createFromStream(ims_2, null));
        imageViewLevel_3.setImageDrawable(Drawable.createFromStream(ims_3, null));
        imageViewLevel_4.setImageDrawable(Drawable.createFromStream(ims_4, null));

        // Every slot and key is reset first, then the saved letters are loaded into
        // db_letter_hide_* and letterArray. Reversing this order would wipe the loaded state.
        letterHideAll();
        letterShowAll();

        getLetterHide();
        getLetterShow();

        //загружаем слово в верхние кнопки
        for (int i = 0; i < db_word.length(); i++)
        {
            if(i==0) {
                btn_later_hide_1.setVisibility(View.VISIBLE);
                btn_later_hide_1.setText(""+db_letter_hide_1);
                btn_later_hide_1.setTextColor(Color.parseColor("#FFFFFF"));
                if (inp_1==0)
                {
                    btn_later_hide_1.setBackgroundResource(R.drawable.btn_hide_off);
                    inp_1 = 1;
                }
                else if (inp_1==1)
                {
                    btn_later_hide_1.setBackgroundResource(R.drawable.btn_hide_active);
                    inp_1 = 1;
                }
                else if (inp_1==2)
                {
                    btn_later_hide_1.setBackgroundResource(R.drawable.btn_hide_checked);
                    btn_later_hide_1.setTextColor(Color.parseColor("#F5D305"));
                }
            }
            else if (i==1)
            {
                btn_later_hide_2.setVisibility(View.VISIBLE);
                btn_later_hide_2.setText(""+db_letter_hide_2);
                btn_later_hide_2.setTextColor(Color.parseColor("#FFFFFF"));
                if (inp_2==0)
                {
                    btn_later_hide_2.setBackgroundResource(R.drawable.btn_hide_off);
                    inp_2 = 1;
                }
                else if (inp_2==1)
                {
                    btn_later_hide_2.setBackgroundResource(R.drawable.btn_hide_active);
                    inp_2 = 1;
                }
                else if (inp_2==2)
                {
                    btn_later_hide_2.setBackgroundResource(R.drawable.btn_hide_checked);
                    btn_later_hide_2.setTextColor(Color.parseColor("#F5D305"));
                }
            }
            else if (i==2)
            {
                btn_later_hide_3.setVisibility(View.VISIBLE);
                btn_later_hide_3.setText(""+db_letter_hide_3);
                btn_later_hide_3.setTextColor(Color.parseColor("#FFFFFF"));
                if (inp_3==0)
                {
                    btn_later_hide_3.setBackgroundResource(R.drawable.btn_hide_off);
                    inp_3 = 1;
                }
                else if (inp_3==1)
                {
                    btn_later_hide_3.setBackgroundResource(R.drawable.btn_hide_active);
                    inp_3 = 1;
                }
                else if (inp_3==2)
                {
                    btn_later_hide_3.setBackgroundResource(R.drawable.btn_hide_checked);
                    btn_later_hide_3.setTextColor(Color.parseColor("#F5D305"));
                }
            }
            else if (i==3)
            {
                btn_later_hide_4.setVisibility(View.VISIBLE);
                btn_later_hide_4.setText(""+db_letter_hide_4);
                btn_later_hide_4.setTextColor(Color.parseColor("#FFFFFF"));
                if (inp_4==0)
                {
                    btn_later_hide_4.setBackgroundResource(R.drawable.btn_hide_off);
                    inp_4 = 1;
                }
                else if (inp_4==1)
                {
                    btn_later_hide_4.setBackgroundResource(R.drawable.btn_hide_active);
                    inp_4 = 1;
                }
                else if (inp_4==2)
                {
                    btn_later_hide_4.setBackgroundResource(R.drawable.btn_hide_checked);
                    btn_later_hide_4.setTextColor(Color.parseColor("#F5D305"));
                }
            }
            else if (i==4)
            {
                btn_later_hide_5.setVisibility(View.VISIBLE);
                btn_later_hide_5.setText(""+db_letter_hide_5);
                btn_later_hide_5.setTextColor(Color.parseColor("#FFFFFF"));
                if (inp_5==0)
                {
                    btn_later_hide_5.setBackgroundResource(R.drawable.btn_hide_off);
                    inp_5 = 1;
                }
                else if (inp_5==1)
                {
                    btn_later_hide_5.setBackgroundResource(R.drawable.btn_hide_active);
                    inp_5 = 1;
                }
                else if (inp_5==2)
                {
                    btn_later_hide_5.setBackgroundResource(R.drawable.btn_hide_checked);
                    btn_later_hide_5.setTextColor(Color.parseColor("#F5D305"));
                }
            }
            else if (i==5)
            {
                btn_later_hide_6.setVisibility(View.VISIBLE);
                btn_later_hide_6.setText(""+db_letter_hide_6);
                btn_later_hide_6.setTextColor(Color.parseColor("#FFFFFF"));
                if (inp_6==0)
                {
                    btn_later_hide_6.setBackgroundResource(R.drawable.btn_hide_off);
                    inp_6 = 1;
                }
                else if (inp_6==1)
                {
                    btn_later_hide_6.setBackgroundResource(R.drawable.btn_hide_active);
                    inp_6 = 1;
                }
                else if (inp_6==2)
                {
                    btn_later_hide_6.setBackgroundResource(R.drawable.btn_hide_checked);
                    btn_later_hide_6.setTextColor(Color.parseColor("#F5D305"));
                }
            }
            else if (i==6)
            {
                btn_later_hide_7.setVisibility(View.VISIBLE);
                btn_later_hide_7.setText(""+db_letter_hide_7);
                btn_later_hide_7.setTextColor(Color.parseColor("#FFFFFF"));
                if (inp_7==0)
                {
                    btn_later_hide_7.setBackgroundResource(R.drawable.btn_hide_off);
                    inp_7 = 1;
                }
                else if (inp_7==1)
                {
                    btn_later_hide_7.setBackgroundResource(R.drawable.btn_hide_active);
                    inp_7 = 1;
                }
                else if (inp_7==2)
                {
                    btn_later_hide_7.setBackgroundResource(R.drawable.btn_hide_checked);
                    btn_later_hide_7.setTextColor(Color.parseColor("#F5D305"));
                }
            }
            else if (i==7)
            {
                btn_later_hide_8.setVisibility(View.VISIBLE);
                btn_later_hide_8.setText(""+db_letter_hide_8);
                btn_later_hide_8.setTextColor(Color.parseColor("#FFFFFF"));
                if (inp_8==0)
                {
                    btn_later_hide_8.setBackgroundResource(R.drawable.btn_hide_off);
                    inp_8 = 1;
                }
                else if (inp_8==1)
                {
                    btn_later_hide_8.setBackgroundResource(R.drawable.btn_hide_active);
                    inp_8 = 1;
                }
                else if (inp_8==2)
                {
                    btn_later_hide_8.setBackgroundResource(R.drawable.btn_hide_checked);
                    btn_later_hide_8.setTextColor(Color.parseColor("#F5D305"));
                }
            }
            else if (i==8)
            {
                btn_later_hide_9.setVisibility(View.VISIBLE);
                btn_later_hide_9.setText(""+db_letter_hide_9);
                btn_later_hide_9.setTextColor(Color.parseColor("#FFFFFF"));
                if (inp_9==0)
                {
                    btn_later_hide_9.setBackgroundResource(R.drawable.btn_hide_off);
                    inp_9 = 1;
                }
                else if (inp_9==1)
                {
                    btn_later_hide_9.setBackgroundResource(R.drawable.btn_hide_active);
                    inp_9 = 1;
                }
                else if (inp_9==2)
                {
                    btn_later_hide_9.setBackgroundResource(R.drawable.btn_hide_checked);
                    btn_later_hide_9.setTextColor(Color.parseColor("#F5D305"));
                }
            }
            else if (i==9)
            {
                btn_later_hide_10.setVisibility(View.VISIBLE);
                btn_later_hide_10.setText(""+db_letter_hide_10);
                btn_later_hide_10.setTextColor(Color.parseColor("#FFFFFF"));
                if (inp_10==0)
                {
                    btn_later_hide_10.setBackgroundResource(R.drawable.btn_hide_off);
                    inp_10 = 1;
                }
                else if (inp_10==1)
                {
                    btn_later_hide_10.setBackgroundResource(R.drawable.btn_hide_active);
                    inp_10 = 1;
                }
                else if (inp_10==2)
                {
                    btn_later_hide_10.setBackgroundResource(R.drawable.btn_hide_checked);
                    btn_later_hide_10.setTextColor(Color.parseColor("#F5D305"));
                }
            }
        }

        // Plays the click sound before leaving, so it starts while the activity is still in front.
        imageButtonGameBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSoundClickDialog();
                onBackPressed();
            }
        });

        // Each help button opens its dialog, then preloads a rewarded video so one is ready if the
        // dialog offers it.
        imageButtonGameHideLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogShowOneLetter();
                btnSoundClickDialog();
                loadRewardedVideoAd();
            }
        });

        imageButtonGameShowLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHideTwoLetter();
                btnSoundClickDialog();
                loadRewardedVideoAd();
            }
        });

        imageButtonGameWordLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogWordYesNo();
                btnSoundClickDialog();
                loadRewardedVideoAd();
            }
        });

        imageButtonGameVideoShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSoundClickDialog();
                DialogAdVideo();
            }
        });

        buttonGameShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSoundClickDialog();
                loadRewardedVideoAd();
                Intent intent = new Intent(GameActivity.this, SendActivity.class);
                startActivity(intent);
            }
        });

        // The index 1..4 tells ZoomImage which picture to enlarge. The "" + makes a null caption
        // print as "null" instead of throwing.
        imageViewLevel_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSoundClickImage();
                ZoomImage(1, ""+c_img_1);

            }
        });
        imageViewLevel_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSoundClickImage();
                ZoomImage(2, ""+c_img_2);
            }
        });
        imageViewLevel_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSoundClickImage();
                ZoomImage(3, ""+c_img_3);
            }
        });
        imageViewLevel_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSoundClickImage();
                ZoomImage(4, ""+c_img_4);
            }
        });

        // A tap on the enlarged picture closes both it and its caption.
        imageViewZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSoundClickImage();
                imageViewZoom.setVisibility(View.GONE);
                imageTextZoom.setVisibility(View.GONE);
            }
        });


        // Keys with empty text are spent or blank and ignore clicks. SetLetterHide places the
        // letter and returns a nonzero key on success. That key is stored in both databases, and
        // only then is the key emptied and dimmed to 0.2 alpha. GetWord runs on every click, even
        // when nothing was placed.
        btn_later_show_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_show_1.getText().toString().length()!=0)
                {
                    key_1 = SetLetterHide(btn_later_show_1.getText().toString());
                    setLetterHideDB(1, key_1);
                    clickLetterShowDB(1, key_1);
                    if (key_1!=0) {
                        btn_later_show_1.setText("");
                        btn_later_show_1.setAlpha(0.2f);
                    }
                    GetWord();
                    btnSoundClick();
                }
            }
        });
        btn_later_show_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_show_2.getText().toString().length()!=0)
                {
                    key_2 = SetLetterHide(btn_later_show_2.getText().toString());
                    setLetterHideDB(2, key_2);
                    clickLetterShowDB(2, key_2);
                    if (key_2!=0) {
                        btn_later_show_2.setText("");
                        btn_later_show_2.setAlpha(0.2f);
                    }
                    GetWord();
                    btnSoundClick();
                }
            }
        });
        btn_later_show_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_show_3.getText().toString().length()!=0)
                {
                    key_3 = SetLetterHide(btn_later_show_3.getText().toString());
                    setLetterHideDB(3, key_3);
                    clickLetterShowDB(3, key_3);
                    if (key_3!=0) {
                        btn_later_show_3.setText("");
                        btn_later_show_3.setAlpha(0.2f);
                    }
                    GetWord();
                    btnSoundClick();
                }
            }
        });
        btn_later_show_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_show_4.getText().toString().length()!=0)
                {
                    key_4 = SetLetterHide(btn_later_show_4.getText().toString());
                    setLetterHideDB(4, key_4);
                    clickLetterShowDB(4, key_4);
                    if (key_4!=0) {
                        btn_later_show_4.setText("");
                        btn_later_show_4.setAlpha(0.2f);
                    }
                    GetWord();
                    btnSoundClick();
                }
            }
        });
        btn_later_show_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_show_5.getText().toString().length()!=0)
                {
                    key_5 = SetLetterHide(btn_later_show_5.getText().toString());
                    setLetterHideDB(5, key_5);
                    clickLetterShowDB(5, key_5);
                    if (key_5!=0) {
                        btn_later_show_5.setText("");
                        btn_later_show_5.setAlpha(0.2f);
                    }
                    GetWord();
                    btnSoundClick();
                }
            }
        });
        btn_later_show_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_show_6.getText().toString().length()!=0)
                {
                    key_6 = SetLetterHide(btn_later_show_6.getText().toString());
                    setLetterHideDB(6, key_6);
                    clickLetterShowDB(6, key_6);
                    if (key_6!=0) {
                        btn_later_show_6.setText("");
                        btn_later_show_6.setAlpha(0.2f);
                    }
                    GetWord();
                    btnSoundClick();
                }
            }
        });
        btn_later_show_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_show_7.getText().toString().length()!=0)
                {
                    key_7 = SetLetterHide(btn_later_show_7.getText().toString());
                    setLetterHideDB(7, key_7);
                    clickLetterShowDB(7, key_7);
                    if (key_7!=0) {
                        btn_later_show_7.setText("");
                        btn_later_show_7.setAlpha(0.2f);
                    }
                    GetWord();
                    btnSoundClick();
                }
            }
        });
        btn_later_show_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_show_8.getText().toString().length()!=0)
                {
                    key_8 = SetLetterHide(btn_later_show_8.getText().toString());
                    setLetterHideDB(8, key_8);
                    clickLetterShowDB(8, key_8);
                    if (key_8!=0) {
                        btn_later_show_8.setText("");
                        btn_later_show_8.setAlpha(0.2f);
                    }
                    GetWord();
                    btnSoundClick();
                }
            }
        });
        btn_later_show_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_show_9.getText().toString().length()!=0)
                {
                    key_9 = SetLetterHide(btn_later_show_9.getText().toString());
                    setLetterHideDB(9, key_9);
                    clickLetterShowDB(9, key_9);
                    if (key_9!=0) {
                        btn_later_show_9.setText("");
                        btn_later_show_9.setAlpha(0.2f);
                    }
                    GetWord();
                    btnSoundClick();
                }
            }
        });
        btn_later_show_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_show_10.getText().toString().length()!=0)
                {
                    key_10 = SetLetterHide(btn_later_show_10.getText().toString());
                    setLetterHideDB(10, key_10);
                    clickLetterShowDB(10, key_10);
                    if (key_10!=0) {
                        btn_later_show_10.setText("");
                        btn_later_show_10.setAlpha(0.2f);
                    }
                    GetWord();
                    btnSoundClick();
                }
            }
        });
        btn_later_show_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_show_11.getText().toString().length()!=0)
                {
                    key_11 = SetLetterHide(btn_later_show_11.getText().toString());
                    setLetterHideDB(11, key_11);
                    clickLetterShowDB(11, key_11);
                    if (key_11!=0) {
                        btn_later_show_11.setText("");
                        btn_later_show_11.setAlpha(0.2f);
                    }
                    GetWord();
                    btnSoundClick();
                }
            }
        });
        btn_later_show_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_show_12.getText().toString().length()!=0)
                {
                    key_12 = SetLetterHide(btn_later_show_12.getText().toString());
                    setLetterHideDB(12, key_12);
                    clickLetterShowDB(12, key_12);
                    if (key_12!=0) {
                        btn_later_show_12.setText("");
                        btn_later_show_12.setAlpha(0.2f);
                    }
                    GetWord();
                    btnSoundClick();
                }
            }
        });
        btn_later_show_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_show_13.getText().toString().length()!=0)
                {
                    key_13 = SetLetterHide(btn_later_show_13.getText().toString());
                    setLetterHideDB(13, key_13);
                    clickLetterShowDB(13, key_13);
                    if (key_13!=0) {
                        btn_later_show_13.setText("");
                        btn_later_show_13.setAlpha(0.2f);
                    }
                    GetWord();
                    btnSoundClick();
                }
            }
        });
        btn_later_show_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_show_14.getText().toString().length()!=0)
                {
                    key_14 = SetLetterHide(btn_later_show_14.getText().toString());
                    setLetterHideDB(14, key_14);
                    clickLetterShowDB(14, key_14);
                    if (key_14!=0) {
                        btn_later_show_14.setText("");
                        btn_later_show_14.setAlpha(0.2f);
                    }
                    GetWord();
                    btnSoundClick();
                }
            }
        });


        // A slot returns its letter only if it holds text and is in state 1. Checked slots (state
        // 2) and empty slots ignore clicks. The letter goes back to its key and the database entry
        // is cleared before the slot is emptied.
        btn_later_hide_1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (btn_later_hide_1.getText().toString().length()!=0 && inp_1==1)
                {
                    BackLetterHide(1, ""+btn_later_hide_1.getText().toString());
                    clickLetterHideDB(1);
                    btn_later_hide_1.setText("");

                    btn_later_hide_1.setBackgroundResource(R.drawable.btn_hide_off);
                    btnSoundClickDelete();
                }
            }
        });
        btn_later_hide_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_hide_2.getText().toString().length()!=0 && inp_2==1)
                {
                    BackLetterHide(2, ""+btn_later_hide_2.getText().toString());
                    clickLetterHideDB(2);
                    btn_later_hide_2.setText("");
                    btn_later_hide_2.setBackgroundResource(R.drawable.btn_hide_off);
                    btnSoundClickDelete();
                }
            }
        });
        btn_later_hide_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_hide_3.getText().toString().length()!=0 && inp_3==1)
                {
                    BackLetterHide(3, ""+btn_later_hide_3.getText().toString());
                    clickLetterHideDB(3);
                    btn_later_hide_3.setText("");
                    btn_later_hide_3.setBackgroundResource(R.drawable.btn_hide_off);
                    btnSoundClickDelete();
                }
            }
        });
        btn_later_hide_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_hide_4.getText().toString().length()!=0 && inp_4==1)
                {
                    BackLetterHide(4, ""+btn_later_hide_4.getText().toString());
                    clickLetterHideDB(4);
                    btn_later_hide_4.setText("");
                    btn_later_hide_4.setBackgroundResource(R.drawable.btn_hide_off);
                    btnSoundClickDelete();
                }
            }
        });
        btn_later_hide_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_hide_5.getText().toString().length()!=0 && inp_5==1)
                {
                    BackLetterHide(5, ""+btn_later_hide_5.getText().toString());
                    clickLetterHideDB(5);
                    btn_later_hide_5.setText("");
                    btn_later_hide_5.setBackgroundResource(R.drawable.btn_hide_off);
                    btnSoundClickDelete();
                }
            }
        });
        btn_later_hide_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_hide_6.getText().toString().length()!=0 && inp_6==1)
                {
                    BackLetterHide(6, ""+btn_later_hide_6.getText().toString());
                    clickLetterHideDB(6);
                    btn_later_hide_6.setText("");
                    btn_later_hide_6.setBackgroundResource(R.drawable.btn_hide_off);
                    btnSoundClickDelete();
                }
            }
        });
        btn_later_hide_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_hide_7.getText().toString().length()!=0 && inp_7==1)
                {
                    BackLetterHide(7, ""+btn_later_hide_7.getText().toString());
                    clickLetterHideDB(7);
                    btn_later_hide_7.setText("");
                    btn_later_hide_7.setBackgroundResource(R.drawable.btn_hide_off);
                    btnSoundClickDelete();
                }
            }
        });
        btn_later_hide_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_hide_8.getText().toString().length()!=0 && inp_8==1)
                {
                    BackLetterHide(8, ""+btn_later_hide_8.getText().toString());
                    clickLetterHideDB(8);
                    btn_later_hide_8.setText("");
                    btn_later_hide_8.setBackgroundResource(R.drawable.btn_hide_off);
                    btnSoundClickDelete();
                }
            }
        });
        btn_later_hide_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_hide_9.getText().toString().length()!=0 && inp_9==1)
                {
                    BackLetterHide(9, ""+btn_later_hide_9.getText().toString());
                    clickLetterHideDB(9);
                    btn_later_hide_9.setText("");
                    btn_later_hide_9.setBackgroundResource(R.drawable.btn_hide_off);
                    btnSoundClickDelete();
                }
            }
        });
        btn_later_hide_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_hide_10.getText().toString().length()!=0 && inp_10==1)
                {
                    BackLetterHide(10, ""+btn_later_hide_10.getText().toString());
                    clickLetterHideDB(10);
                    btn_later_hide_10.setText("");
                    btn_later_hide_10.setBackgroundResource(R.drawable.btn_hide_off);
                    btnSoundClickDelete();
                }
            }
        });
    }

}
