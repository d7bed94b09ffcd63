/*
 * Image picker for the background-removal flow that, after the base picker's setup, runs
 * IntegrityChecker.check and ends the process when it returns false.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.os.Bundle
import integrity.IntegrityChecker
import ixvelio.app.remove.screen.picker.ImagePickerActivity

class RemoveBackgroundImagePickerActivity : ImagePickerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!IntegrityChecker.check(this)) {
            System.exit(0)
            finish()
            return
        }
    }
}
