// Stand-in for the TSAPI library's peer and the AE Server behind it: serves the switch described in
// stubs/switch.properties in the working directory, or in the file named by the property tsapi.switch.
package com.jaltatia.jtapi.tsapi;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.telephony.Address;
import javax.telephony.JtapiPeer;
import javax.telephony.Provider;
import javax.telephony.ProviderListener;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.CallCenterProvider;

public class TsapiPeer implements JtapiPeer {

	private final Properties switchProp = new Properties();

	public TsapiPeer() throws IOException {
		try (FileInputStream in = new FileInputStream(System.getProperty("tsapi.switch", "stubs/switch.properties"))) {
			switchProp.load(in);
		}
	}

	public String[] getServices() {
		return new String[] { switchProp.getProperty("tlink") };
	}

	// Takes "tlink;login=username;passwd=password".
	public Provider getProvider(String providerString) {
		String[] parts = providerString.split(";login=|;passwd=", 3);
		if (!parts[0].equals(switchProp.getProperty("tlink"))) {
			throw new IllegalArgumentException("Unknown tlink: " + parts[0]);
		}
		if (!parts[1].equals(switchProp.getProperty("login"))) {
			throw new IllegalArgumentException("Unknown username: " + parts[1]);
		}
		if (!parts[2].equals(switchProp.getProperty("passwd"))) {
			throw new IllegalArgumentException("Wrong password for " + parts[1]);
		}
		return new CallCenterProvider() {

			public ACDAddress[] getACDAddresses() {
				return list("splits").stream().map(TsapiPeer.this::split).toArray(ACDAddress[]::new);
			}

			public Address getAddress(String number) {
				if (list("splits").contains(number)) {
					return split(number);
				}
				if (list("stations").contains(number)) {
					return () -> number;
				}
				// An unknown number throws an unchecked IllegalArgumentException in this stub,
				// whereas JTAPI's Provider.getAddress throws the checked InvalidArgumentException.
				throw new IllegalArgumentException("No split or station " + number);
			}

			// The listener methods and shutdown do nothing in this stub, whereas a real JTAPI
			// provider registers listeners, sends them events and goes out of service on shutdown.
			public void addProviderListener(ProviderListener listener) {
			}

			public void removeProviderListener(ProviderListener listener) {
			}

			public void shutdown() {
			}
		};
	}

	private List<String> list(String key) {
		String value = switchProp.getProperty(key, "").trim();
		return value.isEmpty() ? List.of() : Arrays.asList(value.split("\\s*,\\s*"));
	}

	private ACDAddress split(String number) {
		return new ACDAddress() {

			public String getName() {
				return number;
			}

			public int getNumberQueued() {
				return Integer.parseInt(switchProp.getProperty(number + ".queued").trim());
			}

			public Agent[] getLoggedOnAgents() {
				return list(number + ".agents").stream().map(station -> (Agent) () -> () -> station).toArray(Agent[]::new);
			}
		};
	}
}
