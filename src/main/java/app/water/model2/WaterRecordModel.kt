/*
 * Declares an empty class; WaterViewModel creates one lazily.
 */
package app.water.model2

class WaterRecordModel
