/*
 * Gives tests one shared set-up of the Robolectric host. prepare empties the list of recorded
 * players, lets every media source load, and adds an orientation and an accelerometer sensor.
 * oriente, secoue and enMarche then feed sensor readings and the running-services list that the
 * app reads. All state is static, so prepare must run at the start of each test that reads
 * lecteurs or sends readings.
 */
package com.seldedor.alarme;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.MediaPlayer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The host's part that a phone plays: the media it knows, its sensors, its running services. */
final class Hote {

	/** Every MediaPlayer the app creates, in order. */
	static final List<MediaPlayer> lecteurs = new ArrayList<>();

	/**
	 * Held statically, so the readings oriente sends come from the same sensor that prepare adds.
	 */
	private static final Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
	/** Like the platform, one event and one values array serve every reading of the sensor. */
	private static final SensorEvent lecture = SensorEventBuilder.newBuilder(orientation, new float[3]).build();

	static void prepare() {
		lecteurs.clear();
		// A default MediaInfo for every source lets any player prepare instead of being treated as
		// an unknown source by ShadowMediaPlayer.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> lecteurs.add(player));
		SensorManager capteurs = (SensorManager) context().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(capteurs).addSensor(orientation);
		shadowOf(capteurs).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/** Sends one orientation reading (azimuth 0, then y and z) to the registered listeners. */
	static void oriente(float y, float z) {
		SensorManager capteurs = (SensorManager) context().getSystemService(Context.SENSOR_SERVICE);
		// Index 0, the azimuth, is never written and stays 0.
		lecture.values[1] = y;
		lecture.values[2] = z;
		shadowOf(capteurs).sendSensorEventToListeners(lecture);
	}

	/** Ten still readings set the rest position; one far move then sets off the siren. */
	static void secoue() {
		for (int i = 0; i < 10; i++) {
			oriente(0, 0);
		}
		// A step of 90 on y is far beyond the jump of 36 on z that trips the siren in
		// AlarmeServiceTest.
		oriente(90, 0);
	}

	/** What ActivityManager.getRunningServices reports: AlarmeService or nothing. */
	static void enMarche(boolean alarmeService) {
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		info.service = new ComponentName(context(), AlarmeService.class);
		ActivityManager manager = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
		// The whole list is replaced, so false also clears a service reported earlier.
		shadowOf(manager).setServices(alarmeService ? Collections.singletonList(info)
				: Collections.<ActivityManager.RunningServiceInfo>emptyList());
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}
}
