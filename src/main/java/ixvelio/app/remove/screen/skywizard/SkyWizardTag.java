/*
 * Declares an empty marker interface; SkyWizardActivityHolder implements it to carry the activity.
 */
package ixvelio.app.remove.screen.skywizard;

public interface SkyWizardTag {}
