/*
 * Carries only a message, and extends Throwable, not Exception, when caught.
 */
package ixvelio.app.remove.error

class GoogleBillingException(message: String) : Throwable(message)
