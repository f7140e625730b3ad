/*
 * Entry menu whose three handlers each start one screen: all channels, favorites or about. It
 * schedules an interstitial ad 150 ms after creation, and forwards resume and pause to the
 * StartAppAd object.
 */
package com.garlelix.uaetv;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.startapp.android.publish.StartAppAd;

@SuppressLint("NewApi")
public class MenuListActivity extends AppCompatActivity {

  private StartAppAd startAppAd = new StartAppAd(this);

  private final int interval = 150;
  /**
   * Bound to the main thread, since the activity is constructed there.
   */
  private Handler handler = new Handler();

  private Runnable runnable = new Runnable() {

    @Override
    public void run() {

      startAppAd.showAd();
      startAppAd.loadAd();

    }

  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_menu_list);

    showLaunchAd();
  }

  @Override
  protected void onResume() {
    super.onResume();

    startAppAd.onResume();

  }

  @Override
  protected void onPause() {
    super.onPause();

    startAppAd.onPause();
  }

  /**
   * The View argument is unused; each handler simply starts its activity on top of this one.
   */
  public void showAllChannels(View view) {
    Intent i = new Intent(this, AllChannelsActivity.class);
    startActivity(i);
  }

  public void showFavoriteChannels(View view) {
    Intent i = new Intent(this, FavoriteChannelsActivity.class);
    startActivity(i);
  }

  public void showAbout(View view) {
    Intent i = new Intent(this, AboutActivity.class);
    startActivity(i);
  }

  private void showLaunchAd() {
    // Delays the ad until after onCreate has returned.
    handler.postDelayed(runnable, interval);
  }

}
