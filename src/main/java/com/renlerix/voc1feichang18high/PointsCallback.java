package com.renlerix.voc1feichang18high;

import com.ads.core.RequestHandler;

/**
 * Keeps the points the ad server reports and shows what is still needed.
 */
class PointsCallback implements RequestHandler {
	private final MoneyManagementDialog dialog;

	PointsCallback(MoneyManagementDialog dialog) {
		this.dialog = dialog;
	}

	public void onPoints(long points) {
		AppConfig.points = points;
		dialog.updateHint();
	}
}
