/*
 * Message-only Throwable subclass; Exception-typed catch blocks do not catch it.
 */
package ixvelio.app.remove.error

class QueryPurchasedFailedException(message: String) : Throwable(message)
