/*
 * Checks AlarmeService under Robolectric: arming from the main screen's on and delay buttons, the
 * countdown shown in the notification, a tilt tripping the siren, the screen-off guard and the
 * notification's tap target. Hote.prepare runs before each test, so media players are recorded and
 * both sensors exist. demarreService plays the host's part by taking the start request the app
 * made and creating the service from that intent. notification() reads the one notification the
 * service keeps under R.string.local_service_started.
 */
package com.seldedor.alarme;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmeServiceTest {

	/**
	 * JUnit makes a new instance for each test, so these handles belong to that test's
	 * application.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	private final SensorManager capteurs = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	private final NotificationManager notifications = (NotificationManager) context
			.getSystemService(Context.NOTIFICATION_SERVICE);

	@Before
	public void hote() {
		Hote.prepare();
	}

	@Test
	public void onButtonArmsAtOnceWithTheChosenSiren() {
		// Index 3 selects sirene4 below: sonAlarme counts from zero while the file names count
		// from one.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("sonAlarme", 3).commit();
		ActivityController<AlarmeActivity> ecran = Robolectric.buildActivity(AlarmeActivity.class).setup();

		ecran.get().findViewById(R.id.toggleBouton).performClick();

		// The on button stores retardeur false in the app's own preference file, and the delay
		// button stores true, which brings the countdown.
		assertFalse(context.getSharedPreferences("awcAlarmePrefs", Context.MODE_PRIVATE).getBoolean("retardeur", true));
		// startService only records the request under Robolectric, so the service exists only once
		// demarreService builds it.
		AlarmeService service = demarreService();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertFalse(shadowOf(((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE))
				.newKeyguardLock("test")).isEnabled());
		assertEquals(context.getText(R.string.local_service_started), notification().tickerText);
		MediaPlayer sirene = Hote.lecteurs.get(0);
		assertEquals(R.raw.sirene4, shadowOf(sirene).getSourceResId());
		assertTrue(sirene.isLooping());
		// Listeners on both sensors are the sign of being armed; the delay test checks the same
		// thing.
		assertTrue(shadowOf(capteurs).hasListener(service, capteurs.getDefaultSensor(Sensor.TYPE_ORIENTATION)));
		assertTrue(shadowOf(capteurs).hasListener(service, capteurs.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)));

		// The screen reads the armed state from reported running services, not from the service
		// object, so Hote must report it before the resume.
		Hote.enMarche(true);
		// pause then resume makes the screen refresh its toggle and layout.
		ecran.pause().resume();
		Button bouton = (Button) ecran.get().findViewById(R.id.toggleBouton);
		assertEquals(R.drawable.bouton_on, shadowOf(bouton.getBackground()).getCreatedFromResId());
		// Armed: the toggle shows no text and layout2 is hidden.
		assertEquals("", bouton.getText().toString());
		assertEquals(View.INVISIBLE, ecran.get().findViewById(R.id.layout2).getVisibility());
	}

	@Test
	public void delayButtonCountsDownInTheNotificationThenArms() throws Exception {
		// A delay of 2 gives the countdown texts 1s and 0s before the armed text, as the last
		// assertion shows.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("temps_retard", 2).commit();
		AlarmeActivity ecran = Robolectric.setupActivity(AlarmeActivity.class);

		ecran.findViewById(R.id.BoutonRetard).performClick();

		assertTrue(context.getSharedPreferences("awcAlarmePrefs", Context.MODE_PRIVATE).getBoolean("retardeur", false));
		AlarmeService service = demarreService();
		List<String> vus = new ArrayList<>();
		String arme = context.getText(R.string.local_service_started).toString();
		// The countdown advances while the test sleeps, so the loop polls every 20 ms for up to 10
		// seconds and records each new ticker text in order.
		long limite = System.currentTimeMillis() + 10000;
		while (!vus.contains(arme) && System.currentTimeMillis() < limite) {
			String texte = notification() == null ? null : notification().tickerText.toString();
			if (texte != null && !vus.contains(texte)) {
				vus.add(texte);
				// Not armed while the countdown runs.
				assertTrue(texte.equals(arme) || !shadowOf(capteurs).hasListener(service));
			}
			Thread.sleep(20);
		}
		// The sensor listeners may be registered a little after the armed text is posted, so this
		// waits for them separately.
		while (!shadowOf(capteurs).hasListener(service) && System.currentTimeMillis() < limite) {
			Thread.sleep(20);
		}
		assertTrue(shadowOf(capteurs).hasListener(service));
		String retard = context.getText(R.string.local_started_temps).toString();
		// Because only new texts were recorded, repeats of one step do not show, and the list must
		// be exactly these three in this order.
		assertEquals(List.of(retard + " 1s", retard + " 0s", arme), vus);
	}

	@Test
	public void tiltBeyondTheSensitivitySetsOffTheSirenAtFullVolume() throws Exception {
		// No start intent is given; the readings below still reach the service, so create alone
		// registers its sensor listener.
		ServiceController<AlarmeService> service = Robolectric.buildService(AlarmeService.class).create();
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		MediaPlayer sirene = Hote.lecteurs.get(0);
		// Ten level readings set the rest position.
		for (int i = 0; i < 10; i++) {
			Hote.oriente(0, 0);
		}
		// One jolt of jitter is smoothed away.
		Hote.oriente(0, 20);
		// Twenty readings at 4 and 4 leave the siren silent, so they stay under the default
		// sensitivity.
		for (int i = 0; i < 20; i++) {
			Hote.oriente(4, 4);
		}
		assertFalse(sirene.isPlaying());

		// A jump on z from 4 to 40 goes beyond it.
		Hote.oriente(4, 40);

		assertTrue(sirene.isPlaying());
		assertTrue(sirene.isLooping());
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Dropping the volume to 1 after the siren starts, then waiting, shows the service keeps
		// pushing the volume back to maximum while the siren plays.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
		long limite = System.currentTimeMillis() + 5000;
		while (audio.getStreamVolume(AudioManager.STREAM_MUSIC) != max && System.currentTimeMillis() < limite) {
			Thread.sleep(20);
		}
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		service.destroy();
	}

	@Test
	public void standbyGuardWakesTheScreenAndForwardsItsState() {
		ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
		// The standby guard is on by default, so create registers exactly one receiver.
		Robolectric.buildService(AlarmeService.class).create();
		assertEquals(1, application.getRegisteredReceivers().size());

		context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Broadcasts are delivered on the main looper, so it is idled before checking.
		ShadowLooper.idleMainLooper();

		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals("awc", shadowOf(ShadowPowerManager.getLatestWakeLock()).getTag());
		// The receiver forwards the screen state by starting the service again with a screen_state
		// extra; each default is the opposite, so a missing extra fails.
		assertTrue(application.getNextStartedService().getBooleanExtra("screen_state", false));

		context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		ShadowLooper.idleMainLooper();

		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertFalse(application.getNextStartedService().getBooleanExtra("screen_state", true));
	}

	@Test
	public void withoutTheStandbyGuardNoReceiverIsRegistered() {
		// Turning the guard off in the settings must leave no receiver, and the check runs after
		// destroy as well.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("chkBloqueStandby", false).commit();

		Robolectric.buildService(AlarmeService.class).create().destroy();

		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void notificationTapOpensTheMainScreen() {
		Robolectric.buildService(AlarmeService.class).create();

		// getSavedIntent gives the intent wrapped in the notification's PendingIntent.
		Intent ouvre = shadowOf(notification().contentIntent).getSavedIntent();

		assertTrue(shadowOf(notification().contentIntent).isActivityIntent());
		assertEquals(AlarmeActivity.class.getName(), ouvre.getComponent().getClassName());
	}

	/** Runs the service that the app asked the host to start, as the host does. */
	private AlarmeService demarreService() {
		// This takes the oldest start request not yet read, which must be for AlarmeService.
		Intent demande = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(AlarmeService.class.getName(), demande.getComponent().getClassName());
		return Robolectric.buildService(AlarmeService.class, demande).create().get();
	}

	private Notification notification() {
		// The service keeps one notification under this id and replaces it as the text changes;
		// the lookup gives null before any is posted.
		return shadowOf(notifications).getNotification(R.string.local_service_started);
	}
}
