/*
 * A message-only Throwable, outside Exception, so catch (e: Exception) misses it.
 */
package ixvelio.app.remove.error

class GetProductsFailedException(message: String) : Throwable(message)
