/*
 * Runs the extension end to end: it initializes the extension, creates a context and gives it a
 * Robolectric activity. It then calls docLauncherOpen if the doc property is set, then
 * marketLauncher if type is set, and finally disposes the extension. report prints each result,
 * the next started intent and the latest toast, then clears toasts so the second report cannot
 * show the first call's toast.
 */
package caltaVik.ane.android.docLauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the app's runtime on Robolectric: loads the extension, hands its context an Activity and
 * calls its functions by name with -Ddoc=FILE (-DnotFound, -DnoViewer) and -Dtype=TYPE.
 * Run with: mvn -q -B test -Dtest=DocLauncherHostExample -Ddoc=FILE -Dtype=TYPE
 */
@RunWith(RobolectricTestRunner.class)
public class DocLauncherHostExample
{
	@Test
	public void run() throws Exception
	{
		FREExtension extension = new DocLauncherExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		context.setActivity(activity);

		String doc = System.getProperty("doc");
		if (doc != null)
		{
			// Both flags are fixed to true; notFound and noViewer default to empty text when
			// unset.
			FREObject[] args = { FREObject.newObject(doc), FREObject.newObject(System.getProperty("notFound", "")),
				FREObject.newObject(true), FREObject.newObject(System.getProperty("noViewer", "")), FREObject.newObject(true) };
			FREObject result = context.getFunctions().get("docLauncherOpen").call(context, args);
			// A null result is printed as null instead of being read.
			report(activity, "docLauncherOpen", result == null ? null : result.getAsBool());
		}
		String type = System.getProperty("type");
		if (type != null)
		{
			FREObject result = context.getFunctions().get("marketLauncher").call(context, new FREObject[] { FREObject.newObject(type) });
			report(activity, "marketLauncher", result == null ? null : result.getAsString());
		}
		extension.dispose();
	}

	private static void report(Activity activity, String name, Object returned)
	{
		// Each report consumes one started intent; if none was started it prints none.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		System.out.println(name + " returned: " + returned);
		System.out.println("  intent: " + (intent == null ? "none" : intent.getAction() + " " + intent.getData() + " " + intent.getType()));
		System.out.println("  toast: " + (ShadowToast.shownToastCount() == 0 ? "none" : ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
	}
}
