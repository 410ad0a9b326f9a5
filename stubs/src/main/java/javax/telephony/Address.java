// Stand-in for the JTAPI API's Address.
package javax.telephony;

public interface Address {

	String getName();
}
