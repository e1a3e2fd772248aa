/*
 * Room maps each public field to a column of `media`. The string fields start as empty strings, so
 * rows built here never hold null in them unless a setter or the constructor passes one. fileName
 * is the only field the constructor sets.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One kept media file (table `media`): the app's copy at absolutePath of the WhatsApp file at
 * originAbsPath, relative to the external storage root.
 */
@Entity(tableName = "media")
public class MediaEntity {
    /**
     * May be null. MediaBean.Info shows an empty name in that case.
     */
    public String fileName;
    /**
     * With autoGenerate, an id of 0 counts as unset on insert, and Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String absolutePath = "";
    public String originAbsPath = "";
    public int fileType;
    /**
     * MediaBean.getDuration returns this. MediaPlayerManager falls back to it while the player
     * does not know the length yet.
     */
    public long duration;
    public String author = "";
    public boolean copied;
    public boolean downloadSuc;
    public String mimeType = "";
    public long createTime;
    public long lastModifiedTime;
    public int fileHashCode;
    public long length;
    public boolean isSent;
    public boolean deleted;
    public int appType;
    public boolean unread;
    public long recallTimeMillis;
    public String avatarPath = "";
    /**
     * MediaBean.Info shows this as the row's deletedTag, and avatarPath as its avatar.
     */
    public String userName = "";
    public long chatId;

    public MediaEntity(String fileName) {
        this.fileName = fileName;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public void setOriginAbsPath(String originAbsPath) {
        this.originAbsPath = originAbsPath;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
