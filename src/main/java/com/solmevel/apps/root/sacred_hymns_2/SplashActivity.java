/*
 * Shows a splash screen that animates the logo and three text views in sequence, then after 5000
 * ms opens MainActivity with a fade and finishes itself. onCreate bails out before any setup when
 * SecurityManager.performSecurityChecks fails. Otherwise it applies the theme, inflates the
 * layout, binds the views, starts the animations and posts the delayed navigation. All animators
 * run in one AnimatorSet and are staggered only by their start delays.
 */
package com.solmevel.apps.root.sacred_hymns_2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.solmevel.apps.root.sacred_hymns_2.security.SecurityManager;
import com.solmevel.apps.root.sacred_hymns_2.utils.ThemeManager;

@Keep
public class SplashActivity extends AppCompatActivity {

    private ImageView logoImageView;
    private TextView titleTextView;
    private TextView poweredByTextView;
    private TextView websiteTextView;
    /** Holds the delayed navigation, so that leaving the splash before it runs cancels it. */
    private final Handler navigationHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Perform security checks first
        if (!SecurityManager.performSecurityChecks(this)) {
            // A failed check closes the screen at once, so no layout, animation or delayed
            // navigation is set up; Android still requires super.onCreate.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        
        // Apply theme before calling super.onCreate()
        ThemeManager.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l);

        // Initialize views
        logoImageView = findViewById(R.id.ao);
        titleTextView = findViewById(R.id.aq);
        poweredByTextView = findViewById(R.id.ap);
        // startAnimations uses all four views directly, so the layout must contain each of these
        // ids.
        websiteTextView = findViewById(R.id.ar);

        // Start animations
        startAnimations();

        // Navigate to MainActivity after 5 seconds
        navigationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The handler binds to the looper of the thread that made the activity, the UI
                // thread, so run() executes there once 5000 ms have passed.
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                // Called right after startActivity and finish, this swaps the default transition
                // for a cross-fade.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }, 5000);
    }

    /**
     * Starts all fade-in and scale animations for splash screen elements
     */
    private void startAnimations() {
        // Initially hide text elements
        titleTextView.setAlpha(0f);
        // The text views are made transparent up front so they stay hidden until their delayed
        // fades begin. The logo needs no such step because its fade starts at once.
        poweredByTextView.setAlpha(0f);
        websiteTextView.setAlpha(0f);

        // Logo animation - fade in with scale
        ObjectAnimator logoFadeAnim = ObjectAnimator.ofFloat(logoImageView, "alpha", 0f, 1f);
        logoFadeAnim.setDuration(800);
        logoFadeAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator logoScaleXAnim = ObjectAnimator.ofFloat(logoImageView, "scaleX", 0.5f, 1f);
        ObjectAnimator logoScaleYAnim = ObjectAnimator.ofFloat(logoImageView, "scaleY", 0.5f, 1f);
        logoScaleXAnim.setDuration(800);
        logoScaleYAnim.setDuration(800);
        logoScaleXAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        logoScaleYAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        // Title animation - fade in with slight delay
        ObjectAnimator titleFadeAnim = ObjectAnimator.ofFloat(titleTextView, "alpha", 0f, 1f);
        // The title slides up 50 px into place while it fades in.
        ObjectAnimator titleTranslateAnim = ObjectAnimator.ofFloat(titleTextView, "translationY", 50f, 0f);
        titleFadeAnim.setDuration(600);
        titleTranslateAnim.setDuration(600);
        // Timeline: logo 0–800 ms, title 1000–1600, powered-by 1800–2300, website 2400–2900. Every
        // element is therefore fully shown about 2.1 s before the 5000 ms navigation.
        titleFadeAnim.setStartDelay(1000);
        titleTranslateAnim.setStartDelay(1000);

        // Powered by animation - fade in with delay
        ObjectAnimator poweredByFadeAnim = ObjectAnimator.ofFloat(poweredByTextView, "alpha", 0f, 1f);
        ObjectAnimator poweredByTranslateAnim = ObjectAnimator.ofFloat(poweredByTextView, "translationY", 30f, 0f);
        poweredByFadeAnim.setDuration(500);
        poweredByTranslateAnim.setDuration(500);
        poweredByFadeAnim.setStartDelay(1800);
        poweredByTranslateAnim.setStartDelay(1800);

        // Website animation - fade in with delay
        ObjectAnimator websiteFadeAnim = ObjectAnimator.ofFloat(websiteTextView, "alpha", 0f, 1f);
        ObjectAnimator websiteTranslateAnim = ObjectAnimator.ofFloat(websiteTextView, "translationY", 30f, 0f);
        websiteFadeAnim.setDuration(500);
        websiteTranslateAnim.setDuration(500);
        websiteFadeAnim.setStartDelay(2400);
        websiteTranslateAnim.setStartDelay(2400);

        // Start all animations
        AnimatorSet mainAnimSet = new AnimatorSet();
        // playTogether starts every animator at the same moment, so the sequence comes only from
        // each animator's start delay.
        mainAnimSet.playTogether(
            logoFadeAnim, logoScaleXAnim, logoScaleYAnim,
            titleFadeAnim, titleTranslateAnim,
            poweredByFadeAnim, poweredByTranslateAnim,
            websiteFadeAnim, websiteTranslateAnim
        );

        mainAnimSet.start();
    }

    @Override
    public void onDestroy() {
        navigationHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
