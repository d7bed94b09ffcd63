/*
 * Pairs a work spec id with its current progress value.
 */
package app.retrofit

class WorkProgress(val workSpecId: String, val progress: androidx.work.i_2)
