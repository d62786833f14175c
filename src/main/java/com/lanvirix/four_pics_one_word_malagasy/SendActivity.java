/*
 * Shows the current puzzle from the local SQLite database (its four images, one empty slot per
 * letter of the answer, and the fourteen letter tiles) and lets the player share a screenshot of
 * it. onCreate sets up the sound pool, loads a click sound, updates and opens the database, then
 * reads the user row with _id 1 for the word, the image name prefix and the value that gates the
 * click sound, before filling the views. The share button plays the click when allowed, calls
 * shareit to save a cropped capture of the screen block and hand it to a chooser through a
 * FileProvider URI, and then leaves the screen. onDestroy releases the sound pool and closes the
 * helper that onCreate opened.
 */
package com.lanvirix.four_pics_one_word_malagasy;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SendActivity extends AppCompatActivity {

    Button buttonSendFriend;
    /**
     * Letter tiles, labelled by id 1 to 14 from the letter_show table.
     */
    Button btn_later_show_1, btn_later_show_2, btn_later_show_3, btn_later_show_4, btn_later_show_5, btn_later_show_6, btn_later_show_7, btn_later_show_8, btn_later_show_9, btn_later_show_10;
    Button btn_later_show_11, btn_later_show_12, btn_later_show_13, btn_later_show_14;
    /**
     * Answer slots; only the first db_word.length() of them are made visible, so a word longer
     * than ten letters gets no slot past the tenth.
     */
    Button btn_later_hide_1, btn_later_hide_2, btn_later_hide_3, btn_later_hide_4, btn_later_hide_5, btn_later_hide_6, btn_later_hide_7, btn_later_hide_8, btn_later_hide_9, btn_later_hide_10;


    ImageView imageViewSend_1, imageViewSend_2, imageViewSend_3, imageViewSend_4;
    /**
     * db_word comes from column 1 and db_image from column 7 of the user row; db_image is used
     * only as the file name prefix of the four pictures.
     */
    String db_word, db_image;

    //Images From assets
    public InputStream ims_1, ims_2, ims_3, ims_4;

    // SQLite
    public DatabaseHelper mDBHelper;
    public SQLiteDatabase mDb;

    //    Sounds
    private AssetManager mAssetManager;
    private SoundPool mSoundPool;
    /**
     * btnPlayGame holds the sample id from loadSound, or -1 if the asset could not be opened.
     * status_sound comes from column 8, and the click plays only while it is 0.
     */
    private int btnPlayGame, mStreamID, status_sound = 0; // mStreamID - в случае зацикливания для остановки

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send);
        // Locks the screen to portrait so the layout the screenshot is cut from keeps one shape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // SoundPool слои
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Older platforms use the deprecated constructor; newer ones use the builder, so
            // mSoundPool is set on every path before loadSound uses it.
            createOldSoundPool();
        } else {
            createNewSoundPool();
        }
        // считываем мелодии из каталога assets
        mAssetManager = getAssets();

        //загружаем мелодии
        btnPlayGame = loadSound("btnPlayClick.mp3");

        //sqlite
        mDBHelper = new DatabaseHelper(this);

        try {
            // An IOException here becomes an Error that is not caught, so the activity cannot
            // start without an updated database.
            mDBHelper.updateDataBase();
        } catch (IOException mIOException) {
            throw new Error("UnableToUpdateDatabase");
        }

        try {
            // The SQLException is rethrown unchanged, so startup stops if the database cannot be
            // opened.
            mDb = mDBHelper.getWritableDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }

        // SHOW WORD LETTERS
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

        // BUTTON WORDS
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

        buttonSendFriend = (Button) findViewById(R.id.buttonSendFriend);

        // IMAGES
        imageViewSend_1 = (ImageView) findViewById(R.id.imageViewSend_1);
        imageViewSend_2 = (ImageView) findViewById(R.id.imageViewSend_2);
        imageViewSend_3 = (ImageView) findViewById(R.id.imageViewSend_3);
        imageViewSend_4 = (ImageView) findViewById(R.id.imageViewSend_4);

        // Images get from SQLite
        Cursor cursor = mDb.rawQuery("SELECT * FROM user WHERE _id = 1", null);
        // Every matching row is read and the last one wins; if the query returns no row, db_word
        // and db_image stay null and status_sound keeps 0.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            db_word = cursor.getString(1);
            db_image = cursor.getString(7);
            // Column 8 must hold an integer string, or parseInt throws NumberFormatException.
            status_sound = Integer.parseInt(cursor.getString(8));
            cursor.moveToNext();
        }
        cursor.close();

        // Pictures are read as class-path resources; with db_image "abc" the four paths are
        // /assets/images/abc1.jpg through /assets/images/abc4.jpg.
        ims_1 = getClass().getResourceAsStream("/assets/images/" + db_image + "1" + ".jpg");
        ims_2 = getClass().getResourceAsStream("/assets/images/" + db_image + "2" + ".jpg");
        ims_3 = getClass().getResourceAsStream("/assets/images/" + db_image + "3" + ".jpg");
        ims_4 = getClass().getResourceAsStream("/assets/images/" + db_image + "4" + ".jpg");

        imageViewSend_1.setImageDrawable(Drawable.createFromStream(ims_1, null));
        imageViewSend_2.setImageDrawable(Drawable.createFromStream(ims_2, null));
        imageViewSend_3.setImageDrawable(Drawable.createFromStream(ims_3, null));
        imageViewSend_4.setImageDrawable(Drawable.createFromStream(ims_4, null));

        // WORD LETTERS show or hide
        btn_later_hide_1.setVisibility(View.GONE);
        btn_later_hide_2.setVisibility(View.GONE);
        btn_later_hide_3.setVisibility(View.GONE);
        btn_later_hide_4.setVisibility(View.GONE);
        btn_later_hide_5.setVisibility(View.GONE);
        btn_later_hide_6.setVisibility(View.GONE);
        btn_later_hide_7.setVisibility(View.GONE);
        btn_later_hide_8.setVisibility(View.GONE);
        btn_later_hide_9.setVisibility(View.GONE);
        btn_later_hide_10.setVisibility(View.GONE);

        // db_word must be non-null here. A five-letter word shows slots 1 to 5 and leaves 6 to 10
        // gone; indices of 10 and above match no branch.
        for (int i = 0; i < db_word.length(); i++) {
            if (i == 0) {
                btn_later_hide_1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                btn_later_hide_2.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                btn_later_hide_3.setVisibility(View.VISIBLE);
            } else if (i == 3) {
                btn_later_hide_4.setVisibility(View.VISIBLE);
            } else if (i == 4) {
                btn_later_hide_5.setVisibility(View.VISIBLE);
            } else if (i == 5) {
                btn_later_hide_6.setVisibility(View.VISIBLE);
            } else if (i == 6) {
                btn_later_hide_7.setVisibility(View.VISIBLE);
            } else if (i == 7) {
                btn_later_hide_8.setVisibility(View.VISIBLE);
            } else if (i == 8) {
                btn_later_hide_9.setVisibility(View.VISIBLE);
            } else if (i == 9) {
                btn_later_hide_10.setVisibility(View.VISIBLE);
            }
        }

        // LETTERS BUTTON
        Cursor cursor_letter = mDb.rawQuery("SELECT * FROM letter_show", null);
        // Column 0 is the tile id and column 1 its letter; ids outside 1 to 14 are skipped, and a
        // later row with the same id overwrites the earlier text.
        cursor_letter.moveToFirst();
        while (!cursor_letter.isAfterLast()) {
            if (Integer.parseInt(cursor_letter.getString(0)) == 1) {
                btn_later_show_1.setText("" + cursor_letter.getString(1));
            } else if (Integer.parseInt(cursor_letter.getString(0)) == 2) {
                btn_later_show_2.setText("" + cursor_letter.getString(1));
            } else if (Integer.parseInt(cursor_letter.getString(0)) == 3) {
                btn_later_show_3.setText("" + cursor_letter.getString(1));
            } else if (Integer.parseInt(cursor_letter.getString(0)) == 4) {
                btn_later_show_4.setText("" + cursor_letter.getString(1));
            } else if (Integer.parseInt(cursor_letter.getString(0)) == 5) {
                btn_later_show_5.setText("" + cursor_letter.getString(1));
            } else if (Integer.parseInt(cursor_letter.getString(0)) == 6) {
                btn_later_show_6.setText("" + cursor_letter.getString(1));
            } else if (Integer.parseInt(cursor_letter.getString(0)) == 7) {
                btn_later_show_7.setText("" + cursor_letter.getString(1));
            } else if (Integer.parseInt(cursor_letter.getString(0)) == 8) {
                btn_later_show_8.setText("" + cursor_letter.getString(1));
            } else if (Integer.parseInt(cursor_letter.getString(0)) == 9) {
                btn_later_show_9.setText("" + cursor_letter.getString(1));
            } else if (Integer.parseInt(cursor_letter.getString(0)) == 10) {
                btn_later_show_10.setText("" + cursor_letter.getString(1));
            } else if (Integer.parseInt(cursor_letter.getString(0)) == 11) {
                btn_later_show_11.setText("" + cursor_letter.getString(1));
            } else if (Integer.parseInt(cursor_letter.getString(0)) == 12) {
                btn_later_show_12.setText("" + cursor_letter.getString(1));
            } else if (Integer.parseInt(cursor_letter.getString(0)) == 13) {
                btn_later_show_13.setText("" + cursor_letter.getString(1));
            } else if (Integer.parseInt(cursor_letter.getString(0)) == 14) {
                btn_later_show_14.setText("" + cursor_letter.getString(1));
            }
            cursor_letter.moveToNext();
        }
        cursor_letter.close();

        //****************  SEND ACTIVITY
        buttonSendFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click plays only when status_sound is 0; any other value keeps the screen
                // silent.
                if (status_sound == 0) {
                    mStreamID = playSound(btnPlayGame);
                }
                // The chooser is started before the screen is closed; onBackPressed and finish
                // both end this activity.
                SendActivity.this.shareit();
                SendActivity.this.onBackPressed();
                SendActivity.this.finish();
            }
        });

    } // ONCREATE

    // share
    public void shareit() {
        // Делаем скриншот экрана
        View v = findViewById(R.id.MyBlockScreen);
        // The root view returned here is discarded, so the capture below is of the MyBlockScreen
        // block only.
        v.getRootView();


        // Проверяем подключена ли карта
        String state = Environment.getExternalStorageState();
        // Saving and sharing happen only when external storage is mounted; otherwise the player
        // sees the error toast.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // Создаем каталог если его нет
            File folder = new File(Environment.getExternalStorageDirectory()
                    + "/4Pics1Word");
            // mkdir creates a single level directly under the external storage root.
            if (!folder.exists())
                folder.mkdir();

            // Сохраняем скриншот
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache(true);
            Bitmap b = v.getDrawingCache();
            // The file name is fixed, so each share overwrites the previous screenshot;
            // createNewFile returns false when the file exists and FileOutputStream then truncates
            // it.
            File file = new File(folder + "/" + "4Pics1Word" + ".jpg");
            try {
                file.createNewFile();
                FileOutputStream fop = new FileOutputStream(file);
                int width = b.getWidth();
                int height = b.getHeight();
                // Keeps the top part of the capture: a 1200 px tall bitmap gives 1200 / 1.2 = 1000
                // px, so the bottom 200 px are cut off.
                int height_new = (int) (height / 1.2);
                Bitmap croppedBitmap = Bitmap.createBitmap(b, 0, 0, width,
                        height_new);
                // JPEG at quality 100 is written straight into the file stream.
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fop);

                fop.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Frees the cached bitmap once the cropped copy has been written.
            v.destroyDrawingCache();

            // Описываем то, чем будем делать
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            // Здесь указываем наш файл скриншота
            share.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
            // Lets the receiving app read the content URI without storage permission.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String pkg = getPackageName();
            // Текст в отсылаемом письме
            share.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.text_send_dialog) + " https://play.google.com/store/apps/details?id=" + pkg);
            startActivity(Intent.createChooser(share, "" + getString(R.string.text_send_title)));
        } else {
            Toast.makeText(getApplicationContext(), "" + getString(R.string.text_send_error), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onDestroy() {
        // Both objects were created in onCreate; releasing them here frees the loaded sample and
        // the database connection.
        mSoundPool.release();
        mDBHelper.close();
        super.onDestroy();
    }

    //    Sounds
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void createNewSoundPool() {
        // Game usage with sonification content suits short interface sounds such as the button
        // click.
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        mSoundPool = new SoundPool.Builder()
                .setAudioAttributes(attributes)
                .build();
    }

    @SuppressWarnings("deprecation")
    private void createOldSoundPool() {
        // Up to 3 streams at once on the music stream; the last argument is the sample-rate
        // converter quality.
        mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
    }

    // проигрывание звука
    private int playSound(int idSound) {
        // Only positive sample ids play, so a -1 from a failed load is skipped and the previous
        // mStreamID is returned; volumes are 1 on both channels, priority 1, no loop, normal rate.
        if (idSound > 0) mStreamID = mSoundPool.play(idSound, 1, 1, 1, 0, 1);
        return mStreamID;
    }

    //загрузка звуков
    private int loadSound(String fileName) {
        AssetFileDescriptor afd;
        try {
            // openFd only works for assets stored uncompressed in the package; otherwise it throws
            // and the toast below is shown.
            afd = mAssetManager.openFd(fileName);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Не могу загрузить файл " + fileName, Toast.LENGTH_SHORT).show();
            return -1;
        }
        // load returns the sample id at once while decoding continues in the background, so a play
        // call made too early may stay silent.
        return mSoundPool.load(afd, 1);
    }

} // CLASS
