// Stand-in for Firebase Authentication's credential (not served here): the provider id and what the
// provider handed over (a token, or an email and password).
package com.google.firebase.auth;

public class AuthCredential {

    private final String provider;
    final String email;
    final String secret;

    AuthCredential(String provider, String email, String secret) {
        this.provider = provider;
        this.email = email;
        this.secret = secret;
    }

    public String getProvider() {
        return provider;
    }
}
