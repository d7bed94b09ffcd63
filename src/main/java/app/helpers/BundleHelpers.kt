package app.helpers

/** The bundle helpers under the name the argument delegate imports. */
typealias BundleHelpers = app.extensions.BundleExtensions
