/*
 * Interface holding a single string constant, the function name "activateApp".
 */
package MileRio.cnst;

public interface FUNCTION_ACTIVATE_APP {

	public final static String activateAppFunction = "activateApp";
}
