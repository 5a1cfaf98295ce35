package hu.peltafen.onkormanyzatom.data.model

data class UserType (
        val id: Int,
        val name: String,
        val default: Boolean = false
) {
    // Types are considered equal when their ids match
    override fun equals(other: Any?): Boolean {
        // name and default are ignored, so list lookups match by id alone.
        return other is UserType && other.id == id
    }

    override fun hashCode(): Int = id
}
