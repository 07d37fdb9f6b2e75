/*
 * Opens an app-store page. For document type pdf it opens a specific reader app's details page
 * through the market scheme; for any other type it opens the web store's apps page. If no app
 * handles that URI, it opens the web store address with the same app suffix instead. It returns
 * the bracketed type followed by the URI it tried first, or "Error" after a toast on failure.
 */
package caltaVik.ane.android.docLauncher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class MarketLauncherFunction implements FREFunction
{	
    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
		FREObject returnValue = null;
		
		try 
		{
			// False stays the result only when a later string result cannot be created because of
			// FREWrongThreadException.
			returnValue = FREObject.newObject(false);
			
			String docType = args[0].getAsString();
			String marketURL = "";
			String appName = "";
			
			if(docType.equals("pdf")) 
			{
				marketURL = "market://";
				appName = "details?id=com.adobe.reader";	
			}
			else 
			{
				marketURL = "https://play.google.com/store/apps/";
				appName = "";
			}
				
			DocLauncherExtensionContext extensionContext = (DocLauncherExtensionContext)context; 			
			Activity activity = extensionContext.getActivity(); 
		
			try
			{				 
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketURL + appName)));
			}
			catch (android.content.ActivityNotFoundException anfe)
			{			
				// No store app available: fall back to the web store
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + appName)));
			}
			
			try
			{
				// For type doc this yields "[doc]" followed by the web store base address.
				returnValue = FREObject.newObject( "[" + docType + "]" + marketURL + appName );
			}
			catch( FREWrongThreadException e)
			{				
				
			}
		}
		catch(Exception e)
		{			
			Toast.makeText(context.getActivity(),"Error: " + e.getMessage(),Toast.LENGTH_LONG).show();
			
			try
			{
				returnValue = FREObject.newObject( "Error" );
			}
			catch( FREWrongThreadException e1)
			{				
				
			}
			
		}
		
		return returnValue;
		
	}	
}
