// Stand-in for the app runtime's Java extension API: the checked exception the runtime raises
// when a value is made off its thread. This stand-in has no such thread and never raises it.
package com.adobe.fre;

public class FREWrongThreadException extends Exception
{
}
