package ixvelio.app.remove.screen.picker

import app.di2.ModuleDefinitionLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** The picker's Koin module, filled by ModuleDefinitionLambda's last branch: media store source, asset picker view model. */
val pickerModule: Module = module { ModuleDefinitionLambda(13).invoke(this) }
