/*
 * Robolectric runner whose per-test class-loader settings also acquire and instrument
 * kotlin.streams.jdk8, for tests that call helpers in that package.
 */
package com.dralavan.mieterapp;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Loads the app's classes in package kotlin.* into Robolectric's sandbox, which by default leaves them out.
 * Instrumenting that package gives them a sandbox of their own: the sandbox cache ignores the packages not acquired.
 */
public class KotlinPackageRunner extends RobolectricTestRunner {

    public KotlinPackageRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starting from the default configuration keeps every other sandbox setting unchanged.
        InstrumentationConfiguration.Builder builder =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        // Without this removal the sandbox loader would hand every kotlin.* class to the parent
        // loader, whatever the instrumented packages say.
        builder.packagesToNotAcquire.remove("kotlin.");
        builder.addInstrumentedPackage("kotlin.streams.jdk8.");
        return builder.build();
    }
}
