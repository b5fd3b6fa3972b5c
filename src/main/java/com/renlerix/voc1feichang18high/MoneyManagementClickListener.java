/*
 * Click listener for the activation screen; each tap starts HelperActivity by an explicit intent,
 * with the dialog as context, and leaves the dialog open beneath it.
 */
package com.renlerix.voc1feichang18high;

import android.content.Intent;
import android.view.View;

/**
 * Opens the offer wall, where points are collected.
 */
class MoneyManagementClickListener implements View.OnClickListener {
	private final MoneyManagementDialog dialog;

	MoneyManagementClickListener(MoneyManagementDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.startActivity(new Intent(dialog, HelperActivity.class));
	}
}
