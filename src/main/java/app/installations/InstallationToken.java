/*
 * Stores a token string with its creation and expiration timestamps and exposes them through the
 * InstallationTokenResult getters. Equality and hashing use all three fields. token must be
 * non-null, since equals and hashCode call methods on it.
 */
package app.installations;

import com.google.firebase.installations.InstallationTokenResult;

/**
 * Immutable holder for an installation token and its creation and expiration timestamps.
 */
public final class InstallationToken extends InstallationTokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    public InstallationToken(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public long getTokenCreationTimestamp() {
        return tokenCreationTimestamp;
    }

    @Override
    public long getTokenExpirationTimestamp() {
        return tokenExpirationTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any InstallationTokenResult, not only this class, by comparing the three getter
        // values.
        if (o instanceof InstallationTokenResult) {
            InstallationTokenResult it = (InstallationTokenResult) o;
            if (token.equals(it.getToken()) && tokenExpirationTimestamp == it.getTokenExpirationTimestamp() && tokenCreationTimestamp == it.getTokenCreationTimestamp()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step XORs in one field and multiplies by 1000003. Each long is folded to an int by
        // XOR of its high and low halves, so an expiration of (1L << 32) | 5 contributes 1 ^ 5 =
        // 4.
        int h2 = (1000003 ^ token.hashCode()) * 1000003;
        long j = tokenExpirationTimestamp;
        int h3 = (h2 ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        long j2 = tokenCreationTimestamp;
        return ((int) (j2 ^ (j2 >>> 32))) ^ h3;
    }

    @Override
    public String toString() {
        return "InstallationTokenResult{token=" + token + ", tokenExpirationTimestamp=" + tokenExpirationTimestamp + ", tokenCreationTimestamp=" + tokenCreationTimestamp + "}";
    }
}
