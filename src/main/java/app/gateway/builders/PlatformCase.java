/*
 * Three constants: Android, iOS, or no platform-specific value set.
 */
package app.gateway.builders;

public enum PlatformCase {
    ANDROID,
    IOS,
    PLATFORMSPECIFIC_NOT_SET
}
