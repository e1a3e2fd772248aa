package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Names of the chats OldMessageDetector keeps. */
object ChatNameResolver {
    /**
     * The key a chat is kept under for its app type: the name with "_wa4b" for WhatsApp Business
     * and "_gbwa" for GBWhatsApp, added once.
     */
    fun resolveName(name: String, appType: Int): String {
        val suffix = when (appType) {
            1 -> "_wa4b"
            2 -> "_gbwa"
            else -> return name
        }
        return if (name.endsWith(suffix)) name else name + suffix
    }
}
