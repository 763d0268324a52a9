/*
 * Collects a digit code from ten buttons into a text field and hands it back to the activity that
 * started it for a result. OK returns RESULT_OK with the typed text, and Annuler returns
 * RESULT_CANCELED; both finish the activity at once.
 */
package com.seldedor.alarme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Keypad on which the disarm code is typed. AlarmeActivity starts it for a result and reads the
 * code from the result intent's action.
 */
public class MonClavier extends Activity implements MonClavierListener {

	/**
	 * A button's position in this array is the digit it types, so the order must run from button0
	 * to button9.
	 */
	private static final int[] BOUTONS_CHIFFRES = { R.id.button0, R.id.button1,
			R.id.button2, R.id.button3, R.id.button4, R.id.button5,
			R.id.button6, R.id.button7, R.id.button8, R.id.button9 };

	private EditText code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clavier);
		code = (EditText) findViewById(R.id.EditText01);

		// Each digit button types its own digit, its index in BOUTONS_CHIFFRES.
		for (int i = 0; i < BOUTONS_CHIFFRES.length; i++) {
			// The digit string is built once per loop pass, so each anonymous listener captures
			// its own final value.
			final String chiffre = String.valueOf(i);
			findViewById(BOUTONS_CHIFFRES[i]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					code.append(chiffre);
				}
			});
		}
		Button boutonOk = (Button) findViewById(R.id.buttonOk);
		boutonOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onOkClick(code.getText().toString());
			}
		});
		Button boutonAnnuler = (Button) findViewById(R.id.buttonAnnuler);
		boutonAnnuler.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onCancelClick();
			}
		});
	}

	public void onOkClick(String mdp) {
		// The code travels as the intent's action string, not as an extra, so the caller must read
		// getAction.
		setResult(RESULT_OK, new Intent(mdp));
		finish();
	}

	public void onCancelClick() {
		setResult(RESULT_CANCELED);
		finish();
	}
}
