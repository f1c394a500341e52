/** Stand-in for the library's Pools.Pool (shortened name): a release, b acquire. */
package b.g.k;

public interface b_2<T> {
    boolean a(T instance);

    T b();
}
