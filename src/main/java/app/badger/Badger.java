package app.badger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Badger interface.
 */
public interface Badger {

    /**
     * Applies the badge count.
     *
     * @param context Current context.
     * @param componentName App component name.
     * @param badgeCount Badge counter.
     * @throws BadgeException If the badge cannot be applied.
     */
    void applyBadge(Context context, ComponentName componentName, int badgeCount)
        throws BadgeException;

    /**
     * Packages supported by badger.
     *
     * @return Package list.
     */
    List<String> getPackages();
}
