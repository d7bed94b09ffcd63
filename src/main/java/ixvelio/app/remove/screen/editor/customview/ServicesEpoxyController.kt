/*
 * Builds one clickable list item per service and forwards item clicks to callbacks. Each of the
 * four properties is delegated to RebuildOnChangeProperty with its own index.
 */
package ixvelio.app.remove.screen.editor.customview

import android.view.View
import com.airbnb.epoxy.EpoxyController
import app.model.SnapService as Service

class ServicesEpoxyController : EpoxyController() {
    var services: List<Service> by RebuildOnChangeProperty(this, 0)
    var callbacks: Callbacks? by RebuildOnChangeProperty(this, 1, true)
    var reachLimit: Boolean by RebuildOnChangeProperty(this, 2)
    var selectedService: String? by RebuildOnChangeProperty(this, 3, true)

    private fun onServiceClicked(service: Service, view: View) {
        callbacks?.onServiceClick(service)
    }

    private fun shouldHighlightService(serviceId: String?): Boolean {
        // Only the two removal services can be highlighted, and only when selected. A selected
        // service with any other id is never highlighted, and a null selection highlights nothing.
        return selectedService == serviceId &&
                (serviceId == "remove_text" || serviceId == "remove_wire")
    }

    private fun shouldShowLimitBadge(serviceId: String?): Boolean {
        return reachLimit && (serviceId == "remove_text" || serviceId == "remove_wire")
    }

    override fun buildModels() {
        services.forEach { service ->
            val id = service.service
            ServiceItemViewModel_()
                .id(service.service)
                .service(service)
                .reachLimit(shouldShowLimitBadge(id))
                .itemSelected(shouldHighlightService(id))
                .onItemClick { view -> onServiceClicked(service, view) }
                .addTo(this)
        }
    }

    interface Callbacks {
        fun onServiceClick(service: Service)
    }
}
