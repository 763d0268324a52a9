/*
 * Lets the user pick one of eight bundled sounds from a single-choice list, preview it, and save
 * its position under "sonAlarme" in the default shared preferences. The sons and sonsAffichage
 * arrays are parallel, and getIndexSon maps a displayed name back to that shared index. One button
 * toggles the preview: playSon and stopSon keep OnPlay, the MediaPlayer and the button icon in
 * step. A banner ad is loaded when the screen opens.
 */
package com.seldedor.alarme;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class SoundList extends Activity {
    /**
     * True between playSon and stopSon; it decides whether the shared button starts or stops the
     * preview.
     */
    boolean OnPlay;
    ListView listView;
    MediaPlayer music;
    private SharedPreferences preferences;
    int soundID;
    SoundPool soundPool;
    float volume;
    /**
     * Entry i here and entry i of sonsAffichage describe the same sound, and the saved preference
     * is that index i.
     */
    int[] sons = {R.raw.sirene1, R.raw.sirene2, R.raw.sirene3, R.raw.sirene4, R.raw.sirene5, R.raw.sirene6, R.raw.sirene7, R.raw.sirene8};
    String[] sonsAffichage = {"Sirene 1", "Sirene 2", "Sirene 3", "Sirene 4", "Sirene 5", "Sirene 6", "Sirene 7", "Sirene 8"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_list);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        this.listView = (ListView) findViewById(R.id.soundlistview);
        // The single-choice row layout shows a check mark, and CHOICE_MODE_SINGLE keeps at most
        // one row checked.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, this.sonsAffichage);
        this.listView.setItemsCanFocus(false);
        this.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        this.listView.setAdapter(adapter);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // "sonAlarme" holds the index of the chosen sound in sons
        this.listView.setItemChecked(this.preferences.getInt("sonAlarme", 0), true);
        this.OnPlay = false;
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Button btn = (Button) findViewById(R.id.empbtnPlayStop);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This relies on the row checked in onCreate; with no checked row the position is
                // -1 and the array lookup throws.
                int p = SoundList.this.listView.getCheckedItemPosition();
                String s = SoundList.this.sonsAffichage[p];
                if (!SoundList.this.OnPlay) {
                    SoundList.this.playSon(s);
                } else {
                    SoundList.this.stopSon();
                }
            }
        });
        Button btnSave = (Button) findViewById(R.id.empbtnSauver);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the display names are distinct, getIndexSon below returns p itself, e.g.
                // "Sirene 3" at position 2 is saved as 2.
                int p = SoundList.this.listView.getCheckedItemPosition();
                String s = SoundList.this.sonsAffichage[p];
                SoundList.this.stopSon();
                SoundList.this.preferences = PreferenceManager.getDefaultSharedPreferences(SoundList.this);
                SharedPreferences.Editor prefsEditor = SoundList.this.preferences.edit();
                prefsEditor.putInt("sonAlarme", SoundList.this.getIndexSon(s));
                // commit writes synchronously, so the value is stored before the activity
                // finishes.
                prefsEditor.commit();
                SoundList.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Leaving by the back key skips the save button, so the preview is ended here too.
        stopSon();
        super.onDestroy();
    }

    private void playSon(String son) {
        // Only one player is held at a time, because the toggle calls playSon only while OnPlay is
        // false.
        this.music = MediaPlayer.create(this, this.sons[getIndexSon(son)]);
        this.music.start();
        Button btn = (Button) findViewById(R.id.empbtnPlayStop);
        btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.stop));
        this.OnPlay = true;
    }

    /**
     * Works when nothing is playing: the player is skipped if null, while the flag and play icon
     * are reset anyway, which the save button and onDestroy rely on.
     */
    private void stopSon() {
        if (this.music != null) {
            this.music.stop();
            this.music.release();
            this.music = null;
        }
        this.OnPlay = false;
        Button btn = (Button) findViewById(R.id.empbtnPlayStop);
        btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.play));
    }

    /**
     * Returns the raw resource id for a display name, or 0 when no name matches.
     */
    private int getSonRaw(String sonAff) {
        for (int i = 0; i < this.sonsAffichage.length; i++) {
            if (this.sonsAffichage[i].contentEquals(sonAff)) {
                return this.sons[i];
            }
        }
        return 0;
    }

    /**
     * Linear search by exact text; an unknown name falls back to index 0, the first sound.
     */
    private int getIndexSon(String sonAff) {
        for (int i = 0; i < this.sonsAffichage.length; i++) {
            if (this.sonsAffichage[i].contentEquals(sonAff)) {
                return i;
            }
        }
        return 0;
    }
}
