// Stand-in for the JTAPI API's JtapiPeerFactory: loads and instantiates the named peer class.
package javax.telephony;

import java.lang.reflect.InvocationTargetException;

public class JtapiPeerFactory {

	public static JtapiPeer getJtapiPeer(String jtapiPeerName) throws Exception {
		try {
			return (JtapiPeer) Class.forName(jtapiPeerName).getDeclaredConstructor().newInstance();
		} catch (InvocationTargetException e) {
			throw new Exception(e.getCause().getMessage(), e.getCause());
		}
	}
}
