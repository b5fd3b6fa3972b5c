package com.ads;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A declared service that, so far, does no work and binds nothing.
 */
public class BaseNetworkService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
