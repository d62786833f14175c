/*
 * Resolves the activity from the package's launch intent by class name and drives it through setup
 * with that same intent. Five seconds of main-looper time then run the posted and delayed work
 * before anything is read. The board text comes from GameActivity's level and star views and from
 * the slot and key buttons, found by name through Play.id. The picture is the window's decor view
 * drawn into a bitmap of its own size.
 */
package com.lanvirix.four_pics_one_word_malagasy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not a test: it does the launcher's part under Robolectric (the
 * manifest's launch intent, started as an activity), lets the key animations run, prints the board
 * and writes the screen to target/screen.png. Run it with: mvn -B -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loading the launcher component by name starts whichever activity the manifest marks as
        // launcher.
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // This cast holds only while the launched activity is GameActivity, whose level and star
        // views are read directly.
        GameActivity game = (GameActivity) activity;
        System.out.println("Level: " + game.textViewGameLevelText.getText()
                + "   Stars: " + game.textViewGameStars.getText());
        StringBuilder slots = new StringBuilder("Slots:");
        for (int i = 1; i <= 10; i++) {
            Button slot = (Button) activity.findViewById(Play.id("btn_later_hide_" + i));
            // Hidden slots lie past the word's length, so only the word's slots are listed, with
            // an empty one shown as an underscore: RANO with nothing played prints "Slots: _ _ _
            // _".
            if (slot.getVisibility() == View.VISIBLE) {
                slots.append(' ').append(slot.getText().length() == 0 ? "_" : slot.getText());
            }
        }
        StringBuilder keys = new StringBuilder("Keys: ");
        for (int i = 1; i <= 14; i++) {
            Button key = (Button) activity.findViewById(Play.id("btn_later_show_" + i));
            // A key prints as a dot when it is empty or dimmed below full alpha, which covers keys
            // already played.
            keys.append(' ').append(key.getText().length() == 0 || key.getAlpha() < 1 ? "." : key.getText());
        }
        System.out.println(slots);
        System.out.println(keys);

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode makes this draw real pixels, and PNG output is lossless, so the
        // quality argument has no effect.
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");
    }
}
