/*
 * Read-only id, title and optional description, implemented by Information.
 */
package hu.peltafen.onkormanyzatom.data.model

interface InformationData {

    val id: Long

    val title: String

    val description: String?
}
