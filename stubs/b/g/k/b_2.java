package b.g.k;

/** Stand-in for the library's Pools.Pool (shortened name): a release, b acquire. */
public interface b_2<T> {
    boolean a(T instance);

    T b();
}
