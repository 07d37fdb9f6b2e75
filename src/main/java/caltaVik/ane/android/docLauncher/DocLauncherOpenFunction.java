/*
 * Opens a local file in an installed app that handles its MIME type, which is guessed from the
 * path's extension. It returns true when the app launches and false otherwise. Callers pass five
 * arguments: the path, a not-found message and its flag, then a no-handler message and its flag.
 * An empty message falls back to a default prefix, and a true flag appends the path or the
 * exception text. Any other failure shows a toast and returns null.
 */
package caltaVik.ane.android.docLauncher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;

public class DocLauncherOpenFunction implements FREFunction
{	
    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
		FREObject returnValue = null;
		
		try
		{	
			String fileUrl		= args[0].getAsString();		
			File docFile 		= new File(fileUrl);
			
			if (docFile.exists()) 
			{
			
				Intent intent = new Intent(Intent.ACTION_VIEW);

				Uri fileUri = Uri.fromFile(docFile);				
				MimeTypeMap mime = MimeTypeMap.getSingleton();
				// For /x/report.pdf the extension is pdf and the type is application/pdf; an
				// unknown extension leaves type null.
				String extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl); 
						
				String type = mime.getMimeTypeFromExtension(extension);					
				intent.setDataAndType(fileUri, type);
	
				// The cast fails with ClassCastException for any other context type, and control
				// lands in the outer catch.
				DocLauncherExtensionContext extensionContext = (DocLauncherExtensionContext)context; 			
				Activity activity = extensionContext.getActivity(); 
				
				try
				{
					activity.startActivity(intent);					
					returnValue = FREObject.newObject(true);
				}
				catch (ActivityNotFoundException e)
				{	
							String msg = "Error:"; 
							
							//Get the noActivityErrorMessage message that the user has chosen to go with:
							String noActivityErrorMessage = args[3].getAsString(); 
							
							//Get if this string should be appended with the error message:
							Boolean showNoActivityErrorInfo = args[4].getAsBool();					
											
							// With an empty message and the flag true, msg becomes "Error: "
							// followed by the exception message.
							if(noActivityErrorMessage.length() != 0) msg = noActivityErrorMessage; 
							if(showNoActivityErrorInfo) msg += " " + e.getMessage(); 
							
							Toast.makeText(context.getActivity(),msg,Toast.LENGTH_LONG).show();
								
							returnValue = FREObject.newObject(false);
				}
					
			}
			else
			{		
				String msg = "No file found:"; 
		
				//Get the fileNotFoundMessage message that the user has chosen to go with:
				String fileNotFoundMessage = args[1].getAsString(); 
				
				//Get if this string should be appended with the file not found url:
				Boolean showFileNotFoundUrl = args[2].getAsBool();					
								
				if(fileNotFoundMessage.length() != 0) msg = fileNotFoundMessage; 
				// For example, an empty message, a true flag and the path /x/a.pdf give "No file
				// found: /x/a.pdf".
				if(showFileNotFoundUrl) msg += " " + fileUrl; 				
				
				Toast.makeText(context.getActivity(),msg,Toast.LENGTH_LONG).show();
								
				returnValue = FREObject.newObject(false);
			
			}			
		
		}
		catch(Exception e)
		{			
			Toast.makeText(context.getActivity(),"Error: " + e.getMessage(),Toast.LENGTH_LONG).show();
		}
		
		return returnValue;
    }
}
