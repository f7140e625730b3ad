/*
 * Shows the about layout and lets the action bar's up arrow close the screen.
 */
package com.garlelix.uaetv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            // The up arrow reports android.R.id.home; finishing drops back to the screen below,
            // and returning true marks the click as handled.
            case android.R.id.home:

                finish();

                return true;

            default:
                break;
        }

        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
