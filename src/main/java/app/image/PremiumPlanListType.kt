/*
 * Keeps the generic type List<PremiumPlan> at runtime so Gson can deserialize it.
 */
package app.image

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.data.PremiumPlan

class PremiumPlanListType : TypeToken<List<PremiumPlan>>()
