// Stand-in for the app runtime's Java extension API: a value passed between the runtime and the
// extension, held here as a plain Java value.
package com.adobe.fre;

public class FREObject
{
	private final Object value;

	private FREObject(Object value)
	{
		this.value = value;
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException
	{
		return new FREObject(value);
	}

	public static FREObject newObject(String value) throws FREWrongThreadException
	{
		return new FREObject(value);
	}

	public String getAsString()
	{
		return (String) value;
	}

	public boolean getAsBool()
	{
		// A value of another type throws ClassCastException here; the runtime's version throws
		// FRETypeMismatchException.
		return (Boolean) value;
	}
}
