// Stand-in for the JTAPI API's Terminal.
package javax.telephony;

public interface Terminal {

	String getName();
}
