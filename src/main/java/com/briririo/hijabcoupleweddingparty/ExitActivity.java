/*
 * Shows the rate screen opened when the user backs out of the frame list; rateClick opens this
 * package's store page, and back must be pressed twice within two seconds to close it.
 */
package com.briririo.hijabcoupleweddingparty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import b.b.c.h;

public class ExitActivity extends h {
    public long lastBackPressTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
    }

    public void rateClick(View v) {
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id="
                        + getPackageName()));
        intent.setPackage("com.android.vending");
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press shows the toast; a second press less
        // than 2000 ms later finishes.
        if (this.lastBackPressTime + 2000 > System.currentTimeMillis()) {
            finish();
        } else {
            Toast.makeText(getBaseContext(), "Click back again to exit", Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, so each press restarts the two-second window.
        this.lastBackPressTime = System.currentTimeMillis();
    }

}
