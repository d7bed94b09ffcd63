/*
 * Extends Throwable, not Exception, so generic Exception handlers let it pass.
 */
package ixvelio.app.remove.error

class PurchaseFailedException(message: String) : Throwable(message)
