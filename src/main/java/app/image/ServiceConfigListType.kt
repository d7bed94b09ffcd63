/*
 * Captures the List<ServiceConfig> generic type for Gson deserialization.
 */
package app.image

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.data.ServiceConfig

class ServiceConfigListType : TypeToken<List<ServiceConfig>>()
