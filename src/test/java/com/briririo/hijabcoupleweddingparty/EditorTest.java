package com.briririo.hijabcoupleweddingparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import c.e.b.a.a.h;
import c.g.a.a.d;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    // From the launcher, taps the first frame and opens the editor it starts.
    public static EditorActivity openEditor() throws Exception {
        FrameActivity frames = (FrameActivity) StartTest.launch().get();
        ((RecyclerView) frames.findViewById(R.id.rvFrame)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so the next call returns
        // the one after it.
        return Robolectric.buildActivity(EditorActivity.class, shadowOf(frames).getNextStartedActivity()).setup().get();
    }

    // Taps a photo button, picks a width x height image (0: cancels, below 0: a missing file) in the cropper and hands its result back.
    public static CropImageActivity addPhoto(EditorActivity editor, boolean man, int width, int height) throws Exception {
        if (man) {
            // The view argument is null here, so the click handler must not use it.
            editor.addImageMen(null);
        } else {
            editor.addImageWoman(null);
        }
        Intent cropIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Widths 0 and below never write this file, so the picked URI points to a file that does
        // not exist.
        File file = new File(editor.getCacheDir(), "pick" + width + ".png");
        if (width > 0) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // A width of 0 answers the pick with RESULT_CANCELED; any other width answers RESULT_OK,
        // even when the file is missing.
        shadowOf(crop).receiveResult(pick, width == 0 ? Activity.RESULT_CANCELED : Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Robolectric does not pass results between activities built apart, so the cropper's
        // result is handed on to the editor here.
        shadowOf(editor).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        return crop;
    }

    // Robolectric's ImageDecoder, behind MediaStore's getBitmap, gives any image a stand-in size: read the crop itself.
    private static d result(CropImageActivity crop) {
        return shadowOf(crop).getResultIntent().getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
    }

    private static Bitmap cropped(CropImageActivity crop) {
        return BitmapFactory.decodeFile(result(crop).c.getPath());
    }

    @Test
    public void addedPhotosShowCroppedSquareUnderASeeThroughFrame() throws Exception {
        EditorActivity editor = openEditor();
        Bitmap man = cropped(addPhoto(editor, true, 300, 200));
        // The crop is square on the shorter side: 300x200 gives 200x200, and 150x400 gives
        // 150x150.
        assertEquals(200, man.getWidth());
        assertEquals(200, man.getHeight());
        assertNotNull(editor.manImage.getDrawable());
        // Adding a photo lowers the frame's alpha to 200, so the photo shows through it.
        assertEquals(200, editor.frameImage.getImageAlpha());
        Bitmap woman = cropped(addPhoto(editor, false, 150, 400));
        assertEquals(150, woman.getWidth());
        assertEquals(150, woman.getHeight());
        assertNotNull(editor.womanImage.getDrawable());
    }

    @Test
    public void cancelledOrUnreadablePickLeavesTheEditorAsItWas() throws Exception {
        EditorActivity editor = openEditor();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(addPhoto(editor, true, 0, 0)).getResultCode());
        CropImageActivity unreadable = addPhoto(editor, true, -1, -1);
        // 204 is the cropper's error result, sent when the picked file cannot be read.
        assertEquals(204, shadowOf(unreadable).getResultCode());
        assertTrue(result(unreadable).d instanceof FileNotFoundException);
        assertNull(editor.manImage.getDrawable());
        // Neither a cancelled nor a failed crop changes the photo or the frame's alpha.
        assertEquals(255, editor.frameImage.getImageAlpha());
    }

    @Test
    public void editorShowsABannerWithTheBannerUnit() throws Exception {
        EditorActivity editor = openEditor();
        h banner = (h) editor.adContainer.getChildAt(0);
        assertEquals(editor.app.bannerAdUnitId, banner.adUnitId);
    }

    private static void touch(EditorActivity editor, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Touches go to the frame view, which sits on top, yet they move the photo added last.
        editor.frameImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void touchMovesScalesAndTurnsThePhotoAddedLast() throws Exception {
        EditorActivity editor = openEditor();
        addPhoto(editor, true, 300, 300);
        addPhoto(editor, false, 300, 300);
        float[] values = new float[9];
        touch(editor, MotionEvent.ACTION_DOWN, 100, 100);
        touch(editor, MotionEvent.ACTION_MOVE, 130, 150);
        editor.womanImage.getImageMatrix().getValues(values);
        // The starting matrix is the identity, so a drag from (100,100) to (130,150) translates by
        // exactly 30 and 50.
        assertEquals(30, values[Matrix.MTRANS_X], 0.01);
        assertEquals(50, values[Matrix.MTRANS_Y], 0.01);
        assertEquals(200, editor.frameImage.getImageAlpha());
        touch(editor, MotionEvent.ACTION_UP, 130, 150);
        assertEquals(255, editor.frameImage.getImageAlpha());
        // The man's photo was added first, so it keeps its identity matrix.
        assertEquals(new Matrix(), editor.manImage.getImageMatrix());

        touch(editor, MotionEvent.ACTION_DOWN, 100, 100);
        // Pointer index 1 is packed into the action's index bits.
        touch(editor, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(editor, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        editor.womanImage.getImageMatrix().getValues(values);
        // The fingers spread from 100 to 200 apart on a level line, so the scale is 2 with no
        // turn.
        assertEquals(2, values[Matrix.MSCALE_X], 0.01);
        assertEquals(0, values[Matrix.MSKEW_Y], 0.01);
        // The fingers are still 200 apart but now stand upright, a quarter turn. Scale 2 then
        // shows as cos·2 = 0 and sin·2 = ±2, and the sign depends on the direction of the turn.
        touch(editor, MotionEvent.ACTION_MOVE, 150, 0, 150, 200);
        editor.womanImage.getImageMatrix().getValues(values);
        assertEquals(0, values[Matrix.MSCALE_X], 0.01);
        assertEquals(2, Math.abs(values[Matrix.MSKEW_Y]), 0.01);
        touch(editor, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 0, 150, 200);
        assertEquals(255, editor.frameImage.getImageAlpha());
    }
}
