package com.renlerix.voc1feichang18high;

import android.content.DialogInterface;

/**
 * Gives up on activating: finishes the activation screen.
 */
class DialogFinishClickListener implements DialogInterface.OnClickListener {
	private final MoneyManagementDialog dialog;

	DialogFinishClickListener(MoneyManagementDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(DialogInterface alert, int which) {
		dialog.finish();
	}
}
