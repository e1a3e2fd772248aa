package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.io.Serializable;

/**
 * One conversation (table `user`): a contact or a group of one app type. It travels to the chat
 * screen as the USER_ENTITY extra, so it is Serializable.
 */
@Entity(tableName = "user", primaryKeys = {"userName", "appType"})
public class UserEntity implements Serializable {
    @NonNull
    public String userName;
    public String avatarPath = "";
    public String tag = "";
    public long modifyTime;
    public String lastMsg = "";
    public long latestMsgUpdateTimeMillis;
    public int unreadCount;
    public int notificationMsgCount;
    public String tempMsg = "";
    public boolean isGroup;
    public int appType;
    public long totalMsgCount;
    public long avatarUpdateTime;

    public UserEntity(@NonNull String userName) {
        this.userName = userName;
    }
}
