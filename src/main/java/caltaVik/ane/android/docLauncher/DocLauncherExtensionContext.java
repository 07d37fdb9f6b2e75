/*
 * Maps each callable name to a new function object every time the runtime asks, so calls are
 * dispatched by these exact string keys.
 */
package caltaVik.ane.android.docLauncher;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the runtime the extension's functions by name.
 */
public class DocLauncherExtensionContext extends FREContext
{
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("docLauncherOpen", new DocLauncherOpenFunction());
		functions.put("marketLauncher", new MarketLauncherFunction());
		return functions;
	}
}
