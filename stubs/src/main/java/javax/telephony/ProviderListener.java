// Stand-in for the JTAPI API's ProviderListener: the program overrides none of its callbacks.
package javax.telephony;

public interface ProviderListener {
}
