/*
 * Pairs a work spec id with its generation; equality compares both.
 */
package app.retrofit

data class WorkGenerationalId(val workSpecId: String, val generation: Int)
