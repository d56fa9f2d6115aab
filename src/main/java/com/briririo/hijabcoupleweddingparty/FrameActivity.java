/*
 * Builds the frame picker: it lists the assets under "frames", decrypts each one and decodes it
 * into a bitmap for a two-column grid. Decryption uses the key from the application's native
 * StrKey method, passing through a temp file in the cache folder. The same onCreate then builds a
 * native ad loader and starts one request, and back leads to ExitActivity.
 */
package com.briririo.hijabcoupleweddingparty;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.AdTemplateListener;
import app.main.adapter.FrameAdapter;
import app.main.util.AssetDecryptor;
import app.main.util.GridSpacingItemDecoration;

import b.b.c.h;

import c.e.b.a.a.e;
import c.e.b.a.c.k;
import c.e.b.a.f.a.ck2;
import c.e.b.a.f.a.gb;
import c.e.b.a.f.a.gk2;
import c.e.b.a.f.a.i5;
import c.e.b.a.f.a.ok2;
import c.e.b.a.f.a.tj2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FrameActivity extends h {
    public FrameAdapter adapter;
    public FullApplications app;
    public String[] frameNames;
    public RecyclerView recyclerView;
    public List<Object> frameBitmaps = new ArrayList<>();
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_frame);
        this.app = (FullApplications) getApplication();
        // The adapter holds the same list object that the loop below fills, so
        // notifyDataSetChanged shows each added frame.
        this.adapter = new FrameAdapter(this, this.frameBitmaps);
        this.recyclerView = findViewById(R.id.rvFrame);
        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setTitle("Select Frame");
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        this.recyclerView.setLayoutManager(layoutManager);
        // Spacing is 5 dp converted to pixels, e.g. 15 px at density 3, in two columns.
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics())), true));
        this.recyclerView.setAdapter(this.adapter);
        AssetManager assetManager = getAssets();
        try {
            frameNames = assetManager.list("frames");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int f = 0; f < frameNames.length; f++) {
            Bitmap frameBitmap;
            try {
                // Each frame is decrypted into a cache temp file and decoded from it; a frame
                // whose read or write throws IOException is skipped and the loop goes on.
                File tempFile = File.createTempFile("temp", "jpg", getCacheDir());
                tempFile.deleteOnExit();
                FileOutputStream fos = new FileOutputStream(tempFile);
                Log.d("tomaslog", "FILE : " + frameNames[f]);
                fos.write(new AssetDecryptor(this, this.app.StrKey()).decrypt(frameNames[f]));
                frameBitmap = BitmapFactory.decodeStream(new FileInputStream(tempFile));
                fos.close();

                frameBitmaps.add(frameBitmap);
                adapter.notifyDataSetChanged();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Builds the native ad loader for the native unit id, with AdTemplateListener attached to
        // receive the loaded ad.
        String admobNative = this.app.nativeAdUnitId;
        k.o(this, "context cannot be null");
        tj2 adLoaderFactory = gk2.j.b;
        gb adapterCreator = new gb();
        Objects.requireNonNull(adLoaderFactory);
        ok2 adLoaderBuilder = (ok2) new ck2(adLoaderFactory, this, admobNative, adapterCreator).b(this, false);
        c.e.b.a.a.d adLoader = null;
        AdTemplateListener listener = new AdTemplateListener(this);
        try {
            adLoaderBuilder.N1(new i5(listener));
        } catch (RemoteException e) {
            k.l2("Failed to add google native ad listener", e);
        }
        try {
            adLoader = new c.e.b.a.a.d(this, adLoaderBuilder.R2());
        } catch (RemoteException e) {
            k.h2("Failed to build AdLoader.", e);
        }
        // Starts one ad request built with default settings.
        adLoader.a(new e.a_2().b());

    }

    @Override
    public void onBackPressed() {
        // Back opens ExitActivity and finishes this one, so the frame list is not returned to from
        // there.
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }
}
