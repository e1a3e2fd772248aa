package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * What NewDetector last saw of one app type's notifications: the messages of each notification tag
 * and the hash of the last avatar written.
 */
class ChatSnapshotCache(val appType: Int) {
    private val snapshots = HashMap<String?, ArrayList<Snapshot>>()

    var lastAvatarHash = ""

    /** The live list for tag; callers change it in place. */
    fun snapshotsFor(tag: String?): ArrayList<Snapshot> = snapshots.getOrPut(tag) { ArrayList() }

    /** One message of a notification: its time, text and sender. */
    data class Snapshot(val timestamp: Long, val message: String, val sender: String)
}

/** The bytes as lower-case hex, which the detectors compare to tell a changed avatar. */
fun ByteArray.byteToHexString(): String = joinToString("") { "%02x".format(it) }
