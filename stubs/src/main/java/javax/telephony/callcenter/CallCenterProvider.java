// Stand-in for the JTAPI API's CallCenterProvider.
package javax.telephony.callcenter;

import javax.telephony.Provider;

public interface CallCenterProvider extends Provider {

	ACDAddress[] getACDAddresses();
}
