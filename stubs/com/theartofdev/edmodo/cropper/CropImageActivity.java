/* Small working replacement for Android-Image-Cropper (not served here), under the shortened names the app uses. */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import c.g.a.a.d;
import c.g.a.a.f;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

// Picks an image when none is given, crops it to the options' aspect ratio and returns it as a file.
public class CropImageActivity extends Activity {
    public f options;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        this.options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        if (savedInstanceState == null) {
            if (source == null) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 200);
            } else {
                crop(source);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        crop(data.getData());
    }

    /**
     * In this stub the crop is always the centred largest rectangle of the fixed ratio, chosen
     * without any user input, unlike the library's activity, which shows a crop window the user
     * can move and resize before saving.
     */
    public void crop(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image == null) {
                throw new IOException("Cannot decode " + uri);
            }
            int width = image.getWidth();
            int height = image.getHeight();
            if (this.options.m) {
                if (width * this.options.o > height * this.options.n) {
                    width = height * this.options.n / this.options.o;
                } else {
                    height = width * this.options.o / this.options.n;
                }
            }
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            finishWith(RESULT_OK, new d(Uri.fromFile(file), null));
        } catch (Exception e) {
            finishWith(204, new d(null, e));
        }
    }

    public void finishWith(int resultCode, d result) {
        setResult(resultCode, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", result));
        finish();
    }
}
