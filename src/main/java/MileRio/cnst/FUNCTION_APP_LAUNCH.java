/*
 * Interface holding a single string constant, the function name "appLaunch".
 */
package MileRio.cnst;

public interface FUNCTION_APP_LAUNCH {

	public final static String appLaunchFunction = "appLaunch";
}
