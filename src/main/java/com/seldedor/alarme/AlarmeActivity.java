/*
 * Main screen that arms and disarms AlarmeService, the sensor alarm. The big button starts the
 * service when it is not running. When it is running, the button opens MonClavier for a result,
 * and onActivityResult stops the service only if the returned action string equals the saved code.
 * The delay button starts the service with a countdown by first committing the "retardeur" flag,
 * which the service reads once, in its onCreate. AfficheEtatBouton redraws the buttons from
 * isMyServiceRunning, so it runs after each start and on every onResume. Settings live in the
 * default preferences, while the delay flag lives in the separate "awcAlarmePrefs" file.
 */
package com.seldedor.alarme;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class AlarmeActivity extends Activity {

	static final float ALPHA = 0.2f;

	// Identifiant unique pour le dialog
	private static final int GET_CODE = 0;
	/**
	 * Ids for showDialog and onCreateDialog: 1 is the wrong-code message and 2 is the intro
	 * screen; GET_CODE above is the keypad's request code.
	 */
	private static final int DIALOG_TEXT_ENTRY = 1;
	private static final int DIALOG_YES_LONG_MESSAGE = 2;

	protected float[] accelVals;
	private Button bouton;
	protected PowerManager.WakeLock mWakeLock;
	SharedPreferences preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");

		// Ajout admob publicite
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// charge les preference
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// Evenements sur les Boutons
		bouton = (Button) findViewById(R.id.toggleBouton);
		bouton.setOnClickListener(boutonShotListener);
		Button boutonRetard = (Button) findViewById(R.id.BoutonRetard);
		boutonRetard.setOnClickListener(boutonRetardShotListener);

		AfficheEtatBouton();

		// Affiche un ecran d'entrée toute les fois . A faire une fois
		boolean prefEcran = preferences.getBoolean("chkEcranInfo", true);
		// chkEcranInfo defaults to true, so the intro dialog appears on every launch until it is
		// unchecked and saved in PreferenceActivity.
		if (prefEcran) {
			showDialog(DIALOG_YES_LONG_MESSAGE);
		}

		// Bouton Configuration
		Button btnParametres = (Button) findViewById(R.id.btnParametre);
		btnParametres.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While the service runs, the click does nothing; the service reads its settings
				// only in its onCreate, so edits apply from the next start.
				if (!isMyServiceRunning()) {
					Intent i = new Intent(AlarmeActivity.this,
							PreferenceActivity.class);
					startActivity(i);
				}
			}
		});

		// Bouton sons
		Button btnSons = (Button) findViewById(R.id.btnSons);
		btnSons.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Like the settings screen, this list opens only while the service is stopped.
				if (!isMyServiceRunning()) {
					Intent i = new Intent(AlarmeActivity.this,
							SoundList.class);
					startActivity(i);
				}
			}
		});

	}

	// Controle du service
	private boolean isMyServiceRunning() {
		// Scans every running service, with no limit on the list, and compares class names, so the
		// answer comes from the system and not from any field of this activity.
		ActivityManager mgr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : mgr.getRunningServices(Integer.MAX_VALUE)) {
			if (AlarmeService.class.getName().equals(
					service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	// Affiche le bouton soit en vert soit en rouge
	private void AfficheEtatBouton() {
		//charge le temps de retard configurer
		Button boutonRetard = (Button) findViewById(R.id.BoutonRetard);
		// Uses 5 seconds when Save was never pressed, the same default that the service and
		// PreferenceActivity use.
		int prefTempsRetard = preferences.getInt("temps_retard", 5);
		boutonRetard.setText(String.valueOf(prefTempsRetard) + "s");
		
		// Affiche le bouton
		bouton = (Button) findViewById(R.id.toggleBouton);
		RelativeLayout LayoutBoutonRetard = (RelativeLayout) findViewById(R.id.layout2);
		// Armed: on image, no text, and the delay row hidden so a second start cannot be
		// requested. Stopped: off image, "ON" text, and the delay row shown.
		if (isMyServiceRunning()) {
			bouton.setBackgroundResource(R.drawable.bouton_on);
			bouton.setText("");
			LayoutBoutonRetard.setVisibility(View.INVISIBLE);
		} else {
			bouton.setBackgroundResource(R.drawable.bouton_off);
			bouton.setText("ON");
			LayoutBoutonRetard.setVisibility(View.VISIBLE);
		}
	}

	// Bouton on / Off
	private View.OnClickListener boutonShotListener = new View.OnClickListener() {
		public void onClick(View v) {

			bouton = (Button) findViewById(R.id.toggleBouton);
			if (!isMyServiceRunning()) {
				//Reinitialise la variable pour sertarter l'alarme si on quitte sans arreter
				SharedPreferences preferences = getSharedPreferences("awcAlarmePrefs", MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("retardeur", false);
				// commit() writes synchronously, so the false flag is stored before startService
				// creates the service and reads it; without this reset, a flag left true by an
				// earlier delayed start would delay this start too.
				editor.commit();
				//start le service
				Intent serviceCapteur = new Intent(AlarmeActivity.this,	AlarmeService.class);
				startService(serviceCapteur);
				AfficheEtatBouton();
			} else {
				if (isMyServiceRunning()) {
					Intent intent = new Intent(AlarmeActivity.this,
							MonClavier.class);
					// GET_CODE links the keypad's answer to its case in onActivityResult.
					startActivityForResult(intent, GET_CODE);
				}
			}
		}
	};

	// Bouton on retard
	private View.OnClickListener boutonRetardShotListener = new View.OnClickListener() {
		public void onClick(View v) {
			Button boutonRetard = (Button) findViewById(R.id.BoutonRetard);
			SharedPreferences preferences = getSharedPreferences("awcAlarmePrefs", MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			// True makes the service count down temps_retard seconds before arming: with 5, the
			// notification shows 4, 3, 2, 1, 0, one per second, and then the alarm starts.
			editor.putBoolean("retardeur", true);
			editor.commit();
			Intent serviceCapteur = new Intent(AlarmeActivity.this,	AlarmeService.class);
			// If the service were already running, startService would not create it again, so the
			// flag is read only when the service is next created.
			startService(serviceCapteur);
			AfficheEtatBouton();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case GET_CODE:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					// The keypad returns its entry in the intent's action field, which is compared
					// with equals against the saved code.
					String mdp = data.getAction();
					String prefMdp = preferences.getString("PrefMotDePasse", "1111");
					if (mdp.equals(prefMdp)) {
						// No redraw here: onResume follows onActivityResult and redraws the
						// buttons.
						stopService(new Intent(this, AlarmeService.class));
					} else {
						// A wrong code leaves the service running and shows the error dialog.
						showDialog(DIALOG_TEXT_ENTRY);
						AfficheEtatBouton();
					}
				}
			} else {
				// A cancelled keypad leaves the alarm armed; only the buttons are redrawn.
				AfficheEtatBouton();
			}
			break;
		}
	}

	// Fenetre
	@Override
	protected Dialog onCreateDialog(int id) {
		// showDialog builds each id once through this method and reuses the dialog afterward; an
		// unknown id returns null.
		Dialog dialog = null;

		switch (id) {
		case (DIALOG_YES_LONG_MESSAGE):
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// The OK handler is empty because a click on the positive button already dismisses the
			// dialog.
			builder.setIcon(R.drawable.stat_sample)
					.setTitle(R.string.alert_dialog_intro_msg)
					.setMessage(R.string.alert_dialog_intro2_msg)
					.setPositiveButton(R.string.alert_dialog_ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							});
			dialog = builder.create();
			break;
		case (DIALOG_TEXT_ENTRY):
			// Dialog avec une vue personnalisee
			LayoutInflater factory = LayoutInflater.from(this);
			final View textEntryView = factory.inflate(
					R.layout.alert_dialog_text_entry, null);
			dialog = new AlertDialog.Builder(AlarmeActivity.this)
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle(R.string.alert_dialog_text_entry)
					.setView(textEntryView)
					.setPositiveButton(R.string.alert_dialog_ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							}).create();
			break;
		}
		return dialog;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Redraws before super, so returning from settings, the keypad or the notification shows
		// the current delay and service state.
		AfficheEtatBouton();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
}
