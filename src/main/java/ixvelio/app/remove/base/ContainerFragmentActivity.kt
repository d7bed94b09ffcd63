/*
 * Hosts one fragment whose class name comes from the intent's KEY_FRAGMENT extra, and first runs
 * an integrity check that ends the process if it fails.
 */
package ixvelio.app.remove.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.remove.viewmodel.BaseActivity
import integrity.IntegrityChecker
import kotlin.system.exitProcess

class ContainerFragmentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!IntegrityChecker.verify(this)) {
            exitProcess(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        // A missing extra makes requireNotNull throw.
        val fragmentName = requireNotNull(intent?.getStringExtra("KEY_FRAGMENT"))
        // The named class must be a Fragment with a no-argument constructor, or creating it
        // throws.
        val fragment = Class.forName(fragmentName).getDeclaredConstructor().newInstance() as Fragment
        fragment.arguments = intent?.extras
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }
}
