// Stand-in for the JTAPI API's AgentTerminal.
package javax.telephony.callcenter;

import javax.telephony.Terminal;

public interface AgentTerminal extends Terminal {
}
