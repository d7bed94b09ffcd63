/*
 * Subclasses Throwable rather than Exception; an Exception catch won't handle it.
 */
package ixvelio.app.remove.error

class GetSkusFailedException(message: String) : Throwable(message)
