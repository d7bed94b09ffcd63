package ixvelio.app.remove.screen.picker

/** Media access not checked yet. */
object PickerSupportUnknown : PickerSupport()

/** Every media permission of the running version is granted. */
object PickerSupportFull : PickerSupport()

/** Only a user-selected subset of the media can be read (Android 14 and later). */
object PickerSupportLimited : PickerSupport()

/** No media can be read. */
object PickerSupportNone : PickerSupport()
