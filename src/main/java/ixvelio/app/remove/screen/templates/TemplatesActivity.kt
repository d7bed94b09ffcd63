/*
 * Hosts the templates screen. It runs the integrity check before any setup and inflates
 * activity_templates only if the check passes.
 */
package ixvelio.app.remove.screen.templates

import android.os.Bundle
import app.remove.viewmodel.BaseActivity
import integrity.IntegrityChecker
import ixvelio.app.remove.R

class TemplatesActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // On a failed check the process exits with code 0 before super.onCreate runs, so no layout
        // is ever set.
        if (!IntegrityChecker.verify(this)) {
            System.exit(defaultCode)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_templates)
    }

    companion object {
        const val defaultCode = 0
    }
}
