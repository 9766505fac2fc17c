/*
 * Activity.showDialog(int) as Android runs it, for the start and the tests: the dialog is created, then prepared at
 * each showing, then shown. Robolectric's own ShadowActivity prepares it before creating it, and only once, so a
 * dialog whose onPrepareDialog looks up its views (the shelf's login dialogs) fails there.
 * Robolectric applies it through robolectric.properties (shadows=).
 */
package stubs.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(Activity.class)
public class ShadowManagedDialogs extends ShadowActivity {
	@Implementation
	@Override
	protected boolean showDialog(int id, Bundle args) {
		// the dialogs ShadowActivity keeps, so that its dismissDialog finds them
		Map<Integer, Dialog> dialogs = ReflectionHelpers.getField(this, "dialogForId");
		Dialog d = dialogs.get(id);
		if (d == null) {
			d = ReflectionHelpers.callInstanceMethod(realActivity, "onCreateDialog", ClassParameter.from(int.class, id));
			if (d == null) return false;
			d.create();
			dialogs.put(id, d);
		}
		ReflectionHelpers.callInstanceMethod(realActivity, "onPrepareDialog", ClassParameter.from(int.class, id), ClassParameter.from(Dialog.class, d));
		d.show();
		return true;
	}
}
