// Stand-in for the JTAPI API's Agent.
package javax.telephony.callcenter;

public interface Agent {

	AgentTerminal getAgentTerminal();
}
