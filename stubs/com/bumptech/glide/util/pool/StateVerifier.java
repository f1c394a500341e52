/** Stand-in for the image library's StateVerifier; DefaultStateVerifier keeps the released flag. */
package com.bumptech.glide.util.pool;

public abstract class StateVerifier {

    public static class DefaultStateVerifier extends StateVerifier {
        public volatile boolean isReleased;
    }
}
