// Stand-in for the app runtime's Java extension API: the context that the runtime asks for its
// functions and hands its Activity.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext
{
	private Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public Activity getActivity()
	{
		return activity;
	}

	/** Called by the runtime to hand the context the Activity it runs in. */
	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}
}
