/*
 * Wraps a size-limited pool so acquire falls back to a Factory when the pool is empty, and
 * released objects pass through a Resetter before going back. For Poolable objects, the released
 * flag on their StateVerifier is set on release and cleared on acquire. threadSafe builds such a
 * pool over a synchronized pool with a reset step that does nothing.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.StateVerifier;

public final class FactoryPools {
    /**
     * Shared do-nothing resetter; threadSafe can cast it to any element type because it never
     * touches its argument.
     */
    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object o) {
        }
    };

    public interface Resetter<T> {
        void reset(T t);
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        StateVerifier getVerifier();
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(Pools.Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
            this.pool = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(T data) {
            // Poolable objects must hand back a DefaultStateVerifier here, or the cast throws
            // ClassCastException.
            if (data instanceof Poolable) {
                // flag stays set while the object sits in the pool
                ((StateVerifier.DefaultStateVerifier) ((Poolable) data).getVerifier()).isReleased = true;
            }
            resetter.reset(data);
            // Returns the delegate's answer; a full pool refuses the object and returns false, so
            // it is simply dropped.
            return pool.release(data);
        }

        @Override
        public T acquire() {
            // An empty delegate yields null. A new object then comes from the factory, logged only
            // at verbose level.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // The flag is cleared for both reused and newly created objects.
            if (result instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getVerifier()).isReleased = false;
            }
            return result;
        }
    }

    /**
     * maxSize bounds how many released objects are kept, e.g. with 20 the 21st release is refused;
     * acquires on an empty pool just create new objects.
     */
    public static <T extends Poolable> Pools.Pool<T> threadSafe(int maxSize, Factory<T> factory) {
        @SuppressWarnings("unchecked") Resetter<T> resetter = (Resetter<T>) (Resetter<?>) EMPTY_RESETTER;
        return new FactoryPool<>(new Pools.SynchronizedPool<T>(maxSize), factory, resetter);
    }
}
