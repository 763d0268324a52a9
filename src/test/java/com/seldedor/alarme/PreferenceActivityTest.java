/*
 * Checks PreferenceActivity from three sides. The first is the defaults it shows and the keys it
 * saves, which the main screen reads back on resume. The second is that the settings and sounds
 * buttons start nothing while the alarm is reported armed. The third is the upgrade offer's yes
 * and no buttons. ouvreOffre opens that offer and returns its dialog, and texte reads a label.
 */
package com.seldedor.alarme;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {

	@Test
	public void settingsShowDefaultsAndSaveWhatTheOtherScreensUse() {
		ActivityController<AlarmeActivity> ecran = Robolectric.buildActivity(AlarmeActivity.class).setup();
		// The settings screen is opened from the main screen, so the test uses the intent the app
		// builds.
		ecran.get().findViewById(R.id.btnParametre).performClick();
		Intent ouvre = shadowOf(ecran.get()).getNextStartedActivity();
		assertEquals(PreferenceActivity.class.getName(), ouvre.getComponent().getClassName());
		PreferenceActivity reglages = Robolectric.buildActivity(PreferenceActivity.class, ouvre).setup().get();
		SeekBar sensibilite = (SeekBar) reglages.findViewById(R.id.seekBarSensibilite);
		SeekBar retard = (SeekBar) reglages.findViewById(R.id.SeekBarTempsRetard);
		EditText code = (EditText) reglages.findViewById(R.id.etMotDePasse);
		CheckBox veille = (CheckBox) reglages.findViewById(R.id.chkBloqueVeille);
		CheckBox info = (CheckBox) reglages.findViewById(R.id.chkEcranDemarrage);
		assertEquals(5, sensibilite.getProgress());
		// The sensitivity label mirrors the bar's progress; both start at 5.
		assertEquals("5", texte(reglages, R.id.txtSensibiliteValeur));
		assertEquals(5, retard.getProgress());
		assertEquals("1111", code.getText().toString());
		assertTrue(veille.isChecked());
		assertTrue(info.isChecked());

		// setProgress fires the bars' change listeners, which rewrite the labels to 9 and 12.
		sensibilite.setProgress(9);
		retard.setProgress(12);
		assertEquals("9", texte(reglages, R.id.txtSensibiliteValeur));
		assertEquals("12", texte(reglages, R.id.txtTempsRetardValeur));
		code.setText("2468");
		veille.setChecked(false);
		info.setChecked(false);
		// Nothing reaches the preferences until Sauver is clicked.
		reglages.findViewById(R.id.empbtnSauver).performClick();

		assertTrue(reglages.isFinishing());
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(reglages);
		// These are the default-preference keys the other tests set directly: sensibilite,
		// temps_retard, PrefMotDePasse, chkBloqueStandby and chkEcranInfo.
		assertEquals(9, preferences.getInt("sensibilite", 0));
		assertEquals(12, preferences.getInt("temps_retard", 0));
		assertEquals("2468", preferences.getString("PrefMotDePasse", null));
		assertFalse(preferences.getBoolean("chkBloqueStandby", true));
		assertFalse(preferences.getBoolean("chkEcranInfo", true));
		ecran.pause().resume();
		// On resume the delay button takes the saved delay, so 12 becomes 12s.
		assertEquals("12s", ((Button) ecran.get().findViewById(R.id.BoutonRetard)).getText().toString());
	}

	@Test
	public void settingsAndSoundsStayClosedWhileArmed() {
		// Only the reported running service matters here; no service is created.
		Hote.enMarche(true);
		AlarmeActivity ecran = Robolectric.setupActivity(AlarmeActivity.class);

		ecran.findViewById(R.id.btnParametre).performClick();
		ecran.findViewById(R.id.btnSons).performClick();

		// null means neither button started any activity.
		assertNull(shadowOf(ecran).getNextStartedActivity());
	}

	@Test
	public void upgradeOfferOpensTheMarketOrCloses() {
		PreferenceActivity reglages = Robolectric.setupActivity(PreferenceActivity.class);

		Dialog offre = ouvreOffre(reglages);
		offre.findViewById(R.id.buttonNon).performClick();
		assertFalse(offre.isShowing());

		offre = ouvreOffre(reglages);
		offre.findViewById(R.id.buttonOui).performClick();
		Intent marche = shadowOf(reglages).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, marche.getAction());
		// The link opens the market page of the pro package.
		assertEquals(Uri.parse("market://details?id=com.seldedor.alarme_pro"), marche.getData());

		// Where nothing can open the link, the dialog closes.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent no
		// activity resolves, so the dialog closes only if the click survives that failure.
		offre.findViewById(R.id.buttonOui).performClick();
		assertFalse(offre.isShowing());
	}

	private static Dialog ouvreOffre(PreferenceActivity reglages) {
		// Clicking the SMS checkbox is what opens the offer.
		reglages.findViewById(R.id.chkSendSms).performClick();
		// getLatestDialog returns the most recently created Dialog of any kind.
		Dialog offre = ShadowDialog.getLatestDialog();
		assertTrue(offre.isShowing());
		return offre;
	}

	private static String texte(PreferenceActivity reglages, int id) {
		return ((TextView) reglages.findViewById(id)).getText().toString();
	}
}
