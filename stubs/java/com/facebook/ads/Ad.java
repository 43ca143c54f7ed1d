// Stand-in for Facebook Audience Network's Ad: the common type of every ad unit, handed to the
// listeners (which never fire here).
package com.facebook.ads;

public interface Ad {
}
