package androidx.work

/** WorkManager's Data (a work's input, output or progress) under the shrunk name WorkProgress names it by. */
typealias i_2 = Data
