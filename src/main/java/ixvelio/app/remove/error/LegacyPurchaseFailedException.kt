/*
 * A plain Throwable with a message; catch (e: Exception) will not intercept it.
 */
package ixvelio.app.remove.error

class LegacyPurchaseFailedException(message: String) : Throwable(message)
