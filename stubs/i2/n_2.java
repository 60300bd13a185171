// Stand-in for Play Billing's per-SKU query entry (obfuscated i2.n_2): a = SKU.
package i2;

public final class n_2 {
    public final String a;

    public n_2(String sku) {
        this.a = sku;
    }
}
