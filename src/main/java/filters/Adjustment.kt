package filters

/**
 * The GPU adjustment filter the adjust screens drive (the name the code gives it): GPUImage's filter
 * base class.
 */
typealias Adjustment = jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
