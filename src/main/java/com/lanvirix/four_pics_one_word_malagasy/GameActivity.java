package com.lanvirix.four_pics_one_word_malagasy;

import android.app.AlertDialog;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.media.SoundPool;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.InputStream;

/**
 * Game screen for one puzzle: up to 14 letter keys ("show") that fill up to 10 answer slots
 * ("hide"). Because it implements RewardedVideoAdListener, it must also carry the rewarded-video
 * callbacks.
 */
public class GameActivity extends AppCompatActivity
        implements RewardedVideoAdListener {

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
    public SQLiteDatabase mDb;
    public SQLiteDatabase mDbL;
    public DatabaseHelper mDBHelper;
    public DataBaseHelperLevels mDBHelperLevel;

    /**
     * alphabet_count must stay equal to this array's length (21). Code that indexes by a count
     * rather than by alphabet.length would go out of range, or skip letters, if only one of them
     * changed.
     */
    public String[] alphabet = new String[]{"A", "B", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "R", "S", "T", "V", "Y", "Z"};
    /**
     * The value is static while the array is per instance, so editing the array alone leaves every
     * instance reading a stale count.
     */
    public static int alphabet_count = 21;

    public InputStream ims_1;
    public InputStream ims_2;
    public InputStream ims_3;
    public InputStream ims_4;
    public InputStream ims_show;

    /**
     * Image references for the four puzzle pictures, one per imageViewLevel_ view.
     */
    public String c_img_1;
    public String c_img_2;
    public String c_img_3;
    public String c_img_4;

    /**
     * Columns of the current puzzle row. The numbered letter fields follow the same 14/10 split as
     * the keys and slots.
     */
    public int db_game;
    public int db_lesson;
    public String db_word;
    public String db_image;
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
    public int db_status_level;
    public int db_levels;

    public int db_stars;
    public int db_sound;
    public int btnPlayGame;
    public int btnShowClick;
    public int btnClick;
    public int btnErrorClick;
    public int btnGoodClick;
    public int btnDeleteClick;
    public int word_count;
    public String word_image;
    public String dialog_word;

    /**
     * State of the 10 answer slots. It starts at 0 for a fresh puzzle, so a puzzle reused without
     * resetting these keeps the old entries.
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
     */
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
    /**
     * One random index per answer slot, also 10 in total.
     */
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
    /**
     * Holds one entry per letter key, so its length of 14 must match key_1..key_14 and the 14 show
     * buttons.
     */
    public String[] sendletter = new String[14];
    /**
     * Per-key display status for the 14 show buttons, paired one-to-one with btn_later_show_N.
     */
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
    AlertDialog dialog;

    public SoundPool mSoundPool;
    public int mStreamID;
    /**
     * Key buttons 1..14 and slot buttons 1..10. The suffix N lines up with key_N, inp_N and the
     * animation listener of the same number.
     */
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
     */
    public String[] letterArray = new String[14];
    private RewardedVideoAd mAd;
    private AdRequest mAdRequest;
    PublisherInterstitialAd mPublisherInterstitialAd;
    /**
     * Starts at 0 for each new activity instance, so the counter does not survive the activity
     * being recreated.
     */
    private int user_see_ads = 0;

    /**
     * Chained per-key listeners. When key 1's animation ends, the result of getAnimShow(1) picks
     * the next animation, so the keys animate one after another instead of all at once. The
     * pattern repeats for keys 2 to 14, each passing its own number.
     */
    Animation.AnimationListener animation_btn_show_1 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            // The argument must be this listener's own key number. Copying a listener without
            // changing it would make two keys report the same position and break the chain order.
            int RandLetter = getAnimShow(1);
            // Starts the next animation from inside the end callback. If startAnimShow ever led
            // back to a listener whose getAnimShow result pointed at itself, the chain would not
            // stop.
            startAnimShow(RandLetter);
            // The sound plays after the next animation has been started, so the audio does not
            // hold up the chain.
            btnSoundClickImage();
        }

        // Required by Animation.AnimationListener. Nothing needs to happen on repeat or start.
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    Animation.AnimationListener animation_btn_show_2 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            // Key 2 of the chain; its argument must be 2.
            int RandLetter = getAnimShow(2);
            startAnimShow(RandLetter);
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    Animation.AnimationListener animation_btn_show_3 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            // Key 3 of the chain; its argument must be 3.
            int RandLetter = getAnimShow(3);
            startAnimShow(RandLetter);
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    Animation.AnimationListener animation_btn_show_4 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            // Key 4 of the chain; its argument must be 4.
            int RandLetter = getAnimShow(4);
            startAnimShow(RandLetter);
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    Animation.AnimationListener animation_btn_show_5 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            // Key 5 of the chain; its argument must be 5.
            int RandLetter = getAnimShow(5);
            startAnimShow(RandLetter);
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    Animation.AnimationListener animation_btn_show_6 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            // Key 6 of the chain; its argument must be 6.
            int RandLetter = getAnimShow(6);
            startAnimShow(RandLetter);
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    Animation.AnimationListener animation_btn_show_7 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            // Key 7 of the chain; its argument must be 7.
            int RandLetter = getAnimShow(7);
            startAnimShow(RandLetter);
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    Animation.AnimationListener animation_btn_show_8 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            // Key 8 of the chain; its argument must be 8.
            int RandLetter = getAnimShow(8);
            startAnimShow(RandLetter);
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    Animation.AnimationListener animation_btn_show_9 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            // Key 9 of the chain; its argument must be 9.
            int RandLetter = getAnimShow(9);
            startAnimShow(RandLetter);
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };
    Animation.AnimationListener animation_btn_show_10 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            // Key 10 of the chain; its argument must be 10.
            int RandLetter = getAnimShow(10);
            startAnimShow(RandLetter);
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    Animation.AnimationListener animation_btn_show_11 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            // Key 11 of the chain; its argument must be 11.
            int RandLetter = getAnimShow(11);
            startAnimShow(RandLetter);
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };
    Animation.AnimationListener animation_btn_show_12 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            // Key 12 of the chain; its argument must be 12.
            int RandLetter = getAnimShow(12);
            startAnimShow(RandLetter);
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }

    };
    Animation.AnimationListener animation_btn_show_13 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            // Key 13 of the chain; its argument must be 13.
            int RandLetter = getAnimShow(13);
            startAnimShow(RandLetter);
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };

    Animation.AnimationListener animation_btn_show_14 = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            // Last key (14). Whatever getAnimShow returns here decides whether the chain ends or
            // continues.
            int RandLetter = getAnimShow(14);
            startAnimShow(RandLetter);
            btnSoundClickImage();
        }
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    };
}
