package ixvelio.app.remove.norvitra.data

import json.JsonKeyName

data class NorviTraPreviewConfig(@JsonKeyName("show_guide") val showGuideline: Boolean? = false)
