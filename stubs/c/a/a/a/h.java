/** Stand-in for the billing library's Purchase (shortened name). */
package c.a.a.a;

public class h {
    public final String productId;
    public final boolean autoRenewing;

    public h(String productId, boolean autoRenewing) {
        this.productId = productId;
        this.autoRenewing = autoRenewing;
    }
}
