package ixvelio.app.remove.customview

import jp.co.cyberagent.android.gpuimage.GPUImageView

/** The filtered image view under the name the screens cast to (EditorCanvasView imports GPUImageView under it). */
typealias SnapGPUImageView = GPUImageView
