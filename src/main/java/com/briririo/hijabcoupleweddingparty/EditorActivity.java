/*
 * Lets the user place two cropped photos under a frame image and position each one with touch
 * gestures before exporting the result. Each add button records which slot is pending and opens
 * the crop screen, and onActivityResult loads the cropped picture into that slot and makes it the
 * active image. Touches land on the frame view, and onTouch edits the matrix of whichever photo
 * activeImage names, using the three geometry helpers at the end. nextClick copies the whole frame
 * container into the shared application object, which FinalActivity then reads.
 */
package com.briririo.hijabcoupleweddingparty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import b.b.c.h;

import c.e.b.a.a.c_2;
import c.e.b.a.a.e;
import c.e.b.a.a.l;
import c.g.a.a.d;
import c.g.a.a.f;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;

public class EditorActivity extends h implements View.OnTouchListener {
    /**
     * Static, so every instance shares it: 0 means no photo is loaded yet and touches are ignored,
     * 1 sends gestures to manImage, 2 sends them to womanImage.
     */
    public static int activeImage;
    public FrameLayout adContainer;
    public c.e.b.a.a.h adView;
    public FullApplications app;
    public float deltaX;
    public float deltaY;
    public ImageView frameImage;
    public RelativeLayout frameContainer;
    public ImageView manImage;
    public ImageView womanImage;
    /**
     * Live matrices for each photo view; the saved copies hold the state at gesture start, so each
     * move is rebuilt from that base rather than stacked on the previous move.
     */
    public Matrix womenMatrix = new Matrix();
    public Matrix manMatrix = new Matrix();
    public Matrix savedWomenMatrix = new Matrix();
    public Matrix savedManMatrix = new Matrix();
    public int mode = 0;
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    public float oldDistance = 1.0f;
    public float oldRotation = 0.0f;
    public float rotation = 0.0f;
    /**
     * Only its nullness is read here: a non-null value marks that a second finger came down in
     * this gesture, which enables rotation in pinch mode.
     */
    public float[] lastEvent = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature has to be requested before setContentView adds content, or Android
        // rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_editor);
        app = (FullApplications) getApplication();
        // Prepares the shared interstitial object so onBackPressed can fetch one.
        app.loadInterstitialAd();
        this.womanImage = findViewById(R.id.ivWoman);
        this.manImage = findViewById(R.id.ivMan);
        this.frameImage = findViewById(R.id.ivFrame);
        this.frameContainer = findViewById(R.id.frameContainer);
        // The listener sits on the frame view, so gestures are measured in the frame's coordinates
        // while the resulting matrices are applied to the photo views.
        this.frameImage.setOnTouchListener(this);
        // frameBitmap is a field of the shared application object that EditorActivity only reads.
        this.frameImage.setImageBitmap(this.app.frameBitmap);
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
        // Converts the screen width to dp for the banner size, e.g. 1080 px at density 2.75 gives
        // 392 after the int cast.
        c.e.b.a.a.f adSize = c.e.b.a.a.f.a(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        adView.setAdSize(adSize);
        this.adView.a(adRequest);
    }

    public void backClick(View view) {
        onBackPressed();
    }

    public void nextClick(View view) {
        this.frameContainer.setDrawingCacheEnabled(true);
        // createBitmap copies the cache, so the snapshot stays valid after the drawing cache is
        // disabled below and its bitmap is discarded.
        this.app.editedBitmap = Bitmap.createBitmap(this.frameContainer.getDrawingCache());
        startActivity(new Intent(this, FinalActivity.class));
        overridePendingTransition(R.anim.in, R.anim.out);
        this.frameContainer.setDrawingCacheEnabled(false);
    }

    public int pendingImageIndex = 0;

    /**
     * Index 1 selects the man slot; request code 203 is the value onActivityResult checks.
     */
    public void addImageMen(View view) {
        pendingImageIndex = 1;
        f options = new f();
        options.e = CropImageView.d.ON;
        options.n = 1;
        options.o = 1;
        options.m = true;
        options.a();
        Intent intent = new Intent();
        intent.setClass(this, CropImageActivity.class);
        Bundle bundle = new Bundle();
        // The source entry is left null and the options object carries the crop settings.
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        startActivityForResult(intent, 203);
    }

    /**
     * Same launch as addImageMen, but index 2 routes the result to the woman slot.
     */
    public void addImageWoman(View view) {
        pendingImageIndex = 2;
        f options = new f();
        options.e = CropImageView.d.ON;
        options.n = 1;
        options.o = 1;
        options.m = true;
        options.a();
        Intent intent = new Intent();
        intent.setClass(this, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        startActivityForResult(intent, 203);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled crop returns here, leaving pendingImageIndex as it was until the next add
        // button press.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 203) {
            d cropResult = intent != null ? (d) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
            if (resultCode == RESULT_OK) {
                // Field c of the crop result is read as the Uri of the cropped picture.
                Uri uri = cropResult.c;
                Bitmap bitmap = null;
                try {
                    // If loading throws IOException, bitmap stays null and the slot's view is
                    // given null.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (this.pendingImageIndex == 1) {
                    // Setting activeImage here makes the next gesture move the photo that was just
                    // loaded.
                    activeImage = 1;
                    this.manImage.setImageBitmap(bitmap);
                    // The frame is drawn at alpha 200 of 255 so the photo beneath shows through
                    // while it is placed; a finger lift restores 255.
                    this.frameImage.setAlpha(200);
                }
                if (this.pendingImageIndex == 2) {
                    activeImage = 2;
                    this.womanImage.setImageBitmap(bitmap);
                    this.frameImage.setAlpha(200);
                }
            } else if (resultCode == 204) {
                Exception error = cropResult.d;
            }
        }
    }

    // Mode 1 drags the selected photo, mode 2 scales and rotates it with two fingers.
    @SuppressLint({"NewApi"})
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The woman branch comes first; the man branch after it runs the same state machine on the
        // man matrix.
        int image = activeImage;
        if (image == 0) {
            return true;
        }
        if (image != 1) {
            if (image != 2) {
                return true;
            }
            // Masking with ACTION_MASK strips the pointer index, so POINTER_DOWN and POINTER_UP
            // match for any finger.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    this.savedWomenMatrix.set(this.womenMatrix);
                    this.startPoint.set(motionEvent.getX(), motionEvent.getY());
                    this.mode = 1;
                    this.lastEvent = null;
                    break;
                case MotionEvent.ACTION_UP:
                // Lifting any finger ends the gesture with mode 0, which matches neither move
                // branch, so the photo stays put until a fresh first touch.
                case MotionEvent.ACTION_POINTER_UP:
                    this.frameImage.setAlpha(255);
                    this.mode = 0;
                    this.lastEvent = null;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (this.mode != 1) {
                        if (this.mode == 2) {
                            this.frameImage.setAlpha(200);
                            float distance = pointerDistance(motionEvent);
                            // Scale is the current finger spread over the spread at
                            // second-finger-down, around their midpoint: 100 px growing to 150 px
                            // gives 1.5; spreads of 10 px or less are ignored.
                            if (distance > 10.0f) {
                                this.womenMatrix.set(this.savedWomenMatrix);
                                float scale = distance / this.oldDistance;
                                this.womenMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                            }
                            // Rotates by the change in finger angle since the second finger
                            // landed, pivoting on the view's centre; an angle going from 30 to 75
                            // degrees rotates by 45.
                            if (this.lastEvent != null && motionEvent.getPointerCount() == 2) {
                                this.rotation = pointerAngle(motionEvent);
                                float angle = this.rotation - this.oldRotation;
                                this.womenMatrix.postRotate(angle, this.womanImage.getMeasuredWidth() / 2, this.womanImage.getMeasuredHeight() / 2);
                                break;
                            }
                        }
                    } else {
                        this.frameImage.setAlpha(200);
                        this.womenMatrix.set(this.savedWomenMatrix);
                        // Drag offset from the first touch, applied to the saved matrix: starting
                        // at (100,200) and moving to (130,180) translates by (30,-20).
                        this.deltaX = motionEvent.getX() - this.startPoint.x;
                        this.deltaY = motionEvent.getY() - this.startPoint.y;
                        this.womenMatrix.postTranslate(this.deltaX, this.deltaY);
                        break;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Pinch mode is entered only when the fingers are more than 10 px apart;
                    // otherwise mode stays 1 and moves keep dragging, though lastEvent is still
                    // set below.
                    this.oldDistance = pointerDistance(motionEvent);
                    if (this.oldDistance > 10.0f) {
                        this.savedWomenMatrix.set(this.womenMatrix);
                        setMidPoint(this.midPoint, motionEvent);
                        this.mode = 2;
                    }
                    this.lastEvent = new float[4];
                    this.lastEvent[0] = motionEvent.getX(0);
                    this.lastEvent[1] = motionEvent.getX(1);
                    this.lastEvent[2] = motionEvent.getY(0);
                    this.lastEvent[3] = motionEvent.getY(1);
                    this.oldRotation = pointerAngle(motionEvent);
                    break;
            }
            // Applied after every event, including those that changed nothing.
            this.womanImage.setImageMatrix(this.womenMatrix);
            return true;
        }
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.savedManMatrix.set(this.manMatrix);
                this.startPoint.set(motionEvent.getX(), motionEvent.getY());
                this.mode = 1;
                this.lastEvent = null;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                this.frameImage.setAlpha(255);
                this.mode = 0;
                this.lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode != 1) {
                    if (this.mode == 2) {
                        this.frameImage.setAlpha(200);
                        float distance = pointerDistance(motionEvent);
                        if (distance > 10.0f) {
                            this.manMatrix.set(this.savedManMatrix);
                            float scale = distance / this.oldDistance;
                            this.manMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                        }
                        if (this.lastEvent != null && motionEvent.getPointerCount() == 2) {
                            this.rotation = pointerAngle(motionEvent);
                            float angle = this.rotation - this.oldRotation;
                            this.manMatrix.postRotate(angle, this.manImage.getMeasuredWidth() / 2, this.manImage.getMeasuredHeight() / 2);
                            break;
                        }
                    }
                } else {
                    this.frameImage.setAlpha(200);
                    this.manMatrix.set(this.savedManMatrix);
                    this.deltaX = motionEvent.getX() - this.startPoint.x;
                    this.deltaY = motionEvent.getY() - this.startPoint.y;
                    this.manMatrix.postTranslate(this.deltaX, this.deltaY);
                    break;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.oldDistance = pointerDistance(motionEvent);
                if (this.oldDistance > 10.0f) {
                    this.savedManMatrix.set(this.manMatrix);
                    setMidPoint(this.midPoint, motionEvent);
                    this.mode = 2;
                }
                this.lastEvent = new float[4];
                this.lastEvent[0] = motionEvent.getX(0);
                this.lastEvent[1] = motionEvent.getX(1);
                this.lastEvent[2] = motionEvent.getY(0);
                this.lastEvent[3] = motionEvent.getY(1);
                this.oldRotation = pointerAngle(motionEvent);
                break;
        }
        // Same as the woman branch's final step, for the man photo.
        this.manImage.setImageMatrix(this.manMatrix);
        return true;
    }

    /**
     * Averages pointers 0 and 1, e.g. (0,0) and (100,50) give (50,25); only called while at least
     * two pointers are down.
     */
    public final void setMidPoint(PointF pointF, MotionEvent motionEvent) {
        float x = motionEvent.getX(0) + motionEvent.getX(1);
        float y = motionEvent.getY(0) + motionEvent.getY(1);
        pointF.set(x / 2.0f, y / 2.0f);
    }

    /**
     * Angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180: pointer 0 at
     * (10,10) and pointer 1 at (0,0) gives atan2(10,10) = 45.
     */
    public final float pointerAngle(MotionEvent motionEvent) {
        return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
    }

    /**
     * Euclidean distance between pointers 0 and 1, e.g. (0,0) and (30,40) give 50.
     */
    public final float pointerDistance(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so leaving this screen depends on
        // BackPressHelper.handleBack.
        BackPressHelper.handleBack();
        app.loadInterstitialAd();
        l interstitialAd = app.getInterstitialAd();
        // When a() is true, f() is called and a listener is attached whose n() applies the
        // slide-right transition; otherwise the transition is applied at once.
        if(interstitialAd.a()) {
            interstitialAd.f();
            interstitialAd.c(new c_2() {
                @Override
                public void n() {
                    overridePendingTransition(R.anim.rightin, R.anim.rightout);
                }
            });
        } else {
            overridePendingTransition(R.anim.rightin, R.anim.rightout);
        }
    }
}
