/*
 * Chooses one of two unrelated one-argument actions by caseIndex. Case 0 registers a bean
 * definition in a module, with a factory that yields the captured context as an Application, and
 * binds Context and Application as extra lookup types to that same factory. Every other index
 * finds the nav controller for the context and restores its state from the given Bundle.
 */
package app.di

import android.app.Application
import android.content.Context
import android.os.Bundle
import collections.CollectionUtils
import definition.BeanDefinition
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import module.ModuleDefinition
import navhost.NavHosts
import androidx.navigation.NavController
import registry.QualifierHolder

class ModuleLambda1(
    val context: Context,
    val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> declareApplication(p1 as ModuleDefinition)
        else -> restoreNavController(p1 as Bundle?)
    }

    private fun declareApplication(
        module: ModuleDefinition
    ) {
        // Case 0 of MultiCaseLambda2 ignores its arguments and returns the captured value cast to
        // Application, so this definition resolves to the context passed to this object.
        val definition = MultiCaseLambda2(context, 0)
        val beanDefinition =
            BeanDefinition(
                QualifierHolder.rootQualifier,
                Application::class,
                null,
                definition,
                1
            )
        val internalFactory = androidx.activity.b_2.s(beanDefinition, module)
        // The factory joins the module's factory list only when the module is root; the type
        // mappings below are added either way.
        if (module.isRoot) module.factories.add(internalFactory)
        val secondaryTypes = arrayOf<KClass<*>>(Context::class, Application::class)
        val currentTypes = beanDefinition.types as Collection<KClass<*>>
        // The capacity leaves room for the existing types plus the two secondary types appended
        // next.
        val types = ArrayList<KClass<*>>(currentTypes.size + 2)
        types.addAll(currentTypes)
        CollectionUtils.addAll(types, secondaryTypes)
        beanDefinition.types = types
        // Each secondary type is paired with the factory's qualifier and scope to build a key that
        // maps to the same factory, so a lookup by either Context or Application reaches it.
        secondaryTypes.forEach { secondaryType ->
            val internalBeanDefinition = internalFactory.beanDefinition
            val key = com.facebook.appevents.n_2.r(
                secondaryType,
                internalBeanDefinition.qualifier,
                internalBeanDefinition.scope
            )
            module.mappings += key to internalFactory
        }
    }

    private fun restoreNavController(
        it: Bundle?
    ): NavController {
        val navController = NavHosts.findNavController(context)
        navController.restoreState(it)
        return navController
    }
}
