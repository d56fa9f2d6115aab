/*
 * Robolectric tests of the app's last steps, each built from EditorTest.openEditor and compose.
 * They check that the final screen shows the frame container as a bitmap under a banner, that
 * save, set-as and share write the JPEG bytes of that bitmap where expected, that back presses
 * lead from the final, editor and frame screens to the exit screen, and that the exit screen opens
 * the store page and closes on a second back press. Writes to MediaStore are captured by
 * registering an output stream on the shadow content resolver before the click.
 */
package com.briririo.hijabcoupleweddingparty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.e.b.a.a.h;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FinalTest {
    /**
     * Save and share are both expected to write to the first MediaStore image insert, which the
     * tests take to get id 1 appended to the external images collection.
     */
    private static final Uri FIRST_INSERT = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");

    // The editor with a frame and a man's photo; nextClick opens the final screen.
    private static FinalActivity compose(EditorActivity editor) throws Exception {
        EditorTest.addPhoto(editor, true, 300, 300);
        // The click handlers are called directly with a null View, which holds only while they
        // never read that argument.
        editor.nextClick(null);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the final screen has
        // read the edited bitmap before the asserts.
        return Robolectric.buildActivity(FinalActivity.class, next).setup().get();
    }

    private static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Expected bytes come from compressing the same bitmap again at the same quality, so the
        // check relies on repeated JPEG encoding giving equal bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        return bytes.toByteArray();
    }

    // What the app writes to the first MediaStore insert.
    private static ByteArrayOutputStream firstInsertOutput(FinalActivity done) {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Must run before the click, because the app opens the output stream during the save or
        // share.
        shadowOf(done.getContentResolver()).registerOutputStream(FIRST_INSERT, written);
        return written;
    }

    @Test
    public void composeShowsTheFrameContainerPictureUnderABanner() throws Exception {
        EditorActivity editor = EditorTest.openEditor();
        FinalActivity done = compose(editor);
        Bitmap edited = done.app.editedBitmap;
        // assertSame proves the screen shows the very bitmap kept on the application object.
        assertSame(edited, ((BitmapDrawable) ((ImageView) done.findViewById(R.id.ivFinal)).getDrawable()).getBitmap());
        assertTrue(edited.getWidth() > 0);
        assertEquals(editor.frameContainer.getWidth(), edited.getWidth());
        assertEquals(editor.frameContainer.getHeight(), edited.getHeight());
        assertEquals(done.app.bannerAdUnitId, ((h) done.adContainer.getChildAt(0)).adUnitId);
    }

    @Test
    public void saveWritesANamedJpegIntoDcimAndToasts() throws Exception {
        FinalActivity done = compose(EditorTest.openEditor());
        ByteArrayOutputStream written = firstInsertOutput(done);
        done.saveClick(null);
        ContentValues values = shadowOf(done.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The name must be Photo_, eight digits, an underscore, six digits and .jpg, such as
        // Photo_12345678_123456.jpg.
        assertTrue(values.getAsString("_display_name").matches("Photo_\\d{8}_\\d{6}\\.jpg"));
        assertEquals("DCIM/Hijab Couple Wedding Party", values.getAsString("relative_path"));
        // Save and share write quality 100 while set-as writes quality 90; each test compresses at
        // the matching quality.
        assertArrayEquals(jpeg(done.app.editedBitmap, 100), written.toByteArray());
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveThatCannotOpenTheMediaOutputNeitherCrashesNorSaysSaved() throws Exception {
        FinalActivity done = compose(EditorTest.openEditor());
        // With null registered for the media authority the save cannot write; the test passes only
        // if saveClick returns normally and no toast at all has been shown.
        ShadowContentResolver.registerProviderInternal("media", null);
        done.saveClick(null);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void setAsOffersTheWrittenJpegToAttachData() throws Exception {
        FinalActivity done = compose(EditorTest.openEditor());
        done.setClick(null);
        Intent chooser = shadowOf(done).getNextStartedActivity();
        assertEquals("Set Image As", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("content", attach.getScheme());
        // Without the read grant the receiving app could not open the content URI.
        assertTrue((attach.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The set-as file is read back through the same resolver and must hold the quality-90
        // JPEG.
        assertArrayEquals(jpeg(done.app.editedBitmap, 90), done.getContentResolver().openInputStream(attach.getData()).readAllBytes());
    }

    @Test
    public void shareSendsTheJpegPutIntoMediaStore() throws Exception {
        FinalActivity done = compose(EditorTest.openEditor());
        ByteArrayOutputStream written = firstInsertOutput(done);
        done.shareClick(null);
        Intent chooser = shadowOf(done).getNextStartedActivity();
        assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share sends the URI of the row it inserted, not a separate file.
        assertEquals(FIRST_INSERT, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertArrayEquals(jpeg(done.app.editedBitmap, 100), written.toByteArray());
    }

    @Test
    public void backGoesFromFinalToEditorToFramesToTheExitScreen() throws Exception {
        // Each screen is paused before the next one is built and resumed before its own back
        // press, as on a device, so lifecycle callbacks such as BackPressHelper's see the screen
        // in front.
        ActivityController<? extends Activity> framesController = StartTest.launch();
        FrameActivity frames = (FrameActivity) framesController.get();
        ((RecyclerView) frames.findViewById(R.id.rvFrame)).findViewHolderForAdapterPosition(0).itemView.performClick();
        framesController.pause();
        ActivityController<EditorActivity> editor = Robolectric.buildActivity(EditorActivity.class, shadowOf(frames).getNextStartedActivity()).setup();
        editor.get().nextClick(null);
        editor.pause();
        ActivityController<FinalActivity> done = Robolectric.buildActivity(FinalActivity.class, shadowOf(editor.get()).getNextStartedActivity()).setup();

        // Back on the final screen finishes only that screen; the editor below must stay alive.
        done.get().onBackPressed();
        assertTrue(done.get().isFinishing());
        assertFalse(editor.get().isFinishing());
        done.pause();
        editor.resume();
        editor.get().onBackPressed();
        assertTrue(editor.get().isFinishing());
        // Back on the editor finishes it without starting any other activity.
        assertNull(shadowOf(editor.get()).getNextStartedActivity());
        editor.pause();
        framesController.resume();
        frames.onBackPressed();
        assertTrue(frames.isFinishing());
        // Back on the frame list finishes it and starts the exit screen.
        assertEquals(ExitActivity.class.getName(), shadowOf(frames).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitScreenRatesAndClosesOnASecondBackPress() throws Exception {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.rateClick(null);
        Intent rate = shadowOf(exit).getNextStartedActivity();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.briririo.hijabcoupleweddingparty"), rate.getData());
        // The package limits the intent to the store app, so no chooser or browser takes it.
        assertEquals("com.android.vending", rate.getPackage());
        exit.onBackPressed();
        assertEquals("Click back again to exit", ShadowToast.getTextOfLatestToast());
        // The first back press only shows the hint toast; the second one finishes the screen.
        assertFalse(exit.isFinishing());
        exit.onBackPressed();
        assertTrue(exit.isFinishing());
    }
}
