// Stand-in for the InternetAvailabilityChecker library, which the registry doesn't serve: the
// callback a screen implements to hear about connectivity changes.
package com.treebo.internetavailabilitychecker;

public interface InternetConnectivityListener {

    void onInternetConnectivityChanged(boolean isConnected);
}
