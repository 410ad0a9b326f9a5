// Stand-in for the JTAPI API's ACDAddress.
package javax.telephony.callcenter;

import javax.telephony.Address;

public interface ACDAddress extends Address {

	int getNumberQueued();

	Agent[] getLoggedOnAgents();
}
