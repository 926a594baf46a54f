/*
 * Interface holding a single string constant, the service name "mobilewin".
 */
package MileRio.cnst;

public interface MOBILEWIN_SERVANT {

	public final static String milerioServiceName = "mobilewin";
}
