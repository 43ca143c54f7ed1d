// Stand-in for the Facebook SDK's CallbackManager: the activity hands it every activity result, and
// it passes the ones for a Facebook request on to the registered callback.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
