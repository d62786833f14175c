/*
 * Opens the share screen from the game screen's share button and checks that it repeats level 1's
 * board and pictures. It then checks the send button: with storage mounted it saves a screenshot
 * and opens a chooser, and with storage unmounted it shows a toast and opens none. Native graphics
 * mode makes the views draw real pixels, so the saved JPEG has true dimensions.
 */
package com.lanvirix.four_pics_one_word_malagasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    /** Opens the share screen from the game screen's share button, with a letter placed. */
    private static SendActivity openShare() {
        GameActivity game = Play.open();
        // Key 4 is the R of RANO, so slot 1 holds a letter before sharing.
        Play.key(game, 4).performClick();
        game.buttonGameShare.performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();
        // Robolectric only records the started intent, so the share screen is built from that
        // intent by hand.
        assertEquals(SendActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SendActivity.class, intent).setup().get();
    }

    @Test
    public void theShareScreenSavesTheScreenshotAndOpensTheChooser() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SendActivity share = openShare();

        assertEquals(View.VISIBLE, share.btn_later_hide_4.getVisibility());
        assertEquals(View.GONE, share.btn_later_hide_5.getVisibility());
        // Key 4 still reads R here although it was emptied on the game screen, and key 14 holds
        // the board's last letter, Y.
        assertEquals("R", share.btn_later_show_4.getText().toString());
        assertEquals("Y", share.btn_later_show_14.getText().toString());
        assertEquals(200, share.imageViewSend_3.getDrawable().getIntrinsicWidth());

        share.buttonSendFriend.performClick();

        File saved = new File(Environment.getExternalStorageDirectory(), "4Pics1Word/4Pics1Word.jpg");
        BufferedImage shot = ImageIO.read(saved);
        View screen = share.findViewById(R.id.MyBlockScreen);
        assertEquals(screen.getWidth(), shot.getWidth());
        // The saved image keeps the block's width but is cut to its height divided by 1.2 and cast
        // to int: a 1200-pixel block gives 1000 rows.
        assertEquals((int) (screen.getHeight() / 1.2), shot.getHeight());

        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The receiving app opens the screenshot through the stream's content URI.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The read-grant flag lets the chosen app open the content URI. Reading that URI back
        // through the resolver gives the same height as the saved file.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            assertEquals(shot.getHeight(), ImageIO.read(in).getHeight());
        }
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=com.lanvirix.four_pics_one_word_malagasy"));
        assertTrue(share.isFinishing());
    }

    @Test
    public void withoutMountedStorageSharingSaysSoAndCloses() {
        // With storage unmounted, the click shows text_send_error, starts no activity and still
        // closes the screen.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        SendActivity share = openShare();
        share.buttonSendFriend.performClick();

        assertEquals(share.getString(R.string.text_send_error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(share).getNextStartedActivity());
        assertTrue(share.isFinishing());
    }
}
