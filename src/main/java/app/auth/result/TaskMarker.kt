/*
 * Declares no members; implementing it only adds this type.
 */
package app.auth.result

interface TaskMarker {
}
