/*
 * Declares an empty interface that carries no members and serves only as a type.
 */
package app.config.dao

interface Callback
