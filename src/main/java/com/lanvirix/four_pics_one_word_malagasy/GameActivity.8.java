package com.lanvirix.four_pics_one_word_malagasy;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.IOException;
import java.io.InputStream;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

    public SQLiteDatabase mDb;

    public int db_status_level;
    public String db_image, db_word;
    public String dialog_word;
    public int db_stars;

    public int inp_1, inp_2, inp_3, inp_4, inp_5, inp_6, inp_7, inp_8, inp_9, inp_10;
    public Button btn_later_hide_1, btn_later_hide_2, btn_later_hide_3, btn_later_hide_4, btn_later_hide_5,
            btn_later_hide_6, btn_later_hide_7, btn_later_hide_8, btn_later_hide_9, btn_later_hide_10;
    public TextView textViewGameStars, imageTextZoom;
    public ImageView imageViewZoom;
    public InputStream ims_show;
    private RewardedVideoAd mAd;
    public int db_sound;

    PublisherInterstitialAd mPublisherInterstitialAd;

    public ImageButton imageButtonGameVideoShow;

    AlertDialog dialog;

    /**
     * Builds the end-of-game dialog. The letters come from dialog_word as it is on entry.
     * dialog_word is only set to db_word at the end, so it must already hold the word to show
     * before this is called.
     */
    public void DialogFinishGame() {

        btnSoundClickGood();

        // show() runs before setContentView so the dialog window exists when the custom layout
        // replaces its content. Reversing the order makes the AlertDialog install its own content
        // over it.
        dialog = new AlertDialog.Builder(GameActivity.this).create();
        dialog.show();

        // The dialog cannot be dismissed with back or an outside tap. Its button is the only way
        // out.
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

        // Hide and clear all ten slots first, so a shorter word leaves no letters behind from an
        // earlier one.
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

        // Split the word into one-character strings. An empty word shows no letters.
        String[] s1 = new String[dialog_word.length()];
        for (int i = 0; i < dialog_word.length(); i++) {
            s1[i] = String.valueOf(dialog_word.charAt(i));
        }

        // Only ten slots exist. Characters past the tenth are skipped without error.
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

        // From here on dialog_word holds the current word for the next call.
        dialog_word = db_word;

        textDialogTextLanvirix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btnSoundClickImage();
                String url = "https://play.google.com/store/apps/details?id=";
                String appPackage = getPackageName();

                // Open the store app, falling back to the web page if it is missing
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
                } catch (ActivityNotFoundException thisIsIgnored) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + appPackage)));
                }
            }
        });
        // Dismiss before finish() so the window is released while the activity is still alive.
        bt_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View view) {

                btnSoundClickImage();

                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Recolours the hidden-letter buttons by state. A state of 1 turns the text red and 2 turns it
     * yellow. Any other value leaves that button's colour as it was.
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
     * Same mapping as SetTextColorHideRed, except state 1 goes back to white. State 2 stays yellow
     * in both.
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
     * Every extra is put as a String, so the receiver has to parse level and stars back to
     * numbers.
     */
    public void ResultIntentVars(int level, int stars, String image) {

        Intent resultIntent = new Intent();
        resultIntent.putExtra("level", "" + level);
        resultIntent.putExtra("image", "" + image);
        resultIntent.putExtra("stars", "" + stars);
        setResult(Activity.RESULT_OK, resultIntent);
    }

    /**
     * Loads the image from the classpath. For example, db_image "cat" with i = 3 reads
     * "/assets/images/cat3.jpg". The caption text s goes under it.
     */
    public void ZoomImage(int i, String s) {
        imageViewZoom.setVisibility(View.VISIBLE);
        imageTextZoom.setVisibility(View.VISIBLE);
        ims_show = getClass().getResourceAsStream("/assets/images/" + db_image + i + ".jpg");
        imageViewZoom.setImageDrawable(Drawable.createFromStream(ims_show, null));
        imageTextZoom.setText(s + "");
    }

    /**
     * The show button stays hidden while a load is in progress. It becomes visible only when this
     * is called and the ad is already loaded.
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

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    /**
     * Request the next ad right away, since each rewarded video can only be shown once.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();

    }

    /**
     * Each rewarded view adds 15 stars. For example, 40 becomes 55. The value is written as a
     * string into the single user row with _id 1.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        db_stars += 15;
        ContentValues cv = new ContentValues();
        cv.put("stars", "" + db_stars);
        mDb.update("user", cv, "_id = ?", new String[]{String.valueOf(1)});
        textViewGameStars.setText("" + db_stars);

        // Refresh the activity result, so the caller gets the new star count even if the player
        // leaves without finishing the level.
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

    private void requestNewInterstitial() {
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .build();
        mPublisherInterstitialAd.loadAd(adRequest);
    }

    /**
     * Forward lifecycle events to the rewarded ad so it pauses, resumes and frees itself along
     * with the activity.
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
        super.onDestroy();
    }

    public SoundPool mSoundPool;
    public AssetManager mAssetManager;
    public int mStreamID;

    public int btnClick;
    public int btnDeleteClick;
    public int btnPlayGame;
    public int btnShowClick;
    public int btnGoodClick;
    public int btnErrorClick;

    /**
     * Needs API 21 (Lollipop), because SoundPool.Builder and AudioAttributes do not exist before
     * it.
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
     * Constructor for older devices: up to 3 sounds play at once on the music stream. The last
     * argument (0) is the sample-rate quality.
     */
    public void createOldSoundPool(){
        mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
    }

    /**
     * Only positive ids are played. The -1 returned by a failed loadSound is skipped. In that case
     * the last stream id is returned unchanged.
     */
    public int playSound(int mSoundID){
        if (mSoundID > 0){
            // Full volume on both channels, priority 1, no loop (0) and normal speed (1f).
            mStreamID = mSoundPool.play(mSoundID, 1, 1, 1, 0, 1f);
        }
        return mStreamID;
    }

    /**
     * Returns the SoundPool id for an asset file. If the file cannot be opened, it shows a short
     * toast and returns -1.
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

        // Priority 1 is the value this call expects, and it has no effect today. The sound may not
        // be playable until SoundPool finishes loading it in the background.
        int mSoundID = mSoundPool.load(mAssetFileDescriptor, 1);
        return mSoundID;
    }

    /**
     * A db_sound value of 0 means sound is on. Any other value mutes all of these click helpers.
     */
    public void btnSoundClick() {
        if (db_sound == 0) {
            mStreamID = playSound(btnClick);
        }
    }

    public void btnSoundClickDelete() {
        if (db_sound == 0) {
            mStreamID = playSound(btnDeleteClick);
        }
    }

    public void btnSoundClickDialog() {
        if (db_sound == 0) {
            mStreamID = playSound(btnPlayGame);
        }
    }

    public void btnSoundClickImage() {
        if (db_sound == 0) {
            mStreamID = playSound(btnShowClick);
        }
    }

    public void btnSoundClickGood() {
        if (db_sound == 0) {
            mStreamID = playSound(btnGoodClick);
        }
    }

    public void btnSoundClickError() {
        if (db_sound == 0) {
            mStreamID = playSound(btnErrorClick);
        }
    }

}
