package app.pool;

import android.util.Log;

public final class FactoryPools {
    /**
     * Shared resetter that ignores its argument; the pool factory below casts it to any element
     * type.
     */
    public static final e<Object> a = new e<Object>() {
        @Override
        public void a(Object o) {
        }
    };

    public interface e<T> {
        void a(T t);
    }

    public interface b_2<T> {
        T a();
    }

    public interface d {
        c.b.a.s.k.d g();
    }

    public static final class c_2<T> implements b.g.k.b_2<T> {
        public final b.g.k.b_2<T> c_4;
        public final b_2<T> a;
        public final e<T> b;

        public c_2(b.g.k.b_2<T> delegate, b_2<T> factory, e<T> resetter) {
            this.c_4 = delegate;
            this.a = factory;
            this.b = resetter;
        }

        /**
         * Returns what the delegate returns. The flag and the resetter are applied even when the
         * delegate declines the object.
         */
        @Override
        public boolean a(T data) {
            if (data instanceof d) {
                // flag stays set while the object sits in the pool
                ((c.b.a.s.k.d.b_2) ((d) data).g()).a = true;
            }
            b.a(data);
            return c_4.a(data);
        }

        @Override
        public T b() {
            // An empty delegate yields null. A new object then comes from the factory, logged only
            // at verbose level (2).
            T result = c_4.b();
            if (result == null) {
                result = a.a();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Reused and new objects both leave with the flag cleared.
            if (result instanceof d) {
                ((c.b.a.s.k.d.b_2) ((d) result).g()).a = false;
            }
            return result;
        }
    }

    public static <T extends d> b.g.k.b_2<T> a(int maxSize, b_2<T> factory) {
        // The unchecked cast holds because this resetter never reads its argument.
        @SuppressWarnings("unchecked") e<T> resetter = (e<T>) (e<?>) a;
        return new c_2<>(new b.g.k.d<T>(maxSize), factory, resetter);
    }
}
