package com.seldedor.alarme;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Started service. While alive, it holds a screen-dim wake lock and the keyguard is disabled.
 * After an optional countdown it watches orientation, and a tilt beyond the sensitivity plays a
 * looping siren at maximum volume.
 */
public class AlarmeService extends Service implements SensorEventListener {
	// Sensor manager
	private SensorManager manager;
	// Accelerometer and orientation sensor.
	private Sensor capteurOrientation;
	private Sensor capteurAccelerometre;
	// Flag: are the accelerometer and orientation sensor supported
	private boolean accelSupported;
	private boolean orientationSupported;
	// Encapsulated shared prefs.
	private SharedPreferences preferences;
	private int prefSensibilite;
	private int prefTempsRetard;
	private NotificationManager mNM;
	private Timer timer;
	private SoundPool soundPool;
	private int soundID;
	boolean loaded = false;
	private AudioManager mAudioManager;
	private int defaultVolume;
	private KeyguardManager.KeyguardLock keyLock;
	private int maxVolume;
	private final IBinder mBinder = new AlarmeServiceBinder();
	private boolean alarme = false;
	private int memY, memZ;
	private int initValeur = 0;

	// Memorise si le retard est actif ou non
	private boolean retardeur = false;

	boolean prefLockStandby;
	// Coefficient du filtre passe-bas
	static final float ALPHA = 0.2f;
	// Orientation filtree par le passe-bas
	protected float[] orientationVals;
	// Vertical : z
	private float vz;
	// Horizontal: y
	private float vy;
	// Garde l'ecran allume pendant l'alarme
	private static PowerManager.WakeLock wakeLock;

	private MediaPlayer music;

	int[] sons = { R.raw.sirene1, R.raw.sirene2, R.raw.sirene3, R.raw.sirene4,
			R.raw.sirene5, R.raw.sirene6, R.raw.sirene7, R.raw.sirene8 };

	// Detection de la mise en veille
	private BroadcastReceiver mReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	// thread compteur à rebour
	Thread thread = new Thread() {
		@Override
		public void run() {
			try {
				// With a value of 0 the alarm is armed at once.
				while (prefTempsRetard > 0) {
					prefTempsRetard--;
					showNotification(String.valueOf(prefTempsRetard));
					sleep(1000);
				}
				lanceAlarme();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	};

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate() {
		try {
			mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			PowerManager mgr = (PowerManager) getSystemService(POWER_SERVICE);
			// The lock is acquired here and released in onDestroy. The field is static, so only
			// one instance's lock is held at a time.
			wakeLock = mgr.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
					this.getClass().getName());
			wakeLock.acquire();
			KeyguardManager keyMgr = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
			// Disabled for the service's lifetime and re-enabled in onDestroy.
			keyLock = keyMgr.newKeyguardLock("AWC");
			// desactive la double securité
			keyLock.disableKeyguard();
			// Load value preferences.

			preferences = PreferenceManager.getDefaultSharedPreferences(this);
			prefSensibilite = preferences.getInt("sensibilite", 5);
			prefTempsRetard = preferences.getInt("temps_retard", 5);
			prefLockStandby = preferences.getBoolean("chkBloqueStandby", true);
			// This local shadows the field. The field keeps the default prefs that lanceAlarme
			// reads.
			SharedPreferences preferences = getSharedPreferences(
					"awcAlarmePrefs", MODE_PRIVATE);
			retardeur = preferences.getBoolean("retardeur", false);
			timer = new Timer();

			// initialise le broadcast receiver
			if (prefLockStandby) {
				IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
				filter.addAction(Intent.ACTION_SCREEN_OFF);
				mReceiver = new ScreenReceiver();
				registerReceiver(mReceiver, filter);
			}

			if (retardeur) {
				// Lance l'alarme au bout de n secondes;
				thread.start();
			} else {
				lanceAlarme();
			}

		} catch (NumberFormatException e) {

		}
		super.onCreate();
	}

	public void lanceAlarme() {
		showNotification("");

		// Chargement du son selectionné.
		int son = preferences.getInt("sonAlarme", 0);

		// "sonAlarme" must be an index from 0 to 7 into sons.
		music = MediaPlayer.create(this, sons[son]);
		music.setLooping(true);

		// Get Initial Music Volume
		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Saved so stopSound can restore the user's volume.
		defaultVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		maxVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		manager = (SensorManager) getSystemService(SENSOR_SERVICE);
		capteurAccelerometre = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		capteurOrientation = manager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		// Determine if the accelerometer and orientation sensor is supported on
		// this device.
		accelSupported = manager.registerListener(this, manager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
		if (!accelSupported) {
			// Capteur non supporte : retire l'ecouteur
			manager.unregisterListener(this, capteurAccelerometre);
		}
		orientationSupported = manager.registerListener(this, manager
				.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_UI);
		if (!orientationSupported) {
			// Capteur non supporte : retire l'ecouteur
			manager.unregisterListener(this, capteurOrientation);
		}
	}

	// gere la barre de noification
	private void showNotification(String temps_restant) {
		CharSequence text = null;
		// An empty string means armed. Otherwise the text reads like "... 3s".
		if (temps_restant.contentEquals("")) {
			text = getText(R.string.local_service_started);
		} else {
			text = getText(R.string.local_started_temps) + " "
					+ temps_restant + "s";
		}

		// Set the icon, scrolling text and timestamp
		Notification notification = new Notification(R.drawable.stat_sample,
				text, System.currentTimeMillis());

		// The PendingIntent to launch our activity if the user selects this
		// notification
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, AlarmeActivity.class), 0);

		// Set the info for the views that show in the notification panel.
		notification.setLatestEventInfo(this,
				getText(R.string.local_service_label), text, contentIntent);

		// Send the notification.
		mNM.notify(R.string.local_service_started, notification);

	}

	@Override
	public void onStart(Intent intent, int startId) {

	}

	@Override
	public void onDestroy() {
		// Zeroing the delay ends the countdown loop.
		prefTempsRetard = 0;
		thread.interrupt();
		// Stop sound.
		stopSound();
		mNM.cancel(R.string.local_service_started);
		// Unregister Sensor Listeners
		if (manager != null) {
			manager.unregisterListener(this);
		}
		// Reactive le verrouillage
		if (keyLock != null) {
			keyLock.reenableKeyguard();
		}
		wakeLock.release();
		if (prefLockStandby) {
			unregisterReceiver(mReceiver);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ORIENTATION:
			// On the first event this is a copy of the event's array.
			orientationVals = lowPass(event.values, orientationVals);
			// Horizontal: y
			vy = (int) orientationVals[1];
			// Vertical : z
			vz = (int) orientationVals[2];
			// memorisation des premieres valeurs
			if (initValeur < 10) {
				memY = (int) vy;
				memZ = (int) vz;
				initValeur++;
			}
			if (initValeur >= 10) {
				// Calcul de la différence de position
				int difY = (int) (vy) - memY;
				int difZ = (int) (vz) - memZ;
				// determination sur y
				if (Math.abs(difY) > prefSensibilite) {
					playSound();
				}
				// determination sur z
				if (Math.abs(difZ) > prefSensibilite) {
					playSound();
				}
			}

			break;
		default:// other
			break;
		}
	}

	public class AlarmeServiceBinder extends Binder {
		AlarmeService getService() {
			return AlarmeService.this;
		}
	}

	// affiche un message si le lecteur n'est pas supporte
	private final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.arg1 == 1) {
				Toast.makeText(AlarmeService.this,
						"MediaPlayer not surported here", Toast.LENGTH_SHORT)
						.show();
			}

		}
	};

	// starts the alarm effects
	public void playSound() {
		// The flag keeps repeated triggers from restarting the music or stacking more timer tasks.
		if (alarme == false) {
			music.start();
			alarme = true;

			try {
				// Every 500 ms the music stream is forced back to maximum, so lowering the volume
				// does not silence the alarm. A timer already cancelled by stopSound makes this
				// call throw IllegalStateException.
				timer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						int vol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
						if (vol != maxVolume) {
							mAudioManager.setStreamVolume(
									AudioManager.STREAM_MUSIC,
									maxVolume,
									AudioManager.FLAG_PLAY_SOUND);
						}
					}
				}, 0, 500);
			} catch (IllegalStateException e) {

			}

		}
	}

	// Stops the alarm effects
	public void stopSound() {
		// A cancelled Timer cannot schedule again.
		timer.cancel();
		initValeur = 0;
		alarme = false;
		if (music != null) {
			music.stop();
			music.release();
			music = null;
		}
		if (mAudioManager != null) {
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					defaultVolume, AudioManager.FLAG_PLAY_SOUND);
		}
	}

	// Fonction de filtrage du signal
	protected float[] lowPass(float[] input, float[] output) {
		// The first call has no state, so a copy of the input is returned and kept as state.
		// The platform reuses the event's array, so the state must not be that array.
		if (output == null) {
			return input.clone();
		}
		for (int i = 0; i < input.length; i++) {
			// Exponential smoothing. With ALPHA 0.2, state 10 and input 20, the result is 12.
			output[i] = output[i] + ALPHA * (input[i] - output[i]);
		}
		return output;
	}
}
