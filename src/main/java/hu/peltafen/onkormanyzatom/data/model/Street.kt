/*
 * Street whose equality and hash use only the id, so the name is ignored.
 */
package hu.peltafen.onkormanyzatom.data.model

data class Street(val id: Int, val name: String) {
    override fun equals(other: Any?): Boolean {
        return other is Street && this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
