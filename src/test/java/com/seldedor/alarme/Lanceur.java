/*
 * Resolves the launcher activity from the package manager's launch intent and runs it through
 * create, start and resume. It then walks the content view tree depth first, printing each view's
 * class, id name, text and whether it is hidden, followed by any alert dialog that is showing.
 */
package com.seldedor.alarme;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, as a user's tap on its icon does: the
 * manifest's launcher activity, then prints what the screen shows. Not a test (surefire's default
 * includes leave it out); the README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Lanceur {

	@Test
	public void demarre() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class is loaded by name from the intent, so the manifest picks the activity;
		// asSubclass throws if that class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		System.out.println("Started " + launcher.getSimpleName() + ": " + activity.getTitle());
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			ShadowAlertDialog shown = shadowOf(dialog);
			System.out.println("Dialog: " + shown.getTitle() + " / " + shown.getMessage() + " ["
					+ dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
		}
	}

	private static void print(View view, String indent) {
		// A view without an id gets no name, since getResourceEntryName cannot resolve NO_ID.
		String name = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// isShown is false when this view or any of its ancestors is not visible.
		String shown = view.isShown() ? "" : " (hidden)";
		System.out.println(indent + view.getClass().getSimpleName() + name + text + shown);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Each level of children is indented two more spaces.
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
