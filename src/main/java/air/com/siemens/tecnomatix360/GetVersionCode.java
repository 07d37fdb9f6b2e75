/*
 * Prints the fixed version string 3.0.4 to standard output and exits.
 */
package air.com.siemens.tecnomatix360;

public class GetVersionCode
{

	public static void main(String[] args)
	{
		System.out.println("3.0.4");
	}

}
