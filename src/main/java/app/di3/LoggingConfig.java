/*
 * Builds one module graph when the class loads, fills it through a ModuleDefinitionLambda created
 * with 11, and exposes it as a constant.
 */
package app.di3;

import org.koin.core.module.Module;

import app.di2.ModuleDefinitionLambda;

public abstract class LoggingConfig {

    public static final Module config;

    static {
        ModuleDefinitionLambda initializer = new ModuleDefinitionLambda(11);
        Module module = new Module(false);
        initializer.invoke(module);
        // The graph is published only after invoke has finished filling it.
        config = module;
    }
}
