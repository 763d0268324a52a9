/*
 * Walks through the sound chooser opened from the main screen's sounds button. It checks that
 * eight sirens are listed with the saved choice checked, that one button starts and stops a
 * preview, and that a new choice is saved. It also checks that a preview ends when the screen is
 * left with back. Hote records each MediaPlayer, so lecteurs.get(0) is the first preview and
 * get(1) is the one from the second screen.
 */
package com.seldedor.alarme;

import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SoundListTest {

	@Test
	public void sirensArePreviewedAndTheChoiceSaved() {
		Hote.prepare();
		// Saved choice 2 is the third item, Sirene 3, and previews sirene3, so list positions and
		// sonAlarme both count from zero.
		PreferenceManager.getDefaultSharedPreferences(Hote.context()).edit().putInt("sonAlarme", 2).commit();
		AlarmeActivity ecran = Robolectric.setupActivity(AlarmeActivity.class);
		ecran.findViewById(R.id.btnSons).performClick();
		Intent ouvre = shadowOf(ecran).getNextStartedActivity();
		SoundList sons = Robolectric.buildActivity(SoundList.class, ouvre).setup().get();
		ListView liste = (ListView) sons.findViewById(R.id.soundlistview);
		assertEquals(8, liste.getAdapter().getCount());
		assertEquals("Sirene 1", liste.getAdapter().getItem(0));
		assertEquals("Sirene 8", liste.getAdapter().getItem(7));
		assertEquals(2, liste.getCheckedItemPosition());

		Button lecture = (Button) sons.findViewById(R.id.empbtnPlayStop);
		lecture.performClick();
		MediaPlayer apercu = Hote.lecteurs.get(0);
		assertEquals(R.raw.sirene3, shadowOf(apercu).getSourceResId());
		assertTrue(apercu.isPlaying());
		// While a preview plays, the button shows stop; the second click releases the player,
		// which reaches state END, and shows play again.
		assertEquals(R.drawable.stop, shadowOf(lecture.getBackground()).getCreatedFromResId());
		lecture.performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(apercu).getState());
		assertEquals(R.drawable.play, shadowOf(lecture.getBackground()).getCreatedFromResId());

		// Position 5, Sirene 6, is stored as 5 when Sauver is clicked.
		liste.performItemClick(null, 5, 5);
		sons.findViewById(R.id.empbtnSauver).performClick();

		assertTrue(sons.isFinishing());
		assertEquals(5, PreferenceManager.getDefaultSharedPreferences(sons).getInt("sonAlarme", 0));

		// Leaving with the back key during a preview ends it.
		ActivityController<SoundList> retour = Robolectric.buildActivity(SoundList.class, ouvre).setup();
		retour.get().findViewById(R.id.empbtnPlayStop).performClick();
		retour.get().onBackPressed();
		// The lifecycle is run down to destroy after back, so the check covers whichever step
		// releases the preview.
		retour.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(Hote.lecteurs.get(1)).getState());
	}
}
