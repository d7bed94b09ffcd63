package scan

/** The scan answer under the name TextDetectionTask imports. */
typealias ScanResult = rt.ScanResult
