/** Stand-in for the library's Pools.SynchronizedPool (shortened name): keeps up to its max size of released objects. */
package b.g.k;

public class d<T> implements b_2<T> {
    public final Object[] pool;
    public int size;

    public d(int maxSize) {
        pool = new Object[maxSize];
    }

    @Override
    public synchronized boolean a(T instance) {
        if (size == pool.length) {
            return false;
        }
        pool[size++] = instance;
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T b() {
        if (size == 0) {
            return null;
        }
        T instance = (T) pool[--size];
        pool[size] = null;
        return instance;
    }
}
