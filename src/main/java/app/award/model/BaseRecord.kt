/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package app.award.model

abstract class BaseRecord
