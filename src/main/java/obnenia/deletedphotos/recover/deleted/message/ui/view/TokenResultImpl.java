/*
 * Immutable token result that holds a token, its expiration timestamp and a response code. It
 * compares by value against any TokenResult, and its builder requires only the timestamp.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TokenResultImpl extends TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final TokenResult.ResponseCode responseCode;

    public TokenResultImpl(String token, long tokenExpirationTimestamp, TokenResult.ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    @Nullable
    public TokenResult.ResponseCode responseCode() {
        return responseCode;
    }

    @Override
    @Nullable
    public String token() {
        return token;
    }

    @Override
    @NonNull
    public long tokenExpirationTimestamp() {
        return tokenExpirationTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison uses accessors, so any TokenResult implementation with an equal token,
        // timestamp and response code is equal, with null matching only null.
        if (o instanceof TokenResult) {
            TokenResult other = (TokenResult) o;
            String token = this.token;
            if ((token == null ? other.token() == null : token.equals(other.token()))
                    && tokenExpirationTimestamp == other.tokenExpirationTimestamp()) {
                TokenResult.ResponseCode responseCode = this.responseCode;
                if (responseCode == null ? other.responseCode() == null : responseCode.equals(other.responseCode())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String token = this.token;
        // The hash mixes the three fields using the multiplier 1000003; the long timestamp is
        // folded to 32 bits by XORing its halves, so 0x1_00000002 folds to 3.
        int hash = ((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003;
        long timestamp = tokenExpirationTimestamp;
        TokenResult.ResponseCode responseCode = this.responseCode;
        return (hash ^ (int) (timestamp ^ timestamp >>> 32)) * 1000003
                ^ (responseCode != null ? responseCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Output has the form TokenResult{token=..., tokenExpirationTimestamp=...,
        // responseCode=...}, with null fields printed as null.
        return StringHelper.newBuilder("TokenResult{token=").append(token)
                .append(", tokenExpirationTimestamp=").append(tokenExpirationTimestamp)
                .append(", responseCode=").append(responseCode).append("}").toString();
    }

    public static final class Builder extends TokenResult.Builder {
        public String token;
        public Long tokenExpirationTimestamp;
        public TokenResult.ResponseCode responseCode;

        @Override
        public TokenResult build() {
            String missing;
            // Only the timestamp is checked; the token and the response code may stay null.
            if (tokenExpirationTimestamp == null) {
                missing = " tokenExpirationTimestamp";
            } else {
                missing = "";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(StringHelper.concat("Missing required properties:", missing));
            }
            // The Long timestamp is unboxed here, and the check above guarantees it is non-null.
            return new TokenResultImpl(token, tokenExpirationTimestamp, responseCode);
        }

        @Override
        public TokenResult.Builder setTokenExpirationTimestamp(long timestamp) {
            // Boxing the timestamp into the Long field is what marks it as set for build().
            tokenExpirationTimestamp = timestamp;
            return this;
        }
    }
}
