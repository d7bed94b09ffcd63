package instance

import org.koin.core.instance.InstanceFactory

/** A Koin instance factory of any type, as the module definitions hold it. */
typealias InstanceProvider = InstanceFactory<*>
