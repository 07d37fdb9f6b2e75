// Stand-in for the app runtime's Java extension API: the entry point that the runtime loads.
package com.adobe.fre;

public interface FREExtension
{
	FREContext createContext(String contextType);

	void initialize();

	void dispose();
}
