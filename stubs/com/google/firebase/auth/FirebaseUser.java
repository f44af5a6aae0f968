package com.google.firebase.auth;

// Stand-in for the sign-in service's user (see FirebaseAuth).
public class FirebaseUser {
    private final String email;

    /**
     * Firebase's FirebaseUser is abstract and not built from an email; here the email is all a
     * user holds.
     */
    public FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
