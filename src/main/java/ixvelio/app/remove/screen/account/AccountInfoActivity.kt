/*
 * Shows the Compose account info screen once the integrity check passes. The screen gets two
 * callbacks: one starts ExportDataActivity and one navigates up.
 */
package ixvelio.app.remove.screen.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import integrity.IntegrityChecker as IntegrityCheck

class AccountInfoActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Quit right away when the integrity check fails
        if (!IntegrityCheck.isValid(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        setContent {
            // Navigating up goes through the back-pressed dispatcher, so any enabled back
            // callbacks run before the default behaviour of finishing.
            AccountInfoScreen(launchExportDataActivity = {
                startActivity(
                    Intent(
                        this,
                        ExportDataActivity::class.java
                    )
                )
            }, onNavigateUp = { onBackPressedDispatcher.onBackPressed() })
        }
    }
}
