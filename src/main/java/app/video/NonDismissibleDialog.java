/*
 * Dialog whose onBackPressed is overridden with an empty body, so the back key does not close it.
 */
package app.video;

import android.app.Dialog;
import android.content.Context;

public final class NonDismissibleDialog extends Dialog {
	@Override // android.app.Dialog
	public final void onBackPressed() {
	}

	public NonDismissibleDialog(Context context, int theme) {
		super(context, theme);
	}
}
