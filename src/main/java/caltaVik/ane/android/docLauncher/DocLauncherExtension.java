/*
 * Entry point for the native extension: each createContext call, whatever the context type,
 * returns a new DocLauncherExtensionContext, while initialize and dispose do nothing.
 */
package caltaVik.ane.android.docLauncher;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class DocLauncherExtension implements FREExtension
{
	@Override
	public FREContext createContext(String contextType)
	{
		return new DocLauncherExtensionContext();
	}
	
	@Override
	public void initialize()
	{
	
	}
	
	@Override
	public void dispose()
	{
	
	}

}
