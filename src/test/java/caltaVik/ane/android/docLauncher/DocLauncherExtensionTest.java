/*
 * Drives both extension functions through the context's name map on a Robolectric activity,
 * checking the started intents, toasts and return values. Each test gets a fresh activity and
 * context from the @Before method. docLauncherOpen takes a path, a not-found text, a flag, a
 * no-viewer text and a flag, in that order.
 */
package caltaVik.ane.android.docLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DocLauncherExtensionTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Activity activity;
	private FREContext context;

	@Before
	public void handTheContextItsActivity()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = new DocLauncherExtension().createContext("");
		context.setActivity(activity);
	}

	/**
	 * Any argument that is not a Boolean is cast to String, so other types throw
	 * ClassCastException; no arguments give an empty array.
	 */
	private FREObject call(String name, Object... args) throws Exception
	{
		FREObject[] values = new FREObject[args.length];
		for (int i = 0; i < args.length; i++)
		{
			values[i] = args[i] instanceof Boolean ? FREObject.newObject((Boolean) args[i]) : FREObject.newObject((String) args[i]);
		}
		return context.getFunctions().get(name).call(context, values);
	}

	/**
	 * Pops the oldest started intent not yet read, so each call consumes one; returns null when
	 * none is left.
	 */
	private Intent nextStarted()
	{
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void opensAnExistingDocumentWithItsMimeType() throws Exception
	{
		File doc = folder.newFile("report.pdf");
		// The file exists, so the call returns true even with empty texts and both flags true.
		assertEquals(true, call("docLauncherOpen", doc.getPath(), "", true, "", true).getAsBool());
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.fromFile(doc), intent.getData());
		assertEquals("application/pdf", intent.getType());

		// The type comes from the file extension; README has none, so the intent's type is null.
		call("docLauncherOpen", folder.newFile("README").getPath(), "", true, "", true);
		assertNull(nextStarted().getType());
	}

	@Test
	public void toastsAMissingFile() throws Exception
	{
		String path = new File(folder.getRoot(), "gone.pdf").getPath();
		// The file is never created, so the default text names the path and no activity starts.
		assertEquals(false, call("docLauncherOpen", path, "", true, "", true).getAsBool());
		assertEquals("No file found: " + path, ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());

		// A non-empty text with a false flag is shown as given.
		call("docLauncherOpen", path, "Missing", false, "", true);
		assertEquals("Missing", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void toastsWhenNoAppCanViewTheDocument() throws Exception
	{
		// Makes startActivity fail when no activity resolves the intent, which simulates a device
		// with no viewer.
		shadowOf(activity.getApplication()).checkActivities(true);
		String path = folder.newFile("notes.txt").getPath();
		assertEquals(false, call("docLauncherOpen", path, "", true, "No viewer", false).getAsBool());
		assertEquals("No viewer", ShadowToast.getTextOfLatestToast());

		// With empty text and the last flag true, the same failure shows as an Error: toast.
		call("docLauncherOpen", path, "", true, "", true);
		assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("Error: "));
	}

	@Test
	public void toastsAnyOtherFailureAndReturnsNothing() throws Exception
	{
		// With no arguments the failure is caught and toasted, and null is returned.
		assertNull(call("docLauncherOpen"));
		assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("Error: "));
	}

	@Test
	public void opensTheStoreListingForTheType() throws Exception
	{
		// The result is the type in brackets followed by the chosen store link; doc gets the
		// general web store address.
		assertEquals("[pdf]market://details?id=com.adobe.reader", call("marketLauncher", "pdf").getAsString());
		assertEquals(Uri.parse("market://details?id=com.adobe.reader"), nextStarted().getData());

		assertEquals("[doc]https://play.google.com/store/apps/", call("marketLauncher", "doc").getAsString());
		assertEquals(Uri.parse("https://play.google.com/store/apps/"), nextStarted().getData());
	}

	@Test
	public void fallsBackToTheWebStoreWithoutAStoreApp() throws Exception
	{
		// Only the web listing resolves, so the market link fails and the web page opens, yet the
		// return value still names the market link.
		shadowOf(activity.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.adobe.reader"));
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		assertEquals("[pdf]market://details?id=com.adobe.reader", call("marketLauncher", "pdf").getAsString());
		assertEquals(web.getData(), nextStarted().getData());
	}

	@Test
	public void returnsErrorWhenNoStoreOpens() throws Exception
	{
		shadowOf(activity.getApplication()).checkActivities(true);
		// Neither address resolves, so the literal Error is returned and the failure is toasted.
		assertEquals("Error", call("marketLauncher", "pdf").getAsString());
		assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("Error: "));
	}
}
