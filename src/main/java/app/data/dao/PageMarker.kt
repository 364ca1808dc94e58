/*
 * Empty marker interface in the data access package; declares no members.
 */
package app.data.dao

interface PageMarker
