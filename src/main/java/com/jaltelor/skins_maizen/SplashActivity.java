/*
 * Shows the app name as white, centred 28sp text on a view built in code, then 1500 ms later opens
 * MainActivity and finishes itself, so Back from MainActivity does not come back to this screen.
 */
package com.jaltelor.skins_maizen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: shows the app name for a short moment, then opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        title.setTextColor(Color.WHITE);
        title.setTextSize(28);
        title.setGravity(Gravity.CENTER);
        setContentView(title);

        // The Handler is bound to the main looper, so the start and the finish run on the UI
        // thread once the delay has passed.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, 1500);
    }
}
