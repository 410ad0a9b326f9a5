// Stand-in for the JTAPI API's Provider.
package javax.telephony;

public interface Provider {

	Address getAddress(String number);

	void addProviderListener(ProviderListener listener);

	void removeProviderListener(ProviderListener listener);

	void shutdown();
}
