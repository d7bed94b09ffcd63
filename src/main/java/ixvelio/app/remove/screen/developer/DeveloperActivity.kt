/*
 * Shows a developer screen where a spinner lists every key in AppConfig.values and, for the
 * selected key, shows its Remote Config value, source and last fetch time. onCreate runs the
 * integrity check before anything else, then creates the binding that every later callback reads
 * with !!. The adapter and onItemSelected both index the same key list, so a position maps
 * straight back to a key. Toolbar items and buttons pass their clicks to separate listener
 * classes.
 */
package ixvelio.app.remove.screen.developer

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import app.background.ClickHandler
import app.collage.SubMenuClickListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import databinding.ActivityDeveloperBinding
import app.developer.ClearPrefsMenuListener
import app.developer.CopyLogsMenuListener
import app.image.AppConfig
import java.text.SimpleDateFormat
import java.util.Date
import integrity.IntegrityChecker
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue as RemoteConfigValue
import ixvelio.app.remove.R

class DeveloperActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener {

    companion object {
        private const val INITIAL_INDEX = 0
    }

    /**
     * Stays null until onCreate gets past the integrity check; the callbacks below assume it was
     * set.
     */
    private var binding: ActivityDeveloperBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Terminates the process when the integrity check fails
        if (IntegrityChecker.check(this).not()) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        binding = ActivityDeveloperBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The adapter shows the keys in the map's iteration order, which onItemSelected rebuilds
        // to turn a position back into a key.
        val adapter = ArrayAdapter(
            this, R.layout.view_selected_remote_config, R.id.tvLabel,
            AppConfig.values.keys.toList()
        )
        binding!!.selectedConfig.adapter = adapter
        binding!!.selectedConfig.onItemSelectedListener = this
        binding!!.toolbar.menu.findItem(R.id.export_log)
            .setOnMenuItemClickListener(CopyLogsMenuListener(this))
        binding!!.toolbar.menu.findItem(R.id.clear_prefs)
            .setOnMenuItemClickListener(ClearPrefsMenuListener())
        binding!!.toolbar.setNavigationOnClickListener(ClickHandler(this, 22))
        binding!!.tvIronsourceTestSuite.setOnClickListener(SubMenuClickListener(4))
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val key = AppConfig.values.keys.toList()[position]
        val value = AppConfig.values[key]
        val source = (value as RemoteConfigValue?)?.source
        // Maps the Firebase source constants: 2 means remote, 1 means default, and anything else,
        // including a missing value, shows as static.
        val sourceName = when (source) {
            2 -> "VALUE_SOURCE_REMOTE"
            1 -> "VALUE_SOURCE_DEFAULT"
            else -> "VALUE_SOURCE_STATIC"
        }
        val strValue = (value as RemoteConfigValue?)?.asString() ?: ""
        binding!!.tvSelectedConfigValue.text = strValue
        val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        // The fetch time belongs to the Remote Config instance, not to a key, so every selection
        // shows the same date.
        val date = formatter.format(Date(FirebaseRemoteConfig.getInstance().info.fetchTimeMillis))
        binding!!.tvSelectedConfigSource.text = "$sourceName -  $date"
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        binding!!.tvSelectedConfigValue.text = ""
        binding!!.tvSelectedConfigSource.text = ""
    }
}
