/*
 * Runs one level of a four-picture word puzzle: the player taps letter keys to fill answer slots,
 * and a correct answer moves play to the next level stored in the databases. Board state is held
 * three times over, and every handler keeps the copies in step by hand: the Button texts, the
 * inp_, key_ and btn_status_show_ fields, and the letter_hide and letter_show rows in mDb.
 * onCreate rebuilds the board from those rows. newLevel writes a new word and a shuffled letter
 * pool into them, then the dialogs or the interstitial close handler redraw from letterArray.
 * Hints and rewarded videos take stars from, or add stars to, the user row.
 */
package com.lanvirix.four_pics_one_word_malagasy;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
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
import android.widget.Toast;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Game screen for one puzzle: up to 14 letter keys ("show") that fill up to 10 answer slots
 * ("hide"). Because it implements RewardedVideoAdListener, it must also carry the rewarded-video
 * callbacks.
 *
 * Game screen for one level: four pictures, up to 10 answer slots (btn_later_hide_*) and 14 letter
 * keys (btn_later_show_*). The user row in mDb holds progress, and the words table in mDbL holds
 * per-level picture captions.
 *
 * Letters live in two banks of buttons: ten answer slots (btn_later_hide_*) and fourteen pickable
 * letters (btn_later_show_*). Each slot has a state in inp_N and each letter button a link value
 * in key_N. Both are plain fields, so every method here must keep button and field in step by
 * hand.
 *
 * Game screen for one level: four picture views, up to ten answer slots and a pool of fourteen
 * letter buttons. It also receives rewarded video callbacks. Level and stars are kept in the
 * "user" table, in the row with _id 1.
 */
public class GameActivity extends AppCompatActivity
        implements RewardedVideoAdListener {

    /**
     * Must be set before any loadSound call, because loadSound opens each sound file through it;
     * onCreate assigns it just before the six loads.
     */
    public AssetManager mAssetManager;
    public ImageView imageButtonGameLevelFon;
    public TextView textViewGameLevelText;
    public TextView textViewGameStars;
    public ImageButton imageButtonGameBack;

    public ImageButton imageButtonGameShowLater;
    public ImageButton imageButtonGameHideLater;
    public ImageButton imageButtonGameWordLater;
    public ImageButton imageButtonGameVideoShow;
    public ImageView imageViewGameSareIcons;

    public ImageView imageViewLevel_1;
    public ImageView imageViewLevel_2;
    public ImageView imageViewLevel_3;
    public ImageView imageViewLevel_4;
    public Button buttonGameShare;

    public RelativeLayout block_new_level;
    public LinearLayout block_game_share;
    public ImageView imageViewZoom;
    public TextView imageTextZoom;
    /**
     * Progress database. It holds the user row with _id 1, the letter_hide rows 1 to 10 (one per
     * answer slot) and the letter_show rows 1 to 14 (one per key). Every handler that changes the
     * board also writes here, so reopening the screen shows the same board.
     */
    public SQLiteDatabase mDb;
    /**
     * Level database, only read in this class: the words row whose _id equals a level number gives
     * the word (column 1), the image prefix (column 2) and four captions (columns 3 to 6).
     */
    public SQLiteDatabase mDbL;
    /**
     * Both helpers are closed in onDestroy, which also ends the databases obtained from them.
     */
    public DatabaseHelper mDBHelper;
    public DataBaseHelperLevels mDBHelperLevel;

    /**
     * alphabet_count must stay equal to this array's length (21). Code that indexes by a count
     * rather than by alphabet.length would go out of range, or skip letters, if only one of them
     * changed.
     *
     * The alphabet has 21 letters, so any index taken from RandomABC must lie from 0 to 20.
     */
    public String[] alphabet = new String[]{"A", "B", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "R", "S", "T", "V", "Y", "Z"};
    /**
     * Static so that the static RandomABC can read it without an instance.
     */
    public static int alphabet_count = 21;

    /**
     * Picture streams for the four small views. Each is consumed once by
     * Drawable.createFromStream, so newLevel opens fresh ones for the next level and the board
     * redraw reads them; ZoomImage opens its own stream into ims_show instead of reusing these.
     */
    public InputStream ims_1;
    public InputStream ims_2;
    public InputStream ims_3;
    public InputStream ims_4;
    public InputStream ims_show;

    /**
     * Captions of the four puzzle pictures, one per imageViewLevel_ view; ZoomImage shows them.
     */
    public String c_img_1;
    public String c_img_2;
    public String c_img_3;
    public String c_img_4;

    public int db_game;
    public int db_lesson;
    /**
     * Word of the level on the board, copied from user column 1 in onCreate. newLevel replaces it
     * with the next level's word as soon as a level is solved; GetWord compares the slot texts
     * against it.
     */
    public String db_word;  //word
    /**
     * Prefix of the picture paths: the four files are /assets/images/ followed by the prefix and
     * 1.jpg to 4.jpg, so a prefix x gives x1.jpg up to x4.jpg.
     */
    public String db_image;
    // Letter values for show
    public String db_letter_show_1;
    public String db_letter_show_2;
    public String db_letter_show_3;
    public String db_letter_show_4;
    public String db_letter_show_5;
    public String db_letter_show_6;
    public String db_letter_show_7;
    public String db_letter_show_8;
    public String db_letter_show_9;
    public String db_letter_show_10;
    public String db_letter_show_11;
    public String db_letter_show_12;
    public String db_letter_show_13;
    public String db_letter_show_14;
    /**
     * Text for each answer slot as loaded by getLetterHide: the letter of the key placed there,
     * the letter a hint revealed, or empty. Only the slot loop in onCreate reads them.
     */
    public String db_letter_hide_1;
    public String db_letter_hide_2;
    public String db_letter_hide_3;
    public String db_letter_hide_4;
    public String db_letter_hide_5;
    public String db_letter_hide_6;
    public String db_letter_hide_7;
    public String db_letter_hide_8;
    public String db_letter_hide_9;
    public String db_letter_hide_10;
    /**
     * Current level number from user column 3. It selects the words row for the captions, labels
     * the screen and goes into every result intent; newLevel increments it.
     */
    public int db_status_level;
    //level vars
    public int db_levels;

    /**
     * Star balance, mirrored in user column 4 and in textViewGameStars. Hints subtract from it and
     * write it back at once; onRewarded adds 15 and newLevel adds 5 or 10 for a solved word.
     */
    public int db_stars; //stars
    //level vars
    public int db_sound;
    /**
     * Sample IDs returned by loadSound, or -1 when a file failed to open; playSound ignores IDs
     * that are not positive, so a missing file just stays silent.
     */
    public int btnPlayGame;
    public int btnShowClick;
    public int btnClick;
    public int btnErrorClick;
    public int btnGoodClick;
    public int btnDeleteClick;
    public int word_count;
    public String word_image;
    /**
     * Word spelled out by the end-of-level dialogs. It trails db_word: newLevel moves db_word to
     * the next word before DialogLevel, DialogWord or DialogFinishGame reads this field, and each
     * of them copies db_word into it only after using it.
     */
    public String dialog_word;

    /**
     * State of the 10 answer slots. It starts at 0 for a fresh puzzle, so a puzzle reused without
     * resetting these keeps the old entries.
     *
     * Per-slot state for answer slots 1..10. 0 shows the off background, 1 means the slot is
     * active and its letter can be sent back, and 2 means the slot is checked (yellow text) and
     * its letter cannot be sent back.
     *
     * Each slot flag is set to 1 when its answer slot is made visible for the current word. Slot n
     * pairs with btn_later_hide_n.
     */
    public int inp_1 = 0;
    public int inp_2 = 0;
    public int inp_3 = 0;
    public int inp_4 = 0;
    public int inp_5 = 0;
    public int inp_6 = 0;
    public int inp_7 = 0;
    public int inp_8 = 0;
    public int inp_9 = 0;
    public int inp_10 = 0;
    /**
     * State of the 14 letter keys, with the same zero start as the answer slots.
     *
     * For each letter key, the value returned by SetLetterHide on its last click. 0 means the
     * letter was not placed, so the key keeps its text.
     */
    // Key for under
    public int key_1 = 0;
    public int key_2 = 0;
    public int key_3 = 0;
    public int key_4 = 0;
    public int key_5 = 0;
    public int key_6 = 0;
    public int key_7 = 0;
    public int key_8 = 0;
    public int key_9 = 0;
    public int key_10 = 0;
    public int key_11 = 0;
    public int key_12 = 0;
    public int key_13 = 0;
    public int key_14 = 0;
    public int random_letter_1 = 0;
    public int random_letter_2 = 0;
    public int random_letter_3 = 0;
    public int random_letter_4 = 0;
    public int random_letter_5 = 0;
    public int random_letter_6 = 0;
    public int random_letter_7 = 0;
    public int random_letter_8 = 0;
    public int random_letter_9 = 0;
    public int random_letter_10 = 0;
    public int answer = 0;
    public String[] sendletter = new String[14];
    /**
     * Per-key display status for the 14 show buttons, paired one-to-one with btn_later_show_N.
     */
    // Button status for show
    public int btn_status_show_1 = 0;
    public int btn_status_show_2 = 0;
    public int btn_status_show_3 = 0;
    public int btn_status_show_4 = 0;
    public int btn_status_show_5 = 0;
    public int btn_status_show_6 = 0;
    public int btn_status_show_7 = 0;
    public int btn_status_show_8 = 0;
    public int btn_status_show_9 = 0;
    public int btn_status_show_10 = 0;
    public int btn_status_show_11 = 0;
    public int btn_status_show_12 = 0;
    public int btn_status_show_13 = 0;
    public int btn_status_show_14 = 0;
    public int get_max_level;

    public String db_gift;
    public String db_day;
    /**
     * Shared by every Dialog method; each new dialog replaces the previous one here. The button
     * handlers reach their dialog through this field, which is why each dismisses it before
     * calling code that may open the next dialog.
     */
    AlertDialog dialog;

    /**
     * Created in onCreate before any sound is loaded and released in onDestroy.
     */
    public SoundPool mSoundPool;
    /**
     * Stream ID of the last sound started. playSound returns the old value when it skips an ID, so
     * the btnSound wrappers may store a stale ID.
     */
    public int mStreamID;
    /**
     * Key buttons 1..14 and slot buttons 1..10. The suffix N lines up with key_N, inp_N and the
     * animation listener of the same number.
     */
    // Button later for show
    public Button btn_later_show_1;
    public Button btn_later_show_2;
    public Button btn_later_show_3;
    public Button btn_later_show_4;
    public Button btn_later_show_5;
    public Button btn_later_show_6;
    public Button btn_later_show_7;
    public Button btn_later_show_8;
    public Button btn_later_show_9;
    public Button btn_later_show_10;
    public Button btn_later_show_11;
    public Button btn_later_show_12;
    public Button btn_later_show_13;
    public Button btn_later_show_14;
    public Button btn_later_hide_1;
    public Button btn_later_hide_2;
    public Button btn_later_hide_3;
    public Button btn_later_hide_4;
    public Button btn_later_hide_5;
    public Button btn_later_hide_6;
    public Button btn_later_hide_7;
    public Button btn_later_hide_8;
    public Button btn_later_hide_9;
    public Button btn_later_hide_10;

    /**
     * anim_btn_zoom_N is paired with animation_btn_show_N, for N from 1 to 14. Adding a key means
     * adding one of each, with matching numbers.
     *
     * Fifteen separate instances of the same animation resource, so each can carry its own
     * listener. Each listener is set on the instance one step ahead, so finishing one presumably
     * starts the next. anim_btn_zoom_14 gets no listener, which ends the chain.
     */
    public Animation anim_btn_zoom;
    public Animation anim_btn_zoom_1;
    public Animation anim_btn_zoom_2;
    public Animation anim_btn_zoom_3;
    public Animation anim_btn_zoom_4;
    public Animation anim_btn_zoom_5;
    public Animation anim_btn_zoom_6;
    public Animation anim_btn_zoom_7;
    public Animation anim_btn_zoom_8;
    public Animation anim_btn_zoom_9;
    public Animation anim_btn_zoom_10;
    public Animation anim_btn_zoom_11;
    public Animation anim_btn_zoom_12;
    public Animation anim_btn_zoom_13;
    public Animation anim_btn_zoom_14;

    /**
     * Same length as sendletter and the key count. Any index from 0 to 13 is valid; 14 is not.
     *
     * Must hold 14 non-null entries before the interstitial closes, because onAdClosed calls
     * toString on every element.
     *
     * The 14 entries match the 14 btn_later_show buttons and the 14 letter_show rows.
     *
     * Letter pool of exactly 14 entries, one per btn_later_show_1..14. The board setup calls
     * toString() on every entry, so all 14 must be non-null first.
     */
    public String[] letterArray = new String[14];
    /**
     * Rewarded video instance. Its listener is this activity, so the onRewarded… methods near the
     * end receive its events.
     */
    private RewardedVideoAd mAd;
    private AdRequest mAdRequest;
    /**
     * Interstitial shown by DialogLevel between levels when loaded. Its close handler redraws the
     * board, because in that branch DialogLevel skips its own redraw.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;
    private int user_see_ads = 0;

    /**
     * First link of the key reveal chain. It is attached to anim_btn_zoom, which onCreate and
     * every board redraw start on block_game_share, and it reveals the first key whose
     * btn_status_show_ is 0. Each later listener N is attached to anim_btn_zoom_(N-1) and searches
     * from key N onward.
     */
    Animation.AnimationListener animation_btn_show_1 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            // The argument must be this listener's own key number. Copying a listener without
            // changing it would make two keys report the same position and break the chain order.
            // Starts the next animation from inside the end callback. If startAnimShow ever led
            // back to a listener whose getAnimShow result pointed at itself, the chain would not
            // stop.
            startAnimShow(getAnimShow(1));
            // One click per step, played even on the last step, when getAnimShow found no free key
            // and startAnimShow did nothing.
            btnSoundClickImage();
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Fires when key 1's anim_btn_zoom_1 ends, so the next free key is searched from key 2 upward.
     */
    Animation.AnimationListener animation_btn_show_2 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            startAnimShow(getAnimShow(2));
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Fires when key 2's animation ends; the search starts at key 3.
     */
    Animation.AnimationListener animation_btn_show_3 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            startAnimShow(getAnimShow(3));
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Fires when key 3's animation ends; the search starts at key 4.
     */
    Animation.AnimationListener animation_btn_show_4 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            startAnimShow(getAnimShow(4));
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Fires when key 4's animation ends; keys placed in a slot or used by a hint are skipped from
     * key 5 on.
     */
    Animation.AnimationListener animation_btn_show_5 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            startAnimShow(getAnimShow(5));
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Fires when key 5's animation ends; the search starts at key 6.
     */
    Animation.AnimationListener animation_btn_show_6 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            startAnimShow(getAnimShow(6));
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Fires when key 6's animation ends; the search starts at key 7.
     */
    Animation.AnimationListener animation_btn_show_7 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            startAnimShow(getAnimShow(7));
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Fires when key 7's animation ends; the search starts at key 8.
     */
    Animation.AnimationListener animation_btn_show_8 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            startAnimShow(getAnimShow(8));
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Fires when key 8's animation ends; the search starts at key 9.
     */
    Animation.AnimationListener animation_btn_show_9 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            startAnimShow(getAnimShow(9));
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };
    /**
     * Fires when key 9's animation ends; the search starts at key 10.
     */
    Animation.AnimationListener animation_btn_show_10 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            startAnimShow(getAnimShow(10));
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Fires when key 10's animation ends; the search starts at key 11.
     */
    Animation.AnimationListener animation_btn_show_11 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            startAnimShow(getAnimShow(11));
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };
    /**
     * Fires when key 11's animation ends; only keys 12 to 14 remain as candidates.
     */
    Animation.AnimationListener animation_btn_show_12 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            startAnimShow(getAnimShow(12));
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }

    };
    /**
     * Fires when key 12's animation ends; only keys 13 and 14 remain.
     */
    Animation.AnimationListener animation_btn_show_13 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            startAnimShow(getAnimShow(13));
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Fires when key 13's animation ends. Key 14 is the last candidate, and its anim_btn_zoom_14
     * carries no listener, so the chain stops after it.
     */
    Animation.AnimationListener animation_btn_show_14 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            startAnimShow(getAnimShow(14));
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Builds the screen in a fixed order: sounds, databases and ads first, then view lookups, the
     * reveal animation chain, the user row and level captions, and finally the board from
     * letter_hide and letter_show. The interstitial close handler is set here but only reads views
     * and letterArray later, when an ad closes. Stored numbers are parsed with Integer.parseInt,
     * so a non-numeric column stops the screen with NumberFormatException.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //soundpool
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) createOldSoundPool();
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


        // Two separate helpers: DatabaseHelper gives mDb, which holds the user and letter tables
        // and is written here, and DataBaseHelperLevels gives mDbL, which holds the words table
        // and is only read.
        mDBHelper = new DatabaseHelper(this);
        mDBHelperLevel = new DataBaseHelperLevels(this);

        // The catch rethrows unchanged, so a failure to open either database ends onCreate with
        // that SQLException.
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

        // Initialises the ads library with the app ID from the string resources before the
        // rewarded and interstitial objects are created.
        MobileAds.initialize(getApplicationContext(), "" + getString(R.string.ad_app_publisher));

        // Получаем ссылку на экземпляр рекламы с вознагрождением.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        // Окружение класса для прослушивания событий воспроизведения видео.
        mAd.setRewardedVideoAdListener(this);

        // The interstitial is loaded here and again after each close, so DialogLevel can show it
        // at the next solved level if the load has finished.
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId(""+getString(R.string.ad_app_full_bunner));
        mPublisherInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
                // Redraw for the level newLevel has just prepared. letterHideAll hides all slots
                // and zeroes inp_, then the loop shows one slot per letter of db_word and marks it
                // 1 (active). Example: a 4-letter word shows slots 1 to 4 and leaves 5 to 10
                // hidden with inp_ 0. Only the first ten letters can get a slot.
                letterHideAll();
                int a = 0,s=0;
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
                // letterShowAll leaves every key blank at alpha 0 with key_ cleared. The texts
                // below come from letterArray as shuffled by newLevel, and the animation started
                // at the end raises the keys to full alpha one by one.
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

                // These streams were opened by newLevel for the new image prefix and are read here
                // for the first time.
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

                // Starts the reveal chain. newLevel set every btn_status_show_ to 0, so all 14
                // keys are revealed in order.
                block_game_share.startAnimation(anim_btn_zoom);

            }
        });
        requestNewInterstitial();


        // View lookups must come before any code below that touches a button. The interstitial
        // handler above runs only later and is unaffected by this order.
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

        // Wiring of the chain. anim_btn_zoom runs on block_game_share and its end calls listener
        // 1. anim_btn_zoom_N runs on key N (see startAnimShow) and its end calls listener N+1.
        // Example: with keys 1 and 2 in use, listener 1 gets 3 from getAnimShow(1) and runs
        // anim_btn_zoom_3 on key 3; its end calls listener 4.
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


        // The chain's first listener runs only when this animation ends, after onCreate has
        // returned. By then getLetterShow below has set the btn_status_show_ values the chain
        // reads.
        block_game_share.startAnimation(anim_btn_zoom);

        // LOAD REW VIDEO
        loadRewardedVideoAd();

        // узнаем сколько уровней
        Cursor c = mDb.rawQuery("SELECT * FROM user WHERE _id = 1", null);
        // Only the row with _id 1 is read, and its columns are taken by position: 1 word, 2 level
        // count, 3 current level, 4 stars, 7 image prefix, 8 sound switch. If the row is missing
        // the loop body never runs and the fields keep their defaults, so db_word stays null for
        // the code below.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // dialog_word starts as the stored word, so DialogFinishGame, if opened just below,
            // has a word to spell out.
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
        // Only the four captions are taken here; the word and image prefix of the current level
        // already came from the user row.
        cl.moveToFirst();
        while (!cl.isAfterLast()) {
            c_img_1= cl.getString(3);
            c_img_2= cl.getString(4);
            c_img_3= cl.getString(5);
            c_img_4= cl.getString(6);
            cl.moveToNext();
        }
        cl.close();

        // After the last level, newLevel stores status_level as the level count plus one, so
        // reopening the screen lands here. Example: with 100 levels, solving level 100 stores 101,
        // and 101 > 100 opens the finish dialog. The board is still built below it.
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

        // Resets both banks before loading: all slots hidden with inp_ 0, all keys blank and
        // transparent with key_ 0. getLetterHide and getLetterShow then apply the stored state on
        // top.
        letterHideAll();
        letterShowAll();

        // getLetterHide must run before the slot loop below, which reads db_letter_hide_ and inp_.
        // getLetterShow restores the key texts, the key_ links and btn_status_show_.
        getLetterHide();
        getLetterShow();

        //загружаем слово в верхние кнопки
        for (int i = 0; i < db_word.length(); i++)
        {
            // Shows one slot per letter of db_word, and inp_ from getLetterHide picks its look. 0
            // (empty) gets the off background and becomes 1 so it accepts a key. 1 (holds a placed
            // key) gets the active background. 2 (revealed by a hint) gets the checked background
            // with #F5D305 text and stays locked.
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

        // Plays the sound, then leaves through the normal back path; the caller receives whatever
        // ResultIntentVars last set.
        imageButtonGameBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSoundClickDialog();
                onBackPressed();
            }
        });

        // Opens DialogShowOneLetter, whose Yes spends 60 stars on HideLetters. Each hint button
        // also starts a rewarded ad load if none is ready, so the video button may appear
        // afterwards.
        imageButtonGameHideLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogShowOneLetter();
                btnSoundClickDialog();
                loadRewardedVideoAd();
            }
        });

        // Opens DialogHideTwoLetter, whose Yes spends up to 80 stars on two ShowLetters calls.
        imageButtonGameShowLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHideTwoLetter();
                btnSoundClickDialog();
                loadRewardedVideoAd();
            }
        });

        // Opens DialogWordYesNo, which reveals the whole word for 300 stars.
        imageButtonGameWordLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogWordYesNo();
                btnSoundClickDialog();
                loadRewardedVideoAd();
            }
        });

        // Asks before playing a rewarded video; the button itself is shown or hidden by
        // loadRewardedVideoAd and onRewardedVideoAdLoaded.
        imageButtonGameVideoShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSoundClickDialog();
                DialogAdVideo();
            }
        });

        // Opens SendActivity on top of this screen; the rewarded ad load is started first so it
        // can finish while the player is away.
        buttonGameShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSoundClickDialog();
                loadRewardedVideoAd();
                Intent intent = new Intent(GameActivity.this, SendActivity.class);
                startActivity(intent);
            }
        });

        // Index 1 selects the prefix's 1.jpg in ZoomImage, and c_img_1, read from the words table,
        // is the caption shown under it.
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

        // Tapping the enlarged picture closes the overlay; newLevel also hides it when the level
        // changes.
        imageViewZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSoundClickImage();
                imageViewZoom.setVisibility(View.GONE);
                imageTextZoom.setVisibility(View.GONE);
            }
        });


        // Tap on a key. Empty text means the key is placed, used by a hint or removed, so the tap
        // is ignored. SetLetterHide returns the slot it filled, or 0 when no active slot is empty,
        // and the two tables store the link both ways. Example: key 1 holding A placed into slot 2
        // stores show=1 in letter_hide row 2 and hide=2 in letter_show row 1, and key_1 becomes 2.
        btn_later_show_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_later_show_1.getText().toString().length()!=0)
                {
                    key_1 = SetLetterHide(btn_later_show_1.getText().toString());
                    setLetterHideDB(1, key_1);
                    clickLetterShowDB(1, key_1);
                    // Only a placed letter leaves the key. With key_1 at 0 (every active slot
                    // full) the key keeps its text and full alpha.
                    if (key_1!=0) {
                        btn_later_show_1.setText("");
                        btn_later_show_1.setAlpha(0.2f);
                    }
                    // GetWord runs after every tap, so filling the last empty slot checks the
                    // answer at once; a tap that placed nothing re-checks a board that is already
                    // full.
                    GetWord();
                    btnSoundClick();
                }
            }
        });
        // Key 2 follows the same steps as key 1, with key_2 and row 2 of letter_show.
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
        // Key 3, same steps with key_3; a faded key (alpha 0.2) has empty text, so tapping it
        // again does nothing.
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
        // Key 4, same steps with key_4 and letter_show row 4.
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
        // Key 5, same steps with key_5 and letter_show row 5.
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
        // Key 6, same steps with key_6 and letter_show row 6.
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
        // Key 7, same steps with key_7 and letter_show row 7.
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
        // Key 8, same steps with key_8 and letter_show row 8.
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
        // Key 9, same steps with key_9 and letter_show row 9.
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
        // Key 10, same steps with key_10 and letter_show row 10.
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
        // Key 11, same steps with key_11 and letter_show row 11.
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
        // Key 12, same steps with key_12 and letter_show row 12.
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
        // Key 13, same steps with key_13 and letter_show row 13.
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
        // Key 14 is the last pool entry (letterArray[13] after a new level), same steps with
        // key_14.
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


        // Tap on a slot sends its letter back. inp_1 must be 1, so slots revealed by a hint (2),
        // slots outside the word (0) and empty slots ignore taps. BackLetterHide finds the key
        // whose key_ equals 1 and restores its text, and clickLetterHideDB clears both table
        // links. The slot is then blanked and given the off background.
        btn_later_hide_1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (btn_later_hide_1.getText().toString().length()!=0 && inp_1==1)
                {
                    // Must run before the text is cleared, since it hands the slot's current text
                    // back to the key.
                    BackLetterHide(1, ""+btn_later_hide_1.getText().toString());
                    clickLetterHideDB(1);
                    btn_later_hide_1.setText("");

                    btn_later_hide_1.setBackgroundResource(R.drawable.btn_hide_off);
                    btnSoundClickDelete();
                }
            }
        });
        // Slot 2, same steps with inp_2 and slot number 2.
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
        // Slot 3, same steps with inp_3 and slot number 3.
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
        // Slot 4, same steps with inp_4 and slot number 4.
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
        // Slot 5, same steps with inp_5 and slot number 5.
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
        // Slot 6, same steps with inp_6 and slot number 6.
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
        // Slot 7, same steps with inp_7 and slot number 7.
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
        // Slot 8, same steps with inp_8 and slot number 8.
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
        // Slot 9, same steps with inp_9 and slot number 9.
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
        // Slot 10 is reachable only for ten-letter words, since other words leave it hidden with
        // inp_10 0.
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

    /**
     * Shows mess as a short toast; used for the not-enough-stars and no-letter-to-remove messages.
     */
    public void  AlertGame(String mess) {
        Toast.makeText(getApplicationContext(),""+mess,Toast.LENGTH_SHORT).show();
    }
    /**
     * Joins the ten slot texts in order. Hidden slots stay blank, because SetLetterHide and
     * HideLetters only fill slots within the word, so the result holds just the visible letters.
     * Empty slots add nothing: a 4-letter word with 3 letters placed gives a 3-character string.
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

    /**
     * Checks the answer only when the slots hold as many characters as db_word, which happens once
     * every visible slot is filled. A match calls newLevel(1), which awards stars and loads the
     * next level, then opens the finish dialog if no level is left or the level dialog otherwise.
     * A mismatch turns the player's letters to #FF052D and plays the error sound.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void GetWord(){
        if(db_word.length() == GetLetter().length()){
            if(db_word.equals(GetLetter())){
                if (newLevel(1)){
                    DialogFinishGame();
                }else {
                    DialogLevel();
                    // DialogLevel has already shown the solved word and copied db_word into
                    // dialog_word; this repeats the copy, leaving the field on the new level's
                    // word.
                    dialog_word = db_word;
                }
            }else{
                SetTextColorHideRed();
                btnSoundClickError();
            }
        }
    }

    /**
     * Links the key in letter_show row id to answer slot value through parent_letter_hide_id and
     * stores its letter. Only newLevel calls it, once per letter of the word; afterwards
     * ShowLetters avoids linked rows, and HideLetters uses the link to find the key for a slot.
     */
    public void saveLetter(int id,int value,String letter){
        ContentValues cv = new ContentValues();
        cv.put("parent_letter_hide_id", ""+value);
        cv.put("letter", ""+letter);
        mDb.update("letter_show", cv, "_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * In-place Fisher-Yates shuffle: for i from the last index down to 1, element i is swapped
     * with a random index from 0 to i, so every order is equally likely. Example with three
     * entries: i=2 swaps with one of 0 to 2, then i=1 swaps with 0 or 1.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void shuffleArray(String[] array) {
        int index;
        Random random = ThreadLocalRandom.current();
        for (int i = array.length - 1; i > 0; i--) {
            index = random.nextInt(i + 1);
            String a = array[index];
            array[index] = array[i];
            array[i] = a;
        }
    }

    /**
     * Uniform index into alphabet: Math.random lies in [0,1), so 21 times it lies in [0,21) and
     * the floor gives 0 to 20. Example: 0.5 gives 10.5, floored to 10, which is "L".
     */
    public static int RandomABC(){
        double rand = alphabet_count * Math.random();
        return (int) Math.floor(rand);
    }

    /**
     * Puts letter into the first slot, checked from 1 to 10, that is empty and active (inp_ 1),
     * gives it the active background and returns its number; returns 0 and changes nothing when no
     * slot qualifies. Example: with slot 1 locked by a hint (inp_1 2) and slot 2 empty, the letter
     * goes to slot 2 and 2 is returned.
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
     * Returns letter to the first key, checked from 1 to 14, whose key_ equals key_id (the slot it
     * was placed in), restores full alpha and clears the link. key_id is at least 1 here, so
     * unlinked keys (0) never match. Afterwards every active slot's text returns to white,
     * clearing the wrong-answer colour, while hint slots keep #F5D305.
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
     * Blanks all ten slots, resets their colour and background, hides them and zeroes every inp_.
     * Callers must show and re-mark the slots for the word afterwards, since with every inp_ at 0
     * SetLetterHide finds no slot.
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
     * Blanks all keys at alpha 0 and clears every key_. Unlike letterHideAll it leaves
     * btn_status_show_ alone, so the reveal chain still follows the statuses set by getLetterShow
     * or newLevel.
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
     * IllegalArgumentException, so both callers reach it only after checking that their query
     * returned rows.
     */
    public static int getRandom(int[] array) {
        int rnd = new Random().nextInt(array.length);
        return array[rnd];
    }

    /**
     * Loads each slot's state from the letter_hide row with the same _id, 1 to 10; other ids are
     * ignored. A nonzero column 2 means a hint revealed the slot: the row's letter (column 1) is
     * used and inp_ becomes 2. Otherwise column 3 holds the linked key: 0 leaves the slot empty
     * with inp_ 0, any other value fetches that key's letter and sets inp_ 1. Example: row 3 with
     * columns 2 and 3 at 0 and 7 gives slot 3 the letter of key 7.
     */
    public void getLetterHide(){
        Cursor cursor = mDb.rawQuery("SELECT * FROM letter_hide",null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast())
        {
            if(Integer.parseInt(cursor.getString(0)) == 1){
                // A hint lock wins over any linked key; for a locked slot the letter comes from
                // this row, not from letter_show.
                if (Integer.parseInt(cursor.getString(2))==0){
                    if(Integer.parseInt(cursor.getString(3))==0){
                        db_letter_hide_1 = "";
                        inp_1=0;
                    }else{
                        db_letter_hide_1 = getLetterShowDataBase(Integer.parseInt(cursor.getString(3)));
                        inp_1=1;
                    }
                }else{
                    db_letter_hide_1 = cursor.getString(1);
                    // Only the locked case writes the button here; the slot loop in onCreate later
                    // writes db_letter_hide_ into every visible slot.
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

    // Letter show and letter hide database handling: loading letter button state and updating stored letter rows.
    // Loads every letter_show row into its button, key and status
    public void getLetterShow(){
        // Each key has one of three states, read from columns 2 and 3. Both 0: the letter is free,
        // so the key gets its text at alpha 0 and status 0 for the reveal chain to raise. Column 3
        // nonzero: the letter sits in that slot, so the key is blank at alpha 0.2 with key_ set to
        // the slot and status 1. Column 2 nonzero: a hint used it, so it is blank, invisible and
        // status 2.
        Cursor cursor = mDb.rawQuery("SELECT * FROM letter_show", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            if(Integer.parseInt(cursor.getString(0)) == 1){
                if(Integer.parseInt(cursor.getString(2)) == 0){
                    if(Integer.parseInt(cursor.getString(3)) == 0){
                        db_letter_show_1 = cursor.getString(1);
                        btn_later_show_1.setText("" + db_letter_show_1);
                        key_1 = 0;
                        btn_later_show_1.setAlpha(0);
                        btn_status_show_1 = 0;
                    } else {
                        db_letter_show_1 = "";
                        btn_later_show_1.setText("" + db_letter_show_1);
                        // key_1 must equal the slot number so that BackLetterHide can find this
                        // key when that slot is tapped.
                        key_1 = Integer.parseInt(cursor.getString(3));
                        btn_later_show_1.setAlpha(0.2f);
                        btn_status_show_1 = 1;
                    }
                } else {
                    // A hint-used key keeps its key_ from the reset in letterShowAll, which left
                    // it at 0.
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
                        btn_later_show_2.setAlpha(0.2f);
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
                        btn_later_show_3.setAlpha(0.2f);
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
                        btn_later_show_4.setAlpha(0.2f);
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
                        btn_later_show_5.setAlpha(0.2f);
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
                        btn_later_show_6.setAlpha(0.2f);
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
                        btn_later_show_7.setAlpha(0.2f);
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
                        btn_later_show_8.setAlpha(0.2f);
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
                        btn_later_show_9.setAlpha(0.2f);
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
                        btn_later_show_10.setAlpha(0.2f);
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
                        btn_later_show_11.setAlpha(0.2f);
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
                        btn_later_show_12.setAlpha(0.2f);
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
                        btn_later_show_13.setAlpha(0.2f);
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
                        btn_later_show_14.setAlpha(0.2f);
                        btn_status_show_14 = 1;
                    }
                } else {
                    db_letter_show_14 = "";
                    btn_later_show_14.setText("" + db_letter_show_14);
                    btn_later_show_14.setAlpha(0);
                    btn_status_show_14 = 2;
                }
            }
            cursor.moveToNext();
        }
        cursor.close();
    }

    /**
     * Stores in letter_show row showId the slot hideValue that the key went to, or 0 when it was
     * not placed. getLetterShow reads this link back into key_ when the screen is reopened.
     */
    public void clickLetterShowDB(int showId, int hideValue){
        ContentValues cv = new ContentValues();
        cv.put("hide","" + hideValue);
        mDb.update("letter_show", cv, "_id = ?", new String[]{String.valueOf(showId)});
    }

    /**
     * Stores the key number valShow in the letter_hide row of slot valID. This is the reverse link
     * that getLetterHide uses to refill the slot and clickLetterHideDB uses to free the key.
     */
    public void setLetterHideDB(int valShow, int valID){
        ContentValues cv1 = new ContentValues();
        cv1.put("show","" + valShow);
        mDb.update("letter_hide", cv1, "_id = ?", new String[]{String.valueOf(valID)});
    }

    /**
     * Breaks both links of slot ID: reads the key number from column 3 of its letter_hide row,
     * zeroes that row's show column, then zeroes hide on the key's letter_show row. The returned
     * value stays empty, and the caller does not use it.
     */
    public String clickLetterHideDB(int ID){
        String value = "";
        int show = 0;
        Cursor cursor2 = mDb.rawQuery("SELECT * FROM letter_hide WHERE _id = " + ID, null);

        cursor2.moveToFirst();
        while (!cursor2.isAfterLast()) {
            show = Integer.parseInt(cursor2.getString(3));
            cursor2.moveToNext();
        }
        cursor2.close();

        ContentValues cv2 = new ContentValues();
        cv2.put("show","" + 0);
        mDb.update("letter_hide", cv2, "_id = ?", new String[]{String.valueOf(ID)});

        ContentValues cv3 = new ContentValues();
        cv3.put("hide","" + 0);
        mDb.update("letter_show", cv3, "_id = ?", new String[]{String.valueOf(show)});
        return value;
    }

    /**
     * Letter (column 1) of letter_show row ID, or an empty string when no row has that id.
     * getLetterHide uses it to show a placed key's letter in its slot.
     */
    public String getLetterShowDataBase(int ID){
        String value = "";
        Cursor cursor2 = mDb.rawQuery("SELECT * FROM letter_show WHERE _id = " + ID, null);
        cursor2.moveToFirst();
        while (!cursor2.isAfterLast()) {
            value = cursor2.getString(1);
            cursor2.moveToNext();
        }
        cursor2.close();
        return value;
    }

//show letters
    public void ShowLetters()
    {
        // Removes one decoy key for 40 stars. The query keeps keys with no slot link (newLevel
        // linked every word letter) and with value 0 (not yet removed). One id is picked at
        // random; if the player had placed that key, clearLetterShow first blanks its slot. The
        // row is then marked value 1 so later calls skip it. With no decoys left, only a toast is
        // shown and nothing is charged.
        Cursor show_c = mDb.rawQuery("SELECT * FROM letter_show WHERE parent_letter_hide_id = 0 AND value = 0 ", null);
        if (show_c.getCount() > 0 ) {
            //get count
            show_c.moveToFirst();
            // Counts by walking the cursor; the count sizes list_id for a second pass over the
            // same query.
            int counter = 0;
            while (!show_c.isAfterLast()) {
                counter = counter + 1;
                show_c.moveToNext();
            }
            show_c.close();
            //get id list
            int list_id[] = new int[counter];

            // Second run of the same query to fill list_id. Nothing writes between the two runs,
            // so it returns the same rows.
            show_c = mDb.rawQuery("SELECT * FROM letter_show WHERE parent_letter_hide_id = 0 AND value = 0 ", null);
            show_c.moveToFirst();
            int counter2 = 0;
            while (!show_c.isAfterLast()) {
                list_id[counter2] = Integer.parseInt(show_c.getString(0));//id
                counter2 = counter2 + 1;
                show_c.moveToNext();
            }
            show_c.close();
            int _newid = getRandom(list_id);

            int letter_id = 0;
            //clear letter_show
            clearLetterShow(_newid);

            //update value to 1 in letter_show
            ContentValues value = new ContentValues();
            value.put("value", "1");
            mDb.update("letter_show", value, "_id = ?", new String[]{String.valueOf(_newid)});
            //end update value

            show_c = mDb.rawQuery("SELECT * FROM letter_show WHERE _id = "+_newid, null);
            show_c.moveToFirst();
            while (!show_c.isAfterLast()) {
                letter_id = Integer.parseInt(show_c.getString(0));//id
                show_c.moveToNext();
            }
            show_c.close();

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
            textViewGameStars.setText(""+db_stars);
            ContentValues value_stars = new ContentValues();
            value_stars.put("stars",""+db_stars);
            mDb.update("user", value_stars, "_id = ?", new String[]{String.valueOf(1)});
            //go to result
            ResultIntentVars(db_status_level, db_stars, db_image);
        }
        else{
            show_c.close();
            AlertGame(getString(R.string.text_not_show_letter));
        }

    }//-show letters

    //hide letters
    public void HideLetters()
    {
        // Reveals one correct letter for 60 stars. Candidates are keys linked to a slot
        // (parent_letter_hide_id not 0) and not yet used (value 0); column 4 of each gives the
        // slot number. One slot is picked, marked value 1 in both tables, filled with its letter
        // and locked with inp_ 2 so taps cannot send it back. The key holding that letter is then
        // blanked. With no candidates it returns without a charge or a message.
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
                list_id[counter2] = Integer.parseInt(hide_gt1_c.getString(4));//id parent id
                counter2 = counter2 + 1;
                hide_gt1_c.moveToNext();
            }
            hide_gt1_c.close();
            int _newid;
            // With a single candidate it is taken directly; otherwise getRandom picks one of the
            // slot numbers.
            if (counter > 1)//multiple letters
                _newid = getRandom(list_id);
            else
                _newid = list_id[0];

            int show_letter_id = 0;
            String show_letter_val = "";
            //update value to 1 in letter_show
            ContentValues value_show = new ContentValues();
            value_show.put("value", "1");
            // Matched by parent, so it marks the key newLevel linked to this slot.
            mDb.update("letter_show", value_show, "parent_letter_hide_id = ?", new String[]{String.valueOf(_newid)});
            //end update value
            //update value to 1 in letter_hide
            ContentValues value_hide = new ContentValues();
            value_hide.put("value", "1");
            mDb.update("letter_hide", value_hide, "_id = ?", new String[]{String.valueOf(_newid)});
            //end update value
            hide_gt1_c = mDb.rawQuery("SELECT * FROM letter_show WHERE parent_letter_hide_id = "+_newid, null);
            hide_gt1_c.moveToFirst();
            //collect data
            while (!hide_gt1_c.isAfterLast()) {
                // One row is expected here; if several matched, the last one's letter and id are
                // kept.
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
            textViewGameStars.setText(""+db_stars);
            ContentValues value_stars = new ContentValues();
            value_stars.put("stars",""+db_stars);
            mDb.update("user", value_stars, "_id = ?", new String[]{String.valueOf(1)});
            //go to result
            ResultIntentVars(db_status_level, db_stars, db_image);
        }
        else{
            hide_gt1_c.close();
        }
    }//-hide letters

    /**
     * Blanks the text of slot value (1 to 10) and returns 0, which clearLetterShow stores as the
     * key's new link. Any other value, including 0 for an unplaced key, changes no text.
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
        
        // For key value (1 to 14), blanks the slot its key_ points to and resets that key_ to 0
        // through clearLetterHide's return. ShowLetters calls it before removing a key, so a
        // removed letter does not stay in a slot. Example: key_5 = 3 clears slot 3's text and sets
        // key_5 to 0.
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
            key_14 = clearLetterHide(key_14);
        }
    }//-clear letter hide 

    /**
     * Moves play to the next level and returns true when none is left; gam is 1 for a solved word
     * and 2 for a word bought with stars. Level, level count, stars and the solve counter are
     * first reread from the user row, so db_stars and db_status_level follow the stored values.
     * Otherwise it loads the next word, updates the user row, rewrites letter_hide, letter_show
     * and letterArray for a new board, and returns false; callers then redraw from letterArray.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean newLevel(int gam) {
        // Starts a rewarded ad load if none is ready, so the video button can show on the next
        // level.
        loadRewardedVideoAd();

        Cursor cursor = mDb.rawQuery("SELECT * FROM user WHERE _id = 1", null);
        cursor.moveToFirst();
        int state_level = 0, games = 0;
        while (!cursor.isAfterLast()) {
            db_status_level = Integer.parseInt(cursor.getString(3));
            state_level = Integer.parseInt(cursor.getString(2));
            db_stars = Integer.parseInt(cursor.getString(4));
            games = Integer.parseInt(cursor.getString(9));
            cursor.moveToNext();
        }
        cursor.close();
        // db_status_level now names the level to load; example: stored 7 becomes 8.
        db_status_level++;

        // state_level is column 2, the level count. Example: with 50 levels, solving level 50
        // gives 51 > 50, so status_level is stored as 51 and true is returned without touching the
        // board or the letter tables.
        if (db_status_level > state_level) {
            ContentValues values = new ContentValues();
            values.put("status_level", "" + (state_level + 1));
            mDb.update("user", values, "_id = ?", new String[]{String.valueOf(1)});
            imageViewZoom.setVisibility(View.GONE);
            imageTextZoom.setVisibility(View.GONE);
            return true;
        } else {
            // Takes the next word, image prefix and four captions from mDbL. If no row has this
            // _id, the previous values remain.
            Cursor cursor_l = mDbL.rawQuery("SELECT * FROM words WHERE _id = " + db_status_level, null);
            cursor_l.moveToFirst();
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

            // Solved word: 5 stars, plus 5 more on every fifth solve. Example: stored counter 4
            // becomes 5, the bonus applies and the counter is saved as 0; counter 2 becomes 3 and
            // is saved as 3.
            if (gam == 1) {
                db_stars = db_stars + 5;
                int ga = games + 1;
                if (ga == 5) {
                    db_stars = db_stars + 5;
                    ga = 0;
                }

                ContentValues values = new ContentValues();
                values.put("word", "" + db_word);
                values.put("status_level", "" + db_status_level);
                values.put("stars", "" + db_stars);
                values.put("image", "" + db_image);
                values.put("game", "" + ga);
                mDb.update("user", values, "_id = ?", new String[]{String.valueOf(1)});
            }
            // Bought word: stars are not written in this branch (DialogWordYesNo subtracts 300
            // after this returns), and the solve counter restarts at 0.
            if (gam == 2) {
                ContentValues values = new ContentValues();
                values.put("word", "" + db_word);
                values.put("status_level", "" + db_status_level);
                values.put("image", "" + db_image);
                values.put("game", "0");
                mDb.update("user", values, "_id = ?", new String[]{String.valueOf(1)});
            }

            // Streams for the next pictures; they are drawn only when a caller redraws the board.
            ims_1 = getClass().getResourceAsStream("/assets/images/" + (db_image) + "1.jpg");
            ims_2 = getClass().getResourceAsStream("/assets/images/" + (db_image) + "2.jpg");
            ims_3 = getClass().getResourceAsStream("/assets/images/" + (db_image) + "3.jpg");
            ims_4 = getClass().getResourceAsStream("/assets/images/" + (db_image) + "4.jpg");

            int dbWordLength = db_word.length(),
                    i_ = 0, onum = 0, u = 0, k = 0, l = 0, m = 0, n = 0, p = 0, q = 0, s = 0;
            // Fill the 14 letter slots with random letters followed by the word itself
            StringBuilder alphabetRand = new StringBuilder();
            // Pads the pool to 14: first 14 minus the word length random letters, then the word's
            // own letters. Example: a 5-letter word gets 9 random letters plus its 5, 14
            // characters in all. Letters can repeat, and a random letter may equal a word letter.
            for (int i = 0; i < (14 - dbWordLength); i++) {
                i_ = RandomABC();
                alphabetRand.append(alphabet[i_].toString());
            }
            String alphabetRnd = alphabetRand.append(db_word).toString();
            String[] dbWordsChar = new String[dbWordLength];
            // Reads exactly 14 characters, which the padding above provides for any word of at
            // most 14 letters.
            for (int i = 0; i < 14; i++) {
                letterArray[i] = String.valueOf(alphabetRnd.charAt(i));
            }
            for (int i = 0; i < dbWordLength; i++) {
                dbWordsChar[i] = String.valueOf(db_word.charAt(i));
            }
            // After the shuffle the word's letters are spread among the 14 positions; letterArray
            // keeps this order for the key texts until the next level.
            shuffleArray(letterArray);
            // Clears letter, value and show in letter_hide rows 1 to 10 before the word's letters
            // are written into rows 1 up to the word length.
            for (int i = 1; i < 11; i++) {
                ContentValues values = new ContentValues();
                values.put("letter", "");
                values.put("value", "0");
                values.put("show", "0");
                mDb.update("letter_hide", values, "_id = ?", new String[]{String.valueOf(i)});
            }
            int j = 1;
            // Row j gets letter j of the word; getLetterHide shows this letter for a slot that a
            // hint has locked.
            for (int i = 0; i < dbWordLength; i++) {
                ContentValues values = new ContentValues();
                values.put("letter", "" + dbWordsChar[i]);
                mDb.update("letter_hide", values, "_id = ?", new String[]{String.valueOf(j)});
                j++;
            }

            // Clears letter, value, hide and parent link in letter_show rows 1 to 14, then writes
            // the shuffled pool, one letter per row in letterArray order.
            for (int i = 1; i < 15; i++) {
                ContentValues values = new ContentValues();
                values.put("letter", "");
                values.put("value", "0");
                values.put("hide", "0");
                values.put("parent_letter_hide_id", "0");
                mDb.update("letter_show", values, "_id = ?", new String[]{String.valueOf(i)});
            }
            j = 1;
            for (int i = 0; i < 14; i++) {
                ContentValues values = new ContentValues();
                values.put("letter", "" + letterArray[i].toString());
                mDb.update("letter_show", values, "_id = ?", new String[]{String.valueOf(j)});
                j++;
            }
            // For each letter of the word, pick a slot not taken by an earlier letter; e = 15 ends the search
            for (int q1 = 0; q1 < db_word.length(); q1++) {
                // Each letter of the word claims the first key with the same letter that no
                // earlier word letter claimed. onum, u, k, l, m, n, p, q and s keep the 1-based
                // keys claimed by letters 1 to 9; an unclaimed 0 makes the check compare with -1,
                // which no e equals. Example: word ADA with A on keys 2 and 9 and D on key 5: A
                // takes 2, D takes 5, the last A skips 2 and takes 9. saveLetter links the key to
                // slot q1 + 1.
                if (q1 == 0) {
                    for (int e = 0; e < 14; e++) {
                        if (dbWordsChar[q1].toString().equals(letterArray[e].toString())) {
                            saveLetter((e + 1), 1, letterArray[e].toString());
                            onum = (e + 1);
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
                                                                // The tenth letter's key is not recorded, since no
                                                                // later letter has to skip it.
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
            // Every key starts the new board free, so the reveal chain will bring up all 14.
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

            // Hands the new level, stars and image prefix to the caller's result before the
            // dialogs redraw the board.
            ResultIntentVars(db_status_level, db_stars, db_image);
            imageViewZoom.setVisibility(View.GONE);
            imageTextZoom.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Makes key w fully visible and starts its own animation anim_btn_zoom_w, whose end fires
     * listener w+1. w = 0, which getAnimShow returns when no free key is left, matches no branch,
     * and the chain stops.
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
     * Returns the first key from u to 14 whose btn_status_show_ is 0, or 0 if there is none. Keys
     * with status 1 (placed) or 2 (used by a hint) are skipped, so they keep the alpha
     * getLetterShow gave them. Example: u = 3 with keys 3 and 4 placed and key 5 free returns 5.
     * The u == 1 branch stores its result in s instead of returning, which gives the same value.
     */
    public int getAnimShow(int u) {
        int s = 0;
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
        if (u == 14) {
            if (btn_status_show_14 == 0) return 14;
        }
        return s;
    }

    /**
     * Level-complete dialog. It spells out dialog_word, the word just solved, on up to ten letter
     * buttons, then copies db_word, already the next word, into dialog_word. Its button shows the
     * interstitial when loaded, whose close handler redraws the board; otherwise it redraws here.
     * Either way the redraw uses letterArray, ims_ and the user row as newLevel left them, so it
     * must follow newLevel.
     */
    public void DialogLevel()
    {

        btnSoundClickGood();

        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // Not cancelable, so the board is redrawn only through the dialog's own button and never
        // skipped by a back press.
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_level);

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

        // All ten start hidden and blank, so a shorter word shows only its own letters; example: a
        // 3-letter word shows buttons 1 to 3.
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
        // The solved word has been shown, so dialog_word moves on to the word newLevel loaded.
        dialog_word = db_word;

        btnShowGameNext.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                btnSoundClickImage();
                dialog.dismiss();

                // With an interstitial ready, the redraw is left to its onAdClosed handler, which
                // runs the same steps as the branch below.
                if (mPublisherInterstitialAd.isLoaded()) {mPublisherInterstitialAd.show();}
                else{
                    letterHideAll();

                    int lw;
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
                    // Level and stars come from the user row as newLevel wrote them, rather than
                    // from the fields.
                    Cursor cursor = mDb.rawQuery("SELECT * FROM "+"user"+" WHERE _id = "+ 1, null);
                    for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                        int_level = Integer.parseInt(cursor.getString(3));
                        int_stars = Integer.parseInt(cursor.getString(4));
                    }
                    cursor.close();

                    textViewGameLevelText.setText((""+int_level));
                    textViewGameStars.setText((""+int_stars));
                    // Restarts the reveal chain for the new keys, all of which newLevel marked
                    // free.
                    block_game_share.startAnimation(anim_btn_zoom);

                }
            }
        });
    }

    /**
     * Dialog shown after a word is bought with stars. It names dialog_word and, from its button,
     * redraws the board for the level newLevel loaded. Unlike DialogLevel it never shows an
     * interstitial.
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
        // dialog_word still holds the bought word here; DialogWordYesNo moves it to db_word right
        // after this returns.
        textViewTitle.setText(""+dialog_word);

        btnShowGameNext.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                btnSoundClickImage();
                dialog.dismiss();

                // Same redraw as in DialogLevel: slots for the new word, keys from letterArray,
                // pictures from the new streams and labels from the user row.
                letterHideAll();

                int lw;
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
     * Offers the whole word for 300 stars. On Yes with enough stars, newLevel(2) loads the next
     * level without a star award, the word or finish dialog opens, and only then are 300 stars
     * taken and saved. newLevel refreshed db_stars from the user row, so the subtraction starts
     * from the stored balance; example: 320 stars leave 20. With fewer than 300 a toast is shown
     * and nothing changes.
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
                // Dismissed before newLevel runs, because the next dialog reuses the shared dialog
                // field.
                dialog.dismiss();
                if (db_stars>=300) {
                    if (newLevel(2)){DialogFinishGame();}
                    else{DialogWord();dialog_word=db_word;}

                    db_stars = db_stars - 300;
                    textViewGameStars.setText(""+db_stars);
                    ContentValues values = new ContentValues();
                    values.put("stars", ""+db_stars);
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
     * Confirms a 60-star hint. On Yes with enough stars, HideLetters reveals and locks one slot,
     * then GetWord checks the board, since the revealed letter may complete the word. Example:
     * with every other slot correctly filled, revealing the last one ends the level.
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
     * Confirms removal of two decoy keys for 80 stars: ShowLetters runs twice, each call charging
     * 40. If only one decoy is left, the second call shows the no-letter toast and charges
     * nothing, so only 40 stars are spent.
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
                if (db_stars>=80) {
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
     * Offers a rewarded video. If one is loaded it plays and the video button hides; onRewarded
     * later adds the stars. loadRewardedVideoAd runs in both cases afterwards.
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
                if (mAd.isLoaded()) {
                    mAd.show();
                    imageButtonGameVideoShow.setVisibility(View.GONE);
                }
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

    /**
     * End-of-game dialog, opened when newLevel finds no level left or at start-up past the last
     * level. It spells out dialog_word like DialogLevel, offers a link to the app's store page,
     * and its button closes this activity with finish(), returning whatever result was last set.
     */
    public void DialogFinishGame() {

        btnSoundClickGood();

        dialog = new AlertDialog.Builder(GameActivity.this).create();
        dialog.show();

        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_finish);

        Button bt_dialog = (Button) dialog.findViewById(R.id.imageViewDialogLevel_finish);
        TextView textDialogTextLanvirix = (TextView) dialog.findViewById(R.id.textDialogTextLanvirix);

        Button dialog_letter_1 = (Button) dialog.findViewById(R.id.dialog_letter_1);
        Button dialog_letter_2 = (Button) dialog.findViewById(R.id.dialog_letter_2);
        Button dialog_letter_3 = (Button) dialog.findViewById(R.id.dialog_letter_3);
        Button dialog_letter_4 = (Button) dialog.findViewById(R.id.dialog_letter_4);
        Button dialog_letter_5 = (Button) dialog.findViewById(R.id.dialog_letter_5);
        Button dialog_letter_6 = (Button) dialog.findViewById(R.id.dialog_letter_6);
        Button dialog_letter_7 = (Button) dialog.findViewById(R.id.dialog_letter_7);
        Button dialog_letter_8 = (Button) dialog.findViewById(R.id.dialog_letter_8);
        Button dialog_letter_9 = (Button) dialog.findViewById(R.id.dialog_letter_9);
        Button dialog_letter_10 = (Button) dialog.findViewById(R.id.dialog_letter_10);

        dialog_letter_1.setVisibility(View.GONE);
        dialog_letter_1.setText("");
        dialog_letter_2.setVisibility(View.GONE);
        dialog_letter_2.setText("");
        dialog_letter_3.setVisibility(View.GONE);
        dialog_letter_3.setText("");
        dialog_letter_4.setVisibility(View.GONE);
        dialog_letter_4.setText("");
        dialog_letter_5.setVisibility(View.GONE);
        dialog_letter_5.setText("");
        dialog_letter_6.setVisibility(View.GONE);
        dialog_letter_6.setText("");
        dialog_letter_7.setVisibility(View.GONE);
        dialog_letter_7.setText("");
        dialog_letter_8.setVisibility(View.GONE);
        dialog_letter_8.setText("");
        dialog_letter_9.setVisibility(View.GONE);
        dialog_letter_9.setText("");
        dialog_letter_10.setVisibility(View.GONE);
        dialog_letter_10.setText("");

        String[] s1 = new String[dialog_word.length()];
        for (int i = 0; i < dialog_word.length(); i++) {
            s1[i] = String.valueOf(dialog_word.charAt(i));
        }

        for (int i = 0; i < dialog_word.length(); i++) {
            if (i == 0) {
                dialog_letter_1.setVisibility(View.VISIBLE);
                dialog_letter_1.setText(s1[i].toString());
            } else if (i == 1) {
                dialog_letter_2.setVisibility(View.VISIBLE);
                dialog_letter_2.setText(s1[i].toString());
            } else if (i == 2) {
                dialog_letter_3.setVisibility(View.VISIBLE);
                dialog_letter_3.setText(s1[i].toString());
            } else if (i == 3) {
                dialog_letter_4.setVisibility(View.VISIBLE);
                dialog_letter_4.setText(s1[i].toString());
            } else if (i == 4) {
                dialog_letter_5.setVisibility(View.VISIBLE);
                dialog_letter_5.setText(s1[i].toString());
            } else if (i == 5) {
                dialog_letter_6.setVisibility(View.VISIBLE);
                dialog_letter_6.setText(s1[i].toString());
            } else if (i == 6) {
                dialog_letter_7.setVisibility(View.VISIBLE);
                dialog_letter_7.setText(s1[i].toString());
            } else if (i == 7) {
                dialog_letter_8.setVisibility(View.VISIBLE);
                dialog_letter_8.setText(s1[i].toString());
            } else if (i == 8) {
                dialog_letter_9.setVisibility(View.VISIBLE);
                dialog_letter_9.setText(s1[i].toString());
            } else if (i == 9) {
                dialog_letter_10.setVisibility(View.VISIBLE);
                dialog_letter_10.setText(s1[i].toString());
            }
        }

        dialog_word = db_word;

        textDialogTextLanvirix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btnSoundClickImage();
                String url = "https://play.google.com/store/apps/details?id=";
                // The package name is this app's own, so both the store-app link and the web
                // fallback below point at this app's listing.
                String appPackage = getPackageName();

                // Open the store app, falling back to the web page if it is missing
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
                } catch (ActivityNotFoundException thisIsIgnored) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + appPackage)));
                }
            }
        });
        bt_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View view) {

                btnSoundClickImage();

                dialog.dismiss();
                // finish() closes the game screen; the caller receives the last result from
                // ResultIntentVars.
                finish();
            }
        });
    }

    /**
     * Marks a wrong answer: active slots (inp_ 1) turn #FF052D, locked hint slots (inp_ 2) keep
     * #F5D305, and slots with inp_ 0 are left as they are. Sending a letter back undoes it through
     * SetTextColorHideWhite.
     */
    public void SetTextColorHideRed() {
            if (inp_1 == 1) {
                btn_later_hide_1.setTextColor(Color.parseColor("#FF052D"));
            } else if (inp_1 == 2) {
                btn_later_hide_1.setTextColor(Color.parseColor("#F5D305"));
            }
            if (inp_2 == 1) {
                btn_later_hide_2.setTextColor(Color.parseColor("#FF052D"));
            } else if (inp_2 == 2) {
                btn_later_hide_2.setTextColor(Color.parseColor("#F5D305"));
            }
            if (inp_3 == 1) {
                btn_later_hide_3.setTextColor(Color.parseColor("#FF052D"));
            } else if (inp_3 == 2) {
                btn_later_hide_3.setTextColor(Color.parseColor("#F5D305"));
            }
            if (inp_4 == 1) {
                btn_later_hide_4.setTextColor(Color.parseColor("#FF052D"));
            } else if (inp_4 == 2) {
                btn_later_hide_4.setTextColor(Color.parseColor("#F5D305"));
            }
            if (inp_5 == 1) {
                btn_later_hide_5.setTextColor(Color.parseColor("#FF052D"));
            } else if (inp_5 == 2) {
                btn_later_hide_5.setTextColor(Color.parseColor("#F5D305"));
            }
            if (inp_6 == 1) {
                btn_later_hide_6.setTextColor(Color.parseColor("#FF052D"));
            } else if (inp_6 == 2) {
                btn_later_hide_6.setTextColor(Color.parseColor("#F5D305"));
            }
            if (inp_7 == 1) {
                btn_later_hide_7.setTextColor(Color.parseColor("#FF052D"));
            } else if (inp_7 == 2) {
                btn_later_hide_7.setTextColor(Color.parseColor("#F5D305"));
            }
            if (inp_8 == 1) {
                btn_later_hide_8.setTextColor(Color.parseColor("#FF052D"));
            } else if (inp_8 == 2) {
                btn_later_hide_8.setTextColor(Color.parseColor("#F5D305"));
            }
            if (inp_9 == 1) {
                btn_later_hide_9.setTextColor(Color.parseColor("#FF052D"));
            } else if (inp_9 == 2) {
                btn_later_hide_9.setTextColor(Color.parseColor("#F5D305"));
            }
            if (inp_10 == 1) {
                btn_later_hide_10.setTextColor(Color.parseColor("#FF052D"));
            } else if (inp_10 == 2) {
                btn_later_hide_10.setTextColor(Color.parseColor("#F5D305"));
            }
    }

    /**
     * Counterpart of SetTextColorHideRed: active slots go back to #FFFFFF and hint slots stay
     * #F5D305. BackLetterHide calls it each time a letter is sent back, so a wrong answer stays
     * coloured only until one slot is cleared.
     */
    public void SetTextColorHideWhite() {
        if (inp_1 == 1) {
            btn_later_hide_1.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (inp_1 == 2) {
            btn_later_hide_1.setTextColor(Color.parseColor("#F5D305"));
        }
        if (inp_2 == 1) {
            btn_later_hide_2.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (inp_2 == 2) {
            btn_later_hide_2.setTextColor(Color.parseColor("#F5D305"));
        }
        if (inp_3 == 1) {
            btn_later_hide_3.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (inp_3 == 2) {
            btn_later_hide_3.setTextColor(Color.parseColor("#F5D305"));
        }
        if (inp_4 == 1) {
            btn_later_hide_4.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (inp_4 == 2) {
            btn_later_hide_4.setTextColor(Color.parseColor("#F5D305"));
        }
        if (inp_5 == 1) {
            btn_later_hide_5.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (inp_5 == 2) {
            btn_later_hide_5.setTextColor(Color.parseColor("#F5D305"));
        }
        if (inp_6 == 1) {
            btn_later_hide_6.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (inp_6 == 2) {
            btn_later_hide_6.setTextColor(Color.parseColor("#F5D305"));
        }
        if (inp_7 == 1) {
            btn_later_hide_7.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (inp_7 == 2) {
            btn_later_hide_7.setTextColor(Color.parseColor("#F5D305"));
        }
        if (inp_8 == 1) {
            btn_later_hide_8.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (inp_8 == 2) {
            btn_later_hide_8.setTextColor(Color.parseColor("#F5D305"));
        }
        if (inp_9 == 1) {
            btn_later_hide_9.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (inp_9 == 2) {
            btn_later_hide_9.setTextColor(Color.parseColor("#F5D305"));
        }
        if (inp_10 == 1) {
            btn_later_hide_10.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (inp_10 == 2) {
            btn_later_hide_10.setTextColor(Color.parseColor("#F5D305"));
        }
    }

    /**
     * Sets the activity result with level, stars and image prefix as strings. Each call replaces
     * the previous result, so only the last call before this screen finishes counts, and only a
     * caller that started the screen for a result receives it.
     */
    public void ResultIntentVars(int level, int stars, String image) {

        Intent resultIntent = new Intent();
        resultIntent.putExtra("level", "" + level);
        resultIntent.putExtra("image", "" + image);
        resultIntent.putExtra("stars", "" + stars);
        setResult(Activity.RESULT_OK, resultIntent);
    }

    /**
     * Shows picture i (1 to 4) of the current prefix full size with caption s. A new stream is
     * opened each time, because ims_1 to ims_4 have already been read for the small views.
     */
    public void ZoomImage(int i, String s) {
        imageViewZoom.setVisibility(View.VISIBLE);
        imageTextZoom.setVisibility(View.VISIBLE);
        ims_show = getClass().getResourceAsStream("/assets/images/" + db_image + i + ".jpg");
        imageViewZoom.setImageDrawable(Drawable.createFromStream(ims_show, null));
        imageTextZoom.setText(s + "");
    }

    /**
     * The show button stays hidden while a load is in progress. It becomes visible when the load
     * completes, or when this is called and the ad is already loaded.
     */
    private void loadRewardedVideoAd() {
        if (!mAd.isLoaded()) {
            mAd.loadAd("" + getString(R.string.ad_app_full_video),
                    new AdRequest.Builder().build());
            imageButtonGameVideoShow.setVisibility(View.GONE);
        } else {
            imageButtonGameVideoShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fires when a load started by loadRewardedVideoAd finishes. If the load fails, the button
     * stays hidden, since onRewardedVideoAdFailedToLoad does nothing.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        imageButtonGameVideoShow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    /**
     * Starts loading the next video as soon as one closes, so the button can return.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();

    }

    /**
     * A fixed 15 stars per video, whatever amount the RewardItem carries, saved at once and passed
     * into the result.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        db_stars += 15;
        ContentValues cv = new ContentValues();
        cv.put("stars", "" + db_stars);
        mDb.update("user", cv, "_id = ?", new String[]{String.valueOf(1)});
        textViewGameStars.setText("" + db_stars);

        ResultIntentVars(db_status_level, db_stars, db_image);

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * Starts a load; mPublisherInterstitialAd.isLoaded in DialogLevel becomes true only after the
     * load completes.
     */
    private void requestNewInterstitial() {
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .build();
        mPublisherInterstitialAd.loadAd(adRequest);
    }

    /**
     * Forward lifecycle events to the rewarded ad so it pauses, resumes and frees itself along
     * with the activity. At destroy the sounds and databases are released too.
     */
    @Override
    protected void onPause() {
        mAd.pause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAd.resume(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAd.destroy(this);
        mSoundPool.release();
        mDBHelper.close();
        mDBHelperLevel.close();
        super.onDestroy();
    }

    /**
     * Game usage with sonification content; the builder's stream count is left at its default.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void createNewSoundPool(){
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        mSoundPool =  new SoundPool.Builder()
                .setAudioAttributes(attributes)
                .build();
    }

    /**
     * Up to three sounds at once on the music stream; the quality argument 0 is the default value.
     */
    public void createOldSoundPool(){
        mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
    }

    /**
     * Plays sample mSoundID at full volume on both channels, priority 1, no loop, normal rate. IDs
     * of 0 or less, including the -1 from a failed load, are skipped and the previous stream ID is
     * returned.
     */
    public int playSound(int mSoundID){
        if (mSoundID > 0){
            mStreamID = mSoundPool.play(mSoundID, 1, 1, 1, 0, 1f);
        }
        return mStreamID;
    }

    /**
     * Opens an asset by file name and loads it into mSoundPool, returning the sample ID. On
     * IOException it prints the trace, shows a toast naming the file and returns -1, which
     * playSound later skips.
     */
    public int loadSound(String mFileName){
        AssetFileDescriptor mAssetFileDescriptor;
        try {
            mAssetFileDescriptor = mAssetManager.openFd(mFileName);
        }catch (IOException e){
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Не могу загрузить файл " + mFileName, Toast.LENGTH_SHORT).show();
            return -1;
        }

        return mSoundPool.load(mAssetFileDescriptor, 1);
    }

    /**
     * Each of these wrappers plays only when db_sound is 0. This one plays btnClick after each key
     * tap; the others play btnDeleteClick for slot taps, btnPlayGame for toolbar buttons,
     * btnShowClick for pictures, dialog buttons and reveal steps, btnGoodClick for level dialogs
     * and btnErrorClick for a wrong answer.
     */
    public void btnSoundClick() {
        if (db_sound == 0) {
            mStreamID = playSound(btnClick);
        }
    }

    /**
     * Played after a slot sends its letter back to a key.
     */
    public void btnSoundClickDelete() {
        if (db_sound == 0) {
            mStreamID = playSound(btnDeleteClick);
        }
    }

    /**
     * Played by the back, hint, video and share buttons.
     */
    public void btnSoundClickDialog() {
        if (db_sound == 0) {
            mStreamID = playSound(btnPlayGame);
        }
    }

    /**
     * Played by picture taps, dialog buttons and each step of the reveal chain.
     */
    public void btnSoundClickImage() {
        if (db_sound == 0) {
            mStreamID = playSound(btnShowClick);
        }
    }

    /**
     * Played as DialogLevel, DialogWord or DialogFinishGame opens.
     */
    public void btnSoundClickGood() {
        if (db_sound == 0) {
            mStreamID = playSound(btnGoodClick);
        }
    }

    /**
     * Played by GetWord when a full board does not match db_word.
     */
    public void btnSoundClickError() {
        if (db_sound == 0) {
            mStreamID = playSound(btnErrorClick);
        }
    }
}
