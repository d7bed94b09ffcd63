/*
 * Hosts the onboarding screens, but ends the process before any setup if IntegrityChecker.verify
 * returns false.
 */
package ixvelio.app.remove.screen.removeobj.onboarding

import android.os.Bundle
import app.remove.viewmodel.BaseActivity
import integrity.IntegrityChecker
import kotlin.system.exitProcess
import ixvelio.app.remove.R

class VelvaVelOnboardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The check runs before super.onCreate, so a failing run never creates the activity.
        if (!IntegrityChecker.verify(this)) {
            exitProcess(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_super_erase_onboarding)
    }
}
