// Stand-in for the Facebook SDK's Profile: the profile of the user who logged in (set by the login).
package com.facebook;

public final class Profile {

    /**
     * Kept only in this static field, while the SDK also caches the current profile and broadcasts
     * each change.
     */
    private static Profile currentProfile;

    private final String id;

    public Profile(String id) {
        this.id = id;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }

    public String getId() {
        return id;
    }
}
