/*
 * Routes GCM broadcasts to GCMIntentService by returning its canonical class name to the base
 * receiver.
 */
package com.valnotix.wiw.gcm;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class GCMRedirectedBroadcastReceiver extends GCMBroadcastReceiver
{
	public GCMRedirectedBroadcastReceiver ()
	{
		super();
	}

	@Override
	protected String getGCMIntentServiceClassName(Context context)
	{
		return GCMIntentService.class.getCanonicalName();
	}
}
