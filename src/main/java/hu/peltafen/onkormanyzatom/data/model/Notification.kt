package hu.peltafen.onkormanyzatom.data.model

data class Notification(
    val id: Long,
    val from: String,
    val sent: Long,
    val image: String,
    val message: String,
    val title: String
) {
    // Notifications are considered equal when their ids match
    override fun equals(other: Any?): Boolean {
        // Null or any other type never matches, and all fields except id are ignored.
        return other is Notification && id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
}
