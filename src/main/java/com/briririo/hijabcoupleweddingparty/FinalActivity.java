/*
 * Shows the composite made in EditorActivity and offers save, set-as and share actions on it, with
 * a banner ad and an interstitial on back. Every action reads the same shared editedBitmap from
 * the application object and encodes it as JPEG. Saving branches on the Android version:
 * MediaStore on Q and later, a plain file plus a media scan before that.
 */
package com.briririo.hijabcoupleweddingparty;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import b.b.c.h;

import c.e.b.a.a.e;
import c.e.b.a.a.f;
import c.e.b.a.a.l;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class FinalActivity extends h {
    public FrameLayout adContainer;
    public c.e.b.a.a.h adView;
    public FullApplications app;
    public ImageView finalImage;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_final);
        this.app = (FullApplications) getApplication();
        this.app.loadInterstitialAd();
        this.finalImage = findViewById(R.id.ivFinal);
        // editedBitmap is filled by EditorActivity.nextClick just before it starts this activity.
        this.finalImage.setImageBitmap(this.app.editedBitmap);
        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setTitle("Save and Share");
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.adContainer = findViewById(R.id.adViewContainer);
        this.adView = new c.e.b.a.a.h(this);
        this.adView.setAdUnitId(this.app.bannerAdUnitId);
        this.adContainer.addView(this.adView);
        e.a_2 adRequestBuilder = new e.a_2();
        adRequestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        e adRequest = adRequestBuilder.b();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Same dp width calculation as in EditorActivity, e.g. 1080 px at density 2.75 gives 392.
        f adSize = f.a(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        this.adView.setAdSize(adSize);
        this.adView.a(adRequest);
    }

    @Override
    public void onBackPressed() {
        // When a() is true, f() is called first; super.onBackPressed is never called, so leaving
        // depends on BackPressHelper.handleBack.
        l interstitialAd = app.getInterstitialAd();
        if(interstitialAd.a()) {
            interstitialAd.f();
        }
        BackPressHelper.handleBack();
    }

    public void saveClick(View view) {
        ContentResolver contentResolver;
        ContentValues contentValues;
        Uri imageUri;
        OutputStream outputStream;
        File file;
        FileOutputStream fos;
        // The name is built from day, month, year, hour, minute and second, so two saves in the
        // same second get the same name.
        String photoName = "Photo_" + new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date()) + ".jpg";
        // On Q and later the image goes through MediaStore with a relative path; older versions
        // write a file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentResolver = getContentResolver();
            contentValues = new ContentValues();
            contentValues.put("_display_name", photoName);
            contentValues.put("mime_type", "image/jpeg");
            // Places the image under DCIM/<app name> in shared storage.
            contentValues.put("relative_path", "DCIM/" + getString(R.string.app_name));
            imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                outputStream = contentResolver.openOutputStream(imageUri);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Quality 100 is the highest JPEG quality.
            this.app.editedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            try {
                outputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        } else {
            // The legacy folder sits at the external storage root, named after the app; mkdir
            // creates only that last level.
            File file_path = new File(Environment.getExternalStorageDirectory(), this.getString(R.string.app_name));
            if (!file_path.exists()) {
                file_path.mkdir();
            }
            file = new File(file_path, photoName);
            try {
                fos = new FileOutputStream(file);
                this.app.editedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // The scan registers the new file so gallery apps can list it.
            MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
        }
        // Reached only when neither write path returned early; a failed close on the Q path still
        // shows the toast.
        Toast.makeText(this, "Image Saved", Toast.LENGTH_LONG).show();
    }

    public void setClick(View view) {
        File imgFolder = new File(Environment.getExternalStorageDirectory().toString());
        Random random = new Random();
        // The random suffix runs from 0 to 9999, so a later call can reuse an earlier file name.
        int temp = random.nextInt(10000);
        String filename = getResources().getString(R.string.app_name) + temp + ".jpg";
        File imgFile = new File(imgFolder, filename);
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setType("image/jpg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Encoded in memory at quality 90, then written to the file in one call.
        this.app.editedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        try {
            imgFile.createNewFile();
            new FileOutputStream(imgFile).write(bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // FileProvider needs a provider declared with this authority (package name plus
        // ".fileprovider") that exposes the file's folder, or it throws IllegalArgumentException.
        Uri set_uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imgFile);
        intent.setDataAndType(set_uri, "image/jpg");
        // The read grant lets the chosen app open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("mimeType", "image/jpg");
        startActivity(Intent.createChooser(intent, "Set Image As"));
    }

    public void shareClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.TITLE, "title");
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Each share inserts a new MediaStore entry titled "title" and writes the image into it.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        Log.e("URIIIII", "" + uri);
        try {
            OutputStream outstream = getContentResolver().openOutputStream(uri);
            this.app.editedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
            outstream.close();
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        intent.putExtra("android.intent.extra.STREAM", uri);
        startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
