/*
 * Holds a token string and its expiry value. Equality and hashing both use these two fields, so
 * equal results land in the same hash bucket in sets and maps.
 */
package app.model

class TokenResult(val token: String, val expiredAt: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenResult) return false

        if (token != other.token) return false
        if (expiredAt != other.expiredAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + expiredAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthenticationToken(token=$token, expiredAt=$expiredAt)"
    }
}
