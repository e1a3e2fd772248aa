/*
 * Room entity whose fields are all public columns, so the DAO and callers read and write them
 * directly. Each string column starts as "", and the setters only replace that value, so a row
 * whose setters are never called stores "" rather than null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored chat message (table `chat`). The columns and their order are those ChatDaoImpl writes.
 */
@Entity(tableName = "chat")
public class ChatEntity {
    /**
     * With autoGenerate, Room treats an id of 0 as unset, so a freshly built entity gets the next
     * id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long timeStamp;
    public String userName = "";
    public String avatarPath = "";
    public String message = "";
    public boolean hasWithdrawn;
    public boolean hasRead;
    public String fromUser = "";
    public boolean isGroupConversation;
    /**
     * ChatNameResolver gives app types 1 and 2 a name suffix; any other value keeps the plain chat
     * name.
     */
    public int appType;
    public int msgType;
    public String mediaFilePath = "";
    public long mediaId;
    public long duration;
    public String tag = "";

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public void setMediaFilePath(String mediaFilePath) {
        this.mediaFilePath = mediaFilePath;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
