/*
 * Holds a device licence check result; every field, including the validity flag, is a string.
 */
package eu.weldador.mozabook.net.entities

class DeviceLicenceResponse(val valid : String,
                      val errorCode : String,
                      val errorMessage : String,
                      val deadLine : String)
