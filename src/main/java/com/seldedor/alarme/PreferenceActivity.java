/*
 * Settings screen for the alarm, backed by the default SharedPreferences. onCreate first wires the
 * widgets and then loads the stored sensitivity, delay, code, standby flag and intro-screen flag,
 * using the same defaults as AlarmeActivity and AlarmeService. The seek bar listeners copy each
 * progress value into its label. Save writes all five keys in one commit and closes the screen, so
 * leaving by any other way discards the edits. A separate checkbox opens a dialog that can open a
 * store listing.
 */
package com.seldedor.alarme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class PreferenceActivity extends Activity {

	/**
	 * Assigned both at the end of onCreate and again in the Save handler, each time to the same
	 * default preferences.
	 */
	private SharedPreferences preferences;

	private SeekBar seekSensibilite;
	private SeekBar seekTempsRetard;
	private TextView txtSensibilityValue;
	private TextView txtTempsRetardValue;
	private EditText etMotDePasse;
	private CheckBox chkBloqueVeille;
	private CheckBox chkEcranDemarrage;

	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.preference);

		MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");

		// Ajout admob publicite
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		txtSensibilityValue = (TextView) findViewById(R.id.txtSensibiliteValeur);
		txtTempsRetardValue = (TextView) findViewById(R.id.txtTempsRetardValeur);
		etMotDePasse = (EditText) findViewById(R.id.etMotDePasse);
		chkBloqueVeille = (CheckBox) findViewById(R.id.chkBloqueVeille);
		chkEcranDemarrage = (CheckBox) findViewById(R.id.chkEcranDemarrage);

		seekSensibilite = (SeekBar) findViewById(R.id.seekBarSensibilite);
		seekSensibilite.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					// The setProgress calls at the end of onCreate also pass through this
					// listener, so the label shows the loaded value whenever it differs from the
					// bar's initial progress.
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						txtSensibilityValue.setText(String.valueOf(progress));

					}
				});
		seekTempsRetard = (SeekBar) findViewById(R.id.SeekBarTempsRetard);
		seekTempsRetard
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						txtTempsRetardValue.setText(String.valueOf(progress));

					}
				});

		// Gestion du bouton Sauver
		Button btnSave = (Button) findViewById(R.id.empbtnSauver);
		btnSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Sauvegarde les données des Préférences
				preferences = PreferenceManager
						.getDefaultSharedPreferences(PreferenceActivity.this);
				SharedPreferences.Editor prefsEditor = preferences.edit();
				// Ints
				prefsEditor.putInt("sensibilite", seekSensibilite.getProgress());
				// These are the countdown seconds for a delayed start; with 0, the service's loop
				// is skipped and the alarm arms at once.
				prefsEditor.putInt("temps_retard",
						seekTempsRetard.getProgress());
				// Strings
				prefsEditor.putString("PrefMotDePasse", etMotDePasse.getText()
						.toString());
				// Boolean
				prefsEditor.putBoolean("chkBloqueStandby",
						chkBloqueVeille.isChecked());
				prefsEditor.putBoolean("chkEcranInfo",
						chkEcranDemarrage.isChecked());
				// The synchronous commit finishes before finish(), so the onResume of
				// AlarmeActivity reads the new delay for its button label.
				prefsEditor.commit();
				finish();
			}
		});

		// Evenement bouton améliorer
		CheckBox check = (CheckBox) findViewById(R.id.chkSendSms);
		// Each click opens the dialog, whether the box ends up checked or not; this checkbox's
		// state is never saved.
		check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A new dialog is built on each click and kept in the field, so the inner handlers
				// dismiss the latest one.
				dialog = new Dialog(PreferenceActivity.this);
				dialog.setContentView(R.layout.pub_dialog);
				dialog.setTitle("Alarme antivol Pro");
				dialog.setCancelable(true);

				Button buttonNon = (Button) dialog.findViewById(R.id.buttonNon);
				buttonNon.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				Button buttonOui = (Button) dialog.findViewById(R.id.buttonOui);
				buttonOui.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// If no app handles the market URI, startActivity throws, and the dialog
						// is dismissed in the catch; on success the dialog stays open.
						try {
							Uri marketUri = Uri
									.parse("market://details?id=com.seldedor.alarme_pro");
							Intent marketIntent = new Intent(
									Intent.ACTION_VIEW, marketUri);
							startActivity(marketIntent);

						} catch (Exception e) {
							e.printStackTrace();
							dialog.dismiss();
						}
					}
				});
				dialog.show();
			}
		});

		// Chargement des preferences precedentes
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// Defaults of 5 and 5 match what AlarmeService reads when nothing has been saved.
		seekSensibilite.setProgress(preferences.getInt("sensibilite", 5));
		seekTempsRetard.setProgress(preferences.getInt("temps_retard", 5));
		etMotDePasse.setText(preferences.getString("PrefMotDePasse", "1111"));
		// Defaults to true, the same default the service uses to register its screen on/off
		// receiver.
		chkBloqueVeille.setChecked(preferences.getBoolean("chkBloqueStandby",
				true));
		chkEcranDemarrage.setChecked(preferences
				.getBoolean("chkEcranInfo", true));

	}

}
