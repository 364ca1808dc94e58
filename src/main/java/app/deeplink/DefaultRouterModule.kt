/*
 * Supplies a concrete implementation of the marker interface, with no members.
 */
package app.deeplink

class DefaultRouterModule : RouterModuleMarker
