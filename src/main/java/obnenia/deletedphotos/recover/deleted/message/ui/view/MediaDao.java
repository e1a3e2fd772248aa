package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.room.Dao;

/**
 * Kept media files of the `media` table, implemented by MediaDaoImpl. AppDatabase hands it out as
 * mediaDao().
 */
@Dao
public interface MediaDao {
    MediaEntity findMedia(String originAbsPath, int fileType, int appType);

    MediaEntity findMediaById(long id);

    int updateMedia(MediaEntity media);

    void deleteMedia(MediaEntity media);
}
