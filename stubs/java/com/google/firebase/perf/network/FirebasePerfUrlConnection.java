// Stand-in for Firebase Performance Monitoring (not served here): connections are not measured
// and come back as they were handed in.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
