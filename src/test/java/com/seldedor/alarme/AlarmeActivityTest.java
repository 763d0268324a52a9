package com.seldedor.alarme;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmeActivityTest {

	@Test
	public void mainScreenShowsDisarmedButtonsAndIntroDialog() {
		AlarmeActivity activity = Robolectric.setupActivity(AlarmeActivity.class);

		Button bouton = (Button) activity.findViewById(R.id.toggleBouton);
		assertEquals("ON", bouton.getText().toString());
		assertEquals(R.drawable.bouton_off, shadowOf(bouton.getBackground()).getCreatedFromResId());
		assertEquals("5s", ((Button) activity.findViewById(R.id.BoutonRetard)).getText().toString());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getText(R.string.alert_dialog_intro_msg), shadowOf(dialog).getTitle());
		assertEquals(activity.getText(R.string.alert_dialog_intro2_msg), shadowOf(dialog).getMessage());
		assertEquals(activity.getText(R.string.alert_dialog_ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}

	@Test
	public void introDialogStaysHiddenOnceTurnedOff() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("chkEcranInfo", false).commit();

		Robolectric.setupActivity(AlarmeActivity.class);

		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
