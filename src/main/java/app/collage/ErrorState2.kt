/*
 * Holds an error message as a state value whose equality and hash depend only on that message, so
 * equal texts give equal instances.
 */
package app.collage

import app.util2.CommonUtils

class ErrorState2(val message: String) : SuccessState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorState2) {
            return false
        }
        val that = other as ErrorState2
        if (message != that.message) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        // Passes a builder seeded with the prefix, then the message and a closing parenthesis.
        return CommonUtils.appendTwoStrings(
            StringBuilder("Error(message="), message, ")",
        )
    }
}
