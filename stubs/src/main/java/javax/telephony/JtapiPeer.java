// Stand-in for the JTAPI API's JtapiPeer.
package javax.telephony;

public interface JtapiPeer {

	String[] getServices();

	Provider getProvider(String providerString);
}
