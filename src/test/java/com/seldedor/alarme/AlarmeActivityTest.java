/*
 * Drives AlarmeActivity under Robolectric to check the disarmed screen, the intro dialog and its
 * preference switch, and the disarm path through MonClavier. Hote supplies the media players, the
 * sensors and the running-services list the screen reads. tapeCode plays both sides of
 * startActivityForResult: it clicks the armed toggle, builds MonClavier from the requested intent,
 * taps digits or Annuler, then hands the keypad's result code and intent back with receiveResult.
 */
package com.seldedor.alarme;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmeActivityTest {

	@Test
	public void mainScreenShowsDisarmedButtonsAndIntroDialog() {
		AlarmeActivity activity = Robolectric.setupActivity(AlarmeActivity.class);

		Button bouton = (Button) activity.findViewById(R.id.toggleBouton);
		assertEquals("ON", bouton.getText().toString());
		// getCreatedFromResId tells which drawable the background was inflated from; bouton_off is
		// the disarmed look.
		assertEquals(R.drawable.bouton_off, shadowOf(bouton.getBackground()).getCreatedFromResId());
		// The delay button shows the delay setting with an s suffix, here the default 5 seen in
		// PreferenceActivityTest.
		assertEquals("5s", ((Button) activity.findViewById(R.id.BoutonRetard)).getText().toString());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getText(R.string.alert_dialog_intro_msg), shadowOf(dialog).getTitle());
		assertEquals(activity.getText(R.string.alert_dialog_intro2_msg), shadowOf(dialog).getMessage());
		assertEquals(activity.getText(R.string.alert_dialog_ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}

	@Test
	public void introDialogStaysHiddenOnceTurnedOff() {
		// commit writes synchronously, so the value is stored before the activity reads it during
		// setupActivity.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("chkEcranInfo", false).commit();

		Robolectric.setupActivity(AlarmeActivity.class);

		// Robolectric resets its dialog tracking between tests, so null means this activity showed
		// no dialog at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void rightCodeStopsTheServiceWhichUndoesItsArming() {
		// prepare must come before the service is created, so the siren lands in Hote.lecteurs and
		// the sensors exist for it to register on.
		Hote.prepare();
		Context context = Hote.context();
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// Volume 3 is set before arming, so the check after destroy can show that the volume found
		// is put back although the siren pushes it to maximum.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		// The service is only created and is held here, so the test can run its teardown itself
		// after the stop request.
		ServiceController<AlarmeService> service = Robolectric.buildService(AlarmeService.class).create();
		// The screen decides armed or disarmed from the services Hote reports, so this must
		// precede setupActivity.
		Hote.enMarche(true);
		AlarmeActivity activity = Robolectric.setupActivity(AlarmeActivity.class);
		// Ten level readings and then a 90 step trip the siren, which is the first MediaPlayer the
		// app created.
		Hote.secoue();
		MediaPlayer sirene = Hote.lecteurs.get(0);
		assertTrue(sirene.isPlaying());

		// 1111 is the default code shown in PreferenceActivityTest.
		tapeCode(activity, "1111");

		// Robolectric only records the stop request, so the service's teardown runs on the destroy
		// below.
		assertEquals(AlarmeService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		service.destroy();
		// These checks undo each part of arming seen in AlarmeServiceTest: player released, volume
		// restored, notification gone, keyguard enabled, wake lock released, screen receiver
		// unregistered.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(sirene).getState());
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
		KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		assertTrue(shadowOf(keyguard.newKeyguardLock("test")).isEnabled());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void wrongCodeShowsTheErrorAndCancelKeepsTheAlarmArmed() {
		// Only the reported running service is needed here, so the screen opens armed without any
		// real service.
		Hote.enMarche(true);
		AlarmeActivity activity = Robolectric.setupActivity(AlarmeActivity.class);

		tapeCode(activity, "1234");

		// A wrong code requests no stop and shows the text-entry error dialog instead.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
		AlertDialog erreur = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(erreur.isShowing());
		assertEquals(activity.getText(R.string.alert_dialog_text_entry), shadowOf(erreur).getTitle());

		// null makes tapeCode press Annuler; the toggle must keep the armed background.
		tapeCode(activity, null);

		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
		Button bouton = (Button) activity.findViewById(R.id.toggleBouton);
		assertEquals(R.drawable.bouton_on, shadowOf(bouton.getBackground()).getCreatedFromResId());
	}

	/** Taps the armed on/off button, then the code on the keypad and OK (Annuler for null). */
	private static void tapeCode(AlarmeActivity activity, String code) {
		// When armed, the toggle asks for the code through MonClavier instead of disarming; the
		// next line pops that request.
		activity.findViewById(R.id.toggleBouton).performClick();
		ShadowActivity.IntentForResult demande = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MonClavier.class.getName(), demande.intent.getComponent().getClassName());
		// setup runs the keypad through its lifecycle, so its buttons have their listeners.
		MonClavier clavier = Robolectric.buildActivity(MonClavier.class, demande.intent).setup().get();
		if (code == null) {
			clavier.findViewById(R.id.buttonAnnuler).performClick();
		} else {
			for (char chiffre : code.toCharArray()) {
				// Button ids are looked up by the name button plus the character, so code may hold
				// only the digits 0 to 9.
				clavier.findViewById(clavier.getResources().getIdentifier("button" + chiffre, "id",
						clavier.getPackageName())).performClick();
			}
			clavier.findViewById(R.id.buttonOk).performClick();
		}
		// receiveResult delivers the keypad's result to the activity, as the platform does when
		// the keypad finishes.
		shadowOf(activity).receiveResult(demande.intent, shadowOf(clavier).getResultCode(),
				shadowOf(clavier).getResultIntent());
	}
}
