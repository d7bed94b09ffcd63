/*
 * Extends Throwable directly, so catch (e: Exception) blocks skip it.
 */
package ixvelio.app.remove.error

class AcknowledgeFailedException(message: String) : Throwable(message)
