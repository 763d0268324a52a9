/*
 * Runs MonClavier alone under Robolectric. Tapping 4, 0, 9 and 1 must build 4091 in the field, and
 * OK must finish with RESULT_OK and that text as the result action. Annuler after a digit must
 * finish with RESULT_CANCELED.
 */
package com.seldedor.alarme;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MonClavierTest {

	@Test
	public void digitsTypeTheCodeAndOkHandsItBack() {
		MonClavier clavier = Robolectric.setupActivity(MonClavier.class);
		// The digits 4, 0, 9 and 1 touch both ends of the button array, so a shifted index would
		// show in the text.
		int[] boutons = { R.id.button4, R.id.button0, R.id.button9, R.id.button1 };
		for (int bouton : boutons) {
			clavier.findViewById(bouton).performClick();
		}
		assertEquals("4091", ((EditText) clavier.findViewById(R.id.EditText01)).getText().toString());

		clavier.findViewById(R.id.buttonOk).performClick();

		ShadowActivity shadow = shadowOf(clavier);
		assertTrue(clavier.isFinishing());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertEquals("4091", shadow.getResultIntent().getAction());
	}

	@Test
	public void annulerHandsBackCanceled() {
		MonClavier clavier = Robolectric.setupActivity(MonClavier.class);
		clavier.findViewById(R.id.button1).performClick();

		clavier.findViewById(R.id.buttonAnnuler).performClick();

		assertTrue(clavier.isFinishing());
		// Only the result code is checked; the typed 1 is not handed back.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(clavier).getResultCode());
	}
}
