package jaltatia.jtapi;

import com.jaltatia.jtapi.tsapi.adapters.ProviderListenerAdapter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import javax.telephony.Address;
import javax.telephony.JtapiPeer;
import javax.telephony.JtapiPeerFactory;
import javax.telephony.Provider;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.CallCenterProvider;

/**
 * Extends ProviderListenerAdapter so the instance can register itself on the Provider; no listener
 * callbacks are overridden here.
 */
public class JTAPI extends ProviderListenerAdapter {

	private JtapiPeer jtapiPeer; 	// The JtapiPeer object used to create the Provider
	private String acd;     		// ACD Address
	private Provider provider;      // Provider used to access the AE Server.
	private Address myAddress;      // Address of the requested split.
	private String service;
	private String login;
	private String password;
	private String jtapiClass = "com.jaltatia.jtapi.tsapi.TsapiPeer"; // TSAPI Only

	private String providerString;

	private ACDAddress myACDAddress = null;     // The split address as an ACDAddress

	public static void main(String[] args) {
		JTAPI jtp = new JTAPI();

		// Must run before getAgentAvail, since it builds providerString for getProvider.
		jtp.getConfig();

		// The split number is the first argument; with no arguments this throws before any
		// connection is tried.
		jtp.getAgentAvail(args[0]);
	} 

	// Get config from aes.properties file
	public void getConfig() {
		try{ 
			System.out.println("Get Config from file ....");
			Properties appProp = new Properties();
			// Read from the working directory; a missing or unreadable file ends the process with
			// status 0.
			try (FileInputStream in = new FileInputStream("aes.properties")) {
				appProp.load(in);
			}
			service = appProp.getProperty("tlink");
			login = appProp.getProperty("username");
			password = appProp.getProperty("password");
			System.out.println("Tlink :: "+service);
			System.out.println("Username :: "+login);
			System.out.println("Password :: ********");

			// With tlink "T1", username "u" and password "p" this gives "T1;login=u;passwd=p"; a
			// missing key is concatenated as the text "null".
			providerString = service + ";login=" + login + ";passwd=" + password;
		}catch(FileNotFoundException e) {
			System.out.println(e.getMessage());
			System.exit(0);
		} catch(IOException e) {
			System.out.println(e.getMessage());
			System.exit(0);
		}	
	}

	// Get Agent Availability
	public void getAgentAvail(String split){

		ACDAddress[] acdAddresses = null;
		Agent[] agents = null;

		System.out.println("Get Number of Queue on Split :: "+split);

		try {

			// The peer is created once per instance and reused on later calls.
			if (jtapiPeer == null) {
				jtapiPeer = JtapiPeerFactory.getJtapiPeer(jtapiClass);

				// Check that the peer offers any services.
				String[] services = jtapiPeer.getServices();

				if (services == null) {
					System.out.println("Services array is null");
					System.exit(0);
				}

			}

			provider = jtapiPeer.getProvider(providerString);
			System.out.println("Provider created successfully.");
			provider.addProviderListener(this); 
			if (provider == null) {
				return; // Quit!
			}

			//Attempt to get and print out the ACDAddresses associated with the Provider.
			if (provider instanceof CallCenterProvider) {
				// A failure here is only printed, so the lookup of the requested split still runs.
				try {
					acdAddresses = ((CallCenterProvider) provider).getACDAddresses();
				} 
				catch (Exception e) {
					System.out.println("Could not obtain ACDAddresses from Provider.");
					System.out.println(e.getMessage());
				}

				if (acdAddresses != null) {
					System.out.println("ACDAddresses for this provider :: ");

					for (int i = 0; i < acdAddresses.length; i++) {

						System.out.println("ACDAddress :: " + acdAddresses[i].getName() + " Call in Queue :: "+acdAddresses[i].getNumberQueued());

					}

					for (int i = 0; i < acdAddresses.length; i++) {

						try {

							agents = acdAddresses[i].getLoggedOnAgents();

						} catch (Exception e) {

							System.out.println("Could not obtain logged on agents.");
							agents = null;
						}

						if (agents != null) {

							System.out.println("Agents at " + acdAddresses[i].getName());
							for (int k = 0; k < agents.length; k++) {
								System.out.println("Agent[" + k + "]=" + agents[k].getAgentTerminal().getName() + "\n");
							}
						} else {
							System.out.println("Agents at " + acdAddresses[i].getName());
						}
					}
				}
				else {
					System.out.println("ACDAddresses for this provider: <none>");
				}
			}

			try {
				// Create a representation of the ACD number passed in split.
				myAddress = provider.getAddress(split);
			} catch (Exception e) {

				System.out.println("Please verify ACD address is correct.\n\n");
				System.out.println(e.getMessage());
				// The rethrow reaches the outer catch, which prints the message again and ends the
				// process.
				throw e;

			}

			// Try to cast the ACD address to the ACDAddress class.
			// If it fails, then the user has entered the wrong number or it is just wrong!

			if (myAddress instanceof ACDAddress) {
				myACDAddress = (ACDAddress) myAddress;
				System.out.println("Queue on Split "+myACDAddress.getNumberQueued());
			} else {
				System.out.println("Address " + myAddress.getName()  +" doesn't implement ACDAddress");
				return;  // Quit !
			}

		}catch (Exception e) {

			System.out.println(e.getMessage());
			System.exit(0);

		} finally {
			if (provider != null) {
				provider.removeProviderListener(this);
				provider.shutdown();
			}
		}

	}

}
