/*
 * Robolectric tests of the frame list, each started through StartTest.launch. They check that the
 * grid holds one 600 by 600 bitmap per file under assets/frames and that a tap hands exactly the
 * tapped bitmap to the editor. They also check that AssetDecryptor reports a wrong key or a
 * missing asset as IOException, and that the grid's decoration offsets match
 * GridSpacingItemDecoration's arithmetic.
 */
package com.briririo.hijabcoupleweddingparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.util.AssetDecryptor;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameGalleryTest {
    @Test
    public void gridShowsEveryDecryptedFrameAndATapOpensTheEditorWithIt() throws Exception {
        FrameActivity frames = (FrameActivity) StartTest.launch().get();
        RecyclerView grid = frames.findViewById(R.id.rvFrame);
        // Equal counts mean every file in assets/frames must decrypt to a frame, with none
        // skipped.
        assertEquals(frames.getAssets().list("frames").length, grid.getAdapter().getItemCount());
        for (Object frame : frames.frameBitmaps) {
            assertEquals(600, ((Bitmap) frame).getWidth());
            assertEquals(600, ((Bitmap) frame).getHeight());
        }
        // Tapping position 1 rather than 0 shows that the tapped item, not just the first, reaches
        // the editor.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(frames).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, next).setup().get();
        ImageView frameView = editor.findViewById(R.id.ivFrame);
        assertSame(frames.frameBitmaps.get(1), ((BitmapDrawable) frameView.getDrawable()).getBitmap());
    }

    @Test
    public void decryptFailsWithIOExceptionOnAWrongKeyOrAMissingAsset() throws Exception {
        FrameActivity frames = (FrameActivity) StartTest.launch().get();
        String name = frames.frameNames[0];
        // The wrong key is 16 bytes, a valid AES-128 length, so the failure comes from decryption
        // and not from the key size.
        assertThrows(IOException.class, () -> new AssetDecryptor(frames, "WrongKeyWrongKey").decrypt(name));
        // With the right key, a missing name fails already when the asset is opened.
        assertThrows(IOException.class, () -> new AssetDecryptor(frames, frames.app.StrKey()).decrypt("missing.png"));
    }

    @Test
    public void gridSpacesCellsEquallyWithEdges() throws Exception {
        FrameActivity frames = (FrameActivity) StartTest.launch().get();
        RecyclerView grid = frames.findViewById(R.id.rvFrame);
        RecyclerView.LayoutManager layout = grid.getLayoutManager();
        // Positions 0 and 1 share the first row and 2 starts the second, so the grid has two
        // columns; the variable last holds position 1.
        android.view.View first = grid.findViewHolderForAdapterPosition(0).itemView;
        android.view.View last = grid.findViewHolderForAdapterPosition(1).itemView;
        android.view.View secondRow = grid.findViewHolderForAdapterPosition(2).itemView;
        // With spacing 5 and edges, column 0 gets left 5 and right 5/2=2, and column 1 gets left
        // 5-2=3 and right 10/2=5.
        assertEquals(5, layout.getLeftDecorationWidth(first));
        assertEquals(2, layout.getRightDecorationWidth(first));
        assertEquals(3, layout.getLeftDecorationWidth(last));
        assertEquals(5, layout.getRightDecorationWidth(last));
        assertEquals(5, layout.getTopDecorationHeight(first));
        // Only the first row gets a top offset; every row gets a bottom offset of 5.
        assertEquals(0, layout.getTopDecorationHeight(secondRow));
        assertEquals(5, layout.getBottomDecorationHeight(secondRow));
    }
}
