package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

/**
 * Messages of the `chat` table, implemented by ChatDaoImpl. AppDatabase hands it out as chatDao().
 */
public interface ChatDao {
    void insert(ChatEntity chat);

    void delete(ChatEntity chat);

    void update(ChatEntity chat);

    long countByUser(String userName, int appType);

    List<ChatEntity> findByUser(String userName, int appType);

    ChatEntity findByTimeAndUser(long pushTime, String userName, int appType);

    List<ChatEntity> findUnreadWithdrawn(String userName, int appType);
}
