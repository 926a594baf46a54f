/*
 * Interface holding a single string constant, the function name "click".
 */
package MileRio.cnst;

public interface FUNCTION_CLICK {

	public final static String clickFunction = "click";
}
