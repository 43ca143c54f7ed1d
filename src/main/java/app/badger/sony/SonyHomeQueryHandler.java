package app.badger.sony;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import me.leolin.shortcutbadger.impl.SonyHomeBadger;

/**
 * Query handler.
 *
 * Handle asynchronous queries.
 */
public class SonyHomeQueryHandler extends AsyncQueryHandler {

    /**
     * Construct handler class.
     *
     * @param resolver Content resolver.
     */
    public SonyHomeQueryHandler(SonyHomeBadger badger, ContentResolver resolver) {
        // AsyncQueryHandler delivers its results on the thread that created it, so that thread
        // needs a Looper.
        super(resolver);
    }

}
