package br.com.beldelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Android helpers' dialogs and input checks. */
@RunWith(RobolectricTestRunner.class)
public class BeldelixHelpersTest {

	@Test
	public void titledMessageShowsAndOkCloses() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DialogUtils.showTitledMessage(activity, "Senha enviada", "Aviso");

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		ShadowAlertDialog shadow = org.robolectric.Shadows.shadowOf(dialog);
		assertEquals("Aviso", shadow.getTitle().toString());
		assertEquals("Senha enviada", shadow.getMessage().toString());
		assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void inputChecks() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertTrue(AppUtils.isEmptyString(null));
		assertTrue(AppUtils.isEmptyString(" \t "));
		assertFalse(AppUtils.isEmptyString(" a "));
		EditText field = new EditText(activity);
		assertTrue(AppUtils.isEditTextEmpty(field));
		field.setText("maria");
		assertFalse(AppUtils.isEditTextEmpty(field));
		assertTrue(AppUtils.isTextViewEmpty(new TextView(activity)));

		String email = "^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$"; // the sign-up form's rule
		assertTrue(AppUtils.matchesPattern(email, "maria.silva@mail.example.com"));
		assertFalse(AppUtils.matchesPattern(email, "maria@semdominio"));
	}
}
