// Stand-in for the Facebook SDK's ImageRequest: the address of a user's profile picture. The only
// user here is the local account, whose picture is its photo setting (LocalAccount.photoUrl), so
// that address is returned whatever size is asked for.
package com.facebook.internal;

import android.net.Uri;

import com.google.firebase.auth.LocalAccount;

public class ImageRequest {

    public static Uri getProfilePictureUri(String userId, int width, int height) {
        if (userId == null || userId.isEmpty()) {
            throw new IllegalArgumentException("userId");
        }
        return Uri.parse(LocalAccount.photoUrl);
    }
}
