package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Conversations of the `user` table, implemented by UserDaoImpl. AppDatabase hands it out as
 * userDao().
 */
public interface UserDao {
    UserEntity findUser(String userName, int appType, String tag);

    void insertUser(UserEntity user);

    void updateUser(UserEntity user);

    void delete(UserEntity user);

    int countUnread(int appType);
}
