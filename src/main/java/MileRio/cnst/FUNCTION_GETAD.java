/*
 * Interface holding a single string constant, the function name "get_ad".
 */
package MileRio.cnst;

public interface FUNCTION_GETAD {

	public final static String getAdFunction = "get_ad";
}
