/*
 * Interface holding a single string constant, the function name "reportAdPlayInfo".
 */
package MileRio.cnst;

public interface FUNCTION_REPORT_AD_PLAY_INFO {

	public final static String reportAdPlayInfoFunction = "reportAdPlayInfo";
}
