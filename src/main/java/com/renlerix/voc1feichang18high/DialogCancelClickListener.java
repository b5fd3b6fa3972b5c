package com.renlerix.voc1feichang18high;

import android.content.DialogInterface;

/**
 * Closes the alert only; the activation screen stays open.
 */
class DialogCancelClickListener implements DialogInterface.OnClickListener {
	DialogCancelClickListener(MoneyManagementDialog dialog) {
	}

	public void onClick(DialogInterface alert, int which) {
		alert.dismiss();
	}
}
