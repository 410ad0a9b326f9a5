// Stand-in for the TSAPI library's ProviderListenerAdapter: a ProviderListener that ignores every event.
package com.jaltatia.jtapi.tsapi.adapters;

import javax.telephony.ProviderListener;

public class ProviderListenerAdapter implements ProviderListener {
}
