/*
 * Base activity that keeps a Handler created with the activity and refreshes its default
 * SharedPreferences reference in each onResume. Permission results and pause are passed straight
 * to the superclass.
 */
package hx520.auction.content.sharings;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

public abstract class dashBas extends AppCompatActivity {
        private Handler handler = new Handler();
        private SharedPreferences preferences;

        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        protected void onResume() {
            super.onResume();
            // The preferences field is null until the first onResume.
            this.preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
            
        }

        protected void onPause() {
            super.onPause();
        }
    }
