package data

import app.di2.ModuleDefinitionLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** The Koin module ModuleDefinitionLambda branch 2 fills: splash and app-open ad loaders, ad manager. */
val databaseModule: Module = module { ModuleDefinitionLambda(2).invoke(this) }
